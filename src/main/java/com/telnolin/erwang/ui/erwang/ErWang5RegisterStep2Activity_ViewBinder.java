/*
 * Hands ButterKnife a binding for ErWang5RegisterStep2Activity; all view lookups and click wiring
 * happen in the binding object it creates.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang5RegisterStep2Activity_ViewBinder
		implements ViewBinder<ErWang5RegisterStep2Activity> {
	@Override
	public Unbinder bind(Finder finder, ErWang5RegisterStep2Activity target,
			Object source) {
		return new ErWang5RegisterStep2Activity_ViewBinding<>(target, finder, source);
	}
}
