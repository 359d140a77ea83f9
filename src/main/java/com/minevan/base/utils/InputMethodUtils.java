/*
 * Thin wrappers over InputMethodManager for checking, hiding and forcing the soft keyboard. Each
 * looks up the service on every call and does nothing when it is missing.
 */
package com.minevan.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class InputMethodUtils {

    /**
     * 输入法当前是否为 view 服务（view 持有输入焦点并与输入法连接）
     */
    public static boolean isShow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isActive(view);
    }

    /**
     * 隐藏当前焦点所在窗口的软键盘
     */
    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, so the call is skipped when the activity has no focused
        // view.
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 让 editText 获得焦点并强制弹出软键盘
     */
    public static void forceShowInput(Context context, EditText editText) {
        // Making the field focusable first lets requestFocus succeed even on a view that was set
        // non-focusable, and showSoftInput needs the view to hold focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
