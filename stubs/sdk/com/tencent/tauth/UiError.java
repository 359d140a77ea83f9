/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.UiError (not served by any registry here): the
 * error a failed QQ call hands to IUiListener.onError. The stand-in never fails, so it has no members.
 */
package com.tencent.tauth;

public class UiError {
}
