/*
 * Connects ErWang37SignStatementActivity's layout to its fields and handlers. The constructor
 * looks up each view by id, assigns it to the target's fields and attaches click and long-click
 * listeners that forward to the activity's methods. unbind reverses this: it nulls the fields,
 * detaches the listeners and clears the target.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang37SignStatementActivity_ViewBinding<T extends ErWang37SignStatementActivity<?>> implements Unbinder {
  protected T target;

  /**
   * Views that received listeners are kept here so unbind can detach them later.
   */
  private View view2131297026;

  private View view2131297163;

  private View view2131296285;

  public ErWang37SignStatementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The photo view carries a field, a click handler and a long-click handler. The description
    // string names all three in the error raised if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView', method 'onImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    view2131297026 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // camera or preview actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked(p0);
      }
    });
    // Forwards the activity's return value, so its true result marks the long press as handled.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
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
    target.signDescTextView = finder.findRequiredViewAsType(source, R.id.textView, "field 'signDescTextView'", TextView.class);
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
    // A second unbind fails at once instead of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.signDescTextView = null;

    // Clearing the listeners releases the anonymous classes, which hold the target.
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
