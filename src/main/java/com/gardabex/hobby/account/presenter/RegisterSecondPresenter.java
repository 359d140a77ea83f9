/*
 * Drives the second registration step. It opens gender and birth-date pickers whose picks go back
 * to the view, and it sends register, profile-edit, city-list and push-token requests as RxJava
 * Singles. Each request is bound to the view's lifecycle through bindToLife and run on RxUtils'
 * default schedulers. Results reach the view from the onDataCallback of a DefaultRetrofitObserver.
 * The presenter keeps the context for building pickers, the view for callbacks, and one
 * RegisterFirstRequestBuilder for registration. The other builders are created fresh on each call.
 */
package com.gardabex.hobby.account.presenter;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.RequestRegisterBean;
import com.gardabex.hobby.account.bean.ResponesRegisterBean;
import com.gardabex.hobby.account.contract.RegisterSecondContract;
import com.gardabex.hobby.account.request.RegisterFirstRequestBuilder;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.request.EventFilterCityBuilder;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.request.UploadPushDeviceTokenBuilder;
import com.gardabex.hobby.home.request.UserDetailBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegisterSecondPresenter implements RegisterSecondContract.Presenter {
    /**
     * Static, so every presenter instance shares this one list. selectGener refills it right
     * before showing the picker, so the listener's index always points into the two entries just
     * added.
     */
    private static final List<String> options1Items = new ArrayList<>();
    /**
     * Created once in the constructor and reused by submitRgsMsg.
     */
    private RegisterFirstRequestBuilder mBuilder;
    private RegisterSecondContract.View mView;
    private Context mContext;

    public RegisterSecondPresenter(Context context, RegisterSecondContract.View view) {
        mContext = context;
        mView = view;
        mBuilder = new RegisterFirstRequestBuilder();
    }

    @Override
    public void upHeadImage() {

    }

    /**
     * 选择性别
     */
    @Override
    public void selectGener() {
        // Clearing first keeps the list at exactly two entries. Without it, a second call would
        // append two more and the picker would show four rows.
        options1Items.clear();
        options1Items.add("男");
        options1Items.add("女");
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int i1, int i2, View v) {
                // options1 is the zero-based row index. Row 0 maps to the first entry added above
                // and row 1 to the second.
                String fbName = options1Items.get(options1);
                mView.setGener(fbName);
            }
        })
                .setSubCalSize(20)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 选择年龄
     */
    @Override
    public void selectAge() {
        // Calendar months are zero-based, so month argument 0 means January. This calendar is only
        // the date the wheels open on, applied by setDate below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1990, 0, 1);
        // The year range runs from the current year minus 50 up to the current year. In year Y the
        // wheel offers Y-50 through Y. The chosen Date goes to the view unchanged.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mView.setAge(date);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTextColorCenter(0xFF000000)
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setRange(Calendar.getInstance().get(Calendar.YEAR) - 50, Calendar.getInstance().get(Calendar.YEAR))
                .isCenterLabel(false)
                .build();
        // Called after build() so the wheels are placed on the preset calendar before show()
        // displays them.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void submitRgsMsg(RequestRegisterBean requestRegisterBean) {
        // Posts the filled-in registration bean through the shared builder. The decoded response
        // is handed to the view's isRegisterSuccess.
        mBuilder.register(requestRegisterBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponesRegisterBean>() {
                    @Override
                    public void onDataCallback(ResponesRegisterBean responseObj) {
                        mView.isRegisterSuccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void editUserInfo(String address, String secondAddress, String birthday, String constellation, Integer height, Integer weight, String industry, String intro,
                             String loveStatus, String mateOpinion, String nickName, String occupation, String salary) {
        // Forwards all thirteen profile fields to UserDetailBuilder in the same order as the
        // parameters. Height and weight are boxed Integers, so callers may pass null for them.
        new UserDetailBuilder().editUserInfo(address, secondAddress, birthday, constellation, height, weight, industry, intro, loveStatus, mateOpinion, nickName, occupation, salary)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
                    @Override
                    public void onDataCallback(UserBasicInfo user) {
                        // The null check keeps the callback from dereferencing a missing view when
                        // the response arrives.
                        if (mView != null) {
                            mView.editUserInfoSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On failure, closes the progress dialog through ProgressDialogUtil and
                        // shows the throwable's message as a toast on the main thread.
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadCityData() {
        new EventFilterCityBuilder().getFilterCityList()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseFilterCityBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseFilterCityBean> list) {
                        // The dialog is dismissed before the null check, so it closes even when no
                        // view is attached. The failure branch below closes it too.
                        ProgressDialogUtil.dismissProgressDialog();
                        if (mView != null) {
                            mView.loadCityDataSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ProgressDialogUtil.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void uploadPushDevice(String token) {
        // Sends the push device token through UploadPushDeviceTokenBuilder's upLoadLocation. On a
        // successful response the view is told through uploadPushDeviceSuccess.
        new UploadPushDeviceTokenBuilder()
                .upLoadLocation(token)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {

                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (mView != null) {
                            mView.uploadPushDeviceSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

}
