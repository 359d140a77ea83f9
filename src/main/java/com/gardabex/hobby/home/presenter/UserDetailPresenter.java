/*
 * Connects the user-detail view to its network requests. Each public method builds a request
 * through a UserDetailBuilder (gifts go through a fresh SendUserGiftBuilder), binds it to the view
 * with bindToLife(), applies the RxUtils single schedulers and subscribes a
 * DefaultRetrofitObserver. Successful results go back to the view through UserDetailContract.View
 * callbacks, except a photo upload, which posts a RefreshUserInfoBean on the default EventBus
 * instead. Most failure handlers dismiss the shared progress dialog and toast the throwable's
 * message. The presenter keeps no result state: mView and mBuilder are set once in the constructor
 * and shared by every request.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.event.request.SendUserGiftBuilder;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.RefreshUserInfoBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.request.UserDetailBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserDetailPresenter implements UserDetailContract.Prestenter {
    private Context mContext;
    /**
     * Receives all results. bindToLife() is called on it when each request starts, so it must be
     * non-null when any request method is called, even though most callbacks check it for null
     * again before use.
     */
    private UserDetailContract.View mView;
    /**
     * One builder is created per presenter and reused by every request method except sendUserGift.
     */
    private UserDetailBuilder mBuilder;

    public UserDetailPresenter(Context mContext, UserDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mBuilder = new UserDetailBuilder();
    }

    @Override
    public void getUserInfoDetail() {
        // Transformers apply in the order they are composed: first the view's bindToLife(), then
        // RxUtils.defaultSchedulers_single(). Subscribing is what starts the call.
        mBuilder.getUserInfoDetail().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {

            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                // Checks for a null view before handing it the fetched profile.
                if (mView != null) {
                    mView.showUserInfoDetail(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failure pattern repeated across this presenter: close any progress dialog the
                // caller opened, then toast the throwable's message.
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void queryUserIDCardInfo() {
        // Same flow as getUserInfoDetail. The ID-card query result is rendered through the same
        // showUserInfoDetail callback, so the view cannot tell the two responses apart.
        mBuilder.queryUserIDCardInfo().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {

            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                if (mView != null) {
                    mView.showUserInfoDetail(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void uploadUserInfoPhoto(String photoUrl) {
        mBuilder.uploadUserInfoPhoto(photoUrl).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {

            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                // The returned UserBasicInfo is not read. The dialog is closed, and a
                // RefreshUserInfoBean is posted to the default EventBus so that any subscriber
                // registered for that event can react.
                ProgressDialogUtil.dismissProgressDialog();
                EventBus.getDefault().post(new RefreshUserInfoBean());
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void submitIDCardIdentification(String info1, String info2) {
        // info1 and info2 are forwarded in this order, so the builder's parameter order must
        // match. The response replaces the view's detail through showUserInfoDetail.
        mBuilder.submitIDCardIdentification(info1,info2).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {

            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                if (mView != null) {
                    mView.showUserInfoDetail(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void queryUserContributeValue(String detailUserId, Integer page, Integer size) {
        // page and size are boxed Integers passed through unchanged, so a null from the caller
        // reaches the builder as null.
        mBuilder.queryUserContributeValue(detailUserId, page, size).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<ContributerBean>>() {
            @Override
            public void onDataCallback(List<ContributerBean> responseObj) {
                // The dialog is dismissed before the list is handed to the view, so the view
                // receives the contributors with the dialog already closed.
                ProgressDialogUtil.dismissProgressDialog();
                if (mView != null) {
                    mView.showContributerDetail(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }


        });
    }

    @Override
    public void submitVideoIdentification(String city, Double latitude, Double longitude, String moodCover, String videoUrl) {
        // The location, cover and video URL are forwarded unchanged. latitude and longitude are
        // boxed Doubles, so they can be null.
        mBuilder.submitVideoIdentification(city, latitude, longitude, moodCover, videoUrl).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                ProgressDialogUtil.dismissProgressDialog();
                if (mView != null) {
                    mView.showUserInfoDetail(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }


        });
    }

    @Override
    public void submitCarIdentification(Integer carId, String info1, String info2, String info3, String info4) {
        // carId and the four info strings are forwarded positionally. Because four of them share
        // the String type, reordering them would still compile.
        mBuilder.submitCarIdentification(carId, info1, info2, info3, info4).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                ProgressDialogUtil.dismissProgressDialog();
                if (mView != null) {
                    mView.showUserInfoDetail(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }

            // Only this observer also overrides onError. super.onError(e) runs first, so the base
            // observer's handling is kept, and then the dialog is dismissed and e's message is
            // toasted.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(e.getMessage());
            }
        });
    }

    @Override
    public void editUserChannels(String categoryIds) {
        mBuilder.editUserChannels(categoryIds).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void editUserInfo(String address, String address2, String birthday, String constellation, Integer height, Integer weight, String industry, String intro, String loveStatus, String mateOpinion, String nickName, String occupation, String salary) {
        // Thirteen profile fields are forwarded positionally. Most are Strings, so a swapped
        // argument would compile silently; this order must match the builder's signature exactly.
        mBuilder.editUserInfo(address, address2, birthday, constellation, height, weight, industry, intro, loveStatus, mateOpinion, nickName, occupation, salary).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
            @Override
            public void onDataCallback(UserBasicInfo responseObj) {
                // On success the view is told to refreshView(); the returned UserBasicInfo is not
                // passed to it.
                if (mView != null) {
                    mView.refreshView();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void getBrandInfo() {
        // The brand request yields a List<CarBean>, which is rendered through showCarList.
        mBuilder.getBrandInfo().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<List<CarBean>>() {
            @Override
            public void onDataCallback(List<CarBean> responseObj) {
                if (mView != null) {
                    mView.showCarList(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void getAccountInfo() {
        // The account request yields a UserAccountBean, which is rendered through showAccoutInfo.
        mBuilder.getAccountInfo().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<UserAccountBean>() {
            @Override
            public void onDataCallback(UserAccountBean responseObj) {
                if (mView != null) {
                    mView.showAccoutInfo(responseObj);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void queryUserCarInfo() {
        // The user's own car comes back as a single CarBean, which goes to showCarInfo.
        mBuilder.queryUserCarInfo().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<CarBean>() {
            @Override
            public void onDataCallback(CarBean responseObj) {
                mView.showCarInfo(responseObj);
            }

            @Override
            public void onFailure(Throwable t) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast(t.getMessage());
            }
        });
    }

    @Override
    public void sendUserGift(int count, int payMethod, int giftId, String targetUserId) {
        // A new SendUserGiftBuilder is created for each gift instead of using mBuilder. count,
        // payMethod, giftId and targetUserId are forwarded in that order, and success calls
        // sendUserGiftSuccess with no data.
        new SendUserGiftBuilder().sendGift(count, payMethod, giftId, targetUserId).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single()).subscribe(new DefaultRetrofitObserver<SendGiftBean>() {
            @Override
            public void onDataCallback(SendGiftBean responseObj) {
                if (mView != null) {
                    mView.sendUserGiftSuccess();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
