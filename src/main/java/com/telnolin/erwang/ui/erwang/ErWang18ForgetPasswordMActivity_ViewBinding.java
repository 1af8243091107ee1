/*
 * Assigns ErWang18ForgetPasswordMActivity's annotated fields from views found by id in source, and
 * routes confirm-button taps to the activity's onClick. The constructor sets every field and the
 * listener at once. unbind reverses this by nulling each field and detaching the listener, and it
 * clears target, so a second call throws IllegalStateException. resetPassWordView is not handled
 * here.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class ErWang18ForgetPasswordMActivity_ViewBinding<T extends ErWang18ForgetPasswordMActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View okButtonView;

  public ErWang18ForgetPasswordMActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.userAccountIdEditText = finder.findRequiredViewAsType(source, R.id.account, "field 'userAccountIdEditText'", LabelInputView.class);
    target.phoneNumberEditText = finder.findRequiredViewAsType(source, R.id.phone, "field 'phoneNumberEditText'", LabelInputView.class);
    target.checkCodeEditText = finder.findRequiredViewAsType(source, R.id.checkcode, "field 'checkCodeEditText'", LabelInputView.class);
    target.getVerifyCodeButton = finder.findRequiredViewAsType(source, R.id.action_send_verify_code, "field 'getVerifyCodeButton'", Button.class);
    View view;
    // The confirm button is fetched once as a plain View so one reference both fills okButton and
    // keeps the listener for unbind.
    view = finder.findRequiredView(source, R.id.action_botton, "field 'okButton' and method 'onClick'");
    target.okButton = finder.castView(view, R.id.action_botton, "field 'okButton'", Button.class);
    okButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before calling doClick, so
    // one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resetVerifyCodeCountDownTextView = finder.findRequiredViewAsType(source, R.id.resend_verify_code_countdown, "field 'resetVerifyCodeCountDownTextView'", TextView.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    target.repasswordEditText = finder.findRequiredViewAsType(source, R.id.repassword, "field 'repasswordEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAccountIdEditText = null;
    target.phoneNumberEditText = null;
    target.checkCodeEditText = null;
    target.getVerifyCodeButton = null;
    target.okButton = null;
    target.resetVerifyCodeCountDownTextView = null;
    target.passwordEditText = null;
    target.repasswordEditText = null;

    // Detaching the listener stops a late tap from calling onClick on an activity whose fields are
    // now null.
    okButtonView.setOnClickListener(null);
    okButtonView = null;

    this.target = null;
  }
}
