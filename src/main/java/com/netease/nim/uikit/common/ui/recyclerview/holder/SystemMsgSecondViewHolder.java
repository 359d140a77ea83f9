/*
 * Binds a recent-contact entry to a list row. convert calls inflate and then refresh, and refresh
 * stores the unread count before running the background, portrait, nickname, message and indicator
 * steps in that order. Subclasses must supply getContent. Several steps are empty here, and
 * loadPortrait and updateNickLabel are left open for override.
 */
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.adapter.RecentContactAdapter;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 系统消息二级菜单项
 */
public abstract class SystemMsgSecondViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {
	/**
	 * 数字提示 Label
	 */
	protected TextView tv_msg_number;
	/**
	 * 最近消息内容
	 */
	protected TextView tv_system_content;
	/**
	 * 标题
	 */
	protected TextView tv_system_title;
	/**
	 * 系统消息头像
	 */
	protected ImageView iv_system_message;

	/**
	 * Unread count recorded at this holder's previous refresh; starts at 0.
	 */
	private int lastUnreadCount = 0;

	public SystemMsgSecondViewHolder(BaseQuickAdapter adapter) {
		super(adapter);
	}

	@Override
	public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
		inflate(holder, data);
		refresh(holder, data, position);
	}

	public void inflate(BaseViewHolder holder, RecentContact recent) {
	}

	public void refresh(BaseViewHolder holder, RecentContact recent, int position) {
		if (lastUnreadCount > 0 && recent.getUnreadCount() == 0) {
		}

		lastUnreadCount = recent.getUnreadCount();

		updateBackground(holder, recent, position);

		loadPortrait(recent);

		// The title is looked up from the contact id and the session type.
		updateNickLabel(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));

		updateMsgLabel(holder, recent);

		updateNewIndicator(recent);
	}

	private void updateBackground(BaseViewHolder holder, RecentContact recent, int position) {
	}

	/**
	 * 加载头像
	 */
	protected void loadPortrait(RecentContact recent) {
	}

	private void updateNewIndicator(RecentContact recent) {
	}

	private void updateMsgLabel(BaseViewHolder holder, RecentContact recent) {
	}

	protected abstract String getContent(RecentContact recent);

	/**
	 * 显示昵称
	 */
	protected void updateNickLabel(String nick) {
	}

	/**
	 * 数字显示规则
	 */
	protected String unreadCountShowRule(int unread) {
		// Caps the shown number at 99: 150 gives "99" and 7 gives "7". Negative values pass
		// through unchanged.
		return String.valueOf(Math.min(unread, 99));
	}

	protected RecentContactsCallback getCallback() {
		// The owning adapter must be a RecentContactAdapter, or this cast throws
		// ClassCastException.
		return ((RecentContactAdapter) getAdapter()).getCallback();
	}
}
