/*
 * A dialog shown for paid chat, built through Builder. create() makes an untitled dialog with a
 * transparent window background. It uses either a caller-supplied view or the dialog_btn_look
 * layout, then wires three image buttons that each dismiss the dialog; two of them show a toast
 * first. create() only returns the dialog, so the caller must still call show().
 */
package com.gardabex.hobby.information.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;

/**
 * 付费聊天时弹出的对话框
 */
public class PayChatDialog extends Dialog {

    /**
     * Both constructors pass their context through resolveDialogTheme to pick the window theme.
     */
    public PayChatDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public PayChatDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Looks up alertDialogTheme in the context's theme, following references, and returns its
     * resource id. If the attribute is unresolved the id stays 0, and Dialog then uses its default
     * theme.
     */
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {
        /**
         * Builder fields are read only inside create(), so every setter must be called before it.
         */
        private Context context;
        private String message;
        private SpannableString messageSp;
        private View contentView;
        private View.OnClickListener okButtonClickListener; //确定

        private String accId = "";
        /** 点击的对象名 */
        private String name = "";
        /**
         * Defaults to false, so the dialog is not cancelable unless setCancelable(true) is called
         * first.
         */
        private boolean mCancelable = false;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setAccId(String accId) {
            this.accId = accId;
            return this;
        }

        /**
         * Stores its argument in name; despite the parameter's name, it does not touch the message
         * field.
         */
        public Builder setChatName(String message) {
            this.name = message;
            return this;
        }

        /**
         * This overload fills messageSp, kept apart from the String message, so both can be set.
         */
        public Builder setMessage(SpannableString message) {
            this.messageSp = message;
            return this;
        }

        /** Set the Dialog custom Layout */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCancelable(boolean b) {
            this.mCancelable = b;
            return this;
        }

        /** Set the Dialog custom Button */
        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public PayChatDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final PayChatDialog dialog = new PayChatDialog(context, 0);
            // Android requires window features to be requested before content is added, so this
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(mCancelable);
            // Returning true for every key consumes each key event, back included, so keys never
            // close the dialog and only the image buttons dismiss it.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });

            View layout;
            // A custom view must contain ImageViews with ids tv_dont_chat, tv_go_recharge and
            // iv_dialog_cancle. If one is missing, findViewById returns null and the
            // setOnClickListener call throws.
            if (contentView != null) { // 如果设置了 contentView ,表示用定制的View .
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }

            ImageView et_custom = (ImageView) layout.findViewById(R.id.tv_dont_chat);
            ImageView tv_dialog_go_register = (ImageView) layout.findViewById(R.id.tv_go_recharge);

            // The listeners capture the final dialog, so each click dismisses this dialog
            // instance, and only while it is showing.
            et_custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainThreadPostUtils.toast("不聊了");

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            tv_dialog_go_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainThreadPostUtils.toast("去充值");

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            // Unlike the other two buttons, this one dismisses without a toast.
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // The view goes in last, after the window feature request and all button wiring.
            dialog.setContentView(layout);

            return dialog;
        }
    }

}
