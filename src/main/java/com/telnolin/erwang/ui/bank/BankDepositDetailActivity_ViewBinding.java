/*
 * Binds the detail text views and the option bar of a BankDepositDetailActivity and sends taps on
 * the reject button to its onClick, whose switch matches on that button's id. Every lookup is
 * required, so the layout must contain all nine ids or binding fails at construction. unbind nulls
 * the target's fields, detaches the button listener and then refuses a second call.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankDepositDetailActivity_ViewBinding<T extends BankDepositDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove its listener; the target never sees it.
   */
  private View btnDepositDetailCheckNoPass;

  public BankDepositDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

    // Each lookup checks both presence and type, so an id that points at a different widget class
    // fails here rather than at first use.
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvErWangName = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_er_wang_name, "field 'tvErWangName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvGetWay = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_get_way, "field 'tvGetWay'", TextView.class);
    target.tvAmount = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_amount, "field 'tvAmount'", TextView.class);
    target.tvOptionType = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_operation_type, "field 'tvOptionType'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_deposit_detail_date, "field 'tvDate'", TextView.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    btnDepositDetailCheckNoPass = finder.findRequiredView(source, R.id.btn_deposit_detail_check_no_pass, "method 'onClick'");
    // The debouncing listener ignores a second tap while the first is still pending, so one tap
    // opens one confirm screen.
    btnDepositDetailCheckNoPass.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked View is passed through unchanged, so view.getId() in onClick equals
        // btn_deposit_detail_check_no_pass.
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of a successful unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvErWangName = null;
    target.tvBrandName = null;
    target.tvGetWay = null;
    target.tvAmount = null;
    target.tvOptionType = null;
    target.tvDate = null;
    target.llOption = null;

    // The listener is removed before the field is dropped, so the button no longer calls into the
    // target.
    btnDepositDetailCheckNoPass.setOnClickListener(null);
    btnDepositDetailCheckNoPass = null;

    this.target = null;
  }
}
