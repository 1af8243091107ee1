/*
 * Second step of the retake-task tutorial. Once the window has focus it puts one tip on the
 * camera-shot control. Acknowledging the tip removes the overlay, opens
 * GuideRetaskUploadPhotosActivity and finishes this screen.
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
 * Description :  重拍任务车架号校验引导
 */

public class GuideRetaskCheckVinActivity extends AppCompatActivity {
    HighLight mHightLight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_retask_check_vin);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This runs on every focus gain, so coming back to this window builds and shows a new
        // overlay.
        if (hasFocus) {
            showKnownTipView();
        }
    }

    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(R.id.iv_camera_shot, R.layout.layout_guide_retask_check_vin, new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        // The highlight was built with autoRemove(false), so it is removed here by hand.
        mHightLight.remove();
        startActivity(new Intent(GuideRetaskCheckVinActivity.this, GuideRetaskUploadPhotosActivity.class));
        finish();
    }
}
