/*
 * Looks up the activity's six views in source and assigns them to its fields, then wires the next
 * and warning buttons to nextStep and feedback through DebouncingOnClickListener. unbind nulls
 * every field and the target, so a second call throws IllegalStateException.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task11UploadMultiplePhotosActivity_ViewBinding<T extends Task11UploadMultiplePhotosActivity> implements Unbinder {
  protected T target;

  /**
   * The bt_next view, kept so unbind can remove its click listener.
   */
  private View view2131296385;

  /**
   * The bt_warning view, kept so unbind can remove its click listener.
   */
  private View view2131296388;

  public Task11UploadMultiplePhotosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    target.gridLayout = finder.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
    // The plain view is needed for attaching the listener, and castView then gives the typed
    // field.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = finder.castView(view, R.id.bt_next, "field 'nextBtn'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_warning, "field 'warningBtn' and method 'feedback'");
    target.warningBtn = finder.castView(view, R.id.bt_warning, "field 'warningBtn'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback(p0);
      }
    });
    target.tip = finder.findRequiredViewAsType(source, R.id.take_photo_tip, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.gridLayout = null;
    target.nextBtn = null;
    target.warningBtn = null;
    target.tip = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    this.target = null;
  }
}
