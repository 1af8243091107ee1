/*
 * Binds the detail activity's four text views and routes clicks on the car-detail row and on the
 * move and fixed buttons to the activity's onClick. Each listener is a DebouncingOnClickListener,
 * which ignores further clicks until the main thread has handled the first, so two clicks arriving
 * together do not both reach onClick. unbind nulls the text fields, detaches the three listeners
 * and drops the target; a second call throws.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankExceptionDetailActivity_ViewBinding<T extends BankExceptionDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners.
   */
  private View view2131296822;

  private View view2131296424;

  private View view2131296423;

  public BankExceptionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_exception_detail_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvErWangName = finder.findRequiredViewAsType(source, R.id.tv_exception_detail_er_wang_name, "field 'tvErWangName'", TextView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.ll_exception_detail_reason, "field 'tvReason'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.ll_exception_detail_remark, "field 'tvRemark'", TextView.class);
    // findRequiredView fails if the view is absent, so all three clickable ids must exist in the
    // layout.
    view2131296822 = finder.findRequiredView(source, R.id.ll_exception_detail_car_detail, "method 'onClick'");
    view2131296822.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view2131296424 = finder.findRequiredView(source, R.id.btn_exception_detail_move, "method 'onClick'");
    view2131296424.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view2131296423 = finder.findRequiredView(source, R.id.btn_exception_detail_fixed, "method 'onClick'");
    view2131296423.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvErWangName = null;
    target.tvReason = null;
    target.tvRemark = null;

    // Removing the listeners drops their reference to the activity, so these views no longer keep
    // it reachable.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    this.target = null;
  }
}
