/*
 * Binds the activity's title TextView and wires the confirm button to its onClick through a
 * debouncing listener; unbind undoes both and clears the target.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang35DeclarationActivity_ViewBinding<T extends ErWang35DeclarationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the confirm button's listener.
     */
    private View view2131297263;

    public ErWang35DeclarationActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.titleTextView = finder.findRequiredViewAsType(source, R.id.action_title, "field 'titleTextView'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131297263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextView = null;

        view2131297263.setOnClickListener(null);
        view2131297263 = null;

        this.target = null;
    }
}
