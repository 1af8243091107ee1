/*
 * Shows one pending show audit as two tabs, one with the show's details and one with its cars. It
 * reads the audit record and the wait-check flag from its Intent. The flag decides whether the
 * pass and no-pass buttons appear. Both buttons open BankShowConfirmActivity with the same record
 * and a different isPass value. Both tab fragments are built from the same record, which they
 * receive as fragment arguments.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.ShowWaitAuditObj;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

public class BankShowDetailActivity extends BaseActivity {
    public static final String TAG = "BankShowDetailActivity";
    /**
     * Callers must use these keys when starting this screen; initData reads both of them.
     */
    public static final String KEY_SHOW_AUDIT = TAG+"_key_show_audit";
    public static final String KEY_IS_WAIT_CHECK = TAG+"_key_is_wait_check";

    @BindView(R.id.th_show_detail)
    TabHeader tabHeader;

    @BindView(R.id.ll_option)
    LinearLayout llOption;

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    private ShowWaitAuditObj showWaitAuditObjs;
    /**
     * Defaults to false, so the option bar stays hidden unless the caller sets KEY_IS_WAIT_CHECK
     * to true.
     */
    private boolean isWaitCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_show_detail);


        initData();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车展审核详情");
        return cytActionBarConfig;
    }

    @OnClick({R.id.btn_show_detail_check_no_pass, R.id.btn_show_detail_check_pass})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_show_detail_check_no_pass:
                // 审核不通过
                intent.setClass(BankShowDetailActivity.this, BankShowConfirmActivity.class);
                // These literal keys have to match the ones BankShowConfirmActivity.initData
                // reads, not this class's KEY_ constants.
                intent.putExtra("showWaitAuditObjs", showWaitAuditObjs);
                intent.putExtra("isPass", false);
                startActivity(intent);
                break;
            case R.id.btn_show_detail_check_pass:
                // 审核通过
                intent.setClass(BankShowDetailActivity.this, BankShowConfirmActivity.class);
                intent.putExtra("showWaitAuditObjs", showWaitAuditObjs);
                intent.putExtra("isPass", true);
                startActivity(intent);
                break;
        }
    }

    private void initData() {
        showWaitAuditObjs = (ShowWaitAuditObj) getIntent().getSerializableExtra(KEY_SHOW_AUDIT);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);
    }

    private void initView() {
        // Screens opened without the wait-check flag are read-only: the option bar holding the
        // decision buttons is hidden.
        if (!isWaitCheck) {
            llOption.setVisibility(View.GONE);
        }

        // The record may be null here; each fragment receives it as it is and handles the null
        // case itself.
        BankShowInfoFragment bankShowInfoFragment = BankShowInfoFragment.getInstance(showWaitAuditObjs);
        BankShowCarListFragment bankShowCarListFragment = BankShowCarListFragment.getInstance(showWaitAuditObjs);

        mFragmentList.add(bankShowInfoFragment);
        mFragmentList.add(bankShowCarListFragment);
        mTitleList.add("车展信息");
        mTitleList.add("车辆信息");
        // Titles and fragments are matched by index, so the two adds must stay in the same order:
        // index 0 pairs "车展信息" with the info fragment and index 1 pairs "车辆信息" with the car list.
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);
    }

}
