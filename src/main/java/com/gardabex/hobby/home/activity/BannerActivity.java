/*
 * Shows a three-page swipeable guide built from drawable images, and on the last page reveals a
 * button that opens the login welcome screen and closes this one. initData wraps each image in a
 * white RelativeLayout page and hands the pages to the pager adapter. Page changes flow through
 * onPageSelected into setCurDot, which tracks the current index and toggles the button. No
 * presenter is used.
 */
package com.gardabex.hobby.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.InvateDialogAdapter;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends HobbyBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_tiyan)
    TextView tv_tiyan;
    /**
     * This array sets the page count and order; the index checks below depend on its length of 3.
     */
    private int[] images = new int[]{R.drawable.guide_img_1, R.drawable.guide_img_2, R.drawable.guide_img_3};

    private List<View> views;//引导页图片的集合
    private InvateDialogAdapter adapter;
    private ImageView[] dots; //引导页底部小圆点
    /**
     * Index of the page last handled by setCurDot; initDots resets it to 0.
     */
    private int currentIndex;//记录当前引导页页码

    @Override
    protected int initContentView() {
        return R.layout.activity_banner;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TDManagerXy.onEvent("开屏页第一张","引导页");
    }

    @Override
    protected void initData() {
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        // Centers each image in its page, while the page itself fills the pager.
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        views = new ArrayList<View>();
        //初始化引导页图片
        for (int i = 0; i < images.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(images[i]);
            // The tag holds the page index that onClick reads back as an Integer.
            iv.setTag(i);
            RelativeLayout rl = new RelativeLayout(this);
            rl.setBackgroundColor(getResources().getColor(R.color.white));
            rl.setLayoutParams(mRlParams);
            rl.addView(iv);
            views.add(rl);
        }
        adapter = new InvateDialogAdapter(views);
        //绑定数据
        viewpager.setAdapter(adapter);
        // 设置监听
        viewpager.setOnPageChangeListener(this);
        initDots();
    }
    @Override
    public IBasePresenter initPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }
    //初始化当前页码
    private void initDots() {
        currentIndex = 0;
    }

    //设置当前view
    private void setCurView(int position) {
        if (position < 0 || position >= images.length) {
            return;
        }
        viewpager.setCurrentItem(position);
    }

    //设置当前小点
    private void setCurDot(int positon) {
        // Ignores out-of-range positions and a repeat of the current page, so the button changes
        // only on a real page change.
        if (positon < 0 || positon > images.length - 1 || currentIndex == positon) {
            return;
        }
        currentIndex = positon;
        // Index 2 is the last page; e.g. swiping from page 1 to page 2 shows the button, and
        // swiping back hides it.
        if (currentIndex==2 ){
            tv_tiyan.setVisibility(View.VISIBLE);
        }else {
            tv_tiyan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be an Integer page index, as set on each image;
        // setCurView then ignores out-of-range values.
        int position = (Integer) v.getTag();
        setCurView(position);
    }

    @OnClick(R.id.tv_tiyan)
    public void onViewClicked() {
        // Finishes after launching, so Back does not return to the guide.
        LoginWelcomActivity.launch(this);
        finish();
    }
}
