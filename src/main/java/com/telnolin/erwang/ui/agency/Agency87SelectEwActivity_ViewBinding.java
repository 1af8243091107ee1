/*
 * Binds btn_confirm to the activity's confirmEw method through a debouncing listener, after the
 * parent binding has set up the list views. unbind removes the listener. findRequiredView fails if
 * the layout has no such button, and its description names confirmEw as the method that needed it.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;

public class Agency87SelectEwActivity_ViewBinding<T extends Agency87SelectEwActivity>
    extends ListActivity_ViewBinding<T> {
  private View view2131296410;

  public Agency87SelectEwActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'confirmEw'");
    // The button is kept so that unbind can detach its listener. The field becomes null in unbind,
    // so unbind can run only once.
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmEw(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Removing the listener releases the anonymous listener's reference to the activity.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
