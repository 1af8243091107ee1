/*
 * Shows one dealer's bond record, passed in through the launching Intent, and lets the user ask to
 * raise or lower it. onCreate reads the record, hooks the radio group that sets changeType and
 * fills the read-only views. Pressing submit runs showDialog, which validates the typed amount.
 * Only after the user confirms does it call changeSubmit to post the request. A successful reply
 * sets RESULT_OK and closes the screen.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwBondObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.CashierInputFilter;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang50BondDetailActivity extends BaseActivity {


    /**
     * Record on screen, set once in onCreate from the "bondinfo" extra and then read by display,
     * validation and submit, so all of those expect it to be set.
     */
    EwBondObj bondInfo = null;
    @BindView(R.id.tv_agency_name)
    protected TextView tv_agency_name;
    @BindView(R.id.tv_bank_name)
    protected TextView tv_bank_name ;
    @BindView(R.id.tv_bond_type)
    protected TextView tv_bond_type;
    @BindView(R.id.tv_pinpai)
    protected TextView tv_pinpai ;
    @BindView(R.id.tv_bond)
    protected TextView tv_bond ;
    @BindView(R.id.tv_bond_time)
    protected TextView tv_bond_time ;

    @BindView(R.id.ll_each_bond)
    LinearLayout ll_each_bond;

    @BindView(R.id.tv_each_bond)
    TextView tv_each_bond ;


    @BindView(R.id.ll_change_bond)
    LinearLayout changeBondLl;

    @BindView(R.id.rg_change_bond_type)
    RadioGroup changeBondTypeRg;

    @BindView(R.id.et_change_bond)
    EditText changeBondEt;

    @BindView(R.id.btn_bond_submit)
    Button submitBtn;

    private CommonDialog commomDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang50_bond_info);
        bondInfo= (EwBondObj) getIntent().getExtras().getSerializable("bondinfo");
        // The listener is registered before any input, so changeType follows the radio group from
        // the first tap; until then it keeps its default of 2.
        regChangeTypeListener();
        initData();
    }

    private void initData(){
        tv_agency_name.setText(bondInfo.getDistributorName());
        tv_bank_name.setText(bondInfo.getBankName());
        // bond type 1: per store, otherwise per car
        if(bondInfo.getBondType() == 1)
            tv_bond_type.setText("按店");
        else{
            tv_bond_type.setText("按台");
            ll_each_bond.setVisibility(View.VISIBLE);
            // The per-car amount row is shown only in the per-car case, with two decimals, e.g.
            // 3.5 shows as "3.50" followed by the unit suffix.
            tv_each_bond.setText(new SpannableString(String.format("%.2f（万元）",bondInfo.getEach_money())));
        }
        tv_pinpai.setText(bondInfo.getBrandName());
        SpannableString spannableString = new SpannableString(String.format("%.2f（万元）",bondInfo.getBond()));
        tv_bond.setText(spannableString);
        tv_bond_time.setText(bondInfo.getSaveDate());
        // setFilters replaces the box's filter list with CashierInputFilter alone; showDialog
        // still checks for empty and zero input itself.
        changeBondEt.setFilters(new InputFilter[]{new CashierInputFilter()});
    }
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"保证金管理");
        return actionBarConfig;    }


    // 1: increase the bond, 2: decrease the bond
    private int changeType=2;
    public void regChangeTypeListener() {
        changeBondTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group ,int checkedId) {
                // Any other checked id leaves changeType unchanged.
                switch (checkedId) {
                    case R.id.rb_change_bond_minus:
                        changeType= 2;
                        break;
                    case R.id.rb_change_bond_add:
                        changeType=1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_bond_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bond_submit:
                showDialog();
                break;
        }
    }
    /**
     * Reached only through the confirm button of showDialog's dialog, which has already rejected
     * empty, zero and, for a decrease, over-balance input before the text is parsed here.
     */
    protected void changeSubmit(){
        String money=changeBondEt.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("ew_bank_id",bondInfo.getEw_bank_id());
        // The value goes to the server as-is: 1 adds to the bond, 2 subtracts from it.
        params.put("operationType",changeType);
        params.put("money",Double.parseDouble(money));

        // Both callbacks dismiss this loading dialog first, so it closes whether the request
        // succeeds or fails.
        Utils.showLoadingDialog(this, getString(R.string.uploading_data_dialog), true);
        RetrofitService.updBondApply(params ,new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // dissmiss loading dialog
                Utils.dissLoadingDialog();
                CYTResponse result = response.body();
                Logger.d("log result:" + new Gson().toJson(result));
                // A null body is reported as a network error. A result of 0 is success. Any other
                // code shows the server's message and keeps the screen open for another try.
                if (result != null) {
                    if (result.getResult() != 0) {
                        //if call server failed
                        ToastUtils.show(ErWang50BondDetailActivity.this, "修改失败，错误信息：" + result.getMsg());
                    } else {
                        ToastUtils.show(ErWang50BondDetailActivity.this, "操作成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    ToastUtils.show(ErWang50BondDetailActivity.this, "网络出错。");
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(ErWang50BondDetailActivity.this, "联网失败：:" + t.getLocalizedMessage());
                Logger.e(t, "联网失败:" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Checks the amount in order and stops at the first failure, putting the message on the field.
     * The checks are: not empty via EditTextHelper, an explicit empty check, non-zero, and, for a
     * decrease, not above the current bond. Example: with a bond of 5.00, entering 6 is rejected
     * when changeType is 2 but passes to the dialog when changeType is 1.
     */
    public void showDialog() {
        if (!EditTextHelper.verifyTextFormat(changeBondEt, EditTextHelper.VerifyType.CommonNotNull, this)) {
            return;
        }
        String changedStr=changeBondEt.getText().toString();
        if(TextUtils.isEmpty(changedStr)){
            changeBondEt.setError("内容不能为空!");
            return;
        }
        if( Double.valueOf(changedStr)==0){
            changeBondEt.setError("调整额度不能为0");
            return;
        }
        // Increases have no upper bound here; only a decrease is limited by the current bond.
        if(changeType ==2 && Double.valueOf(changedStr) > bondInfo.getBond()){
            changeBondEt.setError("填写的数字不能大于当前保证金金额");
            return;
        }
        // The dialog is kept in a field so its own close listener can dismiss it, which happens
        // whether the user confirmed or cancelled.
        commomDialog = new CommonDialog(ErWang50BondDetailActivity.this, R.style.dialog, getString(R.string.ew_confirm_bond_change), new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    changeSubmit();
                }
                commomDialog.dismiss();
            }
        });
        commomDialog.setNegativeButton("取消");
        commomDialog.setPositiveButton("继续");
        commomDialog.setTitle("保证金调整确认");
        commomDialog.show();
    }
}
