/*
 * Connects Agency108EwMoveDetailActivity's view fields to their layout ids, routes submit button
 * clicks to its onClick, and undoes all of it on unbind. Every lookup is required and fails when
 * the id is absent, so the constructor must run after the layout is set. unbind may run only once.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Agency108EwMoveDetailActivity_ViewBinding<T extends Agency108EwMoveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can remove the click listener attached to it.
   */
  private View view2131296444;

  public Agency108EwMoveDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.erwangNameEt = finder.findRequiredViewAsType(source, R.id.tv_erwang_name, "field 'erwangNameEt'", LabelInputView.class);
    target.bankNameEt = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankNameEt'", LabelInputView.class);
    target.brandNameEt = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandNameEt'", LabelInputView.class);
    target.limitCountEt = finder.findRequiredViewAsType(source, R.id.tv_move_count, "field 'limitCountEt'", LabelInputView.class);
    target.limitMoneyEt = finder.findRequiredViewAsType(source, R.id.tv_move_money, "field 'limitMoneyEt'", LabelInputView.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.btn_submit, "field 'submitBt'", Button.class);
    view2131296444 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // reaches onClick once.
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
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.erwangNameEt = null;
    target.bankNameEt = null;
    target.brandNameEt = null;
    target.limitCountEt = null;
    target.limitMoneyEt = null;
    target.submitBt = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;

    this.target = null;
  }
}
