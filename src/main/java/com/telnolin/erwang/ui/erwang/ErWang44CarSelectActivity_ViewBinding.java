/*
 * Binds the car picker's views. The base class binds the list views, and this class attaches the
 * confirm button's click to the activity's onClick. unbind removes the listener and drops the
 * reference again, so the view is not kept after the activity is gone.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;

public class ErWang44CarSelectActivity_ViewBinding<T extends ErWang44CarSelectActivity> extends ListActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener from the confirm button.
   */
  private View view2131296410;

  public ErWang44CarSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when btn_confirm is missing from the layout, so the layout must
    // contain it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296410 = view;
    // The debouncing listener passes clicks to target.onClick and filters out repeated clicks that
    // come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The base class unbinds first, and then this button's listener and reference are cleared.
    super.unbind();

    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
