/*
 * Builds a modal dialog that shows a title and a preview image resource, with confirm and close
 * controls. The nested Builder stores the title text, a drawable resource id, an optional
 * replacement layout, a cancelable flag and a click listener. create() makes a titleless dialog
 * with a transparent window that swallows key events, fills the title and image, wires the buttons
 * and attaches the layout. Confirm dismisses the dialog and then forwards the tapped view to the
 * listener.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class SettingChatBgDialog extends Dialog{

    public SettingChatBgDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public SettingChatBgDialog(@NonNull Context context, int themeResId) {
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

        private View.OnClickListener okButtonClickListener;

        private boolean mCancelable = false;

        private View contentView;

        /**
         * Drawable resource id for the preview image; it stays 0 until setImageResource is called.
         */
        private int resource;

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

        public Builder setImageResource(int resource){

            this.resource = resource;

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

        /**
         * Stored as a plain View.OnClickListener, so the caller gets a click callback rather than
         * dialog-specific data.
         */
        public Builder setOkButton(View.OnClickListener okButtonClickListener) {

            this.okButtonClickListener = okButtonClickListener;

            return this;
        }

        public SettingChatBgDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);

            final SettingChatBgDialog dialog = new SettingChatBgDialog(context, 0);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Because the key listener below consumes every key, back presses never reach cancel
            // handling, whatever the cancelable flag says.
            dialog.setCancelable(mCancelable);

            // Swallow all key events, including back.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                   return true;
                }
            });

            View layout = null;

            // A supplied view must hold the image, title, confirm and close ids used below,
            // because each lookup is used without a null check.
            if(contentView!=null){

                layout = contentView;

            }else {
                layout =  inflater.inflate(R.layout.dialog_btn_look, null);
            }

            ImageView chatBg = (ImageView) layout.findViewById(R.id.iv_chat_bg_dialog);

            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);

            // Only the String message is shown. A null one leaves the title empty, since TextView
            // treats null text as empty.
            tv_title.setText(this.message);
            // With no setImageResource call, resource is still 0 here, and
            // setBackgroundResource(0) leaves the image view with no background.
            chatBg.setBackgroundResource(this.resource);

            ImageButton tvOk = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register);

            tvOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Dismisses before forwarding, and the listener receives the confirm button
                    // itself as its view argument.
                    dialog.dismiss();
                    if(okButtonClickListener!=null){
                        okButtonClickListener.onClick(view);
                    }
                }
            });

            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The close icon only dismisses; the stored listener is not called on this
                    // path.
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
