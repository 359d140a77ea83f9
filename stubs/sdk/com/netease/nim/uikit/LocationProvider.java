// Stands in for the NetEase IM UI kit's location provider: what NimUIKit.setLocationProvider takes. The tree
// sends no location messages, so nothing asks it for a place.
package com.netease.nim.uikit;

public interface LocationProvider {
}
