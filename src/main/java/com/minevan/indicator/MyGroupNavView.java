/*
 * LinearLayout that fills itself from the view_my_group_nav layout; the group adapter then sets
 * its content per selection.
 */
package com.minevan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.minevan.jar.R;

/**
 * GroupIconPageIndicator 的单个分组标签，只有分组名称
 */
public class MyGroupNavView extends LinearLayout {

    public MyGroupNavView(Context context) {
        this(context, null);
    }

    public MyGroupNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated layout's views its own children.
        LayoutInflater.from(context).inflate(R.layout.view_my_group_nav, this, true);
    }
}
