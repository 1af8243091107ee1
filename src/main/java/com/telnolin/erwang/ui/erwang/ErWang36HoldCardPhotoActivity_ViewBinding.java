/*
 * Connects the photo screen's views to its activity on top of the base upload-with-location
 * binding. The constructor first lets the base binding attach its own views. It then looks up two
 * reminder text views, two side image views and a confirm button, stores them in the target's
 * fields and in private fields, and attaches listeners that forward to the target's methods.
 * unbind runs the base unbind first, then clears the target fields and detaches every listener it
 * set, so the views no longer reference the activity.
 */
package com.telnolin.erwang.ui.erwang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity_ViewBinding;

public class ErWang36HoldCardPhotoActivity_ViewBinding<T extends ErWang36HoldCardPhotoActivity> extends BasicUploadImageWithLocation1Activity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can detach the listeners set in the constructor; each is
   * cleared there after its listeners are removed.
   */
  private View view2131297263;

  private View view2131296746;

  private View view2131296747;

  private View view2131297163;

  private View view2131297162;

  public ErWang36HoldCardPhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // A required lookup makes binding fail when the layout lacks this id, instead of leaving
    // reminderTextView1 null for later code to trip over.
    view = finder.findRequiredView(source, R.id.textView1, "field 'reminderTextView1' and method 'onReminder1Clicked'");
    target.reminderTextView1 = finder.castView(view, R.id.textView1, "field 'reminderTextView1'", TextView.class);
    view2131297162 = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap reaches
    // onReminder1Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReminder1Clicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView2, "field 'reminderTextView2' and method 'onReminder2Clicked'");
    target.reminderTextView2 = finder.castView(view, R.id.textView2, "field 'reminderTextView2'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReminder2Clicked(p0);
      }
    });
    // Both side image views forward to the same onClickListener and onLongClickListener, so the
    // target tells the sides apart only by the View it receives.
    view = finder.findRequiredView(source, R.id.iv_plus_side, "field 'ivPlusSide', method 'onClickListener', and method 'onLongClickListener'");
    target.ivPlusSide = finder.castView(view, R.id.iv_plus_side, "field 'ivPlusSide'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The target's return value decides whether the long press is consumed, or whether a
        // normal click may follow it.
        return target.onLongClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_minus_side, "field 'ivMinusSide', method 'onClickListener', and method 'onLongClickListener'");
    target.ivMinusSide = finder.castView(view, R.id.iv_minus_side, "field 'ivMinusSide'", ImageView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickListener(p0);
      }
    });
    // The confirm button is bound only for its listener: the target has no field for it, and
    // checkAndConfirmListener takes no view.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'checkAndConfirmListener'");
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAndConfirmListener();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the clears below use it regardless
    // of what the base does with its own reference.
    T target = this.target;

    super.unbind();
    target.reminderTextView1 = null;
    target.reminderTextView2 = null;
    target.ivPlusSide = null;
    target.ivMinusSide = null;

    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    // The side image views carry two listeners each, so both the click and the long-click listener
    // must be detached.
    view2131296747.setOnClickListener(null);
    view2131296747.setOnLongClickListener(null);
    view2131296747 = null;
    view2131296746.setOnClickListener(null);
    view2131296746.setOnLongClickListener(null);
    view2131296746 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
