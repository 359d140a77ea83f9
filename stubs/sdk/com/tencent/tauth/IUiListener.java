/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (not served by any registry here):
 * the callback through which a QQ or Qzone share answers the app.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
