/*
 * Builds a borderless, title-less low-balance notice. Its confirm control leads on to an action
 * the caller supplies, and its close control only dismisses. It follows the same Builder flow as
 * the gift dialog but sets no message text, so any wording lives in the layout. create() returns
 * the dialog without showing it.
 */
package com.gardabex.hobby.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.gardabex.hobby.R;

/**
 * 余额不足的提示框：确定按钮去充值，关闭按钮关掉提示
 */
public class CashNotEnoughDialog extends Dialog {

    public CashNotEnoughDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    // 主题取 alertDialogTheme
    static int resolveDialogTheme(Context context, int resid) {
        // Same theme lookup as the gift dialog: resid is unused and the alertDialogTheme attribute
        // decides the theme.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private View.OnClickListener okButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 内容布局需含 tv_dialog_go_register 与 iv_dialog_cancle
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public CashNotEnoughDialog create() {
            final CashNotEnoughDialog dialog = new CashNotEnoughDialog(context, 0);
            // Requesting no title has to come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Without a custom view, the default low-balance layout is inflated fresh on each
            // create() call.
            View layout = contentView != null ? contentView
                    : View.inflate(context, R.layout.dialog_cash_not_enough, null);
            layout.findViewById(R.id.tv_dialog_go_register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the notice first. If no listener was set, the confirm control only
                    // dismisses.
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(v);
                    }
                }
            });
            layout.findViewById(R.id.iv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing check skips dismissing a dialog that is already gone.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
