/*
 * Keeps one loading dialog in the static field pd. Each show call dismisses and drops any dialog
 * still held, then creates and shows a new CustomProgressDialog. The dismiss call hides the dialog
 * and clears the field.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * ClassName  : ProgressDialogUtil
 * <p/>
 * desc       : 自定义加载动画
 */
public class ProgressDialogUtil {

    /**
     * Holds the latest dialog. It stays set if dismissProgressDialog finds the dialog already
     * hidden.
     */
    public static Dialog pd;

    /**
     * 显示加载对话框(可以取消)
     */
    public static void showProgressDialog(Context context) {
       showProgressDialog(context,true);
    }

    /**显示加载对话框
     * @param cancleAble 是否可以取消
     */
    public static void showProgressDialog(Context context,boolean cancleAble) {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            pd = null;
            pd = new CustomProgressDialog(context,cancleAble);
            pd.show();
        } else {
            pd = new CustomProgressDialog(context,cancleAble);
            pd.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public static void dismissProgressDialog() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
    }

}
