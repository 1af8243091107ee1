/*
 * Shows the chassis, brand, engine, colour and key count of the car linked to an exception trace
 * passed in the intent. onCreate reads the trace. getData then requests the car details by the
 * trace's car id, and fillData writes them into the text views only when the server's result code
 * is 0.
 */
package com.telnolin.erwang.ui.bank;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.ExceptionTraceObj;
import com.telnolin.erwang.network.Response.Response125_carDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankExceptionCarActivity extends BaseActivity {

    public static final String TAG = BankAssociationDetailActivity.class.getSimpleName();

    public static final String KEY_EXCEPTION_TRACE = TAG + "_key_exception_trace";

    @BindView(R.id.tv_exception_carriage) TextView tvCarriage;
    @BindView(R.id.tv_exception_car_brand) TextView tvBrand;
    @BindView(R.id.tv_exception_car_engine) TextView tvEngine;
    @BindView(R.id.tv_exception_car_color) TextView tvColor;
    @BindView(R.id.tv_exception_car_key_num) TextView tvKeyNum;

    private ExceptionTraceObj exceptionTraceObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_exception_car);

        initData();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"车辆详情");
        return actionBarConfig;
    }

    private void initData() {
        // A missing extra leaves exceptionTraceObj null; getData then makes no request, and the
        // views keep their layout texts.
        exceptionTraceObj = (ExceptionTraceObj) getIntent().getSerializableExtra(KEY_EXCEPTION_TRACE);
    }

    private void getData() {
        if(exceptionTraceObj == null) {
            return;
        }

        RetrofitService.carDetails(exceptionTraceObj.getCarId(), new Callback<Response125_carDetail>() {
            @Override
            public void onResponse(Call<Response125_carDetail> call, Response<Response125_carDetail> response) {
                if(!response.isSuccessful()) {
                    ToastUtils.show(BankExceptionCarActivity.this, R.string.error_server_interface_exception);
                    return;
                }

                // A successful HTTP reply with a non-zero result code is ignored without a
                // message, and the views stay as they were.
                if(response.body().getResult() == 0) {
                    fillData(response.body());
                }
            }

            @Override
            public void onFailure(Call<Response125_carDetail> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(BankExceptionCarActivity.this, R.string.error_server_interface_exception);
            }
        });
    }

    private void fillData(Response125_carDetail detail) {
        if(detail == null) {
            return;
        }
        tvCarriage.setText(detail.getChassis());
        tvBrand.setText(detail.getBrand());
        tvEngine.setText(detail.getEngine());
        tvColor.setText(detail.getColor());
        // Concatenating with an empty string makes the key count a String, so the CharSequence
        // overload of setText is used; a bare int there would be taken as a resource id.
        tvKeyNum.setText(detail.getCarkeys() + "");
    }
}
