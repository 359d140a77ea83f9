/*
 * Builds a titleless dialog over a transparent window that shows one message and closes through a
 * cancel icon. Callers chain the Builder setters and then call create(). create() takes either a
 * caller-supplied view or the dialog_btn_look layout, writes the stored String message into
 * et_custom and wires iv_dialog_cancle to dismiss the dialog. The dialog it returns is shaped by
 * the context, message, content view and cancelable flag.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class EventNotificationCustomerDialog extends Dialog {

    public EventNotificationCustomerDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public EventNotificationCustomerDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Resolves the alertDialogTheme attribute against the context's current theme, following
     * references, and returns the theme resource it names. Both constructors pass this to Dialog,
     * so the dialog style follows the host theme. If the attribute is absent the value stays 0,
     * and Dialog then uses its default dialog theme.
     */
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Holds settings until create(); each setter only stores a value and returns this for
     * chaining. mCancelable starts false, so a dialog built without setCancelable(true) ignores
     * the back key and outside touches.
     */
    public static class Builder {
        private Context context;
        private boolean mCancelable = false;

        private String message;
        private SpannableString messageSp;
        private View.OnClickListener okButtonClickListener;
        private View contentView;
        private String accId = "";
        private String name = "";
        private MyCallBack myCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setAccId(String message) {
            this.accId = message;
            return this;
        }

        public Builder setChatName(String message) {
            this.name = message;
            return this;
        }

        public Builder setMessage(SpannableString message) {
            this.messageSp = message;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public Builder setCallBack(MyCallBack listener) {
            this.myCallBack = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public EventNotificationCustomerDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);
            final EventNotificationCustomerDialog dialog = new EventNotificationCustomerDialog(context);
            // 去除title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent drawable replaces the window's default background, so only the
            // layout's own drawing is visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(mCancelable);
            View layout = null;
            // A view given through setContentView replaces the default layout, but it must still
            // contain et_custom and iv_dialog_cancle, because both lookups below are used
            // directly.
            if (contentView != null) {
                layout = contentView;
            } else {
                // Inflated without a parent, so the layout_ attributes on the root of
                // dialog_btn_look are not applied to it.
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }
            final TextView et_custom = (TextView) layout.findViewById(R.id.et_custom);
            // If setMessage(String) was never called, message is null and the TextView shows empty
            // text.
            et_custom.setText(message);
            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the dialog is shown, so a second tap after closing does
                    // nothing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Content is set after requestWindowFeature, which Android only accepts before any
            // content has been added to the window.
            dialog.setContentView(layout);

            return dialog;
        }
    }

    public interface MyCallBack {
        void callBack(String tag);
    }
}
