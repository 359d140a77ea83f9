// Stands in for the NetEase IM UI kit's RecentContactsCallback: what a recent-contact list tells its host.
// The tree only passes it around, calling none of its methods.
package com.netease.nim.uikit.recent;

public interface RecentContactsCallback {
}
