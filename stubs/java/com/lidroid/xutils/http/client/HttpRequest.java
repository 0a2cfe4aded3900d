/*
 * Stand-in for xUtils 2.x HttpRequest (not served by Maven Central): only its method names.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        /**
         * Only POST exists here. xUtils's HttpMethod also has GET, PUT, DELETE and others.
         */
        POST
    }
}
