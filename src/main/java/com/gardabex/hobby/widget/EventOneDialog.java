/*
 * Builds a dialog that offers preset greeting lines plus a custom option. Builder collects an
 * optional content view, the peer's name and a callback. create() makes the dialog with the
 * theme's alertDialogTheme, no title, a transparent background and cancelling turned off. It then
 * wires the clickable views and sets the layout as content. A greeting tap passes that view's text
 * to the callback, the custom option passes CUSTOM, and the close icon only dismisses.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * Describe：  活动 报名打招呼弹窗：选一句招呼语报名，或选“会员”自定义招呼语
 */
public class EventOneDialog extends Dialog {

    /**
     * 选“自定义招呼”时回调的内容
     */
    public static final String CUSTOM = "会员";

    public EventOneDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context));
    }

    /**
     * Resolves the theme attribute to a style resource id; if the attribute is missing resourceId
     * stays 0, which makes Dialog use the context's default dialog theme.
     */
    static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private String accId = "";
        private String name = "";
        private String gender = "";
        private String videoAuth = "";
        private MyCallBack myCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 对方的云信账号
         */
        public Builder setAccId(String accId) {
            this.accId = accId;
            return this;
        }

        /**
         * 对方昵称，显示在标题里
         */
        public Builder setChatName(String name) {
            this.name = name;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setVideoAuth(String videoAuth) {
            this.videoAuth = videoAuth;
            return this;
        }

        public Builder setOkButton(MyCallBack callBack) {
            this.myCallBack = callBack;
            return this;
        }

        /**
         * 自定义布局须含 tv_dialog_msg、tv_hello_1~3、tv_custom 和 iv_dialog_cancle
         */
        public EventOneDialog create() {
            final EventOneDialog dialog = new EventOneDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With cancelling off, the back key and outside taps do not close the dialog, so the
            // options and the close icon are the only ways out.
            dialog.setCancelable(false);
            View layout = contentView != null ? contentView
                    : LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello, null);

            TextView title = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            // A null or empty name keeps the layout's own title text; otherwise the name fills the
            // format string's placeholder.
            if (!TextUtils.isEmpty(name)) {
                title.setText(context.getString(R.string.event_hello_title, name));
            }
            // One listener serves all three greeting views and reads the tapped view's current
            // text, so whatever those views display is what the callback gets; dismiss happens
            // before the callback.
            View.OnClickListener helloListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (myCallBack != null) {
                        myCallBack.callBack(((TextView) v).getText().toString());
                    }
                }
            };
            layout.findViewById(R.id.tv_hello_1).setOnClickListener(helloListener);
            layout.findViewById(R.id.tv_hello_2).setOnClickListener(helloListener);
            layout.findViewById(R.id.tv_hello_3).setOnClickListener(helloListener);
            layout.findViewById(R.id.tv_custom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (myCallBack != null) {
                        // The callback gets the CUSTOM constant rather than view text, so callers
                        // tell the custom choice apart by comparing against it.
                        myCallBack.callBack(CUSTOM);
                    }
                }
            });
            layout.findViewById(R.id.iv_dialog_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Receives either a greeting view's text or CUSTOM.
     */
    public interface MyCallBack {
        void callBack(String content);
    }
}
