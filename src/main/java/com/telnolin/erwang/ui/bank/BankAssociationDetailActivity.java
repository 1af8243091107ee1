/*
 * Shows one association audit record passed in by intent and lets the reviewer open its contract
 * or content screens, or pass or reject it. onCreate reads the extras, hides the action row unless
 * the record is awaiting review, then copies the record's fields into the bound text views.
 * Passing and rejecting normally hand the record to BankAssociationCheckConfirmActivity. When the
 * record is in re-review, a pass is instead confirmed in a dialog and submitted here directly, and
 * success returns to BankAssociationCheckActivity.
 */
package com.telnolin.erwang.ui.bank;

import android.app.Dialog;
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
import com.telnolin.erwang.network.Response.EwAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 银行-关联二网详情
 */

public class BankAssociationDetailActivity extends BaseActivity {

    public static final String TAG = "BankAssociationDetailActivity";
    /**
     * Extra keys are built from TAG, which gives this screen's keys their own prefix.
     */
    public static final String KEY_EW_AUDIT = TAG + "_key_ew_audit";
    public static final String KEY_IS_WAIT_CHECK = TAG + "_key_is_wait_check";
    public static final String KEY_IS_AGAIN_CHECK = TAG + "_key_is_again_check";
    /**
     * Record shown here. It is null when the launching intent had no KEY_EW_AUDIT extra, and
     * fillData then leaves the views as inflated.
     */
    private EwAuditObj ewAuditObj;

    @BindView(R.id.tv_agency_name)TextView tvAgencyName;
    @BindView(R.id.tv_erwang_name)TextView tvErWangName;
    @BindView(R.id.tv_brand_name)TextView tvBrandName;
    @BindView(R.id.tv_cash_deposit)TextView tvCashDeposit;
    @BindView(R.id.tv_move_count)TextView tvMoveCount;
    @BindView(R.id.tv_express_id)TextView tvExpressId;
    @BindView(R.id.ll_option)LinearLayout llOption;
    private boolean isWaitCheck = false;
    private boolean isAgainCheck = false;
    /**
     * Created on the first re-review pass and reused on later taps, so its listener and title are
     * set only once.
     */
    private CommonDialog commomDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_detail);

        // Order matters: initView and fillData read the fields that initData sets from the intent.
        initData();
        initView();
        fillData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"二网关联待审核");
        return config;
    }

    /**
     * One handler serves the four bound views. Each branch fills the Intent built above with the
     * same record object, so every next screen receives this record.
     */
    @OnClick({R.id.ll_contract_pic, R.id.ll_content, R.id.btn_check_pass, R.id.btn_check_no_pass})
    public void onClick(View v){
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_contract_pic:{
                intent.setClass(this, BankAssociationContractActivity.class);
                intent.putExtra(BankAssociationContractActivity.KEY_EW_AUDIT, ewAuditObj);
                startActivity(intent);
                break;
            }
            case R.id.ll_content:{
                intent.setClass(this, BankAssociationContentActivity.class);
                intent.putExtra(BankAssociationContentActivity.KEY_EW_AUDIT, ewAuditObj);
                startActivity(intent);
                break;
            }
            case R.id.btn_check_pass:{
                // In re-review mode a pass goes through the confirmation dialog and a network call
                // here, not the confirm screen; the break skips the navigation below.
                if (isAgainCheck) {
                    showAgainCheckDialog();
                    break;
                }
                intent.putExtra(BankAssociationCheckConfirmActivity.KEY_AUDIT_OBJ, ewAuditObj);
                intent.putExtra(BankAssociationCheckConfirmActivity.KEY_IS_PASS, true);
                // This line runs only when isAgainCheck is false, because the true case broke out
                // above.
                intent.putExtra(BankAssociationCheckConfirmActivity.KEY_IS_AGAIN_CHECK, isAgainCheck);
                intent.setClass(this, BankAssociationCheckConfirmActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_check_no_pass:{
                // Rejecting takes the confirm-screen path in both modes, with KEY_IS_PASS false
                // and the current re-review flag.
                intent.putExtra(BankAssociationCheckConfirmActivity.KEY_AUDIT_OBJ, ewAuditObj);
                intent.putExtra(BankAssociationCheckConfirmActivity.KEY_IS_PASS, false);
                intent.putExtra(BankAssociationCheckConfirmActivity.KEY_IS_AGAIN_CHECK, isAgainCheck);
                intent.setClass(this, BankAssociationCheckConfirmActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    private void initData() {
        // Missing extras fall back to null and false. That hides the options row and makes
        // fillData skip filling the views.
        ewAuditObj = (EwAuditObj) getIntent().getSerializableExtra(KEY_EW_AUDIT);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);
        isAgainCheck = getIntent().getBooleanExtra(KEY_IS_AGAIN_CHECK, false);
    }

    private void initView() {
        // The pass/reject row is shown only for records awaiting review, so already-checked
        // records get a read-only view.
        if (!isWaitCheck) {
            llOption.setVisibility(View.GONE);
        }
    }

    private void fillData() {
        if (ewAuditObj == null) {
            return;
        }
        tvAgencyName.setText(ewAuditObj.getDistributorName());
        tvErWangName.setText(ewAuditObj.getEwName());
        tvBrandName.setText(ewAuditObj.getBrandName());
        // An empty or null bond amount shows a bare "0"; otherwise the unit is appended, so "50"
        // becomes "50(万元)".
        tvCashDeposit.setText(TextUtils.isEmpty(ewAuditObj.getBondAmount()) ? "0" : ewAuditObj.getBondAmount() + "(万元)");
        // Concatenating with an empty string hands setText text rather than a number.
        tvMoveCount.setText(ewAuditObj.getMoveNum() + "");
        tvExpressId.setText(ewAuditObj.getExpressNum());

    }

    private void showAgainCheckDialog() {
        if (commomDialog == null) {
            commomDialog = new CommonDialog(this, R.style.dialog, "您确定进行复审通过吗？", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The request is started before the dialog is dismissed; cancelling only
                    // dismisses.
                    if (confirm) {
                        requestAgainCheckPass();
                    }
                    commomDialog.dismiss();
                }
            });
            commomDialog.setTitle("复审通过");
        }
        commomDialog.show();
    }

    private void requestAgainCheckPass() {
        // The id is sent as text. It is read from ewAuditObj, so this call needs the record extra
        // to have been present.
        RetrofitService.ewLastAuditPass(String.valueOf(ewAuditObj.getId()), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // A non-2xx HTTP status shows the generic interface error and stops without
                // reading the body.
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankAssociationDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                // The server's message is shown for every successful HTTP reply, whatever its
                // result code.
                ToastUtils.show(BankAssociationDetailActivity.this, response.body().getMsg());
                // Result code 0 is treated as success. Any other code leaves the user on this
                // screen with only the toast.
                if (response.body().getResult() == 0) {
                    // 跳转到列表选项卡
                    Intent intent = new Intent(BankAssociationDetailActivity.this, BankAssociationCheckActivity.class);
                    // CLEAR_TOP finishes the activities above an existing
                    // BankAssociationCheckActivity in the task, including this one, and the list
                    // is opened with the re-review flag set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(BankAssociationCheckActivity.KEY_IS_AGAIN_CHECK, true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Network or conversion failures show a fixed submit-failed toast, and nothing is
                // retried.
                ToastUtils.show(BankAssociationDetailActivity.this, "提交失败");
            }
        });
    }
}
