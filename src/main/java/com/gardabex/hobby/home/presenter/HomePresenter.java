/*
 * Groups the home screen's independent server calls: account balance, hobby categories, update
 * check, share task, message count, push token, device location and usage times. Each method makes
 * a fresh request builder. It then composes the request with mView.bindToLife() and
 * RxUtils.defaultSchedulers_single() and subscribes a DefaultRetrofitObserver. No state is shared
 * between methods apart from mContext and mView, and mView must be non-null when a method starts.
 * getCategoryHobby does not call the view; it stores the server's hobby categories through
 * DaoUtils.insertHobby.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.account.request.SelectHobbyBuilder;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.gift.request.RequestUserLeftCashBuilder;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.home.contract.HomeContract;
import com.gardabex.hobby.home.request.AddShareTaskBuilder;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.home.request.SettingsBuilder;
import com.gardabex.hobby.home.request.UploadLocationBuilder;
import com.gardabex.hobby.home.request.UploadPushDeviceTokenBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.information.request.RequestMainMsgBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements HomeContract.Prestenter {

    private Context mContext;
    private HomeContract.View mView;

    public HomePresenter(Context context, HomeContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void loadAccountLeftCash() {


        RequestUserLeftCashBuilder requestUserLeftCashBuilder = new RequestUserLeftCashBuilder();
        // The balance response goes to loadAccountLeftCashSuccess unchanged.
        requestUserLeftCashBuilder.requestUserLeftCash().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseAcountLeftCashBean>() {
                    @Override
                    public void onDataCallback(ResponseAcountLeftCashBean responseObj) {
                        if(mView!=null){
                            mView.loadAccountLeftCashSuccess(responseObj);
                        }
                    }

                    // Failures are ignored: no toast and no view callback.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });


    }


    @Override
    public void getCategoryHobby() {


        SelectHobbyBuilder selectHobbyBuilder = new SelectHobbyBuilder();

        // Fetches every hobby category from the server so the records can be saved locally.
        selectHobbyBuilder.getCategorys().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ServiceAllHobbyBean>>() {
                    @Override
                    public void onDataCallback(List<ServiceAllHobbyBean> responseObj) {

                        // A null or empty response writes nothing.
                        if (!CollectionUtils.isEmpty(responseObj)) {

                            List<Hobby> hobbies = new ArrayList<>();
                            for (ServiceAllHobbyBean bean : responseObj) {
                                // The Hobby constructor takes id, name, icon, leaf, parentId in
                                // that order, which differs from the bean's field order, so keep
                                // the arguments aligned if either side changes.
                                Hobby hobby = new Hobby(bean.id, bean.name, bean.icon, bean.leaf, bean.parentId);
                                hobbies.add(hobby);

                            }

                            // Any exception from the batch insert is caught and dropped. The
                            // caller is never told whether the hobbies were saved.
                            try {
                                DaoUtils.insertHobby(hobbies);
                            } catch (Exception e) {
                            }

                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

    }

    @Override
    public void checkUpdate(String channel, int version) {
        SettingsBuilder builder = new SettingsBuilder();
        // Channel and version go to the server unchanged. Only a successful response reaches
        // showUpdateInfo, and failures are silent.
        builder.checkUpdate(channel, version).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<VersionBean>() {
            @Override
            public void onDataCallback(VersionBean responseObj) {

                if (mView != null) {
                    mView.showUpdateInfo(responseObj);
                }

            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void addShareTask() {


    }


    @Override
    public void shareTask() {
        AddShareTaskBuilder builder = new AddShareTaskBuilder();
        // The share request is made here through addTaskShare. The addShareTask body is empty.
        builder.addTaskShare().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Integer>() {
                    @Override
                    public void onDataCallback(Integer responseObj) {

                        // The Integer in the response is not used. Unlike the other callbacks,
                        // this one calls mView with no null check.
                        mView.shareTaskSuccess();

                    }

                    @Override
                    public void onFailure(Throwable t) {

                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void getMsgNum() {
        RequestMainMsgBuilder builder = new RequestMainMsgBuilder();

        // Uses the same main-message request as FragmentOnePresenter. Here the response feeds
        // getMsgNumSuccess, and failures raise a toast.
        builder.reuqestMainMessageList().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseMainMsgBean>() {
                    @Override
                    public void onDataCallback(ResponseMainMsgBean responseObj) {
                        if (mView != null) {
                            mView.getMsgNumSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                });


    }

    @Override
    public void uploadPushDevice(String deviceToken) {

        UploadPushDeviceTokenBuilder uploadPushDeviceTokenBuilder = new UploadPushDeviceTokenBuilder();

        // The device token goes through the push-token builder's upLoadLocation method. Success
        // only calls uploadPushDeviceSuccess, and failures are ignored.
        uploadPushDeviceTokenBuilder.upLoadLocation(deviceToken).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if(mView!=null){
                            mView.uploadPushDeviceSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });



    }

    @Override
    public void uploadDeviceData(String city,
                                 int cityCode,
                                 String country,
                                 String countryCode,
                                 String lat,
                                 String lng,
                                 String location,
                                 String province,
                                 int provinceCode) {
        UploadLocationBuilder uploadLocationBuilder = new UploadLocationBuilder();

        // The nine location values are passed in the same order they are received, so the argument
        // order must match the builder's signature. Failures are ignored.
        uploadLocationBuilder.upLoadLocation(city,
                cityCode,
                country,
                countryCode,
                lat,
                lng,
                location,
                province,
                provinceCode)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if(mView!=null){
                            mView.uploadDeviceDataSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void uploadUserTime(String startTime, String appEndTime) {

        RequestSysConfigBuilder requestSysConfigBuilder = new RequestSysConfigBuilder();

        // Sends the start and end time strings unchanged. The response is typed as Object and
        // discarded; only its arrival triggers uploadUserTimeSuccess.
        requestSysConfigBuilder.usertime(startTime,appEndTime).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {

                        if(mView!=null){
                            mView.uploadUserTimeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                        // This is the only failure path in the upload methods that shows a toast.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }




}
