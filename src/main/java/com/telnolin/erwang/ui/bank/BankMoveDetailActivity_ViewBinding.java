/*
 * Binds BankMoveDetailActivity's tab header and option bar, and routes both audit buttons to its
 * onClick. Each button gets a DebouncingOnClickListener, which drops a click that arrives before
 * the previous one has finished being handled, so a quick double tap opens a single dialog. The
 * two buttons are kept in view2131296434 and view2131296435 so that unbind can detach their
 * listeners.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.TabHeader;

public class BankMoveDetailActivity_ViewBinding<T extends BankMoveDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296434;

  private View view2131296435;

  public BankMoveDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for both buttons, while the two fields keep each button's reference for
    // unbind.
    View view;
    target.tabHeader = finder.findRequiredViewAsType(source, R.id.th_move_detail, "field 'tabHeader'", TabHeader.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_move_detail_check_no_pass, "method 'onClick'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_move_detail_check_pass, "method 'onClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHeader = null;
    target.llOption = null;

    // Removing the listeners drops their references to target, so the buttons no longer hold the
    // activity after unbind.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;

    this.target = null;
  }
}
