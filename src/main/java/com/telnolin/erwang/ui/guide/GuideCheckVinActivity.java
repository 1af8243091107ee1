/*
 * Walks the user through the VIN-check screen with a chain of highlight tips, then hands off to
 * the upload-photos guide. Once the window has focus, showNextTipView builds a HighLight with six
 * targets in a fixed order and shows it. Each tap on a tip's button reaches clickKnown, which
 * advances the overlay and counts the taps. After the sixth tap the activity opens
 * GuideUploadPhotosActivity and finishes itself.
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

/**
 * Description :  车架号校验引导
 */

public class GuideCheckVinActivity extends AppCompatActivity {
    HighLight mHightLight;
    /**
     * Counts acknowledged tips; the exit check compares it against the six targets added in
     * showNextTipView.
     */
    private int lookedView = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_check_vin);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Views are laid out by the time focus arrives, so the overlay is built here rather than
        // in onCreate; it is built and shown only on the first focus gain.
        if (hasFocus && mHightLight == null) {

            showNextTipView();
        }

    }

    public void showNextTipView() {
        mHightLight = new HighLight(this)
                .addHighLight(R.id.ll_vehicle_vin, R.layout.layout_guide_check_vin_one, new OnBottomPosCallback(20), new RectLightShape())
                .addHighLight(R.id.tv_example, R.layout.layout_guide_check_vin_two, new OnBottomPosCallback(20), new RectLightShape())
                .addHighLight(R.id.iv_camera_shot, R.layout.layout_guide_check_vin_three, new OnBottomPosCallback(20), new RectLightShape())
                .addHighLight(R.id.textView4, R.layout.layout_guide_check_vin_four_one, new OnBottomPosCallback(20), new RectLightShape())
                .addHighLight(R.id.tv_next, R.layout.layout_guide_check_vin_four, new OnTopCenterPosCallback(), new RectLightShape())
                .addHighLight(R.id.tv_left_btn, R.layout.layout_guide_check_vin_five, new OnTopCenterPosCallback(), new RectLightShape())
                .autoRemove(false)
                .enableNext();
        mHightLight.show();
    }

    public void clickKnown(View view){
        lookedView++;
        mHightLight.next();
        if (lookedView >= 6){   // 显示最后一个蒙板时，finish。
            startActivity(new Intent(GuideCheckVinActivity.this, GuideUploadPhotosActivity.class));
            finish();
        }
    }
}
