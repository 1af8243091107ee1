/*
 * Binds the single-photo screen's views and handlers to a Task8UploadSinglePhotoActivity. The
 * constructor finds each required view by id and assigns it to the target's field. It attaches a
 * debounced click and a long click on the camera image, plus a debounced click on the next button.
 * unbind clears these fields and listeners in one pass and may run only once.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task8UploadSinglePhotoActivity_ViewBinding<T extends Task8UploadSinglePhotoActivity> implements Unbinder {
  protected T target;

  private View view2131296728;

  private View view2131297373;

  public Task8UploadSinglePhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    // The image view is looked up once and kept in a field, so that unbind can later detach both
    // of its listeners.
    view2131296728 = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView', method 'onTakePictureClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view2131296728, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClicked(p0);
      }
    });
    // The long-click result is passed through unchanged. The target returns true, so a long press
    // does not also deliver a click.
    view2131296728.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.unShotBtn = finder.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'unShotBtn'", TextView.class);
    view2131297373 = finder.findRequiredView(source, R.id.tv_next, "field 'nextBtn' and method 'nextStepClicked'");
    target.nextBtn = finder.castView(view2131297373, R.id.tv_next, "field 'nextBtn'", TextView.class);
    view2131297373.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStepClicked(p0);
      }
    });
    target.codeTitle = finder.findRequiredViewAsType(source, R.id.tv_code_title, "field 'codeTitle'", TextView.class);
    target.codeContent = finder.findRequiredViewAsType(source, R.id.tv_code_content, "field 'codeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vinText = null;
    target.modelText = null;
    target.imageView = null;
    target.unShotBtn = null;
    target.nextBtn = null;
    target.codeTitle = null;
    target.codeContent = null;

    view2131296728.setOnClickListener(null);
    view2131296728.setOnLongClickListener(null);
    view2131296728 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    this.target = null;
  }
}
