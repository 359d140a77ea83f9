package com.minevan.indicator;

/**
 * IconPageIndicator 使用的适配器：每个标签由 setTabIconDrawable 按选中状态绘制
 */
public interface IconPagerAdapter {

    /**
     * 标签图标资源，0 表示没有图标
     */
    int getIconResId(int index);

    /**
     * Number of tabs; tab index i, when clicked, selects page i.
     */
    int getCount();

    /**
     * Called again for each tab whenever the selection changes.
     */
    void setTabIconDrawable(int index, boolean isSelect, MyNavigationView view);
}
