/*
 * Builds a modal dialog that asks for a whole-number amount and hands it to a callback. Setters on
 * the nested Builder store a hint message, an optional replacement layout, a cancelable flag and
 * the callback. create() then makes a titleless dialog with a transparent window, wires the
 * confirm and close controls, and attaches the layout. Confirming parses the text field and, on
 * success, dismisses the dialog before calling the callback; the close icon only dismisses.
 */
package com.gardabex.hobby.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class CashOutDialog extends Dialog{
    public CashOutDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public CashOutDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context,themeResId));
    }

    // The requested theme is ignored; the alert dialog theme attribute is always used.
    static int resolveDialogTheme(Context context, @StyleRes int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }



    /**
     * Each create() call builds a new dialog from the stored fields, which stay in place
     * afterwards.
     */
    public static class Builder {
        private Context context;

        private String message;

        private SpannableString messageSp;

        private ClickCallBack okButtonClickListener;

        /**
         * Defaults to false, so the dialog is not cancelable unless setCancelable(true) is called.
         */
        private boolean mCancelable = false;

        /**
         * A supplied view replaces the default layout and must contain the message, input, confirm
         * and close ids looked up in create(), because each lookup result is used without a null
         * check.
         */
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

        public Builder setOkButton(ClickCallBack okButtonClickListener) {

            this.okButtonClickListener = okButtonClickListener;

            return this;
        }


        public CashOutDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);

            final CashOutDialog dialog = new CashOutDialog(context, 0);

            // Android requires window features to be requested before content is added, so this
            // call comes before setContentView below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(mCancelable);

            View layout = null;

            if(contentView!=null){

                layout = contentView;

            }else {
                layout =  inflater.inflate(R.layout.dialog_btn_look, null);
            }

            TextView messageView = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            final EditText et_cash_out = (EditText) layout.findViewById(R.id.et_cash_out);
            if( this.message == null&&this.messageSp == null){
                messageView.setVisibility(View.VISIBLE);
            } else if(this.message == null){
            }
            // The String message becomes the input's hint. If only the SpannableString setter was
            // used, the hint is set to null and no hint shows.
            et_cash_out.setHint(message);
            ImageButton tvOk = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register);

            tvOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Empty input is reported as 0. Any other text goes to Integer.parseInt, and
                    // input outside the int range or non-digit text leaves the dialog open.
                    int number;
                    try {
                        // Worked cases: an empty field gives 0, "250" gives 250, and "-5" gives
                        // -5, since parseInt accepts a leading sign.
                        number = Integer.parseInt(TextUtils.isEmpty(et_cash_out.getText().toString())?"0": et_cash_out.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Dismissal happens before the callback, so the callback runs with the dialog
                    // already closed; with no callback set, the tap just closes it.
                    dialog.dismiss();
                    if(okButtonClickListener!=null){
                        okButtonClickListener.clickCallBack(number);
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


        public interface ClickCallBack {

            void clickCallBack(int number);
        }

    }
}
