/*
 * Wires an Agency83NewAssociateStep2Activity to its layout. The constructor finds each required
 * view in source through the Finder, stores it in the matching target field and hooks the start
 * date, end date and action button to target.onClick. unbind reverses this by clearing the same
 * fields, removing the three listeners and dropping target, so it can be called only once; a
 * second call throws IllegalStateException. The three listener views are kept in their own fields
 * so unbind can still reach them after the target fields are nulled.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency83NewAssociateStep2Activity_ViewBinding<T extends Agency83NewAssociateStep2Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where its null value marks the bindings as already
   * cleared.
   */
  protected T target;

  private View startDateView;
  private View endDateView;
  private View btnActionAssociateView;

  public Agency83NewAssociateStep2Activity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description when the id is missing
    // from source, so every id looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.associate_start_date, "field 'startDateTv' and method 'onClick'");
    target.startDateTv = finder.castView(view, R.id.associate_start_date, "field 'startDateTv'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a rapid double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.associate_end_date, "field 'endDateTv' and method 'onClick'");
    target.endDateTv = finder.castView(view, R.id.associate_end_date, "field 'endDateTv'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // findRequiredViewAsType does the lookup and the cast in one call for the fields that need no
    // click listener.
    target.moveCountEditor = finder.findRequiredViewAsType(source, R.id.editor_move_count, "field 'moveCountEditor'", EditText.class);
    target.reminder = finder.findRequiredViewAsType(source, R.id.associat_action_reminder, "field 'reminder'", TextView.class);
    target.llMoveCount = finder.findRequiredViewAsType(source, R.id.ll_move_count, "field 'llMoveCount'", LinearLayout.class);
    target.ewFDReminder = finder.findRequiredViewAsType(source, R.id.ew_fd_reminder, "field 'ewFDReminder'", TextView.class);
    target.mSwitch = finder.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
    target.linearChooseGuarantee = finder.findRequiredViewAsType(source, R.id.linear_choose_guarantee, "field 'linearChooseGuarantee'", LinearLayout.class);
    target.lineChooseGuarantee = finder.findRequiredView(source, R.id.line_choose_guarantee, "field 'lineChooseGuarantee'");
    view = finder.findRequiredView(source, R.id.btn_action_associate, "field 'btnActionAssociate' and method 'onClick'");
    target.btnActionAssociate = finder.castView(view, R.id.btn_action_associate, "field 'btnActionAssociate'", TextView.class);
    btnActionAssociateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoveCountOrMoneyControl = finder.findRequiredViewAsType(source, R.id.mTvMoveCountOrMoneyControl, "field 'mTvMoveCountOrMoneyControl'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startDateTv = null;
    target.endDateTv = null;
    target.moveCountEditor = null;
    target.reminder = null;
    target.llMoveCount = null;
    target.ewFDReminder = null;
    target.mSwitch = null;
    target.linearChooseGuarantee = null;
    target.lineChooseGuarantee = null;
    target.btnActionAssociate = null;
    target.mTvMoveCountOrMoneyControl = null;

    // Listeners are removed through the saved views, because the target fields were already set to
    // null above.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    btnActionAssociateView.setOnClickListener(null);
    btnActionAssociateView = null;

    this.target = null;
  }
}
