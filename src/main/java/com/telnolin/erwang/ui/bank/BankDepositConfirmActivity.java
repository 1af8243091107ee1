/*
 * Lets the user reject a deposit audit by sending a reason picked from a spinner and a required
 * remark, together with the audit id taken from the launching Intent. initData runs in onCreate,
 * before any click, because requestConfirm reads auditId. A server result of 0 sends the user back
 * to the audit list. Other results and network failures only show a toast and leave the user here.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDepositConfirmActivity extends BaseActivity {

    public static final String TAG = BankDepositConfirmActivity.class.getSimpleName();
    /**
     * Extra key under which the caller puts the audit id; prefixing it with the class name keeps
     * it distinct from other extras.
     */
    public static final String KEY_DEPOSIT_AUDIT_ID = TAG + "_key_deposit_audit_id";

    @BindView(R.id.spinner_reason)
    Spinner spinnerReason;
    @BindView(R.id.et_check_remark)
    EditText etRemark;

    private String auditId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_deposit_confirm);
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "审核不通过");
        return config;
    }

    @OnClick(R.id.btn_check_confirm)
    public void onClick(View view) {
        int index = spinnerReason.getSelectedItemPosition();
        // An empty remark stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            ToastUtils.show(this, "请填写备注");
            return;
        }

        // reason codes on the server start at 2 for the first spinner entry
        requestConfirm(index + 2, etRemark.getText().toString().trim());
    }

    private void initData() {
        // Null if the launching Intent carries no such extra.
        auditId = getIntent().getStringExtra(KEY_DEPOSIT_AUDIT_ID);
    }

    /**
     * returnType is the spinner position shifted by two; for example, position 1 is sent as 3.
     */
    private void requestConfirm(int returnType, String remark) {
        RetrofitService.returnBond(auditId, returnType, remark, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // A non-2xx HTTP status shows a generic error, and the body is not read.
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankDepositConfirmActivity.this, R.string.error_server_interface_exception);
                    return;
                }

                // The server's message is shown for every 2xx reply, whether or not the result is
                // 0.
                ToastUtils.show(BankDepositConfirmActivity.this, response.body().getMsg());

                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankDepositConfirmActivity.this, BankDepositCheckActivity.class);
                    // CLEAR_TOP removes this screen and any above an existing
                    // BankDepositCheckActivity in the task. If that activity gets the intent
                    // through onNewIntent, it rebuilds its tabs, so the lists reload.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Network or parse failure; the user stays on this screen with the input intact
                // and can submit again.
                ToastUtils.show(BankDepositConfirmActivity.this, "提交失败");
            }
        });
    }
}
