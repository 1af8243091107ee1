/*
 * Butter Knife binding that places the tv_remind_detail_content TextView in the activity's
 * tvContent field and clears it on unbind, which throws if called twice.
 */
package com.telnolin.erwang.ui.common;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class RemindDetailActivity_ViewBinding<T extends RemindDetailActivity> implements Unbinder {
  protected T target;

  public RemindDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the layout lacks that view.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_remind_detail_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
