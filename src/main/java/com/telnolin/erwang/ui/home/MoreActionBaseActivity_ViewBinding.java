/*
 * Fills the view fields of a MoreActionBaseActivity and wires the share button to its onClick().
 * The constructor looks up each required view and keeps the share button's view so unbind() can
 * remove its listener. unbind() nulls every field it set, and a second unbind() throws.
 */
package com.telnolin.erwang.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class MoreActionBaseActivity_ViewBinding<T extends MoreActionBaseActivity> implements Unbinder {
  protected T target;

  private View btnGoShareView;

  public MoreActionBaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.actionGrid = finder.findRequiredViewAsType(source, R.id.more_action_grid, "field 'actionGrid'", GridView.class);
    target.tvAccountInfo = finder.findRequiredViewAsType(source, R.id.tv_accountInfo, "field 'tvAccountInfo'", TextView.class);
    target.tvAutoShopTip = finder.findRequiredViewAsType(source, R.id.textView3, "field 'tvAutoShopTip'", TextView.class);
    target.lyAutoShopInfo = finder.findRequiredViewAsType(source, R.id.more_auto_shop_info, "field 'lyAutoShopInfo'", LinearLayout.class);
    target.ivqrCodeImg = finder.findRequiredViewAsType(source, R.id.more_qrCodeImg, "field 'ivqrCodeImg'", ImageView.class);
    // The share button is found as a plain View first, so the same object can carry the click
    // listener and be stored in btnGoShareView; it is then cast to Button for the field.
    View view = finder.findRequiredView(source, R.id.btn_go_share, "field 'btnGoShare' and method 'onClick'");
    target.btnGoShare = finder.castView(view, R.id.btn_go_share, "field 'btnGoShare'", Button.class);
    btnGoShareView = view;
    // The debouncing listener drops further taps that arrive before the first one has been
    // handled, so a quick double tap starts the share screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionGrid = null;
    target.tvAccountInfo = null;
    target.tvAutoShopTip = null;
    target.lyAutoShopInfo = null;
    target.ivqrCodeImg = null;
    target.btnGoShare = null;

    btnGoShareView.setOnClickListener(null);
    btnGoShareView = null;

    this.target = null;
  }
}
