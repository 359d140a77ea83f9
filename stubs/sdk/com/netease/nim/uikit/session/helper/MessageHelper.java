// Stands in for the NetEase IM UI kit's MessageHelper (as the app's kit had it): a flag the gift screen sets
// when a gift is sent from a chat.
package com.netease.nim.uikit.session.helper;

public class MessageHelper {
    public static boolean isChatGift;
}
