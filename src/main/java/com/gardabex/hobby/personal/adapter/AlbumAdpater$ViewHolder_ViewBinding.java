/*
 * Fills AlbumAdpater.ViewHolder's single image field from a row view and clears it in unbind. The
 * constructor throws if the row lacks iv_personal_photos or if that view is not an ImageView.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class AlbumAdpater$ViewHolder_ViewBinding implements Unbinder {
    private AlbumAdpater.ViewHolder target;

    @UiThread
    public AlbumAdpater$ViewHolder_ViewBinding(AlbumAdpater.ViewHolder target, View source) {
        this.target = target;

        target.ivPersonalPhotos = Utils.findRequiredViewAsType(source, R.id.iv_personal_photos, "field 'ivPersonalPhotos'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumAdpater.ViewHolder target = this.target;
        // The first unbind nulls target, so any later call throws here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersonalPhotos = null;
    }
}
