/*
 * Shows the registration-checked screen, whose single button opens HomeBaseActivity and closes
 * this screen. onCreate must set the content view before ButterKnife.bind, because binding looks
 * up the button in that layout.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;

public class ErWang12RegisterCheckedActivity extends AsyncTaskActivity {

    @BindView(R.id.action_confirm_and_next)
    Button comfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang12_register_checked);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.action_confirm_and_next)
    public void onClick(View view) {
        // Only the confirm-and-next button id is handled, and clicks from any other view do
        // nothing.
        switch (view.getId()) {
            case R.id.action_confirm_and_next:
                Intent intent = new Intent(this, HomeBaseActivity.class);
                // NEW_TASK is added alongside the explicit target; finish() then removes this
                // screen from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ErWang12RegisterCheckedActivity.this.finish();
                break;
        }
    }

}
