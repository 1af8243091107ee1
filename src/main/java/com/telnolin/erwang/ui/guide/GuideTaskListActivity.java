/*
 * Task-list tutorial with three tappable sections, each of which opens its own highlight. An
 * "index" extra of 0 shows a welcome dialog. Its skip button calls gotoActivity, which opens the
 * task list chosen by "ew_or_dist" and rewrites the stored guide flags. Tapping a section sets
 * flag, and flag decides where clickKnown goes. Section 1 walks two tips and then opens
 * GuideVehicleTasksActivityTwo. Sections 2 and 3 open GuideVehicleTasksActivity with 1 or 2 as
 * "GUIDE_TASK_CONFIRM_TASKS". Unlike the other guides, nothing appears on window focus, so the
 * user has to tap a section first.
 */
package com.telnolin.erwang.ui.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.task.AgencyTask2TaskListActivity;
import com.telnolin.erwang.ui.task.Task2TaskListActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Description :  任务列表
 */

public class GuideTaskListActivity extends AppCompatActivity {
    HighLight mHightLight;
    /**
     * Counts taps while section 1's two tips are showing; when it reaches 2 the activity leaves
     * this screen.
     */
    private int lookedView = 0;
    private CommonDialog commomDialog;
    /**
     * Holds the "ew_or_dist" extra: 0 opens Task2TaskListActivity and 1 opens
     * AgencyTask2TaskListActivity. Any other value (-1 when the extra is missing) opens nothing on
     * skip, but the activity still finishes.
     */
    private int ewOrDist;
    /**
     * A value of 0 sends clickKnown down the section 1 path, and 1 and 2 stand for sections 2 and
     * 3. Nothing sets it back to 0, so once section 2 or 3 has been tapped, clickKnown always
     * takes that branch.
     */
    private int flag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_task_list);

        LinearLayout guide1Layout = findViewById(R.id.ll_guide_1);
        LinearLayout guide2Layout = findViewById(R.id.ll_guide_2);

        LinearLayout guide3Layout = findViewById(R.id.ll_guide_3);
        ImageView ivBackArrow = findViewById(R.id.iv_back_arrow);

        if(getIntent() != null){
            int index = getIntent().getIntExtra("index", -1);
            ewOrDist =  getIntent().getIntExtra("ew_or_dist",-1);
            if(index == 0){
                shwoNewGuideDialog();
            }
        }

        guide1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKnownTipView();
            }
        });

        guide2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKnownTipView2();
            }
        });

        guide3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKnowTipView3();
            }
        });

        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void shwoNewGuideDialog() {

        commomDialog = new CommonDialog(GuideTaskListActivity.this, R.style.dialog, "欢迎登录易查库，首次登录建议浏览完整的新手引导页面，点击下一步开始浏览。无需浏览可点击跳过。", new CommonDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirm only dismisses the dialog; the user then taps a section to start a
                // highlight.
                if (confirm) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    gotoActivity();
                    finish();
                }
            }
        });
        commomDialog.setCustomCanceledOnTouchOutside(false);
        commomDialog.setCustomCancelable(false);
        commomDialog.setNegativeButton("跳过");
        commomDialog.setPositiveButton("下一步");
        commomDialog.setContentGravity(Gravity.LEFT);
        commomDialog.setTitle("新手引导提示");
        commomDialog.show();
    }

    private void gotoActivity(){
        if(ewOrDist == 0){
            startActivity(new Intent(GuideTaskListActivity.this, Task2TaskListActivity.class));
        }else if(ewOrDist ==1){
            startActivity(new Intent(GuideTaskListActivity.this, AgencyTask2TaskListActivity.class));
        }


        // These writes run whatever ewOrDist is. Both take guides are marked seen and both pending
        // flags are cleared, whereas GuideUploadPhotosActivity only updates the one matching the
        // flag it finds.
        TaskPhotoPrefs.putValue("ew_guide_take", 1);
        TaskPhotoPrefs.putValue("dist_guide_take", 1);
        TaskPhotoPrefs.removeKey("ew_guide_take_flag");
        TaskPhotoPrefs.removeKey("dist_guide_take_flag");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Nothing is added here, so no highlight appears until a section is tapped.
        super.onWindowFocusChanged(hasFocus);
    }

    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .addHighLight(R.id.ll_guide_1, R.layout.layout_guide_take_list, new OnBottomPosCallback(20), new RectLightShape())
                .addHighLight(R.id.tv_spottes_chassis_label, R.layout.layout_guide_take_list_chassis, new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void showKnownTipView2() {
        flag = 1;
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .addHighLight(R.id.ll_guide_2, R.layout.layout_guide_take_list_two, new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void showKnowTipView3() {
        flag = 2;
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .addHighLight(R.id.ll_guide_3, R.layout.layout_guide_take_list_three, new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        // On the section 2 and 3 paths the overlay is neither advanced nor removed; the activity
        // finishes right away.
        if (flag == 1) {
            Intent intent = new Intent(this, GuideVehicleTasksActivity.class);
            intent.putExtra("GUIDE_TASK_CONFIRM_TASKS", 1);
            startActivity(intent);
            finish();
            return;
        } else if (flag == 2) {
            Intent intent = new Intent(this, GuideVehicleTasksActivity.class);
            intent.putExtra("GUIDE_TASK_CONFIRM_TASKS", 2);
            startActivity(intent);
            finish();
            return;
        }

        // Section 1 example: the first tap makes lookedView 1 and moves to the chassis tip. The
        // second tap makes it 2, calls next() once more, then opens GuideVehicleTasksActivityTwo
        // and finishes.
        lookedView++;
        mHightLight.next();
        if (lookedView == 2) {   // 显示最后一个蒙板时，finish。
            startActivity(new Intent(GuideTaskListActivity.this, GuideVehicleTasksActivityTwo.class));
            finish();
        }
    }
}
