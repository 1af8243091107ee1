/*
 * Connects BankShowConfirmActivity to its layout. The constructor fills the activity's three view
 * fields and routes the confirm button to checkConfirm. unbind clears the fields and the click
 * listener, and may run only once.
 */
package com.telnolin.erwang.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankShowConfirmActivity_ViewBinding<T extends BankShowConfirmActivity> implements Unbinder {
  protected T target;

  private View btnCheckConfirm;

  @UiThread
  public BankShowConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if a view id is missing from the layout, so a missing
    // view can't appear later as a null field.
    target.vsPassOrNoPass = finder.findRequiredViewAsType(source, R.id.vs_check_pass_or_no_pass, "field 'vsPassOrNoPass'", ViewSwitcher.class);
    target.spinnerReason = finder.findRequiredViewAsType(source, R.id.spinner_reason, "field 'spinnerReason'", Spinner.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_check_remark, "field 'etRemark'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_check_confirm, "method 'checkConfirm'");
    btnCheckConfirm = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one fast
    // double tap does not submit the audit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsPassOrNoPass = null;
    target.spinnerReason = null;
    target.etRemark = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCheckConfirm.setOnClickListener(null);
    btnCheckConfirm = null;

    this.target = null;
  }
}
