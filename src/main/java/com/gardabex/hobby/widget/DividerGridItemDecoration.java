/*
 * Draws the theme's list divider as grid lines. getItemOffsets reserves divider-sized space on
 * each item's right and bottom, but not after the last column or below the last row. onDraw paints
 * a horizontal bar under and a vertical bar to the right of each visible child into that space.
 * The column count comes from a GridLayoutManager or StaggeredGridLayoutManager, else 1. With no
 * listDivider in the theme both methods do nothing.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格列表的分割线（主题的 listDivider）：每项右边和下边各一条，最后一列不画右边、最后一行不画下边
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 下边
            int left = child.getLeft() - params.leftMargin;
            // The bottom bar runs one divider width past the child's right edge so it fills the
            // corner where it meets the vertical bar.
            int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            // 右边
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + mDivider.getIntrinsicWidth(), vBottom);
            mDivider.draw(c);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Columns are taken from the adapter position, which fits a grid where every item spans
        // one column; e.g. with spanCount 3, positions 2 and 5 are in the last column.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // e.g. itemCount 7, spanCount 3: 7 % 3 = 1, so lastRowStart = 6 and only position 6 is in
        // the last row; with itemCount 6 the remainder is 0, so lastRowStart = 3.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        outRect.set(0, 0, lastColumn ? 0 : mDivider.getIntrinsicWidth(), lastRow ? 0 : mDivider.getIntrinsicHeight());
    }
}
