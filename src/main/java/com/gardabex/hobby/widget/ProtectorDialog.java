/*
 * Defines a dialog built through its Builder. create inflates the protector layout, hides the
 * title, makes the window background transparent, consumes every key and wires three image
 * buttons. The isMe flag picks one of two looks: either a single wide button that only closes, or
 * a close button plus a gift button that closes and then calls ButtonClickCallBack. Only the
 * Builder's create applies this setup; the constructors alone give a plain themed dialog.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class ProtectorDialog extends Dialog {

    public ProtectorDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public ProtectorDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Unlike the other two constructors, this one passes no theme to the superclass.
     */
    protected ProtectorDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Always resolves the theme from alertDialogTheme, whatever id is passed.
     */
    static int resolveDialogTheme(Context context, int resid) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme,
                outValue, true);
        return outValue.resourceId;
    }

    /**
     * ProtectorDialog 建造者
     *
     */
    public static class Builder {
        /**
         * Off by default, so the dialog cannot be cancelled unless setCancelable(true) is called.
         */
        private boolean mCancelable = false;
        private View contentView;     // 内容
        private ButtonClickCallBack buttonClickCallBack;
        private boolean isMe = false;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setButtonClickCallBack(ProtectorDialog.ButtonClickCallBack listener) {
            this.buttonClickCallBack = listener;
            return this;
        }

        public Builder setUI(boolean isMe) {
            this.isMe = isMe;
            return this;
        }

        public ProtectorDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);
            // The 0 theme id is ignored by resolveDialogTheme, so the dialog still gets its theme
            // from alertDialogTheme.
            final ProtectorDialog dialog = new ProtectorDialog(context, 0);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));

            dialog.setCancelable(mCancelable);
            // Returning true consumes every key, so the back key never closes the dialog, even
            // when mCancelable is true.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                    return true;
                }

            });
            // 设置Content
            View layout = null;
            // A supplied contentView must contain the ids tv_desc, know, know_big and gift,
            // because they are used below without null checks.
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_protector, null);
            }
            TextView tv_desc = (TextView) layout.findViewById(R.id.tv_desc);

            // 获取控件
            ImageButton know = (ImageButton) layout.findViewById(R.id.know);
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
					dialog.dismiss();
                }
            });

            ImageButton know_big = (ImageButton) layout.findViewById(R.id.know_big);
            know_big.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            ImageButton gift = (ImageButton) layout.findViewById(R.id.gift);
            gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Dismisses first, then calls the callback without a null check, so
                    // setButtonClickCallBack is required whenever isMe is false and the gift
                    // button is visible.
                    buttonClickCallBack.onClickSendGift();
                }
            });

            // When isMe is true only know_big is visible; when it is false know and gift are
            // visible. The description text also differs between the two cases.
            if (isMe) {
                know.setVisibility(View.GONE);
                gift.setVisibility(View.GONE);
                know_big.setVisibility(View.VISIBLE);
                tv_desc.setText("将成为你的");
            } else {
                know.setVisibility(View.VISIBLE);
                gift.setVisibility(View.VISIBLE);
                know_big.setVisibility(View.GONE);
                tv_desc.setText("将成为她的");
            }


            // set the  content view
            dialog.setContentView(layout);
            return dialog;
        }
    }

    public interface ButtonClickCallBack {
        void onClickSendGift();
    }
}
