/*
 * Shows the failed-registration screen by inflating its layout, and declares a ButterKnife field
 * and click handler for the register_failed_callus view, which the matching _ViewBinding class
 * fills in and wires up whenever a binding is made for this activity.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;

public class Agency01RegisterCheckedFailedActivity extends AppCompatActivity {
    @BindView(R.id.register_failed_callus)
    TextView callTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency17_register_failed);
    }

    @OnClick({ R.id.register_failed_callus })
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
