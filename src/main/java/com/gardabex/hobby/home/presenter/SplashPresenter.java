/*
 * Runs start-up requests: system and ad configuration, location and push token upload, the emoji
 * list, the city list, the account balance and a visit-time report. Each method gets its request
 * from a builder (three kept as fields, the rest created per call), applies the view's bindToLife
 * transformer and the RxUtils single scheduler transformer, and subscribes a
 * DefaultRetrofitObserver. On success that observer passes the result to a matching view callback.
 * Only the emoji query writes state outside the view, storing the list as JSON through
 * EmojiPrefUtil. Nothing in this class makes one request wait for another.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.netease.nim.uikit.session.emoji.EmojiPrefUtil;
import com.netease.nim.uikit.session.emoji.EmotionsBean;
import com.orhanobut.logger.Logger;
import com.minevan.base.builder.HobbyGsonBuilder;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.event.request.EventFilterCityBuilder;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.contract.SplashContract;
import com.gardabex.hobby.home.request.QueryEmotionsBuilder;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.home.request.UploadLocationBuilder;
import com.gardabex.hobby.home.request.UploadPushDeviceTokenBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.List;

public class SplashPresenter implements SplashContract.Presenter {

    /**
     * Serves three methods: the system config, the ad config and the user time upload.
     */
    private RequestSysConfigBuilder mRequestSysConfigBuilder;
    private UploadLocationBuilder mLocationBuilder;
    private UploadPushDeviceTokenBuilder mPushBuilder;
    private SplashContract.View mView;
    /**
     * Read only by queryEmotions, where it is handed to EmojiPrefUtil to store the emoji JSON.
     */
    private Context context;

    public SplashPresenter(Context context, SplashContract.View view) {
        this.mView = view;
        this.context = context;
        mRequestSysConfigBuilder = new RequestSysConfigBuilder();
        mLocationBuilder = new UploadLocationBuilder();
        mPushBuilder = new UploadPushDeviceTokenBuilder();
    }

    @Override
    public void loadLocalData() {
        // On success the config goes to updateView. On failure the throwable's message is toasted
        // and updateViewFail is called, so the view hears back on either outcome.
        mRequestSysConfigBuilder.getSysConfig().compose(mView.bindToLife()).compose(RxUtils.<SystemConfigBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<SystemConfigBean>() {
            @Override
            public void onDataCallback(SystemConfigBean systemConfigBean) {
                if (null != mView) {
                    mView.updateView(systemConfigBean);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                MainThreadPostUtils.toast(t.getMessage());
                if (null != mView) {
                    mView.updateViewFail();
                }
            }
        });
    }

    @Override
    public void uploadDeviceData(String address, int adcode, String countryName, String countryCode, String latitude, String longitude, String adName, String city, int cityCode) {
        // All nine location fields are forwarded in the same order to upLoadLocation, with adcode
        // and cityCode kept as ints. Failure is ignored, and the view is called only on success.
        mLocationBuilder.upLoadLocation(address, adcode, countryName, countryCode, latitude, longitude, adName, city, cityCode).compose(mView.bindToLife()).compose(RxUtils.<NuLLBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<NuLLBean>() {
            @Override
            public void onDataCallback(NuLLBean responseObj) {
                if (null != mView) {
                    mView.uploadDeviceData();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void uploadPushDevice(String deviceId) {
        // The push token goes through the push builder's method named upLoadLocation, which takes
        // only the device id. As with the location upload, failures are dropped.
        mPushBuilder.upLoadLocation(deviceId).compose(mView.bindToLife()).compose(RxUtils.<NuLLBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<NuLLBean>() {
            @Override
            public void onDataCallback(NuLLBean nuLLBean) {
                if (null != mView) {
                    mView.uploadPushDevice();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void queryEmotions() {
        new QueryEmotionsBuilder().queryEmotions().compose(mView.bindToLife()).compose(RxUtils.<List<EmotionsBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<EmotionsBean>>() {
            @Override
            public void onDataCallback(List<EmotionsBean> responseObj) {
                // Only a non-null list is serialized and stored. An empty list is still stored, as
                // the JSON text [], and the view is told of success below even when the list is
                // null.
                if (responseObj != null) {
                    String Emotions = HobbyGsonBuilder.getGson().toJson(responseObj);
                    // The same JSON is written to the debug log before it is stored with the
                    // constructor's context.
                    Logger.d("EmotionsJsons == >" + Emotions);
                    EmojiPrefUtil.setEmojiJson(context, Emotions);
                }

                if (null != mView) {
                    mView.queryEmotionsSuccess(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void loadCityData() {
        // A new EventFilterCityBuilder is created on each call rather than kept as a field.
        new EventFilterCityBuilder().getFilterCityList().compose(mView.bindToLife()).compose(RxUtils.<List<ResponseFilterCityBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<ResponseFilterCityBean>>() {
            @Override
            public void onDataCallback(List<ResponseFilterCityBean> responseObj) {
                // Logs the list at error level through string concatenation, which uses the list's
                // toString, then passes the list on unchanged.
                Logger.e("sampleuser" + responseObj);
                if (null != mView) {
                    mView.loadCityDataSuccess(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void loadAccountLeftCash() {
        // The balance bean goes to the view as received. Failure is ignored.
        new RequestUserLeftCashBuilder().requestUserLeftCash().compose(mView.bindToLife()).compose(RxUtils.<ResponseAcountLeftCashBean>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {
            @Override
            public void onDataCallback(ResponseAcountLeftCashBean responseObj) {
                if (null != mView) {
                    mView.loadAccountLeftCashSuccess(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void uploadUserTime(String enterTime, String exitTime) {
        // Calls defaultSchedulers_single without a type argument and subscribes an Object
        // observer, so the reply body is neither typed nor read. Success calls
        // uploadUserTimeSuccess, and failure toasts the throwable's message.
        mRequestSysConfigBuilder.usertime(enterTime, exitTime)
                .compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<Object>() {
            @Override
            public void onDataCallback(Object object) {
                if (null != mView) {
                    mView.uploadUserTimeSuccess();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void loadAdConfig() {
        // Same shape as loadLocalData: the ad list goes to loadAdConfigSuccess, while failure
        // toasts the message and calls loadAdConfigFail.
        mRequestSysConfigBuilder.getSystemAdConfig().compose(mView.bindToLife()).compose(RxUtils.<List<SplashAdBean>>defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<SplashAdBean>>() {
            @Override
            public void onDataCallback(List<SplashAdBean> responseObj) {
                if (null != mView) {
                    mView.loadAdConfigSuccess(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                MainThreadPostUtils.toast(t.getMessage());
                if (null != mView) {
                    mView.loadAdConfigFail();
                }
            }
        });
    }
}
