/*
 * Declares the Retrofit call that uploads one file as a multipart POST. The target address is
 * passed per call through @Url, and the business type and resource type go as separate text parts.
 */
package com.gardabex.hobby.home.upload;

import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 文件上传接口：multipart 表单，file 为文件，type 为业务类型，resType 为 1 图片 / 2 视频。
 * 返回文件的 key（提交给其他接口用）和 url（显示用）；视频另带一张封面图。
 */
public interface UploadFileApi {

    /**
     * Evaluated once, when the interface is first initialized.
     */
    String BASE_URL = RequestConstants.getApiUrl();

    /**
     * 上传地址，相对于 BASE_URL
     */
    String UPLOAD_FILE_URL = "sys/uploadFile";

    @Multipart
    @POST
    Observable<BaseBean<UploadReq>> upLoadFile(@Url String url, @Part MultipartBody.Part file,
                                               @Part("type") RequestBody type, @Part("resType") RequestBody resType);
}
