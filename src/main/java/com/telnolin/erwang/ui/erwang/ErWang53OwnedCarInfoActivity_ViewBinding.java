/*
 * Binds the car-info activity's required text views and routes clicks on the sold view to sellCar.
 * The sold view is kept in its own field so that unbind can remove its listener. Unbind then nulls
 * every target field and the target itself.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang53OwnedCarInfoActivity_ViewBinding<T extends ErWang53OwnedCarInfoActivity> implements Unbinder {
  protected T target;

  private View tvSoldView;

  public ErWang53OwnedCarInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.tv_sold, "field 'tvSoldCar' and method 'sellCar'");
    target.tvSoldCar = finder.castView(view, R.id.tv_sold, "field 'tvSoldCar'", TextView.class);
    tvSoldView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls sellCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sellCar(p0);
      }
    });
    target.tv_vin = finder.findRequiredViewAsType(source, R.id.vin, "field 'tv_vin'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_brand = finder.findRequiredViewAsType(source, R.id.brand, "field 'tv_brand'", TextView.class);
    target.tv_trim = finder.findRequiredViewAsType(source, R.id.trim, "field 'tv_trim'", TextView.class);
    target.tv_model = finder.findRequiredViewAsType(source, R.id.model, "field 'tv_model'", TextView.class);
    target.tv_engine_no = finder.findRequiredViewAsType(source, R.id.engine_no, "field 'tv_engine_no'", TextView.class);
    target.tv_keys_count = finder.findRequiredViewAsType(source, R.id.keys_count, "field 'tv_keys_count'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSoldCar = null;
    target.tv_vin = null;
    target.tv_price = null;
    target.tv_brand = null;
    target.tv_trim = null;
    target.tv_model = null;
    target.tv_engine_no = null;
    target.tv_keys_count = null;

    // Removing the listener drops its reference to the target, so the view no longer keeps the
    // activity reachable.
    tvSoldView.setOnClickListener(null);
    tvSoldView = null;

    this.target = null;
  }
}
