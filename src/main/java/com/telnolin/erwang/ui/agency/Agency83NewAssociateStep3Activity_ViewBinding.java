/*
 * Looks up the activity's grid and confirm view, routes confirm clicks to actionConfirmAndNext,
 * and clears both fields and the listener on unbind.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency83NewAssociateStep3Activity_ViewBinding<T extends Agency83NewAssociateStep3Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the confirm click listener.
   */
  private View view2131296271;

  public Agency83NewAssociateStep3Activity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.mGridView = finder.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "field 'actionConfirmAndNext' and method 'actionConfirmAndNext'");
    target.actionConfirmAndNext = finder.castView(view, R.id.action_confirm_and_next, "field 'actionConfirmAndNext'", TextView.class);
    view2131296271 = view;
    // A debouncing listener drops a click that quickly follows another, so confirm is not run
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionConfirmAndNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.actionConfirmAndNext = null;

    view2131296271.setOnClickListener(null);
    view2131296271 = null;

    this.target = null;
  }
}
