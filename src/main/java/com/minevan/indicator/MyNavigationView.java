/*
 * LinearLayout that fills itself from the view_my_navigation layout;
 * IconPagerAdapter.setTabIconDrawable then sets its parts per selection.
 */
package com.minevan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.minevan.jar.R;

/**
 * IconPageIndicator 的单个标签：名称、圆点、下拉箭头和下划线，由适配器决定各自的显示
 */
public class MyNavigationView extends LinearLayout {

    public MyNavigationView(Context context) {
        this(context, null);
    }

    public MyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated layout's views its own children.
        LayoutInflater.from(context).inflate(R.layout.view_my_navigation, this, true);
    }
}
