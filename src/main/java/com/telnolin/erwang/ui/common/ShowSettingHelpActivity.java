/*
 * Shows one help topic chosen by an integer passed in the starting intent under "flag". onCreate
 * sets the layout, reads the flag and passes it to showHelpTopic, which sets the title text and
 * makes the matching content panel visible. The views it touches are bound fields, so they must be
 * populated before showHelpTopic runs. A fixed action bar caption is supplied separately through
 * getActionBarConfig.
 */
package com.telnolin.erwang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class ShowSettingHelpActivity extends BaseActivity{

    /**
     * Bound fields filled in from the layout; the topic panels below are the ones showHelpTopic
     * makes visible, one per flag value.
     */
    @BindView(R.id.zoom_image)
    ImageView showZommImage;
    @BindView(R.id.setting_help_image)
    LinearLayout imageLL;
    @BindView(R.id.setting_help_title)
    TextView tvTitle;
    @BindView(R.id.wx_content)
    LinearLayout wxLL;
    @BindView(R.id.help_4s_content)
    LinearLayout content4sLL;
    @BindView(R.id.help_ew_content)
    LinearLayout ewContentLL;
    @BindView(R.id.help_ew_bank_content)
    LinearLayout ewBankContentLL;
    @BindView(R.id.help_money_manage)
    LinearLayout moneyManageLL;
    @BindView(R.id.help_car_manage)
    LinearLayout carManageLL;
    @BindView(R.id.help_car_move)
    LinearLayout carMoveLL;
    @BindView(R.id.help_car_spot)
    LinearLayout carSpotLL;
    @BindView(R.id.help_get_pwd_phone)
    LinearLayout pwdPhoneLL;
    @BindView(R.id.help_abnormal_task)
    LinearLayout abNormalTask;
    @BindView(R.id.help_move_quota)
    LinearLayout moveQuotaLL;
    @BindView(R.id.install_apk_notify)
    LinearLayout installApkNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_setting_help);

        Intent intent = getIntent();
        // A missing extra yields -1, which matches no case, so the screen then keeps its layout
        // defaults with no topic shown.
        int flag = intent.getIntExtra("flag",-1);
        showHelpTopic(flag);

    }
    /**
     * Maps flag 1 to 12 to one title and one panel; for example flag 4 sets the title text and
     * makes ewContentLL visible, leaving every other panel untouched. The method never hides
     * panels, so showing exactly one relies on all of them starting hidden in the layout. Values
     * outside 1 to 12 change nothing.
     */
    private void showHelpTopic(int flag) {
        // There is no default branch, so an unknown flag leaves both the title and all panels as
        // the layout set them.
        switch (flag) {
            case 1:
                tvTitle.setText("安装APP注意事项");
                installApkNotify.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText("关于易查库官方微信公众号");
                wxLL.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("与4S店的关联");
                content4sLL.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvTitle.setText("如何添加二网");
                ewContentLL.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvTitle.setText("经销商发起二网与银行的关联");
                ewBankContentLL.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvTitle.setText("保证金管理");
                moneyManageLL.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvTitle.setText("车辆管理");
                carManageLL.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvTitle.setText("车辆移动");
                carMoveLL.setVisibility(View.VISIBLE);
                break;
            case 9:
                tvTitle.setText("车辆抽查");
                carSpotLL.setVisibility(View.VISIBLE);
                break;
            case 10:
                tvTitle.setText("如何获取账号密码、修改密码、修改绑定手机");
                pwdPhoneLL.setVisibility(View.VISIBLE);
                break;
            case 11:
                tvTitle.setText("如何向银行申请的移动额度");
                moveQuotaLL.setVisibility(View.VISIBLE);
                break;
            case 12:
                tvTitle.setText("异常任务跟踪");
                abNormalTask.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Sets the default action bar style with a fixed page caption. This caption is separate
        // from the topic title set in showHelpTopic.
        config.init(
                ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "帮助详情"
        );
        return config;
    }
}
