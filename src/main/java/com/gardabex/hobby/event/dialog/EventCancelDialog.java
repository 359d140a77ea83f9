/*
 * Builds a dialog through the nested Builder. Its setters store a message, an optional custom
 * view, a cancelable flag and an OK listener, and create() applies them to a fresh
 * EventCancelDialog. create() removes the title, makes the window background transparent, swallows
 * all key events, shows the cancel label, fills in the message and wires the OK button and close
 * icon. Only then does it set the content view. Each create() call builds a new dialog from the
 * builder's current state.
 */
package com.gardabex.hobby.event.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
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

public class EventCancelDialog extends Dialog {

    /**
     * Delegates with 0; the theme still comes from the context's alertDialogTheme attribute, as it
     * does for any other id.
     */
    public EventCancelDialog(@NonNull Context context) {
        this(context, 0);
    }

    public EventCancelDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    // The theme always comes from the alertDialogTheme attribute; resid is not used.
    static int resolveDialogTheme(Context context, int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public static class Builder {
        private Context context;
        private String message;
        private SpannableString messageSp;
        private View contentView;
        private android.view.View.OnClickListener okButtonClickListener;
        /**
         * Defaults to false, so a builder that never calls setCancelable yields a dialog that
         * cannot be cancelled.
         */
        private boolean mCancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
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

        public Builder setCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        public Builder setOkButton(android.view.View.OnClickListener listener) {
            okButtonClickListener = listener;
            return this;
        }

        public EventCancelDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final EventCancelDialog dialog = new EventCancelDialog(context, 0);
            // Must run before the setContentView call at the end of create(), because Android
            // rejects window feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window dialogWindow = dialog.getWindow();
            // Colour 0 is fully transparent, so only the layout's own drawing is visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

            dialog.setCancelable(mCancelable);
            // Consume every key event, including back
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    return true;
                }
            });

            View layout;
            // A custom view must contain tv_dialog_msg, tv_event_cancel, tv_dialog_go_register and
            // iv_dialog_cancle, because findViewById returns null for missing ids and the calls
            // below would then throw a NullPointerException.
            if (contentView != null) {
                layout = contentView;
            }
            else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }

            TextView messageView = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            TextView tv_event_cancel = (TextView) layout.findViewById(R.id.tv_event_cancel);
            tv_event_cancel.setVisibility(View.VISIBLE);

            // set the dialog message
            if (message == null && messageSp == null) {
                // With no message set, the text view is only made visible and keeps whatever text
                // the layout gives it.
                messageView.setVisibility(View.VISIBLE);
            } else  if (message == null) {
                // The plain String wins when both forms are set; the SpannableString is used only
                // when message is null.
                messageView.setText(messageSp);
            } else {
                messageView.setText(message);
            }

            ImageButton tvOk = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register);
            tvOk.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Dismisses before calling the listener, so the listener runs with the dialog
                    // already closed.
                    dialog.dismiss();
                    if (okButtonClickListener != null) {
                        okButtonClickListener.onClick(arg0);
                    }
                }
            });
            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);

            // The close icon only dismisses and never calls the OK listener.
            ivCancle.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
