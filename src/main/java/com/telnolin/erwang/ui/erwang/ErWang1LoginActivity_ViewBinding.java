/*
 * Connects ErWang1LoginActivity's annotated fields to the login layout's views and routes their
 * events to the activity's handler methods. Five views get debouncing click listeners and the
 * checkbox gets a checked-change listener, each forwarding to the method named in its description
 * string. The two delete icons are bound without any listener. unbind clears every field, detaches
 * every listener it set and clears target, so a second call throws IllegalStateException.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LimitMoreActionButton;

public class ErWang1LoginActivity_ViewBinding<T extends ErWang1LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can detach the listeners from the same views they
   * were set on.
   */
  private View actionRegisterView;
  private View actionForgetPasswordView;
  private View actionLoginView;
  private View actionUelaViewView;
  private View actionUelaView2View;
  private View cbCheckView;

  public ErWang1LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.accountEditText = finder.findRequiredViewAsType(source, R.id.account, "field 'accountEditText'", EditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.action_register, "field 'actionRegister' and method 'actionRegister'");
    target.actionRegister = finder.castView(view, R.id.action_register, "field 'actionRegister'", TextView.class);
    actionRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View to the parameter type that actionRegister declares,
        // using the given method name and index to describe a cast that does not fit.
        target.actionRegister(finder.castParam(p0, "doClick", 0, "actionRegister", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.action_forgetpassword, "field 'actionForgetPassword' and method 'actionForgetPassword'");
    target.actionForgetPassword = finder.castView(view, R.id.action_forgetpassword, "field 'actionForgetPassword'", TextView.class);
    actionForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionForgetPassword(finder.castParam(p0, "doClick", 0, "actionForgetPassword", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.action_login, "field 'actionLogin' and method 'actionLogin'");
    target.actionLogin = finder.castView(view, R.id.action_login, "field 'actionLogin'", LimitMoreActionButton.class);
    actionLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // actionLogin receives the View as is, with no cast.
        target.actionLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_uela_view, "field 'actionUelaView' and method 'actionViewUela'");
    target.actionUelaView = finder.castView(view, R.id.action_uela_view, "field 'actionUelaView'", TextView.class);
    actionUelaViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionViewUela(finder.castParam(p0, "doClick", 0, "actionViewUela", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.action_uela_view2, "field 'actionUelaView2' and method 'actionViewUela2'");
    target.actionUelaView2 = finder.castView(view, R.id.action_uela_view2, "field 'actionUelaView2'", TextView.class);
    actionUelaView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionViewUela2(finder.castParam(p0, "doClick", 0, "actionViewUela2", 0));
      }
    });
    // The checkbox reports through a checked-change listener rather than a click, so cbCheck
    // receives the button and its new state, including changes made with setChecked.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    cbCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbCheck(p0, p1);
      }
    });
    // Both delete icons are only assigned here and get no listener from this binding.
    target.ivDeleteUser = finder.findRequiredViewAsType(source, R.id.iv_delete_user, "field 'ivDeleteUser'", ImageView.class);
    target.ivDeletePwd = finder.findRequiredViewAsType(source, R.id.iv_delete_pwd, "field 'ivDeletePwd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountEditText = null;
    target.passwordEditText = null;
    target.actionRegister = null;
    target.actionForgetPassword = null;
    target.actionLogin = null;
    target.actionUelaView = null;
    target.actionUelaView2 = null;
    target.cbCheck = null;
    target.ivDeleteUser = null;
    target.ivDeletePwd = null;

    // Each listener set in the constructor is removed from its view, so no event reaches the
    // activity after its fields are cleared.
    actionRegisterView.setOnClickListener(null);
    actionRegisterView = null;
    actionForgetPasswordView.setOnClickListener(null);
    actionForgetPasswordView = null;
    actionLoginView.setOnClickListener(null);
    actionLoginView = null;
    actionUelaViewView.setOnClickListener(null);
    actionUelaViewView = null;
    actionUelaView2View.setOnClickListener(null);
    actionUelaView2View = null;
    ((CompoundButton) cbCheckView).setOnCheckedChangeListener(null);
    cbCheckView = null;

    this.target = null;
  }
}
