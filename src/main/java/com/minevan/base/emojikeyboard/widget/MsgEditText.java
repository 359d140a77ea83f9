/*
 * EditText that keeps each @mention as a UserSpan over the exact inserted text, with the user
 * attached. addSpan inserts and marks that text. A TextWatcher reports a typed '@' to the remind
 * listener, and after every user edit deletes any span whose text no longer equals its stored
 * label. selfChanging is set around this class's own edits so they trigger neither check. Readers
 * sort the spans by start to return ids, users or the plain text.
 */
package com.minevan.base.emojikeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 评论输入框，支持 @好友：每个 @昵称 是一个整体，删掉其中任一字符时整段一起删除。
 * 输入 "@" 时通知 OnRemindListener 去选择好友。
 */
public class MsgEditText extends AppCompatEditText {

    /**
     * @ 到的用户，随评论发送（sendUserList）
     */
    public static class UserSimpleBo implements Serializable {
        public String userId;
        public String nickName;

        public UserSimpleBo() {
        }

        public UserSimpleBo(String userId, String nickName) {
            this.userId = userId;
            this.nickName = nickName;
        }
    }

    interface OnRemindListener {
        void onRemind();
    }

    /**
     * 标记一段 "@昵称 " 文字
     */
    private static class UserSpan extends ForegroundColorSpan {
        /**
         * The user reported by getUserId and getUserIdList while the span is still present.
         */
        final UserSimpleBo user;
        /**
         * The exact text covered when the span was added. Any difference means the user edited
         * inside the mention.
         */
        final String label;

        UserSpan(UserSimpleBo user, String label) {
            super(Color.parseColor("#5AAAFF"));
            this.user = user;
            this.label = label;
        }
    }

    private OnRemindListener onRemindListener;
    /**
     * 代码插入文字时不触发 @ 监听，也不检查 @ 段
     */
    private boolean selfChanging;

    public MsgEditText(Context context) {
        super(context);
        init();
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 limits this to a single inserted char, so pasting text that contains
                // '@' does not fire. s.charAt(start) is that new char.
                if (!selfChanging && count == 1 && s.charAt(start) == '@' && onRemindListener != null) {
                    onRemindListener.onRemind();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!selfChanging) {
                    // Runs after every user edit, so a mention broken by one keystroke disappears
                    // at once.
                    removeBrokenSpans(s);
                }
            }
        });
    }

    void setOnRemindListener(OnRemindListener listener) {
        this.onRemindListener = listener;
    }

    /**
     * 被改动过的 @ 段整段删除
     */
    private void removeBrokenSpans(Editable s) {
        // getSpans returns spans in no set order, but each is checked on its own.
        UserSpan[] spans = s.getSpans(0, s.length(), UserSpan.class);
        for (UserSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // A negative start means the span is no longer attached. A matching label means it is
            // intact. Example: label "@Tom "; deleting 'o' leaves "@Tm ", which no longer matches,
            // so those four chars are removed.
            if (start < 0 || s.subSequence(start, end).toString().equals(span.label)) {
                continue;
            }
            // The span is removed before deleting, and selfChanging keeps the delete from running
            // this check again.
            s.removeSpan(span);
            selfChanging = true;
            s.delete(start, end);
            selfChanging = false;
        }
    }

    /**
     * 在光标处插入 @昵称。prefix 为 null 表示用户已经输入了 "@"（在光标前），这时把它并入这一段
     */
    public void addSpan(String prefix, String nickName, String userId) {
        // An empty userId or a null nickname inserts nothing.
        if (TextUtils.isEmpty(userId) || nickName == null) {
            return;
        }
        Editable text = getText();
        // A negative selection means no cursor, so text is inserted at 0.
        int cursor = Math.max(getSelectionStart(), 0);
        int start = cursor;
        String insert;
        if (prefix == null) {
            // Example: text "hi @" with the cursor at 4 and nickName "Tom". start becomes 3 and
            // "Tom " is inserted, so the span covers "@Tom ".
            if (cursor > 0 && text.charAt(cursor - 1) == '@') {
                start = cursor - 1;
                insert = nickName + " ";
            } else {
                insert = "@" + nickName + " ";
            }
        } else {
            insert = prefix + nickName + " ";
        }
        // Set around the insert so it neither fires the remind callback nor runs the span check.
        selfChanging = true;
        text.insert(cursor, insert);
        selfChanging = false;
        int end = cursor + insert.length();
        String label = text.subSequence(start, end).toString();
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span, so typing right
        // after a mention leaves its label intact.
        text.setSpan(new UserSpan(new UserSimpleBo(userId, nickName), label), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cursor moves past the trailing space so typing continues after the mention.
        setSelection(end);
    }

    private UserSpan[] orderedSpans() {
        final Editable text = getText();
        UserSpan[] spans = text.getSpans(0, text.length(), UserSpan.class);
        Arrays.sort(spans, new Comparator<UserSpan>() {
            @Override
            public int compare(UserSpan a, UserSpan b) {
                // Orders by current start, so results follow the text from left to right.
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return spans;
    }

    /**
     * 输入框里 @ 到的用户 id，按出现顺序用逗号连接；没有时为 ""
     */
    public String getUserId() {
        StringBuilder ids = new StringBuilder();
        for (UserSpan span : orderedSpans()) {
            // A comma goes only between ids, e.g. "12,34"; no mentions gives "".
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(span.user.userId);
        }
        return ids.toString();
    }

    /**
     * 输入框里 @ 到的用户，按出现顺序
     */
    public List<UserSimpleBo> getUserIdList() {
        List<UserSimpleBo> users = new ArrayList<>();
        for (UserSpan span : orderedSpans()) {
            // The same UserSimpleBo objects held by the spans, not copies.
            users.add(span.user);
        }
        return users;
    }

    /**
     * 发送的文字，@ 段保持 "@昵称 " 的写法
     */
    public String getSendUserString() {
        // The spans are dropped; mentions stay as the "@nickname " text typed in the box.
        return getText().toString();
    }
}
