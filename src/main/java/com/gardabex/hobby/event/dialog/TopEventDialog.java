/*
 * Builds a title-less confirmation dialog for pinning an event through a nested Builder. The
 * caller supplies an optional message, an optional layout and a confirm listener, then calls
 * create. The confirm view dismisses the dialog and then calls the listener, while the close icon
 * only dismisses. Without a custom view, dialog_top_certain is inflated.
 */
package com.gardabex.hobby.event.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 置顶确认框：显示置顶方式的提示，确认后回调调用方。
 */
public class TopEventDialog extends Dialog {

    public TopEventDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private View contentView;
        /**
         * Optional; without it the confirm view just closes the dialog.
         */
        private View.OnClickListener okButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 布局里需有 tv_dialog_msg、tv_dialog_go_register、iv_dialog_cancle。 */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public TopEventDialog create() {
            // Declared final so that both click listeners can dismiss it.
            final TopEventDialog dialog = new TopEventDialog(context);
            // Requested before setContentView at the end of create, as the window requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A color value of 0 gives a transparent window background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View layout = contentView != null ? contentView
                    : View.inflate(context, R.layout.dialog_top_certain, null);
            TextView messageView = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            // A null message keeps whatever text the layout already has in tv_dialog_msg.
            if (message != null) {
                messageView.setText(message);
            }
            layout.findViewById(R.id.tv_dialog_go_register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(v);
                    }
                }
            });
            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The built dialog is returned without being shown; the caller decides when to call
            // show.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
