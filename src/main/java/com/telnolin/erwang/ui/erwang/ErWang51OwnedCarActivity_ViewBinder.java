/*
 * Creates an ErWang51OwnedCarActivity_ViewBinding, giving ListActivity's bindings plus the search
 * bar behind one Unbinder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang51OwnedCarActivity_ViewBinder implements ViewBinder<ErWang51OwnedCarActivity> {

    @Override
    public Unbinder bind(Finder finder, ErWang51OwnedCarActivity target, Object source) {
        return new ErWang51OwnedCarActivity_ViewBinding<>(target, finder, source);
    }
}
