/*
 * Finds the activity's views in the source, stores them in its fields and attaches listeners that
 * call its handlers. unbind undoes all of this. All binding happens in the constructor. unbind may
 * run only once, because it clears target and throws on a second call. Each view that receives
 * listeners is kept in a field so that unbind can remove them.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

// Generated code from Butter Knife. Do not modify!
public class Task10UploadVideoActivity_ViewBinding<T extends Task10UploadVideoActivity> implements Unbinder {
  protected T target;

  private View view2131296728;

  private View view2131296271;

  private View view2131297302;

  public Task10UploadVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.carModel = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'carModel'", TextView.class);
    // One view serves as the imageView field and also carries both the tap and the long-press
    // handlers.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    // Taps pass through DebouncingOnClickListener, which drops rapid repeated clicks before they
    // reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's return value is passed back, so its true result consumes the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.photoDecText = finder.findRequiredViewAsType(source, R.id.textView3, "field 'photoDecText'", TextView.class);
    target.btnLookVideoPlay = finder.findRequiredViewAsType(source, R.id.btn_look_video_play, "field 'btnLookVideoPlay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "method 'onNextStep'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep(p0);
      }
    });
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
    // A second call throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.vinText = null;
    target.carModel = null;
    target.imageView = null;
    target.photoDecText = null;
    target.btnLookVideoPlay = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;

    this.target = null;
  }
}
