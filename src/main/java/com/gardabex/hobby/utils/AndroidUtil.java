/*
 * Reads version info from GlobalConfig and builds a SpannableString over comment text: colour
 * spans on every occurrence of the two names, then clickable spans on each "@nickname" of the
 * mentioned users.
 */
package com.gardabex.hobby.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.gardabex.hobby.widget.MyClickSpan;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.emojikeyboard.widget.MsgEditText;

import java.util.List;

/**
 * 应用版本信息与评论文字的着色
 */
public class AndroidUtil {

    public static int getAppVersionCode() {
        return GlobalConfig.getVersionCode();
    }

    public static String getAppVersionName() {
        return GlobalConfig.getVersionName();
    }

    /**
     * 给评论文字着色：nickName 与 targetNickName 出现的地方用 nameColor；
     * users 里每个被 @ 的用户（"@昵称"）用 mentionColor 做成可点的 MyClickSpan，点击时把其 userId 交给 listener。
     * users、两个昵称、listener 都可以为 null。
     */
    public static SpannableString matcherSearchTitle(int nameColor, int mentionColor, String text,
                                                     List<MsgEditText.UserSimpleBo> users,
                                                     String nickName, String targetNickName,
                                                     MyClickSpan.MyClickSpanLisener listener) {
        if (text == null) {
            // A null text becomes empty, so indexOf and SpannableString never see null.
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        // Names are coloured before mentions, so where the two overlap both spans apply to the
        // same characters.
        colorAll(spannable, text, nickName, nameColor);
        colorAll(spannable, text, targetNickName, nameColor);
        if (users != null) {
            for (MsgEditText.UserSimpleBo user : users) {
                if (user == null || TextUtils.isEmpty(user.nickName)) {
                    continue;
                }
                String mention = "@" + user.nickName;
                int start = text.indexOf(mention);
                // The search resumes at the end of each match, so every non-overlapping
                // "@nickname" gets a span; in "@Tom hi @Tom" both 0-4 and 8-12 are marked.
                while (start >= 0) {
                    int end = start + mention.length();
                    spannable.setSpan(new MyClickSpan(mentionColor, false, user.userId, listener),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = text.indexOf(mention, end);
                }
            }
        }
        return spannable;
    }

    private static void colorAll(SpannableString spannable, String text, String word, int color) {
        // An empty word must be skipped: indexOf("", end) returns end instead of -1, so the loop
        // would never finish.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // Matches are plain substrings, so a name inside a longer word is coloured too.
        int start = text.indexOf(word);
        while (start >= 0) {
            int end = start + word.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(word, end);
        }
    }
}
