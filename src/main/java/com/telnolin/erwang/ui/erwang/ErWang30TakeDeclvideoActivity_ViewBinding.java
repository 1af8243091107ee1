/*
 * Binds the activity's views and click handlers after the parent binding has run. Each view is
 * looked up by id and cast into the target's fields. The image view gets a debounced click
 * listener and a long-click listener that forward to onClick and onLongClick, while textView2 and
 * btn_finish forward clicks to onClick. Views that carry listeners are kept in fields so that
 * unbind can detach them and drop every reference.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

public class ErWang30TakeDeclvideoActivity_ViewBinding<T extends ErWang30TakeDeclvideoActivity> extends BasicUploadImageWithLocation1Activity_ViewBinding<T> {
  /**
   * Holds the iv_take_vedio view so that unbind can clear both of its listeners.
   */
  private View view2131296753;

  private View view2131296426;

  private View view2131297163;

  public ErWang30TakeDeclvideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // findRequiredView fails when the layout lacks the id; the description names the field and the
    // methods affected, for the error message.
    view = finder.findRequiredView(source, R.id.iv_take_vedio, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_take_vedio, "field 'imageView'", ImageView.class);
    view2131296753 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another debounced
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes the activity's return value through, so a long press that the activity consumes
        // produces no click.
        return target.onLongClick(p0);
      }
    });
    target.locatedTextView = finder.findRequiredViewAsType(source, R.id.locatedAddress, "field 'locatedTextView'", TextView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.action_title, "field 'titleTextView'", TextView.class);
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
    // Keeps a local copy of target taken before super.unbind() and uses it for the field resets
    // below.
    T target = this.target;
    super.unbind();

    target.textView = null;
    target.imageView = null;
    target.locatedTextView = null;
    target.titleTextView = null;

    view2131296753.setOnClickListener(null);
    view2131296753.setOnLongClickListener(null);
    view2131296753 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
