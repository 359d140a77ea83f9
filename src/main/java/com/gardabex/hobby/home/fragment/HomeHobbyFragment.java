/*
 * Shows a two-column, paged, pull-to-refresh list of user profiles, with a strip of chips that
 * summarises the active home filter. Each fetch builds a HomeFilterRequestBean and passes it to
 * the presenter's getCategoryUsers. Results come back through setDataToView, which appends them to
 * the adapter, or through getDataError, which only stops the spinner. First inflate, refresh and
 * load-more all pick the request in the same order: the filter saved in
 * BaseApplication.filterRequestBean, then the event field set by fromFilterActivity, then an
 * unfiltered request, then initData's defaults from the stored registration info. PAGE_INDEX,
 * event, categoryIdList and isClickDel are shared across these paths, and new filters arrive as
 * EventBus posts.
 */
package com.gardabex.hobby.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.GsonUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.home.activity.FilterActivity;
import com.gardabex.hobby.home.adapter.common.HomeFragmentAdapter;
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;
import com.gardabex.hobby.home.contract.HomeHobbyFragmentContract;
import com.gardabex.hobby.home.presenter.HomeHobbyFragmentPresenter;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHobbyFragment extends HobbyBaseFragment<HomeHobbyFragmentContract.Presenter> implements HomeHobbyFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page number of the last request, 1-based. It is reset to 1 on every fresh load and
     * incremented before each load-more request.
     */
    private int PAGE_INDEX = 1;
    /**
     * Sent as the request size. It is also the threshold onMoreShow uses: the next page is
     * requested only when the last response held exactly this many items.
     */
    private int PAGE_COUNT = 20;
    private RecyclerArrayAdapter<HomeHobbyResponseBean> adapter;
    /**
     * Holds only the most recent page, because setDataToView replaces it rather than appending.
     * onMoreShow reads its size to decide whether to continue.
     */
    private List<HomeHobbyResponseBean> hobbyBeans = new ArrayList<>();

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;//数据
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Category filter copied into unfiltered and default requests. It is cleared on each inflate
     * and replaced by fromFilterActivity.
     */
    private List<Integer> categoryIdList;
    /**
     * Filter rebuilt from the last posted HomeFilterRequestBean. Null means no such filter, and
     * the branches in onMoreShow and onRefresh test it before falling back.
     */
    private HomeFilterRequestBean event;

    @BindView(R.id.ll_home_filter)
    LinearLayout ll_home_filter;
    @BindView(R.id.event_filter_iv)
    ImageView event_filter_iv;
    @BindView(R.id.iv_filter_dismiss)
    ImageView iv_filter_dismiss;//删除
    @BindView(R.id.tv_filter_sex)
    TextView tv_filter_sex;//男女
    @BindView(R.id.tv_filter_sort)
    TextView tv_filter_sort;//距离
    @BindView(R.id.tv_filter_video)
    TextView tv_filter_video;//视频
    @BindView(R.id.tv_filter_category)
    TextView tv_filter_category;//种类
    @BindView(R.id.tv_filter_advanced)
    TextView tv_filter_advanced;//高级设置
    Unbinder unbinder;
    private Activity mActivity;
    /**
     * When true, logged-in refresh and load-more use requestAllData instead of initData's gender
     * default. fromFilterActivity sets it back to false.
     */
    private boolean isClickDel;

    public static HomeHobbyFragment newInstance(int categoryId) {
        HomeHobbyFragment homeHobbyFragment = new HomeHobbyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        homeHobbyFragment.setArguments(bundle);
        return homeHobbyFragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_hobby;
    }

    @Override
    public HomeHobbyFragmentContract.Presenter initPresenter() {
        return new HomeHobbyFragmentPresenter(mActivity, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must come first because initView and the request paths below touch the bound
        // views. The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);

        // Paired with unregister in onDestroyView, so fromFilterActivity and upToTop only run
        // while the bound views exist.
        EventBus.getDefault().register(this);

        categoryIdList = null;

        initView();

        swipe.setOnRefreshListener(this);

        // initView has just created the adapter and filled it from hobbyBeans. On a recreated view
        // that is the previous last page, so it is cleared before the page-1 request.
        if (adapter != null) {
            adapter.removeAll();
        }

        // With no saved filter, a guest (empty token) gets requestAllData and a logged-in user
        // gets initData(true). With a saved filter, its category list is dropped to match the
        // reset above, the page goes back to 1 and the chips are refreshed from it.
        HomeFilterRequestBean event1 = BaseApplication.filterRequestBean;
        if (ValidatesUtil.isNull(event1)) {
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                PAGE_INDEX = 1;
                requestAllData(PAGE_INDEX);
            } else {
                initData(true);
            }
        } else {
            event1.categoryIdList = null;
            PAGE_INDEX = 1;
            event1.page = PAGE_INDEX;
            // Shows the spinner by hand because no swipe gesture started this load. setDataToView
            // or getDataError hides it again.
            swipe.setRefreshing(true);
            mPresenter.getCategoryUsers(event1);

            setViewVisible(event1);
        }

        // Must run after initView, since it calls setMore on the adapter created there.
        initListener();
    }

    private void initView() {
        // Guests get a dialog whose button opens the login screen. Logged-in users go straight to
        // FilterActivity.
        event_filter_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果为空需要登录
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
                    FilterActivity.launch(getActivity());
                }
            }
        });


        // Two vertical staggered columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter = new HomeFragmentAdapter(mActivity));
        adapter.addAll(hobbyBeans);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Footer layout shown once load-more stops.
        adapter.setNoMore(R.layout.view_nomore);
    }

    private void initListener() {
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // 上一页满一页时才加载下一页
                if (!ValidatesUtil.isEmpty(hobbyBeans) && hobbyBeans.size() == PAGE_COUNT) {
                    HomeFilterRequestBean event1 = BaseApplication.filterRequestBean;
                    //筛选的参数为空
                    if (ValidatesUtil.isNull(event1)) {
                        if (ValidatesUtil.isNull(event)) {
                            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                                PAGE_INDEX += 1;
                                requestAllData(PAGE_INDEX);
                            } else {
                                if (isClickDel) {
                                    PAGE_INDEX += 1;
                                    requestAllData(PAGE_INDEX);
                                } else {
                                    // initData(false) increments PAGE_INDEX itself, so it is not
                                    // bumped here.
                                    initData(false);
                                }
                            }
                        } else {
                            PAGE_INDEX += 1;
                            event.page = PAGE_INDEX;
                            mPresenter.getCategoryUsers(event);
                        }
                    } else {
                        //筛选的参数不为空
                        PAGE_INDEX += 1;
                        event1.page = PAGE_INDEX;
                        // Puts back the current category list, which onInflated stripped from the
                        // saved bean.
                        event1.categoryIdList = categoryIdList;
                        mPresenter.getCategoryUsers(event1);
                    }
                } else {
                    // 没有更多数据
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {

            }
        });

        //删除所有筛选数据
        iv_filter_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不是双击
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    //重置筛选参数,显示所有数据
                    isClickDel = true;
                    event = null;
                    swipe.setRefreshing(true);
                    // Reset filter: -1 for gender and videoAuthStatus, sort 1, zero ranges and an
                    // empty salary. fromFilterActivity copies range bounds only when they are
                    // nonzero, so these zeros leave them unset in the rebuilt filter.
                    HomeFilterRequestBean filterRequestBean = new HomeFilterRequestBean();
                    filterRequestBean.categoryIdList = null;
                    filterRequestBean.page = 1;
                    filterRequestBean.size = PAGE_COUNT;
                    filterRequestBean.videoAuthStatus = -1;
                    filterRequestBean.lat = HobbySharedPreferences.getLatitude();
                    filterRequestBean.lng = HobbySharedPreferences.getAltitude();
                    filterRequestBean.gender = -1;
                    filterRequestBean.sort = 1;
                    filterRequestBean.salary = "";
                    filterRequestBean.ageMax = 0;
                    filterRequestBean.ageMin = 0;
                    filterRequestBean.heightMax = 0;
                    filterRequestBean.heightMin = 0;
                    filterRequestBean.weightMax = 0;
                    filterRequestBean.weightMin = 0;
                    saveHomeFilter(filterRequestBean);
                    // Posting on the main thread delivers straight to this fragment's
                    // fromFilterActivity. That handler rebuilds event from this bean, saves its
                    // own copy over this one, sets isClickDel back to false and issues the page-1
                    // request.
                    EventBus.getDefault().post(filterRequestBean);
                }
            }
        });
    }

    //全部数据请求
    public void requestAllData(int index) {
        // Unfiltered request: any gender (-1), any video status (-1), sort 1, the current
        // categories and the stored location.
        HomeFilterRequestBean filterRequestBean = new HomeFilterRequestBean();
        filterRequestBean.categoryIdList = categoryIdList;
        filterRequestBean.page = index;
        filterRequestBean.size = PAGE_COUNT;
        filterRequestBean.videoAuthStatus = -1;
        filterRequestBean.lat = HobbySharedPreferences.getLatitude();
        filterRequestBean.lng = HobbySharedPreferences.getAltitude();
        filterRequestBean.gender = -1;
        filterRequestBean.sort = 1;
        mPresenter.getCategoryUsers(filterRequestBean);
    }

    //初始上拉加载下拉刷新
    private void initData(boolean isRefresh) {
        // true starts again at page 1; false asks for the next page.
        if (isRefresh) {
            PAGE_INDEX = 1;
        } else {
            PAGE_INDEX += 1;
        }
        // Stored registration info, read through a Gson type token. Only its gender is used.
        ResponseLoginBean resUserStartBean = (ResponseLoginBean) HobbySharedPreferences.getBean(
                "start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        HomeFilterRequestBean filterRequestBean = new HomeFilterRequestBean();
        filterRequestBean.categoryIdList = categoryIdList;
        filterRequestBean.page = PAGE_INDEX;
        filterRequestBean.size = PAGE_COUNT;
        filterRequestBean.videoAuthStatus = -1;
        if (!ValidatesUtil.isNull(resUserStartBean)) {
            // A stored gender of 0 requests all genders (-1); any other value requests 0. Only a
            // stored 1 shows the chip, labelled 女, which matches setViewVisible's label for 0. A
            // value such as 2 also requests 0 but hides the chip.
            filterRequestBean.gender = resUserStartBean.gender == 0 ? -1 : 0;
            if (resUserStartBean.gender == 1) {
                tv_filter_sex.setText("女");
                tv_filter_sex.setVisibility(View.VISIBLE);
            } else {
                tv_filter_sex.setVisibility(View.GONE);
            }
        } else {
            // Without stored info the gender stays unset and the whole filter strip is hidden.
            ll_home_filter.setVisibility(View.GONE);
        }
        filterRequestBean.lat = HobbySharedPreferences.getLatitude();
        filterRequestBean.lng = HobbySharedPreferences.getAltitude();
        filterRequestBean.sort = 1;
        mPresenter.getCategoryUsers(filterRequestBean);
        // Same rule as the end of setViewVisible: the dismiss button shows only while at least one
        // chip is visible.
        if (tv_filter_sex.getVisibility() == View.GONE && tv_filter_advanced.getVisibility() == View.GONE && tv_filter_video.getVisibility() == View.GONE && tv_filter_category.getVisibility() == View.GONE && tv_filter_sort.getVisibility() == View.GONE) {
            iv_filter_dismiss.setVisibility(View.GONE);
        } else {
            iv_filter_dismiss.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 存储筛选的参数
     */
    private void saveHomeFilter(HomeFilterRequestBean homeFilter) {
        // A static on the application, so it outlives view recreation. It is read on inflate,
        // refresh and load-more.
        BaseApplication.filterRequestBean = homeFilter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null. The EventBus unregister that follows stops the
        // handlers from touching them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setDataToView(List<HomeHobbyResponseBean> responseObj) {
        // Replaced with just this page, which is what the size check in onMoreShow expects.
        hobbyBeans = responseObj;
        // unbind nulls recyclerView and swipe together, so this check also tells whether swipe is
        // still bound.
        if (recyclerView != null) {
            swipe.setRefreshing(false);
        }
        // Appends to the adapter. Fresh loads clear it first (onInflated, onRefresh,
        // fromFilterActivity), so page 1 replaces the list and later pages extend it.
        adapter.addAll(responseObj);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        // PAGE_INDEX is not rolled back, so a failed load-more leaves the counter on the failed
        // page.
        swipe.setRefreshing(false);
    }

    /**
     * 首页过滤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromFilterActivity(HomeFilterRequestBean requestBean) {
        // Cleared first so the page-1 results replace the list instead of being appended to it.
        adapter.removeAll();
        //状态
        if (requestBean != null) {
            // A null post hides the whole filter strip and issues no request.
            categoryIdList = requestBean.categoryIdList;
            event = new HomeFilterRequestBean();
            event.country = requestBean.country;
            /**
             * 高级筛选
             */
            if (!ValidatesUtil.isNull(requestBean.weightMax) && requestBean.weightMax != 0) {
                event.weightMax = requestBean.weightMax;
            }
            if (!ValidatesUtil.isNull(requestBean.weightMin) && requestBean.weightMin != 0) {
                event.weightMin = requestBean.weightMin;
            }
            if (!ValidatesUtil.isNull(requestBean.heightMax) && requestBean.heightMax != 0) {
                event.heightMax = requestBean.heightMax;
            }
            if (!ValidatesUtil.isNull(requestBean.heightMin) && requestBean.heightMin != 0) {
                event.heightMin = requestBean.heightMin;
            }
            if (!ValidatesUtil.isNull(requestBean.ageMin) && requestBean.ageMin != 0) {
                event.ageMin = requestBean.ageMin;
            }
            if (!ValidatesUtil.isNull(requestBean.ageMax) && requestBean.ageMax != 0) {
                event.ageMax = requestBean.ageMax;
            }
            event.gender = requestBean.gender;//性别
            event.sort = requestBean.sort;//排序
            event.size = requestBean.size;
            event.page = requestBean.page;//当前页码
            event.categoryIdList = requestBean.categoryIdList;
            event.videoAuthStatus = requestBean.videoAuthStatus;//视频认证
            event.city = requestBean.city;//按照城市筛选
            // Location always comes from preferences, not from the posted bean.
            event.lat = HobbySharedPreferences.getLatitude();
            event.lng = HobbySharedPreferences.getAltitude();

            MMLog.i("json----->>>" + GsonUtils.getGson().toJson(event));
            // Chips are computed here, before page, size and salary are overwritten. The chips do
            // not read those fields.
            setViewVisible(event);
            isClickDel = false;
            PAGE_INDEX = 1;
            event.page = PAGE_INDEX;
            // Hard-coded to 20. onMoreShow compares the page against PAGE_COUNT, so the two values
            // must stay equal.
            event.size = 20;
            event.salary = requestBean.salary;//收费
            swipe.setRefreshing(true);
            mPresenter.getCategoryUsers(event);
            // Saved so that refresh and load-more, which check the saved filter first, keep using
            // this filter.
            saveHomeFilter(event);

        } else {
            ll_home_filter.setVisibility(View.GONE);
        }
    }

    /**
     * Updated by setUserVisibleHint so that scroll-to-top events act only while this page is
     * visible.
     */
    private boolean isVisibleToUser;

    /**
     * 置顶
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        if (isVisibleToUser) {
            // Position 3 is the only FabScrollBean value this fragment responds to.
            if (fabScrollBean.getPosition() == 3) {
                MMLog.i("圈子滑动到顶部");
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onRefresh() {
        // Cleared before the page-1 request so the results replace the old list.
        adapter.removeAll();
        HomeFilterRequestBean event1 = BaseApplication.filterRequestBean;
        if (ValidatesUtil.isNull(event1)) {
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                PAGE_INDEX = 1;
                requestAllData(PAGE_INDEX);
            } else {
                // For a logged-in user, the event filter is tried first, then the cleared state,
                // then initData's default.
                if (!ValidatesUtil.isNull(event)) {
                    PAGE_INDEX = 1;
                    event.page = PAGE_INDEX;
                    mPresenter.getCategoryUsers(event);
                } else {
                    if (isClickDel) {
                        PAGE_INDEX = 1;
                        requestAllData(PAGE_INDEX);
                    } else {
                        initData(true);
                    }
                }
            }
        } else {
            // No setRefreshing(true) here, because the swipe gesture already shows the spinner.
            PAGE_INDEX = 1;
            event1.page = PAGE_INDEX;
            event1.categoryIdList = categoryIdList;
            mPresenter.getCategoryUsers(event1);

            setViewVisible(event1);
        }
    }

    /**
     * Maps a filter onto the chip row and then sets the dismiss button's visibility from the
     * result.
     */
    private void setViewVisible(HomeFilterRequestBean homeEvent) {
        //性别
        if (homeEvent.gender != null) {
            if (homeEvent.gender == 1) {
                tv_filter_sex.setText("男");
                tv_filter_sex.setVisibility(View.VISIBLE);
            } else if (homeEvent.gender == 0) {
                tv_filter_sex.setText("女");
                tv_filter_sex.setVisibility(View.VISIBLE);
            } else {
                tv_filter_sex.setText("全部");
                tv_filter_sex.setVisibility(View.GONE);
            }
        } else {
            tv_filter_sex.setVisibility(View.GONE);
        }
        //智能排序
        if (!ValidatesUtil.isNull(homeEvent.sort) && homeEvent.sort == 2) {
            tv_filter_sort.setVisibility(View.VISIBLE);
        } else {
            tv_filter_sort.setVisibility(View.GONE);
        }

        //高级筛选
        if (homeEvent.ageMin != null || homeEvent.heightMin != null || homeEvent.weightMin != null) {
            tv_filter_advanced.setVisibility(View.VISIBLE);
        } else {
            tv_filter_advanced.setVisibility(View.GONE);
        }

        //视频认证
        if (!ValidatesUtil.isNull(homeEvent.videoAuthStatus)) {
            if (homeEvent.videoAuthStatus == -1 || homeEvent.videoAuthStatus == 0) {
                tv_filter_video.setVisibility(View.GONE);
            } else {
                tv_filter_video.setVisibility(View.VISIBLE);
            }
        }

        //分类
        if (homeEvent.categoryIdList != null) {
            tv_filter_category.setVisibility(View.VISIBLE);
        } else {
            tv_filter_category.setVisibility(View.GONE);
        }

        //没有筛选条件时隐藏删除按钮
        if (tv_filter_sex.getVisibility() == View.GONE && tv_filter_advanced
                .getVisibility() == View.GONE && tv_filter_video.getVisibility() == View.GONE && tv_filter_category.getVisibility() == View.GONE && tv_filter_sort
                .getVisibility() == View.GONE) {
            iv_filter_dismiss.setVisibility(View.GONE);
        } else {
            iv_filter_dismiss.setVisibility(View.VISIBLE);
        }
    }
}
