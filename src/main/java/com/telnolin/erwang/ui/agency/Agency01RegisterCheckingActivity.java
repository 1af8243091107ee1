/*
 * Shows a registration status screen whose title and message depend on the integer status extra
 * from the launching intent. The two TextViews are ButterKnife fields, and the switch in onCreate
 * needs them bound before it sets their text. Both the system back press and the action bar's back
 * item go through checkJumpState, which finishes the activity.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Agency01RegisterCheckingActivity extends BaseActivity {
    @BindView(R.id.checking_title1)
    TextView titleTextView;
    @BindView(R.id.checking_content1)
    TextView contecntTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency17_register_checking);

        // A missing extra yields -1, which matches no case and leaves the layout's own text in
        // place.
        int status = getIntent().getIntExtra("status", -1);
        // Status 2 shows under review, 3 shows review failed with a request to resubmit, and 9
        // shows account invalid. Any other value changes nothing.
        switch (status){
            case 2:
                titleTextView.setText("审核中");
                contecntTextView.setText("正在审核你的门店信息");
                break;
            case 3:
                titleTextView.setText("审核失败");
                contecntTextView.setText("你的材料审核失败，请重新提交");
                break;
            case 9:
                titleTextView.setText("账户失效");
                contecntTextView.setText("你的账户失效");
                break;
        }
    }



    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK, getString(R.string.app_name));
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                checkJumpState();
            }
        });
        return config;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        checkJumpState();
    }

    /**
     * Shared exit used by both back paths. It only finishes the activity, so the previous screen
     * in the task shows again.
     */
    private void checkJumpState() {
        finish();
    }
}
