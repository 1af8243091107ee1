/*
 * Shows a vehicle review detail with two buttons: the left one, labelled as a failed review, opens
 * the review feedback screen, and the right one is labelled as a passed review.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Agency31VehicleDetailActivity extends BaseActivity {
    private TextView tvLeft;
    private TextView tvRight;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency31_vehicle_detail);

        // The layout must contain main1, and both button ids are resolved within it; if main1 is
        // absent, parent is null and the lookups throw.
        View parent = findViewById(R.id.main1);
        tvLeft = (TextView) parent.findViewById(R.id.tv_left_btn);
        tvLeft.setText("审核不通过");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Agency32ReviewFeedbackActivity.class);
            }
        });


        tvRight = (TextView) parent.findViewById(R.id.tv_next);
        tvRight.setText("审核通过");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "审核详情");
        return config;
    }
}
