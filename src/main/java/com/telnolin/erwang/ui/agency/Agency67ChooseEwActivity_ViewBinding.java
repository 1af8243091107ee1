/*
 * Extends the ListActivity binding with one more click target: the confirm button, which is found
 * as required and given a debouncing listener that calls the activity's onClick.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;

public class Agency67ChooseEwActivity_ViewBinding<T extends Agency67ChooseEwActivity> extends ListActivity_ViewBinding<T> {
  private View confirmBtnView;

  public Agency67ChooseEwActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The parent binding is released first, then the confirm view's listener is removed through
    // the reference saved in the constructor.
    super.unbind();

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
