/*
 * Butter Knife entry point that binds an Agency21MovingRecordFragment by creating its
 * _ViewBinding, which is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency21MovingRecordFragment_ViewBinder
        implements ViewBinder<Agency21MovingRecordFragment> {
    @Override public Unbinder bind(Finder finder, Agency21MovingRecordFragment target, Object source) {
        return new Agency21MovingRecordFragment_ViewBinding<>(target, finder, source);
    }
}
