/*
 * Connects the views of Task5UncapturableReasonActivity's layout to that activity's fields and
 * click methods, and undoes the connection in unbind. The constructor looks up each view by id in
 * source through the Finder, casts it and stores it on target. For each view that gets a click
 * listener, it also keeps a private reference so unbind can detach that listener later. The
 * constructor must run before unbind, and unbind works only once: it clears the activity fields,
 * detaches every listener and then nulls target.
 */
package com.telnolin.erwang.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

public class Task5UncapturableReasonActivity_ViewBinding<T extends Task5UncapturableReasonActivity> implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * This and the following View fields exist only so unbind can reach the clickable views again
   * and remove their listeners.
   */
  private View reasonView;

  private View chooseDateView;

  private View chooseQuestionTypeView;

  private View chooseDistMoneyView;

  private View choosePicVideoView;

  private View chooseQuestionPicView;

  /**
   * The target has no field for the submit view, so this is the only reference kept to it.
   */
  private View submitView;

  public Task5UncapturableReasonActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so it identifies this
    // binding if the lookup fails.
    view = finder.findRequiredView(source, R.id.reason, "field 'reason' and method 'onClick'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'", TextView.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onClick can tell which view fired.
        target.onClick(clicked);
      }
    });
    // These views get no listener, so they are looked up and cast in one call and no extra
    // reference is kept.
    target.reasonDetail = finder.findRequiredViewAsType(source, R.id.reason_detail, "field 'reasonDetail'", EditText.class);
    target.dateTv = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.chooseDistMoneyTv = finder.findRequiredViewAsType(source, R.id.choose_dist_money_tv, "field 'chooseDistMoneyTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.choose_date_ll, "field 'chooseDate' and method 'onChooseDate'");
    target.chooseDate = finder.castView(view, R.id.choose_date_ll, "field 'chooseDate'", LinearLayout.class);
    chooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onChooseDate takes no argument, so the clicked view is dropped. The other no-argument
        // handlers below do the same.
        target.onChooseDate();
      }
    });

    view = finder.findRequiredView(source, R.id.choose_question_type_tv, "field 'chooseQuestionTypeTv' and method 'setChooseQuestionType'");
    target.chooseQuestionTypeTv = finder.castView(view, R.id.choose_question_type_tv, "field 'chooseQuestionTypeTv'", TextView.class);
    chooseQuestionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setChooseQuestionType();
      }
    });

    view = finder.findRequiredView(source, R.id.choose_dist_money_ll, "field 'chooseDistMoneyLL' and method 'chooseDistMoney'");
    target.chooseDistMoneyLL = finder.castView(view, R.id.choose_dist_money_ll, "field 'chooseDistMoneyLL'", LinearLayout.class);
    chooseDistMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseDistMoney();
      }
    });

    target.chooseQuestionTypeLL = finder.findRequiredViewAsType(source, R.id.choose_question_type_ll, "field 'chooseQuestionTypeLL'", LinearLayout.class);
    target.uploadFailedLL = finder.findRequiredViewAsType(source, R.id.choose_question_type_upload_failed_ll, "field 'uploadFailedLL'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.choose_pic_video_ll, "field 'choosePicVideoLL' and method 'choosePicVideo'");
    target.choosePicVideoLL = finder.castView(view, R.id.choose_pic_video_ll, "field 'choosePicVideoLL'", LinearLayout.class);
    choosePicVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choosePicVideo();
      }
    });

    target.pvGridView = finder.findRequiredViewAsType(source, R.id.pv_grid_view, "field 'pvGridView'", GridView.class);
    target.choosequestionPicEt = finder.findRequiredViewAsType(source, R.id.choose_question_pic_et, "field 'choosequestionPicEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.choose_question_pic_tv, "field 'chooseQuestionPicTv' and method 'chooseQuestionTv'");
    target.chooseQuestionPicTv = finder.castView(view, R.id.choose_question_pic_tv, "field 'chooseQuestionPicTv'", TextView.class);
    chooseQuestionPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseQuestionTv();
      }
    });

    // Only the listener is bound here; nothing is stored on target.
    view = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The check and the clearing below both use this one local reference to the target.
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of going on
    // to touch references that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // After this point, any code in the activity that reads these fields sees null.
    target.reason = null;
    target.reasonDetail = null;
    target.dateTv = null;
    target.chooseDistMoneyTv = null;
    target.chooseDate = null;
    target.chooseQuestionTypeTv = null;
    target.chooseDistMoneyLL = null;
    target.chooseQuestionTypeLL = null;
    target.uploadFailedLL = null;
    target.choosePicVideoLL = null;
    target.pvGridView = null;
    target.choosequestionPicEt = null;
    target.chooseQuestionPicTv = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners hold the
    // target, so a view left with its listener would keep pointing at the activity.
    reasonView.setOnClickListener(null);
    reasonView = null;
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    chooseQuestionTypeView.setOnClickListener(null);
    chooseQuestionTypeView = null;
    chooseDistMoneyView.setOnClickListener(null);
    chooseDistMoneyView = null;
    choosePicVideoView.setOnClickListener(null);
    choosePicVideoView = null;
    chooseQuestionPicView.setOnClickListener(null);
    chooseQuestionPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // This is cleared last, so the guard above holds for any later unbind call.
    this.target = null;
  }
}
