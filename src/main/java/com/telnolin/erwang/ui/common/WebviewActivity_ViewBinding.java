/*
 * Binds WebviewActivity.actionTitle to the checking_title TextView when constructed and nulls it
 * in unbind, so the activity keeps no view reference after teardown.
 */
package com.telnolin.erwang.ui.common;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  public WebviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionTitle = finder.findRequiredViewAsType(source, R.id.checking_title, "field 'actionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionTitle = null;

    // Nulling target makes any later unbind throw instead of clearing twice.
    this.target = null;
  }
}
