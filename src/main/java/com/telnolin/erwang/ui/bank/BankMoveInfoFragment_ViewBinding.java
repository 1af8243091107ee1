/*
 * Binds four TextView fields of a BankMoveInfoFragment (task id, task type, out location and in
 * location) to views found by ID in the given source, and nulls them again in unbind. The
 * constructor does all the lookups, so the fields are set as soon as the binding exists.
 */
package com.telnolin.erwang.ui.bank;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class BankMoveInfoFragment_ViewBinding<T extends BankMoveInfoFragment> implements Unbinder {
    protected T target;

    public BankMoveInfoFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvTaskId = finder.findRequiredViewAsType(source, R.id.tv_move_task_id, "field 'tvTaskId'", TextView.class);
        target.tvTaskType = finder.findRequiredViewAsType(source, R.id.tv_move_task_type, "field 'tvTaskType'", TextView.class);
        target.tvOutLocation = finder.findRequiredViewAsType(source, R.id.tv_move_out_location, "field 'tvOutLocation'", TextView.class);
        target.tvInLocation = finder.findRequiredViewAsType(source, R.id.tv_move_in_location, "field 'tvInLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTaskId = null;
        target.tvTaskType = null;
        target.tvOutLocation = null;
        target.tvInLocation = null;

        // Dropping the target lets the fragment be collected and marks this binding as used up.
        this.target = null;
    }
}
