/*
 * Binds the reason spinner and remark field of a BankDepositConfirmActivity and routes taps on the
 * confirm button to its onClick. The button is kept in a field so that unbind can detach its
 * listener. After unbind, the target's view fields are null.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankDepositConfirmActivity_ViewBinding<T extends BankDepositConfirmActivity> implements Unbinder {
  protected T target;

  private View btnCheckConfirm;

  public BankDepositConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

    target.spinnerReason = finder.findRequiredViewAsType(source, R.id.spinner_reason, "field 'spinnerReason'", Spinner.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_check_remark, "field 'etRemark'", EditText.class);
    // Only a plain View is needed here, so there is no type check; the message names the method
    // that depends on this view.
    btnCheckConfirm = finder.findRequiredView(source, R.id.btn_check_confirm, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the first one is handled, which
    // limits double submits.
    btnCheckConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinnerReason = null;
    target.etRemark = null;

    // Removing the listener drops the listener's reference to target.
    btnCheckConfirm.setOnClickListener(null);
    btnCheckConfirm = null;

    this.target = null;
  }
}
