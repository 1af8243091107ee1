/*
 * Connects the activity's bound fields and click methods to views in its layout, then removes them
 * again. The constructor looks up each required view through the Finder and casts it to the
 * field's type. For each of the six clickable views, it also attaches a debouncing listener that
 * forwards to the matching activity method. unbind nulls the fields, detaches those listeners and
 * clears target, so a second call throws.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWangTodo27MoneyCountErrorActivity_ViewBinding<T extends ErWangTodo27MoneyCountErrorActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is what the repeat-call guard
   * checks.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener without looking
   * the view up again.
   */
  private View view2131296790;

  private View view2131296788;

  private View view2131296791;

  private View view2131296789;

  private View view2131296582;

  private View view2131296271;

  public ErWangTodo27MoneyCountErrorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised when
    // the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.linear_money_exists, "field 'linearMoneyExists' and method 'linearMoneyExistsClick'");
    target.linearMoneyExists = finder.castView(view, R.id.linear_money_exists, "field 'linearMoneyExists'", LinearLayout.class);
    view2131296790 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearMoneyExistsClick();
      }
    });
    // Views with no click handler are found and cast in a single call and are not kept for unbind.
    target.linearMoneyAdjustCount = finder.findRequiredViewAsType(source, R.id.linear_money_adjust_count, "field 'linearMoneyAdjustCount'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.linear_money_adjust_type, "field 'linearMoneyAdJustType' and method 'linearMoneyAdjustType'");
    target.linearMoneyAdJustType = finder.castView(view, R.id.linear_money_adjust_type, "field 'linearMoneyAdJustType'", LinearLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearMoneyAdjustType();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_money_get_type, "field 'linearMoneyGetType' and method 'linearMoneyGetType'");
    target.linearMoneyGetType = finder.castView(view, R.id.linear_money_get_type, "field 'linearMoneyGetType'", LinearLayout.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearMoneyGetType();
      }
    });
    target.linearMoneyTotal = finder.findRequiredViewAsType(source, R.id.linear_money_total, "field 'linearMoneyTotal'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.linear_money_each_car, "field 'linearMoneyEachCar' and method 'linearMoneyEachCar'");
    target.linearMoneyEachCar = finder.castView(view, R.id.linear_money_each_car, "field 'linearMoneyEachCar'", LinearLayout.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearMoneyEachCar();
      }
    });
    target.linearAll = finder.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    target.tvMoneyExists = finder.findRequiredViewAsType(source, R.id.tv_money_exists, "field 'tvMoneyExists'", TextView.class);
    target.tvMoneyGetType = finder.findRequiredViewAsType(source, R.id.tv_money_get_type, "field 'tvMoneyGetType'", TextView.class);
    target.tvPayMoneyTotal = finder.findRequiredViewAsType(source, R.id.tv_pay_money_total, "field 'tvPayMoneyTotal'", TextView.class);
    target.tvAdjustMoneyType = finder.findRequiredViewAsType(source, R.id.tv_adjust_money, "field 'tvAdjustMoneyType'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_adjust_money_count, "field 'etAdjustMoneyCount' and method 'etAdjustMoneyCount'");
    target.etAdjustMoneyCount = finder.castView(view, R.id.et_adjust_money_count, "field 'etAdjustMoneyCount'", EditText.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etAdjustMoneyCount();
      }
    });
    // lineMoneyEachCar is typed as a plain View, so it needs no cast.
    target.lineMoneyEachCar = finder.findRequiredView(source, R.id.line_money_each_car, "field 'lineMoneyEachCar'");
    target.tvEachCarMoney = finder.findRequiredViewAsType(source, R.id.tv_money_each_car, "field 'tvEachCarMoney'", TextView.class);
    target.tvAdjustMoneyCountLater = finder.findRequiredViewAsType(source, R.id.tv_adjust_money_count_later, "field 'tvAdjustMoneyCountLater'", TextView.class);
    // The confirm button has no field on the activity; only its view is kept, and the clicked view
    // p0 is passed through to actionConfirmAndNext.
    view = finder.findRequiredView(source, R.id.action_confirm_and_next, "method 'actionConfirmAndNext'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionConfirmAndNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMoneyExists = null;
    target.linearMoneyAdjustCount = null;
    target.linearMoneyAdJustType = null;
    target.linearMoneyGetType = null;
    target.linearMoneyTotal = null;
    target.linearMoneyEachCar = null;
    target.linearAll = null;
    target.tvMoneyExists = null;
    target.tvMoneyGetType = null;
    target.tvPayMoneyTotal = null;
    target.tvAdjustMoneyType = null;
    target.etAdjustMoneyCount = null;
    target.lineMoneyEachCar = null;
    target.tvEachCarMoney = null;
    target.tvAdjustMoneyCountLater = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;

    this.target = null;
  }
}
