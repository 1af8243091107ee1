/*
 * Looks up the jump_vivo view, stores it in the target's mJumpVivo and routes its clicks to
 * jumpVivo; unbind undoes both.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency57ReportManagerActivity_ViewBinding<T extends Agency57ReportManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296755;

  public Agency57ReportManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.jump_vivo, "field 'mJumpVivo' and method 'jumpVivo'");
    target.mJumpVivo = finder.castView(view, R.id.jump_vivo, "field 'mJumpVivo'", TextView.class);
    // The view is kept so that unbind can remove its listener after the target's field is cleared.
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpVivo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mJumpVivo = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    this.target = null;
  }
}
