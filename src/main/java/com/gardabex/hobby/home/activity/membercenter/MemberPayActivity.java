/*
 * Lists the membership plans, lets the user highlight one, and buys a plan with diamonds after a
 * confirmation dialog. initData asks the presenter for plans, and showVipListInfo preselects the
 * plan whose name matches a fixed literal and installs a fresh adapter. Tapping a row's price
 * opens a dialog whose confirm button shows a progress dialog and calls openUserMember. showVip
 * closes the flow by storing VIP flag 1 and finishing. The adapter and the presenter's list share
 * the same VipBean objects, and selection flags are changed in place.
 */
package com.gardabex.hobby.home.activity.membercenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.CommonAdapter;
import com.gardabex.hobby.home.adapter.ViewHolder;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.bean.userinfo.VipBean;
import com.gardabex.hobby.home.contract.MemberCenterContract;
import com.gardabex.hobby.home.presenter.MemberCenterPresenter;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.MyListView;

import java.util.List;

public class MemberPayActivity extends HobbyBaseActivity<MemberCenterContract.Prestenter> implements MemberCenterContract.View{
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.listview)
    MyListView listview;
    /**
     * A new adapter replaces this one each time showVipListInfo runs.
     */
    private MyAdapter adapter;
    @Override
    protected int initContentView() {
        return R.layout.activity_member_pay;
    }

    @Override
    protected void initView() {
        // The @BindView fields and the @OnClick handler are null or unwired until this bind call
        // runs.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("会员支付");
    }

    @Override
    protected void initData() {
        // Only the plan query is issued here; the list itself is filled in by showVipListInfo.
        mPresenter.queryVips();
    }

    @Override
    public MemberCenterContract.Prestenter initPresenter() {
        return new MemberCenterPresenter(this,this);
    }

    @OnClick({R.id.iv_title_left, R.id.web})
    public void onViewClicked(View view) {
        // A click the utility reports as a double click is ignored, so neither finish nor the web
        // page launch happens twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.web:
                // Opens the membership agreement page in the shared web view screen with a fixed
                // title.
                CommonWebViewActivity.launch(this, "http://www.member-site.example/article-detailbanner-id-28.html", "Hobby会员协议");
                break;
            default:
                break;
        }
    }
    public class MyAdapter extends CommonAdapter<VipBean> {
        /**
         * Holds the same list passed to the superclass, so the row click handler can change the
         * selection flags of every plan, not just the tapped one.
         */
        private List<VipBean> datas;
        public MyAdapter(Context context, List<VipBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.datas = datas;
        }

        /**
         * Fills one row from a plan and attaches both its selection click and its purchase click.
         */
        @Override
        public void convert(ViewHolder holder, final VipBean vipBean) {
            RelativeLayout rl= (RelativeLayout) holder.getView(R.id.rl);
            LinearLayout desc= (LinearLayout) holder.getView(R.id.desc);
            ImageView image = (ImageView) holder.getView(R.id.img);
            TextView name = (TextView) holder.getView(R.id.name);
            TextView mark = (TextView) holder.getView(R.id.mark);
            final TextView money = (TextView) holder.getView(R.id.money);
            // The icon is loaded only when a non-empty URL is present.
            if (!ValidatesUtil.isEmpty(vipBean.getIcon())) {
                Glide.with(MemberPayActivity.this).load(vipBean.getIcon()).into(image);
            }
            name.setText(vipBean.getName());
            if (ValidatesUtil.isEmpty(vipBean.getRemark())) {
                mark.setVisibility(View.GONE);
            } else {
                mark.setVisibility(View.VISIBLE);
                mark.setText(vipBean.getRemark());
            }
            // The price shows the diamond count followed by a fixed suffix.
            money.setText(vipBean.getDiamond()+"钻石");
            // The selected row gets the highlight drawable; other rows first drop any drawable and
            // then get a plain white color.
            if(vipBean.isSelect()){
                rl.setBackgroundResource(R.drawable.item_vip_bg);
            }else{
                rl.setBackground(null);
                rl.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // The extra description block appears only for the plan with this exact name, the same
            // one showVipListInfo preselects.
            if(vipBean.getName().equals("3个月会员服务")){
                desc.setVisibility(View.VISIBLE);
            }else {
                desc.setVisibility(View.GONE);
            }
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks only the tapped plan's id as selected. For example, with ids 1, 2 and
                    // 3, tapping id 2 leaves only 2 flagged, and the redraw below moves the
                    // highlight.
                    for(VipBean vipBean1:datas){
                        if(vipBean1.getId()==vipBean.getId()){
                            vipBean1.setSelect(true);
                        }else{
                            vipBean1.setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // A purchase starts from this row's price, whichever row is highlighted, so tapping
            // any price buys that row's plan.
            money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MemberPayActivity.this);
                    builder.setMessage("是否确定购买？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // In the shown code this progress dialog is dismissed only in showVip.
                            ProgressDialogUtil.showProgressDialog(MemberPayActivity.this,false);
                            mPresenter.openUserMember(1,vipBean.getId());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Cancelable, so back or an outside tap closes the dialog without buying.
                    builder.setCancelable(true);
                    builder.show();
                }
            });

        }
    }
    /**
     * This screen does not use the member info callback.
     */
    @Override
    public void showMemberInfo(UserBasicInfo info) {

    }

    @Override
    public void showVipListInfo(List<VipBean> info) {
        // Exactly one plan is preselected if one name matches the literal. If none match, no row
        // is highlighted; if several match, all of them are.
        for(VipBean vipBean:info){
            if(vipBean.getName().equals("3个月会员服务")){
                vipBean.setSelect(true);
            }else{
                vipBean.setSelect(false);
            }
        }
        // The adapter receives the presenter's own list, so later selection changes are made to
        // those same objects.
        adapter=new MyAdapter(this,info,R.layout.item_vip_list);
        listview.setAdapter(adapter);
    }

    @Override
    public void showEditResult() {

    }

    @Override
    public void showVip() {
        // On success the progress dialog is closed, a toast and an analytics event are sent, and
        // VIP flag 1 is saved before the screen closes.
        ProgressDialogUtil.dismissProgressDialog();
        MainThreadPostUtils.toast("购买成功");
        TDManagerXy.onEvent("购买会员", "钻石购买会员");
        HobbySharedPreferences.setKeyVip(1);
        finish();
    }
}
