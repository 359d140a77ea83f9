// Stands in for a helper of NetEase's NRTC engine (com.netease.nrtc.base.b_2): a precondition that throws with
// the message when it does not hold.
package com.netease.nrtc.base;

public final class b_2 {
    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
