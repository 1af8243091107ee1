package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang41TakephotoActivity;
import com.telnolin.erwang.utils.IntentsParameters;

/**
 * Audit result 3 (审核不通过): shows the audit remark (extra "AuditRemark") and lets the user
 * submit the shop photo and video again for the AuditId the login stored in Prefs.
 */
public class CommonRegisterUnpassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register_unpass);
        String remark = getIntent().getStringExtra(IntentsParameters.AuditRemark);
        if (!TextUtils.isEmpty(remark)) {
            ((TextView) findViewById(R.id.tv_register_state_content)).setText(remark);
        }
        findViewById(R.id.btn_register_state_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ErWang41TakephotoActivity.class);
            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "审核未通过");
        return config;
    }
}
