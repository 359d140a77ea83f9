/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): the picture
 * size of a timeline.
 */
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}
