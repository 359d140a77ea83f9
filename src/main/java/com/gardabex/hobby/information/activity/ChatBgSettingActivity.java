/*
 * Screen where the user picks one of six chat bubble styles and confirms the choice in a dialog.
 * Tapping a preview image stores a style number and its title in fields, then opens a dialog that
 * shows that title and a larger drawable. The dialog's OK button passes the stored number to the
 * presenter, which reports back through loadLocalChatBgListSuccess, and that callback only shows a
 * toast. The back arrow finishes the screen.
 */
package com.gardabex.hobby.information.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.android.customedview.LemonScrollView;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.dialog.SettingChatBgDialog;
import com.gardabex.hobby.information.presenter.ChatBgSetContract;
import com.gardabex.hobby.information.presenter.ChatBgSetPresenter;

public class ChatBgSettingActivity extends HobbyBaseActivity<ChatBgSetContract.Presenter> implements ChatBgSetContract.View {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.iv_yulezhishang)
    ImageView ivYulezhishang;
    @BindView(R.id.iv_ghostcoming)
    ImageView ivGhostcoming;
    @BindView(R.id.iv_girllove)
    ImageView ivGirllove;
    @BindView(R.id.iv_fengherili)
    ImageView ivFengherili;
    @BindView(R.id.iv_flyingfish)
    ImageView ivFlyingfish;
    @BindView(R.id.iv_yunduanxiaotu)
    ImageView ivYunduanxiaotu;
    /**
     * Style number of the last tapped preview, from 1 to 6, and 0 until one is tapped. The numbers
     * follow the switch cases, not the order of the bound views: the cloud rabbit preview is 5 and
     * the flying fish is 6.
     */
    private int bubble;
    /**
     * Dialog message text, set together with bubble before each dialog opens.
     */
    private String title = "";


    public static void launch(Context context) {
        Intent intent = new Intent(context, ChatBgSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_chat_bg_setting;
    }

    @Override
    protected void initView() {
        // Binding must run before any bound view is touched; the three calls below would otherwise
        // hit null fields.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("聊天气泡");

    }

    @Override
    public ChatBgSetContract.Presenter initPresenter() {
        // The activity is passed both as context and as the view that receives
        // loadLocalChatBgListSuccess.
        return new ChatBgSetPresenter(this, this);
    }


    @Override
    public void loadLocalChatBgListSuccess() {
        MainThreadPostUtils.toast("设置气泡成功");
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNetWorkError() {

    }

    /**
     * Each preview case sets bubble and title first, because showSetChatBgDialog reads title from
     * the field and the OK listener reads bubble from it.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_yulezhishang, R.id.iv_ghostcoming, R.id.iv_girllove, R.id.iv_fengherili, R.id.iv_flyingfish, R.id.iv_yunduanxiaotu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_yulezhishang://娱乐至上
                bubble = 1;
                title = "娱乐至上";
                showSetChatBgDialog(R.drawable.yulezhishang_dialog);

                break;
            case R.id.iv_ghostcoming://幽灵来了
                bubble = 2;
                title = "幽灵来了";
                showSetChatBgDialog(R.drawable.ghostcoming_dialog);
                break;
            case R.id.iv_girllove://少女情怀
                bubble = 3;
                title = "少女情怀";
                showSetChatBgDialog(R.drawable.girllove_dialog);
                break;
            case R.id.iv_fengherili://风和日丽
                bubble = 4;
                title = "风和日丽";
                showSetChatBgDialog(R.drawable.fengherili_dialog);
                break;
            case R.id.iv_yunduanxiaotu://云端小兔
                bubble = 5;
                title = "云端小兔";
                showSetChatBgDialog(R.drawable.yuduanxiaotu_dialog);
                break;
            case R.id.iv_flyingfish://会飞的鱼
                bubble = 6;
                title = "会飞的鱼";
                showSetChatBgDialog(R.drawable.flyingfish_dialog);
                break;
        }
    }


    /**
     * Inflates a fresh content view for every call, so each tap builds a new dialog rather than
     * reusing one. The title comes from the field and the preview from the drawable id passed in.
     */
    public void showSetChatBgDialog(int ivIcon) {
        SettingChatBgDialog.Builder builder = new SettingChatBgDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_chat_bg, null);
        builder.setContentView(view);
        builder
                .setMessage(title)
                .setImageResource(ivIcon)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bubble is read when OK is clicked, not when the dialog is built, so the
                        // request carries whatever value the field holds at that moment.
                        mPresenter.loadLocalChatBgList(bubble);
                    }
                })
                .create()
                .show();
    }


}
