/*
 * Finds the example image, video frame, video view, play button and next-step button in source and
 * stores them on a CommonLookExampleAndNextActivity. Clicks go through debouncing listeners to the
 * target's onClick and nextBtnClick. Each clickable view is kept in a private field so that unbind
 * can remove its listener. unbind sets every bound field to null and then the target, and a second
 * call throws.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class CommonLookExampleAndNextActivity_ViewBinding<T extends CommonLookExampleAndNextActivity> implements Unbinder {
  protected T target;

  /**
   * The play button, kept so its listener can be removed in unbind.
   */
  private View view2131296430;

  /**
   * The next-step button, kept for the same reason.
   */
  private View view2131296285;

  public CommonLookExampleAndNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivExample = finder.findRequiredViewAsType(source, R.id.iv_look_example, "field 'ivExample'", ImageView.class);
    target.flExampleVideo = finder.findRequiredViewAsType(source, R.id.fl_look_example_video, "field 'flExampleVideo'", FrameLayout.class);
    target.vvExampleVideo = finder.findRequiredViewAsType(source, R.id.vv_look_example_video, "field 'vvExampleVideo'", IjkVideoView.class);
    view = finder.findRequiredView(source, R.id.btn_look_example_play, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = finder.castView(view, R.id.btn_look_example_play, "field 'btnPlay'", ImageButton.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a required lookup, so a layout without action_next_step makes binding fail; the
    // activity's layout must contain both buttons.
    view = finder.findRequiredView(source, R.id.action_next_step, "field 'nextBtn' and method 'nextBtnClick'");
    target.nextBtn = finder.castView(view, R.id.action_next_step, "field 'nextBtn'", Button.class);
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // If target is already null, an earlier unbind has cleared everything, so the method refuses
    // to run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExample = null;
    target.flExampleVideo = null;
    target.vvExampleVideo = null;
    target.btnPlay = null;
    target.nextBtn = null;

    // Listeners are removed before the view references are set to null, because after that these
    // fields no longer reach the views.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;

    this.target = null;
  }
}
