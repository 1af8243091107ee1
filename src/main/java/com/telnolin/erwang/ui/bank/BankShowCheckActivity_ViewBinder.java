/*
 * Creates the binding that looks up the show check activity's search bar and tab header in the
 * source, and returns it as the Unbinder.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankShowCheckActivity_ViewBinder implements ViewBinder<BankShowCheckActivity> {
    @Override
    public Unbinder bind(Finder finder, BankShowCheckActivity target, Object source) {
        return new BankShowCheckActivity_ViewBinding<>(target, finder, source);
    }
}
