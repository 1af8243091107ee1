/*
 * Shows the static operation-cost layout; no data is loaded or bound in code.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Agency4OperationCostActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency4_operation_cost);
    }
}
