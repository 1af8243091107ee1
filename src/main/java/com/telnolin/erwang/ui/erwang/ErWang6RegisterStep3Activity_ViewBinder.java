/*
 * Hands ButterKnife a binding for ErWang6RegisterStep3Activity; the created binding performs all
 * view lookups.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErWang6RegisterStep3Activity_ViewBinder
		implements ViewBinder<ErWang6RegisterStep3Activity> {
	@Override
	public Unbinder bind(Finder finder, ErWang6RegisterStep3Activity target,
			Object source) {
		return new ErWang6RegisterStep3Activity_ViewBinding<>(target, finder, source);
	}
}
