/*
 * Turns a ShareContent into the parameter Bundle that the QQ SDK expects and passes it to
 * shareToQQ on the main thread. The content's share way picks a picture-only request or a link
 * request. The SDK answers through iUiListener, which shows a toast, and an AddShareTaskBean is
 * posted on the EventBus once the call is made. The context given to the constructor serves both
 * for the toasts and as the Activity the SDK shares from.
 */
package com.valvivio.share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valvivio.share.R;
import com.valvivio.share.ShareBlock;
import com.valvivio.share.model.AddShareTaskBean;
import com.valvivio.share.model.IShareManager;
import com.valvivio.share.model.ShareContent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares to a QQ chat; like QQZoneShareManager it stays inert when no QQ app id is configured.
 */
public class QQShareManager implements IShareManager {

    /**
     * Null when no QQ app id is set, which makes share() send nothing.
     */
    private Tencent mTencent;
    private Context mContext;

    public QQShareManager(Context context) {
        // The id is read only at construction, so ShareBlock.initShare must have run first.
        String appId = ShareBlock.getInstance().getQQAppId();
        mContext = context;
        if (!TextUtils.isEmpty(appId)) {
            mTencent = Tencent.createInstance(appId, context);
        }
    }

    /**
     * Shows one toast per SDK outcome, using the constructor's context for the text and display.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(mContext, mContext.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(mContext, mContext.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, mContext.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void share(ShareContent shareContent, int shareType) {
        // shareType is ignored, as in QQZoneShareManager; the content decides the request type.
        final Bundle bundle = new Bundle();
        if (shareContent.getShareWay() == ShareBlock.SHARE_WAY_PIC) {
            // 纯图片分享：req_type 5，图片为本地路径
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", shareContent.getImageUrl());
        } else {
            // 图文分享：req_type 1
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareContent.getTitle());
            bundle.putString("summary", shareContent.getContent());
            bundle.putString("targetUrl", shareContent.getURL());
            bundle.putString("imageUrl", shareContent.getImageUrl());
        }
        // The constructor's context must be an Activity. This cast runs before the null check, so
        // a plain Context throws ClassCastException even when QQ is not configured.
        final Activity activity = (Activity) mContext;
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mTencent != null) {
                    mTencent.shareToQQ(activity, bundle, iUiListener);
                    // Posted right after the share call, regardless of what the user then does in
                    // QQ.
                    EventBus.getDefault().post(new AddShareTaskBean());
                }
            }
        });
    }
}
