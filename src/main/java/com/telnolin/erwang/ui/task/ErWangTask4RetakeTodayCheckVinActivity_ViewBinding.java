/*
 * Connects ErWangTask4RetakeTodayCheckVinActivity's view fields and click handlers to the layout
 * after the superclass binding has run. Each required view is found by id and cast into its field.
 * Views with handlers are also kept in private fields so that unbind can detach their listeners
 * later. Clicks go through DebouncingOnClickListener, while the long press on the camera image
 * returns the target's own result. unbind calls the superclass unbind, then clears every field and
 * listener this class set.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

public class ErWangTask4RetakeTodayCheckVinActivity_ViewBinding<T extends ErWangTask4RetakeTodayCheckVinActivity> extends
    BasicUploadImageWithLocation1Activity_ViewBinding<T> {
  private View view2131296728;

  private View view2131297338;

  private View view2131297373;

  private View view2131297302;

  public ErWangTask4RetakeTodayCheckVinActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    super(target, finder, source);

    View view;
    // One lookup serves the field and both handlers, and the message names all three if the view
    // is missing.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onTakePictureClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClicked(p0);
      }
    });
    // The long press is not debounced. It returns the target's result, true, so Android does not
    // also deliver a click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'unShotBtn' and method 'nextReportFaultClicked'");
    target.unShotBtn = finder.castView(view, R.id.tv_left_btn, "field 'unShotBtn'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextReportFaultClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'nextBtn' and method 'nextStepClicked'");
    target.nextBtn = finder.castView(view, R.id.tv_next, "field 'nextBtn'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStepClicked(p0);
      }
    });
    // These text views have no handlers, so only the typed lookup is needed and no reference is
    // kept.
    target.photoDecText = finder.findRequiredViewAsType(source, R.id.textView3, "field 'photoDecText'", TextView.class);
    target.tvVehicleModel = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'tvVehicleModel'", TextView.class);
    target.tvVehicleChassis = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'tvVehicleChassis'", TextView.class);
    target.tvRetaskRemark = finder.findRequiredViewAsType(source, R.id.retake_remark, "field 'tvRetaskRemark'", TextView.class);
    // tv_example has no field on the target, only a handler, so only the local reference is kept
    // for unbind.
    view = finder.findRequiredView(source, R.id.tv_example, "method 'vinDesc'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vinDesc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured into a local before super.unbind and is used afterwards to null the
    // fields this class set.
    T target = this.target;

    super.unbind();
    target.imageView = null;
    target.unShotBtn = null;
    target.nextBtn = null;
    target.photoDecText = null;
    target.tvVehicleModel = null;
    target.tvVehicleChassis = null;
    target.tvRetaskRemark = null;

    // Listeners are removed from the kept views so those views no longer reference the target.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
