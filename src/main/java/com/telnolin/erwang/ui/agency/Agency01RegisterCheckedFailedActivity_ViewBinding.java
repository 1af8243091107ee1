/*
 * Holds one activity's ButterKnife bindings. The constructor finds the register_failed_callus view
 * in source, stores it in target.callTextView and forwards its clicks to target.onClick. It keeps
 * that view so unbind can later detach the listener and clear both references. unbind may run only
 * once per binding.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency01RegisterCheckedFailedActivity_ViewBinding<T extends Agency01RegisterCheckedFailedActivity> implements Unbinder {
  protected T target;

  private View view2131297025;

  public Agency01RegisterCheckedFailedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and this description names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.register_failed_callus, "field 'callTextView' and method 'onClick'");
    target.callTextView = finder.castView(view, R.id.register_failed_callus, "field 'callTextView'", TextView.class);
    view2131297025 = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.callTextView = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the activity reachable.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;

    this.target = null;
  }
}
