/*
 * Shows a paged, pull-to-refresh list of group events fetched through the presenter, with two tabs
 * that set onlineFlag and an optional filter that arrives over EventBus. Every load path (becoming
 * visible, refresh, tab switch, applying or clearing a filter, load-more) first resets or advances
 * PAGE_INDEX and then builds a RequestClassifyEventBean. The filter-based builder is used only
 * while isLoadMore is true and mEventFilterBean is set. The presenter answers through the
 * EventsContract.View callbacks, chiefly updateRecycleView, which appends each page to the
 * adapter. Like counts are changed locally on the last clicked row, and results sent back from the
 * event detail screen are applied to that same row.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 活动 - 多人
 */

public class MultiEventsFragment extends HobbyBaseFragment<EventsContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        EventsContract.View {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Created in addAction; it is null until initView has run, which is why
     * onFragmentVisibleChange checks it before clearing.
     */
    private RecyclerArrayAdapter<ResponseClassifyEventsBean> adapter;

    /**
     * One-based page number copied into every request. Each full reload resets it to 1, and only
     * onMoreShow increments it.
     */
    private int PAGE_INDEX = 1;
    /**
     * Page size sent with every request, so each response holds at most this many rows.
     */
    private int PAGE_COUNT = 20;
    private List<ServiceAllHobbyBean> mTopicEntities = new ArrayList<>();
    private ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
    //是刷新还是加载更多
    private boolean isRefresh = true;
    /**
     * Read once in initView and shown in tv_city while no filter bar is visible.
     */
    private String keyGaodeCity = "";
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rl_fliter)
    RelativeLayout rl_fliter;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.event_filter_tv)
    ImageView filterTv;
    @BindView(R.id.filter_city)
    TextView filter_city;
    @BindView(R.id.v_event_left)
    View vEventLeft;
    @BindView(R.id.vv_event_right)
    View vEventRight;
    @BindView(R.id.tv_event_right)
    TextView tvEventRight;
    @BindView(R.id.tv_event_left)
    TextView tvEventLeft;
    @BindView(R.id.event_filter_rl)
    RelativeLayout event_filter_rl;
   @BindView(R.id.filter_delete2)
    ImageView filter_delete;
    //线上活动传1，面对面传2
    private int onlineFlag = 1;
    /**
     * Passed to loadLocalData when an EventNullBean arrives.
     */
    public static final int FRAGMENT_TYPE = 2;
    /**
     * Holds only the most recent page. updateRecycleView clears it before filling it, so
     * adapter.addAll appends just that page.
     */
    private List<ResponseClassifyEventsBean> responseClassifyEventsBeans = new ArrayList<>();
    /**
     * Stays empty. loadEmptyView adds it after clear(), which leaves the adapter with no rows.
     */
    private List<ResponseClassifyEventsBean> emptyResponseClassifyEventsBeans = new ArrayList<>();
    /**
     * Debounce flag for opening the filter screen. A filter tap sets it to true when it launches
     * EventFilterActivity, and MyHandler sets it back to false when message 110 arrives.
     */
    private boolean isCanClick;
    private MyHandler myHandler;
    private boolean isFromDetail;
    /**
     * The row last liked or clicked. fromEventDetailActivity changes this object and writes it
     * back into the adapter at pos.
     */
    private ResponseClassifyEventsBean responseClassifyEventsBean;
    /**
     * Adapter position from the last itemClick, used by adapter.update in fromEventDetailActivity.
     */
    private int pos;
    /**
     * Set to true when a filter arrives and back to false by the filter delete icon. When it is
     * true and mEventFilterBean is non-null, every load path uses the filter builder.
     */
    private boolean isLoadMore;


    /**
     * Set to true by onRefresh and to false by updateRecycleView. While it is true, taps on the
     * filter icon and the filter bar do nothing.
     */
    private boolean isCanClickFilter;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.gift_v)
    View gift_v;
    @BindView(R.id.user_gift)
    TextView user_gift;
    @BindView(R.id.user_type)
    TextView user_type;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.gender_v)
    View genderV;
    @BindView(R.id.date_v)
    View dateV;
    @BindView(R.id.filter_city_v)
    View filter_city_v;

    /**
     * Last filter received with a type other than 1. It is kept after the filter is cleared, so
     * only isLoadMore stops it from being reused.
     */
    private EventFilterBean mEventFilterBean;
    /**
     * Raw info1 from the video check. A non-empty value stores true in preferences, and an empty
     * or null value stores false.
     */
    private String videoAuth;
    private String cardIdAuth;

    @Override
    protected int initContentView() {
        // Layout id that the base fragment inflates for this screen.
        return R.layout.fragment_many_event;
    }

    @Override
    public EventsContract.Presenter initPresenter() {
        // Builds the presenter with the host activity and this fragment as the view that receives
        // its callbacks.
        return new EventsPresenter(getActivity(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before initView, because initView and addAction work on the bound
        // fields.
        unbinder = ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroyView, so the subscriber methods receive
        // events only while the view exists.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Each time the fragment becomes visible it empties the list and reloads page 1 for the
     * selected tab, keeping an active filter.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MMLog.e("MultiEventsFragment " + isVisible);
        if (isVisible) {
            PAGE_INDEX = 1;
            isRefresh = true;
            // adapter may still be null if visibility changes before addAction has created it.
            if (adapter != null) {
                adapter.removeAll();
            }
            // An active filter is reapplied on page 1. Otherwise the plain list for the current
            // tab is reloaded.
            if (isLoadMore && mEventFilterBean != null) {
                mPresenter.loadClassifyEvents(ComponentRequestParams(mEventFilterBean));
            } else {
                loadData(onlineFlag);
            }
        } else {
            MMLog.e("-----");

        }
    }

    /**
     * Sets up the list and the initial tab state, then hands over to addAction. The handler is
     * created first because the filter click listeners queue messages on it.
     */
    protected void initView() {

        myHandler = new MyHandler(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 10dp gap between rows. setDrawLastItem(false) leaves no gap after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(10F), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        // The left tab starts selected (bold, selected colour), which matches the default
        // onlineFlag of 1.
        vEventRight.setVisibility(View.GONE);
        tvEventLeft.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
        tvEventLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addAction();
    }

    private void loadData(int online_flag) {
        // Builds the request from the current PAGE_INDEX, so callers set the page before calling
        // this.
        RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(online_flag);
        mPresenter.loadClassifyEvents(requestClassifyEventBean);
    }

    /**
     * Request for the unfiltered list. latitude and longitude come from preferences, and a fixed
     * coordinate string is used in place of any empty value. page and size are taken from the
     * fields at call time. For example, after two onMoreShow calls it sends page 3 and size 20.
     */
    private RequestClassifyEventBean ComponentRequestParams(int online_flag) {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String id = AccountManager.getInstance().getAccount().id;
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        HobbySharedPreferences.getKeyGaodeCity();
        HobbySharedPreferences.getKeyGaodeProvince();
        HobbySharedPreferences.getKeyGaodeCountry();
        HobbySharedPreferences.getKeyGaodeCityCode();
        // TextUtils.isEmpty treats both null and "" as empty, so either one triggers the fallback.
        if (TextUtils.isEmpty(latitude)) {
            latitude = "31.185534";
        }
        requestClassifyEventBean.latitude = latitude;
        if (TextUtils.isEmpty(altitude)) {
            altitude = "121.441298";
        }
        // The value read through getAltitude is the one sent as longitude.
        requestClassifyEventBean.longitude = altitude;
        // Both builders send "2" here.
        requestClassifyEventBean.multipleFlag = "2";
        requestClassifyEventBean.onlineFlag = online_flag;
        requestClassifyEventBean.page = PAGE_INDEX;
        requestClassifyEventBean.size = PAGE_COUNT;
        return requestClassifyEventBean;
    }

    /**
     * Request for a filtered list. It has no coordinate fallback, so empty preferences are sent as
     * they are. It reads the onlineFlag field rather than taking a parameter, so the current tab
     * applies to the filter. eventFilterBean.gender must be non-null because equals is called on
     * it.
     */
    private RequestClassifyEventBean ComponentRequestParams(EventFilterBean eventFilterBean) {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String id = AccountManager.getInstance().getAccount().id;
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        HobbySharedPreferences.getKeyGaodeCity();
        HobbySharedPreferences.getKeyGaodeProvince();
        HobbySharedPreferences.getKeyGaodeCountry();
        HobbySharedPreferences.getKeyGaodeCityCode();

        requestClassifyEventBean.cityName = eventFilterBean.cityName;
        // A gender of "2" leaves the request's gender unset. For example, "0" is sent as "0",
        // while "2" sends no gender value.
        if (!eventFilterBean.gender.equals("2")) {
            requestClassifyEventBean.gender = eventFilterBean.gender;
        }

        requestClassifyEventBean.latitude = latitude;
        requestClassifyEventBean.longitude = altitude;
        requestClassifyEventBean.onlineFlag = onlineFlag;
        requestClassifyEventBean.multipleFlag = "2";
        requestClassifyEventBean.orderFlag = eventFilterBean.orderFlag;
        requestClassifyEventBean.presentsFlag = eventFilterBean.presentsFlag;
        requestClassifyEventBean.authFlag = eventFilterBean.authFlag;
        requestClassifyEventBean.page = PAGE_INDEX;
        requestClassifyEventBean.size = PAGE_COUNT;
        return requestClassifyEventBean;
    }

    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        isRefresh = true;
        adapter.removeAll();
        isCanClickFilter = true;
        if (isLoadMore && mEventFilterBean != null) {
            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
            mPresenter.loadClassifyEvents(requestClassifyEventBean);
        } else {
            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
            mPresenter.loadClassifyEvents(requestClassifyEventBean);
        }

    }

    /**
     * The age, height, weight and salary callbacks of the contract have no effect on this screen.
     */
    @Override
    public void setAge(String ageMin, String ageMax) {
    }

    @Override
    public void setHeight(String heightMin, String heightMax) {
    }

    @Override
    public void setWeight(String weightMin, String weightMax) {
    }

    @Override
    public void setSalary(String salaryFlag) {
    }

    @Override
    public void onDestroyView() {
        // Undoes onInflated: the views are unbound and the fragment stops receiving EventBus
        // events.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateView(List<ServiceAllHobbyBean> topicEntities) {
    }

    @Override
    public void updateRecycleView(List<ResponseClassifyEventsBean> topicEntities) {
        isCanClickFilter = false;
        responseClassifyEventsBeans.clear();
        responseClassifyEventsBeans.addAll(topicEntities);
        adapter.addAll(responseClassifyEventsBeans);
        adapter.notifyDataSetChanged();

        isFromDetail = false;

    }

    @Override
    public void loadEmptyView() {
        // clear() followed by adding the empty list leaves the adapter with no rows.
        adapter.clear();
        adapter.addAll(emptyResponseClassifyEventsBeans);
    }

    @Override
    public void checkVideoAuthSuccess(VideoAuthBean videoAuthBean) {
        videoAuth = videoAuthBean.info1;
        if (!TextUtils.isEmpty(videoAuth)) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
    }

    @Override
    public void checkCardIdSuccess(CardIdAuthBean cardIdAuthBean) {
        // Same rule as the video check: a non-empty info1 stores true for the ID-card flag, and
        // anything else stores false.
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

    /**
     * Callback given to every PersonViewHolder that addAction creates. Through it, rows report
     * likes and clicks back to this fragment.
     */
    private PersonViewHolder.CloseActivity closeActivity = new PersonViewHolder.CloseActivity() {
        @Override
        public void close() {
        }

        @Override
        public void clickLike(int activityId, int hasThumb, ResponseClassifyEventsBean responseClassifyEventsBean1) {
            mPresenter.addCancelPraise(activityId, hasThumb);
            responseClassifyEventsBean = responseClassifyEventsBean1;
            if (hasThumb == 1) {
                responseClassifyEventsBean.praiseCount--;
                responseClassifyEventsBean.hasPraise = false;
            } else {
                responseClassifyEventsBean.praiseCount++;
                responseClassifyEventsBean.hasPraise = true;
            }
        }

        @Override
        public void itemClick(int position, ResponseClassifyEventsBean person) {
            // Remembers which row was opened so that a later EventRefreshBean from the detail
            // screen updates that row.
            pos = position;
            responseClassifyEventsBean = person;
        }

    };


    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
        if (responseEventNumBean.status == 1) {
            // Users with no membership (memberFlag <= 0) and no video auth are told that
            // membership or video auth raises the quota. All other users are told to delete an
            // event first.
            if (responseEventNumBean.memberFlag <= 0 && responseEventNumBean.videoAuthStatus != 1) {
                MainThreadPostUtils.toast("活动发布已满，成为会员/视频认证用户可增加活动发布数量");
            } else {
                MainThreadPostUtils.toast("活动发布已满，请删除活动后再发布");
            }
        } else {
            // Posted as sticky so that a subscriber registered after OptionActivity starts still
            // receives it. The object is the field's own instance, created when the field was
            // initialised.
            EventBus.getDefault().postSticky(serviceAllHobbyBean);
            Intent intent = new Intent(getContext(), OptionActivity.class);
            intent.putExtra("CREDIT", responseEventNumBean.integral);
            startActivity(intent);
        }
    }

    @Override
    public void getVideoAuthSuccess(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {

    }

    @OnClick({R.id.back_iv, R.id.publish_iv, R.id.tv_event_right, R.id.tv_event_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_iv:
                // With no login token, publishing only shows a dialog whose button opens the login
                // screen.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    final SingleButtonDialog.Builder singleButtonDialog = new SingleButtonDialog.Builder(getActivity());
                    singleButtonDialog.setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                    return;
                } else {
                    mPresenter.judgeEventNum();
                }
                break;
            case R.id.tv_event_right:
                // Switches to the second tab: restyles both labels, sets onlineFlag to 2 and
                // reloads through selectEventData.
                if (vEventRight.getVisibility() == View.GONE) {
                    tvEventLeft.setTextColor(getResources().getColor(R.color.tab_item_unselected_color));
                    tvEventRight.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
                    tvEventLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvEventRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    vEventRight.setVisibility(View.GONE);
                    vEventLeft.setVisibility(View.GONE);
                    onlineFlag = 2;
                    selectEventData();
                }
                break;
            case R.id.tv_event_left:
                // Switches to the first tab: restyles both labels, sets onlineFlag to 1 and
                // reloads through selectEventData.
                if (vEventLeft.getVisibility() == View.GONE) {
                    tvEventLeft.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
                    tvEventRight.setTextColor(getResources().getColor(R.color.tab_item_unselected_color));
                    tvEventLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvEventRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    vEventRight.setVisibility(View.GONE);
                    vEventLeft.setVisibility(View.GONE);
                    onlineFlag = 1;
                    selectEventData();
                }
                break;


        }
    }

    /**
     * Shows the progress view, then after 500 ms clears the list and loads page 1 for the current
     * tab. An active filter stays applied.
     */
    private void selectEventData() {
        recyclerView.showProgress();
        // The Handler is created on the main thread because it is called from a click, so the
        // delayed reload also runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                adapter.removeAll();
                isRefresh = true;
                PAGE_INDEX = 1;
                if (isLoadMore && mEventFilterBean != null) {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                } else {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                }

            }
        }, 500);
    }

    private void addAction() {
        //Recycle刷新加载

        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ResponseClassifyEventsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent, closeActivity, "many");
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MMLog.i("recycleClick");

            }
        });

        // Shows the plain city label instead of the filter bar while the filter city text is
        // empty, which it is until a filter arrives.
        if (TextUtils.isEmpty(filter_city.getText().toString().trim())) {
            rl_fliter.setVisibility(View.GONE);
            tv_city.setVisibility(View.VISIBLE);
        }

        // Clears the filter after a 1000 ms delay. It hides the bar, sets isLoadMore to false and
        // reloads page 1 without the filter. mEventFilterBean is left in place.
        filter_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.showProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ButterKnife's unbind sets bound fields to null, so a view destroyed
                        // during the delay leaves rl_fliter null.
                        if (rl_fliter != null) {
                            rl_fliter.setVisibility(View.GONE);
                            tv_city.setVisibility(View.VISIBLE);
                        }
                        isLoadMore = false;
                        adapter.removeAll();
                        PAGE_INDEX = 1;
                        RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
                        mPresenter.loadClassifyEvents(requestClassifyEventBean);
                    }
                }, 1000);

            }
        });
        // Opens the filter screen if filter taps are allowed and the user is logged in. Only the
        // first tap launches it; later taps are ignored until message 110 clears isCanClick. For
        // example, a tap at 0 ms launches the screen and queues a message due at 2000 ms, and a
        // tap at 500 ms only queues another message.
        filterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMLog.i("recycleClick1");
                if (!isCanClickFilter) {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        final SingleButtonDialog.Builder singleButtonDialog = new SingleButtonDialog.Builder(getActivity());
                        singleButtonDialog.setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                .setOkButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        LoginWelcomActivity.launch(getActivity());
                                    }
                                }).create().show();
                        return;
                    } else {
                        if (!isCanClick) {
                            isCanClick = true;
                            EventFilterActivity.launch(getActivity(), "many");
                        }
                        myHandler.sendEmptyMessageDelayed(110, 2000);
                    }
                }
            }
        });
        // The whole filter bar behaves exactly like filterTv, with the same login check and the
        // same debounce.
        event_filter_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMLog.i("recycleClick2");
                if (!isCanClickFilter) {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        final SingleButtonDialog.Builder singleButtonDialog = new SingleButtonDialog.Builder(getActivity());
                        singleButtonDialog.setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                .setOkButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        LoginWelcomActivity.launch(getActivity());
                                    }
                                }).create().show();
                        return;
                    } else {
                        if (!isCanClick) {
                            isCanClick = true;
                            EventFilterActivity.launch(getActivity(), "many");
                        }
                        myHandler.sendEmptyMessageDelayed(110, 2000);
                    }
                }
            }
        });
        tv_city.setText(keyGaodeCity);
        // Load-more: each time the footer appears, the next page is requested with or without the
        // active filter. For example, with PAGE_INDEX at 1 the request is for page 2.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {

            @Override
            public void onMoreShow() {
                isRefresh = false;
                PAGE_INDEX++;
                if (isLoadMore && mEventFilterBean != null) {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                } else {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                }

            }

            @Override
            public void onMoreClick() {
                // A click on the more footer only marks the next load as not a refresh and
                // requests no data.
                isRefresh = false;
            }
        });
        // Footer layout shown once the adapter is told there are no more pages.
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAddEventActivity(EventNullBean eventNullBean) {
        mPresenter.loadLocalData(FRAGMENT_TYPE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromEventDetailActivity(EventRefreshBean eventRefreshBean) {
        if (eventRefreshBean.type == 1 && responseClassifyEventsBean != null) {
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
        }
    }

    /**
     * 到达顶部
     *
     * @param fabScrollBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // Only position 1 scrolls this list. Other positions are ignored.
        if (fabScrollBean.getPosition() == 1) {
            MMLog.i("多人活动列表滑动到顶部");
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(EventFilterBean eventFilterBean) {
        if (eventFilterBean.type == 1) {
            return;
        }
        isLoadMore = true;
        mEventFilterBean = eventFilterBean;

        // Gender "0" and "1" show a chip with its label, and any other value hides the chip and
        // its separator.
        if (eventFilterBean.gender.equals("0")) {
            gender.setText("女");
            gender.setVisibility(View.VISIBLE);
            dateV.setVisibility(View.VISIBLE);
        } else if(eventFilterBean.gender.equals("1")){
            gender.setText("男");
            gender.setVisibility(View.VISIBLE);
            dateV.setVisibility(View.VISIBLE);
        } else {
            gender.setText("不限");
            dateV.setVisibility(View.GONE);
            gender.setVisibility(View.GONE);

        }
        // Order flags "1" and "2" each show a chip with their own label, and any other value hides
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
        // presentsFlag may be null or empty; only "1" shows the gift chip.
        if (!TextUtils.isEmpty(eventFilterBean.presentsFlag) && eventFilterBean.presentsFlag.equals("1")) {
            user_gift.setVisibility(View.VISIBLE);
            user_gift.setText("参与有礼");
            gift_v.setVisibility(View.VISIBLE);
        } else {
            user_gift.setVisibility(View.GONE);
            gift_v.setVisibility(View.GONE);

        }
        // An empty cityName shows a fixed default label, but the request still sends
        // eventFilterBean.cityName unchanged.
        String cityName = TextUtils.isEmpty(eventFilterBean.cityName) ? "上海" : eventFilterBean.cityName;
        filter_city.setText(cityName);
        // An authFlag of "1" shows the video-user chip, and any other value hides it.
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
                if (rl_fliter != null) {
                    rl_fliter.setVisibility(View.VISIBLE);
                    tv_city.setVisibility(View.GONE);
                }
                adapter.removeAll();
                PAGE_INDEX = 1;
                // Uses the eventFilterBean captured from the event, which mEventFilterBean also
                // holds at this point.
                RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(eventFilterBean);
                mPresenter.loadClassifyEvents(requestClassifyEventBean);
            }
        }, 500);

    }


    /**
     * Static, with a SoftReference, so queued messages do not keep a strong reference to the
     * fragment. A message that arrives after the fragment has been collected is dropped.
     */
    private static class MyHandler extends Handler {
        private SoftReference<MultiEventsFragment> softReference;

        public MyHandler(MultiEventsFragment obj) {
            softReference = new SoftReference<>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MultiEventsFragment obj = softReference.get();
            if (obj != null) {
                switch (msg.what) {
                    // Message 110 is queued two seconds after each filter tap. Handling it allows
                    // the next tap to launch the filter screen again.
                    case 110:
                        obj.isCanClick = false;
                        break;

                }
            }
        }
    }

}
