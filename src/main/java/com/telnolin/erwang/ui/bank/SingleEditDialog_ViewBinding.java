/*
 * Connects a SingleEditDialog to its layout: the constructor finds the title text view and the
 * content edit field by id and stores them on the target. It also sends clicks on the cancel and
 * submit views to the target's single onClick method, which tells them apart by the view it
 * receives. unbind clears all of this and may run only once.
 */
package com.telnolin.erwang.ui.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class SingleEditDialog_ViewBinding<T extends SingleEditDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, because the target has no field for this
   * view.
   */
  private View tvCancel;

  private View tvSubmit;

  public SingleEditDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etContent = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;

    this.target = null;
  }
}
