/*
 * Binds the upload screen's five view fields and three click targets to its activity, and forwards
 * taps and long presses to its handler methods. unbind clears the fields and detaches each
 * listener. It also nulls target, so a second unbind throws instead of running twice.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang36HolderCardActivity_ViewBinding<T extends ErWang36HolderCardActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View view2131297026;

  private View view2131297163;

  private View view2131296285;

  public ErWang36HolderCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The upload image carries both a click and a long-click listener, matching the activity's
    // view-or-capture and recapture handlers.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // Views without listeners are fetched directly as their type, and no private reference to them
    // is kept.
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.action_title, "field 'titleTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView2, "field 'contentTextView' and method 'onExampleClicked'");
    target.contentTextView = finder.castView(view, R.id.textView2, "field 'contentTextView'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExampleClicked();
      }
    });
    target.descTextView = finder.findRequiredViewAsType(source, R.id.textView, "field 'descTextView'", TextView.class);
    // The next-step button gets only a listener; the activity has no field for it.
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
    T target = this.target;
    // A null target means unbind already ran, and repeating it is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.descTextView = null;

    view2131297026.setOnClickListener(null);
    view2131297026.setOnLongClickListener(null);
    view2131297026 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;

    // Clearing target last marks the bindings as released for the check above.
    this.target = null;
  }
}
