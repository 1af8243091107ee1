package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.view.View;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang41TakephotoActivity;

/**
 * Audit result 1 (资料待完善): the registration still lacks the shop photo and video. The button
 * opens the photo step, which submits them with the AuditId the login stored in Prefs.
 */
public class CommonRegisterTODOActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register_todo);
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
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "资料待完善");
        return config;
    }
}
