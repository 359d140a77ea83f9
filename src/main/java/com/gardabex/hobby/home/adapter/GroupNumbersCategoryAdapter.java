/*
 * Supplies group names as tab titles to a MyGroupNavView-based indicator, acting as a
 * FragmentPagerAdapter without providing pages. setData must be called before the pager asks for a
 * count or title, because getCount and getPageTitle read the list directly. setTabIconDrawable
 * restyles a tab's text for the selected and unselected states. Three boolean flags are only
 * stored for callers to read back.
 */
package com.gardabex.hobby.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.minevan.indicator.GroupPagerAdapter;
import com.minevan.indicator.MyGroupNavView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;

import java.util.List;

/**
 * 图标导航适配器
 */
public class GroupNumbersCategoryAdapter extends FragmentPagerAdapter implements GroupPagerAdapter {
    /**
     * Null until setData is called.
     */
    private List<ArticleOfFollowGroupBean> topicEntities;

    private Activity activity;

    private SelectCallBack selectCallBack;
    private boolean isCollectionSelect;//收藏条件选择帖子
    private boolean collect;//收藏 是否允许搜索
    private boolean subscribe;//订阅 是否允许搜索

    public boolean isCollectionSelect() {
        return isCollectionSelect;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setCollectionSelect(boolean collectionSelect) {
        isCollectionSelect = collectionSelect;
    }

    /**
     * 构造函数
     *
     * @param fm
     */
    public GroupNumbersCategoryAdapter(FragmentManager fm, Activity activity, SelectCallBack selectCallBack) {
        super(fm);
        this.activity = activity;
        this.selectCallBack = selectCallBack;
    }


    /**
     * 设置数据
     *
     * @param topicEntities
     */
    public void setData(List<ArticleOfFollowGroupBean> topicEntities) {
        // Does not call notifyDataSetChanged; the caller must refresh the pager or indicator after
        // changing data.
        this.topicEntities = topicEntities;

    }


    /**
     * 不提供页面，返回null
     */
    @Override
    public Fragment getItem(int position) {

        // Returns null for every position, so this adapter supplies titles only.
        return null;

    }

    /**
     * 返回分组名称作为标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return topicEntities.get(position).groupName;
    }

    @Override
    public int getIconResId(int index) {
        // 0 for every tab, meaning no icon resource is supplied.
        return 0;
    }

    @Override
    public int getCount() {


        return topicEntities.size();
    }

    @Override
    public void setTabIconDrawable(int index, boolean isSelect, MyGroupNavView vImageIcon) {
        TextView textView = (TextView) vImageIcon.findViewById(R.id.navigation_name_tv);
        // The selected tab gets the highlight colour and fake bold text. An unselected tab gets
        // the plain colour with bold turned off, so a tab that loses selection is fully reset.
        if (!isSelect) {
            textView.setTextColor(Color.parseColor("#787878"));
            textView.getPaint().setFakeBoldText(false);
        } else {
            textView.setTextColor(Color.parseColor("#ff3c78"));
            textView.getPaint().setFakeBoldText(true);

        }
        // The text is reset on every restyle from the same list that getPageTitle reads.
        String title = topicEntities.get(index).groupName;
        textView.setText(title);
    }


    /**
     * Declared for the owner to implement; takes whether every group is chosen.
     */
    public interface SelectCallBack {
        void selectGroup(boolean isAllGroup);
    }

}
