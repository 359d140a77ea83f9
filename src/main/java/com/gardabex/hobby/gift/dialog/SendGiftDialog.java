/*
 * Builds an untitled dialog on a transparent window that shows a gift icon and a total price, and
 * recomputes the total as the user types a gift count. Builder collects a message, an icon string
 * for Glide, unit prices as strings and a callback, and create wires them into either a
 * caller-supplied view or the default layout. The unit is star coins when the diamond price is "0"
 * and the star-coin price isn't, otherwise diamonds. Confirming hands the trimmed count text to
 * ClickCallBack and dismisses; the cancel icon only dismisses.
 */
package com.gardabex.hobby.gift.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;

/**
 * 提示信息弹出对话框
 */

public class SendGiftDialog extends Dialog {


    public SendGiftDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));

    }


    public SendGiftDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));

    }

    /**
     * 获得主题中的 alertDialogTheme
     */
    static int resolveDialogTheme(Context context, int resid) {
        TypedValue outValue = new TypedValue();
        // If the context theme lacks alertDialogTheme, resolveAttribute leaves outValue unset and
        // 0 is returned, which Dialog treats as its default theme.
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Setters return this for chaining; create needs cash and starCoin set to integer strings,
     * since it compares and parses them.
     */
    public static class Builder {

        private Context context;
        private String message;
        private String icon;
        private SpannableString messageSp;
        private String cash;
        private String starCoin;
        private View contentView;
        /**
         * Unless set, the dialog can't be closed by back press or an outside tap.
         */
        private boolean mCancelable = false;
        private View.OnClickListener okButtonClickListener;
        private ClickCallBack clickCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCash(String cash) {
            this.cash = cash;
            return this;
        }

        public Builder setStarCoin(String starCoin){
            this.starCoin = starCoin;
            return this;
        }

        public Builder setMessage(SpannableString message) {
            this.messageSp = message;
            return this;
        }

        /**
         * A supplied view replaces the default layout but must contain every id that create looks
         * up.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public Builder setClickCallBackButton(ClickCallBack clickCallBackButton) {
            this.clickCallBack = clickCallBackButton;
            return this;
        }


        public SendGiftDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final SendGiftDialog dialog = new SendGiftDialog(context, 0);
            // Must run before setContentView at the end of create, because requesting a window
            // feature after content is added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Color 0 is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(mCancelable);
            View layout;
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }


            final ImageView et_custom = (ImageView) layout.findViewById(R.id.iv_send_gift);
            final TextView tv_dialog_msg = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            TextView tv_dialog_go_register = (TextView) layout.findViewById(R.id.tv_dialog_go_register);
            final EditText et_gift_number = (EditText) layout.findViewById(R.id.et_gift_number);
            // Each edit recomputes the total as unit price times the typed count; blank text or a
            // count below 1 shows a toast and leaves the previous total.
            et_gift_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        String num = s.toString().trim();
                        // Input that is not an int, for example a value too large for an int,
                        // keeps the previous total.
                        int i;
                        try {
                            i = Integer.parseInt(num);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (i > 0) {
                            // Same unit rule as the initial text: with cash "10" and input 3 the
                            // text becomes message plus "，共30钻石"; with cash "0", starCoin "5" and
                            // input 3 it ends in "共15星币".
                            if (cash.equals("0") && !starCoin.equals("0")) {
                                tv_dialog_msg.setText(message + "，共" + (Integer.parseInt(starCoin) * i) + "星币");
                            }else  {
                                tv_dialog_msg.setText(message + "，共" + (Integer.parseInt(cash) * i) + "钻石");
                            }
                        } else {
                            // A negative count such as -2 parses fine and lands here, so it gets
                            // the same toast as 0.
                            MainThreadPostUtils.toast("礼物个数不能为0");
                        }
                    } else {
                        MainThreadPostUtils.toast("礼物个数不能为0");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            Glide.with(context).load(icon).placeholder(R.drawable.bg_home_error).into(et_custom);
            // Before any count is typed, the unit price is shown on its own.
            if (cash.equals("0")&& !starCoin.equals("0")) {
                tv_dialog_msg.setText(message + "，共" +starCoin + "星币");
            }else  {
                tv_dialog_msg.setText(message + "，共" + cash + "钻石");
            }


            // The count is passed as raw trimmed text, so the callback can receive blank or
            // non-numeric input and must check it; the dialog closes either way.
            tv_dialog_go_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallBack.clickCallBack(et_gift_number.getText().toString().trim());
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
     * Receives the trimmed text of the count field when the confirm view is tapped.
     */
    public interface ClickCallBack {
        void clickCallBack(String giftNumber);
    }

}
