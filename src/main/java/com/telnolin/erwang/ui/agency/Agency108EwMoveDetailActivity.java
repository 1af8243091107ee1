/*
 * Shows one EwBankCreditListObj record read-only and lets the user send a change request for its
 * moving limit. onCreate reads the record plus the bank name, brand name, control type and status
 * extras that Agency108MoveDetailActivity puts on its item click. It fills the disabled
 * LabelInputViews and hides the count or amount row according to the control type. The submit
 * button opens a confirmation dialog that is built once. Confirming calls changeSubmit, which
 * posts the shown count and amount through RetrofitService and closes the screen when the server
 * returns result 0.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwBankCreditListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.LabelInputView;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency108EwMoveDetailActivity extends BaseActivity {
    private static String TAG = Agency108EwMoveDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_erwang_name)
    LabelInputView erwangNameEt;
    @BindView(R.id.tv_bank_name)
    LabelInputView bankNameEt;
    @BindView(R.id.tv_brand_name)
    LabelInputView brandNameEt;
    @BindView(R.id.tv_move_count)
    LabelInputView limitCountEt;
    @BindView(R.id.tv_move_money)
    LabelInputView limitMoneyEt;

    @BindView(R.id.btn_submit)
    Button submitBt;

    /**
     * The record passed in by the list screen; onCreate dereferences it straight away, so the
     * "EwBankCreditListObj" extra must be present.
     */
    private EwBankCreditListObj credit;
    private String bank_Name;
    private String brand_Name;
    /**
     * Decides which limit row is hidden: "21" hides the count, "22" hides the amount, and any
     * other value keeps both visible.
     */
    private String control_type;
    /**
     * Stays -1 when the "status" extra is absent; together with the ew id length it decides
     * whether configActionBar is called.
     */
    private int status = -1;

    /**
     * Built on the first submit click and reused afterwards, so its listener and button labels are
     * set only once.
     */
    CommonDialog commonDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency108_ew_move_detail);

        // These extra keys must match the ones Agency108MoveDetailActivity writes, or the fields
        // come back null and -1.
        credit = (EwBankCreditListObj) getIntent().getSerializableExtra("EwBankCreditListObj");
        bank_Name = getIntent().getStringExtra("bank_name");
        brand_Name = getIntent().getStringExtra("brand_name");
        control_type = getIntent().getStringExtra("control_type");
        status = getIntent().getIntExtra("status", -1);

        erwangNameEt.setText(credit.getEw_name());
        erwangNameEt.setEnabled(false);

        bankNameEt.setText(bank_Name);
        bankNameEt.setEnabled(false);

        brandNameEt.setText(brand_Name);
        brandNameEt.setEnabled(false);

        // A null or empty move_num is shown as "0"; for example, a record with move_num null
        // displays 0 rather than a blank field.
        if (!Strings.isNullOrEmpty(credit.getMove_num())) {
            limitCountEt.setText(String.valueOf(credit.getMove_num()));
        } else {
            limitCountEt.setText("0");
        }

        // The amount gets the 万元 suffix, so a move_amount of 50 displays as "50万元".
        limitMoneyEt.setText(String.format("%s万元", credit.getMove_amount()));

        if ("21".equals(control_type)) {//21仅管控金额，隐藏次数
            limitCountEt.setVisibility(View.GONE);
        } else if ("22".equals(control_type)) {//22仅管控次数，隐藏金额
            limitMoneyEt.setVisibility(View.GONE);
        }
        // configActionBar runs only when status is 0 or the ew id is exactly seven characters
        // long; otherwise it is not called here.
        if (status == 0 || credit.getEw_id().length() == 7) {
            configActionBar();
        }
    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "二网移动额度详情");
        return config;
    }


    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                showSubmitDialog();
                break;
            default:
                break;
        }
    }

    private void showSubmitDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(Agency108EwMoveDetailActivity.this, R.style.dialog,
                    "请确认是否向银行提交该二网的移动额度申请，新额度将在银行审批后生效",
                    new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The dialog is dismissed whichever button is pressed, but only the
                            // positive answer sends the request.
                            if (confirm) {
                                changeSubmit();
                            }
                            commonDialog.dismiss();
                        }
                    });
            commonDialog.setNegativeButton("取消");
            commonDialog.setPositiveButton("继续");
        }
        commonDialog.show();
    }

    /**
     * Sends the displayed count and amount as a modify request. The EditTextHelper check on the
     * count field must pass first. The explicit empty check also covers the amount field, and in
     * both cases the error is marked on the count field.
     */
    protected void changeSubmit() {
        if (EditTextHelper.verifyTextFormat(limitCountEt.getEditText(),
                EditTextHelper.VerifyType.CommonNotNull, this)) {
            final String countText = limitCountEt.getText().toString();
            final String moneyText = limitMoneyEt.getText().toString();
            if (TextUtils.isEmpty(countText) || TextUtils.isEmpty(moneyText)) {
                limitCountEt.getEditText().setError("内容不能为空!");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            // ew_bank_id identifies the record being changed; the count goes out as text while the
            // amount goes out as a double.
            params.put("ew_bank_id", credit.getEw_bank_id());
            params.put("new_num_limit", countText);
            final double moneyValue;
            try {
                moneyValue = Double.parseDouble(moneyText.replace("万元", ""));
            } catch (NumberFormatException e) {
                limitMoneyEt.getEditText().setError("金额格式不正确!");
                return;
            }
            params.put("new_amount_limit", moneyValue);

            RetrofitService.submitEwBankCreditModify(params, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    CYTResponse result = response.body();
                    Logger.d("log result:" + new Gson().toJson(result));
                    if (result != null) {
                        // A non-zero result means the server refused the change; its msg is shown
                        // and the screen stays open so the user can try again.
                        if (result.getResult() != 0) {
                            ToastUtils.show(Agency108EwMoveDetailActivity.this,
                                    "修改失败，错误信息：" + result.getMsg());
                        } else {
                            ToastUtils.show(Agency108EwMoveDetailActivity.this, "操作成功");
                            finish();
                        }
                    } else {
                        // A null body, as with a non-2xx reply, is reported as a network error.
                        ToastUtils.show(Agency108EwMoveDetailActivity.this, "网络出错。");
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    // Transport failures only toast and log, so the screen stays open.
                    ToastUtils.show(Agency108EwMoveDetailActivity.this, "联网失败：:" + t.getLocalizedMessage());
                    Logger.e(t, "联网失败:" + t.getLocalizedMessage());
                }
            });
        }
    }

}
