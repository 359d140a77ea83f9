/*
 * Stands in for com.zhuang.likeviewlibrary.LikeView (LikeView library), written from the app's
 * calls: a heart with a count. A tap on an enabled view flips the liked state, moves the count by
 * one and tells OnLikeListeners whether the tap took a like back (true: cancelled, as the
 * callers' isCancel names it; they send it as status 1, a new like as 0).
 */
package com.zhuang.likeviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LikeView extends TextView {

    public interface OnLikeListeners {
        void like(boolean isCancel);
    }

    private static final int LIKED_COLOR = 0xFFE84C3D;
    private static final int NORMAL_COLOR = 0xFF999999;

    private boolean mHasLike;
    private int mLikeCount;
    private OnLikeListeners mListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHasLike = !mHasLike;
                mLikeCount = Math.max(0, mLikeCount + (mHasLike ? 1 : -1));
                refresh();
                if (mListener != null) {
                    mListener.like(!mHasLike);
                }
            }
        });
        refresh();
    }

    public void setHasLike(boolean hasLike) {
        mHasLike = hasLike;
        refresh();
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
        refresh();
    }

    public void setOnLikeListeners(OnLikeListeners listener) {
        mListener = listener;
    }

    private void refresh() {
        setText((mHasLike ? "\u2665 " : "\u2661 ") + mLikeCount);
        setTextColor(mHasLike ? LIKED_COLOR : NORMAL_COLOR);
    }
}
