/*
 * Builds the account, price-list, purchase, exchange and cash-out requests for
 * RequestUserLeftCashService and returns each one as a Single for the caller to subscribe to. The
 * service is created through ServiceFactory on the first construction and stored statically, so
 * every instance shares it. Methods without arguments forward straight to the service. The methods
 * with parameters pack their int arguments into a Gson JsonObject, which Retrofit sends as the
 * POST body. The key names written here are the ones the server receives.
 */
package com.gardabex.hobby.gift.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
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
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class RequestUserLeftCashBuilder {

    /**
     * Shared by all instances and null until the first constructor call.
     */
    private static RequestUserLeftCashService mRequestGiftService;

    public RequestUserLeftCashBuilder() {
        if (mRequestGiftService == null) {
            mRequestGiftService = ServiceFactory.getInstance().createService(RequestUserLeftCashService.class);
        }
    }

    public Single<BaseBean<ResponseAcountLeftCashBean>> requestUserLeftCash() {
        return mRequestGiftService.requestUserLeftCash();
    }

    public Single<BaseBean<List<BalanceBean>>> requestDiamondList() {
        return mRequestGiftService.requestDiamondList();
    }

    public Single<BaseBean<List<StarCoinBean>>> requestCoinList() {
        return mRequestGiftService.requestCoinList();
    }

    /**
     * Example: requestPayOrder(60, 1, 600) sends {"diamond":60,"payType":1,"price":600}; the body
     * key is payType even though the parameter is named paytype.
     */
    public Single<BaseBean<PayOrderBean>> requestPayOrder(int diamond, int paytype, int price) {
        JsonObject param = new JsonObject();
        try {
            param.addProperty("diamond", diamond);
            param.addProperty("payType", paytype);
            param.addProperty("price", price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.requestDiamondOrder(param);
    }

    /**
     * For example, buyStarCoin(100, 10) posts {"coin":100,"diamond":10} to account/buyCoin.
     */
    public Single<BaseBean<ResponseBuyCoinBean>> buyStarCoin(int coin, int diamond) {
        JsonObject param = new JsonObject();
        try {
            param.addProperty("coin", coin);
            param.addProperty("diamond", diamond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.buyStarCoin(param);
    }

    //---------------------------------------请求我的提现接口 start-------------------------------------->

    public Single<BaseBean<SendGiftBean>> glamourCashOut(int glamour) {
        // The single glamour amount becomes the whole body of the account/submitCash request.
        JsonObject param = new JsonObject();
        try {
            param.addProperty("glamour", glamour);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.glamourCashOut(param);
    }

    /**
     * Same body shape as buyStarCoin, with star in place of diamond, sent to
     * account/starExchangeCoin.
     */
    public Single<BaseBean<ResponseBuyCoinBean>> buyStarCoinFromValue(int coin, int star) {
        JsonObject param = new JsonObject();
        try {
            param.addProperty("coin", coin);
            param.addProperty("star", star);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.buyStarCoinFromValue(param);
    }

    /**
     * Posts duration and star to account/starExchangeVip; the reply is read as
     * ResponseBuyCoinBean, like the coin exchanges.
     */
    public Single<BaseBean<ResponseBuyCoinBean>> buyVipFromValue(int duration, int star) {
        JsonObject param = new JsonObject();
        try {
            param.addProperty("duration", duration);
            param.addProperty("star", star);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.buyVipFromValue(param);
    }

    /**
     * Sends only priorityFee, to account/settingPriorityFee.
     */
    public Single<BaseBean<SendGiftBean>> setChatPayMethod(int priorityFee) {
        JsonObject param = new JsonObject();
        try {
            param.addProperty("priorityFee", priorityFee);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.setChatPayMethod(param);
    }

    /**
     * Takes no arguments and sends no body; the reply arrives as a plain String inside BaseBean.
     */
    public Single<BaseBean<String>> notifyOrder() {
        return mRequestGiftService.notifyOrder();
    }

    public Single<BaseBean<ResponseGlamourBean>> getGlamour() {
        return mRequestGiftService.getGlamour();
    }

    public Single<BaseBean<ResponseStarValueBean>> getStarValuePage() {
        return mRequestGiftService.getStarValuePage();
    }

    /**
     * 获取提现明细
     */
    public Single<BaseBean<GlamourDetailBean>> getGlamourDetail() {
        return mRequestGiftService.getGlamourDetail();
    }


    /**
     * 获取提现明细
     */
    public Single<BaseBean<ArrayList<GlamourDetailItemBean>>> getGlamourDetailItem(int page, int size) {
        // Pagination values go into the body; for example, page 2 with size 20 posts
        // {"page":2,"size":20} to user/cashRecord/listCashRecord.
        JsonObject param = new JsonObject();
        try {
            param.addProperty("page", page);
            param.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestGiftService.getGlamourDetailItem(param);
    }

}
