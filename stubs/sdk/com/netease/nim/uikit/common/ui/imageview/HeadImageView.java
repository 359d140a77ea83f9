// Stands in for the NetEase IM UI kit's HeadImageView: an account's avatar. The in-process IM keeps no
// profiles, so every account shows the kit's default avatar.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nim.uikit.R;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        setImageResource(R.drawable.nim_avatar_default);
    }
}
