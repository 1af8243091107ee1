/*
 * Butter Knife binding that puts the ListView with id listview into the activity's
 * mCashDeposiListView field and nulls it again on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency110CashDepositActivity_ViewBinding<T extends Agency110CashDepositActivity> implements Unbinder {
  protected T target;

  public Agency110CashDepositActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCashDeposiListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mCashDeposiListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCashDeposiListView = null;

    // Clearing target makes a repeated unbind fail fast instead of silently doing nothing.
    this.target = null;
  }
}
