/*
 * Connects Agency42Takevideo1Activity's layout to its fields and handlers. The constructor looks
 * up each view and assigns the three view fields. It attaches click listeners that call onClick,
 * plus a long-click listener on the image that calls onLongClick. The views that have listeners
 * are kept in fields so unbind can detach them and null every reference; unbind works only once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency42Takevideo1Activity_ViewBinding<T extends Agency42Takevideo1Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View view2131296753;

  private View view2131296260;

  private View view2131296426;

  private View view2131297163;

  public Agency42Takevideo1Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so every
    // bound id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_take_vedio, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_take_vedio, "field 'imageView'", ImageView.class);
    view2131296753 = view;
    // Butter Knife's DebouncingOnClickListener collapses rapid repeated taps into a single onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from onLongClick is returned unchanged, so its true result marks the press
        // as consumed.
        return target.onLongClick(p0);
      }
    });
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.action_title, "field 'titleTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_back, "method 'onClick'");
    view2131296260 = view;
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
    view = finder.findRequiredView(source, R.id.textView2, "method 'onClick'");
    view2131297163 = view;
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
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.locatedTextView = null;
    target.titleTextView = null;

    view2131296753.setOnClickListener(null);
    view2131296753.setOnLongClickListener(null);
    view2131296753 = null;
    view2131296260.setOnClickListener(null);
    view2131296260 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;

    this.target = null;
  }
}
