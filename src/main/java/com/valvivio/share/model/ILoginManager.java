/*
 * Contract for starting a login whose outcome is reported through the given
 * PlatformActionListener.
 */
package com.valvivio.share.model;

public interface ILoginManager {
    void login(PlatformActionListener platformActionListener);
}
