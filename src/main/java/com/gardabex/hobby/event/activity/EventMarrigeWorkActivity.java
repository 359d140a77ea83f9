/*
 * Lets the user pick a job in two steps and hands the choice back to the caller. The left list
 * shows fixed categories, and tapping one swaps the matching job list into the right adapter. The
 * right adapter reports each tapped job through dataCallBack, which stores it in work. Tapping the
 * right title text returns work as a result and closes the screen, while the left arrow closes
 * without a result. Both lists are filled in initData, which must run after initView has bound the
 * views.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.common.EventMarrigeWorkLeftAdapter;
import com.gardabex.hobby.event.adapter.common.EventMarrigeWorkRightAdapter;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.event.contract.EventMarrigeWorkContract;
import com.gardabex.hobby.event.presenter.EventMarrigeWorkPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业选择
 */
public class EventMarrigeWorkActivity extends HobbyBaseActivity<EventMarrigeWorkContract.Presenter> implements EventMarrigeWorkContract.View ,EventMarrigeWorkRightAdapter.DataCallBack{

    /**
     * Opens the picker with no extras, so "edit_tag" is absent and the title set from it in
     * initView gets null. The chosen job comes back to the caller under requestCode.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EventMarrigeWorkActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.lv_select_travel_left)
    ListView lvSelectTravelLeft;
    @BindView(R.id.lv_select_travel_right)
    ListView lvSelectTravelRight;
    /**
     * The left adapter only shows category labels; the right adapter gets its list swapped on each
     * category tap and gets this activity as its DataCallBack.
     */
    private EventMarrigeWorkLeftAdapter eventMarrigeWorkLeftAdapter;
    private EventMarrigeWorkRightAdapter eventMarrigeWorkRightAdapter;
    /**
     * The order of entries here must match the position chain in initAction, since a left row's
     * index alone chooses which job list is shown.
     */
    private List<String> leftLists = new ArrayList<>();
    private List<String> infoTechnologys = new ArrayList<>();
    private List<String> jinRonglists = new ArrayList<>();
    private List<String> shangYe = new ArrayList<>();
    private List<String> gongYe = new ArrayList<>();
    private List<String> translation = new ArrayList<>();
    private List<String> wenHua = new ArrayList<>();
    private List<String> yuLe = new ArrayList<>();
    private List<String> gongGao = new ArrayList<>();
    private List<String> students = new ArrayList<>();
    /**
     * Holds the "edit_tag" extra used as the center title; it becomes null when the extra is
     * absent.
     */
    private String content = "";
    /**
     * Last job reported by the right adapter; starting at "" means tapping the done text before
     * any pick returns an empty string.
     */
    private String work="";
    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_work;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        content = intent.getStringExtra("edit_tag");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(content);
    }

    @Override
    protected void initData() {
        super.initData();
        // Nine categories at indexes 0 to 8; index 0 pairs with infoTechnologys, and so on through
        // index 8 pairing with students.
        leftLists.add("信息技术");
        leftLists.add("金融保险");
        leftLists.add("商业服务");
        leftLists.add("工业制造");
        leftLists.add("交通运输");
        leftLists.add("文化传媒");
        leftLists.add("娱乐体育");
        leftLists.add("公共事业");
        leftLists.add("学生");
        infoTechnologys.add("互联网");
        infoTechnologys.add("IT");
        infoTechnologys.add("通讯");
        infoTechnologys.add("电信运营");
        infoTechnologys.add("网络游戏");

        jinRonglists.add("投资");
        jinRonglists.add("股票/基金");
        jinRonglists.add("保险");
        jinRonglists.add("银行");
        jinRonglists.add("信托/担保");

        shangYe.add("咨询");
        shangYe.add("个体经营");
        shangYe.add("美容美发");
        shangYe.add("旅游");
        shangYe.add("酒店餐饮");
        shangYe.add("休闲娱乐");
        shangYe.add("贸易");
        shangYe.add("汽车");
        shangYe.add("房地产");
        shangYe.add("物业管理");
        shangYe.add("装修/装潢");

        gongYe.add("建筑");
        gongYe.add("土木工程");
        gongYe.add("电子");
        gongYe.add("生物医药");
        gongYe.add("食品");
        gongYe.add("服装");
        gongYe.add("能源");

        translation.add("航空");
        translation.add("铁路");
        translation.add("航运/船舶");
        translation.add("公共交通");
        translation.add("物流运输");

        wenHua.add("媒体出版");
        wenHua.add("设计");
        wenHua.add("文化传播");
        wenHua.add("广告创意");
        wenHua.add("动漫");
        wenHua.add("公关/会展");
        wenHua.add("摄影");

        yuLe.add("影视");
        yuLe.add("运动体育");
        yuLe.add("音乐");
        yuLe.add("模特");

        gongGao.add("医疗");
        gongGao.add("法律");
        gongGao.add("教育");
        gongGao.add("政府机关");
        gongGao.add("科研");
        gongGao.add("公益");

        // The last category holds a single entry that equals its own category label.
        students.add("学生");

        eventMarrigeWorkLeftAdapter = new EventMarrigeWorkLeftAdapter(this, leftLists);
        // Starts the right list on the first category's jobs, matching left row 0, so both lists
        // agree before any tap.
        eventMarrigeWorkRightAdapter = new EventMarrigeWorkRightAdapter(this, infoTechnologys,this);
        lvSelectTravelLeft.setAdapter(eventMarrigeWorkLeftAdapter);
        lvSelectTravelRight.setAdapter(eventMarrigeWorkRightAdapter);
        eventMarrigeWorkLeftAdapter.notifyDataSetChanged();
        eventMarrigeWorkRightAdapter.notifyDataSetChanged();
        // Whatever the presenter loads arrives in updateView, which ignores it, so the lists shown
        // come only from the literals above.
        mPresenter.loadLocalData();
        // Called last because the click listener uses eventMarrigeWorkRightAdapter, which is only
        // assigned above.
        initAction();
    }

    private void initAction() {
        lvSelectTravelLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For example, tapping left row 4 shows translation's five entries; a position
                // outside 0 to 8 leaves the right list unchanged.
                if (position == 0) {
                    eventMarrigeWorkRightAdapter.updateData(infoTechnologys);
                } else if (position == 1) {
                    eventMarrigeWorkRightAdapter.updateData(jinRonglists);
                } else if (position == 2) {
                    eventMarrigeWorkRightAdapter.updateData(shangYe);
                } else if (position == 3) {
                    eventMarrigeWorkRightAdapter.updateData(gongYe);
                } else if (position == 4) {
                    eventMarrigeWorkRightAdapter.updateData(translation);
                }else if (position == 5) {
                    eventMarrigeWorkRightAdapter.updateData(wenHua);
                }else if (position == 6) {
                    eventMarrigeWorkRightAdapter.updateData(yuLe);
                }else if (position == 7) {
                    eventMarrigeWorkRightAdapter.updateData(gongGao);
                }else if (position == 8) {
                    eventMarrigeWorkRightAdapter.updateData(students);
                }


            }
        });
    }
    @Override
    public EventMarrigeWorkContract.Presenter initPresenter() {
        return new EventMarrigeWorkPresenter(this);
    }

    @Override
    public void updateView(ResponseEventMarrigeWorkBean data) {

    }



    /**
     * Only the left arrow and the right title text have cases below; a tap on the right title
     * image matches no case and does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_title_right,  R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                Intent data = new Intent();
                // The result reuses the same "edit_tag" key that initView reads as input, so
                // callers read the chosen job under that key.
                data.putExtra("edit_tag", work);
                setResult(RESULT_OK, data);
                finish();
                break;

        }
    }


    @Override
    public void dataCallBack(String work) {
        Logger.d("guoliuya === " + work);
        this.work = work;
    }
}
