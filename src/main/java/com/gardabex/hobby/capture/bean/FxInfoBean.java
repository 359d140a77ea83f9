/*
 * Serializable holder for an int config type and its FxInfoDescription list.
 */
package com.gardabex.hobby.capture.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FxInfoBean implements Serializable {
    public int videoConfigType;
    public ArrayList<FxInfoDescription> mediaConfig;
}
