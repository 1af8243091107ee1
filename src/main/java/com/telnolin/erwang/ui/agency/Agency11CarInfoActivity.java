/*
 * Shows one car's details and the actions allowed on it, all based on the CarInfo2Obj passed in
 * the launching intent. onCreate reads that object and copies its gstype into tag. initView then
 * chooses the visible action rows from status, addition_status and tag, and initData fills the
 * read-only fields from the car-detail request. Button clicks go through onClick either to
 * checkCarState, which asks the server whether the car may move before opening the move screen or
 * a move-back dialog, or to confirmation dialogs that post a buyback, sold, move-back or
 * cancel-move request. The replies to those requests can lead on to checkCarSource, which opens
 * the vehicle list chosen by tag.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.Response325_DistCarDetail;
import com.telnolin.erwang.network.Response.Response_CarIsCheck;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;

import java.text.DecimalFormat;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency11CarInfoActivity extends BaseActivity{

    /**
     * The detail fields below are display-only: initView disables each one after lookup, and
     * initData's callback fills them.
     */
    private EditText tv_address;
    private LabelInputView tv_bank;
    private LabelInputView tv_vin;
    private LabelInputView tv_engine_no;
    private LabelInputView tv_keys_count;
    private LabelInputView tv_location;
    private LabelInputView tv_car_value;
    private LabelInputView tv_MovingAddress;
    private EditText tv_car_brand;
    /**
     * Holds the most recent dialog built by showDialog or showCancelMoveDialog; each call replaces
     * it.
     */
    CommonDialog commonDialog;
    /**
     * The car passed in the intent under "distCarListObj"; its car_id keys every server request
     * made here, and it is forwarded whole to the move screen.
     */
    private CarInfo2Obj distCarListObj;
    /**
     * Filled by the view binding; initView hides the sell button and changes this button's
     * margins, so both must be bound before initView runs.
     */
    @BindView(R.id.btn_4s_option_move) Button mBtnMoveCar;
    @BindView(R.id.btn_4s_option_sell) Button mBtn4sOptionSell;
    private LinearLayout ll_4sOption;
    private LinearLayout ll_erWangOption;
    private LinearLayout ll_MovingOption;
    @BindView(R.id.ll_move_option)LinearLayout llMoveOption;
    /**
     * A copy of the car's gstype taken in onCreate; 0 and 1 select the pledge or own-vehicle
     * variant in initView and checkCarSource, and other values match neither branch.
     */
    private int tag;

    /**
     * Dispatches the bound buttons by id. The three plain move buttons call checkCarState(0) to
     * reach the move screen, and move-to-4S calls checkCarState(1), which ends in the type 2
     * move-back dialog. Sold opens a type 1 confirmation, both redeem buttons a type 0 one, and
     * cancel asks before cancelMove.
     */
    @OnClick({R.id.btn_4s_option_sell, R.id.btn_4s_option_move,R.id.btn_4s_option_check,
                    R.id.btn_4s_option_redeem,R.id.btn_erwang_option_move_4s,
                        R.id.btn_erwang_option_move,R.id.btn_erwang_option_redeem,
                            R.id.btn_erwang_option_check,R.id.btn_move_car,R.id.btn_moving_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_4s_option_check:
                break;
            case R.id.btn_4s_option_move:
                checkCarState(0);
                break;
            case R.id.btn_moving_cancel:
                showCancelMoveDialog();
                break;
            case R.id.btn_move_car:
                checkCarState(0);
                break;


            case R.id.btn_4s_option_sell:
                //4s门店已售
                showDialog(1,getString(R.string.car_confirm_sold));
                break;
            case R.id.btn_4s_option_redeem:
                //赎回
                showDialog(0,getString(R.string.car_confirm_sold1));
                break;
            case R.id.btn_erwang_option_move_4s:
                checkCarState(1);
                break;
            case R.id.btn_erwang_option_move:
                checkCarState(0);
                break;
            case R.id.btn_erwang_option_redeem:
                //赎回
                showDialog(0,getString(R.string.car_confirm_sold1));
                break;
            case R.id.btn_erwang_option_check:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency11_car_info);
        // The launching intent must carry this Serializable car; without it, the next line fails
        // on a null object.
        distCarListObj = (CarInfo2Obj) getIntent().getSerializableExtra("distCarListObj");
        // tag is set before initView because initView reads it to hide the bank field and the sold
        // button.
        tag = distCarListObj.getGstype();
        // initView runs first so the view fields are assigned before initData's callback writes
        // into them.
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车辆信息");
        return config;
    }

    private void initView(){
        tv_bank = (LabelInputView)findViewById(R.id.bank);
        tv_bank.setEnabled(false);
        tv_vin = (LabelInputView)findViewById(R.id.vin);
        tv_vin.setEnabled(false);
        tv_bank.setEnabled(false);
        tv_engine_no = (LabelInputView)findViewById(R.id.engine_no);
        tv_engine_no.setEnabled(false);
        tv_keys_count = (LabelInputView)findViewById(R.id.keys_count);
        tv_keys_count.setEnabled(false);
        tv_car_value = (LabelInputView)findViewById(R.id.car_value);
        tv_car_value.setEnabled(false);
        tv_location = (LabelInputView)findViewById(R.id.location);
        tv_location.setEnabled(false);
        tv_address = (EditText) findViewById(R.id.address);
        tv_address.setEnabled(false);
        tv_car_brand= (EditText) findViewById(R.id.car_brand);
        tv_car_brand.setEnabled(false);

        ll_4sOption = (LinearLayout) findViewById(R.id.ll_4s_option);
        ll_erWangOption = (LinearLayout) findViewById(R.id.ll_erwang_option);
        ll_MovingOption = (LinearLayout) findViewById(R.id.ll_moving_option);
        tv_MovingAddress = (LabelInputView) findViewById(R.id.moving_address);
        tv_MovingAddress.setEnabled(false);
        // status picks the base action row: 0 shows the 4S row and 1 the erwang row, while 2, 3 or
        // 20 hide both and show the moving row with its address field; any other status changes
        // nothing here.
        switch (distCarListObj.getStatus()) {
            case 0:
                ll_4sOption.setVisibility(View.VISIBLE);
                break;
            case 1:
                ll_erWangOption.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
            case 20:
                ll_4sOption.setVisibility(View.INVISIBLE);
                ll_erWangOption.setVisibility(View.INVISIBLE);
                ll_MovingOption.setVisibility(View.VISIBLE);
                tv_MovingAddress.setVisibility(View.VISIBLE);
                break;
            default:

        }
        // For tag 1 the bank field and the sold button are hidden, and the move button's margins
        // are set to zero.
        if (tag == 1) {
            tv_bank.setVisibility(View.GONE);
            mBtn4sOptionSell.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBtnMoveCar.getLayoutParams();
            params.setMargins(0,0,0,0);
            mBtnMoveCar.setLayoutParams(params);

        }
        // A nonzero addition_status overrides the status choice by hiding all three rows. Only
        // addition_status 4 with tag 1 shows a row again: llMoveOption when location_name equals
        // "主店", otherwise the erwang row. For example, status 0 with addition_status 4 and tag 1
        // at another location ends with only the erwang row visible.
        if (distCarListObj.getAddition_status() != 0) {
            ll_4sOption.setVisibility(View.INVISIBLE);
            ll_erWangOption.setVisibility(View.INVISIBLE);
            ll_MovingOption.setVisibility(View.INVISIBLE);
            if (distCarListObj.getAddition_status() == 4 && tag == 1) {
                if (distCarListObj.getLocation_name().equals("主店")) {
                    llMoveOption.setVisibility(View.VISIBLE);

                }else {
                ll_erWangOption.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Requests the car's detail by car_id and copies it into the disabled fields. A null response
     * or body leaves the fields empty and shows nothing, and a nonzero result shows the server
     * message instead.
     */
    private void initData() {

        RetrofitService.getDistCarDetail(distCarListObj.getCar_id(), new Callback<Response325_DistCarDetail>() {
            @Override
            public void onResponse(Call<Response325_DistCarDetail> call, Response<Response325_DistCarDetail> response) {
                if (response != null && response.body() != null) {
                    Response325_DistCarDetail carsInfo = response.body();
                    if (carsInfo.getResult() == 0) {
                        tv_bank.setText(carsInfo.getBank_name());
                        tv_vin.setText(carsInfo.getChassis_number());
                        tv_engine_no.setText(TextUtils.isEmpty(carsInfo.getEngine()) ? "" : carsInfo.getEngine());
                        // Zero keys shows an empty field rather than "0".
                        tv_keys_count.setText(carsInfo.getCarkeys() == 0 ? "" : carsInfo.getCarkeys() + "");
                        tv_location.setText(carsInfo.getLocation_name());
                        tv_address.setText(carsInfo.getLocation_address());
                        // The price gets two decimals and the suffix 万元, so 12.5 becomes "12.50万元"
                        // and 0.5 becomes "0.50万元"; a price of exactly 0 leaves the field empty.
                        DecimalFormat df = new DecimalFormat("##0.00");
                        String val = df.format(carsInfo.getCarprice());
                        tv_car_value.setText(carsInfo.getCarprice() == 0 ? "" : val + "万元");
                        tv_car_brand.setText(carsInfo.getTrim_info());
                        tv_MovingAddress.setText(carsInfo.getMove_in_ew_name());
                    }else {
                        ToastUtils.show(Agency11CarInfoActivity.this,response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response325_DistCarDetail> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(Agency11CarInfoActivity.this,"网络错误");
            }
        });
    }


    /**
     * Shows a two-button confirmation whose title follows type: 0 redeem, 1 sold, 2 move back to
     * the main store, and any other type gets no title. When the listener reports confirm, types 0
     * and 1 send buybackCarApply with the same type, and any other type calls backToDist. The
     * dialog is dismissed first in every case.
     */
    public void showDialog(final int type,String msg) {

        commonDialog = new CommonDialog(Agency11CarInfoActivity.this, R.style.dialog, msg, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    switch (type) {
                        case 0:
                        case 1:
                            buybackCarApply(type);
                            break;
                        default:
                            backToDist();
                    }

                }
            }
        });
        commonDialog.setNegativeButton("取消");
        commonDialog.setPositiveButton("继续");
        if (type == 1) {
            commonDialog.setTitle("确认已售");
        } else if (type == 0) {
            commonDialog.setTitle("确认赎车");
        }else if (type == 2){
            commonDialog.setTitle("移回主店");
        }
        commonDialog.show();
    }


    /**
     * 判断车辆
     * @param flag 0 进入移车页面, 1 确认移回主店
     */
    private void checkCarState(final int flag) {
        // The loading dialog opened here is closed first in both callbacks, whatever the outcome.
        Utils.showLoadingDialog(this, getString(R.string.checking_car_state), true);
        RetrofitService.carIsCheck(distCarListObj.getCar_id(), new Callback<Response_CarIsCheck>() {
            @Override
            public void onResponse(Call<Response_CarIsCheck> call, Response<Response_CarIsCheck> response) {
                Utils.dissLoadingDialog();
                // A non-2xx reply stops here with a generic error toast.
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.error_server_interface_exception));
                    return;
                }
                // Result 1 means the server refuses the action, and its message is shown. Any
                // other result goes ahead: flag 0 opens Agency14MainStoreMoveCarActivity with the
                // car, this check reply and gstype as extras, and flag 1 asks for confirmation
                // through showDialog(2), which leads to backToDist.
                if (response.body().getResult() == 1) {
                    ToastUtils.show(Agency11CarInfoActivity.this, response.body().getMsg());
                }else {
                    if (flag == 0) {
                        Intent intent = new Intent(Agency11CarInfoActivity.this,Agency14MainStoreMoveCarActivity.class);
                        intent.putExtra("DistCarListInfo",distCarListObj);
                        intent.putExtra("CarIsCheckObj",response.body());
                        intent.putExtra("tag", distCarListObj.getGstype());
                        startActivity(intent);
                    }else if (flag == 1) {
                        showDialog(2,getString(R.string.car_confirm_move));
                    }
                }
            }

            @Override
            public void onFailure(Call<Response_CarIsCheck> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.net_work_error));
            }
        });
    }

    //移回主店
    private void backToDist() {
        // Posts the move back to the main store for this car. The server message is toasted when
        // present, and only a reply with a message and result 0 continues to checkCarSource.
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        RetrofitService.moveMainStore(distCarListObj.getCar_id(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getMsg() != null) {
                        ToastUtils.show(Agency11CarInfoActivity.this, response.body().getMsg());
                        if (response.body().getResult() == 0) {
                            checkCarSource();
                        }
                    }
                } else {
                    ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.error_int_service));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.net_work_error));
            }
        });
    }

    /**
     * 赎车或确认已售
     * @param type 0 赎车, 1 已售
     */
    private void buybackCarApply(int type) {
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        // The request body carries car_id and type, where type is the 0 redeem or 1 sold value
        // passed in from showDialog.
        HashMap<String ,Object> params = new HashMap<>();
        params.put("car_id",distCarListObj.getCar_id());
        params.put("type",type);
        RetrofitService.buybackCarApply(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getMsg() != null) {
                        ToastUtils.show(Agency11CarInfoActivity.this, response.body().getMsg());
                        // Any body with a non-null message moves on to checkCarSource; the result
                        // code is not consulted here.
                        checkCarSource();
                    }
                } else {
                    ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.error_int_service));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.net_work_error));
            }
        });
    }

    /**
     * Asks before cancelling the car's move; the listener runs cancelMove only on confirm and
     * closes the dialog either way.
     */
    private void showCancelMoveDialog() {

        commonDialog = new CommonDialog(Agency11CarInfoActivity.this, R.style.dialog, "请确认是否取消移动该车！", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                   cancelMove();
                }
                commonDialog.dismiss();
            }
        });
        commonDialog.setNegativeButton("否");
        commonDialog.setPositiveButton("是");
        commonDialog.show();
    }

    /**
     * Sends the cancel-move request for this car. A successful reply with a message toasts it and
     * moves on to checkCarSource, while an HTTP error or a network failure only toasts.
     */
    private void cancelMove() {
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        RetrofitService.cancelMove(distCarListObj.getCar_id(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getMsg() != null) {
                        ToastUtils.show(Agency11CarInfoActivity.this, response.body().getMsg());
                        checkCarSource();
                    }
                } else {
                    ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.error_int_service));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency11CarInfoActivity.this, getString(R.string.net_work_error));
            }
        });
    }

    /**
     * Leaves for the vehicle list that matches tag: 0 opens Agency10PledgeVehicleActivity and 1
     * opens Agency17OwnVehicleActivity, and any other tag stays on this screen.
     */
    public void checkCarSource () {

        if (tag == 0) {
            gotoActivity(Agency10PledgeVehicleActivity.class);
        }else if (tag == 1) {
            gotoActivity(Agency17OwnVehicleActivity.class);
        }

    }

}
