/*
 * Serializable value holding a file path and its width and high values, all set through the
 * constructor.
 */
package com.gardabex.hobby.capture.bean;

import java.io.Serializable;

public class UploadNvsVideoBean implements Serializable {

    public UploadNvsVideoBean(String filePath, int width, int high) {
        this.filePath = filePath;
        this.width = width;
        this.high = high;
    }

    public String filePath;
    public int width;
    public int high;
}
