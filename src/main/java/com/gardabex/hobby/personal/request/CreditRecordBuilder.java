/*
 * Builds request bodies for credit-record and photo-upload calls and hands them to one Retrofit
 * service that every instance shares through a static field. The paged credit query is assembled
 * as a Gson JsonObject, while the upload calls wrap their arguments in bean objects. Each method
 * returns the service's Single unchanged, leaving threading and subscription to the caller.
 */
package com.gardabex.hobby.personal.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.SubNamesBean;
import com.gardabex.hobby.home.bean.UploadSubBean;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 信用记录 接口请求
 */
public class CreditRecordBuilder {
    /**
     * Static, so the proxy made by the first constructor call is reused by every later instance.
     */
    private static CreditRecordService mPersonalService;

    public CreditRecordBuilder() {
        if (mPersonalService == null)
            mPersonalService = ServiceFactory.getInstance().createService(CreditRecordService.class);
    }

    /**
     * Fields are sent under these key names; a null userId is still added by Gson, as a JSON null.
     */
    public Single<BaseBean<List<CreditRecordBean>>> getUserCreditRecord(int type, String userId, int page, int size) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("type", type);
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPersonalService.getUserCreditRecord(jsonObject);
    }

    public Single<BaseBean<Integer>> getUserCredit() {
        return mPersonalService.getUserCredit();
    }

    //提交照片
    public Single<BaseBean<ArrayList<String>>> uploadPic(ArrayList<String> uris, String uid) {
        return mPersonalService.uploadPics(new UploadSubBean(uris, uid));
    }

    //上传照片链接地址
    public Single<BaseBean<String>> uploadSubNames(ArrayList<String> subNames, int authType, String uid) {
        // The names, authType and uid travel together inside one SubNamesBean body.
        return mPersonalService.uploadSubNames(new SubNamesBean(subNames, authType, uid));
    }


}
