/*
 * Finds the contact label and assigns it to callTextView. Clicks on it go through a debouncing
 * listener to the activity's onClick. The label view is kept so unbind can remove that listener
 * and null the field. Unbind may run once, and a second call throws IllegalStateException.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang17RegisterCheckedFailedActivity_ViewBinding<T extends ErWang17RegisterCheckedFailedActivity> implements Unbinder {
  protected T target;

  private View view2131297025;

  public ErWang17RegisterCheckedFailedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the string names the field and method in
    // the error.
    view = finder.findRequiredView(source, R.id.register_failed_callus, "field 'callTextView' and method 'onClick'");
    target.callTextView = finder.castView(view, R.id.register_failed_callus, "field 'callTextView'", TextView.class);
    view2131297025 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callTextView = null;

    // Removing the listener drops its reference to the target activity.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;

    this.target = null;
  }
}
