/*
 * Last step of the retake-task tutorial. It reuses the upload-photos layout and places a single
 * tip above the upload button. Acknowledging the tip records the guide as seen and opens
 * Task17RetakeActivity.
 */
package com.telnolin.erwang.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Description :  重拍任务上传照片引导
 */

public class GuideRetaskUploadPhotosActivity extends AppCompatActivity {
    HighLight mHightLight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_upload_photos);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            showKnownTipView();
        }
    }

    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(R.id.bt_upload, R.layout.layout_guide_retask_upload_photos, new OnTopCenterPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        mHightLight.remove();

        // The skip path in GuideRetaskActivity writes this same key, so finishing or skipping the
        // tutorial ends with the same value stored.
        TaskPhotoPrefs.putValue("guide_retask_list", 1);

        startActivity(new Intent(GuideRetaskUploadPhotosActivity.this, Task17RetakeActivity.class));
        finish();
    }
}
