/*
 * Pairs a view that is told when a chat-background setting request succeeds with a presenter that
 * sends that request for a memberBubble value.
 */
package com.gardabex.hobby.information.presenter;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface ChatBgSetContract {

    interface View extends IBaseView {
        void loadLocalChatBgListSuccess();
    }


    interface Presenter extends IBasePresenter {
        void loadLocalChatBgList(int memberBubble);
    }


}
