/*
 * Connects each annotated view of the bond detail screen to its activity field by id. If a
 * required view is missing or has the wrong type, binding fails with the quoted field description.
 * Only the submit button gets a click listener, which forwards to the activity's onClick. unbind
 * nulls every field and detaches that listener, and it may run only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang50BondDetailActivity_ViewBinding<T extends ErWang50BondDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The submit button is kept here, apart from the activity's field, so unbind can still remove
   * its listener.
   */
  private View view2131296402;

  public ErWang50BondDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
    // error raised when the id is absent.
    target.tv_agency_name = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tv_agency_name'", TextView.class);
    target.tv_bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bond_type = finder.findRequiredViewAsType(source, R.id.tv_bond_type, "field 'tv_bond_type'", TextView.class);
    target.tv_pinpai = finder.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_bond = finder.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tv_bond_time = finder.findRequiredViewAsType(source, R.id.tv_bond_time, "field 'tv_bond_time'", TextView.class);
    target.ll_each_bond = finder.findRequiredViewAsType(source, R.id.ll_each_bond, "field 'll_each_bond'", LinearLayout.class);
    target.tv_each_bond = finder.findRequiredViewAsType(source, R.id.tv_each_bond, "field 'tv_each_bond'", TextView.class);
    target.changeBondLl = finder.findRequiredViewAsType(source, R.id.ll_change_bond, "field 'changeBondLl'", LinearLayout.class);
    target.changeBondTypeRg = finder.findRequiredViewAsType(source, R.id.rg_change_bond_type, "field 'changeBondTypeRg'", RadioGroup.class);
    target.changeBondEt = finder.findRequiredViewAsType(source, R.id.et_change_bond, "field 'changeBondEt'", EditText.class);
    View view;
    // The button uses separate find and cast steps because the raw view is also needed for the
    // listener and the private field.
    view = finder.findRequiredView(source, R.id.btn_bond_submit, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.btn_bond_submit, "field 'submitBtn'", Button.class);
    view2131296402 = view;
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
    // A second call throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_agency_name = null;
    target.tv_bank_name = null;
    target.tv_bond_type = null;
    target.tv_pinpai = null;
    target.tv_bond = null;
    target.tv_bond_time = null;
    target.ll_each_bond = null;
    target.tv_each_bond = null;
    target.changeBondLl = null;
    target.changeBondTypeRg = null;
    target.changeBondEt = null;
    target.submitBtn = null;

    // Clearing the listener drops the anonymous class's hold on the activity through the final
    // target.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;

    this.target = null;
  }
}
