/*
 * Defines a hook that takes a context and a string and reports success through its nested
 * callback.
 */
package com.netease.nim.uikit;

import android.content.Context;

public interface XiadanProvider {

	interface Callback {
		/**
		 * 成功后调用
		 */
		void onSuccess();

	}

	void xiadan(Context context, Callback callback, String str);

}
