/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): a ratio
 * such as a frame rate or a pixel aspect ratio.
 */
package com.meicam.sdk;

public class NvsRational {
    public int num;
    public int den;

    public NvsRational(int num, int den) {
        this.num = num;
        this.den = den;
    }
}
