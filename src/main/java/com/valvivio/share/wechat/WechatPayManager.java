package com.valvivio.share.wechat;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valvivio.share.model.PlatformActionListener;

/**
 * Pays a server-prepared order through WeChat. The answer comes back through the app's
 * wxapi.WXPayEntryActivity (WechatHandlerActivity), which hands it to the listener given here:
 * onComplete when paid, onCancel when the user cancelled, onError otherwise.
 */
public class WechatPayManager {

    /**
     * Static because the answer arrives in a separate Activity. Only one payment is pending; a
     * newer pay replaces the older listener.
     */
    private static PlatformActionListener sPayListener;

    private Context mContext;

    public WechatPayManager(Context context) {
        mContext = context;
    }

    public void pay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
                    String timeStamp, String sign, PlatformActionListener listener) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // Clock time makes the transaction tag differ between calls.
        req.transaction = "pay" + System.currentTimeMillis();
        sPayListener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        // When the request cannot be sent, the listener gets onError at once and no answer is
        // awaited.
        if (!api.sendReq(req)) {
            sPayListener = null;
            listener.onError();
        }
    }

    /**
     * Called by WechatHandlerActivity with WeChat's answer to the last payment.
     */
    static void onPayResp(BaseResp resp) {
        // Taken and cleared first, so each listener hears at most one answer.
        PlatformActionListener listener = sPayListener;
        sPayListener = null;
        // An answer with no pending payment is dropped.
        if (listener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onComplete(null);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError();
        }
    }
}
