/*
 * Fills the activity's bound fields from the source view and attaches click listeners for the next
 * and warning buttons; unbind reverses this. The findRequired lookups fail with the quoted field
 * description when a view is absent. The button views are kept here so that unbind can detach
 * their listeners.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task13UploadTextActivity_ViewBinding<T extends Task13UploadTextActivity> implements Unbinder {
  protected T target;

  private View nextBtnView;

  private View warningBtnView;

  public Task13UploadTextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    target.tip = finder.findRequiredViewAsType(source, R.id.take_photo_tip, "field 'tip'", TextView.class);
    target.linear = finder.findRequiredViewAsType(source, R.id.text_linear_layout, "field 'linear'", LinearLayout.class);
    // The same found view serves both as the nextBtn field and as the click source that calls
    // nextStep; DebouncingOnClickListener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = finder.castView(view, R.id.bt_next, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    nextBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_warning, "field 'warningBtn' and method 'feedback'");
    target.warningBtn = finder.castView(view, R.id.bt_warning, "field 'warningBtn'", TextView.class);
    warningBtnView = view;
    warningBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.feedback(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.tip = null;
    target.linear = null;
    target.nextBtn = null;
    target.warningBtn = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    warningBtnView.setOnClickListener(null);
    warningBtnView = null;

    this.target = null;
  }
}
