// Stands in for the NetEase IM UI kit's DialogMaker: the kit's progress dialog. The tree only ever dismisses it
// and never shows one, so there is nothing on screen to take down.
package com.netease.nim.uikit.common.ui.dialog;

public class DialogMaker {
    public static void dismissProgressDialog() {
    }
}
