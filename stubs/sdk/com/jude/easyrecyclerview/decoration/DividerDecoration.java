/*
 * Stands in for com.jude.easyrecyclerview.decoration.DividerDecoration (EasyRecyclerView library),
 * written from the app's calls: a gap of the given height and colour after each data row (headers
 * and the load-more footer get none), inset by the left and right padding; optionally not after
 * the last row.
 */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private boolean mDrawLastItem = true;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        mPaint.setColor(color);
        mHeight = height;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        mDrawLastItem = drawLastItem;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        int first = 0;
        int last = adapter.getItemCount() - 1;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> arrayAdapter = (RecyclerArrayAdapter<?>) adapter;
            first = arrayAdapter.getHeaderCount();
            last = first + arrayAdapter.getCount() - 1;
        }
        if (position < first || position > last) {
            return false;
        }
        return mDrawLastItem || position != last;
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            return;
        }
        if (horizontal(parent)) {
            outRect.right = mHeight;
        } else {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint.getAlpha() == 0 || mHeight <= 0) {
            return;
        }
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (horizontal) {
                c.drawRect(child.getRight(), child.getTop() + mPaddingLeft, child.getRight() + mHeight,
                        child.getBottom() - mPaddingRight, mPaint);
            } else {
                c.drawRect(child.getLeft() + mPaddingLeft, child.getBottom(), child.getRight() - mPaddingRight,
                        child.getBottom() + mHeight, mPaint);
            }
        }
    }
}
