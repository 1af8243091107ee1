/*
 * Wires the register step-one screen's upload image and next button into its activity. The
 * constructor looks up both required views and stores them in the activity's fields, and clicks on
 * either one go to the activity's single onClick. unbind reverses all of this. Each view is also
 * kept in a private field of its own, so unbind can still detach its listener after the activity's
 * fields are cleared.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang4RegisterStep1Activity_ViewBinding<T extends ErWang4RegisterStep1Activity> implements Unbinder {
  protected T target;

  private View view2131297026;

  private View view2131296451;

  public ErWang4RegisterStep1Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    // Both listeners forward the clicked view, so the activity's onClick must tell the image and
    // the button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.button, "field 'nextBtn'", Button.class);
    view2131296451 = view;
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
    // A second unbind call fails here instead of touching the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nextBtn = null;

    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;

    this.target = null;
  }
}
