/*
 * Binds Agency91CarExhibitionDetailActivity's views for ButterKnife. The constructor looks up
 * llOption and attaches debounced click listeners to the save and submit buttons, which forward to
 * target.onClick. unbind clears the field, removes both listeners and drops target.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency91CarExhibitionDetailActivity_ViewBinding<T extends Agency91CarExhibitionDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach this button's listener. view2131297248 does the same for the
   * submit button.
   */
  private View view2131297247;

  private View view2131297248;

  public Agency91CarExhibitionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without ll_car_option fails here.
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_car_option, "field 'llOption'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_car_option_save, "method 'onClick'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_option_submit, "method 'onClick'");
    view2131297248 = view;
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
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llOption = null;

    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;

    this.target = null;
  }
}
