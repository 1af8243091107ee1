/*
 * Butter Knife binding that looks up the activity's views in source through the Finder, assigns
 * them to the activity's fields and routes clicks and the long press to its handler methods. It
 * keeps each view that got a listener so unbind can clear those listeners and null the fields.
 * unbind may run only once, since it clears target at the end.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang41TakephotoActivity_ViewBinding<T extends ErWang41TakephotoActivity>
    implements Unbinder {
  protected T target;

  /**
   * Holds the image view so unbind can remove both its click and long-click listeners.
   */
  private View view2131297026;

  private View view2131297163;

  private View view2131296285;

  public ErWang41TakephotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap runs
    // onImageViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked();
      }
    });
    // Forwards the long press and returns the handler's result, which decides whether the press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    // This view gets no listener, so no reference to it is kept for unbind.
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView2, "field 'reminderTextView2' and method 'onReminderClicked'");
    target.reminderTextView2 = finder.castView(view, R.id.textView2, "field 'reminderTextView2'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReminderClicked();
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
    T target = this.target;
    // A second unbind call fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;
    target.reminderTextView2 = null;

    view2131297026.setOnClickListener(null);
    view2131297026.setOnLongClickListener(null);
    view2131297026 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;

    this.target = null;
  }
}
