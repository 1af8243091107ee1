/*
 * Looks up the activity's nine view fields by resource id and wires the camera view, the next
 * button and the warning button to the activity's handlers; unbind reverses all of it.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task12UploadVideoActivity_ViewBinding<T extends Task12UploadVideoActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296728;

  private View view2131296385;

  private View view2131296388;

  public Task12UploadVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is absent from the layout, so every one of these views
    // must exist there.
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    target.photoDecText = finder.findRequiredViewAsType(source, R.id.textView3, "field 'photoDecText'", TextView.class);
    target.tip = finder.findRequiredViewAsType(source, R.id.take_video_tip, "field 'tip'", TextView.class);
    // The camera view serves one field and two handlers, a tap and a long press.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's result is passed back to tell the view whether the long press was
        // consumed.
        return target.onLongClick(p0);
      }
    });
    target.btnLookVideoPlay = finder.findRequiredViewAsType(source, R.id.btn_look_video_play, "field 'btnLookVideoPlay'", ImageView.class);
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
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.retake_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.photoDecText = null;
    target.tip = null;
    target.imageView = null;
    target.btnLookVideoPlay = null;
    target.nextBtn = null;
    target.warningBtn = null;
    target.tvRemark = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    this.target = null;
  }
}
