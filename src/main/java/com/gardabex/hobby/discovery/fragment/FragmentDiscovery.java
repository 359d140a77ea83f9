/*
 * Hosts the discovery tab: a two-page ViewPager of FragmentFindPager feeds, a pile of event
 * originators' avatars, and title-bar actions. On inflation it binds views, registers on the
 * default EventBus, builds the pages and asks the presenter for the first 20 classified events
 * near the stored location. Event lists reach updateRecycleView, which redraws at most four
 * avatars, and each RefreshHomeData event repeats the request. Tags on the left tab icon and its
 * two popup options index both the icon arrays and the feed-type table that noticeChildUpdate
 * posts to child pages. Opening the follow page or publishing requires a login token, otherwise a
 * login dialog appears.
 */
package com.gardabex.hobby.discovery.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.PublishTrendsActivity;
import com.gardabex.hobby.discovery.adapter.FindViewPagerAdapter;
import com.gardabex.hobby.discovery.bean.EventBusFindTypeBean;
import com.gardabex.hobby.discovery.contract.FindContract;
import com.gardabex.hobby.discovery.presenter.FindPresenter;
import com.gardabex.hobby.event.activity.EventsActivity;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.bean.RefreshHomeData;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.widget.PileLayout;
import com.gardabex.hobby.widget.SingleButtonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as FindContract.View; initPresenter builds the FindPresenter with this fragment as its
 * view.
 */
public class FragmentDiscovery extends HobbyBaseFragment<FindContract.Prestenter> implements FindContract.View {

    @BindView(R.id.rl_find_essence)
    RelativeLayout rlFindEssence;
    @BindView(R.id.tv_find_one)
    TextView tvFindOne;
    @BindView(R.id.iv_find_down)
    ImageView ivFindDown;
    @BindView(R.id.rl_find_follow)
    RelativeLayout rlFindFollow;
    @BindView(R.id.iv_find_follow)
    ImageView ivFindFollow;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.pl_find_head)
    PileLayout plFindHead;
    @BindView(R.id.vp_find)
    ViewPager vpFind;
    @BindView(R.id.iv_find_essence)
    ImageView ivFindEssence;
    @BindView(R.id.iv_pop_find_near)
    ImageView ivPopFindNear;
    @BindView(R.id.iv_pop_find_news)
    ImageView ivPopFindNews;
    /**
     * Popup with the two feed options. Tapping the left tab while its page is showing opens or
     * closes it, and choosing an option or selecting the follow tab closes it.
     */
    @BindView(R.id.ll_two_tab)
    LinearLayout llTwotab;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.activity_index)
    ImageView activity_index;
    /**
     * Icons indexed by a view's tag, which is 1 or 2 in this class. Entries 0 and 2 hold the same
     * drawable, and tag 0 is never set here.
     */
    private final int[] ICON_SELECT={R.drawable.bg_find_news_selected, R.drawable.bg_find_near_selected,R.drawable.bg_find_news_selected};
    private final int[] ICON_UNSELECT={R.drawable.bg_find_news_unselect, R.drawable.bg_find_near_unselect,R.drawable.bg_find_news_unselect};
    private FindViewPagerAdapter viewPagerAdapter;
    /**
     * Set in onInflated and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Pages given to the adapter. Index 0 is the findType 4 page and index 1 the findType 3 page,
     * matching the ViewPager positions handled in initListener.
     */
    private ArrayList<FragmentFindPager> fragmentList = new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.fragment_home_two;
    }

    @Override
    public FindPresenter initPresenter() {
        return new FindPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must come before initView and initListener, because both touch bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // Lets fromHomeActivity receive RefreshHomeData. The matching unregister in onDestroyView
        // matters because EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        initView();
        initListener();

        // First load: page 1 with 20 classified events around the stored location.
        RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams();
        mPresenter.loadClassifyEvents(requestClassifyEventBean);
    }

    /**
     * Builds the classified-event request from stored preferences. Only the latitude and the value
     * from getAltitude reach the bean, the latter as longitude. Empty values fall back to fixed
     * numbers, so an empty latitude becomes 31.185534 and an empty altitude value becomes
     * 121.441298. Paging is always page 1 with size 20.
     */
    private RequestClassifyEventBean ComponentRequestParams() {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String id = AccountManager.getInstance().getAccount().id;
        //定位
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
        String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();
        String keyGaodeCityCode = HobbySharedPreferences.getKeyGaodeCityCode();
        if (TextUtils.isEmpty(latitude)) {
            latitude = "31.185534";
        }
        requestClassifyEventBean.latitude = (latitude);
        if (TextUtils.isEmpty(altitude)) {
            altitude = "121.441298";
        }
        requestClassifyEventBean.longitude = (altitude);
        requestClassifyEventBean.page = 1;
        requestClassifyEventBean.size = 20;
        return requestClassifyEventBean;
    }


    private void initView() {
        tvCenter.setText("发现之旅");
        tvCenter.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.add_activity);
        ivTitleRight.setVisibility(View.VISIBLE);
        // The tags are indices into ICON_SELECT, ICON_UNSELECT and noticeChildUpdate's table. The
        // left icon starts at 2 and the two popup options at 1 and 2, and choosing an option swaps
        // its tag with the left icon's.
        ivFindEssence.setTag(2);
        ivPopFindNear.setTag(1);
        ivPopFindNews.setTag(2);
        // The badge shows only while the preference is true. Its click hides it and stores false,
        // so it stays hidden on later inflations.
        if (HobbySharedPreferences.getActivityIndexIsShow()) {
            activity_index.setVisibility(View.VISIBLE);
        }else{
            activity_index.setVisibility(View.GONE);
        }
        activity_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_index.setVisibility(View.GONE);
                HobbySharedPreferences.setActivityIndexIsShow(false);
            }
        });

        //左fragment显示真实同城
        fragmentList.clear();
        // The list is cleared just above, so re-inflating the same fragment instance does not
        // append the two pages again. Each page gets its type through the findType argument.
        FragmentFindPager leftFragmentFindPager = new FragmentFindPager();
        Bundle bundleLeft = new Bundle();
        bundleLeft.putInt("findType", 4);
        leftFragmentFindPager.setArguments(bundleLeft);
        fragmentList.add(leftFragmentFindPager);
        //右fragment显示关注
        FragmentFindPager rightFragmentFindPager = new FragmentFindPager();
        Bundle bundleRight = new Bundle();
        bundleRight.putInt("findType", 3);
        rightFragmentFindPager.setArguments(bundleRight);
        fragmentList.add(rightFragmentFindPager);
        // getChildFragmentManager keeps the page fragments nested under this fragment instead of
        // the activity.
        viewPagerAdapter = new FindViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vpFind.setAdapter(viewPagerAdapter);


    }

    private void initListener() {
        // The tab highlight follows the position passed to onPageScrolled, which is the page at
        // the left edge of the current scroll. It is therefore updated during drags, not only when
        // a page settles. At position 1 with no login token, the login dialog is shown instead of
        // highlighting the follow tab.
        vpFind.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
                switch (position) {
                    case 0:
                        selectTab(R.id.rl_find_essence);
                        break;
                    case 1:
                        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                            new SingleButtonDialog.Builder(getActivity())
                                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                                    .setOkButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LoginWelcomActivity.launch(getActivity());
                                        }
                                    })
                                    .create().show();
                        }else{
                            selectTab(R.id.rl_find_follow);
                        }
                        break;

                }
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Appends one circular image per URL to the avatar pile. Each image is inflated against the
     * pile for its layout params, not attached, and then added explicitly. Unlike setEventPhotos,
     * it does not remove existing children.
     */
    @Override
    public void setHeadView(String[] urls) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < urls.length; i++) {
            CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_find_head, plFindHead,false);
            Glide.with(this).load(urls[i]).into(view);
            plFindHead.addView(view);
        }
    }

    /**
     * Picks how many avatars to draw. Lists of one to four events use their own size, and longer
     * lists are capped at four, so 7 events give 4 avatars. A list that CollectionUtils reports
     * empty leaves the pile unchanged.
     */
    @Override
    public void updateRecycleView(List<ResponseClassifyEventsBean> eventsBeenList) {
        // Any exception while reading the events is caught and dropped, for example one from an
        // event whose originator is null. setEventPhotos clears the pile before reading the URLs,
        // so such a failure can leave the pile empty.
        try {
            if (!CollectionUtils.isEmpty(eventsBeenList)) {
                switch (eventsBeenList.size()) {
                    case 1:
                        setEventPhotos(eventsBeenList, 1);
                        break;
                    case 2:
                        setEventPhotos(eventsBeenList, 2);
                        break;
                    case 3:
                        setEventPhotos(eventsBeenList, 3);
                        break;
                    case 4:
                        setEventPhotos(eventsBeenList, 4);
                        break;
                    default:
                        setEventPhotos(eventsBeenList, 4);
                        break;
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Collects the originator userIcon of the first size events, clears the pile so repeated
     * refreshes replace avatars instead of stacking them, then adds one image per URL. An empty
     * URL still goes through Glide, but with the man_error placeholder. If the pile view is null,
     * the method stops adding images.
     */
    private void setEventPhotos(List<ResponseClassifyEventsBean> eventsBeenList, int size) {
        String[] urls = new String[size];
        if (plFindHead != null) {
            plFindHead.removeAllViews();
        }
        if (size == 1) {
            urls[0] = eventsBeenList.get(0).originator.userIcon;
        } else if (size == 2) {
            urls[0] = eventsBeenList.get(0).originator.userIcon;
            urls[1] = eventsBeenList.get(1).originator.userIcon;
        } else if (size == 3) {
            urls[0] = eventsBeenList.get(0).originator.userIcon;
            urls[1] = eventsBeenList.get(1).originator.userIcon;
            urls[2] = eventsBeenList.get(2).originator.userIcon;
        } else if (size == 4) {
            urls[0] = eventsBeenList.get(0).originator.userIcon;
            urls[1] = eventsBeenList.get(1).originator.userIcon;
            urls[2] = eventsBeenList.get(2).originator.userIcon;
            urls[3] = eventsBeenList.get(3).originator.userIcon;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < urls.length; i++) {

            CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_find_head, plFindHead,false);
            if (TextUtils.isEmpty(urls[i])) {
                Glide.with(this).load(urls[i]).placeholder(R.drawable.man_error).into(view);
            } else {
                Glide.with(this).load(urls[i]).into(view);
            }

            if (plFindHead!=null){
                plFindHead.addView(view);
            }else{
                return;
            }

        }

    }
    /**
     * Releases the ButterKnife bindings and the EventBus registration taken in onInflated, so a
     * later inflation can bind and register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Dispatches the bound clicks. The follow tab and the publish button first check for a login
     * token and show the login dialog when it is empty.
     */
    @OnClick({R.id.rl_find_essence, R.id.rl_find_follow, R.id.iv_find_right, R.id.ll_title_right,R.id.iv_pop_find_news,R.id.iv_pop_find_near,R.id.pl_find_head,R.id.rl_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header:
                EventsActivity.launch(getActivity());
                break;
            case R.id.rl_find_essence:
                // Tapping the left tab while page 0 is showing opens or closes the option popup.
                // From page 1, the tap only switches back to page 0.
                int currentItem = vpFind.getCurrentItem();
                if (currentItem == 0) {
                    if (llTwotab.getVisibility() == View.GONE) {
                        llTwotab.setVisibility(View.VISIBLE);
                    }else{
                        llTwotab.setVisibility(View.GONE);
                    }
                }else{
                    vpFind.setCurrentItem(0);
                }
                break;
            case R.id.rl_find_follow:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken() )){
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create().show();
                }else{
                    // Moves only when page 1 is not already showing, so a repeated tap does
                    // nothing.
                    if (vpFind.getCurrentItem()!=1){
                        vpFind.setCurrentItem(1);
                    }
                }

                break;
            // The right icon and the avatar pile share the events entry, and both record an event
            // through TDManagerXy before launching it.
            case R.id.iv_find_right:
            case R.id.pl_find_head:
                TDManagerXy.onEvent("活动","活动入口");
                EventsActivity.launch(getActivity());
                break;
            case R.id.iv_pop_find_news:
                // Sends the tag of the tapped option before the swap; for example, tag 1
                // maps to findType 4.
                noticeChildUpdate((Integer)ivPopFindNews.getTag());
                // Swaps the two tags, so the left icon now stands for the tapped option and the
                // option takes the previous choice. Both icons are then redrawn from their new
                // tags.
                int tag2 = (int) ivPopFindNews.getTag();
                ivPopFindNews.setTag(ivFindEssence.getTag());
                ivFindEssence.setTag(tag2);
                ivFindEssence.setImageResource(ICON_SELECT[(int)ivFindEssence.getTag()]);
                ivPopFindNews.setImageResource(ICON_UNSELECT[(int)ivPopFindNews.getTag()]);
                // Choosing an option closes the popup.
                if (llTwotab.getVisibility()==View.VISIBLE){
                    llTwotab.setVisibility(View.GONE);
                }
                break;
            // Same swap as the news option. With the left icon on tag 2 and this option on 1,
            // findType 4 is posted. The left icon then takes tag 1 and shows ICON_SELECT[1], and
            // this option takes tag 2 and shows ICON_UNSELECT[2].
            case R.id.iv_pop_find_near:
                noticeChildUpdate((Integer)ivPopFindNear.getTag());
                int tag = (int) ivPopFindNear.getTag();
                ivPopFindNear.setTag(ivFindEssence.getTag());
                ivFindEssence.setTag(tag);
                ivFindEssence.setImageResource(ICON_SELECT[(int)ivFindEssence.getTag()]);
                ivPopFindNear.setImageResource(ICON_UNSELECT[(int)ivPopFindNear.getTag()]);
                if (llTwotab.getVisibility()==View.VISIBLE){
                    llTwotab.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_title_right:
                if ( TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    new SingleButtonDialog.Builder(getActivity())
                            .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                            .setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            })
                            .create().show();
                }else{
                    PublishTrendsActivity.launch(getActivity());
                }

                break;
        }
    }

    /**
     * Maps a tag to a feed type through a fixed table and posts it on the default EventBus. Tags 0
     * and 2 both give 2, and any tag outside 0 to 2 would throw ArrayIndexOutOfBoundsException.
     */
    private void noticeChildUpdate(int tag) {
        int[] ints = {2, 4, 2};
        EventBusFindTypeBean eventBusFindTypeBean = new EventBusFindTypeBean();
        eventBusFindTypeBean.findType = ints[tag];
        EventBus.getDefault().post(eventBusFindTypeBean);
    }

    /**
     * Posts feed type 4, the type the left page is created with.
     */
    private void sendLoadData() {
        EventBusFindTypeBean eventBusFindTypeBean = new EventBusFindTypeBean();
        eventBusFindTypeBean.findType = 4;
        EventBus.getDefault().post(eventBusFindTypeBean);
    }

    /**
     * Highlights the tab whose id is given and dims the other. The left icon is taken from the
     * select or unselect array by its current tag, so it keeps showing the chosen option.
     * Selecting the follow tab also hides the dropdown arrow and closes the popup. Any other id
     * changes nothing.
     */
    private void selectTab(int rightOrLeft) {

        if (rightOrLeft == R.id.rl_find_essence) {
            rlFindEssence.setBackgroundResource(R.drawable.bg_find_selected);
            rlFindFollow.setBackgroundResource(R.color.transparent);
            ivFindFollow.setImageResource(R.drawable.ic_find_follow_unselect);
            ivFindEssence.setImageResource(ICON_SELECT[(int)ivFindEssence.getTag()]);
            ivFindDown.setVisibility(View.VISIBLE);
        } else if (rightOrLeft == R.id.rl_find_follow) {
            rlFindEssence.setBackgroundResource(R.color.transparent);
            rlFindFollow.setBackgroundResource(R.drawable.bg_find_selected);
            ivFindFollow.setImageResource(R.drawable.ic_find_follow_selected);
            ivFindEssence.setImageResource(ICON_UNSELECT[(int)ivFindEssence.getTag()]);
            ivFindDown.setVisibility(View.GONE);
            if (llTwotab.getVisibility()==View.VISIBLE){
                llTwotab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Each RefreshHomeData post repeats
     * the first load with freshly read location preferences, and the avatars are replaced when new
     * events arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromHomeActivity(RefreshHomeData data) {
        RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams();
        mPresenter.loadClassifyEvents(requestClassifyEventBean);
    }

}
