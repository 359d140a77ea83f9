// Stands in for a helper of NetEase's NRTC engine (com.netease.nrtc.base.a_2): whether an int array holds a value.
package com.netease.nrtc.base;

public final class a_2 {
    public static boolean a(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
