/*
 * Butter Knife binding that fills BasicCheckcodeActivity's four protected view fields from their
 * layout ids, and clears them again in unbind. Each lookup is required: a missing view, or one of
 * the wrong type, fails and names the field in the message.
 */
package com.telnolin.erwang.ui.basic;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

// Generated code from Butter Knife. Do not modify!
public class BasicCheckcodeActivity_ViewBinding<T extends BasicCheckcodeActivity> implements Unbinder {
  protected T target;

  public BasicCheckcodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.phoneNumberEditText = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberEditText'", EditText.class);
    target.verifyCodeEditText = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCodeEditText'", EditText.class);
    target.getVerifyCodeButton = finder.findRequiredViewAsType(source, R.id.action_send_verify_code, "field 'getVerifyCodeButton'", Button.class);
    target.resetVerifyCodeCountDownTextView = finder.findRequiredViewAsType(source, R.id.resend_verify_code_countdown, "field 'resetVerifyCodeCountDownTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws. Unbind is therefore one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, the activity's code that touches the views, such as
    // countDownRunnable, would hit null fields if it ran.
    target.phoneNumberEditText = null;
    target.verifyCodeEditText = null;
    target.getVerifyCodeButton = null;
    target.resetVerifyCodeCountDownTextView = null;

    this.target = null;
  }
}
