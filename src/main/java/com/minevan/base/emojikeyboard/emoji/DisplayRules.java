/*
 * Static helpers for the emoji panel. getAllEmojis turns a fixed list of Unicode code points into
 * Emojicon strings in panel order. backspace deletes a selection, or the whole code point before
 * the cursor, so an emoji stored as a surrogate pair is removed as one unit.
 */
package com.minevan.base.emojikeyboard.emoji;

import android.text.Editable;
import android.widget.EditText;

import com.minevan.base.emojikeyboard.bean.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板的 emoji 集合和输入框的删除规则
 */
public final class DisplayRules {

    /**
     * 表情面板依次显示的 emoji（Unicode 码点）
     */
    private static final int[] EMOJI_CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F,
            0x1F612, 0x1F613, 0x1F614, 0x1F616, 0x1F61E, 0x1F620, 0x1F621, 0x1F622,
            0x1F623, 0x1F625, 0x1F628, 0x1F62D, 0x1F631, 0x1F633, 0x1F634, 0x1F637,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x270C, 0x1F339, 0x2764
    };

    /**
     * Only static helpers; no instances.
     */
    private DisplayRules() {
    }

    public static List<Emojicon> getAllEmojis() {
        // A new mutable list on every call, so the caller may append to it, as BaseChatKeyboard
        // does with its backspace cell.
        List<Emojicon> emojis = new ArrayList<>();
        for (int codePoint : EMOJI_CODE_POINTS) {
            // Character.toChars gives two chars for code points above 0xFFFF and one char for
            // those at or below it, e.g. 0x270C.
            emojis.add(new Emojicon(new String(Character.toChars(codePoint))));
        }
        return emojis;
    }

    /**
     * 删除输入框光标前的一个字符（emoji 按一个字符删）；有选中文字时删除选中部分
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection means no cursor, so deletion works from the end of the text.
        if (start < 0 || end < 0) {
            start = end = text.length();
        }
        if (start != end) {
            // The selection may run backwards, so min and max order the delete range.
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // Steps back one code point rather than one char. With a surrogate pair at 3 and 4 and
            // the cursor at 5, previous is 3, and both chars go. At position 0 nothing is deleted.
            int previous = Character.offsetByCodePoints(text, start, -1);
            text.delete(previous, start);
        }
    }
}
