/*
 * Second step of creating a spot-check task: a form of LabelInputView fields for task id, erwang
 * name, address, last spot time and car count. Tapping the car-count field opens
 * Agency77ErwangVehicleActivity to choose vehicles, and tv_submit calls submitNewSpot.
 * onActivityResult ignores any result that arrives without a data intent.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.LabelInputView;

/**
 * 新建抽查任务第二步——填写信息
 */
public class Agency76CreateSpotStep2Activity extends BaseActivity{

    private LabelInputView liTaskId;
    private LabelInputView liEwName;
    private LabelInputView liEwAddress;
    private LabelInputView liEwLastSpotTime;

    private LabelInputView liEwCarCount;
    private TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency76_new_spot);
        initView();
    }

    private void initView(){
        liTaskId = (LabelInputView)findViewById(R.id.tv_task_id);
        liEwName = (LabelInputView)findViewById(R.id.tv_erwang_name);
        liEwAddress = (LabelInputView)findViewById(R.id.tv_erwang_address);
        liEwLastSpotTime = (LabelInputView)findViewById(R.id.tv_last_spot_time);
        liEwCarCount = (LabelInputView)findViewById(R.id.tv_car_count);
        // The car-count field works as a button that leads to vehicle selection rather than as
        // typed input.
        liEwCarCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Agency77ErwangVehicleActivity.class);
            }
        });
        tvSubmit = (TextView)findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewSpot();
            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "新建抽查任务");
        // The back arrow finishes the form, and nothing entered in the fields is kept.
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. Everything after the null check can safely
        // assume data is present.
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent, such as the user backing out of the vehicle screen, stop
        // here.
        if (data == null){
            return;
        }
    }

    private void submitNewSpot(){
    }
}
