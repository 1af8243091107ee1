/*
 * Butter Knife entry point for BasicCheckcodeActivity. bind creates the view binding for the
 * target, and the returned Unbinder later clears those views.
 */
package com.telnolin.erwang.ui.basic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BasicCheckcodeActivity_ViewBinder implements ViewBinder<BasicCheckcodeActivity> {
  @Override public Unbinder bind(Finder finder, final BasicCheckcodeActivity target, Object source) {
    return new BasicCheckcodeActivity_ViewBinding<>(target, finder, source);
  }
}
