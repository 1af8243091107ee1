/*
 * Butter Knife binding for Agency01RegisterCheckingActivity. The constructor looks up the title
 * and content TextViews and stores them in the activity's fields, and unbind nulls them so the
 * views can be released. Only one unbind is allowed; a second call throws.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency01RegisterCheckingActivity_ViewBinding<T extends Agency01RegisterCheckingActivity> implements Unbinder {
  protected T target;

  public Agency01RegisterCheckingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout.
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.checking_title1, "field 'titleTextView'", TextView.class);
    target.contecntTextView = finder.findRequiredViewAsType(source, R.id.checking_content1, "field 'contecntTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.contecntTextView = null;

    this.target = null;
  }
}
