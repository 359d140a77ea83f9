/*
 * Receives platform callbacks by extending WechatHandlerActivity. Creation, requests and responses
 * are each passed to the superclass first, then logged. The response handler also records the
 * error code carried by the incoming BaseResp.
 */
package com.gardabex.hobby.wxapi;

import android.os.Bundle;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.valvivio.share.wechat.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("lihua","WXEntryActivity");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        Log.i("lihua","WXEntryActivity == onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        Log.i("lihua","WXEntryActivity == onResp");
        // Logged through the Logger library, separately from the plain Log call above.
        Logger.d(TAG, "Response code: " + baseResp.errCode);
    }
}
