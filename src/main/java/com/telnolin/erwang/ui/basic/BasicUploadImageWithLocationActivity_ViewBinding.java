/*
 * Butter Knife binding for BasicUploadImageWithLocationActivity. It fills locatedTextView from the
 * locatedAddress view and clears it on unbind, which may run only once.
 */
package com.telnolin.erwang.ui.basic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BasicUploadImageWithLocationActivity_ViewBinding<T extends BasicUploadImageWithLocationActivity> implements Unbinder {
  protected T target;

  public BasicUploadImageWithLocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails fast if locatedAddress is missing or is not a TextView, because the cast is checked.
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locatedTextView = null;

    this.target = null;
  }
}
