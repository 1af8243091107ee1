/*
 * Shows the declaration-export screen, with three send buttons bound by ButterKnife from the
 * activity_task30_annouce_send layout. Clicks on all three ids are routed to one handler that
 * switches on the view id. The action bar uses the default style with only a title.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Task30AnnouceSendActivity extends BaseActivity {
    @BindView(R.id.btn_send_mail)
    ImageView sendMail;
    @BindView(R.id.btn_send_wechat)
    ImageView sendWechat;
    @BindView(R.id.btn_send_qq)
    ImageView sendQQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task30_annouce_send);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "导出声明");
        return config;
    }

    @OnClick({R.id.btn_send_qq, R.id.btn_send_wechat, R.id.btn_send_mail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_qq:
                break;
            case R.id.btn_send_wechat:
                break;
            case R.id.btn_send_mail:
                break;
            default:
                break;
        }
    }
}
