/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXWebpageObject (the served WeChat SDK
 * is com.tencent.mm.opensdk, not this package): a web page to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
