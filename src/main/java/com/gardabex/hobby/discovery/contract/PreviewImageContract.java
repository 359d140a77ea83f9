/*
 * Declares empty view and presenter interfaces for image preview, adding nothing to the base
 * types.
 */
package com.gardabex.hobby.discovery.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;

public interface PreviewImageContract {
    interface View extends IBaseView {
    }

    interface Prestenter extends IBasePresenter {
    }
}
