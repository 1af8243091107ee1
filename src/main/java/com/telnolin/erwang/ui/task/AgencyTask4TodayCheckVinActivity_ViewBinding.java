/*
 * Connects AgencyTask4TodayCheckVinActivity's annotated fields and handlers to its layout. The
 * constructor looks up each required view by id, assigns the fields, and attaches click and
 * long-click listeners that call the activity's methods. It keeps the views that got listeners in
 * its own fields so unbind can detach them, then clears every bound field and the target. unbind
 * may run only once; a second call finds the target null and throws.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class AgencyTask4TodayCheckVinActivity_ViewBinding<T extends AgencyTask4TodayCheckVinActivity> implements Unbinder {
  protected T target;

  /**
   * The four views that got listeners, kept so unbind can remove them.
   */
  private View view2131296728;
  private View view2131297338;
  private View view2131297373;
  private View view2131297302;

  public AgencyTask4TodayCheckVinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    // The camera view is looked up once and serves three bindings: the imageView field, the tap
    // handler and the long-press handler.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onTakePictureClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not open the camera or move to the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's return value decides whether the long press is consumed.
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
    target.photoDecText = finder.findRequiredViewAsType(source, R.id.textView3, "field 'photoDecText'", TextView.class);
    // The example button has no field; it is bound only for its click handler.
    view = finder.findRequiredView(source, R.id.tv_example, "method 'onExampleClicked'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExampleClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.imageView = null;
    target.unShotBtn = null;
    target.nextBtn = null;
    target.photoDecText = null;
    // Removing the listeners means these views no longer hold references back to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;

    this.target = null;
  }
}
