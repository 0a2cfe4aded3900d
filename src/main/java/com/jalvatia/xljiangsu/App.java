package com.jalvatia.xljiangsu;

import android.app.Application;

import com.jalvatia.xljiangsu.utils.ToastUtil;

/**
 * The application: hands its context to ToastUtil when the app starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity starts, so ToastUtil has its context before any screen shows a
        // toast.
        ToastUtil.init(this);
    }
}
