/*
 * Runs the event screen's requests and pickers and reports each result back through
 * EventsContract.View. Network calls share one pattern: a builder returns a stream, the stream
 * goes through the view's bindToLife transformer and the default single schedulers, and a
 * DefaultRetrofitObserver forwards data to a matching view method. loadLocalData chains two
 * requests, loading the user's favorite ids first and then the activity categories, and joins
 * them. The pickers fill static or instance option lists, show a dialog, and map the chosen
 * indexes back to labels before calling the view.
 */
package com.gardabex.hobby.event.presenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.bean.ActivityTagBean;
import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.event.contract.EventsContract;
import com.gardabex.hobby.event.request.ClassifyEventListBuilder;
import com.gardabex.hobby.event.request.PublishEventBuilder;
import com.gardabex.hobby.event.request.RequestCardIdAuthBuilder;
import com.gardabex.hobby.event.request.RequestMyEventListBuilder;
import com.gardabex.hobby.event.request.RequestVideoAuthBuilder;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.request.FavoriteBuilder;
import com.gardabex.hobby.home.request.HomeFragmentFiveBuilder;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class EventsPresenter implements EventsContract.Presenter {

    /**
     * Held only for building the option pickers and the salary dialog; the network methods do not
     * use it.
     */
    private Context mContext;

    private EventsContract.View mView;

    /**
     * Created once per presenter and shared by loadClassifyEvents and addCancelPraise; the other
     * requests build a fresh builder on each call.
     */
    private ClassifyEventListBuilder classifyEventListBuilder;

    /**
     * The view must be non-null at call time for every request method, because each one calls
     * mView.bindToLife() before subscribing.
     */
    public EventsPresenter(Context context, EventsContract.View view) {
        mContext = context;
        mView = view;
        classifyEventListBuilder = new ClassifyEventListBuilder();
    }

    /**
     * Nested requests: the category request starts only after favorite ids arrive, and the result
     * is built from both lists together.
     */
    @Override
    public void loadLocalData(int type) {

        // 获取用户收藏的分类 Ids
        new FavoriteBuilder().queryFavorities(type)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<Integer>>() {
                    @Override
                    public void onDataCallback(List<Integer> favoriteIds) {
                        // With no favorites the category request is never sent and the view is not
                        // updated, so the screen keeps whatever it showed before.
                        if (CollectionUtils.isEmpty(favoriteIds))
                            return;

                        // Final so the inner observer can fill it; its order follows favoriteIds,
                        // not the order of categories from the server.
                        final List<ServiceAllHobbyBean> beanList = new ArrayList<>();


                        // 活动的所有标签（兴趣爱好分类）
                        new RequestSysConfigBuilder().queryActivityCategorys()
                                .compose(mView.bindToLife())
                                .compose(RxUtils.defaultSchedulers_single())
                                .subscribe(new DefaultRetrofitObserver<List<ActivityTagBean>>() {
                                    @Override
                                    public void onDataCallback(List<ActivityTagBean> responseObj) {

                                        List<TopicEntity> topicEntities = new ArrayList<>();

                                        List<Hobby> hobbyList = new ArrayList<>();

                                        // Only top-level categories (parentId == 0) are kept, so a
                                        // favorite id that names a child category finds no match
                                        // below and is dropped.
                                        for (ActivityTagBean hobby : responseObj) {
                                            if (hobby.parentId == 0) {

                                                TopicEntity topicEntity = new TopicEntity();

                                                Hobby hobby1 = new Hobby();
                                                hobby1.setId(hobby.id);
                                                hobby1.setName(hobby.name);
                                                hobby1.setIcon(hobby.icon);
                                                hobby1.setParentId(hobby.parentId);


                                                topicEntity.setCategoryId(hobby.id);
                                                topicEntity.setTitle(hobby.name);
                                                topicEntity.setIcon(hobby.icon);

                                                topicEntities.add(topicEntity);
                                                hobbyList.add(hobby1);
                                            }
                                        }

                                        // Example: favorites [7, 3, 99] with top-level categories
                                        // 3 and 7 give beans for 7 then 3; 99 has no matching
                                        // Hobby and yields nothing.
                                        for (Integer i : favoriteIds) {
                                            Hobby hobby = getHoobyById(i, hobbyList);

                                            if (hobby != null) {
                                                ServiceAllHobbyBean bean = new ServiceAllHobbyBean();

                                                bean.id = hobby.getId();
                                                // These two substring calls are bounded by the
                                                // name's length, so a one-character or empty name
                                                // yields shorter or empty pieces.
                                                int nameLen = hobby.getName().length();
                                                String str1 = hobby.getName().substring(0, Math.min(1, nameLen));
                                                String str2 = hobby.getName().substring(Math.min(1, nameLen), Math.min(2, nameLen));
                                                bean.name = hobby.getName();
                                                bean.parentId = hobby.getParentId();
                                                bean.icon = hobby.getIcon();
                                                bean.leaf = hobby.getLeaf();

                                                beanList.add(bean);
                                            }
                                        }

                                        // Called even when no favorite matched, in which case the
                                        // view receives an empty list.
                                        if (mView != null)
                                            mView.updateView(beanList);
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {
                                        // A failed category request only shows the error message;
                                        // the view keeps its old content.
                                        MainThreadPostUtils.toast(t.getMessage());
                                    }
                                });

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    /**
     * 筛选分类活动列表的请求
     */
    @Override
    public void loadClassifyEvents(RequestClassifyEventBean requestClassifyEventBean) {
        // All three non-data outcomes below (failure, error, null data) end in loadEmptyView, so
        // the view switches to its empty state whichever way the request fails.
        classifyEventListBuilder.requestClassifyEvents(requestClassifyEventBean).compose(mView.bindToLife()).
                compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> responseObj) {
                        Logger.e("devtag" + responseObj.toString());
                        if (mView != null)
                            mView.updateRecycleView(responseObj);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.loadEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.loadEmptyView();
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                        if (mView != null)
                            mView.loadEmptyView();
                    }
                });
    }

    /**
     * 我的活动列表
     */
    @Override
    public void loadMyEvents(RequestClassifyEventBean requestClassifyEventBean) {
        // Same handling as loadClassifyEvents, but it sends the request through
        // RequestMyEventListBuilder, which is created anew for each call.
        new RequestMyEventListBuilder().requestClassifyEvents(requestClassifyEventBean).compose(mView.bindToLife()).compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> responseObj) {
                        Logger.e("devtag" + responseObj.toString());
                        if (mView != null)
                            mView.updateRecycleView(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mView.loadEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null)
                            mView.loadEmptyView();
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                        if (mView != null)
                            mView.loadEmptyView();
                    }
                });
    }

    @Override
    public void checkVideoAuth() {
        // Passes the whole VideoAuthBean to the view on success; a failure only shows a toast, and
        // the view gets no callback.
        new RequestVideoAuthBuilder().checkVideAuth().compose(mView.bindToLife()).compose(RxUtils.<VideoAuthBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<VideoAuthBean>() {
                    @Override
                    public void onDataCallback(VideoAuthBean responseObj) {
                        if (mView != null)
                            mView.checkVideoAuthSuccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });

    }

    @Override
    public void checkCardIdAuth() {
        // Same flow as checkVideoAuth, for the card-id check, reporting through
        // checkCardIdSuccess.
        new RequestCardIdAuthBuilder().checkCardIdAuth().compose(mView.bindToLife()).compose(RxUtils.<CardIdAuthBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<CardIdAuthBean>() {
                    @Override
                    public void onDataCallback(CardIdAuthBean responseObj) {
                        if (mView != null)
                            mView.checkCardIdSuccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void checkChatPageMsg(String accId) {


    }

    /**
     * 判断活动数
     */
    @Override
    public void judgeEventNum() {
        // On success the result is handed to judgeEventNumSuccess without a null check on mView.
        new PublishEventBuilder().judgeEventNum().compose(mView.bindToLife()).compose(RxUtils.<ResponseEventNumBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseEventNumBean>() {
                    @Override
                    public void onDataCallback(ResponseEventNumBean responseObj) {
                        Logger.e("devtag" + responseObj);
                        mView.judgeEventNumSuccess(responseObj);
                    }

                    // Failures are ignored here: no toast and no view callback.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    // 选择器
    private static final List<String> options1Items = new ArrayList<>();
    /**
     * Both picker lists are static, so all presenter instances share them; selectAge clears and
     * refills them on each call.
     */
    private static final List<List<String>> options11Items = new ArrayList<>();

    /**
     * Builds a two-column picker whose columns use the same labels, so the user picks two ages
     * from one range.
     */
    @Override
    public void selectAge() {
        // Clearing first keeps repeated calls from adding the labels again.
        options1Items.clear();
        options11Items.clear();
        options1Items.add("不限");
        // Each first-column row gets the same list object as its second column, so every row
        // offers the full range.
        options11Items.add(options1Items);
        // 18 through 60 inclusive: with the leading 不限 entry the list has 44 labels, index 1 being
        // 18岁 and index 43 being 60岁.
        for (int i = 18; i < 61; i++) {
            options1Items.add(i + "岁");
            options11Items.add(options1Items);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Both picker indexes map into the same label list; picking rows 1 and 43 sends
                // "18岁" and "60岁".
                if (mView != null)
                    mView.setAge(options1Items.get(options1),options1Items.get(option2));
            }
        }).setSubCalSize(20).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK).setTextColorCenter(Color.BLACK).build();

        pvOptions.setPicker(options1Items, options11Items);
        pvOptions.show();
    }

    /**
     * Static like the age lists, and refilled by selectHeight on each call.
     */
    private static final List<String> options2Items = new ArrayList<>();
    private static final List<List<String>> options22Items = new ArrayList<>();

    @Override
    public void selectHeight() {
        options2Items.clear();
        options22Items.clear();
        options2Items.add("不限");
        options22Items.add(options2Items);
        // 150 through 200 inclusive, so with 不限 the list holds 52 labels; index 1 is 150cm and
        // index 51 is 200cm.
        for (int i = 150; i < 201; i++) {
            options2Items.add(i + "cm");
            options22Items.add(options2Items);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options2Items.get(options1);
                if (mView != null)
                    mView.setHeight(options2Items.get(options1),options2Items.get(option2));
            }
        }).setSubCalSize(20).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK).setTextColorCenter(Color.BLACK).build();

        pvOptions.setPicker(options2Items, options22Items);
        pvOptions.show();

    }

    /**
     * Static like the other picker lists, and refilled by selectWeight on each call.
     */
    private static final List<String> options3Items = new ArrayList<>();
    private static final List<List<String>> options33Items = new ArrayList<>();

    @Override
    public void selectWeight() {
        options3Items.clear();
        options33Items.clear();
        options3Items.add("不限");
        options33Items.add(options3Items);
        // 40 through 150 inclusive, so with 不限 the list holds 112 labels; index 1 is 40kg and
        // index 111 is 150kg.
        for (int i = 40; i < 151; i++) {
            options3Items.add(i + "kg");
            options33Items.add(options3Items);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mView != null)
                    mView.setWeight(options3Items.get(options1),options3Items.get(option2));
            }
        }).setSubCalSize(20).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK).setTextColorCenter(Color.BLACK).build();

        pvOptions.setPicker(options3Items, options33Items);
        pvOptions.show();

    }

    /**
     * An instance field, unlike the picker lists; selectSalary clears it before adding its seven
     * fixed labels.
     */
    private List<String> optionsItems = new ArrayList<>();

    @Override
    public void selectSalary() {
        optionsItems.clear();
        optionsItems.add("3000元以上/月");
        optionsItems.add("5000元以上/月");
        optionsItems.add("10000元以上/月");
        optionsItems.add("20000元以上/月");
        optionsItems.add("50万以上/年收入");
        optionsItems.add("100万以上/年收入");
        optionsItems.add("保密");

        // A single-column dialog: only the first index is used, mapped to one of the seven labels,
        // so index 6 gives 保密.
        DialogUtils.showCommonFilterDialog(mContext, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mView != null)
                    mView.setSalary(optionsItems.get(options1));
            }
        });
    }

    /**
     * Fetches the user's basic info through HomeFragmentFiveBuilder and hands the whole
     * UserBasicInfo to getVideoAuthSuccess.
     */
    @Override
    public void getVideoAuth() {
        new HomeFragmentFiveBuilder().getUserInfo().compose(mView.bindToLife()).compose(RxUtils.<UserBasicInfo>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<UserBasicInfo>() {
                    @Override
                    public void onDataCallback(UserBasicInfo responseObj) {
                        if (mView != null)
                            mView.getVideoAuthSuccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }

                    // Error and null-data cases only run the base behavior; the view gets no
                    // callback for them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNullDataCallBack() {
                        super.onNullDataCallBack();
                    }
                });
    }

    /**
     * hasAdd is final because the observer captures it and echoes it back to the view, so the view
     * learns which action succeeded without reading the empty NuLLBean reply.
     */
    @Override
    public void addCancelPraise(int activityId, final int hasAdd) {
        classifyEventListBuilder.addCancelPraise(activityId, hasAdd).compose(mView.bindToLife()).
                compose(RxUtils.<NuLLBean>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        Logger.e("devtag" + responseObj.toString());
                        if (mView != null)
                            mView.addCancelPraiseSuccess(hasAdd);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * Linear search that returns the first Hobby whose id matches, or null when none does; the
     * list here holds only top-level categories.
     */
    private Hobby getHoobyById(Integer id, List<Hobby> hobbyList) {
        for (Hobby bean : hobbyList) {
            if (id == bean.getId())
                return bean;
        }
        return null;
    }
}
