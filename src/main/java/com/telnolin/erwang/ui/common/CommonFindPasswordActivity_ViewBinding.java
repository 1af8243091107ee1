/*
 * Assigns the five CommonFindPasswordActivity view fields from source by id, each checked against
 * its expected type, and clears them again in unbind; no click listeners are involved.
 */
package com.telnolin.erwang.ui.common;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class CommonFindPasswordActivity_ViewBinding<T extends CommonFindPasswordActivity> implements Unbinder {
  protected T target;

  public CommonFindPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with its description string when the id is absent or the view has another
    // type, so the first missing view stops binding.
    target.accountEditText = finder.findRequiredViewAsType(source, R.id.account, "field 'accountEditText'", EditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    target.actionRegister = finder.findRequiredViewAsType(source, R.id.action_register, "field 'actionRegister'", TextView.class);
    target.actionForgetPassword = finder.findRequiredViewAsType(source, R.id.action_forgetpassword, "field 'actionForgetPassword'", TextView.class);
    target.actionLogin = finder.findRequiredViewAsType(source, R.id.action_login, "field 'actionLogin'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountEditText = null;
    target.passwordEditText = null;
    target.actionRegister = null;
    target.actionForgetPassword = null;
    target.actionLogin = null;

    this.target = null;
  }
}
