/*
 * Shows three tips in order over the time-confirmation layout: the shoot-now button, the time row
 * and the delay button. After the last tip is acknowledged it removes the overlay, opens
 * Agency24TakePhotoConfirmActivity and stores 1 under "guide_take_confirm". The skip path in
 * GuideTakeConfirmActivity writes the same key.
 */
package com.telnolin.erwang.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.Agency24TakePhotoConfirmActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Description :  拍摄时间确认
 */

public class GuideTimeConfirmActivity extends AppCompatActivity {
    HighLight mHightLight;
    /**
     * Counts acknowledged tips and is compared against the three targets.
     */
    private int lookedView = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_time_confirm);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The overlay is rebuilt from the first tip on every focus gain, so the previous overlay
        // is removed and lookedView is reset to match.
        if (hasFocus) {
            if (mHightLight != null) {
                mHightLight.remove();
            }
            lookedView = 0;
            showNextTipView();
        }
    }

    public void showNextTipView() {
        mHightLight = new HighLight(this)
                .addHighLight(R.id.btn_time_confirm_now_shoot, R.layout.layout_guide_time_confirm_now, new OnTopCenterPosCallback(), new RectLightShape())
                .addHighLight(R.id.sure_time_ll, R.layout.layout_guide_time_confirm_time, new OnTopCenterPosCallback(), new RectLightShape())
                .addHighLight(R.id.btn_time_confirm_delay_shoot, R.layout.layout_guide_time_confirm_delay, new OnTopCenterPosCallback(), new RectLightShape())
                .autoRemove(false)
                .enableNext();

        mHightLight.show();
    }

    public void clickKnown(View view) {
        lookedView++;

        // Example: taps 1 and 2 advance to the second and third tips. Tap 3 makes lookedView 3 and
        // ends the tutorial.
        if(lookedView <3) {
            mHightLight.next();
        } else {
            mHightLight.remove();
            startActivity(new Intent(GuideTimeConfirmActivity.this, Agency24TakePhotoConfirmActivity.class));
            TaskPhotoPrefs.putValue("guide_take_confirm", 1);
            finish();
        }
    }
}
