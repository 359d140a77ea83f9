/*
 * Pairs member-centre requests with View callbacks that take a VipBean list, a UserBasicInfo, or
 * nothing, as showVip and showEditResult do.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;

import java.util.List;

public interface MemberCenterContract {

    interface View extends IBaseView {
        void showVipListInfo(List<VipBean> data);

        void showVip();

        void showMemberInfo(UserBasicInfo userBasicInfo);

        void showEditResult();
    }

    interface Prestenter extends IBasePresenter {
        //查看会员相关信息
        void queryMemberCenter();

        void queryVips();

        /**
         * status is a primitive int here and in editUserSetting, which also takes a type, while
         * openUserMember uses boxed Integers that can carry null.
         */
        void settingMemberHideViewData(int status);
        /**
         * 开通VIP
         *
         * @param vipId 会员Id
         * @param payType 支付方式
         */
        void openUserMember(Integer vipId, Integer payType);


        void editUserSetting(int status, int type);

    }
}
