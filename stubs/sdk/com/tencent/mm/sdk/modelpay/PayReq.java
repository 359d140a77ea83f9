/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq (the served WeChat SDK is
 * com.tencent.mm.opensdk, not this package): a payment of an order the server prepared.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
