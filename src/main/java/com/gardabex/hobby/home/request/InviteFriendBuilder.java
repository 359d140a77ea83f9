/*
 * Wraps the invite and reward calls: reward details, reward summary, claiming, the invited-user
 * list, one user's invite record and the invite status check. The paged and user-keyed calls send
 * a Gson JsonObject. The rest send nothing and return the service Single directly. The
 * InviteFriendService proxy is kept in a static field that the first constructor call fills and
 * all instances share.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class InviteFriendBuilder {
    /**
     * Null until the first InviteFriendBuilder is constructed.
     */
    private static InviteFriendService mService;

    public InviteFriendBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(InviteFriendService.class);
        }
    }


    /**
     * 收益明细
     */
    public Single<BaseBean<List<RewardDetailBean>>> queryDetail(int pageNo, int size) {
        Single<BaseBean<List<RewardDetailBean>>> response = null;


        JsonObject jsonObject = new JsonObject();
        try {
            // This uses the key pageNo, while listUserInvite below uses page, so the two keys are
            // not interchangeable between endpoints.
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.queryDetail(jsonObject);
        return response;
    }


    /**
     * 我的坑
     */
    public Single<BaseBean<RewardBean>> queryReward() {
        Single<BaseBean<RewardBean>> response = null;
        // No arguments are sent; Retrofit posts this request with an empty body.
        response = mService.queryReward();
        return response;
    }

    /**
     * 领取奖励
     */
    public Single<BaseBean<String>> receiveReward() {
        Single<BaseBean<String>> response = null;
        // Claims the reward through a body-less POST whose reply payload is a String.
        response = mService.receiveReward();
        return response;
    }

    /**
     * 拉取邀请用户列表
     */
    public Single<BaseBean<List<ListUserInviteBean>>> listUserInvite(int page, int size) {
        Single<BaseBean<List<ListUserInviteBean>>> bean = null;
        JsonObject jsonObject = new JsonObject();
        try {
            // For example, page 1 with size 20 gives {"page":1,"size":20}.
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean = mService.listUserInvite(jsonObject);
        return bean;
    }

    /**
     * 查询邀请人员
     */
    public Single<BaseBean<InviteUserTaskBean>> queryInviteUser(String userId) {
        Single<BaseBean<InviteUserTaskBean>> bean = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // A null userId is stored as a JSON null entry.
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean = mService.queryInviteUser(jsonObject);
        return bean;

    }

    /**
     * 是否被邀请领取和是否领取新人奖励
     */
    public Single<BaseBean<InviteHasBean>> hasUserInvite() {
        Single<BaseBean<InviteHasBean>> bean = null;
        bean = mService.hasUserInvite();
        return bean;

    }


}
