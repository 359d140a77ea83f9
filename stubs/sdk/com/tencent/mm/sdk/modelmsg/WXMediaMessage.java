/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.WXMediaMessage (the served WeChat SDK
 * is com.tencent.mm.opensdk, not this package): the message a share sends.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
