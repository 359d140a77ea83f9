/*
 * Request helpers for the settings screens: reading and editing user settings, logout, password
 * change, blacklist paging and removal, feedback and update checks. Methods that take arguments
 * copy them into a JsonObject under the server's key names before calling SettingsService, while
 * queryUserSetting and logout forward directly with no body. Each returns the service's Single
 * unchanged, and the proxy is a static field that ServiceFactory creates on the first
 * construction.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.SettingsBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

/**
 * 设置相关接口管理类
 */

public class SettingsBuilder {

    /**
     * Shared by every SettingsBuilder; only the first constructor creates it.
     */
    private static SettingsService mService;

    public SettingsBuilder() {
        if (mService == null)
            mService = ServiceFactory.getInstance().createService(SettingsService.class);
    }

    /**
     * 查询用户设置
     */
    public Single<BaseBean<SettingsBean>> queryUserSetting(){
        return mService.queryUserSetting();
    }

    /**
     * 退出登录
     */
    public Single<BaseBean<NuLLBean>> logout(){
        return mService.logout();
    }

    /**
     * type and value are both sent as plain integers with no mapping here, so the caller decides
     * what each type code means. The reply is parsed as a SettingsBean.
     */
    public Single<BaseBean<SettingsBean>> editUserSetting(int type, int value){
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("type", type);
            jsonObj.addProperty("value", value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.editUserSetting(jsonObj);
    }

    /** 修改密码
     * @param newPwd
     *  @param oldPwd
     */
    public Single<BaseBean<NuLLBean>> updatePassword(String newPwd, String oldPwd){
        JsonObject jsonObj = new JsonObject();
        try {
            // Both strings go into the body exactly as passed, new password first; a null value
            // becomes a JSON null.
            jsonObj.addProperty("newPwd", newPwd);
            jsonObj.addProperty("oldPwd", oldPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.updatePassword(jsonObj);
    }

    /** 黑名单列表
     * @param page
     *  @param size
     * @return
     */
    public Single<BaseBean<List<VisiterBean>>> queryUserBlacklists(int page, int size){
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("page", page);
            jsonObj.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.queryUserBlacklists(jsonObj);
    }
    /** 移除黑名单
     * @param blackUserId
     * @return
     */
    public Single<BaseBean<VisiterBean>> removeBlacklist(String blackUserId){
        JsonObject jsonObj = new JsonObject();
        try {
            // Unlike queryUserBlacklists, the reply here is parsed as a single VisiterBean, not a
            // list.
            jsonObj.addProperty("blackUserId", blackUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.removeBlacklist(jsonObj);
    }
    /** 发送反馈
     * @param content
     * @param  ress
     * @return
     */
    public Single<BaseBean<NuLLBean>> addFeedback(String content, String ress){
        JsonObject jsonObj = new JsonObject();
        try {
            jsonObj.addProperty("content", content);
            // ress is sent under the key "ress" exactly as passed, next to the content text.
            jsonObj.addProperty("ress", ress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.addFeedback(jsonObj);
    }

    /** 检查升级
     * @param  channel
     *    @param version
     * @return
     */
    public Single<BaseBean<VersionBean>> checkUpdate(String channel, int version){
        JsonObject jsonObj = new JsonObject();
        try {
            // version is an int, so the caller passes a numeric version code alongside the channel
            // string.
            jsonObj.addProperty("channel", channel);
            jsonObj.addProperty("version", version);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mService.checkUpdate(jsonObj);
    }
}
