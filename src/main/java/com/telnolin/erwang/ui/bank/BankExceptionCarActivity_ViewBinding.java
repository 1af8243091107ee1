/*
 * Looks up the five car-detail text views by id in the given source, casts each to TextView and
 * assigns it to the activity's field; unbind sets those fields back to null. The target reference
 * is cleared at the end of unbind, so a second call throws IllegalStateException.
 */
package com.telnolin.erwang.ui.bank;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankExceptionCarActivity_ViewBinding<T extends BankExceptionCarActivity> implements Unbinder {
  protected T target;

  public BankExceptionCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing from the layout, so each of these ids
    // must exist there.
    target.tvCarriage = finder.findRequiredViewAsType(source, R.id.tv_exception_carriage, "field 'tvCarriage'", TextView.class);
    target.tvBrand = finder.findRequiredViewAsType(source, R.id.tv_exception_car_brand, "field 'tvBrand'", TextView.class);
    target.tvEngine = finder.findRequiredViewAsType(source, R.id.tv_exception_car_engine, "field 'tvEngine'", TextView.class);
    target.tvColor = finder.findRequiredViewAsType(source, R.id.tv_exception_car_color, "field 'tvColor'", TextView.class);
    target.tvKeyNum = finder.findRequiredViewAsType(source, R.id.tv_exception_car_key_num, "field 'tvKeyNum'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarriage = null;
    target.tvBrand = null;
    target.tvEngine = null;
    target.tvColor = null;
    target.tvKeyNum = null;

    this.target = null;
  }
}
