/*
 * Assigns the feedback activity's radio group, remark hint, remark box and next button from the
 * source view, and routes next-button clicks to nextStep through a debouncing listener. unbind
 * clears those fields and detaches that listener.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task14SelfFeedBackActivity_ViewBinding<T extends Task14SelfFeedBackActivity> implements Unbinder {
  protected T target;

  private View nextBtnView;

  public Task14SelfFeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.typeGroup = finder.findRequiredViewAsType(source, R.id.rg_feed_type, "field 'typeGroup'", RadioGroup.class);
    target.remarkTipTV = finder.findRequiredViewAsType(source, R.id.tv_remark_require, "field 'remarkTipTV'", TextView.class);
    target.remarkET = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkET'", EditText.class);
    // The next button is looked up once and used both for the field and for the click handler.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = finder.castView(view, R.id.bt_next, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    nextBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeGroup = null;
    target.remarkTipTV = null;
    target.remarkET = null;
    target.nextBtn = null;

    // Detaching the listener stops clicks from reaching the activity after unbinding.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
