/*
 * Binds the confirm button of a CommonRegisterAlreadyActivity to its comfirmBtn field and sends
 * its clicks, debounced, to the target's onClick. unbind removes the listener, sets the field and
 * the target to null, and throws if it is called again.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class CommonRegisterAlreadyActivity_ViewBinding<T extends CommonRegisterAlreadyActivity> implements Unbinder {
  protected T target;

  private View view2131296271;

  public CommonRegisterAlreadyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One required lookup supplies both the field and the click handler, so the layout must
    // contain action_confirm_and_next.
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "field 'comfirmBtn' and method 'onClick'");
    target.comfirmBtn = finder.castView(view, R.id.action_confirm_and_next, "field 'comfirmBtn'", Button.class);
    view2131296271 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comfirmBtn = null;

    // The button is kept in a private field so its listener, which holds target, can be removed
    // here.
    view2131296271.setOnClickListener(null);
    view2131296271 = null;

    this.target = null;
  }
}
