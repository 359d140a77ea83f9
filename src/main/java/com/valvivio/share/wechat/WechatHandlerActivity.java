/*
 * Activity that receives WeChat's callback intents. The SDK API, built with the configured WeChat
 * app id, parses each intent and calls onReq or onResp.
 */
package com.valvivio.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valvivio.share.R;
import com.valvivio.share.ShareBlock;

/**
 * WeChat starts the app's wxapi entry screens (subclasses of this one) with its answer; this
 * screen hands a payment answer to WechatPayManager's listener, toasts a share answer, and closes.
 */
public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, ShareBlock.getInstance().getWechatAppId());
        // If the SDK cannot handle an intent, the screen closes at once.
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when a running instance receives a new answer.
        setIntent(intent);
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not served; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Payment answers are checked first, so they never produce share toasts.
        if (baseResp instanceof PayResp) {
            WechatPayManager.onPayResp(baseResp);
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_SHORT).show();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
        }
        // Every answer ends the screen, so it never stays on top of the app.
        finish();
    }
}
