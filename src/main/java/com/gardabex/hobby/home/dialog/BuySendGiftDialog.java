/*
 * Builds a borderless, title-less confirmation dialog for signing up with a gift, showing an
 * optional message and wiring a confirm control and a close control. The Builder collects the
 * message, an optional custom layout and the confirm listener. create() makes the dialog, picks
 * the layout and attaches the handlers, and the caller still has to call show().
 */
package com.gardabex.hobby.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 带礼物报名的确认框：显示礼物价格与余额，确定后由调用方判断余额并确认
 */
public class BuySendGiftDialog extends Dialog {

    public BuySendGiftDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    // 主题取 alertDialogTheme
    static int resolveDialogTheme(Context context, int resid) {
        // The resid argument is ignored. The theme comes from the context's alertDialogTheme
        // attribute, and if that attribute does not resolve, resourceId stays at 0.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {
        private Context context;
        private CharSequence message;
        private View contentView;
        private View.OnClickListener okButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * 内容布局需含 tv_dialog_msg、tv_dialog_go_register 与 iv_dialog_cancle
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public BuySendGiftDialog create() {
            final BuySendGiftDialog dialog = new BuySendGiftDialog(context, 0);
            // Must run before setContentView below, because Android rejects window features
            // requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent background lets the layout's own shape and corners show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // A supplied view can sit in only one dialog, so calling create() twice with the same
            // view fails because the view already has a parent.
            View layout = contentView != null ? contentView
                    : View.inflate(context, R.layout.dialog_buy_send_gift, null);
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_msg)).setText(message);
            }
            layout.findViewById(R.id.tv_dialog_go_register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener. The listener then runs with the
                    // dialog already closing and receives the tapped view.
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(v);
                    }
                }
            });
            layout.findViewById(R.id.iv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
