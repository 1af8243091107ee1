/*
 * Connects an Agency34EWContractChangeActivity to its views. It looks up the two date TextViews,
 * the move-count EditText, the reminder TextView and the action button through the Finder, and
 * stores them in the target's fields. Clicks on both date views and on the button all go to the
 * target's single onClick method through debouncing listeners. The three clickable views are kept
 * in fields so unbind can remove their listeners. unbind may run only once, because a second call
 * throws.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Agency34EWContractChangeActivity_ViewBinding<T extends Agency34EWContractChangeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the start-date view.
   */
  private View view2131296366;

  private View view2131296345;

  private View view2131296395;

  public Agency34EWContractChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every bound view must exist.
    view = finder.findRequiredView(source, R.id.associate_start_date, "field 'startDateTv' and method 'onClick'");
    target.startDateTv = finder.castView(view, R.id.associate_start_date, "field 'startDateTv'", TextView.class);
    view2131296366 = view;
    // A debouncing listener lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.associate_end_date, "field 'endDateTv' and method 'onClick'");
    target.endDateTv = finder.castView(view, R.id.associate_end_date, "field 'endDateTv'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.moveCountEditor = finder.findRequiredViewAsType(source, R.id.editor_move_count, "field 'moveCountEditor'", EditText.class);
    target.reminder = finder.findRequiredViewAsType(source, R.id.associat_action_reminder, "field 'reminder'", TextView.class);
    // The button has no target field and only its listener is bound, so onClick must tell the
    // three views apart by id.
    view = finder.findRequiredView(source, R.id.btn_action_associate, "method 'onClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call fails here before it can touch the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startDateTv = null;
    target.endDateTv = null;
    target.moveCountEditor = null;
    target.reminder = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
