/*
 * Shows twenty fixed place labels as tags and lets the user pick up to three, keeping the picks as
 * a comma-joined string in an editable header field. initView fills stringList and builds the tag
 * adapter over it. initData asks the presenter to load local data and installs the tag listener
 * that keeps mSelectFavoriteKeywords and the header text in step. The publish text button returns
 * the header text to the caller as a result extra, and the close icon clears the picks.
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
 * 婚恋
 */

public class EventMarrigeSelectThreeActivity extends HobbyBaseActivity<EventMarrigeWorkContract.Presenter> implements EventMarrigeWorkContract.View{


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
    /**
     * Holds the joined picks and can be edited, so its text, not mSelectFavoriteKeywords, is what
     * the publish button returns.
     */
    @BindView(R.id.tv_header_tag)
    EditText tv_header_tag;
    /**
     * Replaced by each updateView call; the tag listener reads labels through whichever adapter is
     * current.
     */
    private TagAdapter<String> mHotTagAdapter;
    /**
     * Collects the names taken from a loaded bean; updateView(bean) appends to it without clearing
     * first.
     */
    private List<String> mFavoriteKeywords = new ArrayList<>();
    /**
     * Picks in tap order, capped at three by the tag listener; this order is the order of names in
     * the header text.
     */
    private List<String> mSelectFavoriteKeywords = new ArrayList<>();

    /**
     * Labels the tag adapters display, filled once in initView.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_select_three;
    }

    @Override
    protected void initView() {
        // Binding before any bound view is touched is what makes the view fields below non-null.
        ButterKnife.bind(this);
        //标题
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        contentIv.setText("旅行经历");
        publishTv.setText("完成");

        // Twenty labels in display order; a label's index here is the position the tag listener
        // receives.
        stringList.add("拉萨");
        stringList.add("稻城");
        stringList.add("丽江");
        stringList.add("武夷山");
        stringList.add("香格里拉");
        stringList.add("桂林");
        stringList.add("泸沽湖");
        stringList.add("青岛");
        stringList.add("三亚");
        stringList.add("香港");
        stringList.add("澳门");
        stringList.add("台湾");
        stringList.add("泰国");
        stringList.add("韩国");
        stringList.add("马尔代夫");
        stringList.add("日本");
        stringList.add("美国");
        stringList.add("新西兰");
        stringList.add("巴厘岛");
        stringList.add("普吉岛");
        // Builds the adapter right away so the flow layout has tags, and so mHotTagAdapter exists
        // before any click handler uses it.
        updateView();
    }



    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
        // The layout gets a one-item limit, but the listener below sets each tag view's selected
        // flag itself and enforces its own limit of three.
        gvPublishSport.setMaxSelectCount(1);
        gvPublishSport.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyWord = mHotTagAdapter.getItem(position);
                // The tag view's own selected flag decides whether this tap adds or removes the
                // label.
                if (!view.isSelected()) {
                    // Checked before adding, so the list can reach three but not four; a fourth
                    // tap leaves its tag unselected and shows a toast.
                    if (mSelectFavoriteKeywords.size() < 3) {
                        view.setSelected(true);
                        // Stops the same label from being added twice if the list and the view's
                        // flag ever disagree.
                        if(!mSelectFavoriteKeywords.contains(keyWord)){
                            mSelectFavoriteKeywords.add(keyWord);
                        }
                        // Joins with a full-width comma: tapping the first label and then the
                        // sixth gives 拉萨，桂林.
                        if(mSelectFavoriteKeywords.size()==1){
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                        }else if(mSelectFavoriteKeywords.size()==2){
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0)+"，"+mSelectFavoriteKeywords.get(1));
                        }else if(mSelectFavoriteKeywords.size()==3){
                            tv_header_tag.setText(mSelectFavoriteKeywords.get(0)+"，"+mSelectFavoriteKeywords.get(1)+"，"+mSelectFavoriteKeywords.get(2));
                        }
                        // Puts the cursor at the end of the new text so further typing appends.
                        tv_header_tag.setSelection(tv_header_tag.getText().toString().trim().length());
                    }else {
                        MainThreadPostUtils.toast("最多选择三项");
                    }
                } else {
                    // Removal by value keeps the remaining picks in tap order, so deselecting the
                    // first of three moves the other two forward.
                    if (mSelectFavoriteKeywords.contains(keyWord)) {
                        mSelectFavoriteKeywords.remove(keyWord);
                    }
                    view.setSelected(false);
                    // At most two picks can remain after a removal, because at most three existed
                    // before it.
                    if (CollectionUtils.isEmpty(mSelectFavoriteKeywords)){
                        tv_header_tag.setText("");
                    }else if(mSelectFavoriteKeywords.size()==1){
                        tv_header_tag.setText(mSelectFavoriteKeywords.get(0));
                    }else if(mSelectFavoriteKeywords.size()==2){
                        tv_header_tag.setText(mSelectFavoriteKeywords.get(0)+"，"+mSelectFavoriteKeywords.get(1));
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
        List<ResponseEventMarrigeWorkBean.DrinkEntity> drink = travelPlaceBeanList.drink;
        // The names go to mFavoriteKeywords, while the new adapter is still built over stringList
        // and replaces the one from initView.
        List<String> favoriteWords = getFavoriteWords(drink);
        mFavoriteKeywords.addAll(favoriteWords);
        mHotTagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflated with no parent, so the wrap-content params set below are what size each
                // tag.
                View view = View.inflate(EventMarrigeSelectThreeActivity.this, R.layout.item_tag_flowlayout, null);
                TextView textView = view.findViewById(R.id.tag_tv);
                textView.setSingleLine();
                // A long label stays on one line and loses characters from its middle instead of
                // wrapping.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(keyWord);
                view.setLayoutParams(params);
                return view;
            }
        };
        gvPublishSport.setAdapter(mHotTagAdapter);
    }


    /**
     * Overload with no bean, called from initView; it attaches a fresh adapter over stringList,
     * dropping any previous one.
     */
    public void updateView() {
        mHotTagAdapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = View.inflate(EventMarrigeSelectThreeActivity.this, R.layout.item_tag_flowlayout, null);
                TextView textView = view.findViewById(R.id.tag_tv);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(keyWord);
                view.setLayoutParams(params);
                return view;
            }
        };
        gvPublishSport.setAdapter(mHotTagAdapter);
    }
    /**
     * Maps each entry to its name in list order; an empty list gives an empty result, and a null
     * list throws at size().
     */
    private List<String> getFavoriteWords(List<ResponseEventMarrigeWorkBean.DrinkEntity> drink) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < drink.size(); i++){
            words.add(drink.get(i).name);
        }
        return words;
    }


    @OnClick({R.id.back_iv, R.id.publish_tv, R.id.tv_sport_close, R.id.gv_publish_sport, R.id.rl_publish_sport_prepare_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.publish_tv:
                Intent intent = new Intent();
                // Reads the field rather than the pick list, so the user's own edits are included,
                // with surrounding whitespace trimmed.
                String trim = tv_header_tag.getText().toString().trim();
                if(!TextUtils.isEmpty(trim)){
                    // The caller gets the text under the edit_tag extra with RESULT_OK.
                    intent.putExtra("edit_tag",trim);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // With nothing entered the screen stays open and only a toast is shown.
                    MainThreadPostUtils.toast("请选择内容");
                }

                break;
            case R.id.tv_sport_close:
                // Clears the picks and asks the adapter to refresh; this relies on mHotTagAdapter,
                // which initView has already created.
                mSelectFavoriteKeywords.clear();
                mHotTagAdapter.notifyDataChanged();
                tv_header_tag.setText("");
                break;
            // These two views are bound to this handler, but a click on them does nothing.
            case R.id.rl_publish_sport_prepare_first:
                break;
            case R.id.gv_publish_sport:
                break;
        }
    }
}
