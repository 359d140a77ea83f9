/*
 * Callback for HTTP results: success or failure with a flag, plus byte progress.
 */
package com.gardabex.hobby.thirdManage.intermessage;

public interface HttpCallBack {
    void onSuccess(String response, int flag);

    //失败
    void onFailure(int errorNo, String strMsg, int flag);

    void onProgress(String url, int bytesWritten, int totalSize);

}
