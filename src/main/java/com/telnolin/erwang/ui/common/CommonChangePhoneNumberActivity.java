/*
 * Shows the phone-number change layout and installs its toolbar as the action bar, so the layout
 * must include a Toolbar with the id toolbar.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.telnolin.erwang.R;

public class CommonChangePhoneNumberActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_change_phone_number);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
