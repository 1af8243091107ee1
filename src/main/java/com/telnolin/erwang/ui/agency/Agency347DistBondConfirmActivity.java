/*
 * Lets a distributor confirm or reject the deposit figures a second-tier dealer submitted.
 * onCreate unpacks a BondConfirmObj from the bondinfo extra, and initData fills the read-only
 * fields and wires the two buttons. Each button opens a CommonDialog through showDialog.
 * Confirming the dialog calls postDepositConfirm, which sends the record id with choice 1
 * (correct) or 2 (error) and, on result 0, posts an EventBus event; onEventBusCome closes the
 * screen for events with code 2.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.BondConfirmObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class Agency347DistBondConfirmActivity extends BaseActivity {

    // 二网保证金确认信息
    private BondConfirmObj bondinfo;
    /**
     * A value of 0 marks a first link-up confirmation and any other value an adjustment; it picks
     * the title both in onCreate and in getActionBarConfig.
     */
    private int applyType;
    // 保证金操作类型: 1:保证金转入  2:保证金转出
    private int operationType;
    // 二网保证金基本信息
    private TextView tv_ew_name, tv_each_bond;
    private LinearLayout ll_each_bond;
    @BindView(R.id.view_each_car)
    View viewEachCar;
    private CommonDialog commomDialog;
    private static String TAG = "Agency347DistBondConfirmActivity";
    private String currentBond;
    /**
     * Deposit amount text after approval, displayed exactly as received.
     */
    private String auditPassAfterMonkey;

    /**
     * 经销商二网保证金描述确认页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency347_dist_bond_confirm);

        // The intent must carry a serialized BondConfirmObj under bondinfo; every later step reads
        // from it.
        bondinfo = (BondConfirmObj) getIntent().getExtras().getSerializable("bondinfo");
        applyType = bondinfo.getApplyType();
        operationType = bondinfo.getOperationType();
        currentBond = bondinfo.getCurrentMoney();
        auditPassAfterMonkey = bondinfo.getAuditPassAfterMoney();
        setTitle(applyType == 0 ? "二网关联保证金确认" : "二网保证金调整确认");
        initData();
    }

    private void initData() {

        tv_ew_name = findViewById(R.id.tv_ew_name);
        tv_ew_name.setText(bondinfo.getEwName());

        TextView tvBrandName = findViewById(R.id.tv_brand_name);
        tvBrandName.setText(bondinfo.getBrandName());

        TextView tvBank = findViewById(R.id.tv_bank_name);
        tvBank.setText(bondinfo.getBankName());

        ll_each_bond = findViewById(R.id.ll_each_bond);
        tv_each_bond = findViewById(R.id.tv_each_bond);

        // 当前保证金
        TextView tvCurrentBond = findViewById(R.id.tv_currnt_bond);
        tvCurrentBond.setText(currentBond);
        TextView tvAuditPassAfterBond = findViewById(R.id.tv_audit_pass_bond);
        tvAuditPassAfterBond.setText(auditPassAfterMonkey);
        TextView tvBondType = findViewById(R.id.tv_bond_type);
        // Collection type 1 is per store. Type 2 is per car and also reveals the per-car amount
        // row and viewEachCar. Any other value leaves the type text and those rows as the layout
        // sets them.
        if ("1".equals(bondinfo.getMoneyGetType())) {
            tvBondType.setText("按店");
        } else if ("2".equals(bondinfo.getMoneyGetType())) {
            tvBondType.setText("按台");
            ll_each_bond.setVisibility(View.VISIBLE);
            tv_each_bond.setText(String.valueOf(bondinfo.getEach_money()));
            // viewEachCar is set by Agency347DistBondConfirmActivity_ViewBinding rather than by
            // findViewById.
            viewEachCar.setVisibility(View.VISIBLE);
        }
        TextView tvBond = findViewById(R.id.tv_bond);
        tvBond.setText(String.valueOf(bondinfo.getMoney()));

        Button btnError = findViewById(R.id.btn_error);
        Button btnCorrect = findViewById(R.id.btn_correct);
        LinearLayout ll_type = findViewById(R.id.ll_type);
        TextView tv_type = findViewById(R.id.tv_type);
        ll_type.setVisibility(View.VISIBLE);

        // Operation type 1 labels a transfer in and 2 a transfer out; other values keep the
        // layout's label text.
        if (operationType == 1) {
            tv_type.setText(getString(R.string.into_text));
        } else if (operationType == 2) {
            tv_type.setText(getString(R.string.roll_out_text));
        }

        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice 2 reports the amount as wrong; the balance warning never applies to it.
                showDialog("2", getString(R.string.bond_confirm_error), false);

            }
        });

        btnCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one exact bank name takes the balance-warning path; any other name,
                // including a spelling variant, gets the generic message.
                if ("平安银行大连分行".equals(bondinfo.getBankName())) {
                    // The countdown warning appears only for a transfer in of a positive amount,
                    // as decided by checkShowDialog.
                    if (checkShowDialog()) {
                        showDialog("1", "银行将在一周内对本次<font color='#FF775F'>增加的保证金进行扣款处理</font>，请向贵公司的<font color='#FF775F'>财务经理确认</font>，确保贵公司的保证金账户余额充足。" +
                                "如果由于账户余额不足的情况银行业务处理失败，情节严重的银行将会停止贵公司的移车资格。", true);
                    } else {
                        showDialog("1", getString(R.string.bond_confirm_correct_two), false);
                    }
                } else {
                    showDialog("1", "尊敬的用户您好：请仔细核对该二网填写的保证金金额，如无问题，" +
                            "请点击保证金正确，如有异议，核实后请点击保证金错误。", false);

                }
            }
        });

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, applyType == 0 ? "二网关联保证金确认" : "二网保证金调整确认");
        return config;
    }

    /**
     * index is both the choice sent to the server and the switch for the title. 2 gives the error
     * title, and 1 gives the balance-check title when showAccountBalance is set, otherwise the
     * amount-correct title.
     */
    public void showDialog(final String index, String errorMsg, final boolean showAccountBalance) {

        commomDialog = new CommonDialog(this, R.style.dialog, errorMsg,
                new CommonDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only the positive button submits; either button dismisses the dialog.
                        if (confirm) {
                            postDepositConfirm(index);
                        }
                        commomDialog.dismiss();

                    }

                });
        commomDialog.setNegativeButton(getString(R.string.btn_cancel_text));
        commomDialog.setPositiveButton(getString(R.string.had_confirm_deposit));
        if (index.equals("2")) {
            commomDialog.setTitle(getString(R.string.money_is_error));
        } else {
            if (showAccountBalance) {
                commomDialog.setTitle(getString(R.string.account_balance_confirm));
            } else {
                commomDialog.setTitle(getString(R.string.money_is_true));
            }
        }

        // The balance warning adds a countdown, left-aligned text and red deposit styling; index 1
        // with showAccountBalance true gets all three, and index 2 never does.
        if (index.equals("1") && showAccountBalance) {
            commomDialog.setShowCountDown(true);
            commomDialog.setContentGravity(Gravity.LEFT);
            commomDialog.setShowDepositRed(true);
        }
        // Back presses and outside taps cannot close the dialog, so the user must pick one of its
        // two buttons.
        commomDialog.setCancelable(false);
        commomDialog.setCanceledOnTouchOutside(false);
        commomDialog.show();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel emodel) {
        // Code 2 ends this screen; other codes are ignored.
        switch (emodel.getCode()) {
            case 2: {
                finish();
            }
            break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private boolean checkShowDialog() {
       // With operationType 1 and money 5 this gives true; operationType 2, or money 0, gives
       // false.
       return operationType == 1 && bondinfo.getMoney() > 0;
    }

    private void postDepositConfirm(String index) {
        // The loading dialog is dismissed in both callbacks, so each way out of the request closes
        // it.
        Utils.showLoadingDialog(this, getString(R.string.uploading_data_dialog), true);
        RetrofitService.updDistributorConfirm(bondinfo.getId(), index, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // On an HTTP success the server message is always shown; the event goes out only
                // when the result code is 0.
                if (response.isSuccessful()) {
                    ToastUtils.show(Agency347DistBondConfirmActivity.this,response.body().getMsg());
                    if ((response.body().getResult()) == 0) {
                        // Broadcasts the confirmation to every subscriber; this screen finishes
                        // itself only if this constant's code is 2.
                        EventBus.getDefault().post(new EventModel(E.EventBusFinishActivityCode.DB_DIST_CONFIRM_MONEY));
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                // A failed request only dismisses the loading dialog and logs. The confirm dialog
                // is already closed by its listener, so the user stays on this screen.
                t.printStackTrace();
            }
        });
    }
}
