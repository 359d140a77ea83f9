// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService): sending and the recent-contact list.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /**
     * Sends from the signed-in account; resend is true when the same message is sent again.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** The signed-in account's conversations, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();
}
