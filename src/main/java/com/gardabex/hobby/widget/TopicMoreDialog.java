/*
 * Builds a borderless, title-free dialog offering two topic actions, ignore and jubao, plus a
 * close image. The Builder keeps the cancelable flag, an optional replacement layout and one
 * ButtonClickCallBack. create() inflates or adopts the layout, stores its three views in Builder
 * fields and wires them. Each action tap calls the callback first and then dismisses, while the
 * close image only dismisses. setJubaoVisible and setIgnoreText work on the stored views, so they
 * reach the dialog only when called after create().
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.gardabex.hobby.utils.ValidatesUtil;

public class TopicMoreDialog extends Dialog {

    public TopicMoreDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public TopicMoreDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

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
        private View contentView;
        /**
         * These three stay null until create() looks them up, and a second create() points them at
         * the newer layout.
         */
        private TextView tv_ignore_topic;
        private TextView tv_jubao_topic;
        private ImageView iv_dialog_cancle;
        private ButtonClickCallBack buttonClickCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }


        public Builder setButtonClickCallBack(ButtonClickCallBack onListener) {

            this.buttonClickCallBack = onListener;
            return this;
        }

        /**
         * Takes a View visibility constant such as View.GONE or View.VISIBLE and applies it to the
         * stored jubao view.
         */
        public void setJubaoVisible(int visible) {

            if (!ValidatesUtil.isNull(tv_jubao_topic)) {
                tv_jubao_topic.setVisibility(visible);
            }

        }

        public void setIgnoreText(String msg) {


            if (!ValidatesUtil.isNull(tv_ignore_topic)) {
                tv_ignore_topic.setText(msg);
            }
        }


        public TopicMoreDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final TopicMoreDialog dialog = new TopicMoreDialog(context, 0);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(mCancelable);
            // Returning true consumes every key event, so the Back key cannot close the dialog
            // even when it is cancelable.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });

            View layout;
            // A replacement layout must hold tv_ignore_topic and tv_jubao_topic as TextViews and
            // iv_dialog_cancle as an ImageView, because the listeners are attached without checks.
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_trends_more, null);
            }

            tv_ignore_topic = (TextView) layout.findViewById(R.id.tv_ignore_topic);
            tv_jubao_topic = (TextView) layout.findViewById(R.id.tv_jubao_topic);
            iv_dialog_cancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);


            tv_ignore_topic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback field is read at tap time, so it may be set after create(), but
                    // it must be non-null before either action is tapped.
                    buttonClickCallBack.onClickIgnoreTopic();
                    dialog.dismiss();
                }
            });

            tv_jubao_topic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonClickCallBack.onClickJubaoTopic();
                    dialog.dismiss();
                }
            });

            iv_dialog_cancle.setOnClickListener(new View.OnClickListener() {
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
     * Receives the two action taps; each method runs before the dialog is dismissed.
     */
    public interface ButtonClickCallBack {

        void onClickIgnoreTopic();

        void onClickJubaoTopic();

    }
}
