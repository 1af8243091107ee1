/*
 * Connects the two type buttons of the choose-type screen to the activity's handlers. The
 * constructor looks up each view, keeps it in a field and installs a listener that calls
 * onPersonalClicked or onCooperationClicked. unbind reverses this and may run only once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang3ChooseCompanyTypeActivity_ViewBinding<T extends ErWang3ChooseCompanyTypeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the action_type_personal view so unbind can remove its listener.
     */
    private View view2131296302;

    /**
     * Holds the action_type_cooperation view for the same reason.
     */
    private View view2131296301;

    public ErWang3ChooseCompanyTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The description string appears in the error that is thrown when the view is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.action_type_personal, "method 'onPersonalClicked'");
        view2131296302 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards the click to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPersonalClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.action_type_cooperation, "method 'onCooperationClicked'");
        view2131296301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCooperationClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296301.setOnClickListener(null);
        view2131296301 = null;

        this.target = null;
    }
}
