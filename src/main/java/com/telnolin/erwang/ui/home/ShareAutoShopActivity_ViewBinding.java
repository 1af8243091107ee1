/*
 * Binds ShareAutoShopActivity.shareImg to the share_img ImageView when constructed and nulls it in
 * unbind, so the activity can drop its view at teardown.
 */
package com.telnolin.erwang.ui.home;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ShareAutoShopActivity_ViewBinding<T extends ShareAutoShopActivity> implements Unbinder {
  protected T target;

  public ShareAutoShopActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.shareImg = finder.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareImg = null;

    this.target = null;
  }
}
