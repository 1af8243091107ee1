/*
 * Shows the details of one owned car passed in the intent and lets the user mark it sold. onCreate
 * sets the layout, reads the serialized SelfCarObj under carInfo and copies its fields into the
 * bound text views. Tapping the sold view opens a confirmation dialog, and only the confirm button
 * calls SoldCar. SoldCar posts the car id and, on code 200, returns to ErWang51OwnedCarActivity
 * and closes this screen.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自有车辆 - 车辆信息
 */
public class ErWang53OwnedCarInfoActivity extends BaseActivity {

    @BindView(R.id.tv_sold)
    TextView tvSoldCar;    //售出

    @BindView(R.id.vin)
    TextView tv_vin;    //车架号

    @BindView(R.id.price)
    TextView tv_price;  //金额

    @BindView(R.id.brand)
    TextView tv_brand;  //品牌

    @BindView(R.id.trim)
    TextView tv_trim;   //车型

    @BindView(R.id.model)
    TextView tv_model;  //款型

    @BindView(R.id.engine_no)
    TextView tv_engine_no;//发动机号

    @BindView(R.id.keys_count)
    TextView tv_keys_count; //钥匙数量

    CommonDialog commomDialog;
    private SelfCarObj selfCarInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang53_self_car_info);
        // initData and SoldCar read this object directly, so the starting intent must supply a
        // SelfCarObj under carInfo.
        selfCarInfo = (SelfCarObj)getIntent().getSerializableExtra("carInfo");
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT,"车辆信息");
        return config;
    }

    private void initData(){
        tv_vin.setText(selfCarInfo.getChassis());
        // A null price leaves the field blank; a price of 8 shows as 8万元.
        tv_price.setText(selfCarInfo.getCarprice() == null ? "" : String.format("%s万元",selfCarInfo.getCarprice()));
        tv_brand.setText(selfCarInfo.getBrandName());
        tv_trim.setText(selfCarInfo.getTrimName());
        tv_model.setText(selfCarInfo.getModelName());
        tv_engine_no.setText(selfCarInfo.getEngine());
        // %d needs an integer key count: 2 shows as 2, and null leaves the field blank.
        tv_keys_count.setText(selfCarInfo.getCarkeys() == null ? "" : String.format("%d",selfCarInfo.getCarkeys()));
        // An addition status of 1 hides the sold view, so this screen offers no sell action for
        // that car.
        if(selfCarInfo.getAdditionStatus()== 1){
            tvSoldCar.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_sold)
    protected void sellCar(View view){
        showDialog(1, getString(R.string.car_confirm_sold_ew));
    }

    public void showDialog(int option, String mes) {
        // Both buttons end by dismissing the dialog; only confirm leads to the sell request.
        CommonDialog.OnCloseListener listener = new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SoldCar();
                }
                commomDialog.dismiss();
            }
        };
        // The dialog is kept in a field so the listener above can dismiss it.
        commomDialog = new CommonDialog(ErWang53OwnedCarInfoActivity.this, R.style.dialog, mes, listener);
        commomDialog.setNegativeButton("取消");
        commomDialog.setPositiveButton("继续");
        commomDialog.setTitle("确认出售");
        commomDialog.show();
    }

    /**
     * 出售车辆
     */
    private void SoldCar() {
        // The loading dialog shown here is dismissed in both callbacks before any message appears.
        Utils.showLoadingDialog(this, getString(R.string.state_car_sell), true);
        RetrofitService.selfCarSell(Integer.toString(selfCarInfo.getId()), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // The server's message is shown for any HTTP success whatever its code; only
                    // code 200 leaves the screen.
                    ToastUtils.show(ErWang53OwnedCarInfoActivity.this, response.body().getMessage());
                    if (response.body().getCode() == 200) {
                        Intent intent = new Intent();
                        intent.setClass(ErWang53OwnedCarInfoActivity.this, ErWang51OwnedCarActivity.class);
                        // CLEAR_TOP brings back an existing ErWang51OwnedCarActivity and removes
                        // the activities above it; finish closes this screen in any case.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        ErWang53OwnedCarInfoActivity.this.startActivity(intent);
                        ErWang53OwnedCarInfoActivity.this.finish();
                    }
                } else {
                    // HTTP errors and transport failures both end in the same network error toast.
                    ToastUtils.show(ErWang53OwnedCarInfoActivity.this, ErWang53OwnedCarInfoActivity.this.getString(R.string.net_work_error));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang53OwnedCarInfoActivity.this, ErWang53OwnedCarInfoActivity.this.getString(R.string.net_work_error));
            }
        });
    }
}
