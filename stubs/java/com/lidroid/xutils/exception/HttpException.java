/*
 * Stand-in for xUtils 2.x HttpException (not served by Maven Central): a failed HTTP request.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
