/*
 * Looks up the activity's views by id, stores them in the activity's bound fields, and routes
 * clicks on four of them to the activity's onClick. The constructor does all the wiring at once.
 * unbind undoes it by clearing the fields and listeners and dropping the target, and it may be
 * called only once.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankAssociationDetailActivity_ViewBinding<T extends BankAssociationDetailActivity> implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296817;

  private View view2131296814;

  private View view2131296405;

  private View view2131296406;

  public BankAssociationDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type. A
    // layout change that drops one of these views therefore fails at bind time.
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvErWangName = finder.findRequiredViewAsType(source, R.id.tv_erwang_name, "field 'tvErWangName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvCashDeposit = finder.findRequiredViewAsType(source, R.id.tv_cash_deposit, "field 'tvCashDeposit'", TextView.class);
    target.tvMoveCount = finder.findRequiredViewAsType(source, R.id.tv_move_count, "field 'tvMoveCount'", TextView.class);
    target.tvExpressId = finder.findRequiredViewAsType(source, R.id.tv_express_id, "field 'tvExpressId'", TextView.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    // One local variable is reused for each clickable view, and each view is stored in its own
    // field before its listener is set.
    view = finder.findRequiredView(source, R.id.ll_contract_pic, "method 'onClick'");
    view2131296817 = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_no_pass, "method 'onClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_pass, "method 'onClick'");
    view2131296406 = view;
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
    // A second unbind hits this check, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvErWangName = null;
    target.tvBrandName = null;
    target.tvCashDeposit = null;
    target.tvMoveCount = null;
    target.tvExpressId = null;
    target.llOption = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
