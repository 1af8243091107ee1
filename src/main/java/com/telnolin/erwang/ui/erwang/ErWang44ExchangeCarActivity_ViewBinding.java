/*
 * Finds the exchange-car screen's views in the source and stores the required ones in the
 * activity's fields. It also sends clicks on four views to the activity's single onClick through
 * debouncing listeners. The constructor does all the binding at once. unbind reverses it by
 * nulling the activity fields and removing every listener; it works only once, because target is
 * cleared last and a null target throws.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang44ExchangeCarActivity_ViewBinding<T extends ErWang44ExchangeCarActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener. Three of
   * those views have no field on the activity.
   */
  private View view2131296827;

  private View view2131296825;

  private View view2131296826;

  private View view2131297318;

  public ErWang44ExchangeCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.agencyTv = finder.findRequiredViewAsType(source, R.id.tv_exchange_car_agency, "field 'agencyTv'", TextView.class);
    View view;
    // The view is fetched as a plain View first, so the same instance can be cast into carReadyLl
    // and also get the click listener. The description string is what the finder reports if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.ll_exchange_car_ready, "field 'carReadyLl' and method 'onClick'");
    target.carReadyLl = finder.castView(view, R.id.ll_exchange_car_ready, "field 'carReadyLl'", LinearLayout.class);
    view2131296827 = view;
    // doClick passes the clicked view along, so the activity's onClick can choose its action by
    // the view id. The debouncing base filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carReadyTv = finder.findRequiredViewAsType(source, R.id.tv_exchange_car_ready, "field 'carReadyTv'", TextView.class);
    target.carExchangeTv = finder.findRequiredViewAsType(source, R.id.tv_exchange_car_exchange, "field 'carExchangeTv'", TextView.class);
    target.remarkEt = finder.findRequiredViewAsType(source, R.id.et_exchange_car_remark, "field 'remarkEt'", EditText.class);
    // This view is bound only for its click, so view2131296825 is the only reference to it.
    view = finder.findRequiredView(source, R.id.ll_exchange_car_agency, "method 'onClick'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exchange_car_exchange, "method 'onClick'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange_car_submit, "method 'onClick'");
    view2131297318 = view;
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
    // A second unbind fails here, before it can call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agencyTv = null;
    target.carReadyLl = null;
    target.carReadyTv = null;
    target.carExchangeTv = null;
    target.remarkEt = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;

    this.target = null;
  }
}
