/*
 * Stores the activity's date, grid, checkbox and declaration-link views in its fields and attaches
 * debounced click listeners. The declaration link calls actionViewUela, while the next and left
 * buttons only get listeners that forward to onClick, without being stored in any field. unbind
 * clears the fields and the three listeners and can run only once.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Todo26ContractDateActivity_ViewBinding<T extends Todo26ContractDateActivity>
    implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held only so that unbind can remove their listeners.
   */
  private View actionUelaClickView;

  private View buttonNextView;

  private View buttonLeftView;

  public Todo26ContractDateActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    target.startDate = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDate'", TextView.class);
    target.endDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDate'", TextView.class);
    target.contractGrid = finder.findRequiredViewAsType(source, R.id.contract_image_grid, "field 'contractGrid'", GridView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.action_uela_view, "field 'actionUelaView' and method 'actionViewUela'");
    target.actionUelaView = finder.castView(view, R.id.action_uela_view, "field 'actionUelaView'", TextView.class);
    actionUelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam turns the clicked view into the TextView that actionViewUela expects, failing
        // with the method name if the view has another type.
        target.actionViewUela(finder.<TextView>castParam(clickedView, "doClick", 0, "actionViewUela", 0));
      }
    });
    // Only a listener is attached here; no activity field is assigned for this id.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_btn, "method 'onClick'");
    buttonLeftView = view;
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
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startDate = null;
    target.endDate = null;
    target.contractGrid = null;
    target.checkBox = null;
    target.actionUelaView = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    actionUelaClickView.setOnClickListener(null);
    actionUelaClickView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;

    this.target = null;
  }
}
