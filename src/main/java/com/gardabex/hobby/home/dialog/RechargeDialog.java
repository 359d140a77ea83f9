/*
 * Builds a modal dialog offering two payment buttons and reports the chosen one to a callback as a
 * string tag. The nested Builder stores a message as either a String or a SpannableString, an
 * optional replacement layout, a cancelable flag and the callback. create() makes a titleless
 * dialog with a transparent window, fills the message view, wires both pay buttons and the close
 * icon, and then attaches the layout. A key listener consumes every key event, so the dialog is
 * left through its own controls.
 */
package com.gardabex.hobby.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class RechargeDialog extends Dialog{
    public RechargeDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public RechargeDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context,themeResId));
    }

    // The requested theme is ignored; the alert dialog theme attribute is always used.
    static int resolveDialogTheme(Context context, @StyleRes int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }



    public static class Builder {
        private Context context;

        private String message;

        private SpannableString messageSp;

        /**
         * Receives "weixin" or "alipay" after the dialog has been dismissed. It may stay null, in
         * which case a tap only closes the dialog.
         */
        private Onclick okButtonClickListener;

        private boolean mCancelable = false;

        private View contentView;

        public Builder(Context context) {

            this.context = context;
        }




        public Builder setMessage(String message){

            this.message = message;

            return this;
        }



        public Builder setMessage(SpannableString message){

            this.messageSp = message;

            return this;
        }

        public Builder setContentView(View v){

            contentView = v;

            return this;
        }

        public Builder setCancelable(boolean  cancelable){

            mCancelable = cancelable;

            return this;
        }

        public Builder setOkButton(Onclick okButtonClickListener) {

            this.okButtonClickListener = okButtonClickListener;

            return this;
        }

        public RechargeDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);

            final RechargeDialog dialog = new RechargeDialog(context, 0);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The flag is set here, but the key listener below returns true for every key, so the
            // back key never reaches the dialog's cancel handling.
            dialog.setCancelable(mCancelable);

            // Swallow all key events, including back.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                   return true;
                }
            });

            View layout = null;

            // A supplied view must contain the message, both pay and close ids used below, because
            // the lookups are used without null checks.
            if(contentView!=null){

                layout = contentView;

            }else {
                layout =  inflater.inflate(R.layout.dialog_btn_look, null);
            }

            TextView messageView = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            // With neither message set, the view is made visible showing its layout text. The span
            // is used only when the String is null, so setting both shows the String; for example,
            // "Pick a method" is shown over any span.
            if( this.message == null&&this.messageSp == null){
                messageView.setVisibility(View.VISIBLE);
            } else if(this.message == null){
                 messageView.setText(this.messageSp);
            } else {
                messageView.setText(this.message);
            }

            ImageView iv_weixin_pay = (ImageView) layout.findViewById(R.id.iv_weixin_pay);
            ImageView iv_ali_pay = (ImageView) layout.findViewById(R.id.iv_ali_pay);

            // Each pay button dismisses first and then passes its fixed tag, so the callback runs
            // with the dialog already closed.
            iv_weixin_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if(okButtonClickListener!=null){
                        okButtonClickListener.onClick("weixin");
                    }
                }
            });

            iv_ali_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if(okButtonClickListener!=null){
                        okButtonClickListener.onClick("alipay");
                    }

                }
            });

            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closing from this icon reports nothing to the callback.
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
     * Single-method callback whose payType is one of the two tags passed by create().
     */
    public interface Onclick{

        void onClick(String payType);
    }
}
