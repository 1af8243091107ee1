/*
 * Gives Butter Knife a factory for CommonChangePasswordActivity, whose bind call builds the
 * binding object that wires the activity's views.
 */
package com.telnolin.erwang.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonChangePasswordActivity_ViewBinder implements ViewBinder<CommonChangePasswordActivity> {
    @Override
    public Unbinder bind(Finder finder, CommonChangePasswordActivity target, Object source) {
        return new CommonChangePasswordActivity_ViewBinding<>(target, finder, source);
    }
}
