/*
 * A full-screen, transparent popup offering take photo, pick from gallery, record video, choose
 * video and cancel. The constructor inflates pop_select_photo and looks up its views before it
 * configures the window and attaches this class as click listener. That order is needed because
 * both later steps use those fields. Every button click goes unchanged to the registered
 * OnItemClickListener, which tells the buttons apart by view. The visibility setters show or hide
 * single options together with their separator lines.
 */
package com.gardabex.hobby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * 自定义的PopupWindow窗口
 */
public class CustomPopupWindow extends PopupWindow implements View.OnClickListener{
    private View mPopView;
    private TextView btnTakePhoto,btnSelect,btnCancel,btnTakeVedio,btnChoiceVideo,xian,xian1,xian2;

    public CustomPopupWindow(Context context){
        super(context);
        init(context);
        setPopupWindow();
        btnTakePhoto.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnTakeVedio.setOnClickListener(this);
        btnChoiceVideo.setOnClickListener(this);
    }

    private void init(Context context){
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null);
        btnTakePhoto = (TextView) mPopView.findViewById(R.id.id_btn_take_photo);
        btnSelect = (TextView) mPopView.findViewById(R.id.id_btn_select);
        btnTakeVedio = (TextView) mPopView.findViewById(R.id.id_btn_take_vedio);
        btnChoiceVideo = (TextView) mPopView.findViewById(R.id.id_btn_choice_video);

        xian = (TextView) mPopView.findViewById(R.id.xian);
        xian1 = (TextView) mPopView.findViewById(R.id.xian1);
        xian2 = (TextView) mPopView.findViewById(R.id.xian2);

        btnCancel = (TextView) mPopView.findViewById(R.id.id_btn_cancelo);
    }

    public void setVideoBtnVisiblity(int visiblity){
        xian.setVisibility(visiblity);
        btnChoiceVideo.setVisibility(visiblity);
    }

    public void setPhotoBtnVisiblity(int visiblity){
        xian1.setVisibility(visiblity);
        btnTakePhoto.setVisibility(visiblity);
    }
    /**
     * Each setter takes a View visibility constant. The gallery option has no separator of its
     * own, so only its button is toggled.
     */
    public void setGalleryVisiblity(int visiblity){
        btnSelect.setVisibility(visiblity);
    }
    public void setTakeVideoBtnVisiblity(int visiblity){
        xian2.setVisibility(visiblity);
        btnTakeVedio.setVisibility(visiblity);
    }
    //设置popupWindow属性
    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT); // 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);// 设置弹出窗口的高
        this.setFocusable(true); // 设置弹出窗口可获取焦点

        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Treats the area above id_pop_layout as an outside tap. On ACTION_UP, if y (relative to
        // the popup root) is less than that layout's top, the popup closes. With a top of 1200,
        // releasing at y 800 dismisses and releasing at 1300 does not. Returning true consumes
        // every touch on the root.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }


    public interface OnItemClickListener{
        void setOnItemClick(View v);
    }

    private CustomPopupWindow.OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is registered are ignored.
        if (mListener!=null) mListener.setOnItemClick(v);
    }
}
