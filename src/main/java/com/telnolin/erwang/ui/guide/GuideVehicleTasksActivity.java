/*
 * Shows a guide overlay for the vehicle task list once the window gains focus: a tip layout is
 * anchored below the ll_guide view, and clickKnown removes it, opens GuideCheckVinActivity and
 * finishes this screen. onCreate picks the tip layout from an intent flag, so layoutid is set
 * before any focus event reaches showKnownTipView.
 */
package com.telnolin.erwang.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telnolin.erwang.R;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class GuideVehicleTasksActivity extends AppCompatActivity {


    private int layoutid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_vehicel_task_list);
        // A flag of 1 or 2 selects the tip layout; any other value, including the default 0 when
        // the extra is absent, leaves layoutid at 0, and that 0 is what addHighLight receives.
        int flag = getIntent().getIntExtra("GUIDE_TASK_CONFIRM_TASKS", 0);
        if (flag == 1) {
            layoutid = R.layout.layout_guide_vehicle_take_list;
        } else if (flag == 2) {
            layoutid = R.layout.layout_guide_auto_vehicle_take_list;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showKnownTipView();
        }
    }

    HighLight mHightLight;
    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(R.id.ll_guide, layoutid
                        , new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    /**
     * Removes the overlay held in mHightLight, so showKnownTipView must have run at least once
     * before this is called.
     */
    public void clickKnown(View view) {
        mHightLight.remove();

        startActivity(new Intent(this, GuideCheckVinActivity.class));
        finish();
    }
}
