/*
 * Binds the activity's VIN and model text views, the upload button and the grid found in the
 * source, and wires the button to nextStep. The superclass binding runs first, for the base
 * activity's views. unbind reverses this work, clearing the fields and the click listener.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

public class ErwangTask7RetakeUploadPhotosActivity_ViewBinding<T extends ErwangTask7RetakeUploadPhotosActivity> extends BasicUploadImageWithLocation1Activity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View nextBtnView;

  public ErwangTask7RetakeUploadPhotosActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_upload, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = finder.castView(view, R.id.bt_upload, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls nextStep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    target.gridLayout = finder.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    ErwangTask7RetakeUploadPhotosActivity target = (ErwangTask7RetakeUploadPhotosActivity) this.target;
    super.unbind();

    target.vinText = null;
    target.modelText = null;
    target.nextBtn = null;
    target.gridLayout = null;

    // Clearing the listener stops the button from holding a reference to the released activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
