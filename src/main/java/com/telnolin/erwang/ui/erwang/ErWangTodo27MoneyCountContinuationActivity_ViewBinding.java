/*
 * Connects ErWangTodo27MoneyCountContinuationActivity to its layout. The constructor fills five
 * LabelInputView fields, the two button TextViews and the list view. It also attaches click
 * listeners that call leftBtnClick and nextBtnClick with the clicked view. unbind clears every
 * field and detaches both listeners, and it may run only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class ErWangTodo27MoneyCountContinuationActivity_ViewBinding<T extends ErWangTodo27MoneyCountContinuationActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the tv_left_btn view so unbind can remove its listener.
   */
  private View view2131297338;

  private View view2131297373;

  public ErWangTodo27MoneyCountContinuationActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup here is required: a missing view, or one of the wrong type, fails with an error
    // naming the described field.
    target.etDistName = finder.findRequiredViewAsType(source, R.id.et_distributor_name, "field 'etDistName'", LabelInputView.class);
    target.etBankName = finder.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", LabelInputView.class);
    target.etBrandName = finder.findRequiredViewAsType(source, R.id.et_brand_name, "field 'etBrandName'", LabelInputView.class);
    target.etMoneyGEtType = finder.findRequiredViewAsType(source, R.id.et_money_get_type, "field 'etMoneyGEtType'", LabelInputView.class);
    target.etPayMoneyTotal = finder.findRequiredViewAsType(source, R.id.et_pay_money_total, "field 'etPayMoneyTotal'", LabelInputView.class);
    // tv_left_btn serves as both a field and a click target. It is found once, then cast into
    // tvLeftBtn, so both uses refer to the same view.
    view2131297338 = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'leftBtnClick'");
    target.tvLeftBtn = finder.castView(view2131297338, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    // The debouncing listener suppresses rapid repeat clicks, which keeps a double tap from
    // starting the adjustment screen twice.
    view2131297338.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBtnClick(p0);
      }
    });
    // tv_next is handled the same way as tv_left_btn: it is both a field and the trigger for
    // nextBtnClick.
    view2131297373 = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'nextBtnClick'");
    target.tvNext = finder.castView(view2131297373, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297373.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClick(p0);
      }
    });
    // The list view has no listener, so it is only assigned to its field.
    target.mListView = finder.findRequiredViewAsType(source, R.id.common_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDistName = null;
    target.etBankName = null;
    target.etBrandName = null;
    target.etMoneyGEtType = null;
    target.etPayMoneyTotal = null;
    target.tvLeftBtn = null;
    target.tvNext = null;
    target.mListView = null;

    // Removing the listeners stops clicks from reaching a target whose fields are already null.
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
  }
}
