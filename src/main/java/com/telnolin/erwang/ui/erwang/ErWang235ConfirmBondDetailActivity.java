/*
 * Shows the details of one bond adjustment record passed in through the launching Intent, and
 * offers a dialog for submitting an adjusted bond amount to the server. onCreate reads the
 * serializable BondConfirmObj stored under "bindConfirminfo" before initData runs, and initData
 * only reads from that object, so the extra must be present for the screen to start. The dialog's
 * submit button validates the typed text and closes the dialog. It then posts the id, operation
 * type and amount through RetrofitService.updReturnBondApply and opens the bond list screen on a
 * zero result; any other outcome is reported with a toast.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.BondConfirmObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CustomizeInputDialog;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang235ConfirmBondDetailActivity extends BaseActivity {

    @BindView(R.id.tv_agency_name)
    protected TextView tv_agency_name;

    @BindView(R.id.tv_bank_name)
    protected TextView tv_bank_name;

    @BindView(R.id.tv_bond_type)
    protected TextView tv_bond_type;

    @BindView(R.id.tv_pinpai)
    protected TextView tv_pinpai;

    @BindView(R.id.tv_bond)
    protected TextView tv_bond;

    @BindView(R.id.tv_bond_time)
    protected TextView tv_bond_time;

    /**
     * Record shown on this screen; it is set once in onCreate and read both by initData and by the
     * dialog's submit handler, which sends its id.
     */
    private BondConfirmObj bondConfirmInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang50_bond_info);
        // The key must match the one used by the screen that starts this activity; with no extras
        // at all, getExtras() returns null and onCreate throws before any view is filled.
        bondConfirmInfo = (BondConfirmObj) this.getIntent().getExtras().getSerializable("bindConfirminfo");

        initData();
    }

    private void initData() {
        tv_agency_name.setText(bondConfirmInfo.getDistributorName());
        tv_bank_name.setText(bondConfirmInfo.getBankName());

        // Operation type 1 is shown as an increase; every other value, including 0 or any
        // unexpected code, is shown as a decrease.
        if (bondConfirmInfo.getOperationType() == 1) {
            tv_bond_type.setText("增加");
        } else {
            tv_bond_type.setText("减少");
        }

        tv_pinpai.setText(bondConfirmInfo.getBankName());

        // The amount is printed with exactly two decimals, so 1500 becomes "1500.00";
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String money = String.format("%.2f", Double.valueOf(bondConfirmInfo.getMoney()));
        SpannableString spannableString = new SpannableString(money);
        tv_bond.setText(spannableString);

        tv_bond_time.setText("" + bondConfirmInfo.bankAuditDate.getDate());
    }

    /**
     * type is passed through unchanged as the operationType request parameter; the dialog's own
     * EditText supplies the amount.
     */
    protected void showCustomizeDialog(String type) {
        CustomizeInputDialog.Builder builder = new CustomizeInputDialog.Builder(this);
        builder.setTitle("调整保证金");
        builder.setPositiveButton("提交", new CustomizeInputDialog.CustomizeInputDialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, EditText et, int which) {
                // The helper check runs first; when it fails the handler returns with the dialog
                // still open so the user can correct the entry.
                if (!EditTextHelper.verifyTextFormat(et, EditTextHelper.VerifyType.CommonNotNull, ErWang235ConfirmBondDetailActivity.this)) {
                    return;
                }

                String value = et.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    et.setError("内容不能为空!");
                    return;
                } else {
                    // The dialog closes before the request is sent, so after a failed request only
                    // a toast remains and the user must reopen the dialog to try again.
                    try {
                        Double.parseDouble(value);
                    } catch (NumberFormatException e) {
                        et.setError("请输入数字!");
                        return;
                    }
                    dialog.dismiss();
                }

                Map<String, Object> params = new HashMap<>();
                params.put("id", bondConfirmInfo.getId());
                params.put("operationType", type);

                // The amount goes out as the typed string, so "100.5" is sent as "100.5" and not
                // reformatted.
                params.put("money", value);


                RetrofitService.updReturnBondApply(params, new retrofit2.Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, retrofit2.Response<CYTResponse> response) {
                        CYTResponse obj = response.body();
                        Logger.d("log result:" + new Gson().toJson(obj));


                        // Retrofit leaves body() null for non-2xx responses as well, so HTTP
                        // errors are reported here as a network error too.
                        if (obj != null) {
                            // Result 0 means success; this screen is not finished here, so it
                            // stays on the back stack beneath the newly opened list screen.
                            if (obj.getResult() == 0) {
                                Intent intent = new Intent(ErWang235ConfirmBondDetailActivity.this, ErWang49BondListActivity.class);
                                ErWang235ConfirmBondDetailActivity.this.startActivity(intent);
                            } else {
                                ToastUtils.show(ErWang235ConfirmBondDetailActivity.this, "修改失败，错误信息：" + obj.getMsg());
                            }
                        } else {
                            ToastUtils.show(ErWang235ConfirmBondDetailActivity.this, "网络出错。");
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        // Transport-level failures, such as no connection or a timeout, land here,
                        // apart from the server-side rejections handled in onResponse.
                        ToastUtils.show(ErWang235ConfirmBondDetailActivity.this, "联网失败：:" + t.getLocalizedMessage());
                        Logger.e(t, "联网失败:" + t.getLocalizedMessage());
                    }
                });
            }
        });
        builder.create().show();
    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "保证金管理");
        return config;
    }
}
