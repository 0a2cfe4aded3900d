package com.jalvatia.xljiangsu.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application's context, which App hands in when the app starts.
 */
public class ToastUtil {
    /**
     * Holds the application context, so keeping it in a static does not keep an activity alive.
     */
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static void showToast(String text) {
        // Needs init first; context stays null until App.onCreate has run.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
