/*
 * Assigns the two EditText fields of Task45RequestCarActivity from the view source when
 * constructed, and sets them back to null on unbind. The target is kept only until unbind, so
 * unbind can succeed only once per binding.
 */
package com.telnolin.erwang.ui.task;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

/** <p>Auto-generated code, do not modify.</p> */
public class Task45RequestCarActivity_ViewBinding<T extends com.telnolin.erwang.ui.task.Task45RequestCarActivity> implements Unbinder {
  protected T target;

  public Task45RequestCarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not an EditText, and the
    // quoted field name appears in that error.
    target.carModel = finder.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", EditText.class);
    target.commentDetail = finder.findRequiredViewAsType(source, R.id.comment_detail, "field 'commentDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carModel = null;
    target.commentDetail = null;

    this.target = null;
  }
}
