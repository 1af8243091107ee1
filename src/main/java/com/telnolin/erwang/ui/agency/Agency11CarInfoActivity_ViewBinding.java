/*
 * Connects the car-info layout to Agency11CarInfoActivity. The constructor looks up ten clickable
 * views and one row, and stores three of them in the activity's bound fields. Each clickable view
 * gets a debounced listener that forwards to the activity's onClick, and is also kept in a private
 * field so unbind can detach it, clear the activity's fields and drop the target.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency11CarInfoActivity_ViewBinding<T extends Agency11CarInfoActivity> implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of the ten view fields below keeps one click target found in the constructor, so unbind
   * can remove its listener later.
   */
  private View view2131296394;

  private View view2131296392;

  private View view2131296393;

  private View view2131296391;

  private View view2131296420;

  private View view2131296421;

  private View view2131296422;

  private View view2131296419;

  private View view2131296436;

  private View view2131296433;

  public Agency11CarInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field and
    // method in that error; the sell button is then cast to Button for the activity's field.
    view = finder.findRequiredView(source, R.id.btn_4s_option_sell, "field 'mBtn4sOptionSell' and method 'onClick'");
    target.mBtn4sOptionSell = finder.castView(view, R.id.btn_4s_option_sell, "field 'mBtn4sOptionSell'", Button.class);
    view2131296394 = view;
    // The debouncing listener ignores taps arriving in quick succession, then passes the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The move-option row is only stored for the activity to show or hide; it gets no listener.
    target.llMoveOption = finder.findRequiredViewAsType(source, R.id.ll_move_option, "field 'llMoveOption'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_4s_option_move, "field 'mBtnMoveCar' and method 'onClick'");
    target.mBtnMoveCar = finder.castView(view, R.id.btn_4s_option_move, "field 'mBtnMoveCar'", Button.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the buttons are only wired to onClick and kept for unbind; the activity holds
    // no field for them.
    view = finder.findRequiredView(source, R.id.btn_4s_option_redeem, "method 'onClick'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4s_option_check, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_erwang_option_move, "method 'onClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_erwang_option_move_4s, "method 'onClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_erwang_option_redeem, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_erwang_option_check, "method 'onClick'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_moving_cancel, "method 'onClick'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_move_car, "method 'onClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling this.target last makes a second unbind throw instead
    // of silently clearing null fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtn4sOptionSell = null;
    target.llMoveOption = null;
    target.mBtnMoveCar = null;

    // Each listener captures the activity, so removing it before dropping the view ends the view's
    // hold on the activity.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    this.target = null;
  }
}
