/*
 * Shows an exception trace received in the intent and lets the user open the linked car or mark
 * the exception as resolved. onCreate reads the trace and fills the distributor, location, reason
 * and remark texts. The click handler either opens BankExceptionCarActivity with the same trace or
 * shows a SingleEditDialog. Confirming the dialog sends the entered text with the trace id to
 * exceptionResolved, and on result code 0 the app returns to BankExceptionTrackActivity.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.ExceptionTraceObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.BankUtils;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankExceptionDetailActivity extends BaseActivity {

    public static final String TAG = BankExceptionDetailActivity.class.getSimpleName();

    public static final String KEY_EXCEPTION_TRACE = TAG + "_key_exception_trace";

    @BindView(R.id.tv_exception_detail_agency_name) TextView tvAgencyName;
    @BindView(R.id.tv_exception_detail_er_wang_name) TextView tvErWangName;
    @BindView(R.id.ll_exception_detail_reason) TextView tvReason;
    @BindView(R.id.ll_exception_detail_remark) TextView tvRemark;

    private ExceptionTraceObj exceptionTraceObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_exception_detail);

        initData();
        fillData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"异常任务详情");
        return actionBarConfig;
    }

    @OnClick({
            R.id.ll_exception_detail_car_detail,
            R.id.btn_exception_detail_move,
            R.id.btn_exception_detail_fixed
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_exception_detail_car_detail:
                // Without a trace there is nothing to pass on, so the tap is ignored.
                if(exceptionTraceObj == null) {
                    return;
                }
                Intent intent = new Intent(this, BankExceptionCarActivity.class);
                intent.putExtra(BankExceptionCarActivity.KEY_EXCEPTION_TRACE, exceptionTraceObj);
                startActivity(intent);
                break;
            case R.id.btn_exception_detail_fixed:
                showFixedDialog();
                break;
        }
    }

    private void initData() {
        exceptionTraceObj = (ExceptionTraceObj) getIntent().getSerializableExtra(KEY_EXCEPTION_TRACE);
    }

    private void fillData() {
        if(exceptionTraceObj == null) {
            return;
        }
        tvAgencyName.setText(exceptionTraceObj.getDistributorName());
        tvErWangName.setText(exceptionTraceObj.getLocationName());
        // The reason text comes from BankUtils, which maps the trace's not-pass flag.
        tvReason.setText(BankUtils.getExceptionReason(exceptionTraceObj.getNotPassFlag()));
        tvRemark.setText(exceptionTraceObj.getRemark());
    }

    private void showFixedDialog() {
        // The dialog gets an empty arguments bundle. The confirm listener is set after show, which
        // is still in time because show only schedules the fragment transaction, and the user
        // cannot confirm before this method returns.
        SingleEditDialog singleEditDialog = new SingleEditDialog();

        Bundle bundle = new Bundle();
        singleEditDialog.setArguments(bundle);
        singleEditDialog.show(getSupportFragmentManager(), "");

        singleEditDialog.setOnConfirmClickListener(new SingleEditDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String text) {
                fixedException(text);
            }
        });
    }

    private void fixedException(String text) {
        // Without a trace there is no id to send, so the confirmed text is discarded.
        if (exceptionTraceObj == null) {
            return;
        }

        RetrofitService.exceptionResolved(exceptionTraceObj.getId(), text, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankExceptionDetailActivity.this,
                            R.string.error_server_interface_exception);
                    return;
                }

                // The server's message is shown for every successful HTTP reply, whether or not
                // its result code is 0.
                ToastUtils.show(BankExceptionDetailActivity.this, response.body().getMsg());

                if(response.body().getResult() == 0) {
                    Intent intent = new Intent(BankExceptionDetailActivity.this, BankExceptionTrackActivity.class);
                    // With CLEAR_TOP, if a BankExceptionTrackActivity is already in the task, the
                    // activities above it are closed, this one included. Back then does not lead
                    // to the resolved exception.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankExceptionDetailActivity.this,
                        R.string.error_server_interface_exception);
            }
        });
    }
}
