/*
 * Entry screen of car certification. It shows a title and a promotional line, and its commit
 * button opens the brand picker. It stays registered on the event bus while alive. When an
 * AcyFinishBean arrives, it posts a VideoNullBean and then finishes, so the event that ends the
 * certification flow also closes this screen.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.VideoNullBean;
import com.gardabex.hobby.home.bean.userinfo.AcyFinishBean;
import com.gardabex.hobby.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Functon : 车辆认证界面
 */

public class UserCarCertifyActivity extends HobbyBaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected int initContentView() {
        return R.layout.activity_user_car;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pairs with the unregister call in onDestroy. This registration is needed for
        // onEventMainThread to receive events.
        EventBus.getDefault().register(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("车辆认证");
        // Html.fromHtml renders the font tag, so the 7 inside the sentence is drawn in the given
        // colour.
        text.setText(Html.fromHtml("真实度与实力体现，为自己加分，关注度上升<font color='#ff7da5'> 7 </font>倍"));
    }

    @Override
    public IBasePresenter initPresenter() {
        // This screen loads nothing and has no presenter.
        return null;
    }

    @OnClick({R.id.iv_title_left, R.id.iv_commit_btn})
    public void onViewClicked(View view) {
        // A repeated tap reported by the shared guard is dropped before the switch.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_commit_btn:
                // Opens the brand picker without extras, because the picker requests its own list.
                readyGo(UserCarBrandActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AcyFinishBean bean) {
        // Posted just before this screen closes itself.
        EventBus.getDefault().post(new VideoNullBean());
        finish();
    }
}
