/*
 * Binds the step-four activity's views for ButterKnife. The superclass binding runs first, then
 * this class assigns imageView and locatedTextView. It attaches debounced click listeners to the
 * photo, example and next-step views, plus a long-click listener on the photo. The clickable views
 * are kept so that unbind can detach their listeners after the superclass has cleared its own
 * bindings.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity_ViewBinding;

public class ErWang7RegisterStep4Activity_ViewBinding<T extends ErWang7RegisterStep4Activity> extends BasicUploadImageWithLocationActivity_ViewBinding<T> {
  /**
   * These views are held only so that unbind can remove the listeners set on them.
   */
  private View view2131297026;

  private View view2131297163;

  private View view2131296285;

  public ErWang7RegisterStep4Activity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // the field and both methods bound to it.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not start the
    // camera or the upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's return value is passed through, and it returns true so the click does not
        // fire as well.
        return target.onLongClick(p0);
      }
    });
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView2, "method 'onExampleClicked'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExampleClicked();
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
  }

  @Override
  public void unbind() {
    // target is read into a local first so it stays usable after super.unbind, which may clear the
    // shared field.
    T target = this.target;

    super.unbind();

    target.imageView = null;
    target.locatedTextView = null;

    // Clearing the listeners stops these views from holding the activity after it is unbound.
    view2131297026.setOnClickListener(null);
    view2131297026.setOnLongClickListener(null);
    view2131297026 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
  }
}
