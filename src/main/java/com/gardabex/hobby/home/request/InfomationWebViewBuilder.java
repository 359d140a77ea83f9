/*
 * Builds the request bodies for an article page's comment, praise, gift, favourite and
 * subscription calls, hands them to the Retrofit interface InfomationWebViewService and returns
 * its Single unchanged. Most methods copy their arguments into a Gson JsonObject under fixed keys.
 * addComment and the RequestAddNumberBean overload pass their bean straight through instead. The
 * service proxy sits in a static field that the first constructor call fills from ServiceFactory,
 * so every instance shares it. A method can be used only after some instance has been constructed.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.bean.RequestAddNumberBean;
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.home.bean.comments.CommentsCommonBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddInfoComment;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class InfomationWebViewBuilder {

    /**
     * Shared by all instances; it stays null until the constructor has run once and is not
     * replaced afterwards.
     */
    private static InfomationWebViewService mService;

    public InfomationWebViewBuilder() {
        // Because of the null check, later constructions reuse the first proxy instead of asking
        // ServiceFactory for another one.
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(InfomationWebViewService.class);
        }
    }


    /**
     * 获取详情评论
     *
     * @param userId 用户Id
     * @param id     文章的id
     */
    public Single<BaseBean<CommentsCommonBean>> getArticleInfoDetail(String userId, Long id, Integer orderType) {
        Single<BaseBean<CommentsCommonBean>> response = null;

        // With Gson, a null userId, id or orderType is stored as a JSON null entry rather than
        // being skipped.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("id", id);
            jsonObject.addProperty("orderType", orderType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.getArticleInfoDetail(jsonObject);
        return response;
    }

    /**
     * 添加评论
     */
    public Single<BaseBean<CommentsBean>> addComment(RequestAddInfoComment add_Entity) {
        Single<BaseBean<CommentsBean>> response = null;

        // The comment bean is sent as the body exactly as given; no field is checked or filled in
        // here.
        response = mService.addComment(add_Entity);

        return response;
    }

    /**
     * 点赞文章
     *
     * @param userId    用户ID
     * @param articleId 文章ID
     */
    public Single<BaseBean<CommentsBean>> praiseToArticle(String userId, Long articleId) {
        Single<BaseBean<CommentsBean>> response = null;

        // The body is {userId, articleId}. praiseToComment below differs only in its second key.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("articleId", articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.praiseToArticle(jsonObject);

        return response;
    }

    /**
     * 点赞评论
     *
     * @param userId    用户Id
     * @param commentId 评论Id
     */
    public Single<BaseBean<CommentsBean>> praiseToComment(String userId, Long commentId) {
        Single<BaseBean<CommentsBean>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("commentId", commentId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.praiseToComment(jsonObject);

        return response;
    }

    /**
     * 送礼物给文章的评论
     */
    public Single<BaseBean<CommentsBean>> sendGift(String targetUserId, String commentId, int presentId, int payMethod, String fromUserId, String topId, String articleId) {
        Single<BaseBean<CommentsBean>> response = null;

        // The ids arrive as strings and presentId and payMethod as ints, so the body mixes JSON
        // strings and numbers in the types the caller passed.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("targetUserId", targetUserId);
            jsonObject.addProperty("commentId", commentId);
            jsonObject.addProperty("presentId", presentId);
            jsonObject.addProperty("payMethod", payMethod);
            jsonObject.addProperty("fromUserId", fromUserId);
            jsonObject.addProperty("topId", topId);
            jsonObject.addProperty("articleId", articleId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The call goes to sendGiftToComment, so the body is posted to the comment present path
        // even though topId and articleId are included.
        response = mService.sendGiftToComment(jsonObject);

        return response;
    }


    /**
     * 收藏文章
     *
     * @param articleId 文章ID
     */
    public Single<BaseBean<String>> collectArticle(int articleId) {
        Single<BaseBean<String>> response = null;

        JsonObject jsonObject = new JsonObject();

        try {
            // This is an int id, unlike the Long ids of the praise methods; both become JSON
            // numbers.
            jsonObject.addProperty("articleId", articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        response = mService.collectArticle(jsonObject);

        return response;
    }

    /**
     * 取消收藏文章
     */
    public Single<BaseBean<String>> cancelCollectArticle(int articleId) {
        Single<BaseBean<String>> response = null;

        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("articleId", articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is the same as collectArticle's, but it is posted to the cancelCollection path.
        response = mService.cancelCollectArticle(jsonObject);
        return response;
    }


    /**
     * @param collectionNumber 文章数字
     * @param type             操作类型
     */
    public Single<BaseBean<String>> subscribeArticle(String collectionNumber, int type) {
        Single<BaseBean<String>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // The caller's collectionNumber is sent under the key name, and type under
            // operatingType.
            jsonObject.addProperty("name", collectionNumber);
            jsonObject.addProperty("operatingType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.subscribeArticle(jsonObject);

        return response;

    }

    /**
     * Sends the same body as the two-argument form plus groupId, posted to the same non-v2 path.
     */
    public Single<BaseBean<String>> subscribeArticle(String collectionNumber, int type, String groupId) {
        Single<BaseBean<String>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("name", collectionNumber);
            jsonObject.addProperty("operatingType", type);
            jsonObject.addProperty("groupId", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.subscribeArticle(jsonObject);

        return response;

    }

    /**
     * 添加订阅
     */
    public Single<BaseBean<String>> subscribeArticle(RequestAddNumberBean subscribeArticle) {
        Single<BaseBean<String>> response = null;

        // Because the argument is a RequestAddNumberBean, Java picks the service overload bound to
        // the v2 path, not the JsonObject one used above.
        response = mService.subscribeArticle(subscribeArticle);

        return response;

    }


    /**
     * 查找历史的推送记录
     */
    public Single<BaseBean<List<PublicNumRecordsBean>>> getSubscribeArticleRecords(int page, int size) {
        Single<BaseBean<List<PublicNumRecordsBean>>> response = null;

        JsonObject jsonObject = new JsonObject();
        try {
            // The page number is sent as pageNo; for example, page 2 with size 20 gives
            // {"pageNo":2,"size":20}.
            jsonObject.addProperty("pageNo", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        response = mService.getSubscribeArticleRecords(jsonObject);

        return response;

    }

}
