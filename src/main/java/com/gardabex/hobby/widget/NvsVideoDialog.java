/*
 * Pins a full-width menu of three rows to the bottom of the screen. Tapping any row closes the
 * dialog and then passes the tapped row view to the caller's listener, which tells the rows apart
 * by view id.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;

/**
 * 底部三项菜单（拍摄、本地视频、取消）。点任一项先关闭对话框，再把点击交给调用方（按 R.id.menu1~3 区分）
 */
public class NvsVideoDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.menu1)
    LinearLayout menu1;
    @BindView(R.id.menu2)
    LinearLayout menu2;
    @BindView(R.id.menu3)
    LinearLayout menu3;

    private final View.OnClickListener onMenuClickListener;

    public NvsVideoDialog(Context context, View.OnClickListener onMenuClickListener) {
        super(context, R.style.dialogstyle);
        this.onMenuClickListener = onMenuClickListener;
        setContentView(R.layout.dialog_nvs_video);
        ButterKnife.bind(this);
        // The window attributes are changed after the content is set. MATCH_PARENT width and
        // BOTTOM gravity make the dialog span the screen and sit on its bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is already dismissed when the caller reacts to the tap. With a null listener
        // a tap only closes the dialog.
        dismiss();
        if (onMenuClickListener != null) {
            onMenuClickListener.onClick(v);
        }
    }
}
