/*
 * Keeps one emoji JSON string under the key emojiJson in a private preference file; the setter and
 * getter both reach that file through getSharePreference.
 */
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写emoji数据的preference文件
 * 
 * 
 */
public class EmojiPrefUtil {
	private final static String EMOJI_PREFERNCE = "EMOJI_PREFERNCE";

	public static SharedPreferences getSharePreference(Context context) {
		SharedPreferences emojiShare = context.getSharedPreferences(
				EMOJI_PREFERNCE, Context.MODE_PRIVATE);
		return emojiShare;
	}
	public static void setEmojiJson(Context context, String emojiJson)
	{SharedPreferences emojiShare = getSharePreference(context);
	SharedPreferences.Editor editor = emojiShare.edit();
	editor.putString("emojiJson", emojiJson);
	// commit writes synchronously, so the caller waits until the file is saved.
	editor.commit(); // 提交修改
	
	}
	
	public static String getEmojiJson(Context context)
	{
		SharedPreferences emojiShare = getSharePreference(context);
		// Returns an empty string, not null, when nothing has been saved yet.
		String emojiJson = emojiShare.getString("emojiJson", "");
		return emojiJson;
		
		
	}

}
