/*
 * Shows the activity_task44_exchange_car layout and installs its toolbar view as the support
 * action bar; the screen holds no other state or behavior.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.telnolin.erwang.R;

public class Task44ExchangeCarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task44_exchange_car);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

}
