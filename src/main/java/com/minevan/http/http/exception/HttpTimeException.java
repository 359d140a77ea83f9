/*
 * Unchecked exception for a timed-out or unanswered request, carrying a message and optionally its
 * cause.
 */
package com.minevan.http.http.exception;

/**
 * 网络请求超时或服务器无响应时抛出的异常
 */
public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    public HttpTimeException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
