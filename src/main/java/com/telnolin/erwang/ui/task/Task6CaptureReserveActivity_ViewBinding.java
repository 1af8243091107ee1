/*
 * Assigns the reservation activity's three views from source by id and type, and clears them in
 * unbind. No listeners are attached, so unbind has only fields to null.
 */
package com.telnolin.erwang.ui.task;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.LabelInputView;

public class Task6CaptureReserveActivity_ViewBinding<T extends Task6CaptureReserveActivity> implements Unbinder {
  protected T target;

  public Task6CaptureReserveActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has a different type, so the
    // layout must contain all three views.
    target.datetime = finder.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", LabelInputView.class);
    target.reasonDetail = finder.findRequiredViewAsType(source, R.id.reason_detail, "field 'reasonDetail'", EditText.class);
    target.actionSelect = finder.findRequiredViewAsType(source, R.id.action_select, "field 'actionSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.datetime = null;
    target.reasonDetail = null;
    target.actionSelect = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
