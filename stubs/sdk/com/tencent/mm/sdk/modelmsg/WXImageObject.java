/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXImageObject (the served WeChat SDK
 * is com.tencent.mm.opensdk, not this package): a local picture to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
