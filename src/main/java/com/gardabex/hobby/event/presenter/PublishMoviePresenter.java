/*
 * Backs the movie-event publish screen by sending publish and event-count requests and uploading
 * pictures, voice and video. The publish and count requests share one PublishEventBuilder, run
 * through the view's bindToLife and RxUtils.defaultSchedulers_single, and report to the view from
 * a DefaultRetrofitObserver. File uploads go through the RetrofitClient singleton with a
 * FileUploadObserver. On status 0 the server's image key, or url and key, is passed to a view
 * success callback. Video goes through AliySSOHepler instead. doUploadVideo chains into
 * uploadMedia when the video is already remote.
 */
package com.gardabex.hobby.event.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.PublishMovieContract;
import com.gardabex.hobby.event.request.PublishEventBuilder;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.intermessage.HttpCallBack;
import com.gardabex.hobby.thirdManage.utils.AliySSOHepler;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class PublishMoviePresenter implements PublishMovieContract.Presenter {


    private PublishMovieContract.View mView;
    /**
     * Created once in the constructor and reused by loadLocalData and judgeEventNum.
     */
    private PublishEventBuilder mPublishEventBuilder;

    public PublishMoviePresenter(PublishMovieContract.View view) {
        this.mView = view;
        mPublishEventBuilder = new PublishEventBuilder();

    }



    /**
     * Publishes the event bean. Both onFailure and onError end in publishFailure, so the view
     * hears of either kind of failure.
     */
    @Override
    public void loadLocalData(RequestPublishEventBean requestPublishEventBean) {
        mPublishEventBuilder.publishEvent(requestPublishEventBean)
                .compose(mView.<BaseBean<ResponsePublishEventBean>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponsePublishEventBean>() {
                    @Override
                    public void onDataCallback(ResponsePublishEventBean responseObj) {
                        Logger.e("publishlog" + responseObj);
                        mView.updateView(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.publishFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base observer's error handling before notifying the view.
                        super.onError(e);
                        mView.publishFailure();
                    }

                });

    }

    @Override
    public void judgeEventNum() {
        // Asks the server for event-count data, reusing the same builder as the publish call.
        mPublishEventBuilder.judgeEventNum()
                .compose(mView.<BaseBean<ResponseEventNumBean>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventNumBean>() {
                    @Override
                    public void onDataCallback(ResponseEventNumBean responseObj) {
                        Logger.e("publishlog" + responseObj);
                        // The count result goes only to judgeEventNumSuccess; deciding what the
                        // number allows is left to the view.
                        mView.judgeEventNumSuccess(responseObj);
                    }

                    // Failures are ignored, so judgeEventNumSuccess is simply never called.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                });

    }

    /**
     * Uploads an image file and passes the file and the returned image key to the view. The url,
     * type and w parameters are not used; the upload always goes out with the fixed arguments 2 and 1.
     */
    @Override
    public void uploadPic(final String url, File file, int type, int w) {
        // The observer reports through three paths: onUploadSuccess with the parsed body,
        // onUploadFail on a transport error, and onProgress for progress values.
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, file, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                // A null body is only logged: no toast appears, the progress dialog is not
                // dismissed and the view is not called.
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    // Status 0 counts as success. The key is read from body.getImage(), and both
                    // the uploaded File and that key are passed to the view.
                    if (responseBody.status == 0) {
                        String urlKey = responseBody.body.getImage().key;
                        mView.uploadPicSuccess(file, urlKey);
                    } else {
                        // On a non-zero status this branch dismisses the progress dialog and shows
                        // a long toast. The success branch leaves dismissing to code outside this
                        // class.
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
                    }

                }

            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                ProgressDialogUtil.dismissProgressDialog();
                // Transport failures show a short toast, while a non-zero status shows a long one.
                MainThreadPostUtils.toast("图片上传失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int p) {
                // Progress is only logged and never forwarded to the view.
                MMLog.e(String.valueOf(p));
            }
        }, 2, 1);

    }

    /**
     * Follows the same upload path as uploadPic with the fixed arguments 2 and 1, but success
     * passes only the key to uploadGpuPicSuccess, not the File.
     */
    @Override
    public void uploadGpuPic(final String url, File file, int type, int w, int code) {
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, file, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));

                    if (responseBody.status == 0) {
                        String urlKey = responseBody.body.getImage().key;
                        mView.uploadGpuPicSuccess(urlKey);

                    } else {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
                    }

                }

            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("图片上传失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int p) {
                MMLog.e(String.valueOf(p));
            }
        }, 2, 1);

    }

    /**
     * Uploads through AliySSOHepler under the "avatar" argument. All three callbacks are empty, so
     * the view receives no result, progress or failure from this call.
     */
    @Override
    public void uploadHeadPic(String url, Context context) {
        AliySSOHepler.getInstance().uploadImageEngine(context, "avatar", url, new HttpCallBack() {

            @Override
            public void onSuccess(String imageUrl, int tag) {

            }

            @Override
            public void onProgress(String object, int currentSize, int totalSize) {

            }

            @Override
            public void onFailure(int what, String errorMessage, int tag) {

            }
        });

    }

    /**
     * Uploads a local voice or media file and reports its url and key to uploadMediaSuccess.
     */
    @Override
    public void uploadMedia(String url) {
        if (!url.contains("http://")) {
            RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(url), new FileUploadObserver<BaseBean<UploadReq>>() {
                @Override
                public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                    if (responseBody == null) {
                        MMLog.e("responseBody null");
                    } else {
                        MMLog.e(GsonUtils.getGson().toJson(responseBody));
                        // Unlike the picture uploads, a non-zero status here produces no toast and
                        // no view call.
                        if (responseBody.status == 0) {
                            // Both the server url and the key are read from the same image entry
                            // and passed on together.
                            String vceUrl = responseBody.body.getImage().url;
                            String urlKey = responseBody.body.getImage().key;
                            MMLog.e("urlKey--------------" + urlKey);
                            Logger.d("上传语音成功");
                            mView.uploadMediaSuccess(vceUrl, urlKey);
                        }
                    }

                }

                @Override
                public void onUploadFail(Throwable e) {
                    // Failure is only logged, so the view is not told that the voice upload
                    // failed.
                    MMLog.e(e.getMessage());
                }

                @Override
                public void onProgress(int p) {
                    MMLog.e(String.valueOf(p));
                }
            }, 2, 1);

        }

    }

    /**
     * Uploads the video at url through AliySSOHepler under "userverification" when url is local.
     * Success passes the returned url to doUploadVideoSuccess, and failure calls
     * doUploadVideoFailure. voiceUrl is not touched in that branch.
     */
    @Override
    public void doUploadVideo(Context context, String url, String voiceUrl) {
        if (!url.contains("http://")) {
            AliySSOHepler.getInstance().uploadMedia(context, "userverification", url, new HttpCallBack() {
                @Override
                public void onSuccess(String imageUrl, int tag) {
                    mView.doUploadVideoSuccess(imageUrl);

                }

                @Override
                public void onProgress(String object, int currentSize, int totalSize) {

                }

                @Override
                public void onFailure(int what, String errorMessage, int tag) {
                    mView.doUploadVideoFailure();
                }
            });
        } else {
            if (!TextUtils.isEmpty(voiceUrl)) {
                uploadMedia(voiceUrl);
            }
        }

    }


    /**
     * Builds a Gson JsonObject of publish fields from the arguments, the location strings in
     * HobbySharedPreferences and the current account id. Several fields are mapped under other
     * names: sex goes to dateType, fan to paymentFlag, accept to receptionFlag, position to
     * categoryId, and booking1/booking2 to attendersMale/attendersFemale.
     */
    private JsonObject putParams(int position, String title, String time, int sex, int booking1, int booking2, int fan, int accept, String address, String content) throws JSONException {

        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();

        JSONObject jsonObject = new JSONObject();
        // The org.json put calls here are why the method declares JSONException.
        jsonObject.put("presentsId", 2323);
        jsonObject.put("presentsName", "轮船");
        jsonObject.put("presentsCount", 12);
        jsonObject.put("payMethod", 2);
        jsonObject.put("payCount", 1);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < 5; i++) {
            jsonArray.put(jsonObject);
        }
        jsonArray.toString();
        // Requires a logged-in account; getAccount() is dereferenced directly.
        String id = AccountManager.getInstance().getAccount().id;

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("userId", id);
        jsonObject1.addProperty("title", title);
        jsonObject1.addProperty("categoryId", position);
        jsonObject1.addProperty("attendersMale", booking1);
        jsonObject1.addProperty("attendersFemale", booking2);
        jsonObject1.addProperty("voice", "语音URL");
        // The value read by getAltitude is written under the "longitude" key.
        jsonObject1.addProperty("longitude", altitude);
        jsonObject1.addProperty("latitude", latitude);
        jsonObject1.addProperty("country", keyGaodeCountry);
        jsonObject1.addProperty("province", keyGaodeProvince);
        jsonObject1.addProperty("city", keyGaodeCity);
        jsonObject1.addProperty("address", address);
        jsonObject1.addProperty("dateType", sex);
        jsonObject1.addProperty("activityDate", time);
        jsonObject1.addProperty("remark", content);
        jsonObject1.addProperty("coverOne", "cover1 url");
        jsonObject1.addProperty("coverTwo", "cover2 url");
        jsonObject1.addProperty("coverThree", "cover3 url");
        jsonObject1.addProperty("paymentFlag", fan);
        jsonObject1.addProperty("receptionFlag", accept);
        jsonObject1.addProperty("extVersion", 1);
        return jsonObject1;


    }
}
