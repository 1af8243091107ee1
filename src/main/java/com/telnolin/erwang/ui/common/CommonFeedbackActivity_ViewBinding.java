/*
 * Fills CommonFeedbackActivity.feedbackInput from source and forwards clicks on that field to the
 * activity's onClick; unbind reverses both and may run only once.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class CommonFeedbackActivity_ViewBinding<T extends CommonFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131296608;

  public CommonFeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // et_feedback_input stops binding here.
    target.feedbackInput = finder.castView(view = finder.findRequiredView(source, R.id.et_feedback_input, "field 'feedbackInput' and method 'onClick'"), R.id.et_feedback_input, "field 'feedbackInput'", EditText.class);
    view2131296608 = view;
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackInput = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;

    this.target = null;
  }
}
