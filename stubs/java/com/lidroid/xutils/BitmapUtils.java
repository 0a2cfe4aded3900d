/*
 * Stand-in for xUtils 2.x BitmapUtils (not served by Maven Central): the app only constructs it,
 * and it loads nothing itself.
 */
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
    public BitmapUtils(Context context) {
    }
}
