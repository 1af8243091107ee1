/*
 * Binds the feedback activity's spinner, description field and submit button into its fields. It
 * also routes clicks on the submit button to the activity's onClick through a debouncing listener.
 * unbind nulls those fields, detaches the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang29FeedbackActivity_ViewBinding<T extends ErWang29FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view2131297446;

  public ErWang29FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.reasonTv = finder.findRequiredViewAsType(source, R.id.reason, "field 'reasonTv'", Spinner.class);
    target.et_feedback_desc = finder.findRequiredViewAsType(source, R.id.et_feedback_desc, "field 'et_feedback_desc'", EditText.class);
    // Looks the view up once, then uses it both for the submitBtn cast and for the click listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.tv_submit, "field 'submitBtn'", TextView.class);
    view2131297446 = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reasonTv = null;
    target.et_feedback_desc = null;
    target.submitBtn = null;

    view2131297446.setOnClickListener(null);
    view2131297446 = null;

    this.target = null;
  }
}
