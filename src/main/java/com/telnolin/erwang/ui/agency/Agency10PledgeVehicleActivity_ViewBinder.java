/*
 * Binds Agency10PledgeVehicleActivity's @BindView fields by creating a ViewBinding for the target,
 * and returns it as the Unbinder that releases them.
 */
package com.telnolin.erwang.ui.agency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Agency10PledgeVehicleActivity_ViewBinder
        implements ViewBinder<Agency10PledgeVehicleActivity> {
    @Override
    public Unbinder bind(Finder finder, Agency10PledgeVehicleActivity target, Object source) {
        return new Agency10PledgeVehicleActivity_ViewBinding<>(target, finder, source);
    }
}
