/*
 * Stand-in for the Meishe video engine (com.meicam.sdk, not served by any registry here): an effect
 * on the camera picture (built-in by name), with float parameters. The stand-in has no camera, so
 * it keeps the values and draws nothing.
 */
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

public class NvsCaptureVideoFx {
    final String name;
    final Map<String, Double> values = new HashMap<>();

    NvsCaptureVideoFx(String name) {
        this.name = name;
    }

    public void setFloatVal(String paramName, double val) {
        values.put(paramName, val);
    }
}
