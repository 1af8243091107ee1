/*
 * Finds the password screen's views in the source, assigns them to the activity's fields and
 * routes button taps to onClick; unbind reverses all of this.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class CommonChangePasswordActivity_ViewBinding<T extends CommonChangePasswordActivity> implements Unbinder {
  protected T target;

  private View okButtonView;

  public CommonChangePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the view is kept in okButtonView so unbind
    // can later remove its listener.
    view = finder.findRequiredView(source, R.id.action_botton, "field 'okButton' and method 'onClick'");
    target.okButton = finder.castView(view, R.id.action_botton, "field 'okButton'", Button.class);
    okButtonView = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession, so a double tap
    // does not send two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oldPasswordEditText = finder.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldPasswordEditText'", EditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    target.rePasswordEditText = finder.findRequiredViewAsType(source, R.id.repassword, "field 'rePasswordEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.okButton = null;
    target.oldPasswordEditText = null;
    target.passwordEditText = null;
    target.rePasswordEditText = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;

    this.target = null;
  }
}
