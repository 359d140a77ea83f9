/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (the served WeChat SDK is
 * com.tencent.mm.opensdk, not this package). There is no WeChat app behind it. As WeChat does, it
 * answers a request by starting the app's own entry screen (<package>.wxapi.WXEntryActivity for a
 * share, <package>.wxapi.WXPayEntryActivity for a payment) with the answer in the intent, which
 * handleIntent hands to the screen's IWXAPIEventHandler.onResp.
 * A share is answered as sent (ERR_OK). A payment is a billing service and is answered unpaid
 * (ERR_COMM) unless a test itself has called setPayAnswerForTest.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_KIND = "stub_wx_kind";
    private static final String EXTRA_ERR_CODE = "stub_wx_err_code";
    private static final String EXTRA_TRANSACTION = "stub_wx_transaction";

    private static int sPayAnswer = BaseResp.ErrCode.ERR_COMM;

    /** For tests only: the errCode the next payments are answered with (ERR_OK for paid). */
    public static void setPayAnswerForTest(int errCode) {
        sPayAnswer = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                boolean pay = req instanceof PayReq;
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName()
                        + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_KIND, pay ? "pay" : "share");
                intent.putExtra(EXTRA_ERR_CODE, pay ? sPayAnswer : BaseResp.ErrCode.ERR_OK);
                intent.putExtra(EXTRA_TRANSACTION, req.transaction);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
                if (kind == null) {
                    return false;
                }
                BaseResp resp = "pay".equals(kind) ? new PayResp() : new SendMessageToWX.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
