/*
 * Fills Agency45ErwangDetailFragment's listView, ewNameView and associateBankNameView from source
 * and clears them on unbind. The target is held until unbind, and unbind can run only once.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency45ErwangDetailFragment_ViewBinding<T extends Agency45ErwangDetailFragment> implements Unbinder {
  protected T target;

  public Agency45ErwangDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw right away if an ID is missing or has the wrong type, and the message
    // names the field.
    target.listView = finder.findRequiredViewAsType(source, R.id.lv_bank_detail, "field 'listView'", ListView.class);
    target.ewNameView = finder.findRequiredViewAsType(source, R.id.associate_erwang_name, "field 'ewNameView'", TextView.class);
    target.associateBankNameView = finder.findRequiredViewAsType(source, R.id.associate_bank_name, "field 'associateBankNameView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once target is cleared, another unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.ewNameView = null;
    target.associateBankNameView = null;

    this.target = null;
  }
}
