/*
 * Shows the cars chosen for a car exhibition and sends the exhibition to the server, either saved
 * as a task or submitted. The exhibition details and chosen cars arrive as serializable intent
 * extras, and the agreement values come from a per-department preference cache. initData must run
 * before getData, because the adapter is built over selectCars. Save and submit build the same
 * request map from carExhibitionInfo, the adapter's cars and the cached values. Back and the left
 * button return the current selection to the caller instead of sending anything.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarInfo3Obj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency87CreateCarExhibitionActivity.CarExhibitionInfo;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.StrUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency89ExhibitionCarSelectedActivity extends BaseActivity {
    private static String TAG = Agency89ExhibitionCarSelectedActivity.class.getSimpleName();

    @BindView(R.id.lv_today_review)
    ListView mReviewListView;

    protected QuickAdapter<CarInfo3Obj> adapter;

    /**
     * Replaced in initData by the selectCars extra; the list's delete buttons and leftClick both
     * work on this list.
     */
    private ArrayList<CarInfo3Obj> selectCars = new ArrayList<>(); // 车展需求车辆

    public final static int NEW_SELECT_EXHIBITION_CAR = 101;

    private String carExhibitionPicValues; // 合作协议 多个值 ,号分割

    /**
     * Read from the carExhibitionInfo extra. Save and submit take the show name, bank, brand,
     * dates, address and exhibitor flag from it, and leftClick hands it back unchanged.
     */
    private CarExhibitionInfo carExhibitionInfo;//  创建车展需要的字段信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency89_exhibition_car);
        initData();
        getData();
    }
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // The right-hand text button saves the exhibition as a task through save, while the left
        // arrow behaves like back.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, getString(R.string.selected_car));
        config.setRightText(getString(R.string.save_task));
        config.setRightListener( new CytActionBarRightListener() {
            @Override
            public void onClick() {
                save();
            }
        });
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                leftClick();
            }
        });
        return config;
    }

    /**
     * The view binding routes clicks on both ids here through a debouncing listener; tv_next
     * submits rather than saves.
     */
    @OnClick({R.id.tv_left_btn, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_btn:
                leftClick();
                break;
            case R.id.tv_next: //提交车展申请
                submit();
                break;
        }
    }
    private void initData(){
        carExhibitionInfo = (CarExhibitionInfo) getIntent().getSerializableExtra("carExhibitionInfo");
        selectCars = (ArrayList<CarInfo3Obj>) getIntent().getSerializableExtra("selectCars");
        // The cache key is the fixed prefix followed by the current account_depart_id, so each
        // department keeps its own agreement values. When nothing is cached, the empty string is
        // what gets sent as agreement_ids.
        carExhibitionPicValues = TaskPhotoPrefs.getPref().getString("DIST_CAR_EXHIBITION_AGREEMENT_IMAGE_VALUE_STRING_CACHE"+AccountPrefs.getString("account_depart_id", ""),"");
        Log.d(TAG ,"carExhibitionPicValues = "+carExhibitionPicValues);
    }
    private void getData(){

        // The adapter is created only once, over the selectCars list, and is reused if getData
        // runs again.
        if (adapter == null) {

            adapter = new QuickAdapter<CarInfo3Obj>(this, R.layout.item_agency89_exhibition_car, selectCars) {
                @Override
                protected void convert(BaseAdapterHelper helper, CarInfo3Obj item) {
                    if(item != null){
                        helper.setText(R.id.tv_car_id, item.getChassis());
                        // A gstype of 0 shows the first label, and any other value shows the
                        // second.
                        helper.setText(R.id.tv_car_source, item.getGstype() == 0 ? "质押车" : "自有车");
                        helper.setText(R.id.tv_car_type, String.format("车型：%s", item.getBrand()));
                        helper.setText(R.id.tv_car_last_spot,item.getMoveintime());
                        helper.setText(R.id.tv_bank_name,item.getBankName());

                        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the car from both the adapter and selectCars. Save and
                                // submit read the adapter while leftClick reads selectCars, so
                                // both stop seeing the deleted car.
                                adapter.remove(item);
                                selectCars.remove(item);
                            }
                        });
                    }
                }
            };
        }

        mReviewListView.setAdapter(adapter);

        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private void save(){
        // An empty selection stops here with a toast. The check also keeps deleteCharAt below from
        // being called with index -1 on an empty buffer, which would throw.
        if (adapter.getData() == null || adapter.getData().size() == 0 ){
            ToastUtils.show(getString(R.string.please_choose_exhibition_car));
            return;
        }

        List<CarInfo3Obj> carList = adapter.getData();
        // Joins the car ids with commas: ids 12 and 34 give "12,34,", and deleting the last
        // character leaves "12,34".
        StringBuffer carIds = new StringBuffer();
        for (CarInfo3Obj carInfo3Obj : carList) {
            carIds.append(carInfo3Obj.getId());
            carIds.append(",");
        }
        carIds.deleteCharAt(carIds.length()-1);

        int exhibitor = carExhibitionInfo.flag;

        Map<String, String> map = new HashMap<>();
        map.put("showName", StrUtils.replaceBlank(carExhibitionInfo.name));
        map.put("bankId", carExhibitionInfo.hzBankObj2.getBankId());
        map.put("bankName", carExhibitionInfo.hzBankObj2.getBankName());
        map.put("brandId", carExhibitionInfo.hzBankHZBrandObj.getBrandId());
        // The start and end dates are converted by Utils.dateToMillisecond and sent as decimal
        // strings.
        map.put("startTime", String.valueOf(Utils.dateToMillisecond(carExhibitionInfo.startDate)));
        map.put("endTime", String.valueOf(Utils.dateToMillisecond(carExhibitionInfo.endDate)));
        map.put("brandName", carExhibitionInfo.hzBankHZBrandObj.getBrandName());
        map.put("showAddress", StrUtils.replaceBlank(carExhibitionInfo.address));
        map.put("carIds", carIds.toString());
        map.put("agreement_ids", carExhibitionPicValues);


        // A flag of 0 sends exhibitor "2" with the ew picked in getEwOptionObj. A flag of 1 sends
        // exhibitor "3" with the current department id and a fixed label as ewName. Any other flag
        // leaves exhibitor, ewId and ewName out of the map.
        if (exhibitor == 0) {
            map.put("exhibitor", "2");
            map.put("ewId", carExhibitionInfo.getEwOptionObj.getId());
            map.put("ewName", carExhibitionInfo.getEwOptionObj.getText());
        } else if (exhibitor == 1) {
            map.put("exhibitor", "3");
            map.put("ewId", AccountPrefs.getString("account_depart_id",""));
            map.put("ewName", getString(R.string.dist_text_desc));
        }

        // Both callbacks dismiss this dialog first, whatever the outcome.
        Utils.showLoadingDialog(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.save_car_show_task), true);
        RetrofitService.saveShowCarTask(map, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 means success: the server message is shown, the exhibition
                    // list screen opens with CLEAR_TOP, this screen finishes and the department's
                    // cached exhibition data is deleted. Any other result shows the server message
                    // and leaves the user on this screen.
                    if (response.body().getResult() == 0){
                        ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, response.body().getMsg());
                        Intent intent = new Intent(Agency89ExhibitionCarSelectedActivity.this, Agency90CarExhibitionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除该界面以上的所有界面，剩当前界面处于最顶层。
                        startActivity(intent);
                        finish();
                        DelSpUtil.deleteCarExhibitionCacheData(true,AccountPrefs.getString("account_depart_id",""));
                    }else {
                        ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, response.body().getMsg());
                    }
                } else {
                    //服务端接口异常
                    ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // On a transport failure the dialog is closed, the stack trace is printed and an
                // error message is shown to the user.
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.error_server_interface_exception));
            }
        });

    }
    /**
     * Builds the same request as save but sends it to submitShowTask, and on success shows a fixed
     * success string instead of the server message.
     */
    private void submit(){

        if (adapter.getData() == null || adapter.getData().size() == 0 ){
            ToastUtils.show(getString(R.string.please_choose_exhibition_car));
            return;
        }
        List<CarInfo3Obj> carList = adapter.getData();
        StringBuffer carIds = new StringBuffer();
        for (CarInfo3Obj carInfo3Obj : carList) {
            carIds.append(carInfo3Obj.getId());
            carIds.append(",");
        }
        carIds.deleteCharAt(carIds.length()-1);

        int exhibitor = carExhibitionInfo.flag;

        Map<String, String> map = new HashMap<>();
        map.put("showName", StrUtils.replaceBlank(carExhibitionInfo.name));
        map.put("bankId", carExhibitionInfo.hzBankObj2.getBankId());
        map.put("bankName", carExhibitionInfo.hzBankObj2.getBankName());
        map.put("brandId", carExhibitionInfo.hzBankHZBrandObj.getBrandId());
        map.put("startTime", String.valueOf(Utils.dateToMillisecond(carExhibitionInfo.startDate)));
        map.put("endTime", String.valueOf(Utils.dateToMillisecond(carExhibitionInfo.endDate)));
        map.put("brandName", carExhibitionInfo.hzBankHZBrandObj.getBrandName());
        map.put("showAddress", StrUtils.replaceBlank(carExhibitionInfo.address));
        map.put("carIds", carIds.toString());
        map.put("agreement_ids", carExhibitionPicValues);

        if (exhibitor == 0) {
            map.put("exhibitor", "2");
            map.put("ewId", carExhibitionInfo.getEwOptionObj.getId());
            map.put("ewName", carExhibitionInfo.getEwOptionObj.getText());
        } else if (exhibitor == 1) {// 自己
            map.put("exhibitor", "3");
            map.put("ewId", AccountPrefs.getString("account_depart_id", ""));
            map.put("ewName", getString(R.string.dist_text_desc));
        }

        Utils.showLoadingDialog(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.submit_car_show_task), true);
        RetrofitService.submitShowTask(map, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0){
                        ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.notification_submit_success));
                        Intent intent = new Intent(Agency89ExhibitionCarSelectedActivity.this, Agency90CarExhibitionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除该界面以上的所有界面，剩当前界面处于最顶层。
                        startActivity(intent);
                        finish();
                        DelSpUtil.deleteCarExhibitionCacheData(true,AccountPrefs.getString("account_depart_id",""));
                    }else {
                        ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency89ExhibitionCarSelectedActivity.this, getString(R.string.error_server_interface_exception));
            }
        });
    }
    /**
     * Back is handled like the left button, so the caller always receives the current selection.
     */
    @Override
    public void onBackPressed() {
        leftClick();
    }

    /**
     * Returns the selection to the caller with RESULT_OK: a comma-joined id string under
     * exhibition_select_cars_flag, the selectCars list itself and the unchanged exhibition info.
     * Because back also lands here, the result is RESULT_OK even when the user simply leaves.
     */
    private void leftClick(){
        String ids = "";
        StringBuffer id = new StringBuffer();
        // The size check avoids deleteCharAt(-1) on an empty buffer; with no cars left, the id
        // string stays empty.
        if (selectCars.size() != 0) {//返回一个字符串表示 已经选中车辆
            for (CarInfo3Obj carInfo3Obj : selectCars) {
                id.append(carInfo3Obj.getId());
                id.append(",");
            }
            id.deleteCharAt(id.length() - 1);
            ids = id.toString();
        }
        Logger.t("devuser").d("ids = "+ids);
        Intent intent = new Intent();
        intent.putExtra("exhibition_select_cars_flag", ids);
        intent.putExtra("selectCars", selectCars);
        intent.putExtra("carExhibitionInfo", carExhibitionInfo);
        setResult(RESULT_OK,intent);
        finish();
    }
}
