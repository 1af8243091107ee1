/*
 * Connects the confirm button of Agency87SelectHzBankActivity to its onClick method, on top of the
 * views that ListActivity_ViewBinding binds. The constructor looks up the button, keeps a
 * reference to it and installs a debouncing listener. unbind first lets the parent clear its
 * bindings, then detaches that listener and drops the reference.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;

public class Agency87SelectHzBankActivity_ViewBinding<T extends Agency87SelectHzBankActivity> extends ListActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can detach the listener from the button.
   */
  private View view2131296410;

  public Agency87SelectHzBankActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description names
    // the method that needed it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296410 = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely, so rapid taps do
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Removing the listener drops the button's reference to the target activity held by the
    // anonymous listener.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
