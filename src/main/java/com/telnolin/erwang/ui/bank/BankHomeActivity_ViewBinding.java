/*
 * Extends the base home binding: the parent binds the shared home views and this class adds the
 * title view.
 */
package com.telnolin.erwang.ui.bank;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.home.HomeBaseActivity_ViewBinding;

public class BankHomeActivity_ViewBinding<T extends BankHomeActivity> extends HomeBaseActivity_ViewBinding<T> {
  public BankHomeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.title = finder.findRequiredViewAsType(source, R.id.home_action_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() so title can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.title = null;
  }
}
