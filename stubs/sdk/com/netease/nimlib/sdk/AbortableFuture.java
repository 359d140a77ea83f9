// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.AbortableFuture): the pending answer of a request
// that could be aborted (login); the tree never aborts one.
package com.netease.nimlib.sdk;

/**
 * The SDK's AbortableFuture also has abort(); this one declares nothing.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
