/*
 * Looks up each view the activity declares with @BindView in source through the Finder and stores
 * it in the matching activity field. The next and left buttons both get debounced listeners that
 * forward to the same onClick, which tells them apart by view id. unbind nulls every field,
 * detaches both listeners and drops the target, so it can run only once.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Todo25BindBankActivity_ViewBinding<T extends Todo25BindBankActivity>
    implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the listener from the same view.
   */
  private View buttonNextView;

  private View buttonLeftView;

  public Todo25BindBankActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with an exception that names
    // the field in this description.
    target.agencyName = finder.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'agencyName'", TextView.class);
    target.bankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankName'", TextView.class);
    target.brandName = finder.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'brandName'", TextView.class);
    target.movecount = finder.findRequiredViewAsType(source, R.id.tv_move_count, "field 'movecount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'button_next' and method 'onClick'");
    target.button_next = finder.castView(view, R.id.tv_next, "field 'button_next'", TextView.class);
    buttonNextView = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so
    // one fast double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The left button goes through the same find, cast and listener steps as the next button.
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'button_left' and method 'onClick'");
    target.button_left = finder.castView(view, R.id.tv_left_btn, "field 'button_left'", TextView.class);
    buttonLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.linearLineMoveCount = finder.findRequiredViewAsType(source, R.id.linearLineMoveCount, "field 'linearLineMoveCount'", LinearLayout.class);
    target.linearMoveCount = finder.findRequiredViewAsType(source, R.id.linearMoveCount, "field 'linearMoveCount'", LinearLayout.class);
    target.mTvSetMoveCountOrMoneyName = finder.findRequiredViewAsType(source, R.id.mTvSetMoveCountOrMoneyName, "field 'mTvSetMoveCountOrMoneyName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.agencyName = null;
    target.bankName = null;
    target.brandName = null;
    target.movecount = null;
    target.button_next = null;
    target.button_left = null;
    target.linearLineMoveCount = null;
    target.linearMoveCount = null;
    target.mTvSetMoveCountOrMoneyName = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // target.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;

    this.target = null;
  }
}
