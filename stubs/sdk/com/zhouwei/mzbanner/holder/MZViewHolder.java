/*
 * Stands in for com.zhouwei.mzbanner.holder.MZViewHolder (MZBannerView library), written from the
 * app's holders: makes one banner page's view and binds that page's data to it.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
