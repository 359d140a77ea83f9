/*
 * Replacement for xUtils 2's com.lidroid.xutils.http.ResponseInfo (xUtils 2 is not served by any
 * registry here): the result of a finished request.
 */
package com.lidroid.xutils.http;

/**
 * Only the result is kept here. xUtils 2 also carries the status code and headers.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
