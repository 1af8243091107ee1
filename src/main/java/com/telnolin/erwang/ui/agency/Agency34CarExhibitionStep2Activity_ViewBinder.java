/*
 * Binds Agency34CarExhibitionStep2Activity by constructing its view binding, which does all
 * lookups and listener wiring; the returned Unbinder undoes it.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency34CarExhibitionStep2Activity_ViewBinder implements ViewBinder<Agency34CarExhibitionStep2Activity> {

    @Override
    public Unbinder bind(Finder finder, Agency34CarExhibitionStep2Activity target,
            Object source) {
        return new Agency34CarExhibitionStep2Activity_ViewBinding<>(target, finder, source);
    }
}
