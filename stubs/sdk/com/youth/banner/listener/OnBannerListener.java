/*
 * Stands in for com.youth.banner.listener.OnBannerListener (youth Banner library): a tap on the
 * banner page at this position.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
