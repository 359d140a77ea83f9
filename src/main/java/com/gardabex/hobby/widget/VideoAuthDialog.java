/*
 * The Builder produces a title-less dialog with a transparent window background. create() uses
 * either the caller's view or the default layout, wires two buttons in it and sets it as the
 * content. The go button dismisses the dialog and starts UserVideoActivity from the builder's
 * context; the close button only dismisses.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;

/**
 * 视频认证提示：“去认证”打开视频认证页，关闭按钮只关闭
 */
public class VideoAuthDialog extends Dialog {

    public VideoAuthDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context));
    }

    /**
     * Looks up alertDialogTheme in the context's theme. If the attribute does not resolve,
     * resourceId stays 0, and the Dialog constructor then uses the default dialog theme.
     */
    static int resolveDialogTheme(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 自定义布局须含 tv_dialog_go_register 和 iv_dialog_cancle
         */
        public VideoAuthDialog create() {
            final VideoAuthDialog dialog = new VideoAuthDialog(context);
            // The no-title feature has to be requested before setContentView, which runs last
            // below. The transparent background lets the layout's own shape show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View layout = contentView != null ? contentView
                    : LayoutInflater.from(context).inflate(R.layout.dialog_register_video_auth, null);
            // If a custom view lacks either id, findViewById returns null and this call throws a
            // NullPointerException.
            layout.findViewById(R.id.tv_dialog_go_register).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    context.startActivity(new Intent(context, UserVideoActivity.class));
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
}
