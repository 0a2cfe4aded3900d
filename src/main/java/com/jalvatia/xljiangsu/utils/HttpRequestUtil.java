/*
 * Issues POST requests through xUtils, passing the response body as a String to the caller's
 * callback.
 */
package com.jalvatia.xljiangsu.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Sends the app's requests through xUtils.
 */
public class HttpRequestUtil {
    public static void sendPost(String url, RequestParams params, RequestCallBack<String> callBack) {
        // A new HttpUtils is created per request, so requests share no client settings.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, callBack);
    }
}
