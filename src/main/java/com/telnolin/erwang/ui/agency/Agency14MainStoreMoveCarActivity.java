/*
 * Shows an inventory car's details and its move quota before the car is moved, then hands off to a
 * selection screen or sends the car back to main stock. onCreate reads the car record, the quota
 * check result and a tag (0 main store, 1 own store) from the Intent, and initView fills the
 * screen; those three fields are the state every later method reads. chooseEw runs a quota check
 * before opening Agency15SelectErwangActivity, and backToDist calls the move-to-main-store service
 * and then returns to a list screen picked by the tag.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.Response_CarIsCheck;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency14MainStoreMoveCarActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra keys under which callers pass the car record and the quota check result.
     */
    public static final  String DistCarListInfo="DistCarListInfo";
    public static final  String CarIsCheckObj="CarIsCheckObj";

    /**
     * Bound by Agency14MainStoreMoveCarActivity_ViewBinding; initView only ever makes the price
     * and count panels visible when its quota conditions hold.
     */
    @BindView(R.id.linear_car_price)
    LinearLayout linearCarPrice;
    @BindView(R.id.et_car_prices)
    LabelInputView etCarPrices;
    @BindView(R.id.et_car_brand_total_amount)
    LabelInputView etCarBrandTotalAmount;
    @BindView(R.id.et_car_can_use_amount)
    LabelInputView etCarCanUseAmount;
    @BindView(R.id.et_car_used_amount)
    LabelInputView etCarUsedAmount;
    @BindView(R.id.linear_car_count)
    LinearLayout linearCarCount;
    @BindView(R.id.et_car_total_count)
    LabelInputView etCarTotalCount;
    @BindView(R.id.et_car_used_count)
    LabelInputView etCarUsedCount;
    @BindView(R.id.et_car_can_use_count)
    LabelInputView etCarCanUseCount;
    /**
     * 0：主库车  1：本店库车
     */
    private int tag;

    /**
     * Dereferenced without a null check in initView and chooseEw, so callers must supply it.
     */
    private CarInfo2Obj  distCarListInfo;
    /**
     * May be null; initView then skips the quota panels.
     */
    private Response_CarIsCheck carIsCheckObj;

    /**
     * These are found by findViewById in initView rather than by annotation binding.
     */
    private TextView tv_bank_name ;
    private TextView tv_car_source ;
    private TextView tv_car_type ;
    private TextView tv_car_id ;
    private TextView tv_choose_ew ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initView, whose lookups search this layout.
        setContentView(R.layout.activity_agency14_main_store_move_car);
        Intent intent=getIntent();
        distCarListInfo=(CarInfo2Obj)intent.getSerializableExtra(DistCarListInfo);
        carIsCheckObj=(Response_CarIsCheck)intent.getSerializableExtra(CarIsCheckObj);
        // Defaults to 0, the main-store case, when the extra is absent.
        tag=intent.getIntExtra("tag",0);
        initView();
    }

    private void initView() {
        if (tag==0 && carIsCheckObj!=null){
            // Only the leading digit of the control code is tested: 11 and 12 pass through "1", 31
            // and 32 through "3", while 21 and 22 skip the panels.
            String control= String.valueOf(carIsCheckObj.getMoveControl());
            // Status 0 maps to flag 1 and any other status to 2; panels appear only for flag 1.
            int  flag=distCarListInfo.getStatus()==0?1:2;
            if ((control.startsWith("1")|| control.startsWith("3")) && flag==1){
                // Code 12 shows quota as counts copied as raw strings; every other passing code
                // shows amounts formatted in 万元.
                if (carIsCheckObj.getMoveControl()==12){
                    linearCarCount.setVisibility(View.VISIBLE);
                    etCarTotalCount.setEnabled(false);
                    etCarUsedCount.setEnabled(false);
                    etCarCanUseCount.setEnabled(false);
                    etCarTotalCount.setText(carIsCheckObj.getTotalQuota());
                    etCarUsedCount.setText(carIsCheckObj.getUsedQuota());
                    etCarCanUseCount.setText(carIsCheckObj.getFreeQuota());
                }else {
                    linearCarPrice.setVisibility(View.VISIBLE);
                    etCarBrandTotalAmount.setEnabled(false);
                    etCarCanUseAmount.setEnabled(false);
                    etCarUsedAmount.setEnabled(false);
                    // Each amount is written only when present, so a null or empty quota leaves
                    // that field unchanged; a total of "150" displays as "150.00 万元".
                    if (!Strings.isNullOrEmpty(carIsCheckObj.getTotalQuota())){
                        etCarBrandTotalAmount.setText(String.format("%s 万元",getMoneyCount(carIsCheckObj.getTotalQuota())));
                    }
                    if (!Strings.isNullOrEmpty(carIsCheckObj.getFreeQuota())){
                        etCarCanUseAmount.setText(String.format("%s 万元",getMoneyCount(carIsCheckObj.getFreeQuota())));
                    }
                    if (!Strings.isNullOrEmpty(carIsCheckObj.getUsedQuota())){
                        etCarUsedAmount.setText(String.format("%s 万元",getMoneyCount(carIsCheckObj.getUsedQuota())));
                    }
                }
            }
        }

        /**车辆来源*/

        tv_car_source = (TextView) findViewById(R.id.tv_car_source) ;
        tv_car_source.setText(distCarListInfo.getLocation_name());

        /**车架号*/
        tv_car_id = (TextView) findViewById(R.id.tv_car_id) ;
        tv_car_id.setText(distCarListInfo.getChassis());
        /**车型*/
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_car_type.setText(String.format("车型：%s",distCarListInfo.getCartype()));

        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_bank_name.setText(distCarListInfo.getBank_name());
        // Location name and address are filled and disabled so the car's place is shown read-only.
        LabelInputView et_location_name =(LabelInputView)findViewById(R.id.location);
        et_location_name.setText(distCarListInfo.getLocation_name());
        et_location_name.setEnabled(false);
        EditText et_location_address =(EditText)findViewById(R.id.address);
        et_location_address.setText(distCarListInfo.getLocation_address());
        et_location_address.setEnabled(false);
        etCarPrices.setEnabled(false);
        // carprice is turned into a string and formatted, so 12.5 shows as "12.50 万元".
        etCarPrices.setText(String.format("%s 万元",getMoneyCount(String.valueOf(distCarListInfo.getCarprice()))));
        tv_choose_ew=(TextView)findViewById(R.id.tv_choose_ew);
        // Taps on this view reach onClick, which routes them to chooseEw.
        tv_choose_ew.setOnClickListener(this);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config=new CytActionBarConfig();
        // Default style with the title 车辆移动; the back arrow only finishes the activity.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"车辆移动");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();;
            }
        });
        return config;
    }

    public void chooseEw() {

        /**
         * 库存车源且主库车时，若不允许越额移动，则在剩余额度不足时提示；
         * 控制类型为21、22时不校验额度
         */

        int isFlag;
        // Same status mapping as initView, 1 for status 0 and 2 otherwise; it is passed on as
        // Flag.
        isFlag= distCarListInfo.getStatus()==0?1:2;
        // Quota is checked only for a status-0 car in the main-store case; every other case goes
        // straight to the next screen.
        if (isFlag==1 && tag==0) {
            try {
                // A null carIsCheckObj, or a free quota that is null or not numeric, throws inside
                // this try and lands in the catch, which shows an error and stops.
                int controlType = carIsCheckObj.getMoveControl();
                if (controlType!= 21 && controlType !=22) {
                    double canUse = Double.valueOf(carIsCheckObj.getFreeQuota());
                    int overControl = carIsCheckObj.getOverMoveControl();
                    // Only over-move control 2 can block; other values let the move go ahead
                    // whatever the free quota is.
                    if (overControl == 2) {
                        // Code 12 blocks when nothing is free, e.g. 0; codes 11, 31 and 32 block
                        // when free quota is below the car price, e.g. 8.0 free against a price of
                        // 10; other codes pass.
                        if ((controlType == 12 && canUse <= 0) ||
                                ((controlType == 11 || controlType == 31 || controlType == 32) && canUse < distCarListInfo.carprice)) {
                            ToastUtils.show(this, "额度被其他二网占用，请在额度释放后再试");
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                ToastUtils.show(this, "系统出现问题，请稍后再试");
                return;
            }
        }
        // ImmutableMap.of throws on null values, so car_id and both control fields must be
        // non-null; the map carries the flag, tag and both control codes to the next screen.
        gotoActivity(Agency15SelectErwangActivity.class,
                ImmutableMap.of("car_id",distCarListInfo.getCar_id(),
                        "over_move_control",carIsCheckObj.getOverMoveControl(),
                        "Flag",isFlag,
                        "tag",tag,"move_control_type",carIsCheckObj.getMoveControl()));
    }

    @Override
    public void onClick(View v) {
        // Both choose ids run chooseEw, the back id moves the car to main stock, and any other id
        // is ignored.
        switch (v.getId()){
            case R.id.tv_choose_ew:
                chooseEw();
                break;
            case R.id.btn_choose_back:
                backToDist();
                break;
            case R.id.btn_choose_ew:
                chooseEw();
                break;
        }
    }

    /**
     * 调入主库存
     */
    private void backToDist(){
        Utils.showLoadingDialog(this,getString(R.string.uploading_data_dialog),true);
        RetrofitService.moveMainStore(distCarListInfo.getCar_id(),new Callback<CYTResponse>() {

            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // A successful HTTP status shows the server's message and then navigates; any
                // other status shows an interface error and stays on this screen.
                if (response.isSuccessful()) {
                        ToastUtils.show(Agency14MainStoreMoveCarActivity.this,response.body().getMsg());
                        checkCarSource();
                } else {
                    ToastUtils.show(Agency14MainStoreMoveCarActivity.this, getString(R.string.error_server_interface_exception));
                }
            }
            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                // Failures dismiss the dialog, print the trace and show a message.
                t.printStackTrace();
                ToastUtils.show(Agency14MainStoreMoveCarActivity.this, "系统出现问题，请稍后再试");
            }
        });
    }

    /**根据标志位回退到不同界面*/
    public void checkCarSource(){
        // tag 0 returns to Agency10PledgeVehicleActivity and tag 1 to Agency17OwnVehicleActivity;
        // any other tag stays here.
        if (tag==0){
            gotoActivity(Agency10PledgeVehicleActivity.class);
            }else if(tag==1){
                gotoActivity(Agency17OwnVehicleActivity.class);
        }
    }

    /**
     * The ##0.00 pattern keeps at least one integer digit and exactly two decimals, so "0.5" gives
     * "0.50" and "1234" gives "1234.00"; null yields an empty string.
     */
    private String getMoneyCount(String money){
        if(money!=null){
            DecimalFormat format=new DecimalFormat("##0.00");
            return format.format(Double.valueOf(money));
        }else {
            return  "";
        }
    }
}
