/*
 * Builds a one-button dialog with a message, an image button that confirms and a close icon. The
 * Builder collects text, icon, listeners, cancelability and an optional custom view, and create
 * inflates or uses that view, fills it and wires both clicks. Each click dismisses the dialog and
 * then calls the matching listener if one is set.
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

public class OneTypeDialog extends Dialog {


    public OneTypeDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public OneTypeDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Returns the resource id that the context's theme gives for alertDialogTheme, which both
     * constructors pass as the theme.
     */
    static int resolveDialogTheme(Context context, int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {

        private Context context;
        /**
         * Used only when message is null; a plain string message takes precedence.
         */
        private SpannableString messageSp;

        /**
         * A custom view must contain the same ids as the default layout, since create looks up the
         * message, ok and close views in it.
         */
        private View contentView;

        private boolean mCancelable = false;
        private String message;
        /**
         * Zero, the default, keeps the ok button's image from the layout.
         */
        private int resource;
        private View.OnClickListener okButtonClickListener;
        private View.OnClickListener cancelButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the image resource of the ok button
         *
         * @param message
         * @return
         */
        public Builder setResource(int message) {
            this.resource = message;
            return this;
        }


        /**
         * Set the Dialog message from SpannableString
         *
         * @param message
         * @return
         */
        public Builder setMessage(SpannableString message) {
            this.messageSp = message;
            return this;
        }

        /**
         * Set a custom content view for the Dialog, used instead of the default layout
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Set the ok button listener
         *
         * @param listener
         * @return
         */
        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        /**
         * Set the cancel button listener
         *
         * @param listener
         * @return
         */
        public Builder setCancelButton(View.OnClickListener listener) {
            this.cancelButtonClickListener = listener;
            return this;
        }

        public OneTypeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final OneTypeDialog dialog = new OneTypeDialog(context, 0);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The colour 0x000000 has zero alpha, so the window background is fully transparent
            // and only the layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
            dialog.setCancelable(mCancelable);

            // Consuming every key means the back key never closes the dialog, even when it is
            // cancelable, so it closes only through its buttons or outside touches.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int arg1,
                                     KeyEvent arg2) {// 拦截所有按键

                    return true;
                }
            });


            View layout;
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }

            TextView messageView = (TextView) layout
                    .findViewById(R.id.tv_dialog_msg);

            // With no message of either kind, the message view is made visible and keeps the
            // layout's text.
            if (message == null && messageSp == null) {
                messageView.setVisibility(View.VISIBLE);
            } else if (message == null) {

                messageView.setText(messageSp);
            } else
                messageView.setText(message);

            ImageButton tvOk = (ImageButton) layout
                    .findViewById(R.id.tv_dialog_go_register);

            if (resource != 0) {
                tvOk.setImageResource(resource);
            }

            // The dialog is dismissed before the listener runs, so the listener works with a
            // dialog that is already closing.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(arg0);
                    }

                }
            });


            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The cancel listener runs only if the dialog is still showing, so a second
                    // tap after dismissal does nothing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        if (cancelButtonClickListener != null)
                            cancelButtonClickListener.onClick(v);
                    }

                }
            });


            dialog.setContentView(layout);
            return dialog;

        }
    }
}
