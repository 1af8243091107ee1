/*
 * Lets Butter Knife bind a ListActivity by creating a ListActivity_ViewBinding from the target and
 * the view source.
 */
package com.telnolin.erwang.ui.basic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListActivity_ViewBinder implements ViewBinder<ListActivity> {
    @Override public Unbinder bind(Finder finder, ListActivity target, Object source) {
        return new ListActivity_ViewBinding<>(target, finder, source);
    }
}
