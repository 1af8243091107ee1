/*
 * Connects the layout's views to Agency42TakeVedioActivity. Each required view is found by id,
 * cast, and stored in the activity's fields. The shot image and the next button forward clicks to
 * onClick, and the shot image also forwards long presses to onLongClick. unbind reverses this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency42TakeVedioActivity_ViewBinding<T extends Agency42TakeVedioActivity> implements Unbinder {
  protected T target;

  /**
   * The views are kept only so unbind can remove the listeners attached to them.
   */
  private View view2131296728;

  private View view2131296385;

  public Agency42TakeVedioActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and the methods that depend on that view.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'shotImage', method 'onClick', and method 'onLongClick'");
    target.shotImage = finder.castView(view, R.id.iv_camera_shot, "field 'shotImage'", ImageView.class);
    view2131296728 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes the result through; onLongClick returns true, which consumes the press.
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.bt_next, "field 'nextBtn'", Button.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title1 = finder.findRequiredViewAsType(source, R.id.agency_appply_title1_tv, "field 'title1'", TextView.class);
    target.title2 = finder.findRequiredViewAsType(source, R.id.agency_appply_title2_tv, "field 'title2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shotImage = null;
    target.nextBtn = null;
    target.title1 = null;
    target.title2 = null;

    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
