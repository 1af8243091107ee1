/*
 * Connects the activity's layout to its view fields and click handlers: the constructor looks up
 * each required view, casts it into the matching field and attaches listeners that forward to the
 * activity's annotated methods. The three clickable views are also kept in fields of this class,
 * so unbind can detach their listeners after the activity's view fields have been cleared and then
 * drop the target.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task4TodayCheckVinActivity_ViewBinding<T extends Task4TodayCheckVinActivity> implements Unbinder {
  protected T target;

  private View view2131296728;

  private View view2131297338;

  private View view2131297373;

  /**
   * Butter Knife's findRequired lookups throw when a view id is absent from the layout, so a
   * layout missing any of these ids fails at binding.
   */
  public Task4TodayCheckVinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    // The camera image backs one field and two handlers, so it is looked up once and both the
    // click and long-click listeners are attached to it.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onTakePictureClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current click has
    // finished, so one tap triggers a single capture or navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's return value is passed through; it returns true, which consumes the long
        // press.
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.imageView = null;
    target.unShotBtn = null;
    target.nextBtn = null;
    target.photoDecText = null;

    // Listeners are removed from the stored views so they no longer reach the activity after
    // unbinding.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    this.target = null;
  }
}
