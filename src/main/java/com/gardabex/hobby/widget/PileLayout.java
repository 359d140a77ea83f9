/*
 * Places the visible children in one row from left to right, each one shifted left by a third of
 * its own measured width so that it covers the end of the child before it. onMeasure and onLayout
 * apply the same overlap rule, so the measured width equals the span the children actually use.
 * Both methods skip GONE children.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠布局：子控件横向排成一行，后一个压住前一个的一部分（重叠三分之一宽度）
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first visible child adds its full width and each later child adds its width
            // minus its overlap. For example, three 90px children give 90 + 60 + 60 = 210.
            width += width == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() - overlap(child);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize fits the wanted size, padding included, to the parent's constraint.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = getChildCount();
        boolean first = true;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // The overlap comes from the child being placed. With the three 90px children the
                // left edges are 0, 60 and 120, and the last one ends at 210, which matches the
                // measured width.
                left -= overlap(child);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
            first = false;
        }
    }

    private static int overlap(View child) {
        return child.getMeasuredWidth() / 3;
    }
}
