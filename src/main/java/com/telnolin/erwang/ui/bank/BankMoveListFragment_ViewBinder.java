/*
 * Creates the binding that looks up the move list fragment's two views in the source and returns
 * it as the Unbinder that clears them.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankMoveListFragment_ViewBinder implements ViewBinder<BankMoveListFragment> {
    @Override
    public Unbinder bind(Finder finder, BankMoveListFragment target, Object source) {
        return new BankMoveListFragment_ViewBinding<>(target, finder, source);
    }
}
