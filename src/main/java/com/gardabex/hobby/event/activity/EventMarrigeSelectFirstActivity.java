/*
 * Lets the user pick one message from a set of tags and returns the text of the input box to the
 * caller. initView sets up the title bar and the list spacing. initData asks the presenter to load
 * the local data and installs a single-choice tag click handler. updateView turns the bean's msg
 * entries into the names shown by the flow layout. The chosen name is kept in
 * mSelectFavoriteKeywords and copied into tv_header_tag, and Confirm returns that box's trimmed
 * text under EventMarrigeEdittextActivity.EDIT_TAG.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.flowlayout.FlowLayout;
import com.minevan.flowlayout.TagAdapter;
import com.minevan.flowlayout.TagFlowLayout;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.event.contract.EventMarrigeWorkContract;
import com.gardabex.hobby.event.presenter.EventMarrigeWorkPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择对TA的寄语界面
 */

public class EventMarrigeSelectFirstActivity extends HobbyBaseActivity<EventMarrigeWorkContract.Presenter>
        implements EventMarrigeWorkContract.View {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.publish_tv)
    TextView publishTv;
    @BindView(R.id.tv_sport_close)
    ImageView tvSportClose;
    @BindView(R.id.rv_sport_add)
    EasyRecyclerView rvSportAdd;
    @BindView(R.id.gv_publish_sport)
    TagFlowLayout gvPublishSport;
    @BindView(R.id.tv_header_tag)
    EditText tv_header_tag;
    @BindView(R.id.rl_publish_sport_prepare_first)
    RelativeLayout rlPublishSportPrepareFirst;


    // 爱好标签
    private List<String> mFavoriteKeywords = new ArrayList<>();
    /**
     * Holds the chosen tag names. The click handler clears it before adding, so it never has more
     * than one entry, and getView reads its first entry to decide which tag is drawn selected.
     */
    private List<String> mSelectFavoriteKeywords = new ArrayList<>();
    /**
     * Null until updateView runs; the close button checks for that before refreshing.
     */
    private TagAdapter<String> mHotTagAdapter;


    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_select_first;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // 文字修改
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        contentIv.setText("对TA的寄语");
        publishTv.setText("确认");

        // RecyclerView 初始化设置
        LinearLayoutManager ms = new LinearLayoutManager(this);
        rvSportAdd.setLayoutManager(ms);
        // Adds a transparent 10dp gap between rows of rvSportAdd, with no gap drawn after the last
        // row.
        DividerDecoration decoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10f), 0, 0);
        decoration.setDrawLastItem(false);
        rvSportAdd.addItemDecoration(decoration);
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化
        mPresenter.loadLocalData();

        // 设置爱好流式标签最多选一个
        gvPublishSport.setMaxSelectCount(1);

        // 爱好流式标签的 item 点击事件
        gvPublishSport.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 获取所单击的选项文字
                final String keyword = mHotTagAdapter.getItem(position);
                // 选中则设置为非选中，删除数据
                if (view.isSelected()) {
                    if (mSelectFavoriteKeywords.contains(keyword)) {
                        mSelectFavoriteKeywords.remove(keyword);
                    }
                    view.setSelected(false);

                    // 设置EditText的自动更新
                    if (CollectionUtils.isEmpty(mSelectFavoriteKeywords)) {
                        tv_header_tag.setText("");
                    } else {
                        if (mSelectFavoriteKeywords.size() == 1) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                        } else if (mSelectFavoriteKeywords.size() == 2) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1));
                        }
                    }
                    // 设置光标的位置
                    tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                } else {// 没选中的话，如果mSelectFavoriteKeywords有数据，则清空该数据
                    // 如果已经选择了几项，则清空其数据，只允许选择一项
                    if (mSelectFavoriteKeywords.size() < 1) {
                        // 设置为选中
                        view.setSelected(true);
                        // 则添加到选中列表中，mSelectFavoriteKeywords是选中的该喜好,单选时mSelectFavoriteKeywords数据是在变化的。每次只会取一个数据
                        if (!mSelectFavoriteKeywords.contains(keyword)) {
                            mSelectFavoriteKeywords.add(keyword);
                        }

                        // 设置输入框内容
                        if (mSelectFavoriteKeywords.size() == 1) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                        } else if (mSelectFavoriteKeywords.size() == 2) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1));
                        } else if (mSelectFavoriteKeywords.size() == 3) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1)
                                    + "，" + mSelectFavoriteKeywords.get(2));
                        }
                        // 设置光标的位置
                        tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                    } else {
                        mSelectFavoriteKeywords.clear();
                        // 设置为选中
                        view.setSelected(true);
                        // 则添加到选中列表中，mSelectFavoriteKeywords是选中的该喜好,单选时mSelectFavoriteKeywords数据是在变化的。每次只会取一个数据
                        if (!mSelectFavoriteKeywords.contains(keyword)) {
                            mSelectFavoriteKeywords.add(keyword);
                        }

                        // 设置输入框内容
                        if (mSelectFavoriteKeywords.size() == 1) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                        } else if (mSelectFavoriteKeywords.size() == 2) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1));
                        } else if (mSelectFavoriteKeywords.size() == 3) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1)
                                    + "，" + mSelectFavoriteKeywords.get(2));
                        }
                        // 设置光标的位置
                        tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                    }
                }
                // 更新适配器，刷新标签
                mHotTagAdapter.notifyDataChanged();
                return true;
            }
        });

    }

    @Override
    public EventMarrigeWorkContract.Presenter initPresenter() {
        return new EventMarrigeWorkPresenter(this);
    }

    @Override
    public void updateView(ResponseEventMarrigeWorkBean bean) {
        // Each call appends its names to mFavoriteKeywords and builds a new adapter over that
        // list, so the flow layout shows every name loaded so far, in the order received.
        List<ResponseEventMarrigeWorkBean.MsgEntity> actionsBean = bean.msg;

        List<String> favoriteWords = getFavoriteWords(actionsBean);
        mFavoriteKeywords.addAll(favoriteWords);

        mHotTagAdapter = new TagAdapter<String>(mFavoriteKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // 定义格式
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 获取布局并设置该布局格式
                View view = View.inflate(EventMarrigeSelectFirstActivity.this, R.layout.item_tag_flowlayout_new, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_tv);
                // 如果选中的top标签列表mSelectFavoriteKeywords中存在该选项，则设置为选中
                if (!CollectionUtils.isEmpty(mSelectFavoriteKeywords)) {
                    // 如果点击的标签存在于选中列表中，则设置该标签貌似选中
                    if (mFavoriteKeywords.get(position).equals(mSelectFavoriteKeywords.get(0))) {
                        textView.setSelected(true);
                    }
                }
                // 设置文本
                textView.setText(s);
                // 设置该布局的格式
                view.setLayoutParams(params);
                return view;
            }
        };
        // Replaces any adapter set by an earlier call.
        gvPublishSport.setAdapter(mHotTagAdapter);
    }


    /**
     * 获取标签的文字内容
     */
    private List<String> getFavoriteWords(List<ResponseEventMarrigeWorkBean.MsgEntity> favoriteList) {
        // One name per entry, in the same order; an empty msg list gives an empty list and an
        // empty flow layout.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < favoriteList.size(); i++) {
            list.add(favoriteList.get(i).name);
        }
        return list;
    }


    @OnClick({R.id.back_iv, R.id.publish_tv, R.id.tv_sport_close, R.id.rl_publish_sport_prepare_first, R.id.gv_publish_sport})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            case R.id.back_iv:// 退出
                finish();
                break;
            case R.id.tv_sport_close:// 关闭按钮
                // Clearing the choice and refreshing makes getView draw every tag unselected, and
                // the box is emptied as well.
                mSelectFavoriteKeywords.clear();
                if (mHotTagAdapter != null) {
                    mHotTagAdapter.notifyDataChanged();
                }
                tv_header_tag.setText("");
                break;
            case R.id.publish_tv:// 确认
                intent = new Intent();
                // The returned value is whatever the box holds, trimmed; a blank box keeps the
                // screen open with a prompt instead of returning an empty result.
                String trim = tv_header_tag.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    intent.putExtra(EventMarrigeEdittextActivity.EDIT_TAG, trim);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    MainThreadPostUtils.toast("请选择内容");
                }
                break;
        }
    }
}
