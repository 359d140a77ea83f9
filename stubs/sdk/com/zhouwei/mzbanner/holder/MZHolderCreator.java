/*
 * Stands in for com.zhouwei.mzbanner.holder.MZHolderCreator (MZBannerView library): makes a new
 * holder for each banner page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
