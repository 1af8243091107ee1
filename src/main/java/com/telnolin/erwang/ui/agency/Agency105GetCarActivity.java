/*
 * Shows a bond change awaiting confirmation, read from the serializable bondinfo extra, and lets
 * the user answer it. onCreate reads the object and caches its apply and operation types before
 * initData fills the views, because initData branches on both. Each of the two buttons posts
 * updDistributorConfirm with the bond id and a code, 2 from btn_error and 1 from btn_correct. The
 * activity closes after a successful reply. A transport failure shows a message and keeps it open.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.BondConfirmObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;

public class Agency105GetCarActivity extends BaseActivity {

    private String src = "二网关联保证金确认";
    private static  String TAG ="Agency105GetCarActivity";
    private TextView tv_ew_name;
    private BondConfirmObj bondinfo;
    private int applyType;
    private int operationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency105_get_car);
        // Both the extras bundle and the bondinfo key are required. Without them a null is
        // dereferenced here or on the next line, and creation fails.
        bondinfo = (BondConfirmObj)getIntent().getExtras().getSerializable("bondinfo");
        applyType = bondinfo.getApplyType();
        operationType = bondinfo.getOperationType();
        initData();
    }

    private void initData() {
        tv_ew_name = (TextView) findViewById(R.id.tv_ew_name);
        tv_ew_name.setText(bondinfo.getEwName());

        TextView tv_brand_name = (TextView) findViewById(R.id.tv_brand_name);
        tv_brand_name.setText(bondinfo.getBrandName());

        TextView tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_bank_name.setText(bondinfo.getBankName());

        TextView tv_bond_type = (TextView) findViewById(R.id.tv_bond_type);
        // operationType 1 reads as increase. Every other value, including 0, reads as decrease.
        if (operationType == 1) {
            tv_bond_type.setText("增加");
        } else {
            tv_bond_type.setText("减少");
        }
        TextView tv_bond = (TextView) findViewById(R.id.tv_bond);
        // String.valueOf prints the amount unformatted, with no currency sign or grouping.
        tv_bond.setText(String.valueOf(bondinfo.getMoney()));


        Button btn_error = (Button) findViewById(R.id.btn_error);
        Button btn_correct = (Button) findViewById(R.id.btn_correct);
        LinearLayout ll_type = (LinearLayout) findViewById(R.id.ll_type);

        // ll_type is made visible only for applyType 1, and otherwise keeps its layout visibility.
        // The label is set again from the same operation type, so it ends up with the same text
        // either way.
        if (applyType == 1) {
            ll_type.setVisibility(View.VISIBLE);
            if(bondinfo.getOperationType() == 1){
                tv_bond_type.setText("增加");
            }else{
                tv_bond_type.setText("减少");
            }
        }

        btn_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends code 2 asynchronously. A second tap before the reply arrives posts another
                // request.
                RetrofitService.updDistributorConfirm(bondinfo.getId(), "2", new retrofit2.Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, retrofit2.Response<CYTResponse> response) {

                        // A non-2xx reply shows nothing and keeps the screen open, so the user can
                        // tap again. The body's own fields are not inspected.
                        if (response.isSuccessful()) {
                            ToastUtils.show(Agency105GetCarActivity.this, "操作成功");
                            finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        // A transport failure shows a message and keeps the screen open, so the user can
                        // tap again.
                        t.printStackTrace();
                        ToastUtils.show(Agency105GetCarActivity.this, "操作失败");
                    }
                });



            }
        });
        btn_correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the error button, but it sends code 1.
                RetrofitService.updDistributorConfirm(bondinfo.getId(), "1", new retrofit2.Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, retrofit2.Response<CYTResponse> response) {

                        if (response.isSuccessful()) {
                            ToastUtils.show(Agency105GetCarActivity.this, "操作成功");
                            finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        t.printStackTrace();
                        ToastUtils.show(Agency105GetCarActivity.this, "操作失败");
                    }
                });


            }
        });

    }
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, src);
        return config;
    }
    public void finishActivity() {
        finish();
    }}
