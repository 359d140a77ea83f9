/*
 * Callback interface through which caption edits arrive one text property at a time as int or
 * boolean values, plus a notice of the selected view pager item.
 */
package com.gardabex.hobby.capture.constract;

public interface OnEditCaptionListener {

    void setFontface(int font);
    void setFontStyle(int style);

    void setFontSize(int fontSize);

    void setFontColor(int color);

    void setFontItalic(boolean italic);

    void setFontShadow(boolean shadow);

    void setFontAlpha(int alpha);

    void setFontStrokeWidth(int width);

    void setFontStrokeColor(int color);

    void setFontStrokeAlpha(int alpha);

    void setFontBlod(boolean bold);

    void OnPageSelected(int viewPagerItem);
}
