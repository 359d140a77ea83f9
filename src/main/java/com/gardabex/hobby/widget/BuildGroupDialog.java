/*
 * A borderless dialog that asks for one line of text and hands the trimmed result to a
 * caller-supplied callback. Builder collects the settings. create() builds the dialog around
 * either a supplied content view or the inflated default layout, then wires the confirm button and
 * the close image inside it. Whichever layout is used must contain the et_custom,
 * tv_dialog_go_register and iv_dialog_cancle views, because create() looks them up and attaches
 * listeners to them.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;

public class BuildGroupDialog extends Dialog {
    public BuildGroupDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public BuildGroupDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Returns the resource id that the context theme's alertDialogTheme attribute resolves to. The
     * resid argument does not enter the result, so both constructors end up with the same theme.
     */
    static int resolveDialogTheme(Context context, int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Receives the non-empty, trimmed text once the user confirms.
     */
    public interface MyCallBack {
        void callBack(String name);
    }

    public static class Builder {
        private View contentView;
        private String message;
        private SpannableString messageSp;
        private Context context;
        private String accId = "";
        private String name = "";
        private View.OnClickListener okButtonClickListener;
        private MyCallBack myCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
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

        /**
         * Set the Dialog message from SpannableString
         */
        public Builder setMessage(SpannableString message) {
            this.messageSp = message;
            return this;
        }

        /**
         * Set the Dialog content view
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Defaults to false. Unless setCancelable(true) is called, the back key and outside
         * touches don't close the dialog; only the close image or a successful confirm does.
         */
        private boolean mCancelable = false;

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Set the OK button listener
         */
        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public Builder setCallBack(MyCallBack callBack) {
            this.myCallBack = callBack;
            return this;
        }

        public BuildGroupDialog create() {
            LayoutInflater inflater = LayoutInflater
                    .from(context);
            final BuildGroupDialog dialog = new BuildGroupDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A fully transparent background lets the layout's own shape show instead of the
            // default window background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(mCancelable);
            View layout = null;
            // A supplied view takes precedence over the default dialog_btn_look layout.
            if (contentView != null) {
                layout = contentView;
            } else {
                // 实例化自定义的layout布局
                layout = inflater.inflate(R.layout.dialog_btn_look,
                        null);
            }
            final EditText et_custom = (EditText) layout.findViewById(R.id.et_custom);
            ImageButton tv_dialog_go_register = (ImageButton) layout
                    .findViewById(R.id.tv_dialog_go_register);
            tv_dialog_go_register
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Text made only of whitespace counts as empty: it shows a toast and
                            // the dialog stays open.
                            if (TextUtils.isEmpty(et_custom.getText().toString().trim())){
                                MainThreadPostUtils.toast("请输入内容");
                            }else {

                                // myCallBack is called directly, so setCallBack has to be set
                                // before the user confirms. The dialog is dismissed only after the
                                // callback returns.
                                myCallBack.callBack(et_custom.getText().toString().trim());
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                        }
                    });

            ImageView iv_cancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
