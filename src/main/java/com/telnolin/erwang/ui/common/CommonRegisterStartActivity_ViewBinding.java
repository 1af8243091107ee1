/*
 * Butter Knife binding for CommonRegisterStartActivity. It finds the confirm button, stores it in
 * comfirmBtn, keeps the same view for later unbinding and routes its clicks to the activity's
 * onClick. unbind clears the field, removes the listener and forgets the target, and a second call
 * throws.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class CommonRegisterStartActivity_ViewBinding<T extends CommonRegisterStartActivity> implements Unbinder {
  protected T target;

  private View viewActionConfirmAndNext;

  public CommonRegisterStartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "field 'comfirmBtn' and method 'onClick'");
    target.comfirmBtn = finder.castView(view, R.id.action_confirm_and_next, "field 'comfirmBtn'", Button.class);
    viewActionConfirmAndNext = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onClick only once.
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

    // Removing the listener stops the button from holding a reference to the activity after
    // unbind.
    viewActionConfirmAndNext.setOnClickListener(null);
    viewActionConfirmAndNext = null;

    this.target = null;
  }
}
