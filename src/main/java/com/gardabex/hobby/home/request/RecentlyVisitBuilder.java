/*
 * Request helpers for user lists (visitors, visited users, friends, follows, fans, recommendations
 * and search), plus following a user. Each method copies its arguments into a JsonObject under the
 * server's key names and returns the matching RecentlyVisitService call as a Single, which sends
 * nothing until subscribed. The paged calls take primitive page and size, so they always send
 * numbers, while the userId-based calls carry no page or size at all. The static service proxy is
 * created on the first construction and shared.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class RecentlyVisitBuilder {

    /**
     * Static proxy shared by every instance; because of the null check, only the first constructor
     * asks ServiceFactory for it.
     */
    private static RecentlyVisitService mService;

    public RecentlyVisitBuilder() {
        if (mService == null)
            mService = ServiceFactory.getInstance().createService(RecentlyVisitService.class);
    }

    /**
     * 添加关注
     *
     * @param followId 关注用户的userPin
     * @return
     */
    public Single<BaseBean<NuLLBean>> addFollow(String followId) {
        JsonObject jsonObject = new JsonObject();
        try {
            // Same body and /relation/addFollow endpoint as PlayVideoBuilder.addFollow.
            jsonObject.addProperty("followId", followId);
        } catch (Exception e) {
            // The error is only printed, and the request still goes out with whatever properties
            // were already added.
            e.printStackTrace();

        }
        return mService.addFollow(jsonObject);
    }

    /**
     * 查询最近访问
     *
     * @param page
     * @param size
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryAccessHistoryUsers(int page, int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            // page and size are sent as given; this class does not check that they are positive or
            // choose a starting page number.
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryAccessHistoryUsers(jsonObject);
    }

    /**
     * 查询我的访问
     *
     * @param page
     * @param size
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryMyAccessHistoryUsers(int page, int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            // Same page/size body as queryAccessHistoryUsers; only the endpoint differs.
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryMyAccessHistoryUsers(jsonObject);
    }

    /**
     * 查询对应用户的朋友列表
     *
     * @param userId 查询用户的userPin
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryUserFriends(String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            // queryUserFriends, queryUserFollows and queryUserFans all send just a userId and
            // differ only in the endpoint they call.
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryUserFriends(jsonObject);
    }

    /**
     * 查询对应用户的关注列表
     *
     * @param userId 查询用户的userPin
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryUserFollows(String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryUserFollows(jsonObject);
    }


    /**
     * 查询对应用户的粉丝列表
     *
     * @param userId 查询用户的userPin
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryUserFans(String userId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryUserFans(jsonObject);
    }

    /**
     * 查询系统推荐用户列表
     *
     * @param page
     * @param size
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryRecommendUsers(int page, int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryRecommendUsers(jsonObject);
    }

    /**
     * 搜索用户
     * @param page
     * @param size
     * @param word
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryUserByUserPin(int page, int size, String word) {
        JsonObject jsonObject = new JsonObject();
        try {
            // word is the search text, posted to /user/queryUserByUserPin alongside page and size.
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
            jsonObject.addProperty("word",word);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryUserByUserPin(jsonObject);
    }
}
