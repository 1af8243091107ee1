/*
 * Binds the image view into AnnouncementActivity and routes its long presses to the activity's
 * onLongClick; unbind clears both links, so the view no longer reaches the activity.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class AnnouncementActivity_ViewBinding<T extends AnnouncementActivity> implements Unbinder {
  protected T target;

  private View view2131297508;

  public AnnouncementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // affected field and method in that error.
    view = finder.findRequiredView(source, R.id.yck_image_view, "field 'yckImageView' and method 'onLongClick'");
    target.yckImageView = finder.castView(view, R.id.yck_image_view, "field 'yckImageView'", ImageView.class);
    // The view is kept so that unbind can remove the listener after the target field has been
    // nulled.
    view2131297508 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yckImageView = null;

    view2131297508.setOnLongClickListener(null);
    view2131297508 = null;

    this.target = null;
  }
}
