/*
 * An InputFilter that caps the total text at maxLength chars, trimming inserted text to the room
 * left once the replaced range is gone.
 */
package com.gardabex.hobby.utils.charfilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 最大长度过滤：超出 maxLength 的部分不再输入
 */
public class InputLengthFilter implements InputFilter {

    private final int maxLength;

    public InputLengthFilter(Context context, int maxLength, EditText editText) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is maxLength minus the text that stays; e.g. maxLength 10, dest length 8 with
        // 2 chars replaced leaves 6 kept, so keep is 4 and inserting 6 chars returns the first 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        keep += start;
        // 不把一个表情的两个 char 拆开
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
