/*
 * Replacement for xUtils 2's com.lidroid.xutils.exception.HttpException (xUtils 2 is not served by
 * any registry here): why a download failed.
 */
package com.lidroid.xutils.exception;

/**
 * Unlike xUtils 2, this keeps no exception code. An HTTP status shows only in the message.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
