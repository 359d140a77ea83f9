/*
 * Builds a WeChat media message from a ShareContent, using an image object for pictures and a web
 * page object otherwise. It wraps the message in a send request and passes that to the SDK.
 */
package com.valvivio.share.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valvivio.share.ShareBlock;
import com.valvivio.share.model.AddShareTaskBean;
import com.valvivio.share.model.IShareManager;
import com.valvivio.share.model.ShareContent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares to WeChat: shareType 0 to a chat, 1 to the moments feed. WeChat answers through the
 * app's wxapi.WXEntryActivity (WechatHandlerActivity). Stays inert when no WeChat app id is
 * configured.
 */
public class WechatShareManager implements IShareManager {

    /**
     * Created once in the constructor from the id held in ShareBlock.
     */
    private IWXAPI mWxApi;

    public WechatShareManager(Context context) {
        String appId = ShareBlock.getInstance().getWechatAppId();
        if (!TextUtils.isEmpty(appId)) {
            mWxApi = WXAPIFactory.createWXAPI(context, appId);
        }
    }

    @Override
    public void share(ShareContent shareContent, int shareType) {
        if (mWxApi == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        if (shareContent.getShareWay() == ShareBlock.SHARE_WAY_PIC) {
            WXImageObject imageObject = new WXImageObject();
            // getImageUrl is used as a local file path here, matching what ShareContentPic stores.
            imageObject.imagePath = shareContent.getImageUrl();
            msg.mediaObject = imageObject;
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareContent.getURL();
            msg.mediaObject = webpage;
            // Title and description are sent only with web pages; the image URL is not used in
            // this branch.
            msg.title = shareContent.getTitle();
            msg.description = shareContent.getContent();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-stamped transaction string that tags this request.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        // Only shareType 1 goes to the moments feed; any other value, not just 0, goes to a chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // When sendReq returns false, no event is posted.
        if (mWxApi.sendReq(req)) {
            // Like the QQ managers, the share event is posted once the request is made.
            EventBus.getDefault().post(new AddShareTaskBean());
        }
    }
}
