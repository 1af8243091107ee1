/*
 * Creates the binding that looks up the show car list fragment's two views in the source; the
 * returned Unbinder clears them again.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankShowCarListFragment_ViewBinder implements ViewBinder<BankShowCarListFragment> {
    @Override
    public Unbinder bind(Finder finder, BankShowCarListFragment target, Object source) {
        return new BankShowCarListFragment_ViewBinding<>(target, finder, source);
    }
}
