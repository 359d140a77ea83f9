/*
 * An InputFilter that removes either a fixed set of characters or, when that set is null,
 * emoji-like code points from inserted text. filter walks the inserted range by code point and
 * starts building a copy only at the first blocked one, so input with nothing to remove is
 * accepted unchanged. equals and hashCode compare the character table by content.
 */
package com.gardabex.hobby.utils.charfilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 输入字符过滤：去掉 chars 里的字符；chars 为 null 时去掉表情符号。
 * 两个过滤器的字符表相同即相等，BaseEditText 靠这个找到并移除它加上的过滤器。
 */
public class InputCharsFilter implements InputFilter {

    private final char[] chars;

    public InputCharsFilter(Context context, char[] chars, EditText editText) {
        // The array is cloned so later changes to the caller's array cannot alter this filter's
        // behaviour or its equality.
        this.chars = chars == null ? null : chars.clone();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            // The chars table only matches single-char code points, so a surrogate pair is never
            // removed by it; e.g. chars {'#'} on "a#b": kept starts as "a" at i=1, '#' is skipped,
            // 'b' is appended, giving "ab".
            boolean blocked = chars == null ? isEmoji(codePoint) : count == 1 && contains((char) codePoint);
            if (blocked) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        // null 表示原样接受
        return kept == null ? null : kept.toString();
    }

    private boolean contains(char c) {
        for (char ch : chars) {
            if (ch == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * 补充平面的字符（大多数表情）、杂项符号与装饰符号区、变体选择符
     */
    static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof InputCharsFilter && Arrays.equals(chars, ((InputCharsFilter) o).chars);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(chars);
    }
}
