/*
 * Binds one system message to a list row. It loads the message image into a cropped, rounded icon
 * and shows the title, the text and a formatted creation time. Tapping the row opens the message
 * link in the in-app web view. The view lookups run once per holder, but setData runs on every
 * bind and sets a new click listener each time, so a recycled row opens the link of the item it
 * now shows.
 */
package com.gardabex.hobby.information.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.information.bean.ResponseSystemMsgBean;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.GlideRoundTransform;

public class SystemMsgViewHolder extends BaseViewHolder<ResponseSystemMsgBean> {

    /**
     * These initializers run after the BaseViewHolder constructor returns, so item_system_msg is
     * already inflated when $ looks up each view.
     */
    private ImageView iv_sign_up_icon = (ImageView) $(R.id.iv_sign_up_icon);
    private TextView tv_time = (TextView) $(R.id.tv_time);
    private ImageView tv_system_icon = (ImageView) $(R.id.tv_system_icon);
    private TextView tv_system_title = (TextView) $(R.id.tv_system_title);
    private TextView tv_system_content = (TextView) $(R.id.tv_system_content);
    private RelativeLayout rl_jump = (RelativeLayout) $(R.id.rl_jump);

    public SystemMsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_system_msg);
    }

    @Override
    public void setData(final ResponseSystemMsgBean person) {
        Log.i("ViewHolder","position"+getDataPosition());

        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind set.
        if (person == null) {
            return;
        }

        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the already
        // cropped bitmap, and bg_home_error shows until the image arrives.
        Glide.with(getContext()).load(person.image)
                .placeholder(R.drawable.bg_home_error)
                .transform(new BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 10)}).into(tv_system_icon);
        rl_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link's fixed host prefix is replaced with
                // RequestConstants.API_PRODUCT_BASE_URL before launch, and links without that
                // prefix pass through unchanged.
                CommonWebViewActivity.launch(getContext(),person.link.replace("http://www.imhobby.com/", RequestConstants.API_PRODUCT_BASE_URL),person.title);
            }
        });
        tv_system_title.setText(person.title);
        tv_system_content.setText(person.message);

        String currentTime = Utils.getCurrentTime(person.createTime);
        tv_time.setText(currentTime);
    }

}
