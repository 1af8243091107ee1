/*
 * Lets the user choose between registering as a person or as a company. On start it lays out the
 * choice screen and may ask for a batch of runtime permissions. Each of the two buttons, wired
 * through its ButterKnife binding, writes a CooperationNature preference and then opens
 * ErWang4RegisterStep1Activity.
 */
package com.telnolin.erwang.ui.erwang;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.utils.PermissionUtils;
import com.telnolin.erwang.utils.Prefs;
import com.google.common.collect.ImmutableMap;

public class ErWang3ChooseCompanyTypeActivity extends AsyncTaskActivity {

    /**
     * Location, phone state, camera, storage and audio permissions, passed together to both
     * PermissionUtils calls.
     */
    protected String[] permissionList = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_erwang2_choose_company_type);
        // The request is made only when hasMissingPermission returns true, and it uses request code
        // 0.
        if (PermissionUtils.hasMissingPermission(this, permissionList)) {
            PermissionUtils.checkPermissions(this, 0x0, permissionList);
        }

    }

    @OnClick(R.id.action_type_personal)
    protected void onPersonalClicked(View view) {

        // The preference is written before gotoActivity is called, so the choice is already stored
        // when the next screen is requested.
        Prefs.putKeysAndValues(ImmutableMap.of(
                "CooperationNature", Integer.valueOf(1) // 1 个人 0 公司
        ));
        gotoActivity(ErWang4RegisterStep1Activity.class);
    }

    @OnClick(R.id.action_type_cooperation)
    protected void onCooperationClicked(View view) {

        // Same flow as the personal button; only the stored value differs.
        Prefs.putKeysAndValues(ImmutableMap.of(
                "CooperationNature", Integer.valueOf(0) // 1 个人 0 公司
        ));
        gotoActivity(ErWang4RegisterStep1Activity.class);
    }
}
