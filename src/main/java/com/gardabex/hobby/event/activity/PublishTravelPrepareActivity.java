/*
 * Shows a screen where the user picks travel tags and sends the picks to other screens. updateView
 * receives a ResponseTravelInfoBean, turns its meaning and preference entries into two word lists,
 * and binds each list to its own TagFlowLayout through an adapter. The click listeners on those
 * two clouds keep up to three picked words each, in their own lists. Two groups of nine fixed text
 * views each act as a single-choice group, storing the tapped text in intrestOne or intrestTwo.
 * The confirm text posts an EventTravelTagBean holding both pick lists on the default EventBus and
 * closes the screen.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.flowlayout.FlowLayout;
import com.minevan.flowlayout.TagAdapter;
import com.minevan.flowlayout.TagFlowLayout;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.EventTravelTagBean;
import com.gardabex.hobby.event.bean.ResponseTravelInfoBean;
import com.gardabex.hobby.event.contract.PublishTravelContract;
import com.gardabex.hobby.event.presenter.PublishTravelPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter type comes from the generic argument, and the class implements the contract's View
 * side so updateView can be called with the loaded tag data.
 */
public class PublishTravelPrepareActivity extends HobbyBaseActivity<PublishTravelContract.Presenter> implements PublishTravelContract.View {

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
    /**
     * The cloud whose tags come from the bean's meaning entries; its adapter is mHotTagAdapter.
     */
    @BindView(R.id.tfl_travel_value)
    TagFlowLayout tflTravelValue;
    /**
     * The cloud whose tags come from the bean's preference entries; its adapter is
     * mCoolTagAdapter.
     */
    @BindView(R.id.tfl_travel_favorite)
    TagFlowLayout tflTravelFavorite;
    /**
     * These nine tvTravelTag views form one single-choice group: each click case in onViewClicked
     * selects exactly one of them and clears the other eight.
     */
    @BindView(R.id.tv_travel_tag_one)
    TextView tvTravelTagOne;
    @BindView(R.id.tv_travel_tag_two)
    TextView tvTravelTagTwo;
    @BindView(R.id.tv_travel_tag_three)
    TextView tvTravelTagThree;
    /**
     * These nine tvTravelTa views form a second single-choice group, handled the same way but
     * written to intrestTwo.
     */
    @BindView(R.id.tv_travel_ta_one)
    TextView tvTravelTaOne;
    @BindView(R.id.tv_travel_ta_two)
    TextView tvTravelTaTwo;
    @BindView(R.id.tv_travel_ta_three)
    TextView tvTravelTaThree;
    @BindView(R.id.tv_travel_tag_one_one)
    TextView tvTravelTagOneOne;
    @BindView(R.id.tv_travel_tag_two_two)
    TextView tvTravelTagTwoTwo;
    @BindView(R.id.tv_travel_tag_three_three)
    TextView tvTravelTagThreeThree;
    @BindView(R.id.tv_travel_ta_one_one)
    TextView tvTravelTaOneOne;
    @BindView(R.id.tv_travel_ta_two_two)
    TextView tvTravelTaTwoTwo;
    @BindView(R.id.tv_travel_ta_three_three)
    TextView tvTravelTaThreeThree;
    @BindView(R.id.tv_travel_tag_one_one_one)
    TextView tvTravelTagOneOneOne;
    @BindView(R.id.tv_travel_tag_two_two_two)
    TextView tvTravelTagTwoTwoTwo;
    @BindView(R.id.tv_travel_tag_three_three_three)
    TextView tvTravelTagThreeThreeThree;
    @BindView(R.id.tv_travel_ta_one_one_one)
    TextView tvTravelTaOneOneOne;
    @BindView(R.id.tv_travel_ta_two_two_two)
    TextView tvTravelTaTwoTwoTwo;
    @BindView(R.id.tv_travel_ta_three_three_three)
    TextView tvTravelTaThreeThreeThree;
    @BindView(R.id.ll_publish_travel_first)
    LinearLayout llPublishTravelFirst;
    @BindView(R.id.tv_publish_travel_title)
    TextView tvPublishTravelTitle;
    @BindView(R.id.ll_publish_travel_second)
    LinearLayout llPublishTravelSecond;
    @BindView(R.id.tv_publish_travel_title_second)
    TextView tvPublishTravelTitleSecond;
    /**
     * mMeaningKeywords and mFavoriteKeywords hold every word shown in the two clouds, and
     * updateView appends to them. mSlectMeaningKeywords and mSelectFavoriteKeywords hold only the
     * words the user has picked, at most three each. mAllKeyWords is filled on confirm with both
     * pick lists, meaning picks first.
     */
    private List<String> mMeaningKeywords = new ArrayList<>();
    private List<String> mFavoriteKeywords = new ArrayList<>();
    private List<String> mSlectMeaningKeywords = new ArrayList<>();
    private List<String> mSelectFavoriteKeywords = new ArrayList<>();
    private List<String> mAllKeyWords = new ArrayList<>();
    /**
     * mHotTagAdapter serves the meaning cloud and mCoolTagAdapter the preference cloud. Both stay
     * null until updateView builds them, and the tag click listeners read words back through them.
     */
    private TagAdapter<String> mHotTagAdapter;
    private TagAdapter<String> mCoolTagAdapter;

    //旅行标签
    private String intrestOne = "";
    /**
     * Holds the text of the last tapped view in the second fixed group; like intrestOne it stays
     * empty until a view in its group is tapped.
     */
    private String intrestTwo = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_travel_prepare;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the annotated view fields stay null until ButterKnife
        // fills them from the inflated layout.
        ButterKnife.bind(this);
        contentIv.setText("旅行标签");
        // Swaps the title bar's icon for the text button; publish_tv is the view that
        // onViewClicked treats as confirm.
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        publishTv.setText("确认");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
        // Both clouds get a selection limit of one in the layout, while the listeners below keep
        // their own pick lists capped at three words.
        tflTravelValue.setMaxSelectCount(1);
        tflTravelFavorite.setMaxSelectCount(1);
        tflTravelValue.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Looks up the clicked word through the adapter by position, so it matches the
                // word shown at that spot in the cloud.
                String keywords = mHotTagAdapter.getItem(position);
                // The view's selected flag decides whether this tap adds or removes a word.
                // Example: with A, B and C picked the list has three entries, so tapping D leaves
                // D unselected. After B is tapped again and removed, the list has two entries and
                // D can then be picked.
                if (!view.isSelected()) {
                    if (mSlectMeaningKeywords.size() < 3) {
                        view.setSelected(true);
                        // The contains check stops the same word from being listed twice if its
                        // view is selected again.
                        if (!mSlectMeaningKeywords.contains(keywords)) {
                            mSlectMeaningKeywords.add(keywords);
                        }
                    }
                } else {
                    if (mSlectMeaningKeywords.contains(keywords)) {
                        mSlectMeaningKeywords.remove(keywords);
                    }
                    view.setSelected(false);
                }
                // Returning true reports the click as handled by this listener.
                return true;
            }
        });
        // Same pick rules as the meaning cloud, but using the preference adapter and
        // mSelectFavoriteKeywords, so each cloud has its own cap of three.
        tflTravelFavorite.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keywords = mCoolTagAdapter.getItem(position);
                if (!view.isSelected()) {
                    if (mSelectFavoriteKeywords.size() < 3) {
                        view.setSelected(true);
                        if (!mSelectFavoriteKeywords.contains(keywords)) {
                            mSelectFavoriteKeywords.add(keywords);
                        }
                    }
                } else {
                    if (mSelectFavoriteKeywords.contains(keywords)) {
                        mSelectFavoriteKeywords.remove(keywords);
                    }
                    view.setSelected(false);
                }
                return true;
            }
        });
    }

    /**
     * 启动器
     *
     * @param context
     */
    public static void launch(Context context) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance of this screen that is already at the top of
        // the task instead of stacking a second one.
        Intent intent = new Intent(context, PublishTravelPrepareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public PublishTravelContract.Presenter initPresenter() {
        return new PublishTravelPresenter(this);
    }


    @Override
    public void updateView(ResponseTravelInfoBean bean) {
        // Each call appends the new words to the lists already held, then builds fresh adapters
        // over those lists, so the clouds show everything added so far.
        List<ResponseTravelInfoBean.MeaningEntity> meaning = bean.meaning;
        List<String> meaningWords = getMeaningWords(meaning);
        mMeaningKeywords.addAll(meaningWords);

        List<ResponseTravelInfoBean.PreferenceEntity> preference = bean.preference;
        List<String> favoriteWords = getFavoriteWords(preference);
        mFavoriteKeywords.addAll(favoriteWords);
        setMeaningData(mMeaningKeywords);
        setPreferenceData(mFavoriteKeywords);
    }


    /**
     * 旅行偏好的标签
     *
     * @param preference
     * @return
     */
    private List<String> getFavoriteWords(List<ResponseTravelInfoBean.PreferenceEntity> preference) {
        // Copies each entry's name in list order, keeping duplicates and null names. An empty
        // input gives an empty list, and a null input throws when size() is read.
        List<String> words = new ArrayList<>();
        for (int i = 0; i < preference.size(); i++) {
            words.add(preference.get(i).name);
        }
        return words;
    }

    /**
     * 旅行意义的标签
     *
     * @param meaning
     * @return
     */
    private List<String> getMeaningWords(List<ResponseTravelInfoBean.MeaningEntity> meaning) {
        // Works the same as getFavoriteWords, but over the meaning entries: one name per entry, in
        // order.
        List<String> words = new ArrayList<>();
        for (int i = 0; i < meaning.size(); i++) {
            words.add(meaning.get(i).name);
        }
        return words;
    }

    @OnClick({R.id.back_iv, R.id.tv_travel_tag_one, R.id.tv_travel_tag_one_one, R.id.tv_travel_tag_one_one_one,
            R.id.tv_travel_tag_two, R.id.tv_travel_tag_two_two, R.id.tv_travel_tag_two_two_two, R.id.tv_travel_tag_three,
            R.id.tv_travel_tag_three_three, R.id.tv_travel_tag_three_three_three, R.id.tv_travel_ta_one, R.id.tv_travel_ta_one_one,
            R.id.tv_travel_ta_one_one_one, R.id.tv_travel_ta_two, R.id.tv_travel_ta_two_two, R.id.tv_travel_ta_two_two_two,
            R.id.tv_travel_ta_three, R.id.tv_travel_ta_three_three, R.id.tv_travel_ta_three_three_three, R.id.publish_tv,
            R.id.back_tv, R.id.content_iv, R.id.ll_publish_travel_first, R.id.tv_publish_travel_title, R.id.tv_publish_travel_title_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.back_iv:
                // Only the back icon closes the screen here; back_tv reaches the default case and
                // does nothing.
                finish();
                break;

            //确认
            case R.id.publish_tv:
                EventTravelTagBean eventTravelTagBean = new EventTravelTagBean();
                // Meaning picks are appended before preference picks. Because the list is only
                // appended to, pressing confirm more than once would add the same words again.
                mAllKeyWords.addAll(mSlectMeaningKeywords);
                mAllKeyWords.addAll(mSelectFavoriteKeywords);
                // The event holds the activity's own pick lists, not copies, so subscribers read
                // whatever those lists contain when they handle it.
                eventTravelTagBean.eventTravelTags = mSlectMeaningKeywords;
                eventTravelTagBean.eventTravelTags2 = mSelectFavoriteKeywords;
                // Posting before finish delivers the picks to subscribers on the default EventBus
                // while this screen still exists.
                EventBus.getDefault().post(eventTravelTagBean);
                finish();

                break;

            // A switch matches by label, so this default in the middle only catches ids with no
            // case of their own: back_tv, content_iv, ll_publish_travel_first,
            // tv_publish_travel_title and tv_publish_travel_title_second. Tapping these does
            // nothing.
            default:
                break;

            case R.id.tv_travel_tag_one:
                // Stores the tapped view's text first, then selects only that view among the nine.
                // Tapping a view that is already selected stores its text again and leaves the
                // state unchanged.
                intrestOne = tvTravelTagOne.getText().toString();

                tvTravelTagOne.setSelected(true);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                 break;

            case R.id.tv_travel_tag_one_one:
                // Example: after tv_travel_tag_one, tapping tv_travel_tag_one_one clears
                // tv_travel_tag_one, selects this view, and replaces intrestOne with this view's
                // text.
                intrestOne = tvTravelTagOneOne.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(true);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                 break;

            case R.id.tv_travel_tag_one_one_one:
                intrestOne = tvTravelTagOneOneOne.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(true);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                 break;

            // The remaining cases of this group repeat the same pattern; any view added to the
            // group needs a matching clear call in every case of it.
            case R.id.tv_travel_tag_two:
                intrestOne = tvTravelTagTwo.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(true);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_tag_two_two:
                intrestOne = tvTravelTagTwoTwo.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(true);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_tag_two_two_two:
                intrestOne = tvTravelTagTwoTwoTwo.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(true);
                tvTravelTagThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_tag_three:
                intrestOne = tvTravelTagThree.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(true);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_tag_three_three:
                intrestOne = tvTravelTagThreeThree.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(true);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_tag_three_three_three:
                intrestOne = tvTravelTagThreeThreeThree.getText().toString();

                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagThree.setSelected(false);

                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagThreeThree.setSelected(false);

                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                tvTravelTagThreeThreeThree.setSelected(true);

                break;

            case R.id.tv_travel_ta_one:
                // The second group works like the first, but writes to intrestTwo and changes only
                // the tvTravelTa views, so a choice here never affects the first group.
                intrestTwo = tvTravelTaOne.getText().toString();

                tvTravelTaOne.setSelected(true);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_one_one:
                intrestTwo = tvTravelTaOneOne.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(true);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_one_one_one:
                intrestTwo = tvTravelTaOneOneOne.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(true);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_two:
                intrestTwo = tvTravelTaTwo.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(true);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            // Example: with tv_travel_ta_one picked, tapping this view clears it, selects
            // tv_travel_ta_two_two, and sets intrestTwo to this view's text.
            case R.id.tv_travel_ta_two_two:
                intrestTwo = tvTravelTaTwoTwo.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(true);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_two_two_two:
                intrestTwo = tvTravelTaTwoTwoTwo.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(true);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_three:
                intrestTwo = tvTravelTaThree.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(true);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_three_three:
                intrestTwo = tvTravelTaThreeThree.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(true);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(false);

                break;

            case R.id.tv_travel_ta_three_three_three:
                // Last case of the second group; like the others, it sets all nine selection
                // states so exactly one view stays selected.
                intrestTwo = tvTravelTaThreeThreeThree.getText().toString();

                tvTravelTaOne.setSelected(false);
                tvTravelTaTwo.setSelected(false);
                tvTravelTaThree.setSelected(false);

                tvTravelTaOneOne.setSelected(false);
                tvTravelTaTwoTwo.setSelected(false);
                tvTravelTaThreeThree.setSelected(false);

                tvTravelTaOneOneOne.setSelected(false);
                tvTravelTaTwoTwoTwo.setSelected(false);
                tvTravelTaThreeThreeThree.setSelected(true);

                break;

        }
    }

    /**
     * 旅行意义的标签
     *
     * @param words
     */
    private void setMeaningData(final List<String> words) {
        // The adapter builds one tag view per word, and the meaning cloud's click listener reads
        // words back from it by position.
        mHotTagAdapter = new TagAdapter<String>(words) {

            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {

                // View.inflate with a null root drops the layout's own root parameters, so
                // wrap-content parameters are set on each tag explicitly.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                View view = View.inflate(PublishTravelPrepareActivity.this, R.layout.item_tag_flowlayout, null);
                TextView tvKey = (TextView) view.findViewById(R.id.tag_tv);
                // A single line with middle ellipsizing keeps long words to one row and shows
                // their start and end around an ellipsis.
                tvKey.setSingleLine();

                tvKey.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tvKey.setText(keyWord);
                view.setLayoutParams(params);
                return view;
            }
        };
       // Attaching the adapter is what puts the meaning tags on screen; until then the cloud's
       // click listener has no tags to report.
       tflTravelValue.setAdapter(mHotTagAdapter);
    }

    /**
     * 旅行偏好的标签
     *
     * @param words
     */
    private void setPreferenceData(final List<String> words) {
        // Builds the preference cloud's tags the same way as setMeaningData; clicks on these tags
        // read words back through mCoolTagAdapter.
        mCoolTagAdapter = new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String keyWord) {
                // Wrap-content parameters are set by hand here too, because the inflate call below
                // has no parent to supply them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = View.inflate(PublishTravelPrepareActivity.this, R.layout.item_tag_flowlayout, null);
                TextView tvKey = (TextView) view.findViewById(R.id.tag_tv);
                tvKey.setSingleLine();

                // Long preference words are shortened in the middle on one line, the same as in
                // the meaning cloud.
                tvKey.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tvKey.setText(keyWord);
                view.setLayoutParams(params);
                return view;
            }
        };
        // Replaces any earlier preference adapter, so the favorite listener resolves positions
        // against this latest list.
        tflTravelFavorite.setAdapter(mCoolTagAdapter);
    }

}
