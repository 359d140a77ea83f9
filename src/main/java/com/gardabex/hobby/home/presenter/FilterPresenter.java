/*
 * Backs a filter screen: three wheel pickers for age, height and weight, a user-info request, and
 * a hobby list built from local data. Each picker method rebuilds its label list, shows an
 * OptionsPickerView, and hands the chosen labels back through mView. getVideoAuth fetches the
 * user's basic info and passes it to the view. getUserFavofities reads hobby entities through
 * DaoUtils, drops or renames some by name, and pushes the result to updataView. Each request
 * method calls mView.bindToLife() before any null check, so the view must be set when these
 * methods are called.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.FilterContract;
import com.gardabex.hobby.home.request.HomeFragmentFiveBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter implements FilterContract.Prestenter {

    private Context mContext;
    private FilterContract.View mView;

    public FilterPresenter(Context context, FilterContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void selectCountry() {

    }

    @Override
    public void selectZoom() {

    }

    /**
     * The age lists are static, so every FilterPresenter shares them. selectAge clears and refills
     * them on each call. The selection callback reads options1Items when the user confirms, not
     * when the picker was built.
     */
    private static final List<String> options1Items = new ArrayList<>();      //年龄
    private static final List<List<String>> options11Items = new ArrayList<>();

    /**
     * Rebuilds the age labels, then shows a two-column picker where both columns offer the same
     * labels. Both chosen labels go to mView.setAge.
     */
    @Override
    public void selectAge() {


        //选项1
        options1Items.clear();
        options11Items.clear();
        options1Items.add("不限");
        // The same options1Items object is added again for each first-column entry, so every
        // second-column list is that one list with every age label in it.
        options11Items.add(options1Items);
        // Adds 43 labels, "18岁" through "60岁", after the leading "不限". That gives 44 entries, and
        // index 1 is "18岁".
        for (int i = 18; i < 61; i++) {
            options1Items.add(i + "岁");
            options11Items.add(options1Items);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if(mView!=null){
                    // Both indexes are looked up in options1Items because both columns show that
                    // list. For example, options1=1 and option2=43 give "18岁" and "60岁".
                    mView.setAge(options1Items.get(options1),options1Items.get(option2));
                }

            }
        })
                .setSubCalSize(20)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(options1Items, options11Items);//二级选择器
        pvOptions.show();
    }

    private static final List<String> options2Items = new ArrayList<>();      //身高
    private static final List<List<String>> options22Items = new ArrayList<>();

    @Override
    public void selectHeight() {

        options2Items.clear();
        options22Items.clear();
        options2Items.add("不限");
        options22Items.add(options2Items);
        // Adds 51 labels, "150cm" through "200cm", after "不限". That gives 52 entries, and the same
        // list object fills every second-column slot.
        for (int i = 150; i < 201; i++) {
            options2Items.add(i + "cm");
            options22Items.add(options2Items);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = options2Items.get(options1);
                if(mView!=null){
                    // Both columns index options2Items. For example, options1=1 gives "150cm". The
                    // local tx is not passed on.
                    mView.setHeight(options2Items.get(options1),options2Items.get(option2));
                }



            }
        })
                .setSubCalSize(20)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(options2Items, options22Items);//二级选择器
        pvOptions.show();
    }

    private static final List<String> options3Items = new ArrayList<>();      //体重
    private static final List<List<String>> options33Items = new ArrayList<>();

    @Override
    public void selectWeight() {

        options3Items.clear();
        options33Items.clear();
        options3Items.add("不限");
        options33Items.add(options3Items);
        // Adds 111 labels, "40kg" through "150kg", after "不限". That gives 112 entries, so index
        // 111 is "150kg".
        for (int i = 40; i < 151; i++) {
            options3Items.add(i + "kg");
            options33Items.add(options3Items);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if(mView!=null){
                    // Both wheel indexes are resolved against options3Items, the only list both
                    // columns show.
                    mView.setWeight(options3Items.get(options1),options3Items.get(option2));
                }
            }
        })
                .setSubCalSize(20)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(options3Items, options33Items);//二级选择器
        pvOptions.show();
    }

    @Override
    public void getVideoAuth() {


        HomeFragmentFiveBuilder homeFragmentFiveBuilder = new HomeFragmentFiveBuilder();
        // A new HomeFragmentFiveBuilder is made on each call. The fetched UserBasicInfo is passed
        // unchanged to getVideoAuthSuccess.
        homeFragmentFiveBuilder.getUserInfo().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {

                    @Override
                    public void onDataCallback(UserBasicInfo responseObj) {
                        if (mView != null) {
                            mView.getVideoAuthSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure the user only sees a toast with the exception message, and
                        // the view gets no callback.
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onNullDataCallBack only defer to DefaultRetrofitObserver.
                        // The view is not told of either outcome.
                        super.onError(e);

                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();

                    }
                });


    }

    /**
     * Builds the filter's hobby list from local data only, with no network call. The entities
     * fetched through DaoUtils are logged as JSON and then copied into ServiceAllHobbyBean items
     * in their original order.
     */
    @Override
    public void getUserFavofities() {
        //兴趣
        List<Hobby> hobbyList = DaoUtils.getParentHoobyById();
        MMLog.e(GsonUtils.getGson().toJson(hobbyList));
        List<ServiceAllHobbyBean> beanList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(hobbyList)) {
            for (int i = 0; i < hobbyList.size(); i++) {
                // Entities named "相亲", "娱乐" or "亲子" fall into the empty branch and are skipped.
                // getName() is dereferenced for each entity.
                if(hobbyList.get(i).getName().equals("相亲")
                        ||hobbyList.get(i).getName().equals("娱乐")
                        ||hobbyList.get(i).getName().equals("亲子")){

                }else {

                    ServiceAllHobbyBean bean = new ServiceAllHobbyBean();
                    bean.id = hobbyList.get(i).getId();
                    // An entity named "新奇" is relabelled "其他". Every other name is kept as-is.
                    bean.name = hobbyList.get(i).getName().equals("新奇") ? "其他" : hobbyList.get(i).getName();
                    bean.parentId = hobbyList.get(i).getParentId();
                    bean.icon = hobbyList.get(i).getIcon();
                    bean.leaf = hobbyList.get(i).getLeaf();
                    beanList.add(bean);
                }
            }
            // This sits inside the non-empty check, so a null or empty result from DaoUtils never
            // reaches the view. An input where every entity is skipped still sends an empty list.
            if (mView != null) {

                mView.updataView(beanList);
            }
        }
    }


}
