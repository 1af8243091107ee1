/*
 * Wires ErWang10RegisterStep5Activity's views after the parent binding has run. The video
 * thumbnail becomes the imageView field and gets both a tap and a long-press listener, while the
 * example link and the finish button get tap listeners. Every tap goes to the activity's single
 * onClick, which switches on the view id. Each wired view is kept in a field so that unbind can
 * detach its listeners.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity_ViewBinding;

public class ErWang10RegisterStep5Activity_ViewBinding<T extends ErWang10RegisterStep5Activity> extends BasicUploadImageWithLocationActivity_ViewBinding<T> {
  private View view2131296753;

  private View view2131297163;

  private View view2131296426;

  public ErWang10RegisterStep5Activity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_take_vedio, "field 'imageView', method 'onClick', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_take_vedio, "field 'imageView'", ImageView.class);
    view2131296753 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid repeated taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes the activity's return value through; the activity returns true, which consumes
        // the long press.
        return target.onLongClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.textView2, "method 'onClick'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.imageView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131296753.setOnClickListener(null);
    view2131296753.setOnLongClickListener(null);
    view2131296753 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
