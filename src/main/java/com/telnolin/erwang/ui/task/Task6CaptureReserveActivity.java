/*
 * Sets the reservation layout as the content view in onCreate. The three @BindView fields are
 * assigned only by Task6CaptureReserveActivity_ViewBinding, so they stay null until a binding
 * looks them up in this layout.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.widget.LabelInputView;

/*预约*/
public class Task6CaptureReserveActivity extends AsyncTaskActivity {

  /**
   * 日期时间组件
   */
  @BindView(R.id.datetime) protected LabelInputView datetime;

  /**
   * 预约原因详细说明
   */
  @BindView(R.id.reason_detail) protected EditText reasonDetail;

  @BindView(R.id.action_select) protected ImageView actionSelect;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task6_capture_reserve);
  }
}
