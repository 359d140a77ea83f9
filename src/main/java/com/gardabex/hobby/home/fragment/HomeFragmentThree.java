/*
 * Runs one home-screen tab: a weather header, a strip of topic tabs led by a 关注 or 收藏 entry when a
 * token exists, a row of follow groups, and a paged, pull-to-refresh article list. User actions
 * and EventBus events call InformationPresenter, which answers through the View callbacks;
 * updateView builds the tabs, and setDataToViewPager fills the list. Shared fields decide what
 * each query asks for and how its answer lands: categoryId (-1 follow tab, 0 collection tab,
 * otherwise a topic id), groupId, PAGE_INDEX and isRefresh. onInflated must bind views and build
 * the list adapter in initLisenter before initData sends the first requests.
 */
package com.gardabex.hobby.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.indicator.GroupIconPageIndicator;
import com.minevan.indicator.IconPageIndicator;
import com.minevan.indicator.MyViewPager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.FilterCityInterface;
import com.gardabex.hobby.home.activity.AddEventActivity;
import com.gardabex.hobby.home.activity.AddNumbersActivity;
import com.gardabex.hobby.home.activity.AddPublishNumberActivity;
import com.gardabex.hobby.home.activity.NewWeatherDetailActivity;
import com.gardabex.hobby.home.activity.SearchActivity;
import com.gardabex.hobby.home.adapter.GroupNumbersCategoryAdapter;
import com.gardabex.hobby.home.adapter.InformationCategoryAdapter;
import com.gardabex.hobby.home.adapter.viewholder.InformationItemHolder;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.CollectionEventBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.InformationNullBean;
import com.gardabex.hobby.home.bean.RefreshGroupData;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.home.bean.RefreshSubsBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.home.contract.InformationFragmentContract;
import com.gardabex.hobby.home.presenter.InformationPresenter;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.BuildGroupDialog;
import com.gardabex.hobby.widget.GroupListDialog;
import com.gardabex.hobby.widget.InformationDelDialog;
import com.gardabex.hobby.widget.InformationMoreDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;

import miratro.bean.SimpleTitleTip;
import miratro.bean.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentThree extends HobbyBaseFragment<InformationFragmentContract.Presenter> implements
        InformationFragmentContract.View, TextWatcher, FilterCityInterface, SwipeRefreshLayout.OnRefreshListener,
        InformationItemHolder.ArticleClickCallBack, InformationDelDialog.ButtonClickCallBack,
        InformationCategoryAdapter.SelectCallBack, GroupNumbersCategoryAdapter.SelectCallBack,
        InformationMoreDialog.ButtonClickCallBack {

    /**
     * Passed as the type argument when launching AddEventActivity and AddNumbersActivity from this
     * screen.
     */
    public static final int FRAGMENT_TYPE = 3;
    @BindView(R.id.et_search_info)
    EditText etSearchInfo;
    @BindView(R.id.tv_search_view)
    ImageView tv_search_view;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature_higher)
    TextView tvTemperatureHigher;
    @BindView(R.id.tv_temperature_lower)
    TextView tvTemperatureLower;
    @BindView(R.id.tv_tomorrow_temperature_higher)
    TextView tvTomorrowTemperatureHigher;
    @BindView(R.id.tv_tomorrow_temperature_lower)
    TextView tvTomorrowTemperatureLower;
    @BindView(R.id.tv_tomorrow_weather)
    TextView tvTomorrowWeather;
    /**
     * Holds the ButterKnife binding made in onInflated so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @BindView(R.id.rl_collection)
    RelativeLayout rl_collection;
    @BindView(R.id.iv_collection_right_arrow)
    ImageView collection_right_arrow;
    @BindView(R.id.rl_weather)
    RelativeLayout rl_weather;
    @BindView(R.id.icon_page_indicator)
    IconPageIndicator iconPageIndicator;
    @BindView(R.id.iv_subscribe_right_arrow)
    ImageView subscribe_right_arrow;
    @BindView(R.id.tv_collection_right_arrow)
    TextView tv_collection_right_arrow;
    @BindView(R.id.tv_subscribe_right_arrow)
    TextView tv_subscribe_right_arrow;
    @BindView(R.id.collection_pop_view)
    LinearLayout collection_pop_view;
    @BindView(R.id.rl_add_public_number)
    RelativeLayout rl_add_public_number;
    @BindView(R.id.article_collect_index)
    ImageView article_collect_index;
    @BindView(R.id.group_more_iv)
    ImageView group_more_iv;
    @BindView(R.id.group_view_pager)
    ViewPager group_view_pager;
    @BindView(R.id.icon_group_indicator)
    GroupIconPageIndicator icon_group_indicator;
    @BindView(R.id.rl_group_numbers)
    RelativeLayout rl_group_numbers;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    /**
     * Page size for list queries. onMoreShow divides by it to detect the end, and onScrollRefresh
     * multiplies by it to reload several pages at once.
     */
    private final int PAGE_COUNT = 20;
    /**
     * Tabs shown by the category pager: the optional leading 关注/收藏 entry, then the server topics.
     * onPageSelected indexes it by pager position, so it must match what the adapter shows.
     */
    private List<ServiceAllHobbyBean> mTopicEntities = new ArrayList<>();
    /**
     * Server topics as received, without the leading entry. Used to build the tip list handed to
     * AddEventActivity.
     */
    private List<ServiceAllHobbyBean> myTopicEntities = new ArrayList<>();
    /**
     * Follow groups for the group pager and group dialogs. Index 0 is a local "默认" entry with id
     * "-1", and the server groups follow it.
     */
    private List<ArticleOfFollowGroupBean> mGroupNumbersEntities = new ArrayList<>();
    /**
     * Latest batch passed to setDataToViewPager. onMoreShow reads its size to decide whether to
     * page on.
     */
    private List<InformationItemBean> itemBeans = new ArrayList<>();
    private InformationCategoryAdapter mCategoryAdapter;
    private GroupNumbersCategoryAdapter mGroupCategoryAdapter;
    /**
     * Tab picked by the last onPageSelected. updateView declares a local of the same name, so it
     * leaves this field unchanged.
     */
    private ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
    /**
     * Tab whose data the list is showing: -1 is the follow tab, filtered by groupId; 0 is the
     * collection tab; any other value is a topic id. setDataToViewPager drops answers tagged with
     * a different id.
     */
    private int categoryId = -1;
    private RecyclerArrayAdapter<InformationItemBean> adapter;
    /**
     * 1-based index of the last page requested. Refreshes, searches and tab changes reset it to 1,
     * and onMoreShow increments it.
     */
    private int PAGE_INDEX = 1;
    /**
     * When true, the next answer replaces the list; when false, it is appended after the current
     * items.
     */
    private boolean isRefresh = true;
    private WeatherBean weatherData;
    private String userId;
    /**
     * Lets the automatic move to the second tab happen at most once per fragment. The empty-follow
     * branch of setDataToViewPager sets it false and nothing sets it back.
     */
    private boolean isFirstIn = true;
    /**
     * Group filter for follow-tab queries; "-1" is the local default group. It is changed by
     * group-pager selection and reset by getGroupNumbersSuccess.
     */
    private String groupId = "-1";
    /**
     * isScroll and subscribePos carry a subscribe toggle's list position to the next non-empty
     * answer, which scrolls there once and clears the flag.
     */
    private boolean isScroll;
    private int subscribePos;
    /**
     * These two flags track how far the guide overlay has been clicked through; see the click
     * listener in initView.
     */
    private boolean isFirstGuide;
    private boolean isSecondGuide;
    /**
     * Item whose menu was opened by onDelClick. The dialog callbacks near the end of the class
     * read it, so they depend on onDelClick having run first.
     */
    private InformationItemBean delData;
    private boolean isFirstShowNotice;
    /**
     * Set to 3 by onClickComplaint so showSearchResult shows its toast once and then resets the
     * value to 0.
     */
    private int flag;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Message shown in the group-picking dialog when subscribing.
     */
    private static final String SUBSCRIBE_TIP = "关注后\n" + "该公众号每次更新的文章会在关注列表显示";
    /**
     * Message shown in the confirm dialog when unsubscribing.
     */
    private static final String UNSUBSCRIBE_TIP = "取消关注后\n" + "将不再为您推送更新的文章";
    /**
     * Builder of the last group-list dialog. getGroupNumbersSuccess pushes reloaded groups into
     * it, so a group created from that dialog appears in its list.
     */
    private GroupListDialog.Builder builder;
    /**
     * Set by a manual tab-mode switch or by opening a group dialog. It stops the next empty
     * follow-tab answer from moving to the second tab, and that answer clears it again when a
     * token exists.
     */
    private boolean isJumpToSecond;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_three;
    }

    @Override
    public InformationPresenter initPresenter() {
        // The presenter gets this fragment as its View, so its results come back through the
        // callbacks below.
        return new InformationPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before any helper below touches them; onDestroyView undoes this
        // binding.
        unbinder = ButterKnife.bind(this, contentView);
        // Registration pairs with the unregister in onDestroyView; without it the @Subscribe
        // handlers at the end of the class get no events.
        EventBus.getDefault().register(this);
        // userId is read once here and sent with every favourites, search and refuse request.
        userId = AccountManager.getInstance().getAccount().id;
        // initLisenter creates the list adapter, so it has to run before initData issues requests
        // whose answers fill that adapter.
        initView();
        initLisenter();
        initData();
    }

    private void initView() {
        // Vertical list with a 2dp gray divider between rows. The refresh listener is this
        // fragment, so pull-to-refresh goes to onRefresh.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.base_gray), (int)
                DensityUtils.dp2px(2f), 0, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshListener(this);

        // Both pager adapters use the activity's fragment manager and report selection back to
        // this fragment through the select and selectGroup callbacks.
        mCategoryAdapter = new InformationCategoryAdapter(getActivity().getSupportFragmentManager(), getActivity(),
                this);
        mGroupCategoryAdapter = new GroupNumbersCategoryAdapter(getActivity().getSupportFragmentManager(),
                getActivity(), this);

        if (HobbySharedPreferences.getArticleIndexIsShow() && !TextUtils.isEmpty(AccountManager.getInstance()
                .getToken())) {
            article_collect_index.setVisibility(View.GONE);
        } else {
            article_collect_index.setVisibility(View.GONE);
        }
        // Each click on the guide overlay moves it one step: the first click shows the second
        // image, the second click shows the third, and the third hides it and stores false so the
        // preference check in initView reads false.
        article_collect_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFirstGuide) {
                    article_collect_index.setBackgroundResource(R.drawable.information_guide_two);
                    isFirstGuide = true;
                } else if (!isSecondGuide) {
                    article_collect_index.setBackgroundResource(R.drawable.information_guide_three);
                    isSecondGuide = true;
                } else {
                    article_collect_index.setVisibility(View.GONE);
                    HobbySharedPreferences.setArticleIndexIsShow(false);
                }
            }
        });
        subscribe_right_arrow.setVisibility(View.VISIBLE);
        tv_subscribe_right_arrow.setSelected(true);

        // The floating button reloads the current tab from page 1, the same as pulling to refresh.
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    /**
     * Loads the header and tabs: weather for the stored city, or 上海市 if none is stored, then the
     * user's topics, which return through updateView. City data is requested only when
     * Utils.loadCityData returns nothing, and groups only with a login token.
     */
    private void initData() {
        String cityName = HobbySharedPreferences.getKeyGaodeCity();
        MMLog.e("cityName = " + cityName);
        if (ValidatesUtil.isEmpty(cityName)) {
            cityName = "上海市";
        }
        mPresenter.getWeather(cityName);
        mPresenter.getUserFavofities(userId);

        if (ValidatesUtil.isEmpty(Utils.loadCityData())) {
            mPresenter.loadCityData();
        }
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            mPresenter.getGroupNumbers();
        }
        simulate();
    }

    /**
     * Same weather, topic and city loading as initData, but without the group request;
     * showCollection uses it.
     */
    private void initCollectData() {
        String cityName = HobbySharedPreferences.getKeyGaodeCity();
        MMLog.e("cityName = " + cityName);
        if (ValidatesUtil.isEmpty(cityName)) {
            cityName = "上海市";
        }
        mPresenter.getWeather(cityName);
        mPresenter.getUserFavofities(userId);

        if (ValidatesUtil.isEmpty(Utils.loadCityData())) {
            mPresenter.loadCityData();
        }
    }

    private void simulate() {
    }


    private void initLisenter() {
        etSearchInfo.addTextChangedListener(this);
        // The keyboard search action runs a first-page search in the current tab with the trimmed
        // text. Blank input only shows a toast. Returning true marks the action handled; other
        // actions fall through to the default handling.
        etSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KJChatKeyboard.hideKeyboard(getActivity());
                    if (ValidatesUtil.isEmpty(etSearchInfo.getText().toString().trim())) {
                        MainThreadPostUtils.toast("请输入关键字");

                    } else {
                        PAGE_INDEX = 1;
                        isRefresh = true;
                        // This overload carries no groupId, so a search in the follow tab is not
                        // limited to a group.
                        mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, etSearchInfo.getText().toString()
                                .trim(), PAGE_INDEX, PAGE_COUNT);
                        MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle12");
                    }
                    return true;
                }
                return false;
            }
        });

        // Any scroll state change closes the soft keyboard.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Utils.closeSoftInput(getActivity());
            }
        });

        iconPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KJChatKeyboard.hideKeyboard(getActivity());
                isRefresh = true;
                PAGE_INDEX = 1;
                // The position maps straight into mTopicEntities, which updateView keeps in the
                // same order as the pager.
                serviceAllHobbyBean = mTopicEntities.get(position);
                categoryId = serviceAllHobbyBean.id;
                MMLog.e("categoryId", categoryId + "");
                if (categoryId != -1) {
                    rl_group_numbers.setVisibility(View.GONE);
                } else {
                    rl_group_numbers.setVisibility(View.VISIBLE);
                }
                etSearchInfo.setText("");
                recyclerView.showProgress();
                if (categoryId == -1) {
                    mPresenter.searchFavoritiesByIdOrTitle(userId, -1, groupId, null, PAGE_INDEX, PAGE_COUNT);
                    MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle13");
                } else {
                    mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, null, PAGE_INDEX, PAGE_COUNT);
                    MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle14");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        icon_group_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KJChatKeyboard.hideKeyboard(getActivity());
                etSearchInfo.setText("");
                recyclerView.showProgress();
                isRefresh = true;
                PAGE_INDEX = 1;
                categoryId = -1;
                groupId = mGroupNumbersEntities.get(position).id;
                MMLog.e("groupId", groupId);
                for (ArticleOfFollowGroupBean articleOfFollowGroupBean : mGroupNumbersEntities) {
                    if (articleOfFollowGroupBean.id.equals(groupId)) {
                        articleOfFollowGroupBean.isSelect = true;
                    } else {
                        articleOfFollowGroupBean.isSelect = false;
                    }
                }
                mPresenter.searchFavoritiesByIdOrTitle(userId, -1, mGroupNumbersEntities.get(position).id, null,
                        PAGE_INDEX, PAGE_COUNT);
                MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle1");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is created here and kept in the adapter field, which the answer callbacks
        // fill. Each row is an InformationItemHolder that reports clicks back to this fragment.
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InformationItemBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new InformationItemHolder(parent, HomeFragmentThree.this, false);
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // A next page is requested only when the last batch was a whole multiple of
                // PAGE_COUNT (20) long, as a reload of several pages can be. A shorter or empty
                // batch means the end, so the footer switches to "no more". itemBeans holds only
                // the latest batch, not the whole list.
                if (!ValidatesUtil.isEmpty(itemBeans) && itemBeans.size() % PAGE_COUNT == 0) {
                    MMLog.e("litb three------>" + String.valueOf(itemBeans));
                    isRefresh = false;
                    PAGE_INDEX++;
                    if (categoryId == -1) {
                        mPresenter.searchFavoritiesByIdOrTitle(userId, -1, groupId, null, PAGE_INDEX, PAGE_COUNT);
                        MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle2");
                    } else {
                        mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, null, PAGE_INDEX, PAGE_COUNT);
                        MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle3");
                    }
                } else {
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {
                isRefresh = false;
            }
        });
        // Sets the layout the list shows once paging stops.
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void onDestroyView() {
        // Views are unbound and the bus is unregistered before the superclass destroys the view,
        // so no late event reaches unbound fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void updateView(List<ServiceAllHobbyBean> titleBeans) {
        if (CollectionUtils.isEmpty(titleBeans)) {
            return;
        }

        myTopicEntities = titleBeans;
        mTopicEntities.clear();

        ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
        // The leading entry follows the adapter's mode: 收藏 with id 0 when collect mode is on,
        // otherwise 关注 with id -1. It is added only when a token exists.
        if (mCategoryAdapter.isCollect()) {
            serviceAllHobbyBean.id = 0;
            serviceAllHobbyBean.name = "收藏";
        } else {
            serviceAllHobbyBean.id = -1;
            serviceAllHobbyBean.name = "关注";
        }

        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            mTopicEntities.add(serviceAllHobbyBean);
        }
        mTopicEntities.addAll(titleBeans);
        mCategoryAdapter.setData(mTopicEntities);
        // A null viewPager means the views are already unbound, so tab setup and the first query
        // are skipped.
        if (viewPager != null) {
            viewPager.setScrollable(true);
            viewPager.setAdapter(mCategoryAdapter);
            iconPageIndicator.setViewPager(viewPager);
            iconPageIndicator.notifyDataSetChanged();
            // The first tab becomes current. Example: logged in and in follow mode gives -1 and a
            // default-group query; collect mode gives 0 and goes through onRefresh.
            categoryId = mTopicEntities.get(0).id;
            if (categoryId == -1) {
                mPresenter.searchFavoritiesByIdOrTitle(userId, -1, "-1", null, PAGE_INDEX, PAGE_COUNT);
                MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle4");
            } else if (categoryId == 0) {
                onRefresh();
            } else {
                // Reached only without a token, where the first tab is a server topic, so the
                // request uses that topic's id.
                mPresenter.searchFavoritiesByIdOrTitle(userId, !TextUtils.isEmpty(AccountManager.getInstance()
                        .getToken()) ? serviceAllHobbyBean.id : mTopicEntities.get(0).id, null, PAGE_INDEX,
                        PAGE_COUNT);
                MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle5");
            }
        }
    }

    /**
     * 天气预报
     *
     * @param weatherData
     */
    @Override
    public void setWeatherData(WeatherBean weatherData) {
        // A null answer is ignored and leaves the previous weather and weatherData in place.
        if (ValidatesUtil.isNull(weatherData)) {
            return;
        }
        // Kept so the weather click in onViewClicked opens details only after data has arrived.
        this.weatherData = weatherData;
        // tvTemperature is null once views are unbound; the whole header update is then skipped.
        if (tvTemperature != null) {
            tvTemperature.setText(weatherData.condition.getTemp() + "°");
            tvLocationCity.setText(weatherData.city.getName());
            tvWeather.setText(weatherData.condition.getCondition());
            // Forecast entry 1 fills today's high and low fields and entry 2 fills tomorrow's, so
            // the list must hold at least three entries; entry 0 is not read.
            tvTemperatureHigher.setText(weatherData.forecast.get(1).getTempDay() + "°");
            tvTemperatureLower.setText(weatherData.forecast.get(1).getTempNight() + "°");
            tvTomorrowTemperatureHigher.setText(weatherData.forecast.get(2).getTempDay() + "°");
            tvTomorrowTemperatureLower.setText(weatherData.forecast.get(2).getTempNight() + "°");
            tvTomorrowWeather.setText(weatherData.forecast.get(2).getConditionDay());
        }
    }

    /**
     * 设置数据到列表
     *
     * @param itemBeans
     */
    @Override
    public void setDataToViewPager(List<InformationItemBean> itemBeans, Integer categoryId) {
        if (!categoryId.equals(this.categoryId) || mTopicEntities.isEmpty()) {
            // the answer for a tab already left (the jump off an empty 关注) would replace this tab's list; one that
            // comes before the tabs (the groups' re-query) would spend the jump where there is no tab to jump to
            return;
        }
        try {
            // Stored before the emptiness check, so an empty batch also makes onMoreShow stop
            // paging.
            this.itemBeans = itemBeans;
            if (CollectionUtils.isEmpty(itemBeans)) {
                // An empty first page clears the list and chooses an empty view by tab:
                // collection, follow with a clickable add-account tip, or the generic one. An
                // empty appended page only stops the footer.
                if (isRefresh) {
                    adapter.clear();
                    MMLog.e("**********categoryId:" + categoryId);
                    if (categoryId == 0) {
                        recyclerView.setEmptyView(R.layout.article_empty_layout);
                        recyclerView.showEmpty();
                    } else if (categoryId == -1) {
                        recyclerView.setEmptyView(R.layout.view_article_subscribe_empty);
                        recyclerView.showEmpty();

                        recyclerView.getEmptyView().findViewById(R.id.iv_empty_tip).setOnClickListener(new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddPublishNumberActivity.launch(getActivity());
                            }
                        });

                        try {
                            // With a token, no manual switch pending, first time in, and the
                            // default group chosen, an empty follow tab moves both pager and
                            // indicator to the second tab. Its answer then arrives under the new
                            // categoryId.
                            if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                                if (!isJumpToSecond) {
                                    if (isFirstIn) {
                                        isFirstIn = false;
                                        if (groupId.equals("-1")) {
                                            viewPager.setCurrentItem(1);
                                            iconPageIndicator.setCurrentItem(1);
                                        }
                                    }
                                }
                                isJumpToSecond = false;
                            }
                        } catch (Exception o) {
                        }

                        isFirstIn = false;
                    } else {
                        recyclerView.setEmptyView(R.layout.view_empty);
                        recyclerView.showEmpty();
                    }
                } else {
                    adapter.stopMore();
                }
            } else {
                MMLog.e("itemBeans size = " + itemBeans.size());
                if (isRefresh) {
                    adapter.clear();
                }
                // Banner flags tell each row holder which tab it sits in; onDelClick later reads
                // the sub flag to choose a dialog. Collection rows only get the collect flag set.
                if (categoryId == 0) {
                    for (InformationItemBean bean : itemBeans) {
                        bean.setIsCollectBanner(1);
                    }
                } else if (categoryId == -1) {
                    rl_group_numbers.setVisibility(View.VISIBLE);
                    for (InformationItemBean itemBean : itemBeans) {
                        itemBean.setIsSubBanner(1);
                        itemBean.setIsCollectBanner(0);
                    }
                } else {
                    for (InformationItemBean itemBean : itemBeans) {
                        itemBean.setIsSubBanner(0);
                        itemBean.setIsCollectBanner(0);
                    }
                }
                // Replaces or appends, depending on the earlier clear, then applies any scroll
                // that a subscribe toggle left pending.
                adapter.addAll(itemBeans);
                if (isScroll) {
                    isScroll = false;
                    recyclerView.scrollToPosition(subscribePos);
                }
            }

        } catch (Exception o) {

        }
    }

    @Override
    public void showSearchResult() {
        onRefresh();
        if (flag == 3) {
            MainThreadPostUtils.toast("投诉成功！");
            flag = 0;
        }
    }

    @Override
    public void showSearchArticleSuccess(List<InformationItemBean> responseObj) {

    }

    @Override
    public void showSearchSubsSuccess(List<SearchSubsBean> responseObj) {

    }

    @Override
    public void showHistory(List<String> strings) {

    }

    @Override
    public void loadEmptyView() {
        if (recyclerView != null) {
            recyclerView.setEmptyView(R.layout.view_empty);
            recyclerView.showEmpty();
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList) {
        MMLog.e("--------loadCityDataSuccess------ " + GsonUtils.getGson().toJson(responseFilterCityBeanList));
        // Caches the received cities in shared preferences under "city_data".
        HobbySharedPreferences.setDataList("city_data", responseFilterCityBeanList);
    }

    @Override
    public void showCollectResult(int type, InformationItemBean data, int position) {
        if (type == 1) {
            MainThreadPostUtils.toastLong("已收藏");
        } else {
            MainThreadPostUtils.toastLong("取消收藏");
        }
        if (categoryId == 0) {
            adapter.remove(position);
            if (adapter.getCount() == 0) {
                adapter.clear();
                recyclerView.setEmptyView(R.layout.article_empty_layout);
                recyclerView.showEmpty();
            }
        } else {
            if (type == 1) {
                data.setCollection(true);
            } else {
                data.setCollection(false);
            }
            adapter.update(data, position);
        }
    }

    @Override
    public void showSubscribeResult(int type, InformationItemBean data, int position) {
        if (type == 1) {
            MainThreadPostUtils.toastLong("已关注");
        } else {
            MainThreadPostUtils.toastLong("取消关注");
        }
        isScroll = true;
        subscribePos = position;
        if (rl_group_numbers.getVisibility() == View.VISIBLE) {
            if (PAGE_INDEX > 1) {
                onScrollRefresh();
            } else {
                mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, groupId, null, PAGE_INDEX, PAGE_COUNT);
                MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle6");
            }
        } else {
            if (PAGE_INDEX > 1) {
                onScrollRefresh();
            } else {
                mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, null, PAGE_INDEX, PAGE_COUNT);
                MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle7");
            }
        }
    }

    @Override
    public void getGroupNumbersSuccess(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList) {
        mGroupNumbersEntities.clear();
        ArticleOfFollowGroupBean articleOfFollowGroupBean = new ArticleOfFollowGroupBean();
        articleOfFollowGroupBean.groupName = "默认";
        articleOfFollowGroupBean.id = "-1";
        articleOfFollowGroupBean.isSelect = true;
        mGroupNumbersEntities.add(articleOfFollowGroupBean);
        mGroupNumbersEntities.addAll(articleOfFollowGroupBeanList);

        mGroupCategoryAdapter.setData(mGroupNumbersEntities);
        group_view_pager.setAdapter(mGroupCategoryAdapter);
        icon_group_indicator.setViewPager(group_view_pager);
        icon_group_indicator.notifyDataSetChanged();

        icon_group_indicator.setCurrentItem(0);
        group_view_pager.setCurrentItem(0);
        groupId = "-1";

        // Re-queries only when the follow or collection tab is current; topic tabs do not depend
        // on groups.
        if (categoryId == -1) {
            mPresenter.searchFavoritiesByIdOrTitle(userId, -1, "-1", null, PAGE_INDEX, PAGE_COUNT);
            MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle8");
        } else if (categoryId == 0) {
            mPresenter.searchFavoritiesByIdOrTitle(userId, 0, null, PAGE_INDEX, PAGE_COUNT);
        }
        // An open group dialog receives the new list, for example right after a group is created
        // from it.
        if (builder != null) {
            builder.notifyData(mGroupNumbersEntities);
        }

    }

    @Override
    public void relationGroupSuccess() {
        MainThreadPostUtils.toast("设置分组成功");
        // Reloads the tab so rows reflect the new group assignment.
        onRefresh();
    }

    @Override
    public void addGroupSuccess() {
        MainThreadPostUtils.toast("新建分组成功");
        // Reloads groups; getGroupNumbersSuccess then refreshes both the pager and any open group
        // dialog.
        mPresenter.getGroupNumbers();
    }

    @OnClick({R.id.btn_recommand, R.id.iv_location_city, R.id.tv_location_city, R.id.et_search_info, R.id
            .rl_subscribe, R.id.rl_collection, R.id.rl_weather, R.id.tv_search_view, R.id.rl_add_public_number, R.id
            .collection_pop_view, R.id.group_more_iv, R.id.event_more_iv})
    public void onViewClicked(View view) {
        // Most actions first check for a login token and show a dialog leading to the login screen
        // when it is missing. The subscribe, collection, clear-search, popup and group-more clicks
        // skip that check.
        switch (view.getId()) {
            case R.id.btn_recommand:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new
                            View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    AddPublishNumberActivity.launch(getActivity());
                }
                break;
            case R.id.iv_location_city:
            case R.id.tv_location_city:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new
                            View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    Utils.showFilterCity(getActivity(), this);
                }
                break;
            case R.id.et_search_info:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new
                            View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    KJChatKeyboard.hideKeyboard(getActivity());
                    readyGo(SearchActivity.class);
                }
                break;
            case R.id.rl_subscribe:
                // These two switch the tab strip between follow and collection mode; the group row
                // is shown only in follow mode.
                rl_group_numbers.setVisibility(View.VISIBLE);
                showSubscribe();
                break;
            case R.id.rl_collection:
                rl_group_numbers.setVisibility(View.GONE);
                showCollection();
                break;
            case R.id.rl_weather:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new
                            View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    // Weather details open only after setWeatherData has stored data, and they get
                    // the city text currently shown in the header.
                    if (!ValidatesUtil.isNull(weatherData)) {
                        TDManagerXy.onEvent("天气", "点击天气");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("city", tvLocationCity.getText().toString());
                        readyGo(NewWeatherDetailActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_search_view:
                // Clearing the text also hides this clear icon through onTextChanged.
                etSearchInfo.setText("");
                break;
            case R.id.rl_add_public_number:
                collection_pop_view.setVisibility(View.GONE);
                mCategoryAdapter.setCollectionSelect(false);
                iconPageIndicator.notifyDataSetChanged();
                AddPublishNumberActivity.launch(getActivity());
                break;
            case R.id.collection_pop_view:
                collection_pop_view.setVisibility(View.GONE);
                mCategoryAdapter.setCollectionSelect(false);
                iconPageIndicator.notifyDataSetChanged();
                break;
            case R.id.event_more_iv:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new
                            View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    // The tips are built from the server topics without the leading 关注/收藏 entry;
                    // an empty list sends an empty tip list.
                    List<Tip> result = new ArrayList<>();
                    if (!ValidatesUtil.isEmpty(myTopicEntities)) {
                        for (ServiceAllHobbyBean bean : myTopicEntities) {
                            SimpleTitleTip tip = new SimpleTitleTip();
                            tip.setTip(bean.name);
                            tip.setId(bean.id);
                            result.add(tip);
                        }
                    }
                    AddEventActivity.launch(getActivity(), FRAGMENT_TYPE, result);
                }
                break;
            case R.id.group_more_iv:
                AddNumbersActivity.launch(getActivity(), FRAGMENT_TYPE);
                break;
        }
    }

    private void showCollection() {
        // Switches to collect mode and reloads the tabs. setCollect(true) must come before
        // initCollectData, because updateView reads isCollect to make the leading tab 收藏 with id
        // 0.
        isJumpToSecond = true;
        collection_pop_view.setVisibility(View.GONE);
        subscribe_right_arrow.setVisibility(View.GONE);
        collection_right_arrow.setVisibility(View.VISIBLE);
        mCategoryAdapter.setCollectionSelect(false);
        mCategoryAdapter.setSubscribe(false);
        mCategoryAdapter.setCollect(true);
        tv_subscribe_right_arrow.setSelected(false);
        tv_collection_right_arrow.setSelected(true);
        iconPageIndicator.notifyDataSetChanged();
        categoryId = 0;
        initCollectData();
    }

    private void showSubscribe() {
        // Switches to follow mode and reloads tabs and groups; updateView then leads with 关注 (-1).
        // isJumpToSecond stops the next empty follow answer from moving the pager away.
        isJumpToSecond = true;
        collection_pop_view.setVisibility(View.GONE);
        subscribe_right_arrow.setVisibility(View.VISIBLE);
        collection_right_arrow.setVisibility(View.GONE);
        mCategoryAdapter.setCollectionSelect(false);
        mCategoryAdapter.setSubscribe(true);
        mCategoryAdapter.setCollect(false);
        tv_subscribe_right_arrow.setSelected(true);
        tv_collection_right_arrow.setSelected(false);
        iconPageIndicator.notifyDataSetChanged();
        categoryId = -1;
        initData();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > 0) {
            tv_search_view.setVisibility(View.VISIBLE);
        } else {
            tv_search_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onFilterCityCallBack(String cityName, String city) {
        tvLocationCity.setText(cityName + " " + city);
        mPresenter.getWeather(city);
    }

    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        isRefresh = true;
        KJChatKeyboard.hideKeyboard(getActivity());
        etSearchInfo.setText("");
        if (categoryId == -1) {
            mPresenter.searchFavoritiesByIdOrTitle(userId, -1, groupId, null, PAGE_INDEX, PAGE_COUNT);
            MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle9");
        } else {
            mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, null, PAGE_INDEX, PAGE_COUNT);
            MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle10");
        }

    }

    /**
     * Reloads every page loaded so far as one first page, keeping PAGE_INDEX. Example: at
     * PAGE_INDEX 3 it asks for page 1 of size 60. If 60 items come back, 60 % 20 == 0, so the next
     * onMoreShow asks for page 4 of size 20, which is items 61 to 80.
     */
    public void onScrollRefresh() {
        isRefresh = true;
        KJChatKeyboard.hideKeyboard(getActivity());
        etSearchInfo.setText("");
        // reload every page loaded so far in a single request
        mPresenter.searchFavoritiesByIdOrTitle(userId, categoryId, groupId, null, 1, PAGE_INDEX * PAGE_COUNT);
        MMLog.e("searchFavoritiesByIdOrTitle", "searchFavoritiesByIdOrTitle11");


    }

    @Override
    public void onDelClick(InformationItemBean delData) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginWelcomActivity.launch(getActivity());
                }
            }).create().show();
        } else {
            this.delData = delData;
            if (delData.getIsSubBanner() == 1) {
                InformationMoreDialog.Builder builder = new InformationMoreDialog.Builder(getActivity());
                builder.setButtonClickCallBack(this).create().show();
            } else {
                InformationDelDialog.Builder builder = new InformationDelDialog.Builder(getActivity());
                builder.setButtonClickCallBack(this).create().show();
            }
        }

    }

    @Override
    public void onCollectClick(InformationItemBean data, int position) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginWelcomActivity.launch(getActivity());
                }
            }).create().show();
        } else {
            if (data.isCollection()) {
                mPresenter.cancelCollectArticle(data, data.getId(), position);
            } else {
                mPresenter.collectArticle(data, data.getId(), position);
            }
        }
    }

    @Override
    public void onSubscribe(InformationItemBean data, int position) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n" + "一起玩耍吧").setOkButton(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginWelcomActivity.launch(getActivity());
                }
            }).create().show();
        } else {
            showSubscribeOrNotDialog(data, position);
        }
    }

    private void showSubscribeOrNotDialog(final InformationItemBean data, final int position) {
        // A subscribed item gets a confirm dialog; the click checks the flag again before choosing
        // cancel or subscribe. An unsubscribed item opens the group picker, so subscribing always
        // assigns a group.
        if (data.isSubscription()) {
            SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(getActivity());
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_subscribe_layout, null);
            builder.setContentView(layout);
            builder.setMessage(UNSUBSCRIBE_TIP).setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSubscription()) {
                        mPresenter.cancelSubscribeArticle(data, data.getId(), position);
                    } else {
                        mPresenter.subscribeArticle(data, data.getId(), position);
                    }
                }
            }).create().show();
        } else {
            showBuildGroupListDialog(getActivity(), mGroupNumbersEntities, data.getChannelName(), SUBSCRIBE_TIP,
                    R.drawable.notice_group, data, position);
        }
    }


    /**
     * Shows the group list. A non-empty content subscribes the item into the picked group. Empty
     * content, as passed by onClickSettingGroup, only links the channel name to the group, and
     * that path never reads data.
     */
    private void showBuildGroupListDialog(final Context context, List<ArticleOfFollowGroupBean>
            articleOfFollowGroupBeanList,
                                          final String name, final String content, int resource, final
                                          InformationItemBean data, final int position) {
        isJumpToSecond = true;
        builder = new GroupListDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_group_list, null);
        builder.setContentView(layout);
        builder.setMessage(content).setHeaderResource(resource).setListData(articleOfFollowGroupBeanList)
                .setCallBack(new GroupListDialog.MyCallBack() {
                    @Override
                    public void callBack(String id) {
                        // This fixed id opens the new-group dialog instead of acting on a group.
                        if (id.equals("12345678")) {
                            showNewBuildGroupDialog(context);
                        } else {
                            RequestModifyGroupBean requestModifyGroupBean = new RequestModifyGroupBean();
                            requestModifyGroupBean.userId = AccountManager.getInstance().getAccount().id;
                            requestModifyGroupBean.channelName = name;
                            requestModifyGroupBean.id = id;
                            if (TextUtils.isEmpty(content)) {
                                mPresenter.relationGroup(requestModifyGroupBean);
                            } else {
                                mPresenter.subscribeArticle(data, data.getId(), position, id);
                            }
                        }
                    }
                }).create().show();
    }

    private void showNewBuildGroupDialog(Context context) {
        // The entered name goes to addGroup; addGroupSuccess then reloads groups into the open
        // list dialog.
        BuildGroupDialog.Builder builder = new BuildGroupDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_build_group, null);
        builder.setContentView(layout);
        builder.setCallBack(new BuildGroupDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mPresenter.addGroup(content);
            }
        }).create().show();
    }

    @Override
    public void onClickIgnoreThis() {
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 1);
    }

    @Override
    public void onClickIgnoreThat() {
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 2);
    }

    @Override
    public void onClickComplaint() {
        // Marks the complaint so showSearchResult shows its toast once, then sends code 3.
        flag = 3;
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAddEventActivity(InformationNullBean nullBean) {
        mPresenter.getUserFavofities(userId);
        viewPager.setCurrentItem(0);
        iconPageIndicator.setCurrentItem(0);
        mPresenter.getGroupNumbers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshHomeData data) {
        MMLog.e("-----------------恢复网络后刷新资讯数据--------------------");
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAddNumbersActivity(RefreshGroupData data) {
        mPresenter.getGroupNumbers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromWebActivity(CollectionEventBean bean) {
        showCollectResult(bean.getType(), bean.getData(), bean.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubs(RefreshSubsBean bean) {
        onRefresh();
    }

    @Override
    public void select(boolean visible) {
        collection_pop_view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectGroup(boolean visible) {

    }

    @Override
    public void onClickSettingGroup() {
        showBuildGroupListDialog(getActivity(), mGroupNumbersEntities, delData.getChannelName(), "", 0, null, 0);
    }

    @Override
    public void onClickIgnoreThisArticle() {
        mPresenter.refuseArticles(userId, delData.getId(), delData.getChannelId(), 1);
    }

    @Override
    public void onClickCancelNotice() {

        // Reuses the subscribe flow for the stored item with position 0. A subscribed item gets
        // the unfollow confirm dialog.
        showSubscribeOrNotDialog(delData, 0);
    }
}
