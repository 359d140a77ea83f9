/*
 * Turns view requests about credit, public-number subscriptions and uploads into network calls,
 * and sends the results back to its CreditContract.View. Every method follows one pattern. A fresh
 * CreditRecordBuilder or InfomationWebViewBuilder produces an observable, bindToLife ties the
 * chain to the view's lifecycle, RxUtils' default single-scheduler transformer is applied, and a
 * DefaultRetrofitObserver routes the payload to a view callback. The only state is the context and
 * view passed to the constructor. The view is dereferenced while each chain is built, so it must
 * be non-null whenever a method is called.
 */
package com.gardabex.hobby.personal.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.bean.RequestAddNumberBean;
import com.gardabex.hobby.home.request.InfomationWebViewBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.request.CreditRecordBuilder;

import java.util.ArrayList;
import java.util.List;

public class CreditPresenter implements CreditContract.Presenter {
    private Context mContext;
    /**
     * Receives every result and also supplies the lifecycle transformer, so each request started
     * here is tied to this view.
     */
    private CreditContract.View mView;

    public CreditPresenter(Context context, CreditContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void loadCreditRecord(int type, String userId, int page, int size) {
        // Requests one page of credit records of the given type for userId. The page and size
        // values go to the builder unchanged, so their numbering follows whatever
        // CreditRecordBuilder expects.
        new CreditRecordBuilder()
                .getUserCreditRecord(type, userId, page, size)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<CreditRecordBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<CreditRecordBean>>() {
                    @Override
                    public void onDataCallback(List<CreditRecordBean> creditRecordBeen) {

                        // The list reaches the view as delivered, with no null check on the view
                        // or on the list.
                        mView.updateView(creditRecordBeen);
                    }

                    // No view callback on failure, so the view keeps whatever content it already
                    // shows.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    // Hands the error to DefaultRetrofitObserver's own onError handling unchanged.
                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void loadCredit() {

        // Fetches the user's current credit as a single Integer and has no parameters of its own.
        new CreditRecordBuilder()
                .getUserCredit()
                .compose(mView.bindToLife())
                .compose(RxUtils.<Integer>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Integer>() {
                    @Override
                    public void onDataCallback(Integer responseObj) {
                        // Passed straight to the view without the null check that the later
                        // methods use.
                        mView.showCredit(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onError(final Throwable e) {

                        super.onError(e);
                    }
                });
    }

    @Override
    public void addPublicNumber(String name, int type) {
        // Subscribes a public number by name through the information builder. The returned string
        // payload is not used; only the success event reaches the view.
        new InfomationWebViewBuilder().subscribeArticle(name,1).compose(mView.bindToLife()).compose(RxUtils.<String>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if(mView!=null){
                            mView.addPublicNumberSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure shows only a toast with the throwable's message, posted
                        // through MainThreadPostUtils, and the view gets no callback.
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadAddPublicNumRecords(int page,int size) {
        // Loads one page of public-number subscription records and hands the list to the view.
        new InfomationWebViewBuilder().getSubscribeArticleRecords(page,size).compose(mView.bindToLife())
                .compose(RxUtils.<List<PublicNumRecordsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<PublicNumRecordsBean>>() {
                    @Override
                    public void onDataCallback(List<PublicNumRecordsBean> responseObj) {
                        if(mView!=null){
                            mView.loadAddPublicNumRecordsSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void addPublicNumber(RequestAddNumberBean requestAddNumberBean) {
        // This overload sends a fully built RequestAddNumberBean. It reports to the same
        // addPublicNumberSuccess callback as the name-based version, so the view cannot tell which
        // one completed.
        new InfomationWebViewBuilder().subscribeArticle(requestAddNumberBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<String>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null) {
                            mView.addPublicNumberSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void uploadPic(ArrayList<String> picList, String userId) {
        // Uploads the given picture strings for userId. The list of strings returned by the server
        // goes to uploadPicSucess.
        new CreditRecordBuilder().uploadPic(picList,userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<ArrayList<String>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ArrayList<String>>() {
                    @Override
                    public void onDataCallback(ArrayList<String> responseObj) {
                        if (mView != null) {
                            mView.uploadPicSucess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Unlike the earlier methods, a failure here both shows a toast and calls
                        // uploadPicFail, so the view can react to the failed upload.
                        MainThreadPostUtils.toast(throwable.getMessage());
                        if (mView != null) {
                            mView.uploadPicFail();
                        }
                    }
                });
    }

    @Override
    public void uploadSubNames(ArrayList<String> names, int operatingType, String userId) {
        // Sends the name list together with an operatingType value for userId, both forwarded
        // unchanged. Success reports to uploadSubNamesSucess.
        new CreditRecordBuilder().uploadSubNames(names, operatingType, userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.<String>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<String>() {
                    @Override
                    public void onDataCallback(String responseObj) {
                        if (mView != null) {
                            mView.uploadSubNamesSucess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Shows a toast with the failure message and reports through the same
                        // uploadPicFail callback that uploadPic uses.
                        MainThreadPostUtils.toast(throwable.getMessage());
                        if (mView != null) {
                            mView.uploadPicFail();
                        }
                    }
                });
    }
}
