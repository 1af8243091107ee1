/*
 * Shows the activity_task45_request_car layout with two EditText fields, car model and comment
 * detail. Task45RequestCarActivity_ViewBinding assigns them from the car_model and comment_detail
 * views through their @BindView annotations.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Task45RequestCarActivity extends BaseActivity{

    @BindView(R.id.car_model)
    protected EditText carModel;

    @BindView(R.id.comment_detail)
    protected EditText commentDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task45_request_car);
    }
}
