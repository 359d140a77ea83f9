/*
 * The setters fill the title, the message and the two labels. Single-button mode hides both
 * dialCancel and the xian view. The cancel button dismisses the dialog. The confirm button gets no
 * listener in this class, so callers reach it through the public dialConfirm field.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;

/**
 * 通用提示对话框：标题、内容，左取消右确定两个按钮；单按钮模式只留确定
 */
public class PubDialog extends Dialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_message)
    TextView dialogMessage;
    @BindView(R.id.dial_cancel)
    public TextView dialCancel;
    @BindView(R.id.xian)
    View xian;
    @BindView(R.id.dial_confirm)
    public TextView dialConfirm;
    @BindView(R.id.bottom_dialog_layout)
    LinearLayout bottom_dialog_layout;

    public PubDialog(Context context) {
        this(context, false);
    }

    public PubDialog(Context context, boolean isSingleButton) {
        super(context, R.style.dialogstyle);
        setContentView(R.layout.dialog_pub);
        ButterKnife.bind(this);
        if (isSingleButton) {
            dialCancel.setVisibility(View.GONE);
            xian.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String title) {
        dialogTitle.setText(title);
    }

    public void setMessageText(String message) {
        dialogMessage.setText(message);
    }

    /**
     * 右边（确定）按钮文字
     */
    public void setRightText(String text) {
        dialConfirm.setText(text);
    }

    /**
     * 左边（取消）按钮文字
     */
    public void setLeftText(String text) {
        dialCancel.setText(text);
    }

    /**
     * A View keeps only one click listener. A caller that sets its own listener on the public
     * dialCancel field replaces this binding, and cancel then no longer closes the dialog.
     */
    @OnClick(R.id.dial_cancel)
    public void onClicks(View view) {
        dismiss();
    }
}
