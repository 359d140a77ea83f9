/*
 * Declares a view and presenter pair for a user's details. The presenter requests account,
 * profile, car, identity and contribution data, and submits edits, gifts, photos and
 * identifications. The view receives the loaded beans and success or refresh signals. Every
 * presenter method returns void.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.personal.bean.ContributerBean;

import java.util.List;

public interface UserDetailContract {

    interface View extends IBaseView{
        void showAccoutInfo(UserAccountBean userAccountBean);

        void showUserInfoDetail(UserBasicInfo basicInfo);

        void showCarInfo(CarBean data);

        void showCarList(List<CarBean> datas);

        void showContributerDetail(List<ContributerBean> datas);

        void sendUserGiftSuccess();

        void refreshView();
    }

     interface Prestenter extends IBasePresenter{

        void getAccountInfo();

        void getUserInfoDetail();

        void getBrandInfo();

        void sendUserGift(int giftId, int giftClass, int userId, String remark);

        void queryUserCarInfo();

        void queryUserIDCardInfo();

        void submitIDCardIdentification(String idCardNo, String idCardName);

        /**
         * brandId is a boxed Integer, so null is a legal argument as far as the contract goes.
         */
        void submitCarIdentification(Integer brandId, String carNo, String carModel, String mainImage, String imageUrl);

        void queryUserContributeValue(String callType, Integer page, Integer pageSize);

        /**
         * Latitude and longitude are boxed Doubles and may be passed as null.
         */
        void submitVideoIdentification(String realImage, Double latitude, Double longitude, String address, String imageUrl);

         void uploadUserInfoPhoto(String path);

         /**
          * Thirteen fields in fixed order. Height and weight are boxed Integers and the other
          * eleven are strings, so misordered string arguments still compile.
          */
         void editUserInfo(String headImage, String username, String birthday,String area, Integer height, Integer weight,
                           String monthlySalary, String hobbyClasses, String education, String maritalStatus,
                           String starSign, String myInterest, String captureWay);

         void editUserChannels(String channels);
    }
}
