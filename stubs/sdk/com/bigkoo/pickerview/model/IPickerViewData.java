/*
 * Stands in for com.bigkoo.pickerview.model.IPickerViewData (Android-PickerView 3.x): an option
 * that gives the picker its own text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
