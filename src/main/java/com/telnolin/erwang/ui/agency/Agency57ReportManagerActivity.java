/*
 * Shows a report screen with a back arrow and one tappable view that opens
 * ErWangTodo27MoneyCountContinuationActivity. The view field and its click handler are filled in
 * by Agency57ReportManagerActivity_ViewBinding, so the layout set here must contain the jump_vivo
 * id.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWangTodo27MoneyCountContinuationActivity;

public class Agency57ReportManagerActivity extends BaseActivity {
    /**
     * Not private, so the binding class in the same package can assign it directly.
     */
    @BindView(R.id.jump_vivo)
    TextView mJumpVivo;
    private static String TAG = Agency57ReportManagerActivity.class.getSimpleName();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency10_pledge_car);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT, "报告管理");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }
    /**
     * Protected access lets the binding class in this package call it; clicks reach it through a
     * debouncing listener.
     */
    @OnClick(R.id.jump_vivo)
    protected void jumpVivo(View view) {
        gotoActivity(ErWangTodo27MoneyCountContinuationActivity.class);
    }
}
