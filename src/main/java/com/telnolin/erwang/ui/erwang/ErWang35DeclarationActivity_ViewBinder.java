/*
 * Binder hook that, for a given source, creates the view binding for ErWang35DeclarationActivity
 * and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang35DeclarationActivity_ViewBinder implements ViewBinder<ErWang35DeclarationActivity> {
    @Override
    public Unbinder bind(Finder finder, ErWang35DeclarationActivity target, Object source) {
        return new ErWang35DeclarationActivity_ViewBinding<>(target, finder, source);
    }
}
