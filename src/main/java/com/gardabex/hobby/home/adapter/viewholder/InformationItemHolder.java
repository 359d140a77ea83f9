/*
 * Binds one article row in a list: title, channel label, publish date, a rounded cover image, and
 * the delete/more, collect and subscribe buttons. The holder is built once with a callback and a
 * flag for hiding the delete button. setData runs on every bind and rewrites each view, so a
 * recycled row does not carry state from an earlier article. Delete, collect and subscribe taps go
 * to the shared ArticleClickCallBack with the bound item, and collect and subscribe also pass the
 * adapter position. A tap on the row body shows a login prompt when the account token is empty;
 * otherwise it logs an analytics event and opens the article page.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.home.activity.InfomationWebViewActivity;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.text.SimpleDateFormat;

public class InformationItemHolder extends BaseViewHolder<InformationItemBean> {


    private final TextView info_title;

    private final ImageView info_icon;
    private final ImageView info_del;

    private final RelativeLayout rl_collect;
    private final ImageView info_collect;

    private final TextView tv_info_category;

    private final TextView tv_info_time;

    private final RelativeLayout rl_item;

    private final RelativeLayout rl_subscribe;

    private final ImageView info_subscribe;

    private Context context;

    /**
     * Fixed for the life of the holder. It is applied last in setData, so it overrides whatever
     * visibility the banner branches gave the delete button.
     */
    private boolean isHideDelBtn;

    /**
     * Receives all three button taps, not only delete. It is stored once in the constructor, so
     * the adapter must supply it for every holder it creates.
     */
    private ArticleClickCallBack delClickCallBack;

    /**
     * Inflates the row layout and looks up each child view once. The context comes from the
     * parent, so Glide loads, dialogs and activity launches all use the list's context.
     */
    public InformationItemHolder(ViewGroup parent, ArticleClickCallBack delClickCallBack, boolean isHideDelBtn) {
        super(parent, R.layout.fragment_information_item);
        context = parent.getContext();
        this.isHideDelBtn = isHideDelBtn;
        this.delClickCallBack = delClickCallBack;
        info_title = $(R.id.info_title);
        info_icon = $(R.id.info_icon);
        info_del = $(R.id.info_del);
        rl_collect = $(R.id.rl_collect);
        info_collect = $(R.id.info_collect);
        tv_info_category = $(R.id.tv_info_category);
        tv_info_time = $(R.id.tv_info_time);
        rl_item = $(R.id.rl_item);
        rl_subscribe = $(R.id.rl_subscribe);
        info_subscribe = $(R.id.info_subscribe);
    }

    @Override
    public void setData(InformationItemBean data) {
        super.setData(data);
        if (!ValidatesUtil.isNull(data)) {
            info_title.setText(data.getTitle());
            tv_info_category.setText("公众号: " + data.getChannelName());
            // A new formatter is made on each bind, so no SimpleDateFormat instance is shared
            // between threads. The pattern gives a ten-character year-month-day string.
            tv_info_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(data.getPublishTime()));
            // When the icon is empty any pending load is cleared and the placeholder is shown, so a
            // recycled row does not keep the last article's picture.
            if (!ValidatesUtil.isEmpty(data.getIcon())) {
                // The placeholder shows while the image loads. CenterCrop runs before the rounding
                // transform, so the corners are cut on the cropped shape that fills the view.
                Glide.with(context).load(data.getIcon()).placeholder(R.drawable.bg_home_error).transform(new CenterCrop(getContext()), new GlideRoundTransform(context, 2)).into(info_icon);
            } else {
                Glide.clear(info_icon);
                info_icon.setImageResource(R.drawable.bg_home_error);
            }
        }
        // Collect-banner rows hide the delete button, so the collect and subscribe buttons move
        // right: their right margins become 3dp and 60dp instead of 60dp and 120dp. Both branches
        // set both margins, so a recycled row never keeps the other layout. setLayoutParams is
        // called again so the changed margins trigger a new layout pass.
        if (data.getIsCollectBanner() == 1) {
            info_del.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_collect.getLayoutParams();
            layoutParams.setMargins(0, 0, (int) (DensityUtils.dp2px(3)), 0);
            rl_collect.setLayoutParams(layoutParams);


            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) rl_subscribe.getLayoutParams();
            subLayoutParams.setMargins(0, 0, (int) (DensityUtils.dp2px(60)), 0);
            rl_subscribe.setLayoutParams(subLayoutParams);

        } else {
            info_del.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_collect.getLayoutParams();
            layoutParams.setMargins(0, 0, (int) (DensityUtils.dp2px(60)), 0);
            rl_collect.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) rl_subscribe.getLayoutParams();
            subLayoutParams.setMargins(0, 0, (int) (DensityUtils.dp2px(120)), 0);
            rl_subscribe.setLayoutParams(subLayoutParams);

        }

        // Sub-banner rows reuse the delete button as a "more" icon. Its tap still goes to
        // onDelClick.
        if (data.getIsSubBanner() == 1) {
            info_del.setImageResource(R.drawable.information_more_icon);
        } else {
            info_del.setImageResource(R.drawable.information_del);
        }


        if (data.isCollection()) {
            info_collect.setImageResource(R.drawable.ic_article_collected);
        } else {
            info_collect.setImageResource(R.drawable.ic_article_collect);
        }
        if (data.isSubscription()) {
            info_subscribe.setImageResource(R.drawable.subscribed);
        } else {
            info_subscribe.setImageResource(R.drawable.subscribe);
        }

        // This runs after the banner branch, so the hide flag wins even where the else branch
        // above made the button visible.
        if (isHideDelBtn) {
            info_del.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so they capture the current item. getDataPosition is
        // read when the tap happens, not when the row is bound.
        info_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delClickCallBack.onDelClick(data);
            }
        });

        rl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delClickCallBack.onCollectClick(data, getDataPosition());
            }
        });

        rl_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delClickCallBack.onSubscribe(data, getDataPosition());
            }
        });

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判断是否登录
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
                    SingleButtonDialog dialogCall = builder.setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(context);
                                }
                            }).create();
                    dialogCall.show();

                } else {

                    //透传记录点击内容
                    TDManagerXy.onEvent("资讯", "资讯列表点击");
                    //查看
                    InfomationWebViewActivity.launch(context, data, getDataPosition());
                }

            }
        });
    }

    //点击删除、收藏、订阅的回调
    public interface ArticleClickCallBack {
        /**
         * Called with the bound item only, with no position, from either the delete icon or the
         * "more" icon.
         */
        void onDelClick(InformationItemBean data);

        void onCollectClick(InformationItemBean data, int position);

        void onSubscribe(InformationItemBean data, int position);
    }
}
