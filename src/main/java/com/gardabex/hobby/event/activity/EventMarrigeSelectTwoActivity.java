/*
 * Shows a fixed list of twelve personality tags in a TagFlowLayout, lets the user pick up to three
 * of them, and returns the picked tags as one comma-joined string. initView binds the views, fills
 * stringList and builds the tag adapter through updateView, and initData asks the presenter to
 * load local data and installs the tag-click listener. That listener keeps mSelectFavoriteKeywords
 * and the header EditText in step, rewriting the whole text from the list on each change. The
 * finish button sends the trimmed header text back under the extra "edit_tag" with RESULT_OK and
 * closes the screen.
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
 * 个人标签选择/编辑
 */

public class EventMarrigeSelectTwoActivity extends HobbyBaseActivity<EventMarrigeWorkContract.Presenter> implements
        EventMarrigeWorkContract.View {

    /**
     * Bound fields are filled by EventMarrigeSelectTwoActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.back_iv)
    ImageView         backIv;
    @BindView(R.id.back_tv)
    TextView          backTv;
    @BindView(R.id.content_iv)
    TextView          contentIv;
    @BindView(R.id.publish_iv)
    ImageView         publishIv;
    @BindView(R.id.publish_tv)
    TextView          publishTv;
    @BindView(R.id.rv_sport_add)
    EasyRecyclerView  rvSportAdd;
    @BindView(R.id.tv_sport_close)
    ImageView         tvSportClose;
    @BindView(R.id.rl_publish_sport_prepare_first)
    RelativeLayout rlPublishSportPrepareFirst;
    @BindView(R.id.gv_publish_sport)
    TagFlowLayout     gvPublishSport;
    /**
     * The trimmed text of this EditText, not mSelectFavoriteKeywords, is what the finish button
     * returns, so any manual edits also reach the caller.
     */
    @BindView(R.id.tv_header_tag)
    EditText  tv_header_tag;
    /**
     * 标签列表
     */
    private   List<String> mFavoriteKeywords     = new ArrayList<>();
    /**
     * 已选择的标签列表
     */
    private   List<String> mSelectFavoriteKeywords     = new ArrayList<>();
    /**
     * Created in updateView; the tag-click listener reads items from it by position, so it must
     * exist before any tag is tapped.
     */
    private TagAdapter<String> mHotTagAdapter;
    /**
     * Fixed tag texts shown in the flow layout; filled once in initView.
     */
    private List<String> stringList = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_select_one;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every later line here touches a bound view.
        ButterKnife.bind(this);
        // The header's right side shows a text button instead of the icon; that text button is the
        // finish action handled in onViewClicked.
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        contentIv.setText("性 格");
        publishTv.setText("完成");
        stringList.add("开朗");
        stringList.add("内敛");
        stringList.add("谨慎");
        stringList.add("保守");
        stringList.add("严谨");
        stringList.add("分裂");
        stringList.add("理性加感性");
        stringList.add("理性");
        stringList.add("感性");
        stringList.add("幽默");
        stringList.add("忧郁");
        stringList.add("时而乖乖，时而疯疯");
        // Runs after stringList is filled, because the adapter is given the list when it is built.
        updateView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
        gvPublishSport.setMaxSelectCount(1);
        gvPublishSport.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Positions follow stringList order, so position 0 is the first tag added in
                // initView.
                String item = mHotTagAdapter.getItem(position);
                // The tapped view's own selected state, not the list, decides whether this tap
                // adds or removes the tag.
                if (!view.isSelected()) {
                    // Caps the selection at three: with three already chosen, a fourth tap leaves
                    // the view unselected and the list unchanged, and shows a toast.
                    if (mSelectFavoriteKeywords.size() < 3) {
                        view.setSelected(true);
                        // Guards against a duplicate entry if the view state and the list ever
                        // disagree.
                        if (!mSelectFavoriteKeywords.contains(item)) {
                            mSelectFavoriteKeywords.add(item);
                        }
                        // The header text is rebuilt from the whole list using a full-width comma,
                        // e.g. tapping 开朗 then 理性 gives "开朗，理性".
                        if (mSelectFavoriteKeywords.size() == 1) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                        } else if (mSelectFavoriteKeywords.size() == 2) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0)
                                    + "，" + mSelectFavoriteKeywords.get(1));
                        } else if (mSelectFavoriteKeywords.size() == 3) {
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0) + "，"
                                    + mSelectFavoriteKeywords.get(1) + "，" + mSelectFavoriteKeywords.get(2));
                        }
                        // Puts the cursor at the end of the new text so further typing appends.
                        tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                    } else {
                        MainThreadPostUtils.toast("最多选择三项");
                    }
                } else {
                    if (mSelectFavoriteKeywords.contains(item)) {
                        mSelectFavoriteKeywords.remove(item);
                    }
                    view.setSelected(false);
                    // When the item was in the list, removing it from at most three leaves at most
                    // two, which is why only the empty, one and two cases are handled.
                    if (CollectionUtils.isEmpty(mSelectFavoriteKeywords)) {
                        tv_header_tag.setText("");
                    } else if (mSelectFavoriteKeywords.size() == 1) {
                        tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                    } else if (mSelectFavoriteKeywords.size() == 2) {
                        tv_header_tag.setText(mSelectFavoriteKeywords.get(0)
                                + "，" + mSelectFavoriteKeywords.get(1));
                    }
                    tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                }
                return true;
            }
        });
    }

    @Override
    public EventMarrigeWorkContract.Presenter initPresenter() {
        // The presenter receives this activity as its view.
        return new EventMarrigeWorkPresenter(this);
    }

    @Override
    public void updateView(ResponseEventMarrigeWorkBean travelPlaceBeanList) {

    }

    public void updateView() {
        // Each tag view is freshly inflated from item_tag_flowlayout; single-line text with a
        // middle ellipsis keeps both ends of a long tag visible.
        mHotTagAdapter = new TagAdapter<String>(stringList) {

            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = View.inflate(EventMarrigeSelectTwoActivity.this,
                        R.layout.item_tag_flowlayout, null);
                TextView tagTv = (TextView) view.findViewById(R.id.tag_tv);
                tagTv.setSingleLine();
                tagTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tagTv.setText(keyWord);
                // WRAP_CONTENT lets each tag size to its own text inside the flow layout.
                view.setLayoutParams(layoutParams);
                return view;
            }
        };
        gvPublishSport.setAdapter(mHotTagAdapter);
    }

    private List<String> getFavoriteWords(List<ResponseEventMarrigeWorkBean.DrinkEntity> mFavoriteKeywords) {
        List<String> favoriteList = new ArrayList<>();
        for (int i = 0; i < mFavoriteKeywords.size(); i++) {
            favoriteList.add(mFavoriteKeywords.get(i).name);
        }
        return favoriteList;
    }
    @OnClick({R.id.back_iv, R.id.publish_tv, R.id.tv_sport_close, R.id.rl_publish_sport_prepare_first, R.id.gv_publish_sport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.publish_tv:
                Intent intent = new Intent();
                // Empty or whitespace-only text shows a toast and keeps the screen open with no
                // result set.
                String trim = tv_header_tag.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // The caller reads the selection from the "edit_tag" extra in its result
                    // handler.
                    intent.putExtra("edit_tag", trim);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MainThreadPostUtils.toast("请选择内容");
                }
                break;
            case R.id.tv_sport_close:
                // Clears the selection list and header text and asks the adapter to refresh the
                // tags.
                mSelectFavoriteKeywords.clear();
                mHotTagAdapter.notifyDataChanged();
                tv_header_tag.setText("");
                break;
            // Clicks on these two views are routed here but do nothing.
            case R.id.rl_publish_sport_prepare_first:
                break;
            case R.id.gv_publish_sport:
                break;
        }
    }
}
