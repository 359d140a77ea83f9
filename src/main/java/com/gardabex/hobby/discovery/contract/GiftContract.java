/*
 * Declares the gift-sending view and presenter pair. The presenter fetches the system gift list
 * and the user's remaining balance and sends a gift, and the view has one success callback for
 * each of these three requests.
 */
package com.gardabex.hobby.discovery.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;

import java.util.List;

public interface GiftContract {
    interface View extends IBaseView {

        void getGiftListSuccess(List<ResponseSysGiftBean> data);

        void requestUserLeftCashSuccess(ResponseAcountLeftCashBean data);

        void sendGiftSuccess();
    }

    interface Prestenter extends IBasePresenter {
        void getGiftList();

        void getLeftAccount();

        void sendGift(int receiverId, int targetId, int targetType ,String title);
    }
}
