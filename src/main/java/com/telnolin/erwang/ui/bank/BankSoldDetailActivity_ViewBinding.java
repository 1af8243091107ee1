/*
 * Binds BankSoldDetailActivity's text views and action row by id and routes both audit buttons to
 * target.onClick through DebouncingOnClickListener. The button views are kept in fields so unbind
 * can remove their listeners.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankSoldDetailActivity_ViewBinding<T extends BankSoldDetailActivity> implements Unbinder {
  protected T target;

  private View noPassView;
  private View passView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public BankSoldDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each button; noPassView and passView hold the separate references unbind needs.
    View view;
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_sold_detail_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvErWangName = finder.findRequiredViewAsType(source, R.id.tv_sold_detail_er_wang_name, "field 'tvErWangName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_sold_detail_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_sold_car_type, "field 'tvCarType'", TextView.class);
    target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_sold_detail_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_sold_detail_date, "field 'tvDate'", TextView.class);
    target.tvChassis = finder.findRequiredViewAsType(source, R.id.tv_sold_detail_chassis, "field 'tvChassis'", TextView.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    // The description names the method, so a missing button id is reported against onClick.
    view = finder.findRequiredView(source, R.id.btn_sold_detail_check_no_pass, "method 'onClick'");
    noPassView = view;
    // ButterKnife's debouncer ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a quick double tap calls onClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sold_detail_check_pass, "method 'onClick'");
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvErWangName = null;
    target.tvBrandName = null;
    target.tvCarType = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvChassis = null;
    target.llOption = null;

    // Listeners are removed before the references go, so a click after unbind no longer reaches
    // target.
    noPassView.setOnClickListener(null);
    noPassView = null;
    passView.setOnClickListener(null);
    passView = null;

    this.target = null;
  }
}
