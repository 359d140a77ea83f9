/*
 * Screen for adding public accounts through two tabs, manual entry and screenshot batch add, which
 * a TabLayout pairs with a ViewPager. Each tab uses a custom label view that is recolored on
 * select and unselect, and switching tabs hides the soft keyboard. A three-step guide overlay is
 * shown until its last step is tapped, and the shared-preferences flag that records this is
 * cleared at that point. It implements the credit presenter's view callbacks, but all of them are
 * left empty. The title's right text opens the add-record screen.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.FrameFragmentIndexAdapter;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.fragment.ManualEnterSubscriptionFragment;
import com.gardabex.hobby.home.fragment.SubcriptionBitmapFragment;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加公众号
 */

public class AddPublishNumberActivity extends HobbyBaseActivity<CreditContract.Presenter> implements CreditContract.View {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.add_guide_one)
    RelativeLayout add_guide_one;
    @BindView(R.id.add_guide_two)
    RelativeLayout add_guide_two;
    @BindView(R.id.add_guide_four)
    RelativeLayout add_guide_four;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FrameFragmentIndexAdapter adapter;

    private ManualEnterSubscriptionFragment fragment1;
    private SubcriptionBitmapFragment fragment2;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * The tab labels go by index, in the same order as mFragmentList: index 0 is manual entry and
     * index 1 is the screenshot page.
     */
    private String[] mMoudleName = {"手动输入", "截图批量添加"};

    public static void launch(Context context) {
        Intent intent = new Intent(context, AddPublishNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_publish_number;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("添加公众号");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加记录");

        initFragment();
        // initFragment has to run first, because the adapter takes mFragmentList as its page list.
        adapter = new FrameFragmentIndexAdapter(getSupportFragmentManager(), mFragmentList);

        viewpager.setAdapter(adapter);


        tablayout.setupWithViewPager(viewpager);
        // A limit of 2 keeps both pages in memory, so the state of each page survives tab
        // switches.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_filter_five_color));
        //初始化所有的tab
        for (int i = 0; i < adapter.getCount(); i++) {
            // The tab count comes from the adapter, so mMoudleName needs an entry for each
            // fragment. Each tab gets the custom view with its arrow hidden and its label set by
            // index.
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            tab.getCustomView().findViewById(R.id.tab_jiantou).setVisibility(View.GONE);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(Arrays.asList(mMoudleName).get(i));
        }
        // Selecting a tab moves the pager, highlights the label and hides the keyboard;
        // unselecting a tab restores the dim label color.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.text_filter_five_color));
                KJChatKeyboard.hideKeyboard(AddPublishNumberActivity.this);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.text_filter_three_color));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is already selected before the listener is attached, so onTabSelected never fires
        // for it and its color is set here.
        if (tablayout.getTabAt(0).isSelected()) {
            ((TextView) tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text)).setTextColor(getResources().getColor(R.color.text_filter_five_color));
        }

        // The screenshot page opens first; switching pages here recolors the tabs through the
        // listener above.
        viewpager.setCurrentItem(1);


        // The guide steps chain one → two → four, and the preference is cleared only on the last
        // tap, so leaving partway shows the guide again next time.
        if (HobbySharedPreferences.getAddNumberIndexIsShow()) {
            add_guide_one.setVisibility(View.VISIBLE);
        } else {
            add_guide_one.setVisibility(View.GONE);
        }
        add_guide_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_guide_one.setVisibility(View.GONE);
                add_guide_two.setVisibility(View.VISIBLE);
            }
        });
        add_guide_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_guide_two.setVisibility(View.GONE);
                add_guide_four.setVisibility(View.VISIBLE);
            }
        });
        add_guide_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_guide_four.setVisibility(View.GONE);
                HobbySharedPreferences.setAddNumberIndexIsShow(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(this, this);
    }

    /**
     * Like the callbacks after it, this is empty: the screen doesn't react to any presenter
     * result.
     */
    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {

    }

    @Override
    public void showCredit(int credit) {

    }

    @Override
    public void addPublicNumberSuccess() {

    }

    @Override
    public void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> publicNumRecordsBeans) {

    }

    @Override
    public void uploadPicSucess(ArrayList<String> result) {

    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void uploadSubNamesSucess() {

    }

    private void initFragment() {
        fragment1 = new ManualEnterSubscriptionFragment();
        fragment2 = new SubcriptionBitmapFragment();
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);

    }

    /**
     * The back icon closes the screen, and the right title text opens the add-record history.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                AddNumRecordActivity.launch(this);
                break;
        }
    }

}
