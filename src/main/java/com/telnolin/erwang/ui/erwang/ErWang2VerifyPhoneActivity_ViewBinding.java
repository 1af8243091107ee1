/*
 * Extends the base check-code binding with this activity's three text fields and three clickable
 * views. The super constructor binds the inherited views first. Each clickable view is routed to
 * the activity's onClick through a debouncing listener and kept in a field. unbind calls the base
 * unbind, then nulls the text fields and detaches and clears each listener.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicCheckcodeActivity_ViewBinding;

public class ErWang2VerifyPhoneActivity_ViewBinding<T extends ErWang2VerifyPhoneActivity> extends BasicCheckcodeActivity_ViewBinding<T> {
  /**
   * The three view fields hold the back, sign-in and agreement views so unbind can remove their
   * listeners.
   */
  private View view2131296260;

  private View view2131296563;

  private View view2131296304;

  public ErWang2VerifyPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Binds the base activity's views before this class adds its own.
    super(target, finder, source);

    View view;
    target.usernameEditText = finder.findRequiredViewAsType(source, R.id.user_account, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    target.repasswordEditText = finder.findRequiredViewAsType(source, R.id.repassword, "field 'repasswordEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.action_back, "method 'onClick'");
    view2131296260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_sign_in_button, "method 'onClick'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_uela_view, "method 'onClick'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the field clears below do not rely on this.target after
    // super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.usernameEditText = null;
    target.passwordEditText = null;
    target.repasswordEditText = null;

    view2131296260.setOnClickListener(null);
    view2131296260 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
