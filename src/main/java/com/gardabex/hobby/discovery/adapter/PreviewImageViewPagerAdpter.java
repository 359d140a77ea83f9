/*
 * Pages through a list of media URLs full screen, building each page on demand in instantiateItem.
 * Images get a zoomable PhotoView filled by Glide; URLs whose last four characters contain mp4 get
 * a JZVideoPlayerStandard. Tapping an image closes the host activity, and a long press asks
 * whether to save it. Confirming shows a progress dialog and starts DownLoadImageService on a new
 * thread, whose callbacks show a toast and dismiss that dialog. Each page is the view itself,
 * added to the container on creation and removed in destroyItem.
 */
package com.gardabex.hobby.discovery.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.orhanobut.logger.Logger;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.discovery.util.DownLoadImageService;
import com.gardabex.hobby.discovery.util.ImageDownLoadCallBack;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.io.File;
import java.util.List;

/**
 * Description: 预览图片的Adapter
 */
public class PreviewImageViewPagerAdpter extends PagerAdapter {
    private List<String> imageUrls;
    private Activity activity;



    public PreviewImageViewPagerAdpter(List<String> imageUrls, Activity context) {
        this.imageUrls = imageUrls;
        this.activity = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // Checks only the last four characters: "…/clip.mp4" gives ".mp4" and becomes a video
        // page, while "…/a.jpg" gives ".jpg" and becomes an image. A URL shorter than four
        // characters makes substring throw.
        if (!imageUrls.get(position).substring(imageUrls.get(position).length() - 4).contains("mp4")) {
            PhotoView photoView = new PhotoView(activity);
            view = photoView;
            // Caches the final decoded result on disk, and shows a thumbnail at 0.4 of full size
            // until the full image arrives.
            Glide.with(activity).load(imageUrls.get(position)).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.4f).into
                    (new GlideDrawableImageViewTarget(photoView) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                            super.onResourceReady(drawable, anim);

                        }
                    });

            // The view must be in the container before it is returned, because the pager expects
            // instantiateItem to add it.
            container.addView(view);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // 长按保存到本地
                    Logger.i("长按事件");
                    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("保存到本地?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ProgressDialogUtil.showProgressDialog(activity,false);
                            // position is captured from instantiateItem, so the URL saved is the
                            // one this page shows.
                            onDownLoad(imageUrls.get(position));
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return false;
                }
            });
        } else {
            JZVideoPlayerStandard jzVideoPlayerStandard=new JZVideoPlayerStandard(activity);
            jzVideoPlayerStandard.setUp(imageUrls.get(position), 0);
            container.addView(jzVideoPlayerStandard);
            view=jzVideoPlayerStandard;
        }

        return view;
    }


    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt after notifyDataSetChanged instead of being kept.
        return POSITION_NONE;
    }

    /**
     * The download runs off the UI thread. The bitmap-success and failure callbacks both show a
     * result toast and dismiss the progress dialog opened by the save confirmation.
     */
    private void onDownLoad(String imagePath) {
        DownLoadImageService service = new DownLoadImageService(activity.getApplicationContext(),
                imagePath,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        MainThreadPostUtils.toast("图片保存成功!");
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onDownLoadFailed() {
                        MainThreadPostUtils.toast("图片保存失败");
                        ProgressDialogUtil.dismissProgressDialog();
                    }
                });
        new Thread(service).start();
    }
}
