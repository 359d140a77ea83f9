/*
 * Loading dialog with no title whose only content is an indeterminate ProgressBar on a transparent
 * window. The back key cancels it only if the constructor flag allows, and touches outside never
 * dismiss it.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框：透明背景上的一个转圈
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, boolean cancelable) {
        super(context);
        // requestWindowFeature must run before any content is set, so it is called in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
