/*
 * Adds the confirm button to the views bound by ListActivity_ViewBinding. Its clicks go through a
 * debouncing listener to the target's onClick, and unbind detaches that listener after the base
 * bindings are cleared.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;

public class ErWangCooperateSelectActivity_ViewBinding<T extends ErWangCooperateSelectActivity> extends ListActivity_ViewBinding<T> {
  private View btnConfirmView;

  public ErWangCooperateSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base constructor runs first and binds the shared list views.
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    super.unbind();

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
