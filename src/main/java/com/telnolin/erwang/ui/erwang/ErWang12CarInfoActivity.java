/*
 * Shows one car's details as read-only fields and lets the user mark the car sold. onCreate reads
 * the launching Intent's extras first. initView then uses tag, gsType and addition_status to hide
 * rows and disables every input. initData then fetches the detail for car_id and fills the fields.
 * Tapping the sold label opens a confirm dialog, and confirming runs SoldCar. On success SoldCar
 * returns to ErWang011AgencyCarListActivity and closes this screen. Each request shows a loading
 * dialog that both its callbacks dismiss.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response325_DistCarDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang12CarInfoActivity extends BaseActivity {
    private LabelInputView tv_bank;
    private LabelInputView tv_vin;
    private LabelInputView tv_engine_no;
    private LabelInputView tv_keys_count;
    private LabelInputView tv_car_value;
    private LabelInputView tv_location;
    private LabelInputView tv_address;
    private EditText tv_car_brand;
    /**
     * Key sent with both the detail and the sell request; null when the Intent has no "car_id"
     * extra.
     */
    private String car_id;
    /**
     * Defaults to -1 when the extra is missing, and any value other than exactly 0 hides the sold
     * action.
     */
    private int addition_status;
    /**
     * A value of 1 hides both the bank row and the whole included bank block, not just the row.
     */
    private int gsType;
    /**
     * A value of 1 hides only the bank row; the default is 0.
     */
    private int tag;
    /**
     * Held in a field so the dialog's own close listener can reach it and dismiss it.
     */
    CommonDialog commomDialog;
    @BindView(R.id.tv_sold)
    TextView tvSoldCar;
    @BindView(R.id.include_bank)
    View includeBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang12_car_info);
        Intent intent = getIntent();
        // Extras must be read before initView and initData run, because both branch on or send
        // these values.
        car_id = intent.getStringExtra("car_id");
        addition_status = intent.getIntExtra("addition_status", -1);
        gsType = intent.getIntExtra("gsType", -1);
        tag = intent.getIntExtra("tag", 0);
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "车辆信息");
        return config;
    }

    private void initView() {
        tv_bank = (LabelInputView) findViewById(R.id.bank);
        // Every field below is disabled the same way, so the screen only displays values and never
        // takes edits.
        tv_bank.setEnabled(false);
        if (tag == 1) {
            tv_bank.setVisibility(View.GONE);
        }
        if (addition_status != 0) {
            tvSoldCar.setVisibility(View.GONE);
        }
        if (gsType == 1) {
            tv_bank.setVisibility(View.GONE);
            includeBank.setVisibility(View.GONE);
        }
        tv_vin = (LabelInputView) findViewById(R.id.vin);
        tv_vin.setEnabled(false);
        tv_engine_no = (LabelInputView) findViewById(R.id.engine_no);
        tv_engine_no.setEnabled(false);
        tv_keys_count = (LabelInputView) findViewById(R.id.keys_count);
        tv_keys_count.setEnabled(false);
        tv_car_value = (LabelInputView) findViewById(R.id.car_value);
        tv_car_value.setEnabled(false);
        tv_location = (LabelInputView) findViewById(R.id.location);
        tv_location.setEnabled(false);
        tv_address = (LabelInputView) findViewById(R.id.address);
        tv_address.setEnabled(false);
        tv_car_brand = (EditText) findViewById(R.id.car_brand);
        tv_car_brand.setEnabled(false);
    }

    private void initData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getDistCarDetail(car_id, new Callback<Response325_DistCarDetail>() {
            @Override
            public void onResponse(Call<Response325_DistCarDetail> call, Response<Response325_DistCarDetail> response) {
                Utils.dissLoadingDialog();
                // A missing body dismisses the loader and leaves all fields empty, with no toast.
                if (response == null || response.body() == null) return;
                Response325_DistCarDetail body = response.body();
                // A result of 0 fills the fields; any other result shows the server's message
                // instead.
                if (body.getResult() == 0) {
                    tv_bank.setText(body.getBank_name());
                    tv_vin.setText(body.getChassis_number());
                    // A null or empty engine number is shown as a blank field.
                    tv_engine_no.setText(TextUtils.isEmpty(body.getEngine()) ? "" : body.getEngine() + "");
                    // A key count of 0 is shown as blank rather than "0".
                    tv_keys_count.setText(body.getCarkeys() == 0 ? "" : body.getCarkeys() + "");
                    tv_location.setText(body.getLocation_name());
                    tv_address.setText(body.getLocation_address());
                    // "##0.00" always gives two decimals and at least one integer digit, so 12.5
                    // becomes "12.50" and 0.3 becomes "0.30". A price that formats to "0.00", such
                    // as 0.004, is left blank. Any other price gets the unit suffix.
                    DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                    String deci = decimalFormat.format(body.getCarprice());
                    tv_car_value.setText(deci.equals("0.00") ? "" : deci + "万元");
                    tv_car_brand.setText(body.getTrim_info());
                } else {
                    ToastUtils.show(ErWang12CarInfoActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response325_DistCarDetail> call, Throwable t) {
                // Transport failures reach here rather than onResponse, so the loader must also be
                // dismissed here.
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang12CarInfoActivity.this, "网络错误");
            }
        });
    }

    @OnClick(R.id.tv_sold)
    protected void sellCar(View view) {
        showDialog(1, getString(R.string.car_confirm_sold_ew));
    }

    /**
     * The close listener runs SoldCar only when confirm is true, and it dismisses the dialog on
     * both choices.
     */
    public void showDialog(int type, String msg) {
        commomDialog = new CommonDialog(this, R.style.dialog, msg, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SoldCar();

                }
                commomDialog.dismiss();
            }
        });
        commomDialog.setNegativeButton("取消");
        commomDialog.setPositiveButton("继续");
        commomDialog.setTitle("确认出售");
        commomDialog.show();
    }

    private void SoldCar() {
        Utils.showLoadingDialog(this, getString(R.string.state_car_sell), true);
        RetrofitService.sellCar(car_id, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // isSuccessful means an HTTP 2xx status; the body's message is toasted whatever
                // its result code.
                if (response.isSuccessful()) {
                    ToastUtils.show(ErWang12CarInfoActivity.this, response.body().getMsg());
                    // Only a result of 0 navigates away; other results leave the user on this
                    // screen after the toast.
                    if (response.body().result == 0) {
                        Intent intent = new Intent();
                        intent.setClass(ErWang12CarInfoActivity.this, ErWang011AgencyCarListActivity.class);
                        // CLEAR_TOP reuses an existing list screen in the task and removes screens
                        // above it, so Back does not return to the sold car.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        ErWang12CarInfoActivity.this.finish();
                    }
                } else {
                    ToastUtils.show(ErWang12CarInfoActivity.this, ErWang12CarInfoActivity.this.getString(R.string.net_work_error));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang12CarInfoActivity.this, ErWang12CarInfoActivity.this.getString(R.string.net_work_error));
            }
        });
    }

}
