/*
 * Wires the upload screen's views. The constructor looks up the VIN, model, upload button and grid
 * by id, stores them in the activity's fields, and routes button clicks to nextStep. unbind clears
 * those fields and the listener, and a second call throws IllegalStateException.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class AgencyTask7UploadPhotosActivity_ViewBinding<T extends AgencyTask7UploadPhotosActivity> implements Unbinder {
  protected T target;

  private View view2131296387;

  public AgencyTask7UploadPhotosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_upload, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = finder.castView(view, R.id.bt_upload, "field 'nextBtn'", TextView.class);
    // The button view is kept so unbind can remove its click listener.
    view2131296387 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive too close together, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
    target.gridLayout = finder.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.nextBtn = null;
    target.gridLayout = null;

    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    this.target = null;
  }
}
