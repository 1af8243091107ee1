/*
 * Fills ten view fields of a HomeBaseActivity from its layout and clears them again. The
 * constructor looks up each id in the source and assigns the view to the target field. unbind()
 * nulls the same fields and then drops the target, so a binding can be cleared only once.
 */
package com.telnolin.erwang.ui.home;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.MainNavigateTabBar;

public class HomeBaseActivity_ViewBinding<T extends HomeBaseActivity> implements Unbinder {
  protected T target;

  public HomeBaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.mNavigateTabBar = finder.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mNavigateTabBar'", MainNavigateTabBar.class);
    target.mScrollview = finder.findRequiredViewAsType(source, R.id.home_main_scrollview, "field 'mScrollview'", ScrollView.class);
    target.addLayout = finder.findRequiredViewAsType(source, R.id.tab_publish_iv_add, "field 'addLayout'", LinearLayout.class);
    target.publicBtn = finder.findRequiredViewAsType(source, R.id.tab_publish_iv, "field 'publicBtn'", ImageView.class);
    target.sepLayout = finder.findRequiredViewAsType(source, R.id.tab_publish_iv_sep, "field 'sepLayout'", LinearLayout.class);
    target.publicBtn1 = finder.findRequiredViewAsType(source, R.id.tab_publish_iv1, "field 'publicBtn1'", ImageView.class);
    target.pannelLinear = finder.findRequiredViewAsType(source, R.id.panel_list_ll, "field 'pannelLinear'", LinearLayout.class);
    target.settingBtn = finder.findRequiredViewAsType(source, R.id.home_action_settings, "field 'settingBtn'", ImageView.class);
    target.numTv = finder.findRequiredViewAsType(source, R.id.home_action_num, "field 'numTv'", TextView.class);
    target.flAction = finder.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigateTabBar = null;
    target.mScrollview = null;
    target.addLayout = null;
    target.publicBtn = null;
    target.sepLayout = null;
    target.publicBtn1 = null;
    target.pannelLinear = null;
    target.settingBtn = null;
    target.numTv = null;
    target.flAction = null;

    // Cleared last, which is what makes a repeated call hit the check above.
    this.target = null;
  }
}
