/*
 * Declares callbacks a web page screen implements for its progress bar, web view, full-screen
 * video and image clicks.
 */
package com.jalvatia.xljiangsu.config;

import android.view.View;

public interface IWebPageView {
    void hindProgressBar();

    void showWebView();

    void hindWebView();

    void startProgress(int newProgress);

    void showVideoFullView();

    void hindVideoFullView();

    void fullViewAddView(View view);

    void addImageClickListener();

}
