/*
 * Links the activity's @BindView grid and @OnClick nextStep to the inflated layout; the
 * constructor finds both views and unbind clears them. The click goes through
 * DebouncingOnClickListener, which drops a second click that follows the first at once, so
 * nextStep runs once per tap.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class ErWang37EffectiveLetterActivity_ViewBinding<T extends ErWang37EffectiveLetterActivity> implements Unbinder {
  protected T target;

  private View view2131296395;

  public ErWang37EffectiveLetterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field or method if the layout lacks the
    // view.
    target.gwEffectiveLetter = finder.findRequiredViewAsType(source, R.id.gw_effective_letter, "field 'gwEffectiveLetter'", GridView.class);
    view = finder.findRequiredView(source, R.id.btn_action_associate, "method 'nextStep'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gwEffectiveLetter = null;

    // Clearing the listener lets the button stop holding a reference to the activity.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
