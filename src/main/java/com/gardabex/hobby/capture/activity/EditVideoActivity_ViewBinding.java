/*
 * Connects the views of an EditVideoActivity layout to the activity's fields using ButterKnife's
 * Utils lookups, and sends clicks on seven of those views to the activity's single onViewClicked
 * method. The constructor must run after the activity's content view is set, because every lookup
 * is required and throws when an id is missing or its view has the wrong type. The seven clickable
 * views are also kept in this object's fields so that unbind can detach their listeners after it
 * has cleared the activity's fields. unbind works only once.
 */
package com.gardabex.hobby.capture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meicam.sdk.NvsLiveWindow;
import com.gardabex.hobby.R;
import com.gardabex.hobby.capture.widget.ColorPickerCtl;
import com.gardabex.hobby.capture.widget.DrawRect;
import com.gardabex.hobby.capture.widget.timelineeditor.NvsTimelineEditor;

/**
 * Holds the bound activity and the clickable views. Each bind creates one instance, which a single
 * unbind call releases.
 */
public class EditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. A null value is how a second unbind
   * is detected.
   */
  private EditVideoActivity target;

  /**
   * These seven fields keep the views that got click listeners, because unbind has to reach them
   * after the activity's own fields are already null.
   */
  private View backView;
  private View redoAddvideoView;
  private View cancelView;
  private View okView;
  private View addCaptionBtnView;
  private View editCaptionBtnView;
  private View editCompleteBtnView;

  /**
   * Searches from the window's decor view, so ids are found anywhere in the window's view tree.
   * getDecorView creates the decor if it does not exist yet, so call this only after
   * setContentView.
   */
  @UiThread
  public EditVideoActivity_ViewBinding(EditVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first because the same view is needed for the cast into
    // the field, for the kept reference and for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before the previous
    // debounced click has been posted back on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method, so onViewClicked has to tell the views apart,
        // for example by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.redo_addvideo, "field 'redoAddvideo' and method 'onViewClicked'");
    target.redoAddvideo = Utils.castView(view, R.id.redo_addvideo, "field 'redoAddvideo'", TextView.class);
    redoAddvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no listener are found and cast in one call and are not kept here, because unbind
    // only needs to null the activity's field for them.
    target.liveWindow = Utils.findRequiredViewAsType(source, R.id.liveWindow, "field 'liveWindow'", NvsLiveWindow.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.playTimeTv = Utils.findRequiredViewAsType(source, R.id.play_time_tv, "field 'playTimeTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'totalTimeTv'", TextView.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.button_Play, "field 'buttonPlay'", ImageView.class);
    target.m_playRelativeLayout = Utils.findRequiredViewAsType(source, R.id.play_relativeLayout, "field 'm_playRelativeLayout'", RelativeLayout.class);
    target.mTimelineEditor = Utils.findRequiredViewAsType(source, R.id.timelineEditor, "field 'mTimelineEditor'", NvsTimelineEditor.class);
    target.curPlayTime = Utils.findRequiredViewAsType(source, R.id.curPlayTime, "field 'curPlayTime'", TextView.class);
    target.m_totalPalyTime = Utils.findRequiredViewAsType(source, R.id.totoalDuration, "field 'm_totalPalyTime'", TextView.class);
    target.funRecycleView = Utils.findRequiredViewAsType(source, R.id.funRecycleView, "field 'funRecycleView'", RecyclerView.class);
    target.m_themeRecycleViewList = Utils.findRequiredViewAsType(source, R.id.theme_recycleview, "field 'm_themeRecycleViewList'", RecyclerView.class);
    target.m_filterRecycleViewList = Utils.findRequiredViewAsType(source, R.id.filter_recycleview, "field 'm_filterRecycleViewList'", RecyclerView.class);
    target.m_transitionRecycleViewList = Utils.findRequiredViewAsType(source, R.id.transition_recycleview, "field 'm_transitionRecycleViewList'", RecyclerView.class);
    target.activityFxmanange = Utils.findRequiredViewAsType(source, R.id.activity_fxmanange, "field 'activityFxmanange'", LinearLayout.class);
    target.rl_editor = Utils.findRequiredViewAsType(source, R.id.rl_editor, "field 'rl_editor'", RelativeLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.rl_choice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rl_choice'", RelativeLayout.class);
    // cancel and ok are RelativeLayout containers, so the click target is the whole area rather
    // than a button widget.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RelativeLayout.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", TextView.class);
    target.rl_zimu = Utils.findRequiredViewAsType(source, R.id.rl_zimu, "field 'rl_zimu'", RelativeLayout.class);
    target.mAddAssetLayout = Utils.findRequiredViewAsType(source, R.id.rl_edit_zimu, "field 'mAddAssetLayout'", RelativeLayout.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_caption_or_sticker_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mDrawRect = Utils.findRequiredViewAsType(source, R.id.draw_rect_view, "field 'mDrawRect'", DrawRect.class);
    view = Utils.findRequiredView(source, R.id.add_caption_btn, "field 'add_caption_btn' and method 'onViewClicked'");
    target.add_caption_btn = Utils.castView(view, R.id.add_caption_btn, "field 'add_caption_btn'", Button.class);
    addCaptionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_caption_btn, "field 'mEditCaptionBtn' and method 'onViewClicked'");
    target.mEditCaptionBtn = Utils.castView(view, R.id.edit_caption_btn, "field 'mEditCaptionBtn'", Button.class);
    editCaptionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_complete, "field 'mEditCompleteBtn' and method 'onViewClicked'");
    target.mEditCompleteBtn = Utils.castView(view, R.id.edit_complete, "field 'mEditCompleteBtn'", ImageButton.class);
    editCompleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditCaptionBtnBtnImg = Utils.findRequiredViewAsType(source, R.id.edit_caption_btn_bgImg, "field 'mEditCaptionBtnBtnImg'", ImageView.class);
    target.ll_color = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'll_color'", LinearLayout.class);
    target.mFontColorAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.transparency_seekBar, "field 'mFontColorAlphaSeekBar'", SeekBar.class);
    // Bound with findRequiredView and no cast, so any View subclass with this id is accepted.
    target.customSelectedColorView = Utils.findRequiredView(source, R.id.custom_selected_color_view, "field 'customSelectedColorView'");
    target.mFontColorPickerCtl = Utils.findRequiredViewAsType(source, R.id.font_color_pickerctl, "field 'mFontColorPickerCtl'", ColorPickerCtl.class);
    target.mSelectedColorLayout = Utils.findRequiredViewAsType(source, R.id.select_color_layout, "field 'mSelectedColorLayout'", LinearLayout.class);
    target.customColorBtn = Utils.findRequiredViewAsType(source, R.id.custom_color_btn, "field 'customColorBtn'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.font_color_grid_view, "field 'gridView'", GridView.class);
    // Despite its name, mTransparencySeekBar receives the LinearLayout with id
    // transparency_seekBar_layout, while the SeekBar itself goes to mFontColorAlphaSeekBar above.
    target.mTransparencySeekBar = Utils.findRequiredViewAsType(source, R.id.transparency_seekBar_layout, "field 'mTransparencySeekBar'", LinearLayout.class);
    target.curValueText = Utils.findRequiredViewAsType(source, R.id.cur_value_text, "field 'curValueText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVideoActivity target = this.target;
    // Nulling target before anything else makes a repeated call throw here instead of failing
    // partway on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset, including those without listeners, so the activity
    // holds no view references after unbinding.
    target.back = null;
    target.redoAddvideo = null;
    target.liveWindow = null;
    target.play = null;
    target.playTimeTv = null;
    target.seekBar = null;
    target.totalTimeTv = null;
    target.llPlay = null;
    target.buttonPlay = null;
    target.m_playRelativeLayout = null;
    target.mTimelineEditor = null;
    target.curPlayTime = null;
    target.m_totalPalyTime = null;
    target.funRecycleView = null;
    target.m_themeRecycleViewList = null;
    target.m_filterRecycleViewList = null;
    target.m_transitionRecycleViewList = null;
    target.activityFxmanange = null;
    target.rl_editor = null;
    target.rl_list = null;
    target.rl_choice = null;
    target.cancel = null;
    target.ok = null;
    target.editTitle = null;
    target.rl_zimu = null;
    target.mAddAssetLayout = null;
    target.mEditLayout = null;
    target.mDrawRect = null;
    target.add_caption_btn = null;
    target.mEditCaptionBtn = null;
    target.mEditCompleteBtn = null;
    target.mEditCaptionBtnBtnImg = null;
    target.ll_color = null;
    target.mFontColorAlphaSeekBar = null;
    target.customSelectedColorView = null;
    target.mFontColorPickerCtl = null;
    target.mSelectedColorLayout = null;
    target.customColorBtn = null;
    target.gridView = null;
    target.mTransparencySeekBar = null;
    target.curValueText = null;

    // Each anonymous listener holds a reference to the activity, so clearing it stops a view that
    // outlives the activity from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    redoAddvideoView.setOnClickListener(null);
    redoAddvideoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
    addCaptionBtnView.setOnClickListener(null);
    addCaptionBtnView = null;
    editCaptionBtnView.setOnClickListener(null);
    editCaptionBtnView = null;
    editCompleteBtnView.setOnClickListener(null);
    editCompleteBtnView = null;
  }
}
