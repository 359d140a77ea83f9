/*
 * Shows the account's photos and videos in a swipeable pager and lets the user delete the one on
 * screen. initData asks the presenter for the list, and showUserPhoto sorts the reply into beans,
 * builds BannerAdapter over it and jumps to the index passed in the intent. Page changes keep
 * mPosition in step with the visible page and stop any playing video. The delete dialog sends the
 * id at mPosition to the presenter, and the uploadResult callback drops that entry and rebuilds
 * the pager.
 */
package com.gardabex.hobby.home.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.UploadPhotoBo;
import com.gardabex.hobby.home.contract.MyGalleryContract;
import com.gardabex.hobby.home.presenter.MyGalleryPresenter;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.BottomChooseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片详情
 */

public class GalleryDetailActivity extends HobbyBaseActivity<MyGalleryContract.Presenter> implements MyGalleryContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.del)
    ImageView del;

    /**
     * Filtered and reordered list built in showUserPhoto; the adapter holds this same instance, so
     * mPosition indexes both.
     */
    private List<UploadPhotoBo.PhotosBean> beans;
    private BannerAdapter adapter;
    /**
     * Index of the page on screen, seeded from the intent's "position" extra, which must index
     * into the reordered beans list rather than the raw server list.
     */
    private int mPosition;


    @Override
    protected int initContentView() {
        return R.layout.activity_gallery_detail;

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPosition = getIntent().getExtras().getInt("position");
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly while dragging, so the counter and mPosition follow the page
                // under the left edge; on page 0 of 5 the counter reads "1/5".
                count.setText((position + 1) + "/" + beans.size());
                mPosition = position;

                // Starting to drag off a video page (resType 2) stops its playback before the
                // swipe settles.
                if (beans.get(position).getResType() == 2) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Leaving any page releases the players, whichever side the new page lies on.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        beans = new ArrayList<>();
        // The reply arrives in showUserPhoto, which appends to beans, so beans must be created
        // before this request.
        mPresenter.queryUserPhotos(1, 10000, AccountManager.getInstance().getAccount().id);

    }

    @Override
    public MyGalleryContract.Presenter initPresenter() {
        return new MyGalleryPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void showUserPhoto(List<UploadPhotoBo.PhotosBean> photosBeansList) {
        // An empty or missing list leaves the pager without an adapter.
        if (!ValidatesUtil.isEmpty(photosBeansList)) {
            // Two passes put every type 1 item ahead of every type 2 item, each group in server
            // order, and drop any other type; for types [2,1,3,1] the pager gets [1,1,2].
            for (UploadPhotoBo.PhotosBean bean : photosBeansList) {
                if (bean.getType() == 1) {
                    beans.add(bean);
                }
            }
            for (UploadPhotoBo.PhotosBean bean : photosBeansList) {
                if (bean.getType() == 2) {
                    beans.add(bean);
                }
            }

            adapter = new BannerAdapter(this, beans);
            viewPager.setAdapter(adapter);
            // Applied after the adapter is set, since before that the pager has no pages to move
            // to.
            viewPager.setCurrentItem(mPosition);
        }
    }

    @Override
    public void uploadResult() {
        // Removes the entry the delete dialog sent, so mPosition must not have changed since
        // confirm; a new adapter then rebuilds every page so no view of the removed item remains.
        beans.remove(mPosition);
        adapter = null;
        adapter = new BannerAdapter(this, beans);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mPosition);
        count.setText(mPosition + "/" + beans.size());
        // An empty PhotosBean is posted on the EventBus so subscribers are told the gallery
        // changed.
        EventBus.getDefault().post(new UploadPhotoBo.PhotosBean());
        MainThreadPostUtils.toast("删除成功");
        // Once the last item is deleted the screen closes.
        if (beans.size() == 0) {
            finish();
        }

    }

    @OnClick(R.id.del)
    public void onViewClicked() {
        // Rapid repeat taps are ignored so only one confirm dialog opens.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            final BottomChooseDialog dialog = new BottomChooseDialog(this);
            dialog.show();
            dialog.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // mPosition is read when the user confirms, so the id belongs to the page
                    // showing at that moment.
                    mPresenter.deletePhoto(beans.get(mPosition).getId());
                }
            });
        }
    }


    /**
     * Builds each page on demand from adList: images as zoomable PhotoViews, everything else as an
     * inline video player.
     */
    public class BannerAdapter extends PagerAdapter {
        private List<UploadPhotoBo.PhotosBean> adList;
        private Activity context;

        public BannerAdapter(Activity mContext, List<UploadPhotoBo.PhotosBean> adList) {
            this.adList = adList;
            this.context = mContext;
        }

        public void setDatas(List<UploadPhotoBo.PhotosBean> adList) {
            this.adList = adList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return adList.size() > 0 ? adList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // resType 1 is shown as an image; any other value is treated as video.
            if (adList.get(position).getResType() == 1) {
                PhotoView photoView = new PhotoView(context);
                Glide.with(context).load(adList.get(position).getPhoto()).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).into(photoView);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an image closes the whole gallery.
                        GalleryDetailActivity.this.finish();
                    }
                });
                container.addView(photoView);
                return photoView;
            } else {
                JZVideoPlayerStandard jzVideoPlayerStandard = new JZVideoPlayerStandard(context);
                jzVideoPlayerStandard.setUp(adList.get(position).getPhoto(), JZVideoPlayerStandard.SCREEN_LAYOUT_NORMAL);
                // The cover URL is the video URL with every "mp4" replaced by "jpg", so
                // ".../a.mp4" becomes ".../a.jpg"; thumbnail(0.4f) shows a 40% size preview first.
                Glide.with(context).load(adList.get(position).getPhoto().replace("mp4", "jpg")).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).into(jzVideoPlayerStandard.thumbImageView);
                container.addView(jzVideoPlayerStandard);
                return jzVideoPlayerStandard;
            }

        }
    }
}
