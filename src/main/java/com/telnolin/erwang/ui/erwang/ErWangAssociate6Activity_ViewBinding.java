/*
 * Binds the signing-video activity's views for ButterKnife, with no superclass binding. It assigns
 * imageView, attaches a debounced tap and a long-press listener to it, and adds a debounced click
 * on the next-step button. It also keeps the target and both views so that unbind can detach
 * everything exactly once.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWangAssociate6Activity_ViewBinding<T extends ErWangAssociate6Activity> implements Unbinder {
  /**
   * This reference is nulled at the end of unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  private View view2131296753;

  private View view2131296285;

  public ErWangAssociate6Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id fails here with this description naming the field and both handler methods.
    view = finder.findRequiredView(source, R.id.iv_take_vedio, "field 'imageView', method 'onVideoImageViewClicked', and method 'onLongClick'");
    target.imageView = finder.castView(view, R.id.iv_take_vedio, "field 'imageView'", ImageView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoImageViewClicked(p0);
      }
    });
    // Whatever onLongClick returns is passed through; true stops the tap handler from also
    // running.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_next_step, "method 'onNextStepClicked'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target and the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296753.setOnClickListener(null);
    view2131296753.setOnLongClickListener(null);
    view2131296753 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;

    this.target = null;
  }
}
