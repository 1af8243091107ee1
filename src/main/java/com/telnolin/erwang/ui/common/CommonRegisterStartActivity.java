/*
 * Shows the start-of-registration screen, whose confirm button opens
 * ErWang3ChooseCompanyTypeActivity. ButterKnife.bind follows setContentView so the button exists
 * when it is bound.
 */
package com.telnolin.erwang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.erwang.ErWang3ChooseCompanyTypeActivity;

public class CommonRegisterStartActivity extends AsyncTaskActivity {


    @BindView(R.id.action_confirm_and_next)
    Button comfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register_start);

        ButterKnife.bind(this);
    }


    @OnClick(R.id.action_confirm_and_next)
    public void onClick(View view) {

        // Unlike the already-registered screen, no intent flags are set, so the company-type
        // screen is pushed on top and back returns here.
        if (view.getId() == R.id.action_confirm_and_next) {
            startActivity(new Intent(this, ErWang3ChooseCompanyTypeActivity.class));
        }
    }
}
