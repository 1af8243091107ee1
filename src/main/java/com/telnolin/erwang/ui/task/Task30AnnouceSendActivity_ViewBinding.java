/*
 * Wires the three share buttons of Task30AnnouceSendActivity. Each view is stored in an activity
 * field as an ImageView, kept in this binding, and given a debounced click listener that forwards
 * to the activity's single onClick, which tells the buttons apart by the view passed. unbind
 * undoes both halves: it nulls the activity fields and detaches the listeners through the kept
 * views. It throws if called twice.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task30AnnouceSendActivity_ViewBinding<T extends Task30AnnouceSendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the view after the activity field is nulled; the two fields
   * below serve the same purpose.
   */
  private View viewBtnSendMail;

  private View viewBtnSendWechat;

  private View viewBtnSendQq;

  public Task30AnnouceSendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_send_mail, "field 'sendMail' and method 'onClick'");
    // castView reuses the view already found, so one lookup serves both the field and the
    // listener.
    target.sendMail = finder.castView(view, R.id.btn_send_mail, "field 'sendMail'", ImageView.class);
    viewBtnSendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_wechat, "field 'sendWechat' and method 'onClick'");
    target.sendWechat = finder.castView(view, R.id.btn_send_wechat, "field 'sendWechat'", ImageView.class);
    viewBtnSendWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_qq, "field 'sendQQ' and method 'onClick'");
    target.sendQQ = finder.castView(view, R.id.btn_send_qq, "field 'sendQQ'", ImageView.class);
    viewBtnSendQq = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendMail = null;
    target.sendWechat = null;
    target.sendQQ = null;

    // The listeners are removed through the kept views because the activity fields were nulled
    // just above.
    viewBtnSendMail.setOnClickListener(null);
    viewBtnSendMail = null;
    viewBtnSendWechat.setOnClickListener(null);
    viewBtnSendWechat = null;
    viewBtnSendQq.setOnClickListener(null);
    viewBtnSendQq = null;

    this.target = null;
  }
}
