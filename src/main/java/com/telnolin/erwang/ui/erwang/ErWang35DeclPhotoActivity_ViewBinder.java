/*
 * Binds ErWang35DeclPhotoActivity's views through ButterKnife: bind returns a new
 * ErWang35DeclPhotoActivity_ViewBinding as the Unbinder.
 */
package com.telnolin.erwang.ui.erwang;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 二网签约确认 声明文件 上传照片
 */
public final class ErWang35DeclPhotoActivity_ViewBinder implements ViewBinder <ErWang35DeclPhotoActivity> {
  @Override public Unbinder bind(Finder finder, ErWang35DeclPhotoActivity target, Object source) {
    return new ErWang35DeclPhotoActivity_ViewBinding <>(target, finder, source);
  }
}
