/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (the served WeChat SDK is
 * com.tencent.mm.opensdk, not this package): WeChat's answer to a request, errCode 0 for done.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        /**
         * The SDK defines further codes.
         */
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
