/*
 * Starts the retake-task tutorial, with an optional welcome dialog in front of it. The "index"
 * extra picks the entry: 0 shows the dialog first, and -1 (the extra is missing) shows the single
 * highlight as soon as the window has focus. Confirming the dialog shows the highlight. Skipping
 * stores 1 under "guide_retask_list" and goes straight to Task17RetakeActivity. Acknowledging the
 * highlight moves on to GuideRetaskCheckVinActivity.
 */
package com.telnolin.erwang.ui.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Description :  重新领取任务教程
 */

public class GuideRetaskActivity extends AppCompatActivity {
    HighLight mHightLight;
    private CommonDialog commomDialog;
    /**
     * Holds the "index" extra. It stays at 0 when getIntent() returns null, and in that case
     * neither the dialog nor the highlight is shown.
     */
    private int index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_retask);

        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", -1);
            if (index == 0) {
                showNewGuideDialog();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the -1 entry shows the tip on focus. With index 0 the dialog's confirm button shows
        // it, and any other value shows nothing.
        if (hasFocus && index == -1) {
            showKnownTipView();
        }

    }

    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(R.id.ll_guide, R.layout.layout_guide_retask_list, new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        // The overlay was built with autoRemove(false), so it has to be taken down here before
        // leaving.
        mHightLight.remove();
        startActivity(new Intent(GuideRetaskActivity.this, GuideRetaskCheckVinActivity.class));
        finish();
    }

    private void showNewGuideDialog() {
        commomDialog = new CommonDialog(GuideRetaskActivity.this, R.style.dialog, "欢迎登录易查库，首次登录建议浏览完整的新手引导页面，点击下一步开始浏览。无需浏览可点击跳过。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    showKnownTipView();
                } else {
                    // GuideRetaskUploadPhotosActivity sets this same key at the end of the full
                    // tutorial, so skipping and finishing leave the same stored value.
                    TaskPhotoPrefs.putValue("guide_retask_list", 1);
                    dialog.dismiss();
                    gotoActivity();
                }
            }
        });
        commomDialog.setNegativeButton("跳过");
        commomDialog.setPositiveButton("下一步");
        commomDialog.setContentGravity(Gravity.LEFT);
        commomDialog.setTitle("新手引导提示");
        commomDialog.show();
    }

    private void gotoActivity() {
        startActivity(new Intent(GuideRetaskActivity.this, Task17RetakeActivity.class));
        finish();
    }

}
