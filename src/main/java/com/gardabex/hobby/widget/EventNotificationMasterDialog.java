/*
 * Builds a titleless dialog for editing a notification text. The stored message is preloaded into
 * an EditText with the cursor at its end, and a counter view shows the current length as n/50. The
 * submit button passes the trimmed text to MyCallBack and then closes the dialog; the cancel icon
 * only closes it. create() must run after setMessage, because it reads the message length at once.
 * setCallBack must be called before submit is tapped, because the submit handler calls the
 * callback directly.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;

/**
 * 描述:     活动通知编辑详情
 */
public class EventNotificationMasterDialog extends Dialog {

    public EventNotificationMasterDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public EventNotificationMasterDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Returns the theme resource that the alertDialogTheme attribute points to in the context's
     * current theme. If the attribute is missing the result is 0, and Dialog falls back to its
     * default theme.
     */
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * The setters only store values and return this. No view is touched until create(), so the
     * setters may be called in any order before it.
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
        public EventNotificationMasterDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);
            // Built through the one-argument constructor, so the theme always comes from
            // resolveDialogTheme.
            final EventNotificationMasterDialog dialog = new EventNotificationMasterDialog(context);
            // 去除title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(mCancelable);
            View layout = null;
            // A caller-supplied view must contain et_custom as an EditText, tv_et_number as a
            // TextView, tv_dialog_go_register as an ImageButton and iv_dialog_cancle as an
            // ImageView. The casts and calls below rely on each of them.
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }
            final EditText et_custom = (EditText) layout.findViewById(R.id.et_custom);
            final TextView tv_et_number = (TextView) layout.findViewById(R.id.tv_et_number);
            et_custom.setText(message);
            // Puts the cursor after the last character; for example, a message of "Meet at 3"
            // places it at index 9. message must be non-null here, since its length is read
            // directly.
            et_custom.setSelection(message.length());

            //**监听EditText的长度变化
            et_custom.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rewrites the counter on every change with the full current length: typing
                    // "abc" shows 3/50 and clearing the field shows 0/50. The watcher is added
                    // after setText, so the preloaded message leaves the counter as the layout
                    // defines it until the first edit.
                    if(!(TextUtils.isEmpty(s))){
                        tv_et_number.setText(s.length()+"/50");
                    }else {
                        tv_et_number.setText("0/50");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //**提交
             final ImageButton tv_dialog_go_register = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register);
            tv_dialog_go_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input made only of spaces trims to empty, shows a toast and leaves the
                    // dialog open. Otherwise the trimmed text is sent, so "  hi " arrives as "hi".
                    if(TextUtils.isEmpty(et_custom.getText().toString().trim())){
                        MainThreadPostUtils.toast("请输入内容");
                        return;
                    }
                    // The callback runs before dismiss, so the receiver still sees the dialog
                    // showing. setCallBack must have been called, or this call throws.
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
