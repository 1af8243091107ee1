/*
 * Fills ListActivity's three @BindView fields from the given source and clears them again on
 * unbind. Every lookup is required, so a layout that lacks any of the three ids fails as soon as
 * binding runs.
 */
package com.telnolin.erwang.ui.basic;

import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ListActivity_ViewBinding<T extends ListActivity> implements Unbinder {
    protected T target;

    public ListActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.cofirmBtn = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'cofirmBtn'", Button.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // unbind may run only once: the target is nulled at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pullToRefreshLayout = null;
        target.listView = null;
        target.cofirmBtn = null;
        this.target = null;
    }
}
