// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgServiceObserve): incoming messages and
// recent-contact changes of the signed-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Gets the conversations that changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
