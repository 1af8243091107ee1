/*
 * Wires ErWangAssociate7Activity's views. The constructor finds each required view, casts it into
 * the target's fields and sends clicks on the image and the button to onClick through debouncing
 * listeners. Unbind reverses this.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWangAssociate7Activity_ViewBinding<T extends ErWangAssociate7Activity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's own field is nulled.
   */
  private View imageViewClickTarget;

  private View nextBtnClickTarget;

  public ErWangAssociate7Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is absent from the layout.
    view = finder.findRequiredView(source, R.id.register_upload_imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.register_upload_imageView, "field 'imageView'", ImageView.class);
    imageViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.button, "field 'nextBtn'", Button.class);
    nextBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTextView = finder.findRequiredViewAsType(source, R.id.address, "field 'addressTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nextBtn = null;
    target.addressTextView = null;

    // Listeners are removed so the views stop calling onClick on the target.
    imageViewClickTarget.setOnClickListener(null);
    imageViewClickTarget = null;
    nextBtnClickTarget.setOnClickListener(null);
    nextBtnClickTarget = null;

    this.target = null;
  }
}
