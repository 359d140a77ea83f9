/*
 * Static screen that shows the usage introduction. launch starts it from any context, and initView
 * binds the title bar and shows the back icon and the centred title. Tapping the back icon closes
 * the screen.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;

public class StarUsingIntroduceActivity extends HobbyBaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    /**
     * Sends no extras, because the screen needs no input.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, StarUsingIntroduceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_star_using_introduce;
    }

    @Override
    protected void initView() {
        // Must run before the lines below, because the title views stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("用途介绍");
    }

    @Override
    public IBasePresenter initPresenter() {
        // This screen loads no data and has no presenter.
        return null;
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Clicks are dispatched by view id. The back icon finishes the activity.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                break;
        }
    }
}
