/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.SendMessageToWX (the served WeChat SDK
 * is com.tencent.mm.opensdk, not this package): a share to a chat or to the moments feed, and its
 * answer.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        /**
         * The SDK also has WXSceneFavorite (2).
         */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
