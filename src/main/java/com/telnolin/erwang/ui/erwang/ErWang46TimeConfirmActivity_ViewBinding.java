/*
 * Binds the time-confirm screen. The constructor finds every view the activity declares with
 * @BindView and stores each in its field. It also attaches debouncing click listeners that call
 * the activity's onClick to the now-shoot button, the delay-shoot button and the confirm-time row.
 * unbind undoes this in one pass by nulling the thirteen activity fields and removing the three
 * listeners. A second call throws, because target is cleared at the end of the first.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang46TimeConfirmActivity_ViewBinding<T extends ErWang46TimeConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the three clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View view2131296448;

  private View view2131296447;

  private View view2131297139;

  public ErWang46TimeConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.bankNameTv = finder.findRequiredViewAsType(source, R.id.tv_time_confirm_bank_name, "field 'bankNameTv'", TextView.class);
    target.dateTv = finder.findRequiredViewAsType(source, R.id.tv_time_confirm_date, "field 'dateTv'", TextView.class);
    target.newTimeLl = finder.findRequiredViewAsType(source, R.id.ll_time_confirm_new_time, "field 'newTimeLl'", LinearLayout.class);
    target.timeTypeTv = finder.findRequiredViewAsType(source, R.id.tv_time_confirm_time_type, "field 'timeTypeTv'", TextView.class);
    target.timeShootTimeLl = finder.findRequiredViewAsType(source, R.id.ll_time_shoot_time, "field 'timeShootTimeLl'", LinearLayout.class);
    target.timeShootTimeTv = finder.findRequiredViewAsType(source, R.id.tv_time_shoot_time, "field 'timeShootTimeTv'", TextView.class);
    // The divider needs no cast, so it is bound as a plain View.
    target.timeShootTimeV = finder.findRequiredView(source, R.id.v_divider_time_shoot_time, "field 'timeShootTimeV'");
    target.newTimeTv = finder.findRequiredViewAsType(source, R.id.tv_time_confirm_new_date, "field 'newTimeTv'", TextView.class);
    target.timeSureTv = finder.findRequiredViewAsType(source, R.id.time_sure, "field 'timeSureTv'", TextView.class);
    View view;
    // The description string names both the field and the method, so if the view is missing the
    // finder's error points at both uses.
    view = finder.findRequiredView(source, R.id.btn_time_confirm_now_shoot, "field 'bt_now' and method 'onClick'");
    target.bt_now = finder.castView(view, R.id.btn_time_confirm_now_shoot, "field 'bt_now'", Button.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_time_confirm_delay_shoot, "field 'bt_delay' and method 'onClick'");
    target.bt_delay = finder.castView(view, R.id.btn_time_confirm_delay_shoot, "field 'bt_delay'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_confirm is bound only as a field and gets no listener here. Its id is also not among
    // those that onClick handles.
    target.bt_confirm = finder.findRequiredViewAsType(source, R.id.btn_time_confirm_time_shoot, "field 'bt_confirm'", Button.class);
    // The listener goes on the LinearLayout itself, so a tap anywhere in the row reaches onClick
    // with the sure_time_ll id.
    view = finder.findRequiredView(source, R.id.sure_time_ll, "field 'sureTimeLL' and method 'onClick'");
    target.sureTimeLL = finder.castView(view, R.id.sure_time_ll, "field 'sureTimeLL'", LinearLayout.class);
    view2131297139 = view;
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
    // A second unbind fails here, before it can touch view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankNameTv = null;
    target.dateTv = null;
    target.newTimeLl = null;
    target.timeTypeTv = null;
    target.timeShootTimeLl = null;
    target.timeShootTimeTv = null;
    target.timeShootTimeV = null;
    target.newTimeTv = null;
    target.timeSureTv = null;
    target.bt_now = null;
    target.bt_delay = null;
    target.bt_confirm = null;
    target.sureTimeLL = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;

    this.target = null;
  }
}
