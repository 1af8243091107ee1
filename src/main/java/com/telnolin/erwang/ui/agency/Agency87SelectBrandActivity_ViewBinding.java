/*
 * Binds the activity's btn_confirm view to its onClick method through a debouncing listener, after
 * the parent binding has bound the list views. unbind reverses this. findRequiredView fails when
 * the button is missing from the layout, and the description it receives names the method that
 * needed the button.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;

public class Agency87SelectBrandActivity_ViewBinding<T extends Agency87SelectBrandActivity>
    extends ListActivity_ViewBinding<T> {
  private View view2131296410;

  public Agency87SelectBrandActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // The button is kept in a field so that unbind can detach the listener. Because unbind sets
    // the field to null, it can run only once.
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listener drops the reference to the activity held by the anonymous listener.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
