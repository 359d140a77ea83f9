/*
 * Retrofit interface listing the account, price-list, order, exchange and cash-out endpoints that
 * RequestUserLeftCashBuilder calls. Every method is a POST that returns a Single of BaseBean
 * around its response type. The paths are relative, so Retrofit resolves them against the base URL
 * configured on the client that creates the service. Methods that take a JsonObject send it as the
 * JSON request body through @Body, and the rest send an empty POST. The JSON bodies and their key
 * names are assembled by RequestUserLeftCashBuilder.
 */
package com.gardabex.hobby.gift.request;

import com.google.gson.JsonObject;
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
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * An implementation is obtained through ServiceFactory.createService in
 * RequestUserLeftCashBuilder's constructor, and one instance is then shared across builders.
 */
public interface RequestUserLeftCashService {

    /**
     * As an interface field this is implicitly public, static and final, and it is evaluated once,
     * when the interface is initialized, by calling RequestConstants.getApiUrl().
     */
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 从服务器上获取用户账户余额
     */
    @POST("account/queryUserAccount")
    Single<BaseBean<ResponseAcountLeftCashBean>> requestUserLeftCash();

    /**
     * 从服务器上获取钻石价目表
     */
    @POST("sys/queryDiamonds")
    Single<BaseBean<List<BalanceBean>>> requestDiamondList();

    /**
     * 从服务器上获取星币价目表
     */
    @POST("sys/queryCoins")
    Single<BaseBean<List<StarCoinBean>>> requestCoinList();

    /**
     * 从服务器上获取生成充值钻石的订单
     */
    @POST("order/generateDiamondOrder")
    Single<BaseBean<PayOrderBean>> requestDiamondOrder(@Body JsonObject param);

    /**
     * 用钻石购买星币
     */
    @POST("account/buyCoin")
    Single<BaseBean<ResponseBuyCoinBean>> buyStarCoin(@Body JsonObject param);

    //---------------------------------------请求我的提现接口 start-------------------------------------->

    /**
     * 从服务器上获取提现接口
     */
    @POST("account/submitCash")
    Single<BaseBean<SendGiftBean>> glamourCashOut(@Body JsonObject param);

    /**
     * 用星值兑换星币
     */
    @POST("account/starExchangeCoin")
    Single<BaseBean<ResponseBuyCoinBean>> buyStarCoinFromValue(@Body JsonObject param);

    /**
     * 用星值兑换VIP
     */
    @POST("account/starExchangeVip")
    Single<BaseBean<ResponseBuyCoinBean>> buyVipFromValue(@Body JsonObject param);

    /**
     * 从服务器上设置聊天金额
     */
    @POST("account/settingPriorityFee")
    Single<BaseBean<SendGiftBean>> setChatPayMethod(@Body JsonObject param);


    /**
     * 从服务器上获取钻石支付订单的支付结果
     */
    @POST("order/callback/notifyDiamondOrder")
    Single<BaseBean<String>> notifyOrder();

    /**
     * 请求我收到的礼物
     */
    @POST("account/queryMyReceiveGifts")
    Single<BaseBean<ResponseGlamourBean>> getGlamour();

    /**
     * 请求星值页面
     */
    @POST("account/queryMyStar")
    Single<BaseBean<ResponseStarValueBean>> getStarValuePage();

    /**
     * 提现明细
     */
    @POST("user/cashRecord/getCashDetail")
    Single<BaseBean<GlamourDetailBean>> getGlamourDetail();

    /**
     * 提现明细
     */
    @POST("user/cashRecord/listCashRecord")
    Single<BaseBean<ArrayList<GlamourDetailItemBean>>> getGlamourDetailItem(@Body JsonObject param);
}
