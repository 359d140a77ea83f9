// Stands in for the NetEase IM UI kit's SessionCustomization: what a chat adds to the kit's screen (title-bar
// buttons, input-panel actions, stickers) and how it handles results of screens it opened.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    /** 标题栏右侧按钮 */
    public ArrayList<OptionsButton> buttons;

    /** 输入面板的更多操作 */
    public ArrayList<BaseAction> actions;

    public boolean withSticker;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static abstract class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String account);
    }
}
