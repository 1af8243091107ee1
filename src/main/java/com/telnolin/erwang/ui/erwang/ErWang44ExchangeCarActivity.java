/*
 * A form for a car exchange request, or a car request when "Type" is 1. The user first picks a
 * distributor, then picks cars through the picker screen, and then submits. Each pick is started
 * with its own request code, and onActivityResult stores the returned object in the matching field
 * and shows its name. submit checks the fields, builds one request map from them and shows the
 * server's message. Type 1 hides the current-car row, and submit then sends an empty old chassis.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.EwDistListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.collect.ImmutableMap;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang44ExchangeCarActivity extends BaseActivity {

    /**
     * These codes tell onActivityResult which pick returned. The two car codes both open the same
     * picker.
     */
    public static final int REQUEST_CODE_AGENCY = 300;
    public static final int REQUEST_CODE_CAR_READY = 301;
    public static final int REQUEST_CODE_CAR_EXCHANGE = 302;

    @BindView(R.id.tv_exchange_car_agency)
    TextView agencyTv;

    @BindView(R.id.tv_exchange_car_ready)
    TextView carReadyTv;

    @BindView(R.id.tv_exchange_car_exchange)
    TextView carExchangeTv;

    @BindView(R.id.ll_exchange_car_ready)
    LinearLayout carReadyLl;

    @BindView(R.id.et_exchange_car_remark)
    EditText remarkEt;


    /**
     * Set only by the distributor pick. Both car picks and submit need it first.
     */
    private EwDistListObj ewDistListObj;
    /**
     * The car already held. Submit requires it only when type is 0.
     */
    private CarInfo2Obj carInfo2Obj;
    /**
     * The car being requested. Submit always requires it.
     */
    private CarInfo2Obj exchangeCarInfo2Obj;


    /**
     * Comes from the "Type" extra and defaults to 0. A value of 1 hides the current-car row and no
     * longer requires that car.
     */
    private int type;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_er_wang44_exchange_car);
        initData();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and leaves the stored value and
        // the text unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_AGENCY){
                ewDistListObj = (EwDistListObj) data.getSerializableExtra("EwDistListObj");
                agencyTv.setText(ewDistListObj.getDistributor_name());
            }else if (requestCode == REQUEST_CODE_CAR_READY){
                // Both car picks read the same "CarInfo2Obj" key. The request code decides which
                // field receives the car.
                carInfo2Obj = (CarInfo2Obj) data.getSerializableExtra("CarInfo2Obj");
                carReadyTv.setText(carInfo2Obj.getCartype());
            }else if (requestCode == REQUEST_CODE_CAR_EXCHANGE){
                exchangeCarInfo2Obj = (CarInfo2Obj) data.getSerializableExtra("CarInfo2Obj");
                carExchangeTv.setText(exchangeCarInfo2Obj.getCartype());
            }
        }

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        // Type 0 uses one title. Any other type uses the other title.
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getIntent().getIntExtra("Type",0) == 0 ? "换车":"要车");
        return actionBarConfig;
    }

    @OnClick({R.id.ll_exchange_car_agency, R.id.ll_exchange_car_ready,R.id.ll_exchange_car_exchange,R.id.tv_exchange_car_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_exchange_car_agency:
                startActivityForResult(new Intent(this, ErWangCooperateSelectActivity.class),REQUEST_CODE_AGENCY);
                break;
            case R.id.ll_exchange_car_ready:
                // Both car picks need a distributor, because the picker lists only cars for the
                // distributor_id it receives.
                if (ewDistListObj == null){
                    ToastUtils.show(this,"请选择经销商");
                    return;
                }

                startActivityForResult(new Intent(this, ErWang44CarSelectActivity.class)
                        .putExtra("distributor_id",ewDistListObj.getDistributor_id()),REQUEST_CODE_CAR_READY);
                break;
            case R.id.ll_exchange_car_exchange:
                if (ewDistListObj == null){
                    ToastUtils.show(this,"请选择经销商");
                    return;
                }
                startActivityForResult(new Intent(this, ErWang44CarSelectActivity.class)
                        .putExtra("distributor_id",ewDistListObj.getDistributor_id()),REQUEST_CODE_CAR_EXCHANGE);
                break;
            case R.id.tv_exchange_car_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void initData() {
        type = getIntent().getIntExtra("Type",0);
    }

    private void initView() {
        // Only the value 1 hides the current-car row. Any other value leaves it visible.
        if (type == 1){
            carReadyLl.setVisibility(View.GONE);
        }
    }

    private void submit() {
        // The checks run in order and stop at the first missing value. For example, with type 0
        // and no cars picked, only the current-car toast is shown.
        if (ewDistListObj == null){
            ToastUtils.show(this,"请选择经销商");
            return;
        }
        if (type == 0 && carInfo2Obj == null){
            ToastUtils.show(this,"请选择已有车辆");
            return;
        }
        if (exchangeCarInfo2Obj == null){
            ToastUtils.show(this,"请选择置换车辆");
            return;
        }
        // The remark is trimmed, so text made only of spaces is sent as an empty string.
        String remark = remarkEt.getText().toString().trim();


        // The request always sends type 0. When no current car was picked, old_car_chassis is an
        // empty string, and new_fld_trimid takes the exchange car's car_id.
        RetrofitService.submitExchangeApply(ImmutableMap.of("type", 0,
                "distributor_id", ewDistListObj.getDistributor_id(),
                "old_car_chassis", carInfo2Obj == null ? "" : carInfo2Obj.getChassis(),
                "new_fld_trimid", exchangeCarInfo2Obj.getCar_id(),
                "remark", remark), new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // Shows the server's msg when the reply has a body, else a failure message. The
                // form stays open and keeps its values.
                if (response.body() != null) {
                    ToastUtils.show(ErWang44ExchangeCarActivity.this,response.body().getMsg());
                } else {
                    ToastUtils.show(ErWang44ExchangeCarActivity.this,"提交失败");
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(ErWang44ExchangeCarActivity.this,"提交失败");
            }
        });
    }
}
