/*
 * Builds a titleless options dialog with three actions and a close icon; each action reports to a
 * ButtonClickCallBack and then closes the dialog. A key listener consumes every key event, so the
 * back key cannot close this dialog even after setCancelable(true). create() takes a
 * caller-supplied view or inflates dialog_information_del, wires the four views and sets the
 * content last.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * Describe：更多弹框
 */
public class InformationDelDialog extends Dialog {

    public InformationDelDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public InformationDelDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Returns the theme resource that alertDialogTheme resolves to in the context's theme,
     * following references; if the attribute is missing it returns 0, and Dialog uses its default
     * theme.
     */
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * setButtonClickCallBack must be called before the built dialog is used, because each of the
     * three actions calls the callback directly.
     */
    public static class Builder {
        private Context context;
        private boolean mCancelable = false;

        private View contentView;
        private ButtonClickCallBack buttonClickCallBack;

        public Builder(Context context) {
            this.context = context;
        }
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setButtonClickCallBack(ButtonClickCallBack listener) {
            this.buttonClickCallBack = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public InformationDelDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);
            final InformationDelDialog dialog = new InformationDelDialog(context);
            // 去除title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(mCancelable);
            // Returning true marks each key as handled, so Dialog never reaches its own back-press
            // cancel, whatever mCancelable holds.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // 拦截所有按键（包括返回键）
                    return true;
                }
            });

            View layout = null;
            // A custom view must contain tv_ignore_this, tv_ignore_that and tv_complaint_this as
            // TextViews and iv_dialog_cancle as an ImageView; the lookups are used directly.
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_information_del, null);
            }
            final TextView tv_ignore_this = (TextView) layout.findViewById(R.id.tv_ignore_this);
            final TextView tv_ignore_that = (TextView) layout.findViewById(R.id.tv_ignore_that);
            final TextView tv_complaint_this = (TextView) layout.findViewById(R.id.tv_complaint_this);
            final ImageView iv_dialog_cancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);

            tv_ignore_this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs first and the dialog is dismissed after it, so the handler
                    // still sees the dialog open; the other two actions follow the same order.
                    buttonClickCallBack.onClickIgnoreThis();
                    dialog.dismiss();
                }
            });
            tv_ignore_that.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonClickCallBack.onClickIgnoreThat();
                    dialog.dismiss();
                }
            });
            tv_complaint_this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonClickCallBack.onClickComplaint();
                    dialog.dismiss();
                }
            });
            iv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon reports nothing to the callback and only dismisses the
                    // dialog, and it does so only while the dialog is showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Content is set last, after the window feature request, which must come before any
            // content is added.
            dialog.setContentView(layout);

            return dialog;
        }
    }

    //**    标签的几个点击事件
    public interface ButtonClickCallBack {
        void onClickIgnoreThis();  //**忽略此人
        /**
         * Called from the tv_ignore_that click, just before the dialog dismisses.
         */
        void onClickIgnoreThat();
        void onClickComplaint();    //**投诉
    }

}
