/*
 * Comment input bar that inflates a subclass-chosen layout into this vertical LinearLayout, then
 * wires the send, face and more buttons, the emoji grid and the function buttons to the
 * OnOperationListener. One panel view holds both the face and function layouts. togglePanel shows
 * one layout, hides the other and hides the soft keyboard; touching the input or pressing the same
 * button again collapses the panel. setFaceData scans folders for custom face images. The
 * @-mention methods pass through to MsgEditText, which keeps the mention spans.
 */
package com.minevan.base.emojikeyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minevan.base.emojikeyboard.OnOperationListener;
import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;
import com.minevan.base.emojikeyboard.emoji.DisplayRules;
import com.minevan.jar.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入键盘：输入框、表情面板（emoji 和自定义表情）、功能面板（相册、拍照、@好友）和发送按钮。
 * 操作都交给 OnOperationListener；功能面板的序号依次为 0 相册、1 拍照、2 @好友。
 */
public abstract class BaseChatKeyboard extends LinearLayout {

    /**
     * emoji 面板最后一格：删除
     */
    private static final Emojicon BACKSPACE = new Emojicon("");

    /**
     * The casts assume the inflated layout has an input of this type under toolbox_et_message.
     */
    protected MsgEditText mEtMsg;
    /**
     * May be null. Every handler checks it before calling, so input works without a listener but
     * nothing is reported.
     */
    protected OnOperationListener listener;
    /**
     * Wraps both the face and function layouts. Its visibility alone decides isShow.
     */
    private View mPanel;
    private View mFaceLayout;
    private View mFunctionLayout;
    private GridView mFaceGrid;

    /**
     * Package-private, so only subclasses in this package choose the layout. That layout must
     * contain every id looked up here and in the init methods.
     */
    BaseChatKeyboard(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mEtMsg = (MsgEditText) findViewById(R.id.toolbox_et_message);
        mPanel = findViewById(R.id.toolbox_layout_panel);
        mFaceLayout = findViewById(R.id.toolbox_layout_face);
        mFunctionLayout = findViewById(R.id.toolbox_layout_function);
        mFaceGrid = (GridView) findViewById(R.id.toolbox_face_grid);
        // Runs after every view field is assigned, because the init methods use them.
        initInput();
        initEmoji();
        initFunction();
    }

    private void initInput() {
        findViewById(R.id.toolbox_btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the text stays. With one, the text is sent as is, even when
                // empty, and then cleared.
                if (listener != null) {
                    listener.send(mEtMsg.getText().toString());
                    mEtMsg.setText(null);
                }
            }
        });
        findViewById(R.id.toolbox_btn_face).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The face button opens the face layout and hides the function layout, or closes
                // the panel if faces are already showing.
                togglePanel(mFaceLayout, mFunctionLayout);
            }
        });
        findViewById(R.id.toolbox_btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(mFunctionLayout, mFaceLayout);
            }
        });
        // 点输入框时弹出软键盘，面板收起
        mEtMsg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN hides the panel. Returning false lets the EditText still handle
                // the touch, taking focus and raising the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideLayout();
                }
                return false;
            }
        });
        // MsgEditText fires this when a single '@' is typed; the listener opens friend selection.
        mEtMsg.setOnRemindListener(new MsgEditText.OnRemindListener() {
            @Override
            public void onRemind() {
                if (listener != null) {
                    listener.goRemindActivity();
                }
            }
        });
    }

    private void initEmoji() {
        final List<Emojicon> emojis = DisplayRules.getAllEmojis();
        // Appended last, so the backspace cell is the final grid cell.
        emojis.add(BACKSPACE);
        GridView emojiGrid = (GridView) findViewById(R.id.toolbox_emoji_grid);
        emojiGrid.setAdapter(new SimpleAdapter<Emojicon>(emojis) {
            @Override
            View bind(Emojicon item, View convertView, ViewGroup parent) {
                // convertView is reused only when it is a TextView built for this grid.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : newCell(parent);
                // The backspace cell shows a label string; emoji cells show their own text.
                tv.setText(item == BACKSPACE ? getContext().getString(R.string.toolbox_backspace) : item.getValue());
                return tv;
            }
        });
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // Positions match list indexes because the adapter shows this same list.
                Emojicon emojicon = emojis.get(position);
                if (emojicon == BACKSPACE) {
                    // The backspace cell is only reported; the listener must do the actual
                    // deletion.
                    listener.selectedBackSpace(emojicon);
                } else {
                    listener.selectedEmoji(emojicon);
                }
            }
        });
    }

    private TextView newCell(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(20);
        // 8dp converted to pixels, e.g. density 2.0 gives 16px above and below.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }

    private void initFunction() {
        int[] ids = {R.id.toolbox_func_album, R.id.toolbox_func_camera, R.id.toolbox_func_remind};
        for (int i = 0; i < ids.length; i++) {
            // A final copy of i is needed because the anonymous listener captures it; each button
            // reports its own position in ids.
            final int index = i;
            findViewById(ids[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectedFunction(index);
                    }
                }
            });
        }
    }

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.listener = onOperationListener;
    }

    /**
     * 自定义表情：faceFolders 是表情目录，目录里每个未隐藏的文件是一个表情图片
     */
    public void setFaceData(List<String> faceFolders) {
        // Rebuilt on each call, so a later call replaces the earlier faces entirely.
        final List<Faceicon> faces = new ArrayList<>();
        if (faceFolders != null) {
            for (String folder : faceFolders) {
                // listFiles returns null for a path that is not a readable directory; such folders
                // are skipped.
                File[] files = new File(folder).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    // Subdirectories and hidden files are skipped. Order follows listFiles, which
                    // the platform does not sort.
                    if (file.isFile() && !file.isHidden()) {
                        faces.add(new Faceicon(file.getAbsolutePath()));
                    }
                }
            }
        }
        // The grid is hidden when no faces were found, including when faceFolders is null.
        mFaceGrid.setVisibility(faces.isEmpty() ? GONE : VISIBLE);
        mFaceGrid.setAdapter(new SimpleAdapter<Faceicon>(faces) {
            @Override
            View bind(Faceicon item, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                // Each cell is 48dp square, e.g. density 3.0 gives 144px.
                int size = (int) (48 * getResources().getDisplayMetrics().density);
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                // Glide loads the file asynchronously. A recycled view gets a new request for its
                // new item.
                Glide.with(getContext()).load(new File(item.getPath())).into(iv);
                return iv;
            }
        });
        mFaceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // This listener captures the faces list from the same call that built the
                    // adapter, so positions line up.
                    listener.selectedFace(faces.get(position));
                }
            }
        });
    }

    /**
     * 在输入框光标处插入 @昵称，见 MsgEditText.addSpan
     */
    public void addSpan(String prefix, String nickName, String userId) {
        mEtMsg.addSpan(prefix, nickName, userId);
    }

    /**
     * 输入框里 @ 到的用户 id，逗号连接；没有时为 ""
     */
    public String getUserId() {
        return mEtMsg.getUserId();
    }

    public List<MsgEditText.UserSimpleBo> getUserIdList() {
        return mEtMsg.getUserIdList();
    }

    public String getSendUserString() {
        return mEtMsg.getSendUserString();
    }

    /**
     * 面板（表情或功能）是否展开
     */
    public boolean isShow() {
        // True when either the face or the function layout is open.
        return mPanel.getVisibility() == VISIBLE;
    }

    public void hideLayout() {
        mPanel.setVisibility(GONE);
    }

    private void togglePanel(View show, View other) {
        // Pressing the button whose layout is already open closes the panel and brings back the
        // soft keyboard. Otherwise the panel switches to that layout.
        if (isShow() && show.getVisibility() == VISIBLE) {
            hideLayout();
            openSoftInput();
            return;
        }
        // The keyboard is hidden first so it and the panel are never up together.
        hideKeyboard(getContext());
        show.setVisibility(VISIBLE);
        other.setVisibility(GONE);
        mPanel.setVisibility(VISIBLE);
    }

    /**
     * 输入框获得焦点并弹出软键盘，面板收起
     */
    void openSoftInput() {
        // The panel collapses so the soft keyboard takes its place.
        hideLayout();
        mEtMsg.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtMsg, 0);
        }
    }

    /**
     * 收起当前界面的软键盘
     */
    public static void hideKeyboard(Context context) {
        // Only an Activity can report a focused view. Any other context, such as a wrapped one,
        // makes this a no-op.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to use, so nothing happens.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Holds the given list without copying it. Subclasses only provide bind.
     */
    private abstract static class SimpleAdapter<T> extends BaseAdapter {
        private final List<T> items;

        SimpleAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bind(items.get(position), convertView, parent);
        }

        abstract View bind(T item, View convertView, ViewGroup parent);
    }
}
