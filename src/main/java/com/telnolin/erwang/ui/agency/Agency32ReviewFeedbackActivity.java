/*
 * Shows the review feedback form, titled as a failed review, with a text button on the right of
 * the action bar.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Agency32ReviewFeedbackActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency32_review_feedback);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "未通过");
        // Unlike the list screens, the right item here is plain text set through setRightText and
        // setRightListener rather than an icon.
        config.setRightText("提交");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {

            }
        });
        return config;
    }
}
