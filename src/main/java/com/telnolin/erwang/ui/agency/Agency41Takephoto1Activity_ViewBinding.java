/*
 * Wires Agency41Takephoto1Activity's views to its handlers. The constructor looks up each required
 * view, stores it in the activity's field and attaches listeners that call the activity's
 * handlers, keeping each view that got a listener so it can be detached later. unbind nulls the
 * fields, removes the listeners and drops the target, and a second call throws.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency41Takephoto1Activity_ViewBinding<T extends Agency41Takephoto1Activity> implements Unbinder {
  protected T target;

  private View view2131297026;

  private View view2131296285;

  private View view2131297163;

  public Agency41Takephoto1Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, using the description string
    // in its message; the image view gets both a click and a long-click listener.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so two quick taps produce one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.action_title, "field 'titleTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView2, "field 'reminderTextView2' and method 'onReminderClicked'");
    target.reminderTextView2 = finder.castView(view, R.id.textView2, "field 'reminderTextView2'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReminderClicked(v);
      }
    });
    // The next-step button has no field in the activity, so only the view holding its listener is
    // kept.
    view = finder.findRequiredView(source, R.id.action_next_step, "method 'onNextStepClicked'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check turns a repeated call into an
    // exception before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;
    target.titleTextView = null;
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
