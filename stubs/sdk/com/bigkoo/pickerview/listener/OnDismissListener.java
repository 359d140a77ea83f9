/*
 * Stands in for com.bigkoo.pickerview.listener.OnDismissListener (Android-PickerView 3.x): called
 * with the picker when it closes, after a confirmed choice or a cancel.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
