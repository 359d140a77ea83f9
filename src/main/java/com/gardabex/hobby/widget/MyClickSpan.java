/*
 * Styles a span of text with one colour and an optional underline, and reports taps on it to a
 * listener along with the user id given at construction.
 */
package com.gardabex.hobby.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickSpan extends ClickableSpan {


    private int mHighLightColor = 0xffff0000;
    private boolean mUnderLine = false;
    private String userId;
    private MyClickSpanLisener mClickListener;

    //点击事件回调接口
    public interface MyClickSpanLisener {
        public void onClickLisener(String userId);
    }

    public MyClickSpan(int color, boolean isUnderLine, String userId, MyClickSpanLisener clickListener) {
        super();
        this.mHighLightColor = color;
        this.mUnderLine = isUnderLine;
        this.userId = userId;
        mClickListener = clickListener;
    }

    /**
     * This constructor leaves userId null, so the listener receives null, and keeps the defaults
     * of opaque red and no underline.
     */
    public MyClickSpan(MyClickSpanLisener clickListener) {

        mClickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        if (mClickListener != null) {
            mClickListener.onClickLisener(userId);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Applied each time the span is drawn, so the colour and underline replace the text's own
        // style over the span.
        ds.setColor(mHighLightColor);
        ds.setUnderlineText(mUnderLine);
    }


}
