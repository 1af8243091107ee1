/*
 * Shows the confirmation screen for one audit decision, in pass or no-pass mode, and submits it to
 * the server. onCreate reads the audit record and the mode from the launching Intent before it
 * sets the title or the visibility of views, because both depend on isPass. The confirm button
 * checks that a remark was entered, then calls requestPass or requestNoPass, which send the
 * record's id through RetrofitService. When the server answers with result 0, the screen returns
 * to BankShowCheckActivity.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.ShowWaitAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankShowConfirmActivity extends BaseActivity {

    @BindView(R.id.vs_check_pass_or_no_pass)
    ViewSwitcher vsPassOrNoPass;

    @BindView(R.id.spinner_reason)
    Spinner spinnerReason;

    @BindView(R.id.et_check_remark)
    EditText etRemark;

    /**
     * Audit record passed in under the extra key "showWaitAuditObjs"; if it is null, neither
     * request method sends anything.
     */
    private ShowWaitAuditObj showWaitAuditObjs;
    /**
     * The extra defaults to false too, so an Intent without "isPass" opens the screen in no-pass
     * mode.
     */
    private boolean isPass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_show_confirm);

        // Must run before the title and initView, which both read isPass.
        initData();

        setTitle(isPass ? "审核通过" : "审核不通过");

        initView();
    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, isPass ? "审核通过" : "审核不通过");
        return actionBarConfig;
    }

    private void initData() {
        showWaitAuditObjs = (ShowWaitAuditObj) getIntent().getSerializableExtra("showWaitAuditObjs");
        isPass = getIntent().getBooleanExtra("isPass", false);
    }

    private void initView() {
        // Only pass mode keeps the switcher visible; a no-pass request sends no reason, so nothing
        // from it is read.
        if (!isPass) {
            vsPassOrNoPass.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_check_confirm)
    public void checkConfirm(View view) {
        String remark = etRemark.getText().toString();
        // An empty remark stops submission in both modes, so an audit is never sent without a
        // remark.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show(this, "请先填写备注！");
        } else {
            if (isPass) {
                // Spinner positions start at 0 and the reason sent starts at 1: the first item
                // (position 0) is sent as reason 1, the third as reason 3.
                requestPass(remark, spinnerReason.getSelectedItemPosition() + 1);
            } else {
                requestNoPass(remark);
            }
        }
    }

    /**
     * 审核通过请求
     */
    private void requestPass(String remark, int reason) {
        if (showWaitAuditObjs == null) {
            return;
        }

        // Sends the record id, the remark and the reason code; the callback decides what happens
        // next from the HTTP status and the body's result.
        RetrofitService.disponsePass(showWaitAuditObjs.getId(), remark, reason, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (response.isSuccessful()) {
                    // The server's message is shown for any successful HTTP response, including
                    // one whose result is not 0.
                    ToastUtils.show(BankShowConfirmActivity.this, response.body().getMsg());
                    // Only result 0 counts as accepted; any other value leaves the user here with
                    // the message shown, so they can retry.
                    if (response.body().getResult() == 0) {
                        Intent intent = new Intent(BankShowConfirmActivity.this, BankShowCheckActivity.class);
                        // CLEAR_TOP finishes any activities above an existing
                        // BankShowCheckActivity in the task, including this one and the detail
                        // screen, so the user lands back on the list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    // A non-2xx HTTP status is reported with a generic interface-error string.
                    ToastUtils.show(BankShowConfirmActivity.this, R.string.error_server_interface_exception);
                }
            }

            // Network failures show a toast so the user knows the audit was not submitted.
            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankShowConfirmActivity.this, "网络异常，提交失败，请稍后重试！");
            }
        });
    }

    /**
     * 审核不通过请求
     */
    private void requestNoPass(String remark) {
        if (showWaitAuditObjs == null) {
            return;
        }

        // Same flow as requestPass, but the request carries only the id and the remark.
        RetrofitService.disponseNotPass(showWaitAuditObjs.getId(), remark, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (response.isSuccessful()) {
                    ToastUtils.show(BankShowConfirmActivity.this, response.body().getMsg());
                    if (response.body().getResult() == 0) {
                        Intent intent = new Intent(BankShowConfirmActivity.this, BankShowCheckActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show(BankShowConfirmActivity.this, R.string.error_server_interface_exception);
                }
            }

            // A network failure leaves the screen open with the remark kept, so the user can
            // submit again.
            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankShowConfirmActivity.this, "网络异常，提交失败，请稍后重试！");
            }
        });
    }

}
