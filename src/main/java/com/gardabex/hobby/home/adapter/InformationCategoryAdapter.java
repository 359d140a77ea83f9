/*
 * Supplies tab titles from a list of hobby beans to an icon-capable pager indicator and styles
 * each tab by its selection state. The list must be set through setData before the pager asks for
 * a count, a title or a tab style, since all three index into it. For tabs with one of two
 * specific titles, a clickable area toggles a drop-down state kept in isCollectionSelect and
 * reports it through SelectCallBack. Deselecting such a tab resets that state to false and reports
 * false.
 */
package com.gardabex.hobby.home.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevan.indicator.IconPagerAdapter;
import com.minevan.indicator.MyNavigationView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;

import java.util.List;

public class InformationCategoryAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
    /**
     * Backs every page by position and stays null until setData is called.
     */
    private  List<ServiceAllHobbyBean> topicEntities;
    private Activity activity;
    private SelectCallBack selectCallBack;
    /**
     * Drop-down toggle state. It is flipped by clicks on the empty view and cleared whenever a
     * matching tab is styled as unselected.
     */
    private  boolean isCollectionSelect;

    /**
     * Stored and exposed only through the accessors below; no code in this adapter reads them.
     */
    private boolean collect, subscribe;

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

    public InformationCategoryAdapter(FragmentManager fm, Activity activity, SelectCallBack selectCallBack) {
        super(fm);
        this.activity = activity;
        this.selectCallBack = selectCallBack;
    }

    /**
     * Keeps the caller's list reference as given. Nothing here notifies the pager, so a new list
     * only shows once the pager refreshes.
     */
    public void setData(List<ServiceAllHobbyBean> topicEntities) {
        this.topicEntities = topicEntities;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return topicEntities.get(position).name;
    }

    @Override
    public int getIconResId(int index) {
        return 0;
    }

    @Override
    public int getCount() {
        return topicEntities.size();
    }
    /**
     * Receives true when the drop-down opens, and false when it closes or its tab loses selection.
     */
    public interface SelectCallBack {
        void select(boolean isSelect);
    }

    @Override
    public void setTabIconDrawable(int index, boolean isSelect, final MyNavigationView view) {
        ImageView circle = (ImageView) view.findViewById(R.id.indicator_circle);
        final ImageView indicator_right_arrow = (ImageView) view.findViewById(R.id.indicator_right_arrow);
        View empty_view = view.findViewById(R.id.indicator_right_arrow_empty);
        View line = view.findViewById(R.id.indicator_line);
        TextView textView = (TextView) view.findViewById(R.id.navigation_name_tv);
        if (!isSelect) {
            circle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            circle.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
        // Uses the same list and index as getPageTitle, so the shown text matches the page title.
        final String title = topicEntities.get(index).name;
        textView.setText(title);
        // Only the "collect" and "follow" tabs carry a drop-down arrow
        if (title.equals("收藏") || title.equals("关注")) {
            indicator_right_arrow.setBackgroundResource(R.drawable.information_down_arrow);
            if (isSelect) {
                textView.setTextColor(activity.getResources().getColor(R.color.yellow));
                indicator_right_arrow.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.VISIBLE);
                // A new listener replaces the previous one each time the selected tab is restyled.
                empty_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectCallBack != null) {

                            // Example: the first click sets the flag true, sends true and shows
                            // the up arrow. A second click sets it false, sends false and restores
                            // the down arrow.
                            if (!isCollectionSelect) {
                                isCollectionSelect = true;
                                selectCallBack.select(true);
                                indicator_right_arrow.setBackgroundResource(R.drawable.information_up_arrow);
                            } else {
                                indicator_right_arrow.setBackgroundResource(R.drawable.information_down_arrow);
                                isCollectionSelect = false;
                                selectCallBack.select(false);

                            }
                        }
                    }
                });
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.text_black_bold_color));
                indicator_right_arrow.setVisibility(View.GONE);
                empty_view.setVisibility(View.GONE);
                // Resetting here means the tab starts closed when it is selected again, matching
                // the down arrow set above.
                isCollectionSelect = false;
                selectCallBack.select(false);

            }
        }
    }
}
