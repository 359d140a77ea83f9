// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.Observer): a listener the IM calls on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
