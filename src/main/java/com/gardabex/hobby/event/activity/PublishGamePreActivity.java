/*
 * Lets the user pick a game from a two-pane list before opening a publish screen. initData asks
 * the presenter for game list type 2 or 1, depending on the title extra. loadGameListSuccess, and
 * updateView in the same way, stores the groups, builds one left entry per group and shows the
 * first group's children on the right. Tapping a left entry marks it and swaps the right pane.
 * Typing in the search box replaces both panes with matches, and clearing the text reloads through
 * initData. A place picked elsewhere arrives as an EventTravelPlaceBean, and the page type decides
 * where it is sent before the screen closes 2 seconds later.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.common.PublishTravelLeftAdapter;
import com.gardabex.hobby.event.adapter.common.PublishTravelRightAdapter;
import com.gardabex.hobby.event.bean.EventTravelPlaceBean;
import com.gardabex.hobby.event.bean.ResponseTravelPlaceBean;
import com.gardabex.hobby.event.bean.TravelCityParentBean;
import com.gardabex.hobby.event.contract.PublishTravelCityContract;
import com.gardabex.hobby.event.presenter.PublishTravelCityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择游戏界面，选择后跳转到发布页面
 */
public class PublishGamePreActivity extends HobbyBaseActivity<PublishTravelCityContract.Presenter>
        implements PublishTravelCityContract.View {

    /**
     * Extra keys written by the launch methods and read in initView. The register type uses the
     * literal key "registerType" in both places instead, so those two literals must stay
     * identical.
     */
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private static final String PAGE_TYPE = "page_type";
    private static final String PUBLISH_CATEGORY_TITLE = "PUBLISH_CATEGORY_TITLE";
    private int categoryId;
    @BindView(R.id.et_search_view)
    EditText etSearchView;

    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;

    @BindView(R.id.ll_title_left)
            RelativeLayout llTitleLeft;
    @BindView(R.id.lv_select_travel_left)
            ListView lvSelectTravelLeft;

    @BindView(R.id.lv_select_travel_right)
            ListView lvSelectTravelRight;

    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;                    // 返回
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;


    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;                   //商议后决定

    @BindView(R.id.iv_search_icon)          // 搜索
            ImageView ivSearchIcon;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_search_cancel)
    ImageView iv_search_cancel;
    @BindView(R.id.tv_search_view)
    TextView tvSearchView;

    /**
     * list backs the left pane, with one entry per group or the single search-results entry.
     * rightBeanList keeps the full last response so the search can scan it, and
     * searchRightBeanList holds the current matches.
     */
    private List<TravelCityParentBean> list = new ArrayList<>();
    private List<ResponseTravelPlaceBean> rightBeanList = new ArrayList();
    private List<ResponseTravelPlaceBean.ChildrenEntityX> searchRightBeanList = new ArrayList();
    private List<String> contents = new ArrayList<>();
    private PublishTravelLeftAdapter publishTravelLeftAdapter;
    private PublishTravelRightAdapter publishTravelRightAdapter;

    /**
     * keyPlace is the place sent when the right title button is tapped; initView sets it to the
     * same text as that button's label.
     */
    private String keyPlace = "";
    private String type = "";
    private String registerType = "";
    private String title = "";

    /**
     * All launch variants add FLAG_ACTIVITY_SINGLE_TOP, so if this activity is already at the top
     * of the task the existing instance gets the intent instead of a new one being started. The
     * variants differ only in which extras they put.
     */
    public static void launch(Context context, int catogeryId) {
        Intent intent = new Intent(context, PublishGamePreActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void gameLaunch(Context context, int catogeryId, String title) {
        Intent intent = new Intent(context, PublishGamePreActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.putExtra(PUBLISH_CATEGORY_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Only this variant sets registerType, which is read solely in the back-button case of
     * onViewClicked.
     */
    public static void RegisterLaunch(Context context, int catogeryId, String registerType) {
        Intent intent = new Intent(context, PublishGamePreActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("registerType", registerType);
        context.startActivity(intent);
    }

    public static void launch(Context context, int catogeryId, String type, String title) {
        Intent intent = new Intent(context, PublishGamePreActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(PUBLISH_CATEGORY_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_travel_city;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);                  //添加订阅者
        // Missing extras give categoryId 0 and null strings; every later comparison checks
        // TextUtils.isEmpty before equals, so the null strings are handled.
        categoryId = this.getIntent().getIntExtra(PUBLISH_CATEGORY_ID, 0);
        type = this.getIntent().getStringExtra(PAGE_TYPE);
        title = this.getIntent().getStringExtra(PUBLISH_CATEGORY_TITLE);
        registerType = this.getIntent().getStringExtra("registerType");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("选择游戏");
        tvTitleRight.setText("商议后决定");
        // The right title button is hidden here, although its text and keyPlace are still set.
        tvTitleRight.setVisibility(View.GONE);
        keyPlace = "商议后决定";

        // Both adapters are created once and reused; later loads and searches only pass new lists
        // through updateData.
        publishTravelLeftAdapter = new PublishTravelLeftAdapter(this);
        publishTravelRightAdapter = new PublishTravelRightAdapter(this);


        lvSelectTravelLeft.setAdapter(publishTravelLeftAdapter);
        lvSelectTravelRight.setAdapter(publishTravelRightAdapter);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //取消订阅者注册
    }

    private void initListener() {

        etSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {

                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    iv_search_cancel.setVisibility(View.VISIBLE);
                    // During a search the left pane is reduced to one entry with isSelect 1, so it
                    // shows as the selected group.
                    list.clear();
                    TravelCityParentBean bean = new TravelCityParentBean();
                    bean.hobbySelect = 0;
                    bean.isSelect = 1;
                    bean.name = "搜索结果";
                    list.add(bean);
                    searchRightBeanList.clear();
                    // Walks three levels, from each group to its ChildrenEntityX entries and then
                    // to their ChildrenEntity children. A ChildrenEntityX is added once for each
                    // child whose name contains the typed text, and the match is case-sensitive.
                    // The scan uses rightBeanList, which is empty until a load has succeeded.
                    for (ResponseTravelPlaceBean rightResponseTravelPlaceBean : rightBeanList) {
                        List<ResponseTravelPlaceBean.ChildrenEntityX> rightChildrenEntityX2 = rightResponseTravelPlaceBean
                                .getChildren();

                        for (ResponseTravelPlaceBean.ChildrenEntityX entityX : rightChildrenEntityX2) {
                            List<ResponseTravelPlaceBean.ChildrenEntityX.ChildrenEntity> children = entityX.children;
                            for (ResponseTravelPlaceBean.ChildrenEntityX.ChildrenEntity children1 : children) {
                                if (children1.name.contains(content)) {
                                    searchRightBeanList.add(entityX);
                                }
                            }
                        }
                    }
                    publishTravelLeftAdapter.updateData(list);
                    publishTravelRightAdapter.updateData(searchRightBeanList);
                    tvSearchView.setVisibility(View.GONE);
                    // filterCity receives the typed text after the matching entries have been set.
                    publishTravelRightAdapter.filterCity(content);
                } else {
                    // Empty text restores the hint view and sends a new request through initData
                    // instead of reusing rightBeanList.
                    iv_search_cancel.setVisibility(View.GONE);
                    tvSearchView.setVisibility(View.VISIBLE);
                    initData();
                }

            }
        });
    }

    private void isHasSearchContent(String content) {


        for (int i = 0; i < rightBeanList.size(); i++) {


            for (int k = 0; k < rightBeanList.get(i).children.size(); k++) {

                for (int q = 0; q < rightBeanList.get(i).children.get(k).children.size(); q++) {

                    if (rightBeanList.get(i).children.get(k).children.get(q).name.equals(content)) {

                    }
                }

            }
        }


    }

    @Override
    protected void initData() {
        // The title comparison is null-safe. A title equal to "手·游" requests list type 2, and any
        // other title, including none, requests type 1.
        if (!TextUtils.isEmpty(title) && title.equals("手·游")) {
            mPresenter.loadGameList(2);
        } else {
            mPresenter.loadGameList(1);
        }


    }

    @Override
    public PublishTravelCityContract.Presenter initPresenter() {
        return new PublishTravelCityPresenter(this);
    }

    /**
     * Does the same as loadGameListSuccess but without its emptiness check; it expects a non-empty
     * list, because get(0) throws on an empty one.
     */
    @Override
    public void updateView(final List<ResponseTravelPlaceBean> travelPlaceBeanList) {
        rightBeanList.clear();
        rightBeanList.addAll(travelPlaceBeanList);
        list.clear();
        for (int i = 0; i < travelPlaceBeanList.size(); i++) {
            TravelCityParentBean bean = new TravelCityParentBean();
            bean.hobbySelect = 0;
            bean.isSelect = 0;
            bean.name = travelPlaceBeanList.get(i).name;
            list.add(bean);
        }
        // The first group's children are shown on the right by default, while every left entry
        // starts with isSelect 0.
        List<ResponseTravelPlaceBean.ChildrenEntityX> rightChildrenEntityX = travelPlaceBeanList.get(0).children;
        publishTravelLeftAdapter.updateData(list);
        publishTravelRightAdapter.updateData(rightChildrenEntityX);
        // The listener is replaced on each load and captures this call's list. A tap position
        // indexes both list and travelPlaceBeanList, which line up because list is built in the
        // same order. During a search the left pane has one entry, so position 0 shows the first
        // group's children.
        lvSelectTravelLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single selection: only the tapped entry gets isSelect 1 and every other entry is
                // reset to 0.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).isSelect = 1;
                    } else {
                        list.get(i).isSelect = 0;
                    }
                }
                List<ResponseTravelPlaceBean.ChildrenEntityX> rightChildrenEntityX2 = travelPlaceBeanList.get(position)
                        .children;
                // The entries were changed in place, so notifyDataSetChanged is what redraws the
                // highlight.
                publishTravelLeftAdapter.notifyDataSetChanged();
                publishTravelRightAdapter.updateData(rightChildrenEntityX2);
            }
        });
    }

    @Override
    public void loadGameListSuccess(final List<ResponseTravelPlaceBean> travelPlaceBeanList) {
        // When CollectionUtils reports the list as empty, nothing is changed and both panes keep
        // their previous content.
        if (!CollectionUtils.isEmpty(travelPlaceBeanList)) {
            rightBeanList.clear();
            rightBeanList.addAll(travelPlaceBeanList);
            list.clear();
            for (int i = 0; i < travelPlaceBeanList.size(); i++) {
                TravelCityParentBean bean = new TravelCityParentBean();
                bean.hobbySelect = 0;
                bean.isSelect = 0;
                bean.name = travelPlaceBeanList.get(i).name;
                list.add(bean);
            }
            List<ResponseTravelPlaceBean.ChildrenEntityX> rightChildrenEntityX = travelPlaceBeanList.get(0).children;
            publishTravelLeftAdapter.updateData(list);
            publishTravelRightAdapter.updateData(rightChildrenEntityX);
            lvSelectTravelLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).isSelect = 1;
                        } else {
                            list.get(i).isSelect = 0;
                        }
                    }
                    List<ResponseTravelPlaceBean.ChildrenEntityX> rightChildrenEntityX2 = travelPlaceBeanList.get
                            (position).children;
                    publishTravelLeftAdapter.notifyDataSetChanged();
                    publishTravelRightAdapter.updateData(rightChildrenEntityX2);
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.iv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // The types "online" and "many" open PublishManyEventActivity in online or offline
                // mode and finish at once. Any other type opens PublishMovieActivity and stays
                // open. In all cases the delayed finish below runs 2 seconds later.
                if (!TextUtils.isEmpty(type) && type.equals("online")) {
                    PublishManyEventActivity.launch(PublishGamePreActivity.this, title, title, categoryId,
                            "online", keyPlace);
                    finish();
                } else if (!TextUtils.isEmpty(type) && type.equals("many")) {
                    PublishManyEventActivity.launch(PublishGamePreActivity.this, title, title, categoryId,
                            "offline", keyPlace);
                    finish();
                } else {
                    PublishMovieActivity.launch(PublishGamePreActivity.this, title, title, categoryId, keyPlace);

                }
                // The Handler is created on the main thread, so the delayed finish runs there.
                // Until then this instance stays registered and can still receive events.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
                break;
            case R.id.iv_title_left:
                // Both branches finish, so registerType does not change what the back button does.
                if (!TextUtils.isEmpty(registerType)) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_search_cancel:
                // Clearing the text also triggers the watcher's empty branch, which shows the hint
                // and calls initData itself, before this case calls initData again.
                etSearchView.setText("");
                tvSearchView.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventPlace(EventTravelPlaceBean bean) {
        // Non-sticky and delivered on the main thread, so only events posted while this activity
        // is registered are received. For the type "mySelf" the place is returned as the
        // "position" result extra, and the caller receives it when the delayed finish below closes
        // the screen.
        if (!TextUtils.isEmpty(type) && type.equals("online")) {
            PublishManyEventActivity.launch(PublishGamePreActivity.this, title, title, categoryId, "online", bean
                    .place);
        } else if (!TextUtils.isEmpty(type) && type.equals("many")) {
            PublishManyEventActivity.launch(PublishGamePreActivity.this, title, title, categoryId, "offline", bean
                    .place);
        } else if (!TextUtils.isEmpty(type) && type.equals("mySelf")) {
            Intent intent = new Intent();
            intent.putExtra("position", bean.place);
            setResult(RESULT_OK, intent);
        } else {
            PublishMovieActivity.launch(PublishGamePreActivity.this, title, title, categoryId, bean.place);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }
}
