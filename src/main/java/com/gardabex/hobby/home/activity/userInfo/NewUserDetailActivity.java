/*
 * Shows the signed-in user's own profile page: a header filled from server data and three tabs for
 * info, gallery and topics. onCreate binds the views, registers with EventBus and builds the tabs
 * over a ViewPager, reusing fragments saved in the Bundle when the activity is recreated. initData
 * asks the presenter for the user details, and the presenter replies through showUserInfoDetail,
 * which stores the result in mInfo and fills the header. Several EventBus events make the page
 * fetch the details again. mInfo decides whether the right title button may open the editor.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.RefreshUserInfoBean;
import com.gardabex.hobby.home.bean.RefreshWebBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.VideoNullBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.fragment.MyGalleryFragment;
import com.gardabex.hobby.home.fragment.MyInfoFragment;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.personal.fragment.PersonalTopicFragment;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewUserDetailActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.iv_personal_detail_bg)
    ImageView ivPersonalDetailBg;
    @BindView(R.id.iv_personal_cover)
    ImageView iv_personal_cover;
    @BindView(R.id.profile_level)
    ImageView profile_level;
    @BindView(R.id.iv_home_sex)
    ImageView ivPersonSex;
    @BindView(R.id.tv_home_age)
    TextView tvPersonAge;
    @BindView(R.id.ll_age_sex)
    LinearLayout ll_age_sex;
    @BindView(R.id.tv_personal_constellation)
    TextView tvPersonalConstellation;
    @BindView(R.id.tv_personal_context)
    TextView tvPersonalContext;
    @BindView(R.id.tv_personal_identity)
    TextView tvPersonalIdentity;
    @BindView(R.id.tv_personal_vedio)
    TextView tvPersonalVedio;
    @BindView(R.id.tv_personal_car)
    TextView tvPersonalCar;


    private MyInfoFragment myInfoFragment;
    private MyGalleryFragment galleryFragment;
    private PersonalTopicFragment topicFragment;
    private FrameFragmentIndexAdapter adapter;
    /**
     * Tab titles (personal info, album, topics), matched by index to the order in which
     * initFragment adds fragments to mFragmentList.
     */
    private String[] mMoudleName = new String[]{"个人资料", "相册", "话题"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Latest result from the presenter; null before the first reply or after a null reply, and
     * checked before the editor is opened.
     */
    private UserBasicInfo mInfo;


    @Override
    protected int initContentView() {
        return R.layout.activity_user_detail_new;
    }

    /**
     * Left empty; setup runs in the initView(Bundle) overload called from onCreate, because it
     * needs the saved state.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the bound fields are used on the next lines, or they are still
        // null.
        ButterKnife.bind(this);
        // Registration lets the @Subscribe methods below receive events; onDestroy undoes it.
        // Because one subscription is sticky, an Integer posted as sticky earlier is delivered
        // right away here and starts a fetch.
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        mPresenter.getUserInfoDetail();
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }


    private void initView(Bundle savedInstanceState) {
        //初始化fragment
        initFragment(savedInstanceState);
        adapter = new FrameFragmentIndexAdapter(getSupportFragmentManager(), mFragmentList);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 on each side covers all three pages, so no tab's fragment view is torn down
        // while swiping.
        viewpager.setOffscreenPageLimit(3);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Each tab gets a custom layout with its arrow hidden and its title taken from mMoudleName
        // at the same index. This relies on there being no more pages than titles (three).
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(Arrays.asList(mMoudleName).get(i));
        }
        // The listener is added only after this, so it never runs for the tab selected at start;
        // that tab is given the bold, selected style by hand here.
        TextView textView = (TextView) tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_text);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.tab_item_selected_color));
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected style, so only one tab title is bold and highlighted at a
                // time.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);

                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.tab_item_unselected_color));

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragments are taken back from the Bundle under the same keys
        // onSaveInstanceState uses. On a fresh start new ones are made, and the topic fragment is
        // tied to the signed-in account id.
        if (savedInstanceState != null) {
            topicFragment = (PersonalTopicFragment) getSupportFragmentManager().getFragment(savedInstanceState, "topicFragment");
            galleryFragment = (MyGalleryFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyGalleryFragment");
            myInfoFragment = (MyInfoFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyInfoFragment");
        } else {
            topicFragment = PersonalTopicFragment.newInstance(AccountManager.getInstance().getAccount().id);
            galleryFragment = new MyGalleryFragment();
            myInfoFragment = new MyInfoFragment();
        }
        // The order of adding fixes the tab positions: info at 0, gallery at 1, topics at 2.
        mFragmentList.add(myInfoFragment);
        mFragmentList.add(galleryFragment);
        mFragmentList.add(topicFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager manager = getSupportFragmentManager();
        // FragmentManager.putFragment only accepts a fragment that is attached to it, so each
        // fragment is saved only if it was added.
        if (myInfoFragment.isAdded()) {
            manager.putFragment(outState, "MyInfoFragment", myInfoFragment);
        }
        if (galleryFragment.isAdded()) {
            manager.putFragment(outState, "MyGalleryFragment", galleryFragment);
        }
        if (topicFragment.isAdded()) {
            manager.putFragment(outState, "topicFragment", topicFragment);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Extra guard against fast repeated taps, on top of the debouncing listener the binding
        // installs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The editor opens only once details have loaded; otherwise a network-error toast
                // is shown.
                if (!ValidatesUtil.isNull(mInfo)) {
                    readyGo(EditUserDetailActivity.class);
                } else {
                    MainThreadPostUtils.toast("数据异常，请检查网络是否正常");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted sticky on every pause, so a subscriber that registers later still receives the
        // most recent RefreshWebBean.
        EventBus.getDefault().postSticky(new RefreshWebBean());
    }

    @Override
    public void showUserInfoDetail(final UserBasicInfo userBasicInfo) {
        // Stored before the null check, so a null reply clears mInfo and blocks the editor button.
        this.mInfo = userBasicInfo;
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            tvCenter.setText(userBasicInfo.getNickName());
            if (!ValidatesUtil.isNull(userBasicInfo.getUserIcon())) {
                // The avatar is loaded only when the icon is non-null. Gender 1 picks the male
                // placeholder, and any other value picks the female one.
                Glide.with(this).load(userBasicInfo.getUserIcon()).placeholder(userBasicInfo.getGender() == 1 ? R.drawable.ic_photo_moren_man : R.drawable.ic_photo_moren_woman).centerCrop().into(ivPersonalDetailBg);
            }
            // Tapping the cover plays the cover video, passing the signed-in account id, the cover
            // URL and type 1.
            iv_personal_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserId", AccountManager.getInstance().getAccount().id);
                    bundle.putString("videoUrl", userBasicInfo.getCover());
                    bundle.putInt("type", 1);
                    readyGo(PlayVideoActivity.class, bundle);
                }
            });
            Utils.setVipLevel(userBasicInfo.getLevel(), profile_level);
            // Level 0 hides the level badge, and any other level shows it.
            if (userBasicInfo.getLevel() == 0) {
                profile_level.setVisibility(View.GONE);
            } else {
                profile_level.setVisibility(View.VISIBLE);
            }
            ivPersonSex.setImageResource(userBasicInfo.getGender() == 1 ? R.drawable.gender_male32_32_white : R.drawable.gender_female32_32_white);
            // Appending "" turns the int age into a String, so setText(CharSequence) is called and
            // not setText(int), which would treat the number as a resource id.
            tvPersonAge.setText(TimeUtil.getAgeFromBirthTime(userBasicInfo.getBirthday()) + "");
            ll_age_sex.setBackgroundResource(userBasicInfo.getGender() == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);
            tvPersonalConstellation.setText(userBasicInfo.getConstellation());
            // An empty intro is replaced by a default signature text.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getIntro())) {
                tvPersonalContext.setText(userBasicInfo.getIntro());
            } else {
                tvPersonalContext.setText("本宝宝暂时还没想好个性签名");
            }
            // Identity status 0 hides the label, 1 shows "verified", and any other value, for
            // example 2, shows "under review".
            switch (userBasicInfo.getIdentityAuthStatus()) {
                case 0:
                    tvPersonalIdentity.setText("身份未认证");
                    tvPersonalIdentity.setVisibility(View.GONE);
                    break;
                case 1:
                    tvPersonalIdentity.setText("身份已认证");
                    break;
                default:
                    tvPersonalIdentity.setText("审核中");
                    break;
            }
            // Video status 0 hides both the label and the cover. Status 1 shows the cover only
            // when its URL is non-empty, and other values only change the text.
            switch (userBasicInfo.getVideoAuthStatus()) {
                case 0: {
                    tvPersonalVedio.setText("视频未认证");
                    tvPersonalVedio.setVisibility(View.GONE);
                    iv_personal_cover.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    tvPersonalVedio.setText("视频已认证");
                    if (!ValidatesUtil.isEmpty(userBasicInfo.getCover())) {
                        iv_personal_cover.setVisibility(View.VISIBLE);
                    }

                }
                break;
                default: {
                    tvPersonalVedio.setText("审核中");
                }
                break;
            }
            // Car status follows the same scheme: 0 hides the label, 1 shows "verified", and
            // anything else shows "under review".
            switch (userBasicInfo.getCarAuthStatus()) {
                case 0: {
                    tvPersonalCar.setText("车辆未认证");
                    tvPersonalCar.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    tvPersonalCar.setText("车辆已认证");
                }
                break;
                default: {
                    tvPersonalCar.setText("审核中");
                }
                break;
            }
        } else {
            // A null reply from the server only shows a toast, and the header keeps whatever it
            // showed before.
            MainThreadPostUtils.toast("服务器网络异常，请稍后重试");
        }
    }


    /**
     * These contract callbacks are not used by this page, so they are left empty.
     */
    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {

    }

    /**
     * Any Integer event, sticky or not, starts a fresh fetch, and its value is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer value) {
        mPresenter.getUserInfoDetail();
    }

    /**
     * The cover video changing to empty starts a fetch, so the cover and video label are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoNullBean nullBean) {
        mPresenter.getUserInfoDetail();
    }


    /**
     * Sent after the profile is edited, so the header shows the saved changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditUserInfoMainThread(RefreshUserInfoBean userInfoBean) {
        mPresenter.getUserInfoDetail();
    }
}
