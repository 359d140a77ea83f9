/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): the view a
 * timeline is shown in. The stand-in draws nothing.
 */
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NvsLiveWindow extends View {

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
