/*
 * Shows a swipeable banner of four local guide images; tapping the last one opens
 * LoginWelcomActivity and closes this screen. initView binds the views, fills the image list and
 * starts the banner with a Glide-backed loader, then registers the click listener. initData
 * creates the presenter or asks it to upload device info. onDestroy stops the banner and releases
 * the view binding.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.contract.IndexContract;
import com.gardabex.hobby.home.presenter.IndexPresenter;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends HobbyBaseActivity<IndexContract.Presenter>
    implements IndexContract.View {

  @BindView(R.id.banner_index)
  Banner bannerIndex;
    Unbinder unbinder;
    private List<Integer> images;

  private final int BASIC_PERMISSION_REQUEST_CODE = 1;

  private Class<? extends ViewPager.PageTransformer> transformerClass;


    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this);
        // Passes a pair of labels to TDManagerXy each time the view is set up.
        TDManagerXy.onEvent("开屏页第一张", "引导页");
        // Reuses the list if initView runs again, and clears it so the four images are not added
        // twice.
        if (images == null) {
      images = new ArrayList<>();
    } else {
      images.clear();
    }
    images.add(R.drawable.guide_img_1);
    images.add(R.drawable.guide_img_2);
    images.add(R.drawable.guide_img_3);
    images.add(R.drawable.guide_img_4);
    bannerIndex.setImageLoader(new GlideImageLoader());
    bannerIndex.setImages(images);
    bannerIndex.setBannerAnimation(Transformer.DepthPage);
    // With autoplay off, pages change only when the user swipes.
    bannerIndex.isAutoPlay(false);
    bannerIndex.setIndicatorGravity(6);
    bannerIndex.start();
    initListener();
  }

  public static void launch(Context context) {
    Intent intent = new Intent(context, IndexActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initData() {
    // If no presenter exists yet, one is created here without calling uploadDeviceInfo; otherwise
    // the existing presenter uploads device info.
    if (mPresenter == null) {
      mPresenter = new IndexPresenter(this, this);
    } else {
      mPresenter.uploadDeviceInfo();
    }
  }

  private void initListener() {

    bannerIndex.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        Log.i("panic", "OnBannerClick: --->>" + position);
            if (images != null && images.size() > 0) {
            // The code treats position as zero-based: with four images, only a tap at position 3
            // leaves this screen; taps on 0–2 are logged and ignored.
            if (position == images.size() - 1) {
                    LoginWelcomActivity.launch(IndexActivity.this);
                IndexActivity.this.finish();
              }
            }
          }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_index;
    }

    @Override
    public IndexContract.Presenter initPresenter() {
        return new IndexPresenter(this, this);
    }

    /**
     * The banner calls displayImage for each page; here the path is an Integer drawable id, which
     * Glide loads into the page's ImageView.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released after super.onDestroy; a second unbind would throw.
        bannerIndex.stopAutoPlay();
        unbinder.unbind();
    }
}
