/*
 * Adds the agency title binding on top of the base home bindings. The constructor lets the
 * superclass bind first, then looks up home_action_title, which must exist as a TextView. unbind
 * releases the base bindings and then clears title.
 */
package com.telnolin.erwang.ui.home;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class AgencyHomeActivity_ViewBinding<T extends AgencyHomeActivity> extends HomeBaseActivity_ViewBinding<T> {
  public AgencyHomeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.title = finder.findRequiredViewAsType(source, R.id.home_action_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.title = null;
  }
}
