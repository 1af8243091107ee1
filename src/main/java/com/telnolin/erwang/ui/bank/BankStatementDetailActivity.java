/*
 * Shows one statement record and, on the waiting tab, lets the user confirm that the original was
 * received. The record and the waiting flag arrive as intent extras, and the record's id drives
 * both the detail request and the confirm request. A successful detail reply fills the text fields
 * and the photo. Confirming asks for a second confirmation in a dialog, posts the confirm request,
 * and on success returns to BankStatementActivity.
 */
package com.telnolin.erwang.ui.bank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response415_StatementDetail;
import com.telnolin.erwang.network.Response.StatementWaitConfirmObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class BankStatementDetailActivity extends BaseActivity {

    public static final String TAG = "BankStatementDetailActivity";

    /**
     * Extra holding the serialized StatementWaitConfirmObj whose id is used for both requests.
     */
    public static final String KEY_STATEMENT_CONFIRM = TAG + "_key_statement_confirm";
    /**
     * Extra that decides whether the confirm options are shown; it defaults to false.
     */
    public static final String KEY_IS_WAIT_CHECK = TAG + "_key_is_wait_check";

    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;

    @BindView(R.id.tv_er_wang_name)
    TextView tvErWangName;

    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;

    @BindView(R.id.tv_express_id)
    TextView tvExpressId;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.iv_statement_photo)
    ImageView ivPhoto;

    @BindView(R.id.ll_option)
    LinearLayout llOption;


    private StatementWaitConfirmObj statementWaitConfirmObj;
    private boolean isWaitCheck = false;
    /**
     * Null until a successful detail reply; the photo handlers read its picture path.
     */
    Response415_StatementDetail statementDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_statement_detail);
        initData();
        initView();
        // initData must run first, since initView and getData both depend on the extras it reads.
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "声明确认详情");
        return cytActionBarConfig;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_statement_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                showConfirmDialog();
                break;

            case R.id.iv_statement_photo:
                // Before the detail has loaded there is no picture path, so a tap on the photo
                // does nothing.
                if (statementDetail == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this, CommonPhotoViewActivity.class);
                // The photo viewer reads the picture path under the extra key "url".
                intent.putExtra("url", statementDetail.getPicPath());
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void initData() {
        statementWaitConfirmObj = (StatementWaitConfirmObj) getIntent().getSerializableExtra(KEY_STATEMENT_CONFIRM);
        isWaitCheck = getIntent().getBooleanExtra(KEY_IS_WAIT_CHECK, false);
    }

    private void initView() {
        // Read-only mode: without the waiting flag, the option bar with the confirm button is
        // removed from the layout.
        if (!isWaitCheck) {
            llOption.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // Without the extra record there is no id, so no request is made and the screen stays
        // empty.
        if (statementWaitConfirmObj == null) {
            return;
        }

        RetrofitService.statementDetail(statementWaitConfirmObj.getId(), new retrofit2.Callback<Response415_StatementDetail>() {
            @Override
            public void onResponse(Call<Response415_StatementDetail> call, Response<Response415_StatementDetail> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankStatementDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }

                // Only a result code of 0 fills the screen; any other code leaves the fields blank
                // and shows no message.
                if (response.body().getResult() == 0) {
                    fillData(response.body());
                }
            }

            @Override
            public void onFailure(Call<Response415_StatementDetail> call, Throwable t) {
                ToastUtils.show(BankStatementDetailActivity.this, R.string.error_server_interface_exception);
            }
        });

    }

    private void fillData(final Response415_StatementDetail statementDetail) {
        // A reply that arrives after the user has left is dropped, as Glide refuses a destroyed
        // activity.
        if (statementDetail == null || isDestroyed()) {
            return;
        }

        // Stored so that onClick can open the photo viewer with this picture path.
        this.statementDetail = statementDetail;
        tvAgencyName.setText(statementDetail.getDistributorName());
        tvErWangName.setText(statementDetail.getEwName());
        tvBrandName.setText(statementDetail.getBrandName());
        tvExpressId.setText(statementDetail.getExpressNum());
        tvRemark.setText(statementDetail.getRemark());
        Glide.with(this).load(statementDetail.getPicPath()).fitCenter().error(R.drawable.img_camera_shot).into(ivPhoto);
        // This replaces the click listener the binding put on the photo, so after a load a tap
        // goes to Utils.showPhoto, and only when the path is non-empty.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(statementDetail.getPicPath())) {
                    Utils.showPhoto(BankStatementDetailActivity.this, statementDetail.getPicPath());
                }
            }
        });

    }


    private void showConfirmDialog() {
        // The request is sent only if the user confirms, and the dialog is dismissed either way.
        CommonDialog confirmDialog = new CommonDialog(this,
                R.style.dialog,
                "请再次确认是否收到声明原件",
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            requestStatementConfirm();
                        }
                        dialog.dismiss();
                    }
                }).setTitle("确认声明");
        confirmDialog.show();
    }

    private void requestStatementConfirm() {
        // Without a record id there is nothing to confirm.
        if(statementWaitConfirmObj == null) {
            return;
        }

        RetrofitService.statementConfirm(statementWaitConfirmObj.getId(), new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.show(BankStatementDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }

                // The server's message is shown whatever the result code.
                ToastUtils.show(BankStatementDetailActivity.this, response.body().getMsg());

                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(BankStatementDetailActivity.this, BankStatementActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, the activities above an existing
                    // BankStatementActivity in the task are removed as it comes to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(BankStatementDetailActivity.this, "确认失败");
            }
        });
    }

}
