/*
 * Builds the help menu under settings. Rows that fit the user's stored department type are made
 * visible, and tapping any help row opens ShowSettingHelpActivity with an integer "flag" extra
 * that names the topic. onCreate only toggles the visibility of the ten bound rows. helpItemClick
 * handles clicks for thirteen ids, including three rows that are not bound here and keep whatever
 * visibility the layout gives them.
 */
package com.telnolin.erwang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.constants.ConstantUtils;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

/**
 * 设置里面的帮助
 */
public class SettingHelpActivity extends BaseActivity {

    /**
     * These fields are bound only so onCreate can show them; their clicks go through
     * helpItemClick.
     */
    @BindView(R.id.setting_help_4s_connect)
    RelativeLayout settingHelp4sConnect;
    @BindView(R.id.setting_help_abnormal_task)
    RelativeLayout settingHelpAbNormalTask;
    @BindView(R.id.setting_help_car_manage)
    RelativeLayout settingHelpCarManage;
    @BindView(R.id.setting_help_car_move)
    RelativeLayout settingHelpCarMove;
    @BindView(R.id.setting_help_car_spot)
    RelativeLayout settingHelpCarSpot;
    @BindView(R.id.setting_help_ew_bank_connect)
    RelativeLayout settingHelpEwBankCnnnect;
    @BindView(R.id.setting_help_ew_connect)
    RelativeLayout settingHelpEwConnect;
    @BindView(R.id.setting_help_manage_money)
    RelativeLayout settingHelpManageMoney;
    @BindView(R.id.setting_help_move_quota)
    RelativeLayout settingHelpMoveQuota;
    @BindView(R.id.setting_help_precautions)
    RelativeLayout settingHelpPrecautions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_help);
        // The value is -1 when no department type is stored; that value, or any type other than
        // the two checked below, leaves every bound row as the layout declares it.
        int departmentType = TaskPhotoPrefs.getInt("DepartmentType", -1);
        // ERWANG shows three of the bound rows and AGENCY shows the other seven, so each bound row
        // belongs to exactly one department.
        if (departmentType == ConstantUtils.DEPARTMENT_ERWANG) {
            settingHelp4sConnect.setVisibility(View.VISIBLE);
            settingHelpEwBankCnnnect.setVisibility(View.VISIBLE);
            settingHelpManageMoney.setVisibility(View.VISIBLE);
        }else if(departmentType == ConstantUtils.DEPARTMENT_AGENCY)
        {
            settingHelpCarManage.setVisibility(View.VISIBLE);
            settingHelpCarMove.setVisibility(View.VISIBLE);
            settingHelpCarSpot.setVisibility(View.VISIBLE);
            settingHelpPrecautions.setVisibility(View.VISIBLE);
            settingHelpEwConnect.setVisibility(View.VISIBLE);
            settingHelpMoveQuota.setVisibility(View.VISIBLE);
            settingHelpAbNormalTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "帮助");
        return config;
    }

    /**
     * 普通属性点击
     */
    @OnClick({R.id.setting_help_download, R.id.setting_help_car_manage, R.id.setting_help_car_move,
            R.id.setting_help_car_spot, R.id.setting_help_precautions, R.id.setting_help_wx,
            R.id.setting_help_ew_connect, R.id.setting_help_4s_connect, R.id.setting_help_manage_money,
            R.id.setting_help_ew_bank_connect, R.id.setting_help_get_pwd_phone, R.id.setting_help_move_quota,
            R.id.setting_help_abnormal_task})
    public void helpItemClick(View view) {

        // Every clicked id opens the same target activity; only the flag value differs.
        Intent intent = new Intent();
        intent.setClass(this, ShowSettingHelpActivity.class);
        // Flag values by row: precautions 1, wx 2, 4s 3, ew connect 4, ew bank 5, manage money 6,
        // car manage 7, car move 8, car spot 9, get pwd phone 10, move quota 11, abnormal task 12.
        // setting_help_download has no case, so its intent starts the activity with no "flag"
        // extra at all.
        switch (view.getId()) {
            case R.id.setting_help_get_pwd_phone: {
                intent.putExtra("flag", 10);
                break;
            }
            case R.id.setting_help_car_manage: {
                //点击车辆盘点
                intent.putExtra("flag", 7);
                break;
            }
            case R.id.setting_help_car_spot: {
                //点击车辆抽查
                intent.putExtra("flag", 9);
                break;
            }
            case R.id.setting_help_car_move: {
                //点击车辆入库
                intent.putExtra("flag", 8);
                break;
            }
            case R.id.setting_help_manage_money: {
                //点击管理余额
                intent.putExtra("flag", 6);
                break;
            }
            case R.id.setting_help_ew_bank_connect: {
                //E网银联系人
                intent.putExtra("flag", 5);
                break;
            }
            case R.id.setting_help_4s_connect: {
                //4S/车行连接
                intent.putExtra("flag", 3);
                break;
            }
            case R.id.setting_help_ew_connect: {
                //E网连接
                intent.putExtra("flag", 4);
                break;
            }
            case R.id.setting_help_move_quota: {
                //申请额度
                intent.putExtra("flag", 11);

                break;
            }
            case R.id.setting_help_abnormal_task: {
                intent.putExtra("flag", 12);

                break;
            }
            case R.id.setting_help_precautions: {
                intent.putExtra("flag", 1);
                break;
            }
            case R.id.setting_help_wx: {
                intent.putExtra("flag", 2);
                break;
            }
        }
        startActivity(intent);
    }
}
