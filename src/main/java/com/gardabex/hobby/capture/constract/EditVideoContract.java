/*
 * Pairs the view and presenter for theme ownership and purchase. The presenter queries owned theme
 * ids and buys a theme, and reports back through querySuccess and buySuccess.
 */
package com.gardabex.hobby.capture.constract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

import java.util.ArrayList;

public interface EditVideoContract {

    interface View extends IBaseView {
        void querySuccess(ArrayList<Integer> themeIds);
        void buySuccess(int type, int pos);
    }

    interface Prestenter extends IBasePresenter {
        void queryMyTheme();
        void buyTheme(Integer themeId, int type, int pos);
    }
}
