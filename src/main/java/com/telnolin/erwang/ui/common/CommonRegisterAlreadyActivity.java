/*
 * Shows an already-registered notice whose confirm button opens ErWang1LoginActivity.
 * ButterKnife.bind must come after setContentView so that the button can be found and its clicks
 * reach onClick.
 */
package com.telnolin.erwang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;

public class CommonRegisterAlreadyActivity extends AsyncTaskActivity {


    @BindView(R.id.action_confirm_and_next)
    Button comfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang12_register_already);

        ButterKnife.bind(this);
    }


    @OnClick(R.id.action_confirm_and_next)
    public void onClick(View view) {

        // onClick is bound only to this id, but the check keeps the method correct if more ids are
        // added to it.
        if (view.getId() == R.id.action_confirm_and_next) {

            Intent  intent = new Intent(this, ErWang1LoginActivity.class);
            // CLEAR_TOP closes any screens above an existing ErWang1LoginActivity in the task, so
            // another copy is not stacked on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
