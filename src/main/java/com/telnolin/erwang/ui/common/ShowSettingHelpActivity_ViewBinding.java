/*
 * Fills the fifteen view fields of ShowSettingHelpActivity from its layout and clears them again
 * on unbind. Unlike the settings list binding, it sets no click listeners, so unbind only has to
 * null fields. The constructor looks up each view by id, checks its type and stores it on the
 * target. Any missing id or wrong view type throws during construction, before the activity uses
 * the fields.
 */
package com.telnolin.erwang.ui.common;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ShowSettingHelpActivity_ViewBinding<T extends ShowSettingHelpActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order, and the first missing or mistyped view aborts construction,
   * leaving the fields after it unset.
   */
  public ShowSettingHelpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the type check; for example wx_content must
    // be a LinearLayout or binding fails here.
    target.showZommImage = finder.findRequiredViewAsType(source, R.id.zoom_image, "field 'showZommImage'", ImageView.class);
    target.imageLL = finder.findRequiredViewAsType(source, R.id.setting_help_image, "field 'imageLL'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.setting_help_title, "field 'tvTitle'", TextView.class);
    target.wxLL = finder.findRequiredViewAsType(source, R.id.wx_content, "field 'wxLL'", LinearLayout.class);
    target.content4sLL = finder.findRequiredViewAsType(source, R.id.help_4s_content, "field 'content4sLL'", LinearLayout.class);
    target.ewContentLL = finder.findRequiredViewAsType(source, R.id.help_ew_content, "field 'ewContentLL'", LinearLayout.class);
    target.ewBankContentLL = finder.findRequiredViewAsType(source, R.id.help_ew_bank_content, "field 'ewBankContentLL'", LinearLayout.class);
    target.moneyManageLL = finder.findRequiredViewAsType(source, R.id.help_money_manage, "field 'moneyManageLL'", LinearLayout.class);
    target.carManageLL = finder.findRequiredViewAsType(source, R.id.help_car_manage, "field 'carManageLL'", LinearLayout.class);
    target.carMoveLL = finder.findRequiredViewAsType(source, R.id.help_car_move, "field 'carMoveLL'", LinearLayout.class);
    target.carSpotLL = finder.findRequiredViewAsType(source, R.id.help_car_spot, "field 'carSpotLL'", LinearLayout.class);
    target.pwdPhoneLL = finder.findRequiredViewAsType(source, R.id.help_get_pwd_phone, "field 'pwdPhoneLL'", LinearLayout.class);
    target.abNormalTask = finder.findRequiredViewAsType(source, R.id.help_abnormal_task, "field 'abNormalTask'", LinearLayout.class);
    target.moveQuotaLL = finder.findRequiredViewAsType(source, R.id.help_move_quota, "field 'moveQuotaLL'", LinearLayout.class);
    target.installApkNotify = finder.findRequiredViewAsType(source, R.id.install_apk_notify, "field 'installApkNotify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views, so any use of them after unbind sees null.
    target.showZommImage = null;
    target.imageLL = null;
    target.tvTitle = null;
    target.wxLL = null;
    target.content4sLL = null;
    target.ewContentLL = null;
    target.ewBankContentLL = null;
    target.moneyManageLL = null;
    target.carManageLL = null;
    target.carMoveLL = null;
    target.carSpotLL = null;
    target.pwdPhoneLL = null;
    target.abNormalTask = null;
    target.moveQuotaLL = null;
    target.installApkNotify = null;

    // Cleared only after the fields are released, so the null check reports completed unbinding.
    this.target = null;
  }
}
