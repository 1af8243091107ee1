package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Todo27MoneyCountActivity_ViewBinding<T extends Todo27MoneyCountActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131297373;

  private View view2131296304;

  /**
   * Each required lookup fails with the quoted description if the id is missing or the view has
   * another type; the description names the field or method being bound.
   */
  public Todo27MoneyCountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.moneyHave = finder.findRequiredViewAsType(source, R.id.rg_money_have, "field 'moneyHave'", RadioGroup.class);
    target.moneyCount = finder.findRequiredViewAsType(source, R.id.et_money_count, "field 'moneyCount'", EditText.class);
    target.moneyType = finder.findRequiredViewAsType(source, R.id.rg_money_type, "field 'moneyType'", RadioGroup.class);
    target.line = finder.findRequiredViewAsType(source, R.id.ll_line, "field 'line'", LinearLayout.class);
    target.line1 = finder.findRequiredViewAsType(source, R.id.ll_line1, "field 'line1'", LinearLayout.class);
    // tv_next serves both a field and onClick, so it is found once as a plain View, then cast for
    // the field and given the listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.tv_next, "field 'next'", TextView.class);
    view2131297373 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marginAccount = finder.findRequiredViewAsType(source, R.id.cb_margin_account, "field 'marginAccount'", CheckBox.class);
    target.llCarOne = finder.findRequiredViewAsType(source, R.id.ll_car_one, "field 'llCarOne'", LinearLayout.class);
    target.line2 = finder.findRequiredViewAsType(source, R.id.ll_line2, "field 'line2'", LinearLayout.class);
    target.llStore = finder.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.moneyCountPer = finder.findRequiredViewAsType(source, R.id.et_money_car_one, "field 'moneyCountPer'", EditText.class);
    target.moneyGetMethod = finder.findRequiredViewAsType(source, R.id.money_get_method, "field 'moneyGetMethod'", LinearLayout.class);
    target.rbMoneyHavaYes = finder.findRequiredViewAsType(source, R.id.rb_money_have_yes, "field 'rbMoneyHavaYes'", RadioButton.class);
    target.rbMoneyHaveNo = finder.findRequiredViewAsType(source, R.id.rb_money_have_no, "field 'rbMoneyHaveNo'", RadioButton.class);
    target.tvMoneyDesc = finder.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tvMoneyDesc'", TextView.class);
    // action_uela_view has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.action_uela_view, "method 'actionViewUela'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View to the TextView parameter that actionViewUela
        // declares.
        target.actionViewUela(finder.<TextView>castParam(p0, "doClick", 0, "actionViewUela", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyHave = null;
    target.moneyCount = null;
    target.moneyType = null;
    target.line = null;
    target.line1 = null;
    target.next = null;
    target.marginAccount = null;
    target.llCarOne = null;
    target.line2 = null;
    target.llStore = null;
    target.moneyCountPer = null;
    target.moneyGetMethod = null;
    target.rbMoneyHavaYes = null;
    target.rbMoneyHaveNo = null;
    target.tvMoneyDesc = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;

    // Clearing target makes any later unbind throw the exception above.
    this.target = null;
  }
}
