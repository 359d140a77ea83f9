/*
 * Builds JSON request bodies for the video-playback calls: comment listing, video info, posting a
 * comment, following and unfollowing. Each one is forwarded to PlayVideoService, and its Single is
 * returned unchanged. Every method takes the same steps: create a new JsonObject, add the
 * arguments under fixed keys, print any exception, then call the matching service method. The
 * service proxy is a static field that ServiceFactory creates once and all instances reuse.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VideoCommenBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class PlayVideoBuilder {
    /**
     * Static, so the ServiceFactory proxy is built only by the first constructor; later
     * constructors see it already set and skip creation.
     */
    private static PlayVideoService mService;

    public PlayVideoBuilder() {
        if (mService == null)
            mService = ServiceFactory.getInstance().createService(PlayVideoService.class);
    }

    /**
     * 获取视频播放页面评论
     * @param page
     * @param size
     * @param targetUserId  视频播放的用户id
     * @return
     */
    public Single<BaseBean<List<VideoCommenBean>>> queryUserComments(Integer page,Integer size, String targetUserId){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page",page);
            jsonObject.addProperty("size",size);
            // page and size are sent exactly as given, with no range checks here; targetUserId
            // selects whose comments come back.
            jsonObject.addProperty("targetUserId",targetUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryUserComments(jsonObject);
    }

    /**
     * 获取视频播放基础信息
     * @param videoUserId   视频播放的用户id
     * @return
     */
    public Single<BaseBean<VideoCommenBean.VideoGiftBean>> queryUserVideoInfo(String videoUserId){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("videoUserId",videoUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.queryUserVideoInfo(jsonObject);
    }
    /**
     * 添加主段评| 评, 二级评论
     *
     * @param city           用户所在城市,对话框未填,则为空
     * @param content        对话框内容
     * @param latitude       纬度,对话框未填,则为空
     * @param longitude      经度,对话框未填,则为空
     * @param privated       私密留言 1:私密; 0;非私密
     * @param targetCommentId 回复的comment id,如果是发主评论,传0;
     * @param targetUserId   视频播放的用户id
     * @param topId          主段评,传当前评论所属的主段评id,如果是发主评论,传0
     * @return
     */
    public Single<BaseBean<NuLLBean>> addUserComment(String city, String content,
                                                Double latitude, Double longitude,
                                                int privated, int targetCommentId, String targetUserId,
                                                int topId){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("city",city);
            jsonObject.addProperty("content",content);
            // Boxed Double coordinates let an unfilled location go out as JSON null instead of a
            // numeric position.
            jsonObject.addProperty("latitude",latitude);
            jsonObject.addProperty("longitude",longitude);
            // privated, targetCommentId and topId are primitive ints, so they always send a number
            // and never null. For example, a reply to comment 57 under top-level comment 12 sends
            // targetCommentId 57 and topId 12, while a new top-level comment sends 0 for both.
            jsonObject.addProperty("privated",privated);
            jsonObject.addProperty("targetCommentId",targetCommentId);
            jsonObject.addProperty("targetUserId",targetUserId);
            jsonObject.addProperty("topId",topId);
        } catch (Exception e) {
           e.printStackTrace();
        }

        return mService.addUserComment(jsonObject);
    }

    /**
     * 添加关注
     * @param followId  关注的用户的userPin
     * @return
     */
    public Single<BaseBean<NuLLBean>> addFollow(String followId){
        JsonObject jsonObject = new JsonObject();
        try {
            // addFollow and cancelFollow build identical bodies and differ only in the endpoint
            // they call.
            jsonObject.addProperty("followId",followId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.addFollow(jsonObject);
    }
    /**
     *取消关注
     * @param followId 关注的用户的userPin
     * @return
     */
    public Single<BaseBean<NuLLBean>> cancelFollow(String followId){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("followId",followId);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return mService.cancelFollow(jsonObject);
    }
}
