/*
 * Wraps UserDetailService with one method per user-profile call. The query methods forward
 * directly and send no body, while the submit and edit methods first copy their parameters into a
 * flat JsonObject whose keys match the server's field names. The service is created by the first
 * constructor call and kept in a static field, so every instance and every returned Single use it.
 * Results are cold Singles: the request is sent only when the caller subscribes, and the BaseBean
 * is unwrapped by the observer.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.ContributerBean;

import io.reactivex.Single;

import java.util.List;

/**
 * 用户详情相关的接口实现
 */
public class UserDetailBuilder {
    /**
     * Class-wide field that is null until the first instance is built, after which later
     * constructors skip creation.
     */
    private static UserDetailService mService;


    /**
     * Must run before any method, since every method calls mService directly.
     */
    public UserDetailBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(UserDetailService.class);
        }
    }

    /**
     * 获取用户个人信息详情
     */
    public Single<BaseBean<UserBasicInfo>> getUserInfoDetail() {
        // Forwards unchanged; this endpoint takes no body.
        return mService.getUserInfoDetail();
    }


    /**
     * 查询用户身份证认证信息
     */
    public Single<BaseBean<UserBasicInfo>> queryUserIDCardInfo() {
        return mService.queryUserIDCardInfo();
    }

    /**
     * 查询用户车辆认证信息
     */
    public Single<BaseBean<CarBean>> queryUserCarInfo() {
        return mService.queryUserCarInfo();
    }

    /**
     * 上传用户个人头像
     */
    public Single<BaseBean<UserBasicInfo>> uploadUserInfoPhoto(String photoUrl) {

        // The URL is sent under the key userIcon, which the icon-identification endpoint receives
        // as its only field.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("userIcon", photoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.uploadUserInfoPhoto(jsonObject);
    }

    /**
     * 提交身份证信息进行认证
     */
    public Single<BaseBean<UserBasicInfo>> submitIDCardIdentification(String info1, String info2) {
        // Both values go out as strings, under keys that match the parameter names.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("info1", info1);
            jsonObject.addProperty("info2", info2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.submitIDCardIdentification(jsonObject);

    }

    /**
     * 提交视频
     *
     */
    public Single<BaseBean<UserBasicInfo>> submitVideoIdentification(String city, Double latitude, Double longitude, String moodCover,
                                                                     String videoUrl) {
        // latitude and longitude are boxed Doubles, so a null coordinate is written as JSON null,
        // and a value such as 31.2 is written as a number, not a string.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("city", city);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("longitude", longitude);
            jsonObject.addProperty("moodCover", moodCover);
            jsonObject.addProperty("videoUrl", videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.submitVideoIdentification(jsonObject);

    }

    /**
     * 提交车辆认证信息
     *
     */
    public Single<BaseBean<UserBasicInfo>> submitCarIdentification(Integer carId,
                                                                   String info1, String info2,
                                                                   String info3, String info4) {
        // carId is an Integer and is sent as a JSON number; info1 to info4 follow as strings.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("carId", carId);
            jsonObject.addProperty("info1", info1);
            jsonObject.addProperty("info2", info2);
            jsonObject.addProperty("info3", info3);
            jsonObject.addProperty("info4", info4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.submitCarIdentification(jsonObject);
    }


    /**
     * 保存和编辑用户选择的频道
     *
     * @param categoryIds 用户选择的频道
     */
    public Single<BaseBean<UserBasicInfo>> editUserChannels(String categoryIds) {
        // The selection is sent as a single string value, not as a JSON array, so the caller must
        // format the IDs before passing them in.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("categoryIds", categoryIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.editUserChannels(jsonObject);
    }


    /**
     * 个人资料编辑提交
     */
    public Single<BaseBean<UserBasicInfo>> editUserInfo(String address, String address2, String birthday, String constellation,
                                                        Integer height, Integer weight, String industry, String intro, String loveStatus,
                                                        String mateOpinion, String nickName, String occupation, String salary) {
        // Thirteen keys, one per parameter. height and weight are Integers and serialize as
        // numbers, every other field is sent as a string, and any null argument becomes JSON null.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("address", address);
            jsonObject.addProperty("address2", address2);
            jsonObject.addProperty("birthday", birthday);
            jsonObject.addProperty("constellation", constellation);
            jsonObject.addProperty("height", height);
            jsonObject.addProperty("weight", weight);
            jsonObject.addProperty("industry", industry);
            jsonObject.addProperty("intro", intro);
            jsonObject.addProperty("loveStatus", loveStatus);
            jsonObject.addProperty("mateOpinion", mateOpinion);
            jsonObject.addProperty("nickName", nickName);
            jsonObject.addProperty("occupation", occupation);
            jsonObject.addProperty("salary", salary);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.editUserInfo(jsonObject);
    }


    /**
     * 获取车辆品牌信息
     *
     */
    public Single<BaseBean<List<CarBean>>> getBrandInfo() {
        // Returns the list of car brands in the BaseBean body; no request body is sent.
        return mService.getBrandInfo();
    }


    /**
     * 获取用户账户信息
     */
    public Single<BaseBean<UserAccountBean>> getAccountInfo() {
        return mService.getAccountInfo();
    }

    /**
     * 查询用户贡献值
     */
    public Single<BaseBean<List<ContributerBean>>> queryUserContributeValue(String detailUserId, Integer page, Integer size) {
        // page and size are forwarded exactly as given; because they are Integers, a null leaves
        // the key present with a JSON null value.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("detailUserId", detailUserId);
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.queryUserContributeValue(jsonObject);
    }

}
