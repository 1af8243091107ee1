/*
 * Hands binding of an ErWang50BondDetailActivity to a new ErWang50BondDetailActivity_ViewBinding,
 * returned as the Unbinder that later clears it.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang50BondDetailActivity_ViewBinder implements ViewBinder<ErWang50BondDetailActivity> {

    @Override
    public Unbinder bind(Finder finder, ErWang50BondDetailActivity target, Object source) {
        return new ErWang50BondDetailActivity_ViewBinding<>(target, finder, source);
    }
}
