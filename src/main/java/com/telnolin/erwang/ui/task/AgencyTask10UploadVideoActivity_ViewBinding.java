/*
 * Binds the views of an upload-video task screen to the activity's fields and sends their clicks
 * to its handler methods, then undoes all of it. The constructor looks up each required view in
 * source through Finder and stores it on target. It keeps the three clickable views in fields so
 * that unbind can later remove their listeners. unbind may succeed only once per binding; a second
 * call throws.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class AgencyTask10UploadVideoActivity_ViewBinding<T extends AgencyTask10UploadVideoActivity> implements Unbinder {
  protected T target;

  private View view2131296728;

  private View view2131297302;

  private View view2131296271;

  public AgencyTask10UploadVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.carModel = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'carModel'", TextView.class);
    // One lookup serves a field and two handlers, so the view is found once, then cast to
    // ImageView.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The boolean from target tells Android whether the long press was consumed.
        return target.onLongClick(v);
      }
    });
    target.photoDecText = finder.findRequiredViewAsType(source, R.id.textView3, "field 'photoDecText'", TextView.class);
    target.btnVideoPlay = finder.findRequiredViewAsType(source, R.id.btn_look_video_play, "field 'btnVideoPlay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_example, "method 'onExampleClicked'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExampleClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "method 'onNextStep'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStep(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.carModel = null;
    target.imageView = null;
    target.photoDecText = null;
    target.btnVideoPlay = null;

    // Clearing listeners drops the anonymous handlers, which each hold target.
    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;

    // Cleared last, so any later call fails at the check above.
    this.target = null;
  }
}
