/*
 * Lets the user pick one option from a group of six rows and one tag from a separate group of six,
 * then returns both labels to the caller. launch starts the screen for a result with a "type"
 * string, which initView reads back. initView also sets the title and relabels four rows when the
 * account's userId is "0". The click handler keeps a single selection in each group and records
 * the chosen label in downString (rows) or upString (tags). Both the back arrow and the system
 * back button return those two strings with RESULT_OK.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.contract.TravelMethodContract;
import com.gardabex.hobby.event.presenter.TravelMethodPresenter;

public class TravelMethodActivity extends HobbyBaseActivity<TravelMethodContract.Presenter>
        implements TravelMethodContract.View {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.ll_publish_travel_first)
    LinearLayout llPublishTravelFirst;
    @BindView(R.id.ll_publish_travel_second)
    LinearLayout llPublishTravelSecond;
    @BindView(R.id.tv_publish_travel_title)
    TextView tvPublishTravelTitle;
    @BindView(R.id.tv_publish_travel_title_second)
    TextView tvPublishTravelTitleSecond;
    @BindView(R.id.iv_travel_me_all)
    ImageView ivTravelMeAll;
    @BindView(R.id.tv_travel_me_all)
    TextView tvTravelMeAll;
    @BindView(R.id.rl_travel_me_all)
    RelativeLayout rl_travel_me_all;
    @BindView(R.id.rl_travel_man)
    RelativeLayout rl_travel_man;
    @BindView(R.id.rl_travel_aa)
    RelativeLayout rl_travel_aa;
    @BindView(R.id.rl_travel_ugly_buy)
    RelativeLayout rl_travel_ugly_buy;
    @BindView(R.id.rl_travel_xiong_da)
    RelativeLayout rl_travel_xiong_da;
    @BindView(R.id.rl_travel_jiandan_shitou)
    RelativeLayout rl_travel_jiandan_shitou;
    @BindView(R.id.iv_travel_aa)
    ImageView ivTravelAa;
    @BindView(R.id.tv_travel_aa)
    TextView tvTravelAa;
    @BindView(R.id.iv_travel_man)
    ImageView ivTravelMan;
    @BindView(R.id.tv_travel_man)
    TextView tvTravelMan;
    @BindView(R.id.iv_travel_ugly_buy)
    ImageView ivTravelUglyBuy;
    @BindView(R.id.tv_travel_ugly_buy)
    TextView tvTravelUglyBuy;
    @BindView(R.id.iv_travel_xiong_da)
    ImageView ivTravelXiongDa;
    @BindView(R.id.tv_travel_xiong_da)
    TextView tvTravelXiongDa;
    @BindView(R.id.iv_travel_jiandan_shitou)
    ImageView ivTravelJiandanShitou;
    @BindView(R.id.tv_travel_jiandan_shitou)
    TextView tvTravelJiandanShitou;
    @BindView(R.id.tv_travel_tag_one)
    TextView tvTravelTagOne;
    @BindView(R.id.tv_travel_tag_one_one)
    TextView tvTravelTagOneOne;
    @BindView(R.id.tv_travel_tag_one_one_one)
    TextView tvTravelTagOneOneOne;
    @BindView(R.id.tv_travel_tag_two)
    TextView tvTravelTagTwo;
    @BindView(R.id.tv_travel_tag_two_two)
    TextView tvTravelTagTwoTwo;
    @BindView(R.id.tv_travel_tag_two_two_two)
    TextView tvTravelTagTwoTwoTwo;

    /**
     * Replaced in initView by the "type" extra given to launch; the click handler compares it with
     * "up" and "down".
     */
    private String type = "";
    /**
     * Label of the selected tv_travel_tag_* view, returned as "intent_tag_two"; it stays empty if
     * no tag is clicked before leaving.
     */
    private String upString = "";
    /**
     * Label of the selected row, returned as "intent_tag"; it stays empty if no row is clicked
     * before leaving.
     */
    private String downString = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_travel_method;
    }

    /**
     * Starting for a result is what lets setResult in this screen reach the caller's
     * onActivityResult under requestCode with the two labels.
     */
    public static void launch(Activity activity, String type, int requestCode) {
        Intent intent = new Intent(activity, TravelMethodActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // Binding must precede every use of the @BindView fields below and in the click handler.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        String userId = AccountManager.getInstance().getAccount().userId;
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("出行方式");
        ivTitleLeft.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty runs first, so a null or empty userId never reaches equals. Only an id
        // of exactly "0" replaces the layout labels of four rows.
        if (!TextUtils.isEmpty(userId)) {
            if (userId.equals("0")) {
                tvTravelMan.setText("希望男方买单");
                tvTravelUglyBuy.setText("你丑你买单");
                tvTravelXiongDa.setText("我胸大你承担");
                tvTravelJiandanShitou.setText("剪刀石头布");
            }
        }
    }

    @Override
    public TravelMethodContract.Presenter initPresenter() {
        return new TravelMethodPresenter(this);
    }

    @Override
    public void updateView() {

    }

    /**
     * The ids on the second line, from iv_title_right on, are bound here but fall through to
     * default, so clicking them does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.rl_travel_me_all, R.id.tv_travel_me_all, R.id.rl_travel_aa, R.id.tv_travel_aa, R.id.rl_travel_man, R.id.tv_travel_man, R.id.rl_travel_ugly_buy, R.id.rl_travel_xiong_da, R.id.tv_travel_ugly_buy, R.id.tv_travel_xiong_da, R.id.rl_travel_jiandan_shitou, R.id.tv_travel_jiandan_shitou, R.id.tv_travel_tag_one, R.id.tv_travel_tag_two, R.id.tv_travel_tag_one_one, R.id.tv_travel_tag_two_two, R.id.tv_travel_tag_one_one_one, R.id.tv_travel_tag_two_two_two,
            R.id.iv_title_right, R.id.iv_top_bar, R.id.ll_publish_travel_first, R.id.ll_publish_travel_second, R.id.ll_title_left, R.id.ll_title_right, R.id.tv_center, R.id.tv_publish_travel_title, R.id.tv_publish_travel_title_second, R.id.tv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // None of the rl_travel_* cases has a break, so a tap on a row container falls into the
        // case for its text view and runs the same selection code. Tapping a row or its label
        // therefore gives the same result.
        switch (view.getId()) {
            case R.id.iv_title_left:
                // The back arrow builds the same result as onBackPressed. Keep the extra keys
                // identical in both places, or the caller will read different values depending on
                // how the user left.
                Intent intent = new Intent();
                intent.putExtra("intent_tag", downString);
                intent.putExtra("intent_tag_two", upString);
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_travel_me_all:
                if (type.equals("up")) {
                }
            // Row selection pattern: the tapped label is marked selected, the other five are
            // cleared, only its check icon is made visible, and its text becomes downString.
            // Tapping "me all" makes tvTravelMeAll the only selected row, shows only
            // ivTravelMeAll, and sets downString to that label.
            case R.id.tv_travel_me_all:
                tvTravelMeAll.setSelected(true);
                tvTravelAa.setSelected(false);
                tvTravelMan.setSelected(false);
                tvTravelUglyBuy.setSelected(false);
                tvTravelXiongDa.setSelected(false);
                tvTravelJiandanShitou.setSelected(false);
                ivTravelMeAll.setVisibility(View.VISIBLE);
                ivTravelAa.setVisibility(View.GONE);
                ivTravelMan.setVisibility(View.GONE);
                ivTravelUglyBuy.setVisibility(View.GONE);
                ivTravelXiongDa.setVisibility(View.GONE);
                ivTravelJiandanShitou.setVisibility(View.GONE);
                downString = tvTravelMeAll.getText().toString();
                break;
            case R.id.rl_travel_aa:
                if (type.equals("up")) {
                }
            // The same pattern for the AA row: only tvTravelAa stays selected, only ivTravelAa is
            // visible, and downString takes its text.
            case R.id.tv_travel_aa:
                tvTravelMeAll.setSelected(false);
                tvTravelAa.setSelected(true);
                tvTravelMan.setSelected(false);
                tvTravelUglyBuy.setSelected(false);
                tvTravelXiongDa.setSelected(false);
                tvTravelJiandanShitou.setSelected(false);
                ivTravelMeAll.setVisibility(View.GONE);
                ivTravelAa.setVisibility(View.VISIBLE);
                ivTravelMan.setVisibility(View.GONE);
                ivTravelUglyBuy.setVisibility(View.GONE);
                ivTravelXiongDa.setVisibility(View.GONE);
                ivTravelJiandanShitou.setVisibility(View.GONE);
                downString = tvTravelAa.getText().toString();
                break;
            case R.id.rl_travel_man:
                if (type.equals("up")) {
                }
            case R.id.tv_travel_man:
                tvTravelMeAll.setSelected(false);
                tvTravelAa.setSelected(false);
                tvTravelMan.setSelected(true);
                tvTravelUglyBuy.setSelected(false);
                tvTravelXiongDa.setSelected(false);
                tvTravelJiandanShitou.setSelected(false);
                ivTravelMeAll.setVisibility(View.GONE);
                ivTravelAa.setVisibility(View.GONE);
                ivTravelMan.setVisibility(View.VISIBLE);
                ivTravelUglyBuy.setVisibility(View.GONE);
                ivTravelXiongDa.setVisibility(View.GONE);
                ivTravelJiandanShitou.setVisibility(View.GONE);
                // downString is read from the text on screen, so when initView has relabeled this
                // row, the caller receives the replacement label.
                downString = tvTravelMan.getText().toString();
                break;
            case R.id.rl_travel_ugly_buy:
                if (type.equals("up")) {
                }
            case R.id.tv_travel_ugly_buy:
                tvTravelMeAll.setSelected(false);
                tvTravelAa.setSelected(false);
                tvTravelMan.setSelected(false);
                tvTravelUglyBuy.setSelected(true);
                tvTravelXiongDa.setSelected(false);
                tvTravelJiandanShitou.setSelected(false);
                ivTravelMeAll.setVisibility(View.GONE);
                ivTravelAa.setVisibility(View.GONE);
                ivTravelMan.setVisibility(View.GONE);
                ivTravelUglyBuy.setVisibility(View.VISIBLE);
                ivTravelXiongDa.setVisibility(View.GONE);
                ivTravelJiandanShitou.setVisibility(View.GONE);
                // Every row case must update all six labels and all six icons. Leaving one out
                // would leave an earlier choice still marked as selected next to the new one.
                downString = tvTravelUglyBuy.getText().toString();
                break;
            case R.id.rl_travel_xiong_da:
                if (type.equals("up")) {
                }
            case R.id.tv_travel_xiong_da:
                tvTravelMeAll.setSelected(false);
                tvTravelAa.setSelected(false);
                tvTravelMan.setSelected(false);
                tvTravelUglyBuy.setSelected(false);
                tvTravelXiongDa.setSelected(true);
                tvTravelJiandanShitou.setSelected(false);
                ivTravelMeAll.setVisibility(View.GONE);
                ivTravelAa.setVisibility(View.GONE);
                ivTravelMan.setVisibility(View.GONE);
                ivTravelUglyBuy.setVisibility(View.GONE);
                ivTravelXiongDa.setVisibility(View.VISIBLE);
                ivTravelJiandanShitou.setVisibility(View.GONE);
                downString = tvTravelXiongDa.getText().toString();
                break;
            case R.id.rl_travel_jiandan_shitou:
                if (type.equals("up")) {
                }
            case R.id.tv_travel_jiandan_shitou:
                tvTravelMeAll.setSelected(false);
                tvTravelAa.setSelected(false);
                tvTravelMan.setSelected(false);
                tvTravelUglyBuy.setSelected(false);
                tvTravelXiongDa.setSelected(false);
                tvTravelJiandanShitou.setSelected(true);
                ivTravelMeAll.setVisibility(View.GONE);
                ivTravelAa.setVisibility(View.GONE);
                ivTravelMan.setVisibility(View.GONE);
                ivTravelUglyBuy.setVisibility(View.GONE);
                ivTravelXiongDa.setVisibility(View.GONE);
                ivTravelJiandanShitou.setVisibility(View.VISIBLE);
                // The last row follows the same pattern; a later tap on any row overwrites
                // downString, so only the most recent choice is returned.
                downString = tvTravelJiandanShitou.getText().toString();
                break;
            // The tags form a second, independent single-choice group. These cases never touch the
            // row views and only write upString, so one row and one tag can be chosen together.
            case R.id.tv_travel_tag_one:
                if (type.equals("down")) {
                }
                // All six tag views are reset in each case. With tag one chosen and then tag
                // two_two tapped, tag one is cleared and upString becomes the text of
                // tvTravelTagTwoTwo.
                tvTravelTagOne.setSelected(true);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                upString = tvTravelTagOne.getText().toString();
                break;
            case R.id.tv_travel_tag_one_one:
                if (type.equals("down")) {
                }
                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagOneOne.setSelected(true);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                upString = tvTravelTagOneOne.getText().toString();
                break;
            case R.id.tv_travel_tag_one_one_one:
                if (type.equals("down")) {
                }
                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagOneOneOne.setSelected(true);
                tvTravelTagTwoTwoTwo.setSelected(false);
                upString = tvTravelTagOneOneOne.getText().toString();
                break;
            case R.id.tv_travel_tag_two:
                if (type.equals("down")) {
                }
                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(true);
                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                upString = tvTravelTagTwo.getText().toString();
                break;
            case R.id.tv_travel_tag_two_two:
                if (type.equals("down")) {
                }
                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(true);
                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(false);
                upString = tvTravelTagTwoTwo.getText().toString();
                break;
            case R.id.tv_travel_tag_two_two_two:
                if (type.equals("down")) {
                }
                tvTravelTagOne.setSelected(false);
                tvTravelTagTwo.setSelected(false);
                tvTravelTagOneOne.setSelected(false);
                tvTravelTagTwoTwo.setSelected(false);
                tvTravelTagOneOneOne.setSelected(false);
                tvTravelTagTwoTwoTwo.setSelected(true);
                // As with rows, the latest tag tapped decides upString; tapping the same tag again
                // just sets the same value.
                upString = tvTravelTagTwoTwoTwo.getText().toString();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("intent_tag", downString);
        intent.putExtra("intent_tag_two", upString);
        this.setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


}
