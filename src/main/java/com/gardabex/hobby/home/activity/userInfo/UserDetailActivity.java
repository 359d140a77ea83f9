/*
 * Shows a user's profile detail screen: the presenter loads the profile, and showUserInfoDetail
 * stores it in mInfo, puts the nickname in the title and rebuilds a one-header list in a vlayout
 * DelegateAdapter. From initView until onDestroy the activity listens on EventBus: a hobby list
 * event writes category ids into mInfo, redraws and sends them to the presenter, while the other
 * events ask the presenter to reload. Scrolling fades in a top image. Callbacks from the header
 * adapter open verification, video, preference and interview screens, several of them reading
 * fields of mInfo.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.SelectHobbyActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.UserDetailHeaderAdapter;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.RefreshUserInfoBean;
import com.gardabex.hobby.home.bean.RefreshWebBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.VideoNullBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View, UserDetailHeaderAdapter.OnClickCallBack {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_top_change)
    ImageView ivTopChange;
    @BindView(R.id.rv_personal_detail)
    RecyclerView rvPersonalDetail;
    private UserBasicInfo mInfo;
    /**
     * Running total of every dy reported by the scroll listener, giving the list's vertical offset
     * as long as it starts at the top.
     */
    private int y;
    /**
     * Stays at -1 until initView replaces it with 275dp in pixels; it is the divisor for the top
     * image's alpha.
     */
    private float TOP_LAYOUT_HEIGHT = -1f;
    private DelegateAdapter delegateAdapter;
    /**
     * The same list is reused: it is cleared and refilled on each profile update.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; sticky subscribers below also receive the
        // last posted sticky event of their type as soon as registration happens.
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        // The top image starts fully transparent and only appears through scrolling.
        ivTopChange.setAlpha(0f);
        // At a screen density of 2 this is 550 pixels.
        TOP_LAYOUT_HEIGHT = DensityUtils.dp2px(this, 275f);
        initListener();
    }

    @Override
    protected void initData() {
        // The result comes back through showUserInfoDetail, which fills delegateAdapter.
        mPresenter.getUserInfoDetail();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvPersonalDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvPersonalDetail.setRecycledViewPool(viewPool);
        // View type 0 keeps at most five recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 5);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvPersonalDetail.setAdapter(delegateAdapter);
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        rvPersonalDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example at 550 pixels: y of 275 gives alpha 0.5, and y of 550 gives alpha 1.
                y = y + dy;
                ivTopChange.setAlpha(y / TOP_LAYOUT_HEIGHT);
            }
        });
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped, on top of the binding's own
        // debouncing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Editing is allowed only after a profile has loaded; otherwise a toast asks the
                // user to check the network.
                if (!ValidatesUtil.isNull(mInfo)) {
                    readyGo(EditUserDetailActivity.class);
                } else {
                    MainThreadPostUtils.toast("数据异常，请检查网络是否正常");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted sticky on every pause, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new RefreshWebBean());
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        // Stored only when loaded, so later clicks that read mInfo keep the shown profile.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            mInfo = userBasicInfo;
            tvCenter.setText(userBasicInfo.getNickName());
            // Clearing first keeps exactly one header, so repeated reloads never stack headers.
            adapters.clear();
            UserDetailHeaderAdapter adapter = new UserDetailHeaderAdapter(this, userBasicInfo, this);
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
            // setAdapters swaps the list contents, and the notify call redraws the RecyclerView.
            delegateAdapter.notifyDataSetChanged();
        } else {
            MainThreadPostUtils.toast("服务器网络异常，请稍后重试");
        }
    }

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

    /*********************
     * 接受消息更新视图
     ***************************/
    //爱好更新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<ServiceAllHobbyBean> mList) {
        MMLog.i("test---->>" + GsonUtils.getGson().toJson(mList));
        // For items with ids 3 and 7, categoryIds becomes [3, 7] and ids becomes "3,7," before its
        // trailing comma is cut.
        List<Integer> categoryIds = new ArrayList<>();
        String ids = "";
        // A null or empty list does nothing, so the substring below always has at least one
        // character to trim.
        if (!CollectionUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                categoryIds.add(Integer.valueOf(mList.get(i).id));
                ids = ids + mList.get(i).id + ",";
            }
            // If no profile has loaded yet, the new hobbies are only sent to the server and not
            // shown.
            if (!ValidatesUtil.isNull(mInfo)) {
                //赋值
                mInfo.setCategoryIds(categoryIds);
                //更新界面
                showUserInfoDetail(mInfo);
            }
            //发送接口
            mPresenter.editUserChannels(ids.substring(0, ids.length() - 1));
        }
    }

    //基础信息更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBasicInfo userBasicInfo) {
        mPresenter.getUserInfoDetail();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer value) {
        // Sticky, so an Integer posted before this screen registered also triggers a reload when
        // it opens.
        mPresenter.getUserInfoDetail();
    }

    //视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoNullBean nullBean) {
        mPresenter.getUserInfoDetail();
    }

    //编辑资料
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditUserInfoMainThread(RefreshUserInfoBean userInfoBean) {
        mPresenter.getUserInfoDetail();
    }
    /*********************
     * 处理点击事件
     ***************************/
    @Override
    public void onPlayClickLisener(String url) {
        Bundle bundle = new Bundle();
        // The video opens for the signed-in account's own id, not for an id taken from mInfo.
        bundle.putString("targetUserId", AccountManager.getInstance().getAccount().id);
        bundle.putString("videoUrl", url);
        bundle.putInt("type", 1);
        readyGo(PlayVideoActivity.class, bundle);
    }

    //身份认证
    @Override
    public void onIdentifyClickLisener(int value) {
        TDManagerXy.onEvent("身份认证", "点击身份认证");
        // 0 opens the identify screen and 1 the check screen; other values do nothing.
        if (value == 0) {
            readyGo(UserIdentifyActivity.class);
        } else if (value == 1) {
            readyGo(UserIdentifyCheckActivity.class);
        }
    }

    //视频认证
    @Override
    public void onVideoClickLisener(int value) {
        TDManagerXy.onEvent("视频认证", "点击视频认证");
        if (value == 0) {
            readyGo(UserVideoActivity.class);
        } else if (value == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("targetUserId", AccountManager.getInstance().getAccount().id);
            // The header adapter that calls this is only created once mInfo is set, so the cover
            // is read from the loaded profile.
            bundle.putString("videoUrl", mInfo.getCover());
            bundle.putInt("type", 1);
            readyGo(PlayVideoActivity.class, bundle);
        }
    }

    //查看视频特权
    @Override
    public void onVideoTeQuanClickLisener(int value) {
        // The incoming value is passed on unchanged together with the profile's cover URL.
        Bundle bundle = new Bundle();
        bundle.putInt("value", value);
        bundle.putString("videoUrl", mInfo.getCover());
        readyGo(VideoTeQuanActivity.class, bundle);
    }

    @Override
    public void onCarClickLisener(int value) {
        TDManagerXy.onEvent("车辆认证", "点击车辆认证");
        // Same mapping as identity: 0 opens car certification, 1 opens the car check screen.
        if (value == 0) {
            readyGo(UserCarCertifyActivity.class);
        } else if (value == 1) {
            readyGo(UserCarCheckActivity.class);
        }
    }

    //择偶观
    @Override
    public void onMateClickLisener(int sex) {
        // The sex code is passed as a string along with the stored mate opinion.
        MateOpinionActivity.launch(this, sex + "", mInfo.getMateOpinion());
    }

    //爱好
    @Override
    public void onHobbyClickLisener() {
        SelectHobbyActivity.launch(this);
    }

    //我的专访
    @Override
    public void onInterviewClickLisener() {
        // The token goes into the query string URL-encoded; URLEncoder.encode without a charset
        // uses the platform default encoding.
        if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
            CommonWebViewActivity.launch(this,
                    RequestConstants.API_PRODUCT_BASE_URL + "hobby-question.html" + "?token=" + URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN), "我的专访");
        } else {
            MainThreadPostUtils.toast("服务器异常");
        }
    }
}
