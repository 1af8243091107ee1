/*
 * Binds each annotated field of the forget-password activity to its view and routes clicks on the
 * OK button to the activity's onClick, through a debouncing listener that drops rapid repeat taps.
 * findRequiredViewAsType fails when a view is missing or of the wrong type, and the description
 * passed with it names the field in that error. unbind clears every bound field and the click
 * listener, and can succeed only once.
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

public class ErWang18ForgetPasswordActivity_ViewBinding<T extends ErWang18ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the OK button.
   */
  private View view2131296268;

  public ErWang18ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userAccountIdEditText = finder.findRequiredViewAsType(source, R.id.account, "field 'userAccountIdEditText'", LabelInputView.class);
    target.phoneNumberEditText = finder.findRequiredViewAsType(source, R.id.phone, "field 'phoneNumberEditText'", LabelInputView.class);
    target.checkCodeEditText = finder.findRequiredViewAsType(source, R.id.checkcode, "field 'checkCodeEditText'", LabelInputView.class);
    target.getVerifyCodeButton = finder.findRequiredViewAsType(source, R.id.action_send_verify_code, "field 'getVerifyCodeButton'", Button.class);
    // The OK button is found once and serves both as the field and as the click source, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.action_botton, "field 'okButton' and method 'onClick'");
    target.okButton = finder.castView(view, R.id.action_botton, "field 'okButton'", Button.class);
    view2131296268 = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAccountIdEditText = null;
    target.phoneNumberEditText = null;
    target.checkCodeEditText = null;
    target.getVerifyCodeButton = null;
    target.okButton = null;
    target.resetVerifyCodeCountDownTextView = null;
    target.passwordEditText = null;
    target.repasswordEditText = null;

    view2131296268.setOnClickListener(null);
    view2131296268 = null;

    this.target = null;
  }
}
