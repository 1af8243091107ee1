/*
 * Connects BankShowDetailActivity to its layout. The constructor fills the tab header and option
 * bar fields and routes both decision buttons to the activity's one onClick method. unbind clears
 * all of these and may run only once.
 */
package com.telnolin.erwang.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.TabHeader;

public class BankShowDetailActivity_ViewBinding<T extends BankShowDetailActivity> implements Unbinder {
  protected T target;

  private View btnShowDetailCheckNoPass;

  private View btnShowDetailCheckPass;

  @UiThread
  public BankShowDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabHeader = finder.findRequiredViewAsType(source, R.id.th_show_detail, "field 'tabHeader'", TabHeader.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    // Both buttons share onClick, which tells them apart by view id; the two views are kept in
    // separate fields so that each listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.btn_show_detail_check_no_pass, "method 'onClick'");
    btnShowDetailCheckNoPass = view;
    // The debouncing listener ignores quick repeat taps, so one double tap does not open two
    // confirm screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_show_detail_check_pass, "method 'onClick'");
    btnShowDetailCheckPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHeader = null;
    target.llOption = null;

    // Clearing both listeners releases their references to the activity.
    btnShowDetailCheckNoPass.setOnClickListener(null);
    btnShowDetailCheckNoPass = null;
    btnShowDetailCheckPass.setOnClickListener(null);
    btnShowDetailCheckPass = null;

    this.target = null;
  }
}
