/*
 * Shows the caller's message with a close button and an unlock button. Both buttons share one
 * handler that always dismisses the dialog. Only the unlock button then forwards its click to the
 * caller.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;

/**
 * 解锁主题提示：显示说明文字，“去解锁”交给调用方，关闭按钮只关闭
 */
public class UnlockThemeDialog extends Dialog {

    @BindView(R.id.iv_dialog_cancle)
    ImageView cancle;
    @BindView(R.id.tv_dialog_go_unlock)
    TextView unlock;
    @BindView(R.id.tv_dialog_msg)
    TextView tv_msg;

    private final View.OnClickListener onUnlockListener;

    public UnlockThemeDialog(Context context, String message, View.OnClickListener onUnlockListener) {
        super(context, R.style.dialogstyle);
        this.onUnlockListener = onUnlockListener;
        setContentView(R.layout.dialog_unlock_theme);
        ButterKnife.bind(this);
        tv_msg.setText(message);
    }

    @OnClick({R.id.iv_dialog_cancle, R.id.tv_dialog_go_unlock})
    public void onViewClicked(View view) {
        dismiss();
        // With a null listener the unlock button acts like close. The view passed on is the unlock
        // TextView.
        if (view.getId() == R.id.tv_dialog_go_unlock && onUnlockListener != null) {
            onUnlockListener.onClick(view);
        }
    }
}
