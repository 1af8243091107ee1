/*
 * Binds this activity's own views on top of the base list bindings, after the superclass
 * constructor has bound its views. It assigns the required search bar and attaches a debouncing
 * click listener to the confirm button that calls the activity's onClick. unbind clears the field
 * and removes the listener, so the button no longer points at the activity.
 */
package com.telnolin.erwang.ui.agency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.ListActivity_ViewBinding;
import com.telnolin.erwang.widget.SearchBar;

public class Agency15SelectErwangActivity_ViewBinding<T extends Agency15SelectErwangActivity> extends ListActivity_ViewBinding<T> {
  private View btnConfirmView;

  public Agency15SelectErwangActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    super(target, finder, source);

    // ButterKnife's required lookup throws if the layout has no view with this id, so the layout
    // must contain the search bar.
    target.mSearchBar = finder.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'mSearchBar'", SearchBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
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

    target.mSearchBar = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
