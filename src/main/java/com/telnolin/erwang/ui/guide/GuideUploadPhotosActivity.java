/*
 * Final step of the task tutorial. It places a single tip above the upload button. On
 * acknowledgement it reads flags that other screens stored in TaskPhotoPrefs to decide which task
 * list to open, then marks the guides as seen.
 */
package com.telnolin.erwang.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.task.AgencyTask2TaskListActivity;
import com.telnolin.erwang.ui.task.Task2TaskListActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Description :  上传照片引导
 */

public class GuideUploadPhotosActivity extends AppCompatActivity {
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

        // Both flags read as 0 when absent. dist_guide_take_flag is checked first, so if both are
        // 1 only that path runs and ew_guide_take_flag stays stored.
        int distGuideTakeFlag = TaskPhotoPrefs.getInt("dist_guide_take_flag", 0);
        int ewGuideTakeFlag = TaskPhotoPrefs.getInt("ew_guide_take_flag", 0);
        if (distGuideTakeFlag == 1) {
            TaskPhotoPrefs.putValue("dist_guide_take", 1);
            TaskPhotoPrefs.removeKey("dist_guide_take_flag");
            startActivity(new Intent(GuideUploadPhotosActivity.this, AgencyTask2TaskListActivity.class));
        } else if (ewGuideTakeFlag == 1) {
            TaskPhotoPrefs.putValue("ew_guide_take", 1);
            TaskPhotoPrefs.removeKey("ew_guide_take_flag");
            startActivity(new Intent(GuideUploadPhotosActivity.this, Task2TaskListActivity.class));
        }

        // This is written on every path. When neither flag is 1, no activity is started and this
        // screen simply finishes.
        TaskPhotoPrefs.putValue("guide_task_list", 1);
        finish();
    }
}
