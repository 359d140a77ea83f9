/*
 * Binds the album header's four views into PersonalDetailHeaderAlbumAdapter.HeaderViewHolder by id
 * and clears them again in unbind, which may run once per binding.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import miratro.widget.NoScrollGridView;

public class PersonalDetailHeaderAlbumAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PersonalDetailHeaderAlbumAdapter.HeaderViewHolder target;

  @UiThread
  public PersonalDetailHeaderAlbumAdapter$HeaderViewHolder_ViewBinding(PersonalDetailHeaderAlbumAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes ButterKnife raise an error naming the quoted
    // field. Note that gvPersonalAlbm is found under gv_personal_album.
    target.tvPersonalAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_album_count, "field 'tvPersonalAlbumCount'", TextView.class);
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    target.null_img = Utils.findRequiredViewAsType(source, R.id.null_img, "field 'null_img'", ImageView.class);
    target.gvPersonalAlbm = Utils.findRequiredViewAsType(source, R.id.gv_personal_album, "field 'gvPersonalAlbm'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailHeaderAlbumAdapter.HeaderViewHolder target = this.target;
    // A repeated unbind finds target null and throws. Clearing target first is what makes this
    // check work, and the fields are then nulled so the holder drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonalAlbumCount = null;
    target.ll_upload = null;
    target.null_img = null;
    target.gvPersonalAlbm = null;
  }
}
