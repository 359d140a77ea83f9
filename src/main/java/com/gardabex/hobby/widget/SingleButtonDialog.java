/*
 * Builds a borderless, title-free dialog whose layout holds a message text, one image button that
 * confirms and an image that closes it. The Builder collects the message, an optional replacement
 * layout, the cancelable flag and two click listeners. create() then applies them all at once to a
 * new SingleButtonDialog. Both taps dismiss the dialog before calling the matching listener, and
 * the key listener it installs swallows every key event.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 仅仅只有一个按钮的Dialog
 */
public class SingleButtonDialog extends Dialog {

    public SingleButtonDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public SingleButtonDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Returns the resource id that the context's current theme gives for the alertDialogTheme
     * attribute, so both constructors end up with that theme; passing true to resolveAttribute
     * makes a theme reference resolve to its final value.
     */
    static int resolveDialogTheme(Context context, int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * 创建类
     */
    public static class Builder {
        private Context context;
        private boolean mCancelable = false;
        private String message;
        private SpannableString messageSp;
        private View contentView;
        private View.OnClickListener okButtonClickListener,cancelButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(SpannableString sp){
            this.messageSp = sp;
            return this;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }
        public Builder setCancelButton(View.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        public SingleButtonDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final SingleButtonDialog dialog = new SingleButtonDialog(context, 0);
            // The no-title feature has to be requested before setContentView adds content, which
            // happens at the end of create().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A colour of 0 is fully transparent, so only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(mCancelable);
            // Returning true marks every key event as handled, so the Back key never reaches the
            // dialog's default cancel handling whatever mCancelable says.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });

            View layout;
            // A replacement layout must contain tv_dialog_msg as a TextView, tv_dialog_go_register
            // as an ImageButton and iv_dialog_cancle as an ImageView, since the casts and listener
            // setup below use them unchecked.
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }
            TextView messageView  = (TextView) layout
                    .findViewById(R.id.tv_dialog_msg);
            if(message == null && messageSp == null){
                messageView.setVisibility(View.VISIBLE);
            }else if(message == null){
                messageView.setText(messageSp);
            }else{
                messageView.setText(message);
            }
            ImageButton tvOk  = (ImageButton) layout
                    .findViewById(R.id.tv_dialog_go_register);

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the listener runs with the dialog already closing,
                    // and it receives the button as its view.
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(v);
                    }
                }
            });

            ImageView ivCancle = (ImageView) layout
                    .findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a showing dialog is dismissed, and the cancel listener fires only in
                    // that case.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        if (cancelButtonClickListener != null) {
                            cancelButtonClickListener.onClick(v);
                        }
                    }
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
