/*
 * Builds a title-less confirmation dialog through its nested Builder. The caller sets a message,
 * an optional custom view and a confirm listener, then calls create. create wires the confirm view
 * to dismiss the dialog and then run the listener, and wires the close icon to dismiss only.
 */
package com.gardabex.hobby.event.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 发布线下多人活动前确认要扣的费用：显示说明，点确定才发布，点关闭什么也不做。
 */
public class OfflineCertainCashDialog extends Dialog {

    public OfflineCertainCashDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private View contentView;
        /**
         * May stay null; confirming then only closes the dialog.
         */
        private View.OnClickListener okButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        /**
         * contentView（没有就用 dialog_certain_offline_cash）里要有 tv_dialog_msg、tv_dialog_sure 和 iv_dialog_cancle
         */
        public OfflineCertainCashDialog create() {
            final OfflineCertainCashDialog dialog = new OfflineCertainCashDialog(context);
            // The no-title feature must be requested before setContentView, which is why that call
            // comes last.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A color of 0 is fully transparent, so only the layout's own drawing shows around the
            // content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Without a custom view, dialog_certain_offline_cash is inflated. Unlike
            // TopEventDialog, the message is then written even when none was set, which replaces
            // any text the layout carried.
            View layout = contentView != null ? contentView
                    : LayoutInflater.from(context).inflate(R.layout.dialog_certain_offline_cash, null);
            ((TextView) layout.findViewById(R.id.tv_dialog_msg)).setText(message);
            layout.findViewById(R.id.tv_dialog_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so the listener runs after the dialog has been told
                    // to close.
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(v);
                    }
                }
            });
            layout.findViewById(R.id.iv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
