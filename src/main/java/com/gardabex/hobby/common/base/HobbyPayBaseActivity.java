/*
 * Gives payment screens a main-thread Handler. A subclass runs the payment call off the main
 * thread and posts the raw result string with what = SDK_PAY_FLAG. The handler pulls out
 * resultStatus and memo and reports one of three outcomes through payResult. Subclasses override
 * payResult, and the default does nothing.
 */
package com.gardabex.hobby.common.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.minevan.base.basecore.presenter.IBasePresenter;

/**
 * 带支付的 Activity 基类：子类在子线程调起支付宝 PayTask，把返回的结果串以 what = 0 发给 mHandler，
 * 这里解析后回调 payResult。
 */
public abstract class HobbyPayBaseActivity<T extends IBasePresenter> extends HobbyBaseActivity<T> {

    /**
     * 支付宝支付结果
     */
    protected static final int SDK_PAY_FLAG = 0;

    /**
     * 支付宝：9000 成功，8000 处理中（结果以服务端为准），其余为失败或取消
     */
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_PROCESSING = "8000";

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored here.
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            // A null obj becomes an empty string, which matches no status and ends in the generic
            // failure text.
            String result = msg.obj == null ? "" : msg.obj.toString();
            String resultStatus = getValue(result, "resultStatus");
            if (STATUS_SUCCESS.equals(resultStatus)) {
                payResult(true, "支付成功");
            } else if (STATUS_PROCESSING.equals(resultStatus)) {
                payResult(false, "支付结果确认中");
            } else {
                String memo = getValue(result, "memo");
                payResult(false, TextUtils.isEmpty(memo) ? "支付失败" : memo);
            }
        }
    };

    /**
     * 支付结果
     *
     * @param flag true 支付成功
     * @param tips 失败原因
     */
    protected void payResult(Boolean flag, String tips) {
    }

    /**
     * 从 "resultStatus={9000};memo={...};result={...}" 中取出 key 对应的值
     */
    private static String getValue(String result, String key) {
        // Example: for key resultStatus on "resultStatus={9000};memo={};result={}" the part
        // "resultStatus={9000}" matches and the braces are stripped, giving "9000". A value that
        // itself contains a semicolon is split apart and no longer ends with "}", so that key
        // returns "".
        String prefix = key + "={";
        for (String part : result.split(";")) {
            if (part.startsWith(prefix) && part.endsWith("}")) {
                return part.substring(prefix.length(), part.length() - 1);
            }
        }
        return "";
    }
}
