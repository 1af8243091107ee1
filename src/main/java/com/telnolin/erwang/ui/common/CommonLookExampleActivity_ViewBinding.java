/*
 * Connects a CommonLookExampleActivity to the views found in source: the example image, the video
 * frame, the video view and the play button. The constructor does all of the binding at once, and
 * clicks on the play button go through a debouncing listener to the target's onClick. unbind
 * reverses every step and can be called only once.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class CommonLookExampleActivity_ViewBinding<T extends CommonLookExampleActivity> implements Unbinder {
  protected T target;

  private View view2131296430;

  public CommonLookExampleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivExample = finder.findRequiredViewAsType(source, R.id.iv_look_example, "field 'ivExample'", ImageView.class);
    target.flExampleVideo = finder.findRequiredViewAsType(source, R.id.fl_look_example_video, "field 'flExampleVideo'", FrameLayout.class);
    target.vvExampleVideo = finder.findRequiredViewAsType(source, R.id.vv_look_example_video, "field 'vvExampleVideo'", IjkVideoView.class);
    // One lookup serves both the btnPlay field and the click handler, so the view is also kept in
    // a private field for unbind to reach.
    view = finder.findRequiredView(source, R.id.btn_look_example_play, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = finder.castView(view, R.id.btn_look_example_play, "field 'btnPlay'", ImageButton.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExample = null;
    target.flExampleVideo = null;
    target.vvExampleVideo = null;
    target.btnPlay = null;

    // Removing the listener drops the anonymous class's hold on target, so the button no longer
    // keeps the activity reachable.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;

    this.target = null;
  }
}
