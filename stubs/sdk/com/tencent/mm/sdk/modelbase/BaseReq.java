/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (the served WeChat SDK is
 * com.tencent.mm.opensdk, not this package): a request the app sends to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
