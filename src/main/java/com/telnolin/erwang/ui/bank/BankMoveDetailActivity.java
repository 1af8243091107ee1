/*
 * Shows one move-audit record in two tabs, task details and vehicle details, and lets the user
 * pass or reject it. The record and a wait-check flag come from the starting Intent, so initData
 * must run before initView. initView hides the pass/reject bar unless the flag is true and gives
 * the same record to both fragments. Each button opens SingleEditDialog, and the confirmed text is
 * sent with the record's move id to the pass or reject call. A server result of 0 starts
 * BankMoveCheckActivity with NEW_TASK and CLEAR_TOP.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.MoveWaitAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BankMoveDetailActivity extends BaseActivity {

    public static final String TAG = "BankMoveDetailActivity";
    /**
     * Intent extra keys: callers put the record under KEY_MOVE_AUDIT and a boolean under
     * KEY_IS_WAIT_CHECK.
     */
    public static final String KEY_MOVE_AUDIT = TAG + "_key_move_audit";
    public static final String KEY_IS_WAIT_CHECK = TAG + "_key_is_wait_check";

    @BindView(R.id.th_move_detail)
    TabHeader tabHeader;
    @BindView(R.id.ll_option)
    LinearLayout llOption;

    private MoveWaitAuditObj moveWaitAuditObj;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * Defaults to false, so a caller that omits the extra gets a read-only screen with the option
     * bar hidden.
     */
    private boolean isWaitCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_move_detail);
        initData();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "移动审核详情");
        return cytActionBarConfig;
    }

    @OnClick({R.id.btn_move_detail_check_no_pass, R.id.btn_move_detail_check_pass})
    public void onClick(View view) {
        // Both buttons share this handler, and the view id decides whether the dialog's
        // confirmation passes or rejects.
        switch (view.getId()) {
            case R.id.btn_move_detail_check_no_pass:
                showConfirmDialog(false);
                break;
            case R.id.btn_move_detail_check_pass:
                showConfirmDialog(true);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // A missing record extra leaves the field null. The fragments then show nothing, and both
        // request methods return without calling the server.
        moveWaitAuditObj = (MoveWaitAuditObj) getIntent().getSerializableExtra(KEY_MOVE_AUDIT);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);
    }

    private void initView() {
        if (!isWaitCheck) {
            llOption.setVisibility(View.GONE);
        }
        BankMoveInfoFragment bankMoveInfoFragment = BankMoveInfoFragment.getInstance(moveWaitAuditObj);
        BankMoveCarFragment bankMoveCarFragment = BankMoveCarFragment.getInstance(moveWaitAuditObj);
        mFragmentList.add(bankMoveInfoFragment);
        mFragmentList.add(bankMoveCarFragment);
        mTitleList.add("任务详情");
        mTitleList.add("车辆信息");
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);
    }

    private void showConfirmDialog(final boolean isPass) {
        SingleEditDialog singleEditDialog = new SingleEditDialog();
        Bundle bundle = new Bundle();
        singleEditDialog.setArguments(bundle);
        // show commits its transaction asynchronously, and confirmation can only come later on the
        // main thread. Setting the listener right after show therefore still catches it.
        singleEditDialog.show(getSupportFragmentManager(), "");
        singleEditDialog.setOnConfirmClickListener(new SingleEditDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String content) {
                if (isPass) {
                    requestPass(content);
                }
                else {
                    requestNoPass(content);
                }
            }
        });
    }

    /**
     * Same flow as requestPass except that it calls moveAuditNotPass, so changes to toasts or
     * navigation belong in both.
     */
    private void requestNoPass(String content) {
        if (moveWaitAuditObj == null) {
            return;
        }
        RetrofitService.moveAuditNotPass(moveWaitAuditObj.getMoveId(), content, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // An HTTP error status shows the generic server-error string and returns before
                // the body is read.
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankMoveDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                // The server's message is shown whatever the result code; only result 0 leaves
                // this screen.
                ToastUtils.show(BankMoveDetailActivity.this, response.body().getMsg());
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankMoveDetailActivity.this, BankMoveCheckActivity.class);
                    // If the list screen already exists in the task, CLEAR_TOP finishes the
                    // activities above it, including this detail screen, so a finished audit does
                    // not stay on the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Transport or conversion failures show a fixed retry message and keep the screen
                // open so the user can try again.
                ToastUtils.show(BankMoveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Sends the confirmed text and move id to moveAuditPass; the response handling matches
     * requestNoPass.
     */
    private void requestPass(String content) {
        if (moveWaitAuditObj == null) {
            return;
        }
        RetrofitService.moveAuditPass(moveWaitAuditObj.getMoveId(), content, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankMoveDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                ToastUtils.show(BankMoveDetailActivity.this, response.body().getMsg());
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankMoveDetailActivity.this, BankMoveCheckActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankMoveDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

}
