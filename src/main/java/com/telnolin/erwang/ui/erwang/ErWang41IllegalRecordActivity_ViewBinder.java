/*
 * ButterKnife's entry point for ErWang41IllegalRecordActivity: bind returns a binding object that
 * sets the activity's view fields and click listeners, which its unbind undoes.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang41IllegalRecordActivity_ViewBinder
        implements ViewBinder<ErWang41IllegalRecordActivity> {
    @Override
    public Unbinder bind(Finder finder, ErWang41IllegalRecordActivity target,
            Object source) {
        return new ErWang41IllegalRecordActivity_ViewBinding<>(target, finder, source);
    }
}
