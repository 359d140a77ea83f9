/*
 * Shows a fixed set of fourteen interest tags in a flow layout. The user may pick up to three, and
 * they appear in an edit text as one string joined with full-width commas. Tapping the done button
 * returns that text as the "edit_tag" extra with RESULT_OK. initView binds the views, fills
 * stringList and builds the tag adapter. initData calls the presenter and installs the tag click
 * listener, which keeps mSelectFavoriteKeywords and the edit text in step. The contract callback
 * updateView(bean) rebuilds the adapter over the same fixed labels, and the tag listener reads
 * whichever adapter is current.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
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

public class EventMarrigeSelectFourActivity extends HobbyBaseActivity<EventMarrigeWorkContract.Presenter> implements EventMarrigeWorkContract.View {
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
     * Replaced by each updateView call, so a tag click always resolves its label through the most
     * recently set adapter.
     */
    private TagAdapter<String> mHotTagAdapter;
    /**
     * Names collected from updateView(bean) are appended on each call and never cleared, so
     * repeated callbacks accumulate entries.
     */
    private List<String> mFavoriteKeywords = new ArrayList<>();
    /**
     * Selected labels in click order, capped at three by the tag listener. The edit text is always
     * rebuilt from this list.
     */
    private List<String> mSelectFavoriteKeywords = new ArrayList<>();
    /**
     * Both adapters display this list, so a tag's position in the click listener is its index
     * here.
     */
    private List<String> stringList=new ArrayList<>();
    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_select_four;
    }

    @Override
    protected void initView() {
        // Must come before any bound field is used, since every field below is null until binding
        // runs.
        ButterKnife.bind(this);
        // The header shows the text button, which onViewClicked treats as "done", instead of the
        // image.
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        contentIv.setText("兴趣爱好");
        publishTv.setText("完成");
        stringList.add("旅行");
        stringList.add("手游");
        stringList.add("端游");
        stringList.add("桌游");
        stringList.add("宠物");
        stringList.add("音乐");
        stringList.add("艺术");
        stringList.add("运动");
        stringList.add("阅读");
        stringList.add("电影");
        stringList.add("汽车");
        stringList.add("美食");
        stringList.add("娱乐");
        stringList.add("动漫");
        updateView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
        // The tag listener below reads mHotTagAdapter, so a tap only works after one of the
        // updateView methods has set it.
        gvPublishSport.setMaxSelectCount(1);
        gvPublishSport.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String item = mHotTagAdapter.getItem(position);
                // The view's selected state decides whether this tap adds the label or removes it.
                if (!view.isSelected()) {
                    // The cap is checked before adding. With three already chosen, a fourth tap
                    // shows a toast and leaves that tag unselected.
                    if (mSelectFavoriteKeywords.size() < 3) {
                        view.setSelected(true);
                        // The contains check keeps a label from entering the list twice if its
                        // view was unselected without going through this listener.
                        if (!mSelectFavoriteKeywords.contains(item)) {
                            mSelectFavoriteKeywords.add(item);
                        }
                        // The text is built from the list itself. For example, picking A and then
                        // B gives size 2 and the text "A，B".
                        if (mSelectFavoriteKeywords.size() == 1) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));

                        } else if (mSelectFavoriteKeywords.size() == 2) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1));

                        } else if (mSelectFavoriteKeywords.size() == 3) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，" + mSelectFavoriteKeywords.get(1) + "，" + mSelectFavoriteKeywords.get(2));

                        }
                        // Puts the cursor at the end of the rebuilt text, so any typing continues
                        // after the joined labels.
                        tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                    } else {
                        MainThreadPostUtils.toast("最多选择三项");
                    }
                } else {
                    // Removing by value keeps the order of the remaining labels. Deselecting A
                    // from "A，B，C" leaves [B, C] and the text "B，C".
                    if (mSelectFavoriteKeywords.contains(item)) {
                        mSelectFavoriteKeywords.remove(item);
                    }
                    view.setSelected(false);
                    // After a removal the list holds at most two labels, so these branches cover
                    // every possible size.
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
        // The presenter gets this activity as its view, and mPresenter is filled from this return
        // value.
        return new EventMarrigeWorkPresenter(this);
    }

    @Override
    public void updateView(ResponseEventMarrigeWorkBean travelPlaceBeanList) {
        // Requires a non-null bean with a non-null drink list, because getFavoriteWords reads
        // drink.size().
        List<ResponseEventMarrigeWorkBean.DrinkEntity> drink = travelPlaceBeanList.drink;
        List<String> favoriteWords = getFavoriteWords(drink);
        mFavoriteKeywords.addAll(favoriteWords);
        // The adapter is still built over stringList, not over the names gathered above.
        mHotTagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflating with a null parent drops the item's root layout params, so
                // wrap-content params are set explicitly below.
                View inflate = View.inflate(EventMarrigeSelectFourActivity.this, R.layout.item_tag_flowlayout, null);
                TextView tv = ((TextView) inflate.findViewById(R.id.tag_tv));
                tv.setSingleLine();
                // Long labels stay on one line and are shortened in the middle, so both ends
                // remain visible.
                tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tv.setText(keyWord);
                inflate.setLayoutParams(layoutParams);
                return inflate;
            }
        };
        gvPublishSport.setAdapter(mHotTagAdapter);
    }

    /**
     * The no-argument overload, called from initView, shows the fixed labels before any data
     * arrives.
     */
    public void updateView() {
        mHotTagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View inflate = View.inflate(EventMarrigeSelectFourActivity.this, R.layout.item_tag_flowlayout, null);
                TextView tv = ((TextView) inflate.findViewById(R.id.tag_tv));
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tv.setText(keyWord);
                inflate.setLayoutParams(layoutParams);
                return inflate;
            }
        };
        gvPublishSport.setAdapter(mHotTagAdapter);
    }
    /**
     * Maps each entity to its name in the same order. An empty list gives an empty result, and a
     * null entry would throw.
     */
    private List<String> getFavoriteWords(List<ResponseEventMarrigeWorkBean.DrinkEntity> drink) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < drink.size(); i++) {
            words.add(drink.get(i).name);
        }
        return words;
    }

    /**
     * Reached through the listeners that the view-binding class installs on these five ids.
     */
    @OnClick({R.id.back_iv, R.id.publish_tv, R.id.tv_sport_close, R.id.rl_publish_sport_prepare_first, R.id.gv_publish_sport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.publish_tv:
                Intent intent = new Intent();
                // The trimmed edit text is the result. Blank or whitespace-only text shows a toast
                // and keeps the screen open.
                String trim = tv_header_tag.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    MainThreadPostUtils.toast("请选择内容");
                } else {
                    intent.putExtra("edit_tag", trim);
                    // The caller that started this screen for a result reads the tags from the
                    // "edit_tag" extra.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_sport_close:
                // Clears the selection and the text together, and notifyDataChanged asks the flow
                // layout to rebuild its tag views.
                mSelectFavoriteKeywords.clear();
                mHotTagAdapter.notifyDataChanged();
                tv_header_tag.setText("");
                break;
            default:
                break;
        }
    }
}
