/*
 * Runs the same guide flow as GuideVehicleTasksActivity but with a fixed tip layout,
 * layout_guide_vehicle_take_list_two, shown under ll_guide on focus; clickKnown removes it, opens
 * GuideCheckVinActivity and finishes this screen.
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

public class GuideVehicleTasksActivityTwo extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_vehicel_task_list);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so a new HighLight is built each time and mHightLight refers
        // to the latest one, which is the one clickKnown removes.
        if (hasFocus) {
            showKnownTipView();
        }
    }

    HighLight mHightLight;
    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(R.id.ll_guide, R.layout.layout_guide_vehicle_take_list_two
                        , new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        mHightLight.remove();

        startActivity(new Intent(this, GuideCheckVinActivity.class));
        finish();
    }
}
