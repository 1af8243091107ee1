/*
 * Connects ErWangRelieveConnectDetailActivity to its layout. The constructor looks up five
 * TextViews into the target's fields and attaches click listeners to tv_left_btn and tv_next,
 * which call confirmInfoError and confirmInfoNext. unbind undoes all of this and may run only once
 * per binding.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWangRelieveConnectDetailActivity_ViewBinding<T extends ErWangRelieveConnectDetailActivity> implements Unbinder {
  /**
   * Held until unbind, and null afterwards. The null tells unbind that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from the tv_left_btn view.
   */
  private View view2131297338;

  private View view2131297373;

  public ErWangRelieveConnectDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails with an error that includes this field
    // description.
    target.tvDistName = finder.findRequiredViewAsType(source, R.id.tv_dist_name, "field 'tvDistName'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvDepositAmount = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvDepositAmount'", TextView.class);
    target.tvDescibeRelieveConnectDetail = finder.findRequiredViewAsType(source, R.id.describe_relieve_connect_detail, "field 'tvDescibeRelieveConnectDetail'", TextView.class);
    view2131297338 = finder.findRequiredView(source, R.id.tv_left_btn, "method 'confirmInfoError'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one dialog.
    view2131297338.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmInfoError();
      }
    });
    view2131297373 = finder.findRequiredView(source, R.id.tv_next, "method 'confirmInfoNext'");
    view2131297373.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmInfoNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently on the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistName = null;
    target.tvBankName = null;
    target.tvBrandName = null;
    target.tvDepositAmount = null;
    target.tvDescibeRelieveConnectDetail = null;

    // Removing the listeners stops them from keeping the activity reachable through its views.
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
  }
}
