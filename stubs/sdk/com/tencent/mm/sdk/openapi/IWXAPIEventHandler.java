/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPIEventHandler (the served WeChat
 * SDK is com.tencent.mm.opensdk, not this package): receives what WeChat hands back to the app.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq baseReq);

    void onResp(BaseResp baseResp);
}
