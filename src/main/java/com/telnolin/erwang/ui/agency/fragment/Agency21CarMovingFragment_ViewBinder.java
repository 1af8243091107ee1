/*
 * Butter Knife entry point that binds an Agency21CarMovingFragment by creating its _ViewBinding,
 * which looks up the views and is returned as the Unbinder.
 */
package com.telnolin.erwang.ui.agency.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency21CarMovingFragment_ViewBinder
        implements ViewBinder<Agency21CarMovingFragment> {
    @Override public Unbinder bind(Finder finder, Agency21CarMovingFragment target, Object source) {
        return new Agency21CarMovingFragment_ViewBinding<>(target, finder, source);
    }
}
