/*
 * Shows a paged list of events with category tabs above it, pull-to-refresh, load-more paging and
 * an optional filter. Each time the fragment becomes visible it asks the presenter for local data
 * and for page 1 of events. The presenter answers through the EventsContract.View callbacks, which
 * fill the tabs and append rows. PAGE_INDEX, categoryId, isLoadMore and mEventFilterBean are
 * shared by every load path: refresh, tab change, load-more, filter apply and filter delete. Views
 * must be bound and the adapter built in onInflated before any callback or EventBus event arrives.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.indicator.IconPageIndicator;
import com.minevan.indicator.IconPagerAdapter;
import com.minevan.indicator.MyNavigationView;
import com.minevan.indicator.MyViewPager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.event.activity.EventFilterActivity;
import com.gardabex.hobby.event.activity.OptionActivity;
import com.gardabex.hobby.event.adapter.viewholder.PersonViewHolder;
import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.event.bean.EventFilterBean;
import com.gardabex.hobby.event.bean.EventNullBean;
import com.gardabex.hobby.event.bean.EventRefreshBean;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.event.contract.EventsContract;
import com.gardabex.hobby.event.presenter.EventsPresenter;
import com.gardabex.hobby.home.activity.AddEventActivity;
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view side of EventsContract and the swipe-refresh listener; EventBus events from other
 * screens change the filter, the publish flow and single rows in the list.
 */
public class EventsFragment extends HobbyBaseFragment<EventsContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, EventsContract.View {
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.icon_page_indicator)
    IconPageIndicator iconPageIndicator;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Holds the ButterKnife binding; onDestroyView releases it, which also sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    private CategoryAdapter mCategoryAdapter;
    /**
     * 1-based page number sent with each request; every fresh load resets it to 1 and only
     * load-more increments it.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;
    /**
     * Tab data in pager order, so tab position p is mTopicEntities.get(p); index 0 is always the
     * id-0 entry added in updateView.
     */
    private List<ServiceAllHobbyBean> mTopicEntities = new ArrayList<>();
    /**
     * 0 means no categoryId is sent, which is the case for the first tab.
     */
    private int categoryId;
    /**
     * The currently selected tab's bean; judgeEventNumSuccess posts it sticky before opening the
     * publish screen.
     */
    private ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
    public static final int FRAGMENT_TYPE = 2;
    private boolean isRefresh = true;
    /**
     * Read once in initView and shown in tv_city while no filter bar is visible.
     */
    private String keyGaodeCity = "";
    private RecyclerArrayAdapter<ResponseClassifyEventsBean> adapter;
    private List<ResponseClassifyEventsBean> responseClassifyEventsBeans = new ArrayList<>();
    /**
     * Nothing is ever added to this list, so loadEmptyView leaves the adapter with no rows.
     */
    private List<ResponseClassifyEventsBean> emptyResponseClassifyEventsBeans = new ArrayList<>();
    /**
     * Last filter received by filterEvent; load paths use it only while isLoadMore is true.
     */
    private EventFilterBean mEventFilterBean;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.user_type)
    TextView user_type;
    @BindView(R.id.filter_city)
    TextView filter_city;
    @BindView(R.id.user_gift)
    TextView user_gift;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.event_more_iv)
    ImageView eventMoreIv;
    @BindView(R.id.date_v)
    View dateV;
    @BindView(R.id.gender_v)
    View genderV;
    @BindView(R.id.filter_city_v)
    View filter_city_v;
    @BindView(R.id.gift_v)
    View gift_v;
    @BindView(R.id.event_filter_tv)
    ImageView filterTv;
    @BindView(R.id.filter_delete2)
    ImageView filter_delete;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rl_fliter)
    RelativeLayout rl_fliter;
    @BindView(R.id.event_filter_rl)
    RelativeLayout event_filter_rl;
    /**
     * The last row the user liked or clicked, and its position, so fromEventDetailActivity can
     * update that row in place.
     */
    private ResponseClassifyEventsBean responseClassifyEventsBean;
    private int pos;
    private boolean isFromDetail;
    private String videoAuth;
    private String cardIdAuth;
    /**
     * While true, the filter entry points do nothing; onRefresh sets it and updateRecycleView
     * clears it when data arrives.
     */
    private boolean isCanClickFilter;
    /**
     * True from the moment a filter is applied until the delete button is pressed; together with a
     * non-null mEventFilterBean it selects the filtered request builder in every load path.
     */
    private boolean isLoadMore;
    private MyHandler myHandler;
    /**
     * Debounce for opening the filter screen; set when it is launched and cleared by MyHandler
     * message 110 about 2000 ms after the click.
     */
    private boolean isCanClick;

    @Override
    protected int initContentView() {
        return R.layout.activity_events;
    }

    @Override
    public EventsContract.Presenter initPresenter() {
        // The presenter gets the host activity and this fragment as its view.
        return new EventsPresenter(getActivity(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding comes first because both the EventBus handlers and initView use the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // Registers the @Subscribe methods below; onDestroyView unregisters them, so events arrive
        // only while the view exists.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Data is requested each time the fragment becomes visible, not once in onInflated. Returning
     * to this tab therefore reloads categories and page 1 again.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MMLog.e("EventsFragment " + isVisible);
        if (isVisible) {
            // The first load of both tabs and list happens here, not in onInflated.
            loadData();
        } else {
            MMLog.e("-----");
        }
    }

    protected void initView() {
        // Created before addAction so the filter click listeners can post message 110 to it.
        myHandler = new MyHandler(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Color 0 is fully transparent, so the decoration only leaves a 6 dp gap between rows.
        DividerDecoration itemDecoration = new DividerDecoration(
                0, (int) DensityUtils.dp2px(6), 0, 0);
        itemDecoration.setDrawLastItem(false);//设置为最后item不添加分割线
        recyclerView.addItemDecoration(itemDecoration);
        // Pull-to-refresh calls onRefresh.
        recyclerView.setRefreshListener(this);
        mCategoryAdapter = new CategoryAdapter(getFragmentManager());
        keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        // Must run after the layout manager is set; it creates the adapter that all later loads
        // and callbacks use.
        addAction();
    }

    //获取数据
    private void loadData() {
        // The category tabs are rebuilt when the presenter calls updateView with its list.
        mPresenter.loadLocalData(FRAGMENT_TYPE);
        PAGE_INDEX = 1;
        // Clearing before page 1 arrives makes the reply replace the old rows instead of being
        // appended; the null check covers a call made before addAction has built the adapter.
        if (adapter != null) adapter.removeAll();
        // The filtered builder is chosen only when a filter is active; after a delete,
        // mEventFilterBean is still set but is ignored because isLoadMore is false.
        RequestClassifyEventBean requestClassifyEventBean = isLoadMore && mEventFilterBean != null
                ? ComponentRequestParams(mEventFilterBean) : ComponentRequestParams();
        mPresenter.loadClassifyEvents(requestClassifyEventBean);
    }

    //拼接活动请求参数
    private RequestClassifyEventBean ComponentRequestParams() {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String account_id = AccountManager.getInstance().getAccount().id;
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();
        String keyGaodeCityCode = HobbySharedPreferences.getKeyGaodeCityCode();
        // With the first tab (id 0) no categoryId is sent; with id 7 it is sent as the string "7".
        if (categoryId != 0)
            requestClassifyEventBean.categoryId = categoryId + "";
        // When no location has been stored, fixed fallback coordinates are sent so the request
        // always carries a position.
        if (TextUtils.isEmpty(latitude)) {
            latitude = "31.185534";
        }
        requestClassifyEventBean.latitude = latitude;
        if (TextUtils.isEmpty(altitude)) {
            altitude = "121.441298";
        }
        // The value read by getAltitude is what goes into the longitude field, in both builders.
        requestClassifyEventBean.longitude = altitude;
        requestClassifyEventBean.multipleFlag = "1";
        // For example PAGE_INDEX 3 with PAGE_COUNT 20 asks for the third block of 20 events.
        requestClassifyEventBean.page = PAGE_INDEX;
        requestClassifyEventBean.size = PAGE_COUNT;
        return requestClassifyEventBean;
    }

    //拼接活动筛选请求参数
    private RequestClassifyEventBean ComponentRequestParams(EventFilterBean eventFilterBean) {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String account_id = AccountManager.getInstance().getAccount().id;
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();
        String keyGaodeCityCode = HobbySharedPreferences.getKeyGaodeCityCode();
        if (categoryId != 0)
            requestClassifyEventBean.categoryId = categoryId + "";
        // The request takes the filter's cityName as is, even when filterEvent shows a default
        // city label because it is empty.
        requestClassifyEventBean.cityName = eventFilterBean.cityName;
        // Gender "2" sends no gender; gender must be non-null because equals is called on it.
        if (!eventFilterBean.gender.equals("2")) {
            requestClassifyEventBean.gender = eventFilterBean.gender;
        }
        requestClassifyEventBean.latitude = latitude;
        requestClassifyEventBean.longitude = altitude;
        requestClassifyEventBean.multipleFlag = "1";
        // orderFlag, presentsFlag and authFlag are copied unchanged, and they may be null.
        requestClassifyEventBean.orderFlag = eventFilterBean.orderFlag;
        requestClassifyEventBean.presentsFlag = eventFilterBean.presentsFlag;
        requestClassifyEventBean.authFlag = eventFilterBean.authFlag;
        requestClassifyEventBean.page = PAGE_INDEX;
        requestClassifyEventBean.size = PAGE_COUNT;
        return requestClassifyEventBean;
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties the list before the reload so page 1 replaces all rows.
        PAGE_INDEX = 1;
        isRefresh = true;
        adapter.removeAll();
        // Blocks the filter entry points until updateRecycleView receives the refreshed data.
        isCanClickFilter = true;
        if (isLoadMore && mEventFilterBean != null) {
            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
            mPresenter.loadClassifyEvents(requestClassifyEventBean);
        } else {
            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams();
            mPresenter.loadClassifyEvents(requestClassifyEventBean);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After this, sticky or later events no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateView(List<ServiceAllHobbyBean> topicEntities) {
        isFirst = true;
        mTopicEntities.clear();
        // A synthetic id-0 entry is put first, so 5 server categories give 6 tabs and tab 0 loads
        // without a categoryId; this local bean does not change the selected-tab field.
        ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
        serviceAllHobbyBean.id = 0;
        serviceAllHobbyBean.name = "全部";
        mTopicEntities.add(serviceAllHobbyBean);
        mTopicEntities.addAll(topicEntities);
        // Data is set before the adapter is attached, because CategoryAdapter reads its list as
        // soon as the pager asks for the count.
        mCategoryAdapter.setData(mTopicEntities);
        viewPager.setScrollable(true);
        viewPager.setAdapter(mCategoryAdapter);
        // The indicator is bound only after the pager has its adapter, then redraws its tabs.
        iconPageIndicator.setViewPager(viewPager);
        iconPageIndicator.notifyDataSetChanged();
    }

    @Override
    public void updateRecycleView(List<ResponseClassifyEventsBean> topicEntities) {
        // Data has arrived, so the filter entry points work again.
        isCanClickFilter = false;
        // Only the latest page is kept here while the adapter accumulates every page;
        // fromEventDetailActivity searches only this latest page.
        responseClassifyEventsBeans.clear();
        responseClassifyEventsBeans.addAll(topicEntities);
        adapter.addAll(responseClassifyEventsBeans);
        adapter.notifyDataSetChanged();
        if (isFromDetail) {
        }
        isFromDetail = false;
    }

    @Override
    public void loadEmptyView() {
        // Drops all rows, including earlier pages, and adds the always-empty list.
        adapter.clear();
        adapter.addAll(emptyResponseClassifyEventsBeans);
    }

    @Override
    public void getVideoAuthSuccess(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void checkVideoAuthSuccess(VideoAuthBean videoAuthBean) {
        // A non-empty info1 is stored as video auth granted; empty or null stores false.
        videoAuth = videoAuthBean.info1;
        if (!TextUtils.isEmpty(videoAuth)) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
    }

    @Override
    public void checkCardIdSuccess(CardIdAuthBean cardIdAuthBean) {
        // Same rule as video auth: a non-empty info1 stores card-id auth as true.
        cardIdAuth = cardIdAuthBean.info1;
        if (!TextUtils.isEmpty(cardIdAuth)) {
            HobbySharedPreferences.setCardIdAuth(true);
        } else {
            HobbySharedPreferences.setCardIdAuth(false);
        }
    }

    @Override
    public void checkChatPageMsgSuccess() {

    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        // The auth state, credit and percent are stored before the quota check, so they are
        // updated even when publishing is refused.
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
        // status 1 means the publish quota is full; the toast text depends on whether the user is
        // a member or video-authenticated.
        if (responseEventNumBean.status == 1) {
            if (responseEventNumBean.memberFlag > 0 || responseEventNumBean.videoAuthStatus == 1) {
                MainThreadPostUtils.toast("活动发布已满，请删除活动后再发布");
            } else {
                MainThreadPostUtils.toast("活动发布已满，成为会员/视频认证用户可增加活动发布数量");
            }
        } else {
            // postSticky keeps the selected category on the bus so OptionActivity can still
            // receive it after it starts and registers.
            EventBus.getDefault().postSticky(serviceAllHobbyBean);
            Intent intent = new Intent(getContext(), OptionActivity.class);
            intent.putExtra("CREDIT", responseEventNumBean.integral);
            startActivity(intent);
        }
    }

    /**
     * Callback handed to every PersonViewHolder, linking row actions back to this fragment.
     */
    private PersonViewHolder.CloseActivity closeActivity = new PersonViewHolder.CloseActivity() {
        @Override
        public void close() {

        }

        @Override
        public void clickLike(int activityId, int hasLiking, ResponseClassifyEventsBean responseClassifyEventsBean) {
            // The like request is sent and the counts change locally at once; hasLiking 1 means
            // the row was liked, so for example a count of 10 becomes 9 and hasPraise becomes
            // false.
            mPresenter.addCancelPraise(activityId, hasLiking);
            EventsFragment.this.responseClassifyEventsBean = responseClassifyEventsBean;
            if (hasLiking == 1) {
                EventsFragment.this.responseClassifyEventsBean.praiseCount--;
                EventsFragment.this.responseClassifyEventsBean.hasPraise = false;
            } else {
                EventsFragment.this.responseClassifyEventsBean.praiseCount++;
                EventsFragment.this.responseClassifyEventsBean.hasPraise = true;
            }
        }

        @Override
        public void itemClick(int position, ResponseClassifyEventsBean bean) {
            // Kept so a later EventRefreshBean can update this row at this position.
            pos = position;
            responseClassifyEventsBean = bean;
        }
    };

    @Override
    public void addCancelPraiseSuccess(int pos) {

    }

    @Override
    public void setAge(String min, String max) {

    }

    @Override
    public void setHeight(String min, String max) {

    }

    @Override
    public void setWeight(String min, String max) {

    }

    @Override
    public void setSalary(String salary) {

    }

    /**
     * event_filter_tv has no case here; addAction later calls setOnClickListener on the same view,
     * which replaces this binding.
     */
    @OnClick({R.id.event_more_iv, R.id.publish_iv, R.id.event_filter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.event_more_iv:
                // An empty token means no one is logged in; the dialog's button opens the login
                // screen instead of the action.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create().show();
                } else {
                    // A logged-in user goes straight to AddEventActivity with type 2.
                    AddEventActivity.launch(getActivity(), FRAGMENT_TYPE);
                }
                break;
            case R.id.publish_iv:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create().show();
                } else {
                    // The quota check answers in judgeEventNumSuccess, which decides whether
                    // publishing may start.
                    mPresenter.judgeEventNum();
                }
                break;
        }
    }

    //设置分类切换、列表、筛选与加载更多的监听
    private void addAction() {
        iconPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Progress shows at once, and the reload runs 500 ms later on the main thread
                // because the Handler is created there.
                recyclerView.showProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rows, paging and category are reset inside the delayed task, so a
                        // load-more that arrives during the delay may still append to the old tab.
                        adapter.removeAll();
                        isRefresh = true;
                        PAGE_INDEX = 1;
                        // Updates the selected-tab field that the publish flow posts later.
                        serviceAllHobbyBean = mTopicEntities.get(position);
                        categoryId = serviceAllHobbyBean.id;
                        if (isLoadMore && mEventFilterBean != null) {
                            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
                            mPresenter.loadClassifyEvents(requestClassifyEventBean);
                        } else {
                            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams();
                            mPresenter.loadClassifyEvents(requestClassifyEventBean);
                        }
                    }
                }, 500);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is created here and also assigned to the field; every row uses
        // PersonViewHolder with the shared closeActivity callback.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ResponseClassifyEventsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent, closeActivity, "one");
            }
        });
        // Item clicks here only log; likes and row selection come through closeActivity.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MMLog.i("recycleClick");
            }
        });
        // At start-up no filter city is set, so the filter bar is hidden and the plain city label
        // shows instead.
        if (TextUtils.isEmpty(filter_city.getText().toString().trim())) {
            rl_fliter.setVisibility(View.GONE);
            tv_city.setVisibility(View.VISIBLE);
        }
        filter_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delayed task first clears isLoadMore, so every later load is unfiltered
                // while mEventFilterBean is kept.
                recyclerView.showProgress();//调取接口之前先显示加载进度
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        // unbind sets the bound fields to null, so if the view was destroyed
                        // within the 1000 ms delay the task stops here.
                        if (rl_fliter == null) return;
                        rl_fliter.setVisibility(View.GONE);
                        tv_city.setVisibility(View.VISIBLE);
                        adapter.removeAll();
                        PAGE_INDEX = 1;
                        RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams();
                        mPresenter.loadClassifyEvents(requestClassifyEventBean);
                    }
                }, 1000);

            }
        });
        filterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMLog.i("recycleClick1");
                // Ignored while a refresh is in progress, because isCanClickFilter is true then.
                if (!isCanClickFilter) {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        new SingleButtonDialog.Builder(getActivity())
                                .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                .setOkButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoginWelcomActivity.launch(getActivity());
                                    }
                                })
                                .create().show();
                    } else {
                        // Two taps 500 ms apart open the filter screen once; each tap queues a
                        // 2000 ms reset message, and the first one to arrive clears the flag.
                        if (!isCanClick) {
                            isCanClick = true;
                            EventFilterActivity.launch(getActivity(), "one");

                        }
                        myHandler.sendEmptyMessageDelayed(110, 2000);
                    }
                }
            }
        });
        // The whole filter row follows the same rules as the filter icon, including the shared
        // isCanClick debounce.
        event_filter_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMLog.i("recycleClick2");
                if (!isCanClickFilter) {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        new SingleButtonDialog.Builder(getActivity())
                                .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                .setOkButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LoginWelcomActivity.launch(getActivity());
                                    }
                                })
                                .create().show();
                    } else {
                        if (!isCanClick) {
                            isCanClick = true;
                            EventFilterActivity.launch(getActivity(), "one");

                        }
                        myHandler.sendEmptyMessageDelayed(110, 2000);
                    }
                }
            }
        });
        tv_city.setText(keyGaodeCity);
        // Each time the footer is shown the next page is requested with the same builder choice,
        // for example page 2 right after page 1.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                isRefresh = false;
                PAGE_INDEX++;
                if (isLoadMore && mEventFilterBean != null) {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                } else {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams();
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                }
            }

            @Override
            public void onMoreClick() {
                // Tapping the footer only clears isRefresh and requests nothing.
                isRefresh = false;
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
    }

    /**
     * Supplies the tab count and titles to the indicator and styles each tab view; setData must be
     * called before the pager asks for the count, since the list starts as null.
     */
    private class CategoryAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        private List<ServiceAllHobbyBean> topicEntities;

        public CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(List<ServiceAllHobbyBean> topicEntities) {
            // Keeps the caller's list itself, so it reflects later changes made to mTopicEntities.
            this.topicEntities = topicEntities;
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return topicEntities.get(position).name;
        }

        @Override
        public int getIconResId(int index) {
            return 0;
        }

        @Override
        public int getCount() {
            return topicEntities.size();
        }

        @Override
        public void setTabIconDrawable(int index, boolean isSelect, MyNavigationView view) {
            ImageView circle = (ImageView) view.findViewById(R.id.indicator_circle);
            View line = view.findViewById(R.id.indicator_line);
            TextView textView = (TextView) view.findViewById(R.id.navigation_name_tv);
            // The circle is always hidden; only the selected tab shows its underline.
            if (!isSelect) {
                circle.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                circle.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }
            // A name containing the fixed marker text is shown under the fixed replacement label;
            // any other name is shown as is.
            textView.setText(topicEntities.get(index).name.contains("新奇") ? "其他" : topicEntities.get(index).name);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAddEventActivity(EventNullBean eventNullBean) {
        // After an event is added only the local data is reloaded; the event list stays unchanged.
        mPresenter.loadLocalData(FRAGMENT_TYPE);
    }

    //刷新点击后的活动列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromEventDetailActivity(EventRefreshBean eventRefreshBean) {
        // Only type 2 events concern this list. When a row was remembered it is updated in place:
        // read count +1, isPraise 1 likes, isPraise 2 unlikes, any other value leaves likes alone.
        if (eventRefreshBean.type == 2) {
            if (responseClassifyEventsBean != null) {
                responseClassifyEventsBean.readCount++;
                if (eventRefreshBean.isPraise == 1) {
                    responseClassifyEventsBean.praiseCount++;
                    responseClassifyEventsBean.hasPraise = true;
                } else if (eventRefreshBean.isPraise == 2) {
                    responseClassifyEventsBean.praiseCount--;
                    responseClassifyEventsBean.hasPraise = false;
                }
                adapter.update(responseClassifyEventsBean, pos);
                adapter.notifyDataSetChanged();
            } else {
                // With no remembered row, the latest page is searched by id; the last match sets
                // pos, and without a match pos keeps its previous value.
                for (int i = 0; i < responseClassifyEventsBeans.size(); i++) {
                    if (eventRefreshBean.responseClassifyEventsBean != null
                            && eventRefreshBean.responseClassifyEventsBean.id == responseClassifyEventsBeans.get(i).id) {
                        pos = i;
                    }
                }
                if (eventRefreshBean.responseClassifyEventsBean != null) {
                    eventRefreshBean.responseClassifyEventsBean.readCount++;
                    if (eventRefreshBean.isPraise == 1) {
                        eventRefreshBean.responseClassifyEventsBean.praiseCount++;
                        eventRefreshBean.responseClassifyEventsBean.hasPraise = true;
                    } else if (eventRefreshBean.isPraise == 2) {
                        eventRefreshBean.responseClassifyEventsBean.praiseCount--;
                        eventRefreshBean.responseClassifyEventsBean.hasPraise = false;
                    }
                    adapter.update(eventRefreshBean.responseClassifyEventsBean, pos);
                    adapter.notifyDataSetChanged();
                }

            }

        }
    }

    //活动筛选
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(EventFilterBean eventFilterBean) {
        // Filters of type 2 are ignored here; any other type turns filtering on at once, so a
        // refresh during the 500 ms delay already uses it.
        if (eventFilterBean.type != 2) {
            isLoadMore = true;
            mEventFilterBean = eventFilterBean;
            // gender "0" and "1" show a label and its separator; any other value hides both,
            // matching the builder's rule that "2" sends no gender.
            if (eventFilterBean.gender.equals("0")) {
                gender.setText("女");
                gender.setVisibility(View.VISIBLE);
                dateV.setVisibility(View.VISIBLE);
            } else if (eventFilterBean.gender.equals("1")) {
                gender.setText("男");
                gender.setVisibility(View.VISIBLE);
                dateV.setVisibility(View.VISIBLE);
            } else {
                gender.setText("不限");
                dateV.setVisibility(View.GONE);
                gender.setVisibility(View.GONE);
            }
            // orderFlag must be non-null; values "1" and "2" show a label, any other value hides
            // it.
            if (eventFilterBean.orderFlag.equals("1")) {
                date.setText("近期约会");
                date.setVisibility(View.VISIBLE);
                filter_city_v.setVisibility(View.VISIBLE);
            } else if (eventFilterBean.orderFlag.equals("2")) {
                date.setText("离我最近");
                date.setVisibility(View.VISIBLE);
                filter_city_v.setVisibility(View.VISIBLE);
            } else {
                date.setText("不限");
                date.setVisibility(View.GONE);
                filter_city_v.setVisibility(View.GONE);
            }
            // presentsFlag is checked for empty first, so null simply hides the gift label.
            if (!TextUtils.isEmpty(eventFilterBean.presentsFlag) && eventFilterBean.presentsFlag.equals("1")) {
                user_gift.setVisibility(View.VISIBLE);
                user_gift.setText("参与有礼");
                gift_v.setVisibility(View.VISIBLE);
            } else {
                user_gift.setVisibility(View.GONE);
                gift_v.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(eventFilterBean.cityName)) {
                filter_city.setText("上海");
            } else {
                filter_city.setText(eventFilterBean.cityName);
            }
            // authFlag must be non-null; only "1" shows the label and its separator.
            if (eventFilterBean.authFlag.equals("1")) {
                user_type.setText("视频用户");
                user_type.setVisibility(View.VISIBLE);
                genderV.setVisibility(View.VISIBLE);
            } else {
                user_type.setText("无限制");
                user_type.setVisibility(View.GONE);
                genderV.setVisibility(View.GONE);
            }
            recyclerView.showProgress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Returns if the view was unbound during the delay; otherwise it shows the
                    // filter bar and reloads page 1 with this filter.
                    if (rl_fliter == null) return;
                    rl_fliter.setVisibility(View.VISIBLE);
                    tv_city.setVisibility(View.GONE);
                    adapter.removeAll();
                    PAGE_INDEX = 1;
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(eventFilterBean);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                }
            }, 500);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // Position 2 is the value this list answers to; other values are left for other screens.
        if (fabScrollBean.getPosition() == 2) {
            MMLog.i("单人活动列表滑动到顶部");
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Holds the fragment only through a SoftReference, so a queued message does not keep it
     * strongly reachable; it is built on the main thread, so messages run there.
     */
    private static class MyHandler extends Handler {//用一个HandlerSoftReference,防止handler泄露
        private SoftReference<EventsFragment> softReference;

        public MyHandler(EventsFragment obj) {
            softReference = new SoftReference<EventsFragment>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventsFragment obj = softReference.get();
            // If the fragment has been collected the message is dropped; message 110 ends the
            // filter-click debounce.
            if (obj != null) {
                switch (msg.what) {
                    case 110:
                        obj.isCanClick = false;
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
