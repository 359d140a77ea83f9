/*
 * Backs a list widget with a user's album entries, one image cell per PhotosBean, reusing row
 * views through a ViewHolder stored as their tag. Type 1 entries show their video cover, or their
 * photo if no cover is set; other types show a fixed private-album icon. Tapping a cell first
 * checks three profile flags. It then asks the user to complete their data, asks a non-VIP user to
 * upgrade for a type 2 entry, or opens PreviewImageActivity with a URL list and start index that
 * depend on the VIP state.
 */
package com.gardabex.hobby.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册详情adapter
 */
public class AlbumAdpater extends BaseAdapter {
    private Activity mContext;
    /**
     * Held by reference and read directly by getCount, getView and the click handler, so it must
     * not be null.
     */
    private List<ResponsePersonalDetailBean.PhotosBean> photosList;

    public AlbumAdpater(Activity context, List<ResponsePersonalDetailBean.PhotosBean> photosList) {
        this.mContext = context;
        this.photosList = photosList;
    }

    @Override
    public int getCount() {
        return photosList.size();
    }

    @Override
    public Object getItem(int position) {
        return photosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the photo.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row: it is inflated and bound once, and the holder is
        // stored as its tag so recycled rows skip both steps.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_personal_album, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (photosList.get(position).type==1) {
            // Center-crop runs before the rounding transform with radius 4, so the cropped image
            // gets the rounded corners.
            Glide.with(mContext).load(ValidatesUtil.isEmpty(photosList.get(position).videoCover)?photosList.get(position).photo:photosList.get(position).videoCover).placeholder(R.drawable.bg_home_error).diskCacheStrategy(DiskCacheStrategy.RESULT).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext,4)}).into(holder.ivPersonalPhotos);
        }else {
            // Non-type-1 entries load a local drawable through the same transforms, so the cell
            // keeps the same shape.
            Glide.with(mContext).load(Integer.valueOf(R.drawable.ic_my_gallery_private)).transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext,4)}).into(holder.ivPersonalPhotos);
        }

        // A new listener is attached on every bind. It replaces the one from the row's previous
        // position and captures this bind's position.
        holder.ivPersonalPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three profile flags must be true before any preview or VIP check happens.
                if (HobbySharedPreferences.getShouruTag() && HobbySharedPreferences.getChangzhudiTag() && HobbySharedPreferences.getQingganTag()) {
                    List<String> urls = new ArrayList<>();
                    int startIndex = position;

                    // A VIP value of 0 takes the restricted path, which previews only type 1
                    // entries.
                    if (HobbySharedPreferences.getKeyVip()==0) {

                        if (photosList.get(position).type == 2) {
                            Utils.showUpdateVipDialog(mContext);
                            return;
                        }

                        // Only type 1 entries go into urls, using their photo field and not the
                        // video cover.
                        for (ResponsePersonalDetailBean.PhotosBean bean:photosList){
                            if (bean.type == 1){
                                urls.add(bean.photo);
                            }
                        }
                        // Example: for types [1, 2, 1], tapping position 2 gives urls of size 2.
                        // One earlier entry is not type 1, so startIndex goes from 2 to 1, which
                        // is the second URL.
                        for (int i = 0; i < position; i++) {
                            if (photosList.get(i).type != 1) {
                                startIndex--;
                            }
                        }

                    }else {

                        // Every entry's photo is added in list order, so position maps to the same
                        // index in urls.
                        for (ResponsePersonalDetailBean.PhotosBean bean:photosList){
                            urls.add(bean.photo);
                        }
                    }
                    // position indexes the full list, but for non-VIP users urls keeps only type 1
                    // items, so the start index skips the items that come before it and are left out.
                    PreviewImageActivity.launch(mContext, urls, startIndex);
                } else {
                    // Reached when any profile flag is false.
                    Utils.showGoCompleteDataDialog(mContext);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the cell's image view, bound by ButterKnife from the inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.iv_personal_photos)
        ImageView ivPersonalPhotos;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
