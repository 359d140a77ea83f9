/*
 * Declares the View callbacks and Prestenter requests for an account balance area. Each of the
 * fifteen View methods takes one result bean or nothing. Every Prestenter method returns void and
 * takes only int arguments or none.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.bean.BalanceBean;
import com.gardabex.hobby.home.bean.GlamourDetailBean;
import com.gardabex.hobby.home.bean.GlamourDetailItemBean;
import com.gardabex.hobby.home.bean.PayOrderBean;
import com.gardabex.hobby.home.bean.ResponseBuyCoinBean;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponseStarValueBean;
import com.gardabex.hobby.home.bean.StarCoinBean;

import java.util.ArrayList;
import java.util.List;

public interface CashAccountMainContract {

    interface View extends IBaseView {
        /**
         * getLeftDiamondAndCoinSuccess also takes ResponseAcountLeftCashBean, so the two callbacks
         * share one bean type and one rendering path could serve both.
         */
        void getUserAccountMainInfoSuccess(ResponseAcountLeftCashBean result);

        void getGlamourAndGiftListSuccess(ResponseGlamourBean result);

        void getLeftDiamondAndCoinSuccess(ResponseAcountLeftCashBean result);

        void getStarValuePageSuccess(ResponseStarValueBean result);

        void getDiamondListSuccess(List<BalanceBean> result);

        void getGlamourDetailResponse(GlamourDetailBean result);

        void notifyOrderSuccess();

        void getPayOrderSuccess(PayOrderBean result);

        /**
         * Unlike the other list callbacks, this one requires a concrete ArrayList, so a List from
         * another source must be copied into an ArrayList before it can be passed.
         */
        void getGlamourDetailItemResponse(ArrayList<GlamourDetailItemBean> result);

        void getStarCoinSuccess(List<StarCoinBean> result);

        void buyStarCoinSuccess(ResponseBuyCoinBean result);

        void buyStarCoinFromValueSuccess(ResponseBuyCoinBean result);

        void setChatPayMethodSuccess(SendGiftBean result);

        void glamourCashOutSuccess(SendGiftBean result);

        void buyVipFromValueSuccess(ResponseBuyCoinBean result);
    }

    interface Prestenter extends IBasePresenter {

        void getUserAccountMainInfo();

        void getGlamourAndGiftList();

        void getStarValuePage();

        void getDiamondList();

        void getLeftDiamondAndCoin();

        void getGlamourDetail();

        void notifyOrder();

        /**
         * All three arguments are plain ints, so the compiler cannot catch productId, productType
         * and orderType given in the wrong order.
         */
        void getPayOrder(int productId, int productType, int orderType);

        /**
         * 获取明细项目list
         *
         * @param queryType 获取类型
         */
        void getGlamourDetailItem(int queryType, int payType);

        void getStarCoin();

        /**
         * buyStarCoin, buyStarCoinFromValue and buyVipFromValue share the same (int
         * chargePackageId, int amount) shape, so only the method chosen distinguishes the three
         * purchases.
         */
        void buyStarCoin(int chargePackageId, int amount);

        void buyStarCoinFromValue(int chargePackageId, int amount);

        void setChatPayMethod(int chatPayType);

        void glamourCashOut(int exchangeNum);

        void buyVipFromValue(int chargePackageId, int amount);

    }
}
