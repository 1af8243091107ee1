/*
 * Connects Agency108MoveDetailActivity's text views, row layouts, list view and divider views to
 * their layout ids, and clears them again on unbind. Every lookup is required, so the constructor
 * fails if any id is absent from the layout set before binding. No click listeners are attached
 * here, because the activity sets its list item listener itself after data arrives. unbind may run
 * only once.
 */
package com.telnolin.erwang.ui.agency;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency108MoveDetailActivity_ViewBinding<T extends Agency108MoveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Runs after setContentView; each findRequiredViewAsType both finds the view and checks its
   * type, so a layout change that swaps a widget class fails here.
   */
  public Agency108MoveDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.agencyNameEt = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'agencyNameEt'", TextView.class);
    target.bankNameEt = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankNameEt'", TextView.class);
    target.controlNameEt = finder.findRequiredViewAsType(source, R.id.tv_control_type, "field 'controlNameEt'", TextView.class);
    target.brandNameEt = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandNameEt'", TextView.class);
    target.limitNameEt = finder.findRequiredViewAsType(source, R.id.tv_limit_name1, "field 'limitNameEt'", TextView.class);
    target.rlMoney = finder.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", LinearLayout.class);
    target.rlNum = finder.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", LinearLayout.class);
    target.linearCurrentMoney = finder.findRequiredViewAsType(source, R.id.linearCurrentMoney, "field 'linearCurrentMoney'", LinearLayout.class);
    target.limitNameNum = finder.findRequiredViewAsType(source, R.id.tv_limit_name_num, "field 'limitNameNum'", TextView.class);
    target.tvCurrentMoney = finder.findRequiredViewAsType(source, R.id.tvCurrentMoney, "field 'tvCurrentMoney'", TextView.class);
    target.mReviewListView = finder.findRequiredViewAsType(source, R.id.lv_today_review, "field 'mReviewListView'", ListView.class);
    // The three divider lines are bound as plain View, since the activity only toggles their
    // visibility.
    target.lineMoney = finder.findRequiredView(source, R.id.lineMoney, "field 'lineMoney'");
    target.lineCount = finder.findRequiredView(source, R.id.lineCount, "field 'lineCount'");
    target.lineCurrentMoney = finder.findRequiredView(source, R.id.lineCurrentMoney, "field 'lineCurrentMoney'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agencyNameEt = null;
    target.bankNameEt = null;
    target.controlNameEt = null;
    target.brandNameEt = null;
    target.limitNameEt = null;
    target.rlMoney = null;
    target.rlNum = null;
    target.linearCurrentMoney = null;
    target.limitNameNum = null;
    target.tvCurrentMoney = null;
    target.mReviewListView = null;
    target.lineMoney = null;
    target.lineCount = null;
    target.lineCurrentMoney = null;

    // Dropping target marks the binding as used up, which is what makes a repeat unbind throw.
    this.target = null;
  }
}
