/*
 * Connects the declaration activity to its layout. The constructor looks up each required view,
 * assigns the activity's view fields, and attaches the click and long-click listeners that call
 * its handler methods. unbind reverses this by clearing those fields and listeners and dropping
 * the activity, and it can run only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang35Declaration1Activity_ViewBinding<T extends ErWang35Declaration1Activity> implements Unbinder {
  protected T target;

  /**
   * These view references are kept so unbind can detach the listeners after the target's fields
   * are cleared.
   */
  private View registerUploadImageView;

  private View actionNextStepView;

  public ErWang35Declaration1Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves the field and both handlers; if the view is absent, findRequiredView fails
    // and names these uses in its message.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    registerUploadImageView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not start two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageViewClicked(clicked);
      }
    });
    // The long-click listener is not debounced; its return value decides whether the ordinary
    // click also fires.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onLongClick(clicked);
      }
    });
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.action_title, "field 'titleTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_next_step, "method 'onNextStepClicked'");
    actionNextStepView = view;
    // Debouncing here keeps a double tap on next step from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextStepClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is set to null at the end, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;
    target.titleTextView = null;

    // Clearing the listeners ensures the views no longer hold references to the activity through
    // them.
    registerUploadImageView.setOnClickListener(null);
    registerUploadImageView.setOnLongClickListener(null);
    registerUploadImageView = null;
    actionNextStepView.setOnClickListener(null);
    actionNextStepView = null;

    this.target = null;
  }
}
