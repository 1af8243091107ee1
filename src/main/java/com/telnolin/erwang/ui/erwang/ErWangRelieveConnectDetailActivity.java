/*
 * Shows one contract-cancellation record and sends the bank's verdict on it to the server. The
 * record arrives as a serializable "data" extra, and getData copies it into the labels and keeps
 * it in data. Both buttons go through showConfirmInfoDialog with flag 0 (details wrong) or 1
 * (details correct). A positive answer in the dialog calls postConfirmInfo, which sends the
 * record's ew_bank_id and that flag through RetrofitService.handleRelationCancel while a loading
 * dialog is shown.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwRelationhandleListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen where a bank confirms or flags the details of a distributor contract cancellation. It
 * closes itself when event code EW_RELATION_ERROR_CORRENT arrives, and it sends that same code
 * itself after a successful submit.
 */
public class ErWangRelieveConnectDetailActivity extends BaseActivity {
    @BindView(R.id.tv_dist_name)
    TextView tvDistName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_money)
    TextView tvDepositAmount;//解约经销商保证金金额
    @BindView(R.id.describe_relieve_connect_detail)
    TextView tvDescibeRelieveConnectDetail;
    /**
     * Set only by getData, and stays null when the intent lacks the "data" extra. The dialog
     * callback later reads its ew_bank_id.
     */
    private EwRelationhandleListObj data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wang_relieve_connect_detail);

        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no "data" extra the cast yields null, and the labels keep whatever text the
            // layout gives them.
            data = (EwRelationhandleListObj) intent.getSerializableExtra("data");
            if (data != null) {
                tvDistName.setText(data.getDistributor_name());
                tvBankName.setText(data.getBank_name());
                // The brand label is filled from the record's fld_serial value.
                tvBrandName.setText(data.getFld_serial());
                // The amount goes through Utils.doubleToString before it is shown.
                tvDepositAmount.setText(String.valueOf(Utils.doubleToString(data.getDeposit_amount())));
            }
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.confirm_relieve_connect));
        return config;
    }

    @OnClick(R.id.tv_left_btn)
    public void confirmInfoError() {
        // Flag 0 marks the details as wrong. It picks the dialog title and is sent unchanged to
        // the server.
        showConfirmInfoDialog(0, getString(R.string.ew_confirm_relieve_connect_info_error_content));
    }

    @OnClick(R.id.tv_next)
    public void confirmInfoNext() {
        // Flag 1 marks the details as correct.
        showConfirmInfoDialog(1, getString(R.string.ew_confirm_relieve_connect_info_correct_content));
    }

    //确认解约信息提交
    private void postConfirmInfo(String ewBankId, int confirm) {
        // Both callbacks dismiss this loading dialog, so it closes whether the call succeeds or
        // fails.
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        RetrofitService.handleRelationCancel(ewBankId, confirm, new retrofit2.Callback<CYTResponse>() {


            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 counts as success. The EW_RELATION_ERROR_CORRENT broadcast
                    // closes this screen and any other subscriber that reacts to the code. The
                    // server message is shown as a toast in either case.
                    if (response.body().getResult() == 0) {
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_RELATION_ERROR_CORRENT));
                    }
                    // The server message is shown as a toast for any result, not just 0.
                    ToastUtils.show(response.body().getMsg());
                } else {
                    // A non-2xx HTTP status gets a generic error toast instead of the server
                    // message.
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                // A transport failure only prints the stack trace. The user sees no toast.
                t.printStackTrace();
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(EventModel event) {
        // Any other event code leaves the screen open.
        if (event.getCode() == E.EventBusFinishActivityCode.EW_RELATION_ERROR_CORRENT) {
            finish();
        }
    }

    // 提交弹框
    private void showConfirmInfoDialog(final int confirm, String dialogMsg) {
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, dialogMsg,
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmed) {
                        // Only a positive answer submits, and the dialog is dismissed either way.
                        if (confirmed) {
                            if (confirm == 0) {
                                postConfirmInfo(data.getEw_bank_id(), confirm);
                            } else if (confirm == 1) {
                                postConfirmInfo(data.getEw_bank_id(), confirm);
                            }
                        }
                        dialog.dismiss();
                    }
                });

        // The title follows the flag. A flag other than 0 or 1 leaves the dialog without a title.
        if (confirm==0){
            dialog.setTitle(getString(R.string.ew_confirm_relieve_connect_info_error));
        }else if (confirm==1){
            dialog.setTitle(getString(R.string.ew_confirm_relieve_connect_info_correct));
        }
        dialog.setPositiveButton(getString(R.string.action_confirm));
        dialog.setNegativeButton(getString(R.string.tv_cancel));
        dialog.show();
    }
}
