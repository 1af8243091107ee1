/*
 * Binds the application screen's views and click handlers. It looks up the three edit fields and
 * the address view, assigns them to the activity's fields, and routes clicks on the address view
 * and the next button to the activity's onClick. The two clickable views are kept so unbind can
 * detach their listeners and drop every reference.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency40ErKuApplyActivity_ViewBinding<T extends Agency40ErKuApplyActivity> implements Unbinder {
  protected T target;

  private View addressView;

  private View nextView;

  public Agency40ErKuApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups: a missing view, or one of the wrong type, fails here during binding
    // instead of later inside the activity.
    target.nameEt = finder.findRequiredViewAsType(source, R.id.et_erku_apply_name, "field 'nameEt'", EditText.class);
    target.contractNameEt = finder.findRequiredViewAsType(source, R.id.et_erku_apply_contract_name, "field 'contractNameEt'", EditText.class);
    target.contractPhoneEt = finder.findRequiredViewAsType(source, R.id.et_erku_apply_contract_phone, "field 'contractPhoneEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.et_erku_apply_address, "field 'addressEt' and method 'onClick'");
    target.addressEt = finder.castView(view, R.id.et_erku_apply_address, "field 'addressEt'", TextView.class);
    addressView = view;
    // Debouncing listeners drop a second click that arrives before the first is handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_erku_apply_next, "method 'onClick'");
    nextView = view;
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
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.contractNameEt = null;
    target.contractPhoneEt = null;
    target.addressEt = null;

    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
