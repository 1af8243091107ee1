/*
 * Looks up the switcher, two text fields and spinner by id and stores them in the activity. It
 * also sends confirm-button clicks to the activity's onClick, and undoes all of this on unbind.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankAssociationCheckConfirmActivity_ViewBinding<T extends BankAssociationCheckConfirmActivity> implements Unbinder {
  protected T target;

  private View btnCheckConfirm;

  public BankAssociationCheckConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vsPassOrNoPass = finder.findRequiredViewAsType(source, R.id.vs_check_pass_or_no_pass, "field 'vsPassOrNoPass'", ViewSwitcher.class);
    target.etMoveNum = finder.findRequiredViewAsType(source, R.id.et_move_num, "field 'etMoveNum'", EditText.class);
    target.spinnerReason = finder.findRequiredViewAsType(source, R.id.spinner_reason, "field 'spinnerReason'", Spinner.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_check_remark, "field 'etRemark'", EditText.class);
    // The button is kept in a field of this binding so unbind can remove its listener. The
    // activity has no field for it.
    btnCheckConfirm = finder.findRequiredView(source, R.id.btn_check_confirm, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come too quickly after one another. This keeps a
    // double tap from sending the audit request twice.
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
    // Stops a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsPassOrNoPass = null;
    target.etMoveNum = null;
    target.spinnerReason = null;
    target.etRemark = null;

    // Removing the listener releases the reference the listener holds to the activity, through its
    // target.
    btnCheckConfirm.setOnClickListener(null);
    btnCheckConfirm = null;

    this.target = null;
  }
}
