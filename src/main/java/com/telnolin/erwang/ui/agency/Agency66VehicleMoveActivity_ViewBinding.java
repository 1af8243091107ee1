/*
 * Binds the two buttons of Agency66VehicleMoveActivity. Each view is looked up as required, cast
 * into the activity's field, saved here, and given a debouncing listener that forwards to the
 * activity's onClick. unbind clears the fields, removes the listeners and drops the target, so it
 * can succeed only once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency66VehicleMoveActivity_ViewBinding<T extends Agency66VehicleMoveActivity> implements Unbinder {
  protected T target;

  private View moveBtnView;

  private View backBtnView;

  public Agency66VehicleMoveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // both ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.agency_vehicle_move_bt, "field 'moveBtn' and method 'onClick'");
    target.moveBtn = finder.castView(view, R.id.agency_vehicle_move_bt, "field 'moveBtn'", Button.class);
    moveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agency_vehicle_back_erwang, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.agency_vehicle_back_erwang, "field 'backBtn'", Button.class);
    backBtnView = view;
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moveBtn = null;
    target.backBtn = null;

    // Listeners are removed through the views saved here, because the activity's button fields
    // were already nulled above.
    moveBtnView.setOnClickListener(null);
    moveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
