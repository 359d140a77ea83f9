// Stands in for the NetEase IM UI kit's BaseAction: one button of the chat's input panel. The kit's
// MessageFragment shows it with its icon and title and tells it which chat it is in.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient Activity activity;
    private String account;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /** Called by the chat that shows this action. */
    public void setContainer(Activity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAccount() {
        return account;
    }
}
