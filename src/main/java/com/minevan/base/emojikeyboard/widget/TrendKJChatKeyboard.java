/*
 * Keyboard widget that adds a whisper toggle and a strip of pending media thumbnails to the base
 * chat keyboard. A static reference tracks one live instance, so callers with no view handle can
 * still read its input box and whisper flag and open its soft input. The path list is the single
 * source of truth: addImageData and the delete buttons change it, then showPhotosList rebuilds
 * every thumbnail from it. Thumbnail clicks pass positions and copies of the list to the inherited
 * listener.
 */
package com.minevan.base.emojikeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minevan.jar.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论键盘：多了悄悄话开关和待发送的图片/视频列表。
 * 静态方法作用于当前界面（最近获得焦点的窗口）里的这个键盘。
 */
public class TrendKJChatKeyboard extends BaseChatKeyboard {

    /**
     * Instance the static methods act on. It is set on construction, attach and window focus gain,
     * and cleared on detach only by the instance it points to. While it is null, the static
     * getters return null or false and showKeyboard does nothing.
     */
    private static TrendKJChatKeyboard sCurrent;

    /**
     * Pending paths in display order; thumbnail positions index straight into this list.
     */
    private final List<String> mImages = new ArrayList<>();
    private final View mPhotosBar;
    private final LinearLayout mPhotosLayout;
    /**
     * Mirrors the checkbox and is written only by its change listener; starts false.
     */
    private boolean whisper;

    public TrendKJChatKeyboard(Context context) {
        this(context, null);
    }

    public TrendKJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.chat_tool_box_trend);
        mPhotosBar = findViewById(R.id.toolbox_photos_bar);
        mPhotosLayout = (LinearLayout) findViewById(R.id.toolbox_photos_layout);
        CheckBox cbWhisper = (CheckBox) findViewById(R.id.toolbox_cb_whisper);
        cbWhisper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                whisper = isChecked;
            }
        });
        sCurrent = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sCurrent = this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // 回到这个界面时，静态方法重新指向这里的键盘
        if (hasWindowFocus) {
            sCurrent = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check matters when two screens hold keyboards: one that lost focus and
        // detaches later must leave the newer reference in place.
        if (sCurrent == this) {
            sCurrent = null;
        }
    }

    public static MsgEditText getEditTextBox() {
        return sCurrent == null ? null : sCurrent.mEtMsg;
    }

    /**
     * 悄悄话：评论只有对方可见
     */
    public static boolean isWhisper() {
        return sCurrent != null && sCurrent.whisper;
    }

    public static void showKeyboard(Context context) {
        if (sCurrent != null) {
            sCurrent.openSoftInput();
        }
    }

    /**
     * 待发送的图片和视频路径（视频以 .mp4 结尾）
     */
    public List<String> getImageList() {
        // Returns the live list, not a copy, so changes made by a caller skip showPhotosList and
        // the thumbnails stay as they were until it is called again.
        return mImages;
    }

    public void addImageData(List<String> paths) {
        mImages.addAll(paths);
        showPhotosList(VISIBLE);
    }

    /**
     * 刷新待发送列表并设置它的可见性；列表为空时总是隐藏
     */
    public void showPhotosList(int visibility) {
        mPhotosLayout.removeAllViews();
        // A thumbnail side of 64 dp and a gap of 6 dp, converted to pixels and truncated; at
        // density 3 that is 192 px and 18 px.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mImages.size(); i++) {
            // Captured per item; it stays valid only because every change to the list rebuilds all
            // items, which renumbers them.
            final int position = i;
            FrameLayout item = new FrameLayout(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = margin;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(new File(mImages.get(i))).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives a copy, so it cannot alter the pending list
                        // through it.
                        listener.goPreviewImage(new ArrayList<>(mImages), position);
                    }
                }
            });
            item.addView(image, new FrameLayout.LayoutParams(size, size));
            TextView delete = new TextView(getContext());
            delete.setText(R.string.toolbox_delete);
            delete.setBackgroundColor(0x99000000);
            delete.setTextColor(0xffffffff);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is removed before rebuilding so the new views match the shortened
                    // list, and the listener is told the old position afterwards. For example,
                    // deleting position 1 of three paths leaves two thumbnails at 0 and 1.
                    mImages.remove(position);
                    showPhotosList(VISIBLE);
                    if (listener != null) {
                        listener.delete(position);
                    }
                }
            });
            item.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            mPhotosLayout.addView(item, lp);
        }
        // An empty list hides the bar whatever visibility was asked for.
        mPhotosBar.setVisibility(mImages.isEmpty() ? GONE : visibility);
    }
}
