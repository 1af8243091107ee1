/*
 * Shows the registration-failed layout on an AppCompatActivity. It declares the contact label and
 * its click handler for ErWang17RegisterCheckedFailedActivity_ViewBinding to wire up.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;

public class ErWang17RegisterCheckedFailedActivity extends AppCompatActivity {
    @BindView(R.id.register_failed_callus)
    TextView callTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang16_register_failed);
    }

    @OnClick(R.id.register_failed_callus)
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
