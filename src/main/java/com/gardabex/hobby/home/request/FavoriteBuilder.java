/*
 * Creates the request bodies for four favorite and category calls on one shared FavoriteService.
 * Three of them wrap their arguments in a Gson JsonObject. setFavorities passes its UserCategoryBo
 * through as the body object. Every method returns an unsubscribed Single, so the caller chooses
 * when the request runs.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UserCategoryBo;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class FavoriteBuilder {

    /**
     * Static, so it is created by the first constructor call that finds it null and then reused by
     * all instances.
     */
    private static FavoriteService mFavoriteService;

    public FavoriteBuilder() {
        if (mFavoriteService == null) {
            mFavoriteService = ServiceFactory.getInstance().createService(FavoriteService.class);
        }
    }

    /**
     * type is the only body field. The result is a list of Integers.
     */
    public Single<BaseBean<List<Integer>>> queryFavorities(int type) {
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mFavoriteService.queryFavorities(jsonObj);
    }

    /**
     * The body carries only userId. The response is parsed into ServiceAllHobbyBean items.
     */
    public Single<BaseBean<List<ServiceAllHobbyBean>>> queryAllFavorities(String userId) {
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mFavoriteService.queryAllFavorities(jsonObj);
    }


    /**
     * No JsonObject is built here. The UserCategoryBo is handed to the service as the body, so
     * Retrofit's converter decides how its fields are serialized.
     */
    public Single<BaseBean<NuLLBean>> setFavorities(UserCategoryBo userCategoryBo) {

        return mFavoriteService.setFavorities(userCategoryBo);
    }


    /**
     * categoryIds travels as one String next to type. The response has the same List<Integer>
     * shape as queryFavorities.
     */
    public Single<BaseBean<List<Integer>>> editSystemConfig(String categoryIds,int type) {
        // 在收藏的基础上进行修改
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("categoryIds", categoryIds);
            jsonObj.addProperty("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mFavoriteService.editSystemConfig(jsonObj);
    }


}
