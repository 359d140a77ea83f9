/*
 * Builds feed search queries and the refuse call for feed items, sending Gson JsonObject bodies
 * through InformationItemService and returning its Single. Both search overloads post to the same
 * search path and differ only by the groupId key. Java picks between them by argument count, five
 * or six. The service proxy sits in a static field set by the first constructor call and shared by
 * all instances.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.InformationDelBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class InformationItemBuilder {
    /**
     * Stays null until an InformationItemBuilder has been constructed.
     */
    private static InformationItemService mService;

    public InformationItemBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(InformationItemService.class);
        }
    }

    /**
     * 根据分类或标题加载内容
     */
    public Single<BaseBean<List<InformationItemBean>>> searchFavoritiesByIdOrTitle(String userId, Integer categoryId, String title, Integer page, Integer size) {
        Single<BaseBean<List<InformationItemBean>>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // Any null argument, such as title when searching by category only, is stored as a
            // JSON null entry.
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("categoryId", categoryId);
            jsonObject.addProperty("title", title);
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.searchInformation(jsonObject);
        return response;
    }

    /**
     * 根据分类、分组或标题加载内容
     */
    public Single<BaseBean<List<InformationItemBean>>> searchFavoritiesByIdOrTitle(String userId, Integer categoryId, String groupId, String title, Integer page, Integer size) {
        Single<BaseBean<List<InformationItemBean>>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("categoryId", categoryId);
            // groupId and title are both Strings in adjacent positions, so swapping them still
            // compiles but sends each value under the other key.
            jsonObject.addProperty("groupId", groupId);
            jsonObject.addProperty("title", title);
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.searchInformation(jsonObject);
        return response;
    }

    /**
     * 取消标记为不是我的兴趣爱好
     */
    public Single<BaseBean<InformationDelBean>> refuseArticles(String userId, Long articleId, Long channelId, Integer type) {
        Single<BaseBean<InformationDelBean>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("articleId", articleId);
            jsonObject.addProperty("channelId", channelId);
            // The type parameter is sent under the key status.
            jsonObject.addProperty("status", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.refuseArticles(jsonObject);
        return response;
    }

}
