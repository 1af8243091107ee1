/*
 * Assigns the search bar and tab header of a BankShowCheckActivity from views found by ID in the
 * source, and nulls both in unbind. The target is dropped afterwards, so unbinding twice throws
 * IllegalStateException.
 */
package com.telnolin.erwang.ui.bank;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;

public class BankShowCheckActivity_ViewBinding<T extends BankShowCheckActivity> implements Unbinder {
    protected T target;

    public BankShowCheckActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearch'", SearchBar.class);
        target.tabHeader = finder.findRequiredViewAsType(source, R.id.association_check_tab_header, "field 'tabHeader'", TabHeader.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.llSearch = null;
        target.tabHeader = null;

        this.target = null;
    }
}
