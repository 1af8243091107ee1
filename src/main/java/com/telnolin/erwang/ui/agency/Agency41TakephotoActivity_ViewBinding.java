/*
 * Binds the camera image and the next button into the activity's fields and routes clicks on both
 * to target.onClick through debounced listeners. unbind reverses this exactly once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency41TakephotoActivity_ViewBinding<T extends Agency41TakephotoActivity> implements Unbinder {
  protected T target;

  private View view2131296728;

  private View view2131296385;

  public Agency41TakephotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'shotImage' and method 'onClick'");
    target.shotImage = finder.castView(view, R.id.iv_camera_shot, "field 'shotImage'", ImageView.class);
    // Kept so that unbind can detach the listener later.
    view2131296728 = view;
    // The debouncing listener suppresses rapid repeat clicks, which helps keep next() from
    // starting overlapping uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shotImage = null;
    target.nextBtn = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;

    this.target = null;
  }
}
