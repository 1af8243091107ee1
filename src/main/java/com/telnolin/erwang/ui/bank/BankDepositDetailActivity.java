/*
 * Shows one deposit audit record, passed in as a serialized BondAuditObj. For records still
 * waiting, it lets the user open BankDepositConfirmActivity to reject the record. onCreate reads
 * the extras first, then sets the option bar's visibility, then fills the text views, because both
 * later steps read the fields that initData sets. The rejection screen receives only the record's
 * id.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.BondAuditObj;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class BankDepositDetailActivity extends BaseActivity {

    public static final String TAG = BankDepositDetailActivity.class.getSimpleName();

    public static final String KEY_BOND_AUDIT = TAG + "_key_bond_audit";
    /**
     * Boolean extra; when it is absent it reads as false, which hides the option bar.
     */
    public static final String KEY_IS_WAIT_CHECK = TAG + "_key_is_wait_check";

    @BindView(R.id.tv_deposit_detail_agency_name) TextView tvAgencyName;
    @BindView(R.id.tv_deposit_detail_er_wang_name) TextView tvErWangName;
    @BindView(R.id.tv_deposit_detail_brand_name) TextView tvBrandName;
    @BindView(R.id.tv_deposit_detail_get_way) TextView tvGetWay;
    @BindView(R.id.tv_deposit_detail_amount) TextView tvAmount;
    @BindView(R.id.tv_deposit_detail_operation_type) TextView tvOptionType;
    @BindView(R.id.tv_deposit_detail_date) TextView tvDate;
    @BindView(R.id.ll_option) LinearLayout llOption;

    private BondAuditObj bondAuditObj;
    private boolean isWaitCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_deposit_detail);
        initData();
        initView();
        fillData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "保证金审核");
        return config;
    }

    @OnClick(R.id.btn_deposit_detail_check_no_pass)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_deposit_detail_check_no_pass:
                Intent intent = new Intent(this, BankDepositConfirmActivity.class);
                // Only the id is passed on; BankDepositConfirmActivity reads it back under this
                // same key.
                intent.putExtra(BankDepositConfirmActivity.KEY_DEPOSIT_AUDIT_ID, bondAuditObj.getId());
                startActivity(intent);
                break;
        }
    }

    private void initData() {
        bondAuditObj = (BondAuditObj) getIntent().getSerializableExtra(KEY_BOND_AUDIT);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);
    }

    private void initView() {
        // The option bar stays visible only if the record is waiting and its distributor confirm
        // value is not 0; either condition alone hides it.
        if (!isWaitCheck) {
            llOption.setVisibility(View.GONE);
        }

        if (bondAuditObj != null && bondAuditObj.getDistributorConfirm() == 0) {
            llOption.setVisibility(View.GONE);
        }
    }

    private void fillData() {
        // Without a record, every text view keeps its layout text.
        if (bondAuditObj == null) {
            return;
        }

        tvAgencyName.setText(bondAuditObj.getDistributorName());
        tvErWangName.setText(bondAuditObj.getEwName());
        tvBrandName.setText(bondAuditObj.getBrandName());
        // Get type 1 shows the total money and type 2 the per-unit eachMoney; for example, type 2
        // with eachMoney 5 shows "5(万元)". Any other type leaves both views unchanged.
        if (bondAuditObj.getMoneyGetType() == 1) {
            tvGetWay.setText("按店");
            tvAmount.setText(bondAuditObj.getMoney() + "(万元)");
        } else if (bondAuditObj.getMoneyGetType() == 2) {
            tvGetWay.setText("按台");
            tvAmount.setText(bondAuditObj.getEachMoney() + "(万元)");
        }
        // Only operation type 1 gets the first label; every other value, including 0, shows the
        // second.
        tvOptionType.setText(bondAuditObj.getOperationType() == 1 ? "增加" : "减少");
        tvDate.setText(bondAuditObj.getEwApplyTime());
    }

}
