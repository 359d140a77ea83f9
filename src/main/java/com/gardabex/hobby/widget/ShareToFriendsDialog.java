/*
 * Shows a centred card with a user's avatar, QR code image, nickname and id, plus share actions
 * that are forwarded to a ShareToFriendsLisetner. The window is sized in the constructor, but the
 * views are bound and filled only in onCreate. The bound fields therefore stay null until the
 * dialog is first created.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.utils.NoDoubleClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareToFriendsDialog extends Dialog {
    @BindView(R.id.userIcon)
    CircleImageView userIcon;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.userId)
    TextView userId;

    private UserBasicInfo userBasicInfo;

    public ShareToFriendsDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        initWindow();
    }

    /**
     * userBasicInfo is read only in onCreate; without it the card keeps whatever the layout shows.
     */
    public ShareToFriendsDialog(@NonNull Context context, UserBasicInfo userBasicInfo) {
        super(context, R.style.dialogstyle);
        this.userBasicInfo = userBasicInfo;
        initWindow();
    }

    public ShareToFriendsDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialogstyle);
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        // Clearing the decor view's padding and using WRAP_CONTENT width lets the card take its
        // own width, centred on screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_to_friends);
        ButterKnife.bind(this);
        if (userBasicInfo != null) {
            // Glide loads the icon and the QR code from the user's values. If the icon fails to
            // load, gender 0 shows the woman default and any other value shows the man default.
            Glide.with(getContext()).load(userBasicInfo.getUserIcon()).error(userBasicInfo.getGender() == 0 ? R.drawable.ic_photo_moren_woman_circle : R.drawable.ic_photo_moren_man_circle).into(userIcon);
            Glide.with(getContext()).load(userBasicInfo.getUserQrCode()).into(code);
            userName.setText(userBasicInfo.getNickName());
            userId.setText("HOBBY ID：" + userBasicInfo.getUserPin());
        }
    }

    public interface ShareToFriendsLisetner {
        void onHyItemClick();

        void onPyqItemClick();

        void onSaveItemClick();
    }

    private ShareToFriendsLisetner lisetner;

    @OnClick({R.id.hy, R.id.pyq, R.id.save, R.id.cancel})
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils reports as repeated are dropped before any action runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The three share items only notify the listener, and only when one is set; none of them
        // dismisses the dialog, and only cancel closes it.
        switch (view.getId()) {
            case R.id.hy:
                if (lisetner != null) {
                    lisetner.onHyItemClick();
                }
                break;
            case R.id.pyq:
                if (lisetner != null) {
                    lisetner.onPyqItemClick();
                }
                break;
            case R.id.save:
                if (lisetner != null) {
                    lisetner.onSaveItemClick();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setLisetner(ShareToFriendsLisetner lisetner) {
        this.lisetner = lisetner;
    }
}
