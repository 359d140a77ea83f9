/*
 * Lists activities by title in a ListView inside a full-width dialog and reports the tapped one
 * through CallBack. The constructor stores the list and callback and sizes the window; onCreate
 * binds the views and sets a MyAdapter over the list with the row layout. A tap calls the callback
 * and does not dismiss the dialog, so closing it is left to the caller.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.home.adapter.CommonAdapter;
import com.gardabex.hobby.home.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InviteMyActivityDialog extends Dialog {


    @BindView(R.id.iv_dialog_cancle)
    public ImageView close_btn;

    @BindView(R.id.listView)
    ListView listView;
    private MyAdapter adapter;
    private List<ResponseClassifyEventsBean> beans = new ArrayList<>();

    private Context mContext;

    /**
     * Receives the bean whose title row was tapped.
     */
    public interface CallBack{
        void onClickLisener(ResponseClassifyEventsBean bean);
    }
    private CallBack callBack;

    /**
     * callBack must be non-null before any title is tapped, since rows invoke it directly;
     * eventsBeans is kept as given and handed to the adapter.
     */
    public InviteMyActivityDialog(final Context context, List<ResponseClassifyEventsBean> eventsBeans, CallBack callBack) {
        super(context, R.style.dialogstyle);
        mContext = context;
        beans = eventsBeans;
        this.callBack = callBack;

        Window window = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width makes the dialog span the screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invate_my_activity_dialog_layout);
        ButterKnife.bind(this);
        // The adapter is created here, after bind, because listView is null until then.
        listView.setAdapter(new MyAdapter(getContext(),beans,R.layout.item_invite_my_activity_layout));

    }

    @Override
    public void cancel() {
        super.cancel();

    }

    public class MyAdapter extends CommonAdapter<ResponseClassifyEventsBean> {

        public MyAdapter(Context context, List<ResponseClassifyEventsBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final ResponseClassifyEventsBean bean) {
            final TextView textView = holder.getView(R.id.title);
            textView.setText(bean.title);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onClickLisener(bean);
                }
            });
        }

    }
}
