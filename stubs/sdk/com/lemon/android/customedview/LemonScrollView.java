/*
 * Stands in for com.lemon.android.customedview.LemonScrollView: the app only lays it out and binds
 * it, so it is a plain vertical ScrollView.
 */
package com.lemon.android.customedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LemonScrollView extends ScrollView {

    public LemonScrollView(Context context) {
        super(context);
    }

    public LemonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
