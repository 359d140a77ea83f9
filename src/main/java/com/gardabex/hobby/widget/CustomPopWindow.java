/*
 * Wraps a PopupWindow built through the nested PopupWindowBuilder: the builder fills size, content
 * view and dim options on a private instance, and create() calls build() to make the PopupWindow.
 * Each show method first dims the host activity window when enabled, then shows the popup. When
 * the popup closes, onDismiss restores full alpha and clears the dim flag. mWindow is non-null
 * only while dimming is in effect, and onDismiss checks it.
 */
package com.gardabex.hobby.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 用 PopupWindowBuilder 构建的弹出菜单；可选在弹出期间把所在界面调暗，关闭时恢复
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private boolean isBackgroundDark = false;
    private float mBackgroundDarkValue = 0;
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * Focusable plus outside-touchable with a transparent background drawable; the instance
     * registers itself as dismiss listener so the dim is undone whichever way the popup closes.
     */
    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    private void darkenBackground() {
        // Dimming needs an Activity's window; with another Context, or when dimming is off,
        // nothing changes and mWindow stays null, so onDismiss has nothing to restore.
        if (!isBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        // 透明度取值 0~1，超出范围时用默认的 0.7
        float alpha = (mBackgroundDarkValue > 0 && mBackgroundDarkValue < 1) ? mBackgroundDarkValue : 0.7f;
        mWindow = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);
    }

    /**
     * Does nothing if the popup was never built, and returns this for chaining.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            darkenBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            darkenBackground();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * Dismissing triggers onDismiss, which undoes the dimming.
     */
    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // 恢复界面亮度
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
            // Clearing mWindow makes a repeated onDismiss a no-op until the next show dims again.
            mWindow = null;
        }
    }

    /**
     * size and setView must come before create(), since build() reads them once to make the
     * PopupWindow; the dim settings are read at each show.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        /**
         * 弹出时是否把界面调暗
         */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.isBackgroundDark = isDark;
            return this;
        }

        /**
         * 调暗后的透明度，0~1
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
