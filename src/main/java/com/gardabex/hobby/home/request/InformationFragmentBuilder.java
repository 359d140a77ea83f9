/*
 * Wraps the calls behind a home feed screen: category lookup, weather by place name, follow-group
 * listing, ordering, creation, deletion and membership update, plus title and subscription
 * searches. Each method either forwards a bean or puts its arguments into a Gson JsonObject. It
 * then returns the Single produced by InformationFragmentService. The proxy lives in a static
 * field filled by the first constructor call, so all instances share one proxy and the methods
 * work only once an instance exists.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.RequestSortGroupBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.http.bean.BaseBean;

import miratro.bean.ArticleOfFollowRelationGroupBean;

import io.reactivex.Single;

import java.util.List;

public class InformationFragmentBuilder {
    /**
     * Null until the first construction; after that, every instance reuses it.
     */
    private static InformationFragmentService mService;

    public InformationFragmentBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(InformationFragmentService.class);
        }
    }


    /**
     * 获取我关注的信息
     */
    public Single<BaseBean<List<ServiceAllHobbyBean>>> queryFavorities(String userId) {
        Single<BaseBean<List<ServiceAllHobbyBean>>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // The userId is posted to /article/category/user, so the reply is a list of
            // ServiceAllHobbyBean for that user.
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.queryFavorities(jsonObject);

        return response;
    }


    /**
     * 获取天气信息
     */
    public Single<BaseBean<WeatherBean>> getWeather(String address) {
        Single<BaseBean<WeatherBean>> response = null;

        // The address is passed as a URL query parameter, not a body; Retrofit leaves the
        // parameter out when address is null.
        response = mService.getWeather(address);

        return response;
    }


    /**
     * 查询分组
     */
    public Single<BaseBean<List<ArticleOfFollowGroupBean>>> queryGroupNumbers(NuLLBean bean){
        Single<BaseBean<List<ArticleOfFollowGroupBean>>> response = null;

        // The NuLLBean is the whole body; this method adds nothing to it.
        response = mService.queryGroupNumbers(bean);

        return response;
    }

    /**
     * 查询分组下的数据
     */
    public Single<BaseBean<List<ArticleOfFollowRelationGroupBean>>> queryListFollowRelationGroup(String id){

        Single<BaseBean<List<ArticleOfFollowRelationGroupBean>>> response = null;


        JsonObject jsonObject = new JsonObject();
        try {
            // The group id is a String here, so it becomes a JSON string, not a number.
            jsonObject.addProperty("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.queryListFollowRelationGroup(jsonObject);

        return response;

    }


    /**
     * 排序分组
     */
    public Single<BaseBean<NuLLBean>> orderGroup(RequestSortGroupBean bean){
        Single<BaseBean<NuLLBean>> response  = null;

        // The sort request bean is sent as is, and the reply payload type is NuLLBean.
        response = mService.orderGroup(bean);
        return response;
    }


    /**
     * 删除分组
     */
    public Single<BaseBean<NuLLBean>> deleteGroup(String id){
        Single<BaseBean<NuLLBean>> response = null;
        JsonObject jsonObject = new JsonObject();
        try {
            // This is the same single-key body shape as queryListFollowRelationGroup, sent to the
            // deleteGroup path.
            jsonObject.addProperty("id",id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.deleteGroup(jsonObject);
        return response;
    }


    /**
     * 添加分组
     */
    public Single<BaseBean<NuLLBean>> addGroup(String groupName){
        Single<BaseBean<NuLLBean>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // Only the name is sent; the client supplies no group id.
            jsonObject.addProperty("groupName",groupName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.addGroup(jsonObject);
        return response;
    }


    /**
     * 订阅
     */
    public Single<BaseBean<NuLLBean>> listFollowRelationGroup(RequestModifyGroupBean bean){

        Single<BaseBean<NuLLBean>> response = null;

        // Despite the method name, the bean is posted to the updateFollowRelationGroup path.
        response = mService.listFollowRelationGroup(bean);
        return response;
    }


    /**
     * 按标题搜索
     */
    public Single<BaseBean<List<InformationItemBean>>> searchArticles(String title,Integer page,Integer size){
       Single<BaseBean<List<InformationItemBean>>> response = null;
        JsonObject jsonObject = new JsonObject();
        try {
            // Paging keys here are page and size, not pageNo. For example, title "rain", page 1
            // and size 10 become {"title":"rain","page":1,"size":10}, and a null Integer becomes a
            // JSON null.
            jsonObject.addProperty("title",title);
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.searchArticles(jsonObject);
        return response;
    }




    /**
     * 查询公众号的文章
     */
    public Single<BaseBean<List<SearchSubsBean>>> searchSubscription(String name,Integer page,Integer size){
        Single<BaseBean<List<SearchSubsBean>>> response = null;
        JsonObject jsonObject = new JsonObject();
        try {
            // Searches by name with the same page and size keys as searchArticles, but posts to
            // the listSubscription path.
            jsonObject.addProperty("name",name);
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.searchSubscription(jsonObject);
        return response;
    }

}
