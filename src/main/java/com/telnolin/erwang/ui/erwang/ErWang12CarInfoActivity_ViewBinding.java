/*
 * Finds the sold label and the bank block in the source and assigns them to the activity's fields.
 * Clicks on the label go through a debouncing listener to sellCar. The label view is kept so that
 * unbind can detach its listener. Unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang12CarInfoActivity_ViewBinding<T extends ErWang12CarInfoActivity> implements Unbinder {
  protected T target;

  private View view2131297413;

  public ErWang12CarInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.tv_sold, "field 'tvSoldCar' and method 'sellCar'");
    target.tvSoldCar = finder.castView(view, R.id.tv_sold, "field 'tvSoldCar'", TextView.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellCar(p0);
      }
    });
    target.includeBank = finder.findRequiredView(source, R.id.include_bank, "field 'includeBank'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSoldCar = null;
    target.includeBank = null;

    // Detaching the listener drops its reference to the target.
    view2131297413.setOnClickListener(null);
    view2131297413 = null;

    this.target = null;
  }
}
