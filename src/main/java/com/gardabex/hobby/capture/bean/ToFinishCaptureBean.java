/*
 * Serializable type with no fields or methods; an instance carries only its type.
 */
package com.gardabex.hobby.capture.bean;

import java.io.Serializable;

public class ToFinishCaptureBean implements Serializable {
}
