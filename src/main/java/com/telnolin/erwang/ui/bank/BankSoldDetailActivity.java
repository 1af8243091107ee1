/*
 * Shows one sold audit record received through the Intent and, when opened as pending, lets the
 * user pass or reject it. onCreate reads the extras, hides the action row for records already
 * checked and fills the text views. Each button sends the record's id to soldAuditPass or
 * soldAuditNotPass, shows any server message, and on a result of 0 starts BankSoldCheckActivity
 * with CLEAR_TOP to go back to the audit tabs.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.SoldWaitAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class BankSoldDetailActivity extends BaseActivity {

    public static final String TAG = "BankSoldDetailActivity";
    public static final String KEY_SOLD_AUDIT = TAG + "_key_sold_audit";
    public static final String KEY_IS_WAIT_CHECK = TAG + "_key_is_wait_check";

    @BindView(R.id.tv_sold_detail_agency_name)
    TextView tvAgencyName;
    @BindView(R.id.tv_sold_detail_er_wang_name)
    TextView tvErWangName;
    @BindView(R.id.tv_sold_detail_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_sold_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_sold_detail_amount)
    TextView tvAmount;
    @BindView(R.id.tv_sold_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_sold_detail_chassis)
    TextView tvChassis;

    @BindView(R.id.ll_option)
    LinearLayout llOption;

    private SoldWaitAuditObj soldWaitAuditObj;
    /**
     * Defaults to false, so without the extra the pass and no-pass buttons are hidden.
     */
    private boolean isWaitCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_sold_detail);
        // initData comes first because initView and fillData read the fields it sets.
        initData();
        initView();
        fillData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "已售审核详情");
        return config;
    }

    @OnClick({R.id.btn_sold_detail_check_no_pass, R.id.btn_sold_detail_check_pass})
    public void onClick(View view) {
        // Both buttons reach this method through the debouncing listeners set up in the
        // ViewBinding.
        switch (view.getId()) {
            case R.id.btn_sold_detail_check_no_pass:
                requestNoPass();
                break;
            case R.id.btn_sold_detail_check_pass:
                requestPass();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Null when the extra is missing; fillData and both request methods then return without
        // doing anything.
        soldWaitAuditObj = (SoldWaitAuditObj) getIntent().getSerializableExtra(KEY_SOLD_AUDIT);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);
    }

    private void initView() {
        if (!isWaitCheck) {
            // GONE takes the action row out of the layout, so a checked record shows no buttons.
            llOption.setVisibility(View.GONE);
        }
    }

    private void fillData() {

        if (soldWaitAuditObj == null) {
            return;
        }

        tvAgencyName.setText(soldWaitAuditObj.getDistributorName());
        tvErWangName.setText(soldWaitAuditObj.getLocationName());
        tvBrandName.setText(soldWaitAuditObj.getBrandName());
        // Price followed by a unit label of ten thousand yuan.
        tvAmount.setText(soldWaitAuditObj.getCarPrice() + "(万元)");
        tvChassis.setText(soldWaitAuditObj.getChassis());
        // soldApplyTime is a Date turned into milliseconds and formatted by
        // Utils.millisecondToStandardDate2.
        tvDate.setText(Utils.millisecondToStandardDate2(soldWaitAuditObj.getSoldApplyTime().getTime()));

    }

    private void requestNoPass() {

        if (soldWaitAuditObj == null) {
            return;
        }

        // Only the record id is sent.
        RetrofitService.soldAuditNotPass(soldWaitAuditObj.getId(), new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // On an HTTP error only a generic toast appears and the screen stays open.
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankSoldDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                // The server message is shown whenever it is non-empty, whatever the result code.
                if (!TextUtils.isEmpty(response.body().getMsg())) {
                    ToastUtils.show(BankSoldDetailActivity.this, response.body().getMsg());
                }

                // A result of 0 counts as done: BankSoldCheckActivity is started, and CLEAR_TOP
                // closes the activities above it if it is already in the task, this one included.
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankSoldDetailActivity.this, BankSoldCheckActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // A network failure shows a fixed submit-failed toast and leaves the record on
                // screen for another try.
                ToastUtils.show(BankSoldDetailActivity.this, "提交失败");
            }
        });
    }

    private void requestPass() {

        if (soldWaitAuditObj == null) {
            return;
        }

        // Same handling as requestNoPass, against soldAuditPass.
        RetrofitService.soldAuditPass(soldWaitAuditObj.getId(), new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankSoldDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                if (!TextUtils.isEmpty(response.body().getMsg())) {
                    ToastUtils.show(BankSoldDetailActivity.this, response.body().getMsg());
                }

                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankSoldDetailActivity.this, BankSoldCheckActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankSoldDetailActivity.this, "提交失败");
            }
        });

    }
}
