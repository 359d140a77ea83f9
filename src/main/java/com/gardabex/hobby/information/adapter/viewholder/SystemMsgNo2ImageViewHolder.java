/*
 * Binds one system-message item into a recycled list row. The constructor inflates the layout and
 * caches its views once. setData fills them for each item: it loads an icon through Glide, formats
 * the creation time with Utils.getCurrentTime, and makes a tap on the row open the message link in
 * CommonWebViewActivity. Because setData runs again each time the row is reused, every view is
 * reset on each call.
 */
package com.gardabex.hobby.information.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.GlideRoundTransform;

public class SystemMsgNo2ImageViewHolder extends BaseViewHolder<ResponseSystemMsgBean> {


    private ImageView iv_sign_up_icon;
    private TextView tv_time;
    private TextView tv_system_title;
    private TextView tv_system_content;
    private RelativeLayout rl_jump;

    /**
     * Views are looked up once here, so setData, which runs on every rebind, needs no further
     * lookups.
     */
    public SystemMsgNo2ImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_system_no_image_two);
        iv_sign_up_icon = $(R.id.iv_sign_up_icon);
        tv_time = $(R.id.tv_time);
        tv_system_title = $(R.id.tv_system_title);
        tv_system_content = $(R.id.tv_system_content);
        rl_jump = $(R.id.rl_jump);
    }


    @Override
    public void setData(final ResponseSystemMsgBean person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        if (person != null) {

            // The icon loads only when the title is non-empty, lacks the fixed marker substring,
            // and an icon URL exists; otherwise the else branch blanks the view.
            if (!TextUtils.isEmpty(person.title) && !person.title.contains("系统") && !TextUtils.isEmpty(person.userIcon)) {
                Glide.with(getContext()).load(person.userIcon).placeholder(R.drawable.bg_home_error)
                        .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)).into(iv_sign_up_icon);
            } else {
                // Cancels any pending Glide request left from the row's previous item, so a late
                // load cannot paint a stale icon into this reused view.
                Glide.clear(iv_sign_up_icon);
                iv_sign_up_icon.setImageDrawable(null);
            }

            tv_system_title.setText(person.title);
            tv_system_content.setText(person.message);
            String currentTime = Utils.getCurrentTime(person.createTime);
            tv_time.setText(currentTime);

            // A fresh listener capturing this item replaces the old one on each bind, so a reused
            // row opens its current item's link.
            rl_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rewrite the link onto the configured API host
                    CommonWebViewActivity.launch(getContext(), person.link.replace("http://www.sample-site.example/", RequestConstants.API_PRODUCT_BASE_URL), person.title);
                }
            });

        }
    }


}
