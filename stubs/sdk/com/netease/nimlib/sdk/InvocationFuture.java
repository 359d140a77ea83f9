// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.InvocationFuture): the pending answer of a request.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
