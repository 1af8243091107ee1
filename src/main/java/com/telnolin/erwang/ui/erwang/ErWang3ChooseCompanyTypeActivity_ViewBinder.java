/*
 * ButterKnife's entry point for ErWang3ChooseCompanyTypeActivity: bind creates the binding object
 * that attaches both click handlers, and its unbind later detaches them.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang3ChooseCompanyTypeActivity_ViewBinder
        implements ViewBinder<ErWang3ChooseCompanyTypeActivity> {
    @Override
    public Unbinder bind(Finder finder, ErWang3ChooseCompanyTypeActivity target,
            Object source) {
        return new ErWang3ChooseCompanyTypeActivity_ViewBinding<>(target, finder, source);
    }
}
