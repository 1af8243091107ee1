/*
 * Wires the activity's views on bind and undoes that wiring on unbind. The constructor looks up
 * the image view, the address label, the example link and the finish button. It assigns the image
 * view and the address label to the target's fields. Clicks on three of these views go to onClick,
 * and long presses on the image go to onLongClick. Each view that gets a listener is kept in a
 * field so unbind can detach it later. unbind clears the target's fields and its own, and calling
 * it a second time throws.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang41TakevideoActivity_ViewBinding<T extends ErWang41TakevideoActivity> implements Unbinder {
  protected T target;

  private View view2131296753;

  private View view2131297163;

  private View view2131296426;

  public ErWang41TakevideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent. The description string names the field and
    // methods that need it, so the error points to them.
    view = finder.findRequiredView(source, R.id.iv_take_vedio, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_take_vedio, "field 'imageView'", ImageView.class);
    view2131296753 = view;
    // The debouncing listener keeps a quick double tap from running onClick twice, for example
    // starting two uploads from the finish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView2, "method 'onClick'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call reaches this check and throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;

    view2131296753.setOnClickListener(null);
    view2131296753.setOnLongClickListener(null);
    view2131296753 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;

    this.target = null;
  }
}
