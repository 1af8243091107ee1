/*
 * Shows one three-party agreement passed in by intent and, when opened from the waiting list,
 * offers the step that matches its signing state. onCreate reads the extras, sets which action
 * buttons show, then fills the text fields, and onClick sends each button to a request method. The
 * fill-express button opens an input dialog whose text goes to requestSendExpress. Successful
 * agreement confirmation and express submission return to BankTripleAgreeActivity, while
 * confirming the distributor's express swaps in the fill-express button on this screen.
 */
package com.telnolin.erwang.ui.bank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.ThreeAgreementObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankTripleAgreeDetailActivity extends BaseActivity {

    public static final String TAG = BankTripleAgreeDetailActivity.class.getSimpleName();

    /**
     * Intent extra holding the serializable ThreeAgreementObj to show.
     */
    public static final String KEY_THREE_AGREEMENT = TAG + "_key_three_agreement";

    /**
     * Intent extra telling whether the agreement came from the waiting list; absent means false.
     */
    public static final String KEY_IS_WAIT_CHECK = TAG + "_key_is_wait_check";

    /**
     * Built on first use by showTaskTipDialog and reused afterwards.
     */
    CommonDialog taskTipDialog;

    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;

    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;

    @BindView(R.id.tv_start_date)
    TextView tvStateDate;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.tv_express_id)
    TextView tvExpressId;

    @BindView(R.id.ll_option)
    LinearLayout llOption;

    @BindView(R.id.btn_fill_express)
    TextView btnFillExpress;

    @BindView(R.id.btn_confirm_agency_express)
    TextView btnConfirmExpress;

    @BindView(R.id.btn_confirm_triple_agree)
    TextView btConfirmAgree;

    private ThreeAgreementObj threeAgreementObj;

    private boolean isWaitCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_triple_agree_detail);
        // initData has to come first: initView and fillData both read the fields it sets.
        initData();
        initView();
        fillData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "三方协议确认");
        return config;
    }

    @OnClick({R.id.btn_fill_express, R.id.btn_confirm_agency_express, R.id.btn_confirm_triple_agree,R.id.ll_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fill_express:
                showFillExpressDialog();
                break;

            case R.id.btn_confirm_agency_express:
                requestConfirmExpress();
                break;

            case R.id.btn_confirm_triple_agree:
                requestConfirmAgree();
                break;
            // Opens the photo screen with the same agreement object.
            case R.id.ll_photo:
                Intent intent = new Intent(this,BankTripleAgreePhotoActivity.class);
                intent.putExtra(BankTripleAgreePhotoActivity.KEY_THREE_AGREEMENT,threeAgreementObj);
                startActivity(intent);

                break;
        }
    }

    private void initData() {
        // A missing extra leaves threeAgreementObj null, which fillData and the request methods
        // check before using it.
        threeAgreementObj = (ThreeAgreementObj) getIntent().getSerializableExtra(KEY_THREE_AGREEMENT);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);

    }

    /**
     * This only ever makes the option bar and buttons visible, so any state not matched keeps the
     * layout's own visibility. The checks add up: isSigned 0 with status 1 shows fill-express,
     * isSigned 1 shows confirm-express, and status 5 also shows confirm-agree, so isSigned 1 with
     * status 5 shows both confirm buttons.
     */
    private void initView() {
        if (isWaitCheck == false) {
            // Agreements from the confirmed list get no actions.
            llOption.setVisibility(View.GONE);
        } else {
            if (threeAgreementObj.getIsSigned() == 0) {
                if (threeAgreementObj.getStatus() == 1) {
                    llOption.setVisibility(View.VISIBLE);
                    btnFillExpress.setVisibility(View.VISIBLE);
                }
            } else if (threeAgreementObj.getIsSigned() == 1 ) {
                llOption.setVisibility(View.VISIBLE);
                btnConfirmExpress.setVisibility(View.VISIBLE);
            }
            if (threeAgreementObj.getStatus() == 5){
                llOption.setVisibility(View.VISIBLE);
                btConfirmAgree.setVisibility(View.VISIBLE);
            }
        }


    }

    private void fillData() {
        if (threeAgreementObj == null) {
            return;
        }
        tvAgencyName.setText(threeAgreementObj.getDistributorName());
        tvBrandName.setText(threeAgreementObj.getBrandName());
        tvStateDate.setText(threeAgreementObj.getStartDate());
        tvEndDate.setText(threeAgreementObj.getEndDate());
        // The express field shows the bank's express number.
        tvExpressId.setText(threeAgreementObj.getBankExpressNum());

    }

    /**
     * Confirms the distributor's express by agreement id; on result 0 the confirm button is hidden
     * and the fill-express button shown, so the next step can be taken here without leaving the
     * screen.
     */
    private void requestConfirmExpress() {
        if (threeAgreementObj == null) {
            return;
        }

        RetrofitService.confirmDistriNum(threeAgreementObj.getId(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()){
                    ToastUtils.show(BankTripleAgreeDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                // The server's message is shown for every HTTP-successful reply, accepted or not;
                // only result 0 changes the buttons.
                ToastUtils.show(BankTripleAgreeDetailActivity.this, response.body().getMsg());
                if (response.body().getResult() == 0) {
                    btnConfirmExpress.setVisibility(View.GONE);
                    btnFillExpress.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Network or parsing failures leave the buttons as they are.
                ToastUtils.show(BankTripleAgreeDetailActivity.this,"提交失败");
            }
        });

    }

    /**
     * Confirms the agreement by id on the platform endpoint; on result 0 it returns to the list
     * screen.
     */
    private void requestConfirmAgree() {
        if (threeAgreementObj == null) {
            return;
        }

        RetrofitService.confirmPlatformNum(threeAgreementObj.getId(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()){
                    ToastUtils.show(BankTripleAgreeDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                ToastUtils.show(BankTripleAgreeDetailActivity.this, response.body().getMsg());
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankTripleAgreeDetailActivity.this, BankTripleAgreeActivity.class);
                    // CLEAR_TOP closes any activities stacked above an existing list screen in the
                    // task, so this detail screen does not stay behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankTripleAgreeDetailActivity.this,"提交失败");
            }
        });
    }

    /**
     * Asks for an express number in a SingleEditDialog; whatever is confirmed goes to
     * requestSendExpress.
     */
    private void showFillExpressDialog() {
        SingleEditDialog dialog = new SingleEditDialog();
        Bundle args = new Bundle();
        args.putString(SingleEditDialog.KEY_TITLE, "提示");
        args.putString(SingleEditDialog.KEY_HINT, "请输入快递单号");
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "");
        // The listener is set after show; confirming hands the typed text straight through with no
        // check here.
        dialog.setOnConfirmClickListener(new SingleEditDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String expressId) {
                requestSendExpress(expressId);
            }
        });
    }

    /**
     * Sends the express number for this agreement by id; a result of 0 goes back to the list like
     * requestConfirmAgree.
     */
    private void requestSendExpress(String expressCode) {
        if (threeAgreementObj == null) {
            return;
        }

        RetrofitService.sendBankNum(threeAgreementObj.getId(), expressCode, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()){
                    ToastUtils.show(BankTripleAgreeDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                ToastUtils.show(BankTripleAgreeDetailActivity.this, response.body().getMsg());
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankTripleAgreeDetailActivity.this, BankTripleAgreeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankTripleAgreeDetailActivity.this,"提交失败");
            }
        });
    }

    /**
     * Shows a one-button notice; confirming restarts the list screen with the same flags as the
     * request methods, and the dialog is dismissed in every case.
     */
    private void showTaskTipDialog() {
        if (taskTipDialog == null) {
            taskTipDialog = new CommonDialog(this, R.style.dialog, "此任务后台还未操作，请联系后台去操作！", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(BankTripleAgreeDetailActivity.this, BankTripleAgreeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    taskTipDialog.dismiss();
                }
            });
            taskTipDialog.setSingleButton(true);
        }
        taskTipDialog.show();
    }
}
