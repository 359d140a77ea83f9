/*
 * Contract pairing a credit screen's View with its Presenter. The Presenter methods start requests
 * for the credit total, paged credit records, picture upload, name upload and official-account
 * adding. Their outcomes come back as View callbacks, such as showCredit with an int, updateView
 * with a list of CreditRecordBean, and separate success and failure calls for picture upload.
 */
package com.gardabex.hobby.personal.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.bean.RequestAddNumberBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;

import java.util.ArrayList;
import java.util.List;

public interface CreditContract {
    interface View extends IBaseView {
        void showCredit(int credit);
        void updateView(List<CreditRecordBean> datas);

        void uploadPicSucess(ArrayList<String> result);
        void uploadPicFail();

        void uploadSubNamesSucess();
        void addPublicNumberSuccess();//添加公众号请求的回调

        void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> receivedData);
    }

    interface Presenter extends IBasePresenter{
        void loadCredit();
        /**
         * Takes the page index and page size plus a type string and an extra size value; matching
         * records are delivered through View.updateView.
         */
        void loadCreditRecord(int pageIndex, String Type, int pageSize, int size);

        /**
         * 上传图片
         * @param urls
         * @param activityId
         */
        void uploadPic(ArrayList<String> urls, String activityId);

        /**
         * 上传报名用户真实姓名
         * @param names
         * @param activityId
         */
        void uploadSubNames(ArrayList<String> names, int size, String activityId);

        /**
         * 添加公众号
         */
        void addPublicNumber(String WXAccount,int source);
        /**
         * Overload that takes every request field bundled in one RequestAddNumberBean instead of
         * separate account and source arguments.
         */
        void addPublicNumber(RequestAddNumberBean params);

        /**
         * 预览添加公众号记录
         */
        void loadAddPublicNumRecords(int source, int pageSize);
    }
}
