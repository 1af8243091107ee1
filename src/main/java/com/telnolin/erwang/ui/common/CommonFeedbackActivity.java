/*
 * Shows a feedback screen with an input bound to feedbackInput and an action bar whose right-hand
 * text, when tapped, only shows a toast; the typed text is never read here.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

public class CommonFeedbackActivity extends BaseActivity {
    /**
     * Assigned by CommonFeedbackActivity_ViewBinding, which also routes clicks on this field to
     * onClick.
     */
    @BindView(R.id.et_feedback_input) public EditText feedbackInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_feedback);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        // Built anew on each call, with a fixed title and right-hand text.
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "错误反馈");
        config.setRightText("提交");

        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                ToastUtils.show(CommonFeedbackActivity.this, "提交成功");
            }
        });

        return config;
    }

    @OnClick(R.id.et_feedback_input)
    public void onClick(View view) {
        view.getId();
    }
}
