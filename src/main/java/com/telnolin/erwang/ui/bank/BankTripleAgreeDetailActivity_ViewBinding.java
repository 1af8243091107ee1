/*
 * Wires BankTripleAgreeDetailActivity to its layout through ButterKnife. The constructor looks up
 * each required view in source and assigns it to the target's fields. It gives four clickable
 * views a debounced listener that forwards to target.onClick, so the activity tells them apart by
 * view id. Those views are also kept in private fields so that unbind can detach their listeners.
 * unbind clears every bound field, every listener and then the target, and may run only once per
 * binding.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankTripleAgreeDetailActivity_ViewBinding<T extends BankTripleAgreeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four private view fields hold only the views that got click listeners; unbind needs them
   * because the target has no field for the ll_photo view.
   */
  private View view2131296411;

  private View view2131296425;

  private View view2131296412;

  private View view2131296845;

  public BankTripleAgreeDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvStateDate = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStateDate'", TextView.class);
    target.tvEndDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvExpressId = finder.findRequiredViewAsType(source, R.id.tv_express_id, "field 'tvExpressId'", TextView.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a renamed id breaks binding when the activity is created.
    view = finder.findRequiredView(source, R.id.btn_confirm_agency_express, "field 'btnConfirmExpress' and method 'onClick'");
    target.btnConfirmExpress = finder.castView(view, R.id.btn_confirm_agency_express, "field 'btnConfirmExpress'", TextView.class);
    view2131296411 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fill_express, "field 'btnFillExpress' and method 'onClick'");
    target.btnFillExpress = finder.castView(view, R.id.btn_fill_express, "field 'btnFillExpress'", TextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm_triple_agree, "field 'btConfirmAgree' and method 'onClick'");
    target.btConfirmAgree = finder.castView(view, R.id.btn_confirm_triple_agree, "field 'btConfirmAgree'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_photo is bound for its click only; no field on the target receives it.
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgencyName = null;
    target.tvBrandName = null;
    target.tvStateDate = null;
    target.tvEndDate = null;
    target.tvExpressId = null;
    target.llOption = null;
    target.btnConfirmExpress = null;
    target.btnFillExpress = null;
    target.btConfirmAgree = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views no
    // longer reference the activity after unbind.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;

    this.target = null;
  }
}
