/*
 * Lets the user pick tags from a list of names and returns the picked text to the caller as an
 * activity result. initData asks the presenter to load local data and installs the tag click
 * listener. updateView, called with the loaded bean, turns its drink entries into strings, builds
 * a tag adapter over them and attaches it to the flow layout. Tag clicks keep
 * mSelectFavoriteKeywords and the header EditText in step, joining up to three picks with a
 * full-width comma. The publish text returns the trimmed EditText content under "edit_tag" with
 * RESULT_OK, and the close icon clears the picks.
 */
package com.gardabex.hobby.event.activity;

import android.content.Intent;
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
import com.minevan.base.utils.CollectionUtils;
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
 * 活动结婚选择一个要求
 */

public class EventMarrigeSelectOneActivity extends HobbyBaseActivity<EventMarrigeWorkContract.Presenter> implements EventMarrigeWorkContract.View {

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
    @BindView(R.id.rv_sport_add)
    EasyRecyclerView rvSportAdd;
    @BindView(R.id.tv_sport_close)
    ImageView tvSportClose;
    @BindView(R.id.rl_publish_sport_prepare_first)
    RelativeLayout rlPublishSportPrepareFirst;
    @BindView(R.id.gv_publish_sport)
    TagFlowLayout gvPublishSport;
    @BindView(R.id.tv_header_tag)
    EditText tv_header_tag;

    /**
     * Backs the adapter, so it holds one string per drink entry in list order.
     */
    private List<String> mFavoriteKeywords = new ArrayList<>();//储存全部标签
    /**
     * Holds the picks in the order they were made, which is the order they appear in the header
     * text.
     */
    private List<String> mSelectFavoriteKeywords = new ArrayList<>();//储存选中的关键词
    /**
     * Null until updateView runs; the close handler checks for this, while the tag click listener
     * reads it directly.
     */
    private TagAdapter<String> mHotTagAdapter;
    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_select_one;
    }

    @Override
    protected void initView() {

        // Must run before any bound field is used, or the calls below would hit null views.
        ButterKnife.bind(this);
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        contentIv.setText("饮 酒");
        publishTv.setText("完成");

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
        // Limits the flow layout's own selection to one tag, while the click listener below keeps
        // its own list capped at three.
        gvPublishSport.setMaxSelectCount(1);
        gvPublishSport.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                final String item = mHotTagAdapter.getItem(position);
                // The tag view's selected state decides whether this click adds or removes its
                // keyword.
                if (!view.isSelected()) {
                    // With three picks held, a further unselected tag shows a toast and stays
                    // unselected.
                    if (mSelectFavoriteKeywords.size() < 3) {
                        view.setSelected(true);
                        // Guards against duplicate names: if two tags share a name, picking the
                        // second selects its view but adds nothing.
                        if (!mSelectFavoriteKeywords.contains(item)) {
                            mSelectFavoriteKeywords.add(item);
                        }
                        // The header is rebuilt from the list, so picking "A" then "B" gives
                        // "A，B".
                        if (mSelectFavoriteKeywords.size() == 1) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                        } else if (mSelectFavoriteKeywords.size() == 2) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1));
                        } else if (mSelectFavoriteKeywords.size() == 3) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1) + "，" + mSelectFavoriteKeywords.get(2));
                        }

                        // Moves the cursor to the end; the trimmed length never exceeds the full
                        // length, so the index stays in range.
                        tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                    } else {
                        MainThreadPostUtils.toast("最多选择三项");
                    }

                } else {
                    // remove(Object) drops only the first equal entry.
                    if (mSelectFavoriteKeywords.contains(item)) {
                        mSelectFavoriteKeywords.remove(item);
                    }
                    view.setSelected(false);

                    // After a removal from at most three picks only zero, one or two remain, so
                    // these branches cover every case.
                    if (CollectionUtils.isEmpty(mSelectFavoriteKeywords)) {
                        tv_header_tag.setText("");
                    } else if (mSelectFavoriteKeywords.size() == 1) {
                        tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                    } else if (mSelectFavoriteKeywords.size() == 2) {
                        tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1));
                    }

                    tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                }

                return true;
            }
        });
    }

    @Override
    public EventMarrigeWorkContract.Presenter initPresenter() {
        return new EventMarrigeWorkPresenter(this);
    }

    @Override
    public void updateView(ResponseEventMarrigeWorkBean travelPlaceBeanList) {

        // A null bean or drink list makes this or getFavoriteWords throw a NullPointerException.
        List<ResponseEventMarrigeWorkBean.DrinkEntity> drink  = travelPlaceBeanList.drink;
        List<String> list = getFavoriteWords(drink);
        mFavoriteKeywords.addAll(list);
        mHotTagAdapter = new TagAdapter<String>(mFavoriteKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflated without a parent, so layout params are set explicitly to wrap the tag's
                // text.
                View view = View.inflate(EventMarrigeSelectOneActivity.this, R.layout.item_tag_flowlayout, null);
                TextView textView = view.findViewById(R.id.tag_tv);
                textView.setSingleLine();
                // Long names stay on one line, cut in the middle with an ellipsis.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(keyWord);
                view.setLayoutParams(layoutParams);
                return view;
            }
        };
        gvPublishSport.setAdapter(mHotTagAdapter);
    }


    /**
     * 转换出 字符串数组
     */
    private List<String> getFavoriteWords(List<ResponseEventMarrigeWorkBean.DrinkEntity> drink ) {



        // Copies each entry's name in order; an empty list yields an empty list.
        List<String> words = new ArrayList<>();
        for (int i = 0; i < drink.size(); i++) {
            words.add(drink.get(i).name);
        }

        return words;
    }

    /**
     * The layout and flow layout cases below are bound but do nothing.
     */
    @OnClick({R.id.back_iv, R.id.publish_tv, R.id.tv_sport_close, R.id.rl_publish_sport_prepare_first, R.id.gv_publish_sport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.publish_tv:
                Intent intent = new Intent();
                // Whitespace-only text counts as empty, so the screen stays open with a toast.
                String trim = tv_header_tag.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    intent.putExtra("edit_tag", trim);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MainThreadPostUtils.toast("请选择内容");
                }

                break;
            case R.id.tv_sport_close:
                // Clears the picks and notifies the adapter of the change, then empties the header
                // text.
                mSelectFavoriteKeywords.clear();
                if (mHotTagAdapter != null) {
                    mHotTagAdapter.notifyDataChanged();
                }
                tv_header_tag.setText("");
                break;
            case R.id.rl_publish_sport_prepare_first:
                break;
            case R.id.gv_publish_sport:
                break;
        }
    }
}
