/*
 * Shows the registration-failed layout. The call-us text view and the onClick handler get their
 * view and click wiring from a CommonRegisterFailedActivity_ViewBinding created for this activity.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolin.erwang.R;

public class CommonRegisterFailedActivity extends AppCompatActivity {


    @BindView(R.id.register_failed_callus)
    TextView  callTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang16_register_failed);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.register_failed_callus)
    public void onClick(View view) {

        view.getId();
    }
}
