/*
 * Runs the third registration screen, which collects residence, height, weight, industry,
 * occupation and mate expectations, then submits them through the presenter. Each field is filled
 * either by a picker dialog or by another screen. Industry comes back through onActivityResult,
 * and mate expectations arrive as an EventBus UserBasicInfo event, so the activity registers on
 * the bus in initView and unregisters in onDestroy. City data is read from the shared-preferences
 * key "city_data". If that is empty, the presenter fetches it and loadCityDataSuccess caches it
 * before the same loadCityData and showFilterCityDialog path runs. A successful save, or the skip
 * button, finishes this screen and opens EventTagActivity with the "eventJump" extra.
 */
package com.gardabex.hobby.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponesRegisterBean;
import com.gardabex.hobby.account.contract.RegisterSecondContract;
import com.gardabex.hobby.account.presenter.RegisterSecondPresenter;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.activity.EventMarrigeWorkActivity;
import com.gardabex.hobby.event.activity.EventTagActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.activity.userInfo.MateOpinionActivity;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.DialogUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterThreeActivity extends HobbyBaseActivity<RegisterSecondContract.Presenter> implements RegisterSecondContract.View{
    @BindView(R.id.ll_height)
    LinearLayout ll_height;
    @BindView(R.id.ll_weight)
    LinearLayout ll_weight;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ll_hangye)
    LinearLayout ll_hangye;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.ll_zhiye)
    LinearLayout ll_zhiye;
    @BindView(R.id.ll_yaoqiu)
    LinearLayout ll_yaoqiu;
    @BindView(R.id.tv_yaoqiu)
    TextView tvYaoqiu;
    @BindView(R.id.tv_changzhudi)
    TextView tvChangzhudi;
    @BindView(R.id.jump)
    RelativeLayout jump;
    @BindView(R.id.tv_zhiye)
    EditText tvZhiye;
    /**
     * Province and city names last chosen in the city picker; they are passed as the first two
     * arguments of editUserInfo and stay null until the picker is used.
     */
    private String address;
    /**
     * Numeric height in cm parsed from the picker label; remains 0 until a height is chosen.
     */
    private int height;
    private int weight;
    private String address2;
    /**
     * Working copy of the cached city tree; loadCityData clears and refills it on every call.
     */
    private List<ResponseFilterCityBean> mResponseFilterCityBeans = new ArrayList<>();
    private String gender;

    @Override
    protected int initContentView(){
        return R.layout.activity_register_three;
    }

    @Override
    protected void initView(){
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Only forwarded to MateOpinionActivity when the expectations field is opened.
        gender = getIntent().getStringExtra("gender");
        // The skip button is shown for flag 0 and hidden for 1; any other value leaves the
        // layout's default visibility.
        if (BaseApplication.skipUserInfo == 0){
            jump.setVisibility(View.VISIBLE);
        }else if (BaseApplication.skipUserInfo == 1){
            jump.setVisibility(View.GONE);
        }
    }

    @Override
    public RegisterSecondContract.Presenter initPresenter(){
        return new RegisterSecondPresenter(this,this);
    }

    /**
     * Shared by the height and weight pickers; it is cleared and refilled before each dialog
     * because the selection listener reads the chosen label back from it by index.
     */
    private List<String> optionsItems =new ArrayList<>();
    /**
     * 城市联动选择
     */
    private static List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = new ArrayList<>();
    /**
     * Static, so these lists outlive a single instance of this activity; filterCity fills the
     * second and third levels position-aligned with options1Items.
     */
    private static List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private static List<ArrayList<String>> options2Items = new ArrayList<>();

    @OnClick({R.id.nextStep, R.id.ll_changzhudi, R.id.ll_height,
            R.id.ll_weight, R.id.ll_hangye,
            R.id.ll_yaoqiu,R.id.jump, R.id.tvProtocol})
    public void onViewClicked(View view){
        // The whole switch is skipped when NoDoubleClickUtils reports a repeated tap, so no dialog
        // or screen opens twice.
        if (!NoDoubleClickUtils.isDoubleClick()){
            switch (view.getId()){
                case R.id.ll_changzhudi:
                    //常住地
                    Utils.closeSoftInput(RegisterThreeActivity.this);
                    // An empty cache means a network load: the progress dialog stays up until
                    // loadCityDataSuccess shows the picker.
                    if (ValidatesUtil.isEmpty(HobbySharedPreferences.getCityDataList("city_data"))){
                        ProgressDialogUtil.showProgressDialog(this, false);
                        mPresenter.loadCityData();
                    }else{
                        loadCityData();
                        showFilterCityDialog();
                    }
                    break;
                case R.id.ll_height:
                    Utils.closeSoftInput(RegisterThreeActivity.this);
                    optionsItems.clear();
                    // 61 entries from "150cm" to "210cm"; index i maps to i + 150.
                    for (int i = 0; i < 61; i++) {
                        optionsItems.add((i + 150) + "cm");
                    }
                    DialogUtils.showCommonFilterDialog(RegisterThreeActivity.this, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            tvHeight.setText(optionsItems.get(options1));
                            if ("不限".equals(optionsItems.get(options1))){
                                height = 0;
                            }else {
                                // The number is recovered from the label, e.g. index 20 gives
                                // "170cm", which splits on "cm" to "170" and so to 170.
                                height = Integer.valueOf(optionsItems.get(options1).split("cm")[0]);
                            }
                        }
                    });
                    break;
                case R.id.ll_weight:
                    Utils.closeSoftInput(RegisterThreeActivity.this);
                    optionsItems.clear();
                    // 115 entries from "36kg" to "150kg"; index i maps to i + 36, e.g. index 14
                    // gives "50kg" and weight 50.
                    for (int i = 0; i < 115; i++) {
                        optionsItems.add((i + 36) + "kg");
                    }
                    DialogUtils.showCommonFilterDialog(RegisterThreeActivity.this, optionsItems, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            tvWeight.setText(optionsItems.get(options1));
                            if ("不限".equals(optionsItems.get(options1))){
                                weight = 0;
                            }else {
                                weight = Integer.valueOf(optionsItems.get(options1).split("kg")[0]);
                            }
                        }
                    });
                    break;
                case R.id.ll_hangye:
                    //行业
                    Utils.closeSoftInput(RegisterThreeActivity.this);
                    Intent intent = new Intent(RegisterThreeActivity.this, EventMarrigeWorkActivity.class);
                    intent.putExtra("edit_tag", "行业");
                    // Request code 55 is matched in onActivityResult, which copies the "edit_tag"
                    // extra into the industry text.
                    startActivityForResult(intent, 55);
                    break;
                case R.id.ll_yaoqiu:
                    Utils.closeSoftInput(RegisterThreeActivity.this);
                    // The current text is passed so that screen can show it; the new value returns
                    // through onEventMainThread rather than an activity result.
                    MateOpinionActivity.launch(RegisterThreeActivity.this, gender, tvYaoqiu.getText().toString());
                    break;
                case R.id.nextStep:
                    // Each of the five required fields is marked with unselected_bg when empty and
                    // has its background cleared otherwise, so every empty field is flagged in one
                    // tap, not just the first.
                    if (ValidatesUtil.isEmpty(tvHangye.getText().toString())){
                        ll_hangye.setBackgroundResource(R.drawable.unselected_bg);
                    }else {
                        ll_hangye.setBackground(null);
                    }
                    if (ValidatesUtil.isEmpty(tvZhiye.getText().toString())){
                        ll_zhiye.setBackgroundResource(R.drawable.unselected_bg);
                    }else {
                        ll_zhiye.setBackground(null);
                    }
                    if (ValidatesUtil.isEmpty(tvHeight.getText().toString())){
                        ll_height.setBackgroundResource(R.drawable.unselected_bg);
                    }else {
                        ll_height.setBackground(null);
                    }
                    if (ValidatesUtil.isEmpty(tvWeight.getText().toString())){
                        ll_weight.setBackgroundResource(R.drawable.unselected_bg);
                    }else {
                        ll_weight.setBackground(null);
                    }
                    if (ValidatesUtil.isEmpty(tvYaoqiu.getText().toString())){
                        ll_yaoqiu.setBackgroundResource(R.drawable.unselected_bg);
                    }else {
                        ll_yaoqiu.setBackground(null);
                    }
                    // Residence is not among the checked fields, so address and address2 go out as
                    // whatever the city picker last set.
                    if (ValidatesUtil.isEmpty(tvHangye.getText().toString())
                            || ValidatesUtil.isEmpty(tvZhiye.getText().toString())
                            || ValidatesUtil.isEmpty(tvHeight.getText().toString())
                            || ValidatesUtil.isEmpty(tvWeight.getText().toString())
                            || ValidatesUtil.isEmpty(tvYaoqiu.getText().toString())){
                        MainThreadPostUtils.toastLong("请完善您的资料，完整的资料能更快的找到志趣相投的小伙伴哦");
                    }else{
                        ProgressDialogUtil.showProgressDialog(this, false);
                        // Only residence, height, weight, industry, mate expectations and
                        // occupation are sent; the other slots are null. The progress dialog is
                        // dismissed in editUserInfoSuccess.
                        mPresenter.editUserInfo(address,address2,null,null,height,weight,
                                tvHangye.getText().toString(), null, null,tvYaoqiu.getText().toString(),null,
                                tvZhiye.getText().toString(),null);
                    }
                    break;
                case R.id.jump:
                    // Skipping leads to the same destination as a successful save, without
                    // submitting anything.
                    Intent intent3=new Intent(this,EventTagActivity.class);
                    intent3.putExtra("eventJump","eventJump");
                    startActivity(intent3);
                    finish();
                    break;
                case R.id.tvProtocol:
                    //用户协议
                    Utils.closeSoftInput(RegisterThreeActivity.this);
                    UserAgreementActivity.launch(this);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 11 fills the occupation field from the same "edit_tag" extra. A cancelled
            // result with null data leaves either field unchanged.
            case 11:
                if(data!=null){
                    String zhiye = data.getStringExtra("edit_tag");
                    tvZhiye.setText(zhiye);
                }
                break;
            case 55:
                if (data != null) {
                    String hangye = data.getStringExtra("edit_tag");
                    tvHangye.setText(hangye);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setGener(String sex){

    }

    @Override
    public void setAge(Date age){

    }

    @Override
    public void isRegisterSuccess(ResponesRegisterBean repBean){

    }

    @Override
    public void editUserInfoSuccess(){
        ProgressDialogUtil.dismissProgressDialog();
        finish();
        Intent intent3=new Intent(this,EventTagActivity.class);
        intent3.putExtra("eventJump","eventJump");
        startActivity(intent3);
    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList){
        // Caching first lets loadCityData read the list back from preferences, the same way it
        // does on the cached path.
        HobbySharedPreferences.setDataList("city_data", responseFilterCityBeanList);
        loadCityData();
        showFilterCityDialog();
    }

    @Override
    public void uploadPushDeviceSuccess(){

    }

    /**
     * Left empty so the back key cannot leave this step; only a save or the skip button moves on.
     */
    @Override
    public void onBackPressed(){
        //屏蔽返回键
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(UserBasicInfo userBasicInfo){
        // Posted on the main thread, so the text view can be updated directly.
        if(!ValidatesUtil.isNull(userBasicInfo)){
            tvYaoqiu.setText(userBasicInfo.getMateOpinion());
        }
    }

    /**
     * 弹出城市联动框
     */
    private void showFilterCityDialog(){
        // Only the province and city levels are handed to the picker; options3Items is built but
        // not passed here.
        DialogUtils.showFilterCity(RegisterThreeActivity.this, options1Items, options2Items, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                address = options1Items.get(options1).name;
                // options2Items is indexed by province position, then by city position within it.
                address2 = options2Items.get(options1).get(options2);
                // With province "A" and city "B" the label becomes "A  B", separated by two
                // spaces.
                String tx =address+ "" + "  " + address2;
                MMLog.e(tx);
                tvChangzhudi.setText(tx);
            }
        });
    }

    private void loadCityData() {
        // The clear keeps repeated calls from stacking the same cities twice in this list.
        if(!ValidatesUtil.isNull(mResponseFilterCityBeans)){
            mResponseFilterCityBeans.clear();
        }

        List<ResponseFilterCityBean> responseFilterCityBeans = HobbySharedPreferences.getCityDataList("city_data");
        mResponseFilterCityBeans.addAll(responseFilterCityBeans);
        if (!CollectionUtils.isEmpty(mResponseFilterCityBeans)) {
            // The first top-level entry's children become the province level; an empty cache
            // leaves all option lists unchanged.
            options1Items = mResponseFilterCityBeans.get(0).children;
            filterCity();
        }
    }

    private void filterCity() {

        // For each province this builds its list of city names, plus, per city, its list of area
        // names.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).children.size(); c++) {
                String CityName = options1Items.get(i).children.get(c).name;
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city without areas gets a single empty string, so each city still has an area
                // list at the matching index.
                if((options1Items.get(i).children.get(c).children==null||options1Items.get(i).children.get(c).children.size()==0)){
                    City_AreaList.add("");
                }else{
                    for (int d = 0; d < options1Items.get(i).children.get(c).children.size(); d++) {
                        String AreaName = options1Items.get(i).children.get(c).children.get(d).name;
                        City_AreaList.add(AreaName);
                    }
                }

                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

    }
}
