/*
 * Shows the reset-account screen: it inflates the screen's layout, installs the layout's Toolbar
 * as the support action bar and turns on its up arrow.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.telnolin.erwang.R;

public class ErWang21ResetAccountActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang21_reset_account);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This runs after setSupportActionBar, so the up arrow is enabled on this Toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
