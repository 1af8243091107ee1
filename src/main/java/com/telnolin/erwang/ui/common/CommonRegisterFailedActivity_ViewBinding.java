/*
 * Binds the register_failed_callus view of a CommonRegisterFailedActivity to callTextView and
 * sends its clicks, debounced, to the target's onClick. unbind removes the listener, sets the
 * field and the target to null, and throws if it is called a second time.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class CommonRegisterFailedActivity_ViewBinding<T extends CommonRegisterFailedActivity> implements Unbinder {
  protected T target;

  private View view2131297025;

  public CommonRegisterFailedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without register_failed_callus makes binding fail instead of
    // leaving the field null.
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
    // Once target is null the bindings are gone, so a repeated call throws instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callTextView = null;

    view2131297025.setOnClickListener(null);
    view2131297025 = null;

    this.target = null;
  }
}
