package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Todo28ContractViewActivity_ViewBinding<T extends Todo28ContractViewActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_next view so unbind can detach its click listener.
   */
  private View view2131297373;

  /**
   * Holds the tv_left_btn view, which is looked up only for its click listener and gets no
   * activity field.
   */
  private View view2131297338;

  public Todo28ContractViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageGridView = finder.findRequiredViewAsType(source, R.id.gv_contract_imgs, "field 'imageGridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.tv_next, "field 'nextBtn'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_btn, "method 'onClick'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageGridView = null;
    target.nextBtn = null;

    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;

    this.target = null;
  }
}
