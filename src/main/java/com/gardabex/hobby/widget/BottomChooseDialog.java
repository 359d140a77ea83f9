/*
 * A two-button dialog pinned to the bottom of the screen at full width. The constructor sets the
 * layout and wires cancel to dismiss. confirm stays public so the caller attaches its own
 * listener.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 底部确认菜单：确定（删除）和取消。确定的点击由调用方通过 confirm 设置，取消只关闭
 */
public class BottomChooseDialog extends Dialog {

    public TextView confirm;
    public TextView cancel;

    public BottomChooseDialog(Context context) {
        super(context, R.style.dialogstyle);
        setContentView(R.layout.dialog_bottom_choose);
        confirm = (TextView) findViewById(R.id.confirm);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Window attributes are set after setContentView; MATCH_PARENT width with BOTTOM gravity
        // makes the dialog span the screen's bottom edge instead of floating centred.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }
}
