/*
 * Lists a user's photos as tiles and opens a full-screen preview when one is tapped. Each bean's
 * type decides its tile: type 1 shows its video cover, or its photo when there is no cover, while
 * every other type shows a fixed private gallery image. A tap first checks three flags in
 * HobbySharedPreferences. It then builds the list of URLs to preview and the index to open at, and
 * both depend on the VIP key read from the same preferences.
 */
package com.gardabex.hobby.personal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

public class PersonalPhotosAdapter extends RecyclerView.Adapter<PersonalPhotosAdapter.TrendHobbiesHolder> {

    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, not copied; the item count, every bind and every tap
     * read it by position.
     */
    private List<ResponsePersonalDetailBean.PhotosBean> photosList;


    public PersonalPhotosAdapter(List<ResponsePersonalDetailBean.PhotosBean> mList, Activity mContext) {
        this.photosList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TrendHobbiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_personal_photos, parent, false);
        TrendHobbiesHolder holder = new TrendHobbiesHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TrendHobbiesHolder holder, final int position) {
        if (photosList.get(position).type == 1) {
            // Tiles are center-cropped and then rounded by GlideRoundTransform, with bg_home_error
            // as the placeholder while loading; DiskCacheStrategy.RESULT caches the transformed
            // image.
            Glide.with(mContext)
                    .load(ValidatesUtil.isEmpty(photosList.get(position).videoCover) ? photosList.get(position).photo : photosList.get(position).videoCover)
                    .placeholder(R.drawable.bg_home_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).into(holder.tvTrendHobby);
        } else {
            Glide.with(mContext).load(R.drawable.ic_my_gallery_private)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).into(holder.tvTrendHobby);
        }
        holder.itemView.setTag(position);
        holder.tvTrendHobby.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // All three preference flags must be true for a preview; if any is false, the
                // complete-data dialog is shown instead and nothing opens.
                if (HobbySharedPreferences.getShouruTag() && HobbySharedPreferences.getChangzhudiTag() && HobbySharedPreferences.getQingganTag()) {
                    List<String> urls = new ArrayList<>();
                    int index = position;
                    // With the VIP key at 0, a type 2 photo shows the upgrade dialog and no
                    // preview, and only type 1 photos go into the preview list.
                    if (HobbySharedPreferences.getKeyVip() == 0) {
                        if (photosList.get(position).type == 2) {
                            Utils.showUpdateVipDialog(mContext);
                            return;
                        }
                        // The non-VIP list skips non-type-1 items, so the preview index is taken
                        // from the tapped item's place in that shorter list.
                        for (ResponsePersonalDetailBean.PhotosBean bean : photosList) {
                            if (bean.type == 1) {
                                // Matched by reference, so the index found is the tapped bean's
                                // place among the type 1 items: for types 1, 2, 1 with the third
                                // tapped, urls holds two photos and index becomes 1.
                                if (bean == photosList.get(position)) {
                                    index = urls.size();
                                }
                                urls.add(bean.photo);
                            }
                        }
                    } else {
                        // Otherwise every photo is previewed whatever its type, and index stays
                        // the adapter position.
                        for (ResponsePersonalDetailBean.PhotosBean bean : photosList) {
                            urls.add(bean.photo);
                        }
                    }
                    PreviewImageActivity.launch(mContext, urls, index);
                } else {
                    Utils.showGoCompleteDataDialog(mContext);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        // One tile per bean in the shared list.
        return photosList.size();
    }

    static class TrendHobbiesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personal_photos)
        ImageView tvTrendHobby;

        TrendHobbiesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
