/*
 * Connects the car exhibition activity's fields to their views and wires its click handlers. Each
 * required view is looked up from source and cast into the target's field, and clickable views
 * also get a debouncing listener that calls back into the target. Views that exist only for clicks
 * get no field on the target and are kept in this binding alone. unbind must be called at most
 * once: it clears every field, removes each listener and drops the target.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency87CreateCarExhibitionActivity_ViewBinding<T extends Agency87CreateCarExhibitionActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these seven views is kept only so unbind can remove its click listener.
   */
  private View tvStartDateView;

  private View tvEndDateView;

  private View chooseExhibitorsEwNameView;

  private View llBankNameView;

  private View llBrandNameView;

  private View tvSelectCarView;

  private View llExhibitorsNameView;

  public Agency87CreateCarExhibitionActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each lookup here is required, so a missing view stops binding instead of leaving a null
    // field.
    target.tvAgencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
    // The bound ids do not match the field names (associate_area for tvBankName, brand_name for
    // tvBrandName); the id decides which view is used.
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.associate_area, "field 'tvBankName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.brand_name, "field 'tvBrandName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    // Six of the seven listeners call the same target.onClick, so that method must branch on the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExhibitionName = finder.findRequiredViewAsType(source, R.id.tv_exhibition_name, "field 'tvExhibitionName'", LabelInputView.class);
    target.tvExhibitionAddress = finder.findRequiredViewAsType(source, R.id.tv_exhibition_address, "field 'tvExhibitionAddress'", LabelInputView.class);
    target.exhibitorsNameTv = finder.findRequiredViewAsType(source, R.id.tv_exhibitors_name, "field 'exhibitorsNameTv'", TextView.class);
    target.chooseEwNameLL = finder.findRequiredViewAsType(source, R.id.ll_choose_ew_name, "field 'chooseEwNameLL'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_choose_ew_name, "field 'chooseExhibitorsEwName' and method 'onClick'");
    target.chooseExhibitorsEwName = finder.castView(view, R.id.tv_choose_ew_name, "field 'chooseExhibitorsEwName'", TextView.class);
    chooseExhibitorsEwNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carExhibitionAgreement = finder.findRequiredViewAsType(source, R.id.gw_car_exhibition_agreement, "field 'carExhibitionAgreement'", GridView.class);
    // The bank, brand, select-car and exhibitors containers are bound for clicks only and have no
    // field on the target.
    view = finder.findRequiredView(source, R.id.ll_bank_name, "method 'onClick'");
    llBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_brand_name, "method 'onClick'");
    llBrandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_car, "method 'onClick'");
    tvSelectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exhibitors_name, "method 'chooseExhibitorsName'");
    llExhibitorsNameView = view;
    // This listener calls chooseExhibitorsName with no view argument, unlike the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseExhibitorsName();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the target from holding views after unbind.
    target.tvAgencyName = null;
    target.tvBankName = null;
    target.tvBrandName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvExhibitionName = null;
    target.tvExhibitionAddress = null;
    target.exhibitorsNameTv = null;
    target.chooseEwNameLL = null;
    target.chooseExhibitorsEwName = null;
    target.carExhibitionAgreement = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call into
    // the target.
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    chooseExhibitorsEwNameView.setOnClickListener(null);
    chooseExhibitorsEwNameView = null;
    llBankNameView.setOnClickListener(null);
    llBankNameView = null;
    llBrandNameView.setOnClickListener(null);
    llBrandNameView = null;
    tvSelectCarView.setOnClickListener(null);
    tvSelectCarView = null;
    llExhibitorsNameView.setOnClickListener(null);
    llExhibitorsNameView = null;

    this.target = null;
  }
}
