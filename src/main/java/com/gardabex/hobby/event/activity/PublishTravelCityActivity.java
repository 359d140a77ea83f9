/*
 * Lets the user pick a travel destination from a two-pane list: the left pane shows top-level
 * place groups and the right pane shows the entries of the selected group. The presenter's
 * loadLocalData feeds updateView, which keeps the whole tree in rightBeanList and builds the left
 * rows in list. Typing in the search box filters that stored tree locally, and clearing it reloads
 * from the presenter. A place chosen by tapping the right title, or delivered as an
 * EventTravelPlaceBean over EventBus, is returned to the caller or forwarded to a publishing
 * screen, depending on the type and publishType extras, and the activity then finishes after 500
 * ms.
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

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.activity.old.PublishManyEventActivity;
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
 * 选择城市
 */

public class PublishTravelCityActivity extends HobbyBaseActivity<PublishTravelCityContract.Presenter>
        implements PublishTravelCityContract.View {
    /**
     * Intent extra keys shared by the launch methods and initView; the register variants use the
     * literal key "registerType" instead of a constant.
     */
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private static final String PAGE_TYPE = "page_type";
    private static final String PUBLISH_TYPE = "PUBLISH_TYPE";
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;

    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.lv_select_travel_left)
    ListView lvSelectTravelLeft;
    @BindView(R.id.lv_select_travel_right)
    ListView lvSelectTravelRight;
    @BindView(R.id.et_search_view)
    EditText etSearchView;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search_view)
    TextView tvSearchView;
    @BindView(R.id.iv_search_cancel)
    ImageView iv_search_cancel;


    private PublishTravelLeftAdapter publishTravelLeftAdapter;
    private PublishTravelRightAdapter publishTravelRightAdapter;

    /**
     * Left-pane rows; rebuilt from the loaded groups in updateView, or replaced by a single
     * search-result row while the search box has text.
     */
    private List<TravelCityParentBean> list = new ArrayList<>();
    /**
     * Full place tree from the most recent updateView; search scans this copy rather than asking
     * the presenter, so an empty tree yields no results.
     */
    private List<ResponseTravelPlaceBean> rightBeanList = new ArrayList<>();
    /**
     * Second-level entries that matched the current search text; refilled on every text change.
     */
    private List<ResponseTravelPlaceBean.ChildrenEntityX> searchRightBeanList = new ArrayList<>();
    private List<String> contents = new ArrayList<>();
    private int categoryId;
    /**
     * Place forwarded when the right title is tapped; initView sets it to the same fixed text
     * shown on that title.
     */
    private String keyPlace = "";
    /**
     * PAGE_TYPE extra; getStringExtra yields null when absent, so every check on it goes through
     * TextUtils.isEmpty first.
     */
    private String type = "";
    /**
     * PUBLISH_TYPE extra, 0 when absent; 0 is treated as 1 wherever data is loaded.
     */
    private int publishType;
    private String registerType = "";

    /**
     * Every launcher adds FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top of the task is
     * reused instead of stacked again.
     */
    public static void launch(Context context, int catogeryId) {
        Intent intent = new Intent(context, PublishTravelCityActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    public static void launch(Context context, int catogeryId, int type) {
        Intent intent = new Intent(context, PublishTravelCityActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.putExtra(PUBLISH_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Passes the caller's string under "registerType"; in the click handler that value only
     * decides between two branches, both of which call finish.
     */
    public static void RegisterLaunch(Context context, int catogeryId, String type) {
        Intent intent = new Intent(context, PublishTravelCityActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("registerType", type);
        context.startActivity(intent);
    }

    public static void RegisterLaunch(Context context, int catogeryId, String type, int publishType) {
        Intent intent = new Intent(context, PublishTravelCityActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.putExtra(PUBLISH_TYPE, publishType);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("registerType", type);
        context.startActivity(intent);
    }


    public static void launch(Context context, int catogeryId, String type) {
        Intent intent = new Intent(context, PublishTravelCityActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.putExtra(PAGE_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    public static void launch(Context context, int catogeryId, String type, int publishType) {
        Intent intent = new Intent(context, PublishTravelCityActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(PUBLISH_TYPE, publishType);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_travel_city;
    }

    @Override
    protected void initView() {
        // Binding must come first because the lines below touch the bound views; the EventBus
        // registration here is paired with unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        categoryId = getIntent().getIntExtra(PUBLISH_CATEGORY_ID, 0);
        type = getIntent().getStringExtra(PAGE_TYPE);
        publishType = getIntent().getIntExtra(PUBLISH_TYPE, 0);
        registerType = getIntent().getStringExtra("registerType");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("选择目的地");
        tvTitleRight.setText("商议后决定");
        keyPlace = "商议后决定";
        // The "many" flow hides the right title, so in that flow a place can only come from
        // onGetEventPlace.
        if (!TextUtils.isEmpty(type) && type.equals("many")) {
            tvTitleRight.setVisibility(View.GONE);
        }
        publishTravelLeftAdapter = new PublishTravelLeftAdapter(this);
        publishTravelRightAdapter = new PublishTravelRightAdapter(this);
        lvSelectTravelLeft.setAdapter(publishTravelLeftAdapter);
        lvSelectTravelRight.setAdapter(publishTravelRightAdapter);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
                // Runs after each edit, so deleting the last character takes the else branch and
                // reloads the full list.
                String content = editable.toString();
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    iv_search_cancel.setVisibility(View.VISIBLE);
                    list.clear();
                    // A single preselected row (isSelect 1) stands in for the group list while
                    // results are shown.
                    TravelCityParentBean bean = new TravelCityParentBean();
                    bean.hobbySelect = 0;
                    bean.isSelect = 1;
                    bean.name = "搜索结果";
                    list.add(bean);
                    searchRightBeanList.clear();
                    // Walks three levels and adds a second-level entry when any of its third-level
                    // names contains the text; the break stops after the first match so each entry
                    // is added at most once. For example, typing "an" against an entry whose
                    // children include "Xian" and "Anshan" adds that entry once; the match is
                    // case-sensitive.
                    for (ResponseTravelPlaceBean childrenEntityX : rightBeanList) {
                        for (ResponseTravelPlaceBean.ChildrenEntityX childrenEntityX1 : childrenEntityX.getChildren()) {
                            for (ResponseTravelPlaceBean.ChildrenEntityX.ChildrenEntity childrenEntity : childrenEntityX1.children) {
                                if (childrenEntity.name.contains(content)) {
                                    searchRightBeanList.add(childrenEntityX1);
                                    break;
                                }
                            }
                        }
                    }
                    publishTravelLeftAdapter.updateData(list);
                    publishTravelRightAdapter.updateData(searchRightBeanList);
                    tvSearchView.setVisibility(View.GONE);
                    // The adapter also receives the raw text, after it already holds the matched
                    // entries.
                    publishTravelRightAdapter.filterCity(content);
                } else {
                    iv_search_cancel.setVisibility(View.GONE);
                    tvSearchView.setVisibility(View.VISIBLE);
                    // Same 0-to-1 mapping as initData, so a missing publishType loads the same
                    // data as type 1.
                    if (publishType == 0) {
                        mPresenter.loadLocalData(1);
                    } else {
                        mPresenter.loadLocalData(publishType);
                    }
                }
            }
        });
    }

    private void isHasSearchContent(String content) {
        for (int i = 0; i < rightBeanList.size(); i++) {
            for (int j = 0; j < rightBeanList.get(i).children.size(); j++) {
                for (int k = 0; k < rightBeanList.get(i).children.get(j).children.size(); k++) {
                    if (rightBeanList.get(i).children.get(j).children.get(k).name.equals(content)) {
                        //包含
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The first load uses the same mapping: publishType 0, meaning no extra, requests type 1.
        if (publishType == 0) {
            mPresenter.loadLocalData(1);
        } else {
            mPresenter.loadLocalData(publishType);
        }
    }

    @Override
    public PublishTravelCityContract.Presenter initPresenter() {
        return new PublishTravelCityPresenter(this);
    }

    @Override
    public void updateView(final List<ResponseTravelPlaceBean> travelPlaceBeanList) {
        // Copies the groups so the search watcher can scan them later without another load.
        rightBeanList.clear();
        rightBeanList.addAll(travelPlaceBeanList);
        list.clear();
        // One unselected left row per group, in the same order, so a left-row position indexes
        // travelPlaceBeanList directly.
        for (int i = 0; i < travelPlaceBeanList.size(); i++) {
            TravelCityParentBean bean = new TravelCityParentBean();
            bean.hobbySelect = 0;
            bean.isSelect = 0;
            bean.name = travelPlaceBeanList.get(i).name;
            list.add(bean);
        }
        // Starts the right pane on the first group's entries; an empty list throws
        // IndexOutOfBoundsException here.
        List<ResponseTravelPlaceBean.ChildrenEntityX> childrenEntityXList = travelPlaceBeanList.get(0).children;
        publishTravelLeftAdapter.updateData(list);
        publishTravelRightAdapter.updateData(childrenEntityXList);
        // Replaced on every updateView; the listener captures this call's list, so clicks resolve
        // against the latest loaded groups.
        lvSelectTravelLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped row selected; the left adapter is refreshed in place
                // because list still holds the same objects.
                for (int k = 0; k < list.size(); k++) {
                    if (k == i) {
                        list.get(k).isSelect = 1;
                    } else {
                        list.get(k).isSelect = 0;
                    }
                }
                List<ResponseTravelPlaceBean.ChildrenEntityX> childList = travelPlaceBeanList.get(i).children;
                publishTravelLeftAdapter.notifyDataSetChanged();
                publishTravelRightAdapter.updateData(childList);
            }
        });
    }

    @Override
    public void loadGameListSuccess(List<ResponseTravelPlaceBean> travelPlaceBeanList) {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.iv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text also triggers afterTextChanged with empty content, which hides the
            // cancel icon.
            case R.id.iv_search_cancel:
                etSearchView.setText("");
                tvSearchView.setVisibility(View.VISIBLE);
                if (publishType == 0) {
                    mPresenter.loadLocalData(1);
                } else {
                    mPresenter.loadLocalData(publishType);
                }
                break;
            case R.id.iv_title_left:
                if (!TextUtils.isEmpty(registerType)) {

                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                // "mySelf" returns the place to the caller via setResult, "many" opens the
                // multi-event screen, and otherwise publishType 0 or 1 opens the travel screen and 2
                // the movie screen; any other publishType opens nothing.
                if (!TextUtils.isEmpty(type) && type.equals("mySelf")) {
                    Intent intent = new Intent();
                    intent.putExtra("position", keyPlace);
                    setResult(RESULT_OK, intent);
                } else if (!TextUtils.isEmpty(type) && type.equals("many")) {
                    PublishManyEventActivity.launch(this, keyPlace, "旅行", categoryId, "offline", publishType);
                    finish();
                } else {
                    if (publishType == 1 || publishType == 0) {
                        PublishTravelActivity.launch(this, keyPlace, "", "旅行", categoryId);
                    } else if (publishType == 2) {
                        PublishMovieActivity.launch(keyPlace, this, "自驾", "自驾", categoryId);
                    }
                }
                // A Handler created here uses the main thread's looper, so finish runs on the UI
                // thread half a second after the branch above has set a result or started the next
                // screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                break;
        }
    }

    /**
     * Delivered on the main thread, and only while registered, that is between initView and
     * onDestroy. Applies the same routing as the right title, but with the place carried by the
     * event instead of keyPlace.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventPlace(EventTravelPlaceBean eventTravelPlaceBean) {
        if (!TextUtils.isEmpty(type) && type.equals("many")) {
            PublishManyEventActivity.launch(this, eventTravelPlaceBean.place, "旅行", categoryId, "offline", publishType);
        } else if (!TextUtils.isEmpty(type) && type.equals("mySelf")) {
            Intent intent = new Intent();
            intent.putExtra("position", eventTravelPlaceBean.place);
            setResult(RESULT_OK, intent);
        } else {
            if (publishType == 1 || publishType == 0) {
                PublishTravelActivity.launch(this, eventTravelPlaceBean.place, "", "旅行", categoryId);
            } else if (publishType == 2) {
                PublishMovieActivity.launch(eventTravelPlaceBean.place, this, "自驾", "自驾", categoryId);
            }
        }
        // Finishes with the same 500 ms delay as the title-click path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
