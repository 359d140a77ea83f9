/*
 * A FrameLayout that covers a bound content view with either a loading state or an empty/error
 * state. It inflates empty_layout into itself and looks up the state views and texts once
 * inflation finishes. Each public state method then sets the visibility of this layout, of the
 * bound view and of the two children. loading, empty and error show this layout and make the bound
 * view INVISIBLE, so the content keeps its space. success reverses that and hides this layout with
 * GONE. When a refresh listener is set, tapping the empty view switches to success and then calls
 * onRefresh.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * App无数据时显示的加载layout
 *
 * 使用说明
 * 调用bindView绑定内容布局后,加载或空页面时会隐藏该布局
 */
public class EmptyLayout extends FrameLayout {

    private String mLoadingText, mEmptyText;

    private View mBindView,mLoadingView,mEmptyView;

    private ImageView mEmptyIcon;

    private TextView mEmptyTextView,mLoadingTextView;

    private OnEmptyRefreshListener mRefreshListener;


    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.empty_layout,this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLoadingView = findViewById(R.id.ll_loading_view);
        mEmptyView = findViewById(R.id.ll_empty_view);

        mEmptyIcon = (ImageView) findViewById(R.id.iv_empty);
        mEmptyTextView = (TextView) findViewById(R.id.tv_empty);

        mLoadingTextView = (TextView) findViewById(R.id.loading_text);

        initListener();
    }

    /**
     * 绑定最外层布局,如loading时,隐藏bindView布局
     *
     * @param view
     */
    public void bindView(View view){
        // Null is allowed; the state methods then change only this layout and its children.
        mBindView = view;
    }

    /**
     * 开始进行网络请求处理时,进行调用该方法
     */
    public void loading(){
        setVisibility(VISIBLE);
        if(mBindView != null){
            mBindView.setVisibility(INVISIBLE);
        }
        mLoadingView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
    }

    /**
     * 开始进行网络请求处理时,进行调用该方法
     */
    public void loading(String msg){
        setVisibility(VISIBLE);
        if(mBindView != null){
            mBindView.setVisibility(INVISIBLE);
        }
        mLoadingView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
        mLoadingTextView.setText(msg);
    }

    /**
     * 网络请求处理成功,进行调用该方法
     */
    public void success(){

        if(mBindView != null){
            mBindView.setVisibility(VISIBLE);
        }
        setVisibility(GONE);
    }


    private void initListener(){
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRefreshListener != null){
                    // success runs first, so the overlay is hidden before the refresh starts. With
                    // no listener set, the tap does nothing.
                    success();
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    /**
     * 点击重新刷新事件监听器
     */
    public interface OnEmptyRefreshListener{
        void onRefresh();
    }

    /**
     * 网络请求处理失败并且无数据时,进行调用该方法,弹出空页面(点击空页面可进行刷新)
     */
    public void empty(){

        setVisibility(VISIBLE);

        if(mBindView != null){
            mBindView.setVisibility(INVISIBLE);
        }
        mLoadingView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
    }

    /**
     * 网络请求处理失败并且无数据时,进行调用该方法,弹出空页面(点击空页面可进行刷新)
     * @param msg
     */
    public void empty(String msg){
        setVisibility(VISIBLE);
        if(mBindView != null){
            mBindView.setVisibility(INVISIBLE);
        }
        mLoadingView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
        mEmptyTextView.setText(msg);
    }

    /**
     * 网络请求处理失败并且无数据时,进行调用该方法
     *
     * @param msg
     */
    public void error(String msg) {
        setVisibility(VISIBLE);
        if(mBindView != null){
            mBindView.setVisibility(INVISIBLE);
        }
        mLoadingView.setVisibility(GONE);
        // Shows the same empty view as empty(msg), with msg as its text.
        mEmptyView.setVisibility(VISIBLE);
        mEmptyTextView.setText(msg);
    }

    /**
     * 设置空数据icon
     * @param resId
     */
    public void setEmptyImage(int resId){
        mEmptyIcon.setImageResource(resId);
    }

    /**
     * 设置空数据提示文案
     *
     * @param text
     */
    public void setEmptyText(String text) {
        // The text is also kept in mEmptyText. empty(msg) and error(msg) overwrite the displayed
        // text but leave this field as it was.
        mEmptyText = text;
        mEmptyTextView.setText(mEmptyText);
    }

    /**
     * 设置loading提示文案
     *
     * @param text
     */
    public void setLoadingText(String text) {
        mLoadingText = text;
        mLoadingTextView.setText(mLoadingText);
    }

    /**
     * 设置重新刷新点击事件监听器
     *
     * @param refreshListener
     */
    public void setOnRefreshListener(OnEmptyRefreshListener refreshListener){
        mRefreshListener = refreshListener;
    }


}
