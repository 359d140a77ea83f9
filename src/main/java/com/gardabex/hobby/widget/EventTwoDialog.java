/*
 * Builds a titleless input dialog in which the user types custom text into et_custom. The submit
 * button trims the text, rejects empty input with a toast, hands the rest to MyCallBack and then
 * closes the dialog. The cancel icon only closes it. create() writes nothing into the field, so it
 * starts with whatever the layout defines. setCallBack must be called before submit is tapped.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

/**
 * Describe：  活动 自定义内容输入弹窗
 */
public class EventTwoDialog extends Dialog {

    public EventTwoDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public EventTwoDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Resolves alertDialogTheme from the context's theme, following references, and returns the
     * resource id it points to. If the attribute is absent the result is 0, which makes Dialog use
     * its default theme.
     */
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * The dialog that create() builds depends on the context, content view, cancelable flag and
     * callback; each setter stores one value and returns this.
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
        public EventTwoDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);
            final EventTwoDialog dialog = new EventTwoDialog(context);
            // 去除title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets only the layout's own shape show.
            // requestWindowFeature is called before this, and setContentView only at the end,
            // since the feature request must come before any content is added.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(mCancelable);
            View layout = null;
            // A custom view must hold et_custom as an EditText, tv_dialog_go_register as an
            // ImageButton and iv_dialog_cancle as an ImageView. The casts below assume these
            // types, and the lookups are used without checks.
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }
            final EditText et_custom = (EditText) layout.findViewById(R.id.et_custom);
             final ImageButton tv_dialog_go_register = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register);
            tv_dialog_go_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming happens first, so input of only spaces counts as empty and keeps
                    // the dialog open with a toast. For example, " tea party " is delivered as
                    // "tea party".
                    if(TextUtils.isEmpty(et_custom.getText().toString().trim())){
                        MainThreadPostUtils.toast("请输入自定义内容");
                        return;
                    }
                    // The callback runs before the dialog is dismissed, and it throws if
                    // setCallBack was never called.
                    myCallBack.callBack(et_custom.getText().toString().trim());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog only while it is showing; nothing is reported to the
                    // callback.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.setContentView(layout);

            return dialog;
        }
    }

    /**
     * Receives the trimmed, non-empty text from the submit button.
     */
    public interface MyCallBack {
        void callBack(String msg);
    }

}
