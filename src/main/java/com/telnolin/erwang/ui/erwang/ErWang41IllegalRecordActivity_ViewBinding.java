/*
 * Fills the view fields of ErWang41IllegalRecordActivity and routes all four filter buttons to its
 * single onClick. For each button, the constructor finds the view, casts it into the matching
 * field, keeps it privately and attaches a debounced listener; it then sets the list view. unbind
 * nulls the activity's fields, removes the listeners and clears target, and it may run only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang41IllegalRecordActivity_ViewBinding<T extends ErWang41IllegalRecordActivity> implements Unbinder {
    protected T target;

    /**
     * One private reference per filter button, kept so unbind can detach the listeners:
     * view2131296446 is btn_this_week, view2131296445 is btn_this_month, view2131296428 is
     * btn_last_week and view2131296399 is btn_all.
     */
    private View view2131296446;

    private View view2131296445;

    private View view2131296428;

    private View view2131296399;

    public ErWang41IllegalRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The description names the field and method being bound, and it appears in the error
        // thrown when btn_all is missing from the layout.
        view = finder.findRequiredView(source, R.id.btn_all, "field 'allBtn' and method 'onClick'");
        // castView checks that the found view is a Button before storing it in allBtn.
        target.allBtn = finder.castView(view, R.id.btn_all, "field 'allBtn'", Button.class);
        view2131296399 = view;
        // Every button forwards to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_last_week, "field 'lastWeekBtn' and method 'onClick'");
        target.lastWeekBtn = finder.castView(view, R.id.btn_last_week, "field 'lastWeekBtn'", Button.class);
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_this_month, "field 'thisMonthBtn' and method 'onClick'");
        target.thisMonthBtn = finder.castView(view, R.id.btn_this_month, "field 'thisMonthBtn'", Button.class);
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_this_week, "field 'thisWeekBtn' and method 'onClick'");
        target.thisWeekBtn = finder.castView(view, R.id.btn_this_week, "field 'thisWeekBtn'", Button.class);
        view2131296446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list view gets only a field and no listener, so unbind has no private reference to
        // clear for it.
        target.listView = finder.findRequiredViewAsType(source, R.id.illegal_listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields drops the activity's references to the bound views.
        target.allBtn = null;
        target.lastWeekBtn = null;
        target.thisMonthBtn = null;
        target.thisWeekBtn = null;
        target.listView = null;

        // Each listener is removed before its reference is dropped, because the view would
        // otherwise keep a listener that points back at the activity.
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131296446.setOnClickListener(null);
        view2131296446 = null;

        this.target = null;
    }
}
