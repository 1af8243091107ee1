/*
 * Connects a settings help screen to its layout: each of thirteen required rows is looked up in
 * the source and wired to the target's helpItemClick, and ten of them are also stored in fields on
 * the target. The constructor does all the binding in one pass, and unbind reverses it. The view
 * fields here keep each clicked row so that unbind can detach its listener. Because every listener
 * captures the target, unbind should run once, when the screen's views go away. After that the
 * target's fields and this object's references are null, and a second call throws.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

/**
 * Binds against any subtype of SettingHelpActivity, so a subclass can reuse this binding as long
 * as it keeps the same field names and the helpItemClick(View) method.
 */
public class SettingHelpActivity_ViewBinding<T extends SettingHelpActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * One field per clickable row, set in the constructor and cleared in unbind; without them unbind
   * could not reach the views to remove their click listeners.
   */
  private View view2131297095;

  private View view2131297096;

  private View view2131297097;

  private View view2131297106;

  private View view2131297101;

  private View view2131297093;

  private View view2131297104;

  private View view2131297100;

  private View view2131297105;

  private View view2131297094;

  private View view2131297099;

  private View view2131297108;

  private View view2131297102;

  /**
   * Rows are found in a fixed order, and findRequiredView throws as soon as one id is missing from
   * the source, so a layout missing any of these rows fails here rather than later on a click; the
   * quoted text becomes part of that error message.
   */
  public SettingHelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.setting_help_car_manage, "field 'settingHelpCarManage' and method 'helpItemClick'");
    // castView checks the row really is a RelativeLayout before assigning it, so changing the
    // row's type in the layout makes binding fail here instead of later in the activity.
    target.settingHelpCarManage = finder.castView(view, R.id.setting_help_car_manage, "field 'settingHelpCarManage'", RelativeLayout.class);
    view2131297095 = view;
    // The debouncing listener drops a tap that arrives too soon after the previous one, so a quick
    // double tap calls helpItemClick once; all rows share the same handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_car_move, "field 'settingHelpCarMove' and method 'helpItemClick'");
    target.settingHelpCarMove = finder.castView(view, R.id.setting_help_car_move, "field 'settingHelpCarMove'", RelativeLayout.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_car_spot, "field 'settingHelpCarSpot' and method 'helpItemClick'");
    target.settingHelpCarSpot = finder.castView(view, R.id.setting_help_car_spot, "field 'settingHelpCarSpot'", RelativeLayout.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_precautions, "field 'settingHelpPrecautions' and method 'helpItemClick'");
    target.settingHelpPrecautions = finder.castView(view, R.id.setting_help_precautions, "field 'settingHelpPrecautions'", RelativeLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_ew_connect, "field 'settingHelpEwConnect' and method 'helpItemClick'");
    target.settingHelpEwConnect = finder.castView(view, R.id.setting_help_ew_connect, "field 'settingHelpEwConnect'", RelativeLayout.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_4s_connect, "field 'settingHelp4sConnect' and method 'helpItemClick'");
    target.settingHelp4sConnect = finder.castView(view, R.id.setting_help_4s_connect, "field 'settingHelp4sConnect'", RelativeLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_manage_money, "field 'settingHelpManageMoney' and method 'helpItemClick'");
    target.settingHelpManageMoney = finder.castView(view, R.id.setting_help_manage_money, "field 'settingHelpManageMoney'", RelativeLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_ew_bank_connect, "field 'settingHelpEwBankCnnnect' and method 'helpItemClick'");
    target.settingHelpEwBankCnnnect = finder.castView(view, R.id.setting_help_ew_bank_connect, "field 'settingHelpEwBankCnnnect'", RelativeLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_move_quota, "field 'settingHelpMoveQuota' and method 'helpItemClick'");
    target.settingHelpMoveQuota = finder.castView(view, R.id.setting_help_move_quota, "field 'settingHelpMoveQuota'", RelativeLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_abnormal_task, "field 'settingHelpAbNormalTask' and method 'helpItemClick'");
    target.settingHelpAbNormalTask = finder.castView(view, R.id.setting_help_abnormal_task, "field 'settingHelpAbNormalTask'", RelativeLayout.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    // The last three rows get a click handler only: no field on the target receives them, so the
    // activity can reach them only through the view given to helpItemClick.
    view = finder.findRequiredView(source, R.id.setting_help_download, "method 'helpItemClick'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_wx, "method 'helpItemClick'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_get_pwd_phone, "method 'helpItemClick'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so repeating it throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the ten row fields on the activity so it no longer holds its views after unbinding;
    // code touching them afterwards sees null.
    target.settingHelpCarManage = null;
    target.settingHelpCarMove = null;
    target.settingHelpCarSpot = null;
    target.settingHelpPrecautions = null;
    target.settingHelpEwConnect = null;
    target.settingHelp4sConnect = null;
    target.settingHelpManageMoney = null;
    target.settingHelpEwBankCnnnect = null;
    target.settingHelpMoveQuota = null;
    target.settingHelpAbNormalTask = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity before the local reference is dropped.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;

    // Cleared last, after every view is detached, so the null check at the top of unbind only
    // reports success once all the work is done.
    this.target = null;
  }
}
