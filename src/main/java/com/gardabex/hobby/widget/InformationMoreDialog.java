/*
 * A dialog that offers three actions on an item plus a close icon, assembled by the nested
 * Builder. create() builds the dialog with the theme resolved from alertDialogTheme, no title bar,
 * a transparent window background and a key listener that swallows every key. It then takes either
 * the supplied content view or the default inflated layout and wires its three text views to the
 * ButtonClickCallBack, each calling its method and then dismissing. The callback must be set
 * before any of those three views is tapped, because each click invokes it directly.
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

/**
 * @Description: 资讯操作
 */
public class InformationMoreDialog extends Dialog {


    public InformationMoreDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public InformationMoreDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    // Always uses the theme's alertDialogTheme; the passed id is ignored
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        // With resolveRefs true, any reference chain is followed so resourceId ends up as the
        // style id; if the theme lacks the attribute, resourceId keeps its default of 0 and Dialog
        // then falls back to its own default dialog theme.
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }


    public static class Builder {
        private Context context;
        /**
         * Defaults to false, so the dialog is not cancelable unless setCancelable(true) is called
         * before create().
         */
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

        public Builder setCancelable(boolean bln) {
            this.mCancelable = bln;
            return this;
        }

        public Builder setButtonClickCallBack(ButtonClickCallBack listener) {
            this.buttonClickCallBack = listener;
            return this;
        }

        public InformationMoreDialog create() {


            LayoutInflater inflater = LayoutInflater.from(context);

            final InformationMoreDialog dialog = new InformationMoreDialog(context, 0);
            // Must run before setContentView further down, since window features can only be
            // requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // A ColorDrawable of 0 is fully transparent, so only the layout's own background and
            // shape are visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The key listener below consumes the back key before cancel handling sees it, so this
            // flag can only take effect for touches outside the window.
            dialog.setCancelable(mCancelable);

            // Consume every key event, including back
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });

            View layout;
            // A supplied view must contain all four ids used below, or findViewById returns null
            // and wiring the listener throws.
            if (this.contentView != null) {
                layout = this.contentView;
            } else {
                // Inflating with a null root drops the layout root's own layout params; the dialog
                // window supplies them when the view is set.
                layout = inflater.inflate(R.layout.dialog_information_more, null);
            }

            TextView tv_ignore_this = (TextView) layout.findViewById(R.id.tv_ignore_this);
            TextView tv_ignore_that = (TextView) layout.findViewById(R.id.tv_ignore_that);
            TextView tv_complaint_this = (TextView) layout.findViewById(R.id.tv_complaint_this);
            ImageView iv_dialog_cancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);


            // The mapping from view to callback is as written here: this view calls
            // onClickSettingGroup, the next onClickIgnoreThisArticle, the third
            // onClickCancelNotice.
            tv_ignore_this.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    buttonClickCallBack.onClickSettingGroup();

                    dialog.dismiss();
                }
            });

            tv_ignore_that.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    buttonClickCallBack.onClickIgnoreThisArticle();

                    dialog.dismiss();
                }
            });


            tv_complaint_this.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    buttonClickCallBack.onClickCancelNotice();
                    dialog.dismiss();
                }
            });

            // The close icon only dismisses and never calls the callback.
            iv_dialog_cancle.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            });

            // Set last, after every listener is attached, so the dialog receives a fully wired
            // layout.
            dialog.setContentView(layout);


            return dialog;
        }


    }


    public interface ButtonClickCallBack {
        void onClickCancelNotice();

        /**
         * 忽略本文
         */
        void onClickIgnoreThisArticle();

        void onClickSettingGroup();

    }


}
