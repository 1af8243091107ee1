/*
 * Wires ErWang48DelayShootActivity to its layout. The constructor looks up each required view in
 * source, assigns the activity's fields and routes clicks on the date, time and submit views to
 * target.onClick. unbind reverses every step and may run only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang48DelayShootActivity_ViewBinding<T extends ErWang48DelayShootActivity> implements Unbinder {
  protected T target;

  private View dateClickView;

  private View timeClickView;

  private View submitClickView;

  public ErWang48DelayShootActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails the bind with the quoted description if the id is absent, so a layout
    // that lacks one of these views fails here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.tv_delay_shoot_date, "field 'dateTv' and method 'onClick'");
    target.dateTv = finder.castView(view, R.id.tv_delay_shoot_date, "field 'dateTv'", TextView.class);
    dateClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still being handled,
    // which limits double submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delay_shoot_time, "field 'timeTv' and method 'onClick'");
    target.timeTv = finder.castView(view, R.id.tv_delay_shoot_time, "field 'timeTv'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reasonEt = finder.findRequiredViewAsType(source, R.id.et_delay_shoot_reason, "field 'reasonEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_delay_shoot_submit, "method 'onClick'");
    submitClickView = view;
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
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTv = null;
    target.timeTv = null;
    target.reasonEt = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
