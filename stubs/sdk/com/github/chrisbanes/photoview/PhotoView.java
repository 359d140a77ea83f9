/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2's package, not served here):
 * hands on to the served PhotoView 1.2.4, uk.co.senab.photoview.PhotoView.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    /**
     * Unlike the library, this stub has no AttributeSet constructor, so it cannot be inflated from
     * XML.
     */
    public PhotoView(Context context) {
        super(context);
    }
}
