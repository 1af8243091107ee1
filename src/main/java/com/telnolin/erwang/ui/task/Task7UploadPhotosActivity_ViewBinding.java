/*
 * Binds the multi-photo upload screen's views and its upload button to a
 * Task7UploadPhotosActivity. The constructor looks up the VIN text, model text and grid layout by
 * id and stores them in the target's fields. It also wires the button at bt_upload to
 * target.nextStep through a listener that drops rapid repeated clicks. unbind undoes all of this.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task7UploadPhotosActivity_ViewBinding<T extends Task7UploadPhotosActivity> implements Unbinder {
  protected T target;

  private View view2131296387;

  public Task7UploadPhotosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    target.gridLayout = finder.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
    view2131296387 = finder.findRequiredView(source, R.id.bt_upload, "method 'nextStep'");
    view2131296387.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the second call finds target already null and throws. It clears
    // the view fields and the click listener before dropping target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.gridLayout = null;

    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    this.target = null;
  }
}
