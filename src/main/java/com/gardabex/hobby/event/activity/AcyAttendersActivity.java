/*
 * Shows the attenders of an event as a vertical list with a styled count line above it. The
 * caller's list travels through the static mList, not through the Intent: launch copies it in and
 * then starts the screen. initView reads mList for the count text and then calls initRecycleView,
 * which loads the same list into the adapter. onDestroy tears the adapter down and empties mList
 * only when the screen is finishing.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.viewholder.SignUpMembersViewHolder;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.thirdManage.utils.Utils;

import java.util.ArrayList;

/**
 * @描述 报名成员
 */
public class AcyAttendersActivity extends HobbyBaseActivity {
    private RecyclerArrayAdapter<ResponseEventInfoBean.PendingAttenderEntity> rvAdapter;

    @BindView(R.id.rv_sign_up_members)
    EasyRecyclerView rv_sign_up_members;

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_sign_up_number)
    TextView tv_sign_up_number;

    /**
     * Shared by every instance and filled only by launch, so a screen started any other way shows
     * an empty list and a count of 0.
     */
    private static ArrayList<ResponseEventInfoBean.PendingAttenderEntity> mList = new ArrayList<>();


    /**
     * Clears before copying, so attenders from an earlier launch never linger, and later changes
     * to the caller's list do not reach the screen; a null argument makes addAll throw
     * NullPointerException.
     */
    public static void launch(Context activity, ArrayList<ResponseEventInfoBean.PendingAttenderEntity> mList) {
        Intent intent = new Intent(activity, AcyAttendersActivity.class);
        AcyAttendersActivity.mList.clear();
        AcyAttendersActivity.mList.addAll(mList);
        activity.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvCenter.setText("报名者列表");
        tvCenter.setVisibility(View.VISIBLE);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The count is read from mList while the view is built, for example 3 entries give
        // "报名人数(共计3人)".
        String string = "报名人数(共计" + mList.size() + "人)";
        int numberColor = getResources().getColor(R.color.text_filter_five_color);
        int numberSize = (int) AcyAttendersActivity.this.getResources().getDimension(R.dimen.event_filter_text_four_size);
        SpannableString spStr = Utils.setSpannableText(AcyAttendersActivity.this, string, numberColor, numberSize, 0, 4, 0, 4);
        tv_sign_up_number.setText(spStr);
        initRecycleView();
    }


    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_sign_up_members.setLayoutManager(layoutManager);
        // A transparent 6dp divider acts only as spacing between rows, and with the last item not
        // drawn there is no gap after the final row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(6), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rv_sign_up_members.addItemDecoration(itemDecoration);
        // Every row uses SignUpMembersViewHolder whatever viewType is passed, so the list has a
        // single row layout.
        rvAdapter = new RecyclerArrayAdapter<ResponseEventInfoBean.PendingAttenderEntity>(AcyAttendersActivity.this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SignUpMembersViewHolder(parent);
            }
        };
        rv_sign_up_members.setAdapter(rvAdapter);
        // Clearing first keeps rows from doubling if this setup runs again on the same adapter.
        rvAdapter.clear();
        rvAdapter.addAll(mList);


    }

    @Override
    public IBasePresenter initPresenter() {
        // This screen has no presenter; all of its data comes from mList.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static list so attenders from this screen are not kept after it
        // closes; a screen recreated after a configuration change reads it again. rvAdapter is
        // nulled after this, so nothing may use it once onDestroy has run.
        if (isFinishing()) {
            mList.clear();
        }
        rvAdapter.clear();
        rvAdapter = null;
    }
}
