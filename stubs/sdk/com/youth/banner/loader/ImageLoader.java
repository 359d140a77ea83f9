/*
 * Stands in for com.youth.banner.loader.ImageLoader (youth Banner library), written from the app's
 * loader: puts one banner image (a resource id, url or file, as given to setImages) into its view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
