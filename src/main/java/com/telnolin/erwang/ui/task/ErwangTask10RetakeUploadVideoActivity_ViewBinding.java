/*
 * Looks up the activity's views in the source, assigns them to its bound fields, and attaches the
 * click, long-click and next-step handlers. unbind undoes each step, clearing the fields and
 * removing the listeners, so the activity holds no views afterwards.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

public class ErwangTask10RetakeUploadVideoActivity_ViewBinding<T extends ErwangTask10RetakeUploadVideoActivity> extends BasicUploadImageWithLocation1Activity_ViewBinding<T> {
  /**
   * These fields keep the views that received listeners, so unbind can detach those listeners
   * later.
   */
  private View view2131296728;

  private View view2131296271;

  private View view2131297302;

  public ErwangTask10RetakeUploadVideoActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    // The base class binds its own views first; unbind likewise calls super.unbind() before
    // clearing this class's fields.
    super(target, finder, source);

    View view;
    // A missing required view makes binding fail at once; the description names the field and
    // methods involved, for that error.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeats before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returns onLongClick's result, which is true, so the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.photoDecText = finder.findRequiredViewAsType(source, R.id.textView3, "field 'photoDecText'", TextView.class);
    target.tvVehicleChassis = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'tvVehicleChassis'", TextView.class);
    target.tvVehicleModel = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'tvVehicleModel'", TextView.class);
    target.tvRetaskRemark = finder.findRequiredViewAsType(source, R.id.retake_remark, "field 'tvRetaskRemark'", TextView.class);
    target.tvVideoTs = finder.findRequiredViewAsType(source, R.id.tv_video_ts, "field 'tvVideoTs'", TextView.class);
    target.btnVideoPlay = finder.findRequiredViewAsType(source, R.id.btn_look_video_play, "field 'btnVideoPlay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "field 'actionConfirm' and method 'onNextStep'");
    target.actionConfirm = finder.castView(view, R.id.action_confirm_and_next, "field 'actionConfirm'", TextView.class);
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep(p0);
      }
    });
    // tv_example has only a method binding, so no field is assigned.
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
    T target = this.target;

    super.unbind();

    target.imageView = null;
    target.photoDecText = null;
    target.tvVehicleChassis = null;
    target.tvVehicleModel = null;
    target.tvRetaskRemark = null;
    target.tvVideoTs = null;
    target.btnVideoPlay = null;
    target.actionConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
