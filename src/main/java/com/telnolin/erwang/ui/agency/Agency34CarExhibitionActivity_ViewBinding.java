/*
 * Wires Agency34CarExhibitionActivity to its layout after the base class binding. It looks up the
 * required image view, next-step button and example link by id, stores the image view in the
 * activity, and attaches listeners that call the activity's handlers. Clicks go through
 * DebouncingOnClickListener. unbind removes every listener and drops the view references, so the
 * views stop pointing at the activity.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity_ViewBinding;

public class Agency34CarExhibitionActivity_ViewBinding<T extends Agency34CarExhibitionActivity> extends BasicUploadImageWithLocationActivity_ViewBinding<T> {
  private View view2131297026;

  private View view2131296285;

  private View view2131297163;

  public Agency34CarExhibitionActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string is used in the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked(p0);
      }
    });
    // The handler's return value is passed back, so its true consumes the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_next_step, "method 'onNextStepClicked'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView2, "method 'lookExample'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookExample();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.imageView = null;

    // Listeners are cleared before the references are dropped, since each listener captures the
    // target activity.
    view2131297026.setOnClickListener(null);
    view2131297026.setOnLongClickListener(null);
    view2131297026 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
