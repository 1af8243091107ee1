/*
 * Shows the ew contract detail layout and nothing more, because onCreate only sets the content
 * view and the screen has no logic.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telnolin.erwang.R;

public class AgencyEwContractDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_ew_contract_detail);
    }
}
