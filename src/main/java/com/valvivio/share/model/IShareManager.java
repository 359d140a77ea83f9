/*
 * Contract for sharing a ShareContent; the int selects a share type, which QQZoneShareManager
 * ignores.
 */
package com.valvivio.share.model;

public interface IShareManager {
    void share(ShareContent shareContent, int shareType);
}
