/*
 * Finds the confirm-and-next button and assigns it to comfirmBtn. Clicks on it go through a
 * debouncing listener to the activity's onClick. The button view is kept so unbind can remove the
 * listener and clear the field. Unbind may run once only, and a second call throws
 * IllegalStateException.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang12RegisterCheckedActivity_ViewBinding<T extends ErWang12RegisterCheckedActivity> implements Unbinder {
  protected T target;

  private View view2131296271;

  public ErWang12RegisterCheckedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the string names the field and method in
    // the error.
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "field 'comfirmBtn' and method 'onClick'");
    target.comfirmBtn = finder.castView(view, R.id.action_confirm_and_next, "field 'comfirmBtn'", Button.class);
    view2131296271 = view;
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

    target.comfirmBtn = null;

    // Removing the listener drops its reference to the target activity.
    view2131296271.setOnClickListener(null);
    view2131296271 = null;

    this.target = null;
  }
}
