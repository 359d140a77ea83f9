/*
 * Base dialog that, once created, pins its window to the bottom edge at full width and content
 * height. Its look comes from the theme passed to the constructor.
 */
package com.gardabex.hobby.thirdManage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出、横向铺满屏幕的对话框的基类
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is applied after super.onCreate, so it overrides the gravity and size the
        // theme set. A missing window keeps the defaults.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
