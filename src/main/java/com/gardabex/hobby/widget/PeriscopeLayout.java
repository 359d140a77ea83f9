/*
 * A RelativeLayout with no behaviour of its own; its three constructors pass their arguments
 * through, so it can be built in code or inflated from XML, with or without a style.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 聊天页的飘心层，盖在消息列表上方
 */
public class PeriscopeLayout extends RelativeLayout {

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
