/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayResp (the served WeChat SDK is
 * com.tencent.mm.opensdk, not this package): WeChat's answer to a PayReq.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
