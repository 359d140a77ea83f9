/*
 * Lets the user write what they want in a partner, either by typing or by tapping one of nineteen
 * preset suggestions, and saves that text to the profile. launch passes a gender and the current
 * text as extras. initView sets up the title bar, and initData fills the editor and picks the
 * preset list by gender. Tapping a preset comes back through mateOptionCallBack and overwrites the
 * editor. Save hands the trimmed text to the presenter's editUserInfo, and refreshView, when
 * called, broadcasts it over EventBus and closes the screen.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.userinfo.MateOptionAdapter;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.MateOptionBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:对另一半的要求
 */
public class MateOpinionActivity extends HobbyBaseActivity<UserDetailContract.Prestenter> implements UserDetailContract.View,MateOptionAdapter.HolderCallBack {


    /**
     * All five view fields are null until ButterKnife.bind runs in initView; both the back arrow
     * and the Save text send their clicks to onViewClicked.
     */
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView ivTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.et_mate_option)
    EditText et_mate_option;
    @BindView(R.id.mRecycleView)
    EasyRecyclerView mRecycleView;

    /**
     * Holds whichever preset list initData chose; it is created once there and fully redrawn from
     * mateOptionCallBack.
     */
    private MateOptionAdapter adapter;

    /**
     * 跳转
     */
    public static void launch(Context context, String gender, String ed_value) {
        // initData reads both extras back under the same keys, "gender" and "ed_value", so
        // renaming a key on one side breaks either the prefill or the choice of list.
        Intent intent = new Intent(context, MateOpinionActivity.class);
        intent.putExtra("gender", gender);
        intent.putExtra("ed_value", ed_value);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mate_option;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the following lines use view fields that are null
        // before this call.
        ButterKnife.bind(this);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("我对另一半的要求");

        // The right-hand title slot is used as the Save button that onViewClicked handles.
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setText("保存");

    }

    @Override
    protected void initData() {
        String gender = getIntent().getStringExtra("gender");
        String ed_value = getIntent().getStringExtra("ed_value");
        MMLog.e("-----------get gender=" + gender);
        // A gender extra that ValidatesUtil reports as empty falls back to "0", which selects the
        // initGirlsData list.
        if (ValidatesUtil.isEmpty(gender)) {
            gender = "0";
        }
        et_mate_option.setText(ed_value);
        // Moves the cursor past the prefilled text so that new typing adds to it rather than going
        // in front of it.
        et_mate_option.setSelection(et_mate_option.getText().length());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

         // Gender "0" selects initGirlsData and any other value selects initBoyData. The activity
         // fills both remaining arguments, and because it implements
         // MateOptionAdapter.HolderCallBack, taps on a preset reach mateOptionCallBack.
         adapter = new MateOptionAdapter(gender.equals("0")?initGirlsData():initBoyData(), this,this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setVerticalScrollBarEnabled(false);
        // Only the last spacing argument is non-zero: 12dp converted to pixels, which is 36px at a
        // density of 3.
        mRecycleView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, (int) DensityUtils.dp2px(12)));
        mRecycleView.setAdapter(adapter);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public UserDetailContract.Prestenter initPresenter() {
        return new UserDetailPresenter(this,this);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Ignores a tap that comes too soon after the previous one, in addition to the debouncing
        // listener set by the binding class, to avoid sending duplicate edits.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Only the tenth argument, the trimmed editor text, is filled and every other
                // argument is null. A blank editor sends an empty string rather than null.
                mPresenter.editUserInfo(null,null,null,null,null,null,null,null,null,
                        et_mate_option.getText().toString().trim(),null,null,null);
                break;
        }
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {
        // The new UserBasicInfo has only the mate opinion set, so EventBus subscribers should read
        // just that field. The text is re-read and trimmed the same way as when Save was pressed.
        UserBasicInfo userInfo = new UserBasicInfo();
        userInfo.setMateOpinion(et_mate_option.getText().toString().trim());
        EventBus.getDefault().post(userInfo);
        finish();
    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @Override
    public void mateOptionCallBack(MateOptionBean bean) {
        // Redraws every row so that the adapter's own change to the selection shows. The editor is
        // then replaced outright and anything typed is lost: a preset with title T and desc D
        // leaves exactly "T\nD".
        adapter.notifyDataSetChanged();
        et_mate_option.setText(bean.getTitle() +"\n" +bean.desc);
    }

    /**
     * Builds a new list on every call: 19 presets, each with a title, a description and false as
     * the third argument. It is shown when gender is not "0".
     */
    private List<MateOptionBean> initBoyData(){
        List<MateOptionBean> beans = new ArrayList<>();
        beans.add(new MateOptionBean("傻","聪明的女人总是装蠢，而蠢女人往往自作聪明", false));
        beans.add(new MateOptionBean("胸要大","最好是D-CUP以上，C也可以接受", false));
        beans.add(new MateOptionBean("18-22岁","不要问为什么，我就是喜欢年轻的", false));
        beans.add(new MateOptionBean("微胖","太瘦是一种病，微胖刚好", false));
        beans.add(new MateOptionBean("大眼睛","最好是那种无辜的眼神，我会保护你的", false));
        beans.add(new MateOptionBean("长腿","腿长好啊，走得快，逛街效率高", false));
        beans.add(new MateOptionBean("要持家","成功的男人，背后都有一个持家的女人", false));
        beans.add(new MateOptionBean("爱笑","笑一笑十年少，我们在一起永远不变老", false));
        beans.add(new MateOptionBean("活儿好","家务事处理的妥妥当当的工资交给你", false));
        beans.add(new MateOptionBean("不看我手机","我手机里面都是老板，太多了只能编号，有啥好看的", false));
        beans.add(new MateOptionBean("不粘人","我去哪你不要管，喜欢的话给我留一碗汤", false));
        beans.add(new MateOptionBean("温柔","温柔中稍微带点狂野那就Perfect啦", false));
        beans.add(new MateOptionBean("短发","不用每天为了头发花费一小时", false));
        beans.add(new MateOptionBean("美","气质好，容貌佳，马上娶你回家", false));
        beans.add(new MateOptionBean("身材好","该瘦的地方一定要瘦，不该瘦的地方一定不能瘦", false));
        beans.add(new MateOptionBean("会游泳","我不会游啊，赶紧教我", false));
        beans.add(new MateOptionBean("不打我","其他地方都可以打，但不能打脸", false));
        beans.add(new MateOptionBean("是女的就行","至少看起来像女人，春哥请绕行", false));
        beans.add(new MateOptionBean("拒绝剁手党","血汗钱啊，搬砖不容易，怎么能随便就下手", false));
        return beans;
    }


    /**
     * Built the same way as initBoyData with 19 different presets, and shown when gender is "0" or
     * empty.
     */
    private List<MateOptionBean> initGirlsData(){
        List<MateOptionBean> beans = new ArrayList<>();
        beans.add(new MateOptionBean("爱运动","无论在室外还是在室内都要爱运动", false));
        beans.add(new MateOptionBean("萌大叔","草地上的怪蜀黍走开", false));
        beans.add(new MateOptionBean("八块腹肌","好有安全感，九块腹肌的变态滚蛋", false));
        beans.add(new MateOptionBean("180CM","我最喜欢仰视欣赏你那性感的鼻毛", false));
        beans.add(new MateOptionBean("喜欢夜生活","必须和我一起，禁止单独夜生活", false));
        beans.add(new MateOptionBean("脾气好","打不还口，骂不还手", false));
        beans.add(new MateOptionBean("要哄我","不管谁对谁错，都要哄我", false));
        beans.add(new MateOptionBean("会修电脑","经常帮我电脑杀杀毒，卸载垃圾软件，不许帮别人修", false));
        beans.add(new MateOptionBean("年薪百万","钱当然是越多越好啦，哈哈哈", false));
        beans.add(new MateOptionBean("会煮饭","我饿了，要会下面给我吃", false));
        beans.add(new MateOptionBean("宠我","全世界你只能宠我一个", false));
        beans.add(new MateOptionBean("有特长","特长是“特别长”的滚蛋", false));
        beans.add(new MateOptionBean("上进心","现在没钱不可怕，可以一起努力", false));
        beans.add(new MateOptionBean("穷","最好是穷的只剩下钱的那种", false));
        beans.add(new MateOptionBean("帅到炸","起码要比余文乐帅一百倍", false));
        beans.add(new MateOptionBean("安全感","不必保卫世界，只求让我安心", false));
        beans.add(new MateOptionBean("专一","敢看别的女人一眼，我就插你双眼", false));
        beans.add(new MateOptionBean("不抽烟","最讨厌身上淡淡的烟草味", false));
        beans.add(new MateOptionBean("暖男","冬天可以暖脚", false));
        return beans;
    }


}
