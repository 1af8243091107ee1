/*
 * Binds the single-photo retake screen's views to the activity's fields by id, after the parent
 * class has bound its own views. The camera image and the next button get debounced click
 * listeners that call onTakePictureClicked and nextStepClicked. Both views are kept in fields so
 * unbind can remove their listeners. unbind first lets the parent release its bindings, then
 * clears every field it set here and drops both listeners.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

public class ErwangTask8RetakeUploadSinglePhotoActivity_ViewBinding<T extends ErwangTask8RetakeUploadSinglePhotoActivity> extends BasicUploadImageWithLocation1Activity_ViewBinding<T> {
  private View view2131296728;

  private View view2131297373;

  public ErwangTask8RetakeUploadSinglePhotoActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    super(target, finder, source);

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.vinText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_vin, "field 'vinText'", TextView.class);
    target.modelText = finder.findRequiredViewAsType(source, R.id.tx_vehicle_model, "field 'modelText'", TextView.class);
    // Each required lookup reports the named field and method when the id is not found in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_camera_shot, "field 'imageView' and method 'onTakePictureClicked'");
    target.imageView = finder.castView(view, R.id.iv_camera_shot, "field 'imageView'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTakePictureClicked(clicked);
      }
    });
    target.unShotBtn = finder.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'unShotBtn'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'nextBtn' and method 'nextStepClicked'");
    target.nextBtn = finder.castView(view, R.id.tv_next, "field 'nextBtn'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStepClicked(clicked);
      }
    });
    target.codeTitle = finder.findRequiredViewAsType(source, R.id.tv_code_title, "field 'codeTitle'", TextView.class);
    target.codeContent = finder.findRequiredViewAsType(source, R.id.tv_code_content, "field 'codeContent'", TextView.class);
    target.tvRetaskRemark = finder.findRequiredViewAsType(source, R.id.retake_remark, "field 'tvRetaskRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so this class's fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.vinText = null;
    target.modelText = null;
    target.imageView = null;
    target.unShotBtn = null;
    target.nextBtn = null;
    target.codeTitle = null;
    target.codeContent = null;
    target.tvRetaskRemark = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
  }
}
