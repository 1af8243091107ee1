/*
 * Shows one car exhibition task, taken from the Intent extra "carExhibitionObj", in two tabs: a
 * task-info fragment and a car-info fragment. It lets the user delete, withdraw, save or submit
 * the task through RetrofitService. getActionBarConfig chooses the right-hand action bar button
 * from the task status and currentPage, and onTabSelected updates currentPage and then calls
 * configActionBar. Save and submit read the edited fields from the task-info fragment and the car
 * id string from the car-info fragment, and merge them with the ids and names on the original
 * object. When the server reports result 0, each of these calls starts
 * Agency90CarExhibitionActivity with CLEAR_TOP and NEW_TASK, finishes, and clears the agreement
 * draft cache for this task id.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.fragment.Agency91CarInfoFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency91TaskInfoFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.StrUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.TabHeader;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 91.车展任务详情
 */

public class Agency91CarExhibitionDetailActivity extends BaseActivity {

    /**
     * Only saveTask logs with this tag.
     */
    private static String TAG = Agency91CarExhibitionDetailActivity.class.getSimpleName();
    /**
     * Filled in step with mTitleList in initView, so position 0 holds the task-info fragment and
     * position 1 the car-info fragment. onTabSelected relies on that order.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ArrayList<String> mTitleList = new ArrayList<String>();
    /**
     * Source of the user-edited task fields that saveTask and submitTask send.
     */
    Agency91TaskInfoFragment taskInfoFragment;
    /**
     * Holds the chosen cars. Its getCarList string is sent as carIds and passed to the add-vehicle
     * screen, and addCars receives that screen's result.
     */
    Agency91CarInfoFragment carInfoFragment;
    /**
     * The task as received from the Intent, and null if the extra is absent. Its status drives the
     * buttons, and its ids and names fill the save and submit requests.
     */
    private CarExhibitionObj carExhibitionObj;

    /**
     * Either 0 or 1. It starts at 0, so the first action bar is built for the task-info tab.
     */
    private int currentPage;

    /**
     * Container of the save and submit buttons. initView only ever makes it visible and never
     * hides it, so its starting visibility comes from the layout.
     */
    @BindView(R.id.ll_car_option)
    LinearLayout llOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency91_car_exhibition_detail);
        // initData must run first, because initView builds both fragments and the status checks
        // from carExhibitionObj.
        initData();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent there is nothing to merge, so every request code is ignored.
        if(data == null) {
            return;
        }

        // Only a RESULT_OK from the add-vehicle screen is handled. A null or empty addCarList
        // leaves the car-info fragment unchanged.
        if(requestCode == REQUEST_CODE_ADD_CAR && resultCode == RESULT_OK) {
            ArrayList addCarList = (ArrayList) data.getSerializableExtra("addCarList");
            if(addCarList==null || addCarList.size()==0) {
                return;
            }
            carInfoFragment.addCars(addCarList);
        }
    }

    @OnClick({R.id.tv_car_option_save, R.id.tv_car_option_submit})
    public void onClick(View view) {
        // Dispatches the two buttons inside llOption, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_car_option_save:
                saveTask();
                break;
            case R.id.tv_car_option_submit:
                submitTask();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // May leave carExhibitionObj null. initView, getActionBarConfig, deleteTask and returnTask
        // test for that case.
        carExhibitionObj = (CarExhibitionObj) getIntent().getSerializableExtra("carExhibitionObj");
    }

    /**
     * Ties the startActivityForResult call in the add-car listener to the branch in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_CAR = 100;

    private void initView() {
        // Both fragments are created from the same task object.
        taskInfoFragment = Agency91TaskInfoFragment.getInstance(carExhibitionObj);
        carInfoFragment = Agency91CarInfoFragment.getInstance(carExhibitionObj);
        mFragmentList.add(taskInfoFragment);
        mFragmentList.add(carInfoFragment);
        mTitleList.add("任务信息");
        mTitleList.add("车辆信息");
        TabHeader tabHeader = (TabHeader) findViewById(R.id.tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        // 状态为 0、3、9 时才显示操作按钮
        if (carExhibitionObj != null && (carExhibitionObj.getStatus() == 0 || carExhibitionObj.getStatus() == 3 || carExhibitionObj.getStatus() == 9)) {
            llOption.setVisibility(View.VISIBLE);
        }

        // currentPage is still 0 at this point, and each later tab change sets currentPage before
        // calling configActionBar again.
        configActionBar();

        tabHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled, and with two fragments no others occur. The
                // two branches differ only in the page they record.
                switch (tab.getPosition()) {
                    case 0:
                        currentPage = 0;
                        configActionBar();
                        break;
                    case 1:
                        currentPage = 1;
                        configActionBar();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        // Worked cases: status 0 on tab 0 gives a delete button, and status 1 on tab 0 gives
        // withdraw. Status 3 on tab 1 with getIsAfterSend 0 gives add car, while status 1 on tab
        // 1, or any status with getIsAfterSend nonzero on tab 1, gives no right action. A null
        // task gives only the title.
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "车展任务详情");
        if (carExhibitionObj != null) {
            if (currentPage == 0) {
                if (carExhibitionObj.getStatus() == 0 || carExhibitionObj.getStatus() == 3 || carExhibitionObj.getStatus() == 9) {
                    config.setRightText("删除");
                    config.setRightListener(new CytActionBarRightListener() {
                        @Override
                        public void onClick() {
                            deleteTask();
                        }
                    });
                } else if (carExhibitionObj.getStatus() == 1) {
                    config.setRightText("撤回");
                    config.setRightListener(new CytActionBarRightListener() {
                        @Override
                        public void onClick() {
                            returnTask();
                        }
                    });
                }
            }
            else {
                if ((carExhibitionObj.getStatus() == 0 || carExhibitionObj.getStatus() == 3 || carExhibitionObj.getStatus() == 9) &&
                        currentPage == 1 && carExhibitionObj.getIsAfterSend() == 0) {
                    config.setRightText("添加车辆");
                    config.setRightListener(new CytActionBarRightListener() {
                        @Override
                        public void onClick() {
                            // Sends the task's bank, brand, exhibitor and ewId plus the current
                            // car list. The chosen cars come back through onActivityResult under
                            // REQUEST_CODE_ADD_CAR.
                            Intent intent = new Intent(Agency91CarExhibitionDetailActivity.this, Agency91AddVehicleActivity.class);
                            intent.putExtra("bankId", carExhibitionObj.getBankId());
                            intent.putExtra("brandId", carExhibitionObj.getBrandId());
                            intent.putExtra("exhibitor", carExhibitionObj.getExhibitor());
                            intent.putExtra("ewId", carExhibitionObj.getEwId());
                            intent.putExtra("carList", carInfoFragment.getCarList());
                            startActivityForResult(intent, REQUEST_CODE_ADD_CAR);
                        }
                    });
                }
            }
        }
        return config;
    }

    /**
     * 删除车展任务
     */
    private void deleteTask() {
        // Without a task there is no id to delete, so no request is made.
        if (carExhibitionObj == null) {
            return;
        }

        // The loading dialog opens before the request, and both callbacks dismiss it before doing
        // anything else.
        Utils.showLoadingDialog(this, getString(R.string.delete_car_show_task), true);
        RetrofitService.deleteTask(carExhibitionObj.getId(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // An HTTP error shows a generic server error. On a successful response, result 0
                // means the delete succeeded and any other result shows the server's message.
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,getString(R.string.error_server_interface_exception));
                    return;
                }
                if (response.body().getResult() == 0) {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,"删除成功");
                    if(response.body().getResult() == 0){
                        Intent intent = new Intent(Agency91CarExhibitionDetailActivity.this, Agency90CarExhibitionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // finish() does not end this method, so the draft cache below is still
                        // cleared after the activity is asked to close.
                        finish();
                    }
                    // 删除车展任务过程中使用的 用印申请草稿缓存
                    DelSpUtil.deleteCarExhibitionAgreementSubmitCache(carExhibitionObj.getId());
                } else {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                // A network failure dismisses the dialog and prints the stack trace, and this
                // callback shows no message.
                t.printStackTrace();
            }
        });
    }

    /**
     * 撤回车展任务
     */
    private void returnTask() {
        if (carExhibitionObj == null) {
            return;
        }

        Utils.showLoadingDialog(this, getString(R.string.return_car_show_task), true);
        // Same flow as deleteTask, but it calls the withdraw endpoint and shows its own success
        // text.
        RetrofitService.returnTask(carExhibitionObj.getId(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,getString(R.string.error_server_interface_exception));
                    return;
                }
                if (response.body().getResult() == 0) {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,"撤回成功");
                    if(response.body().getResult() == 0){
                        Intent intent = new Intent(Agency91CarExhibitionDetailActivity.this, Agency90CarExhibitionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                    // 删除车展任务过程中使用的 用印申请草稿缓存 (车展任务撤回完成)
                    DelSpUtil.deleteCarExhibitionAgreementSubmitCache(carExhibitionObj.getId());
                } else {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                // As in deleteTask, a failure shows nothing to the user.
                t.printStackTrace();
            }
        });
    }

    /**
     * 保存车展任务
     */
    private void saveTask() {
        Map<String, String> params = new HashMap<>();
        // This local shadows the field. It holds the values edited in the task-info fragment
        // (name, address, times, agreement ids), while this.carExhibitionObj supplies the ids and
        // names that came with the Intent.
        CarExhibitionObj carExhibitionObj = taskInfoFragment.getInputInfo();

        // 判断用印协议是否选择，没选择就提示
        TreeMap ids = carExhibitionObj.getIds();
        // A null ids map passes this check, and only an empty map blocks the save.
        if (ids!=null && ids.size() == 0) {
            ToastUtils.show(Agency91CarExhibitionDetailActivity.this, getString(R.string.please_car_exhibition_agreement));
            return;
        }
        Log.d(TAG, " ids = " + ids);

        // Turns the agreement ids map into the single string sent as agreement_ids.
        String idStrs = Utils.getUploadPhotoIdGroupBy(ids);
        Log.d(TAG, " idStrs = " + idStrs);
        // 判断车展车辆是否选择，没选择就提示
        if (Strings.isNullOrEmpty(carInfoFragment.getCarList())) {
            ToastUtils.show(getString(R.string.please_choose_exhibition_car));
            return;
        }

        params.put("id", this.carExhibitionObj.getId());
        // Name and address go through StrUtils.replaceBlank before sending, and the other text
        // fields are sent unchanged.
        params.put("showName", StrUtils.replaceBlank(carExhibitionObj.getShowName()));
        params.put("bankId", this.carExhibitionObj.getBankId());
        params.put("bankName", this.carExhibitionObj.getBankName());
        params.put("brandId", this.carExhibitionObj.getBrandId());
        // Start and end times are converted by Utils.dateToMillisecond and sent as decimal
        // strings.
        params.put("startTime", String.valueOf(Utils.dateToMillisecond(carExhibitionObj.getStartTime())));
        params.put("endTime", String.valueOf(Utils.dateToMillisecond(carExhibitionObj.getEndTime())));
        params.put("brandName", this.carExhibitionObj.getBrandName());
        params.put("showAddress", StrUtils.replaceBlank(carExhibitionObj.getShowAddress()));
        params.put("carIds", carInfoFragment.getCarList());
        params.put("ewId", this.carExhibitionObj.getEwId());
        params.put("ewName", this.carExhibitionObj.getEwName());
        params.put("exhibitor", String.valueOf(this.carExhibitionObj.getExhibitor()));
        params.put("positionStatus", String.valueOf(this.carExhibitionObj.getPositionStatus()));
        params.put("agreement_ids", idStrs);

        Utils.showLoadingDialog(this, getString(R.string.save_car_show_task), true);
        RetrofitService.updateSaveTask(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // With Retrofit a non-2xx response has a null body, so an HTTP error ends here
                // without any message.
                if (response.body() == null) {
                    return;
                }

                // The server message is shown for every result, and only result 0 leaves the
                // screen.
                ToastUtils.show(Agency91CarExhibitionDetailActivity.this,response.body().getMsg());
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(Agency91CarExhibitionDetailActivity.this, Agency90CarExhibitionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    // 删除车展任务过程中使用的 用印申请草稿缓存
                    DelSpUtil.deleteCarExhibitionAgreementSubmitCache(Agency91CarExhibitionDetailActivity.this.carExhibitionObj.getId());
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                // Unlike deleteTask, a network failure here shows the generic server error.
                ToastUtils.show(Agency91CarExhibitionDetailActivity.this,getString(R.string.error_server_interface_exception));
            }
        });
    }

    /**
     * 提交车展任务
     */
    private void submitTask() {
        // Carries the same fields as saveTask, but in a Map<String, Object> for
        // updateAndSubmitTask.
        Map<String, Object> params = new HashMap<>();
        CarExhibitionObj carExhibitionObj = taskInfoFragment.getInputInfo();

        // 判断用印协议是否选择，没选择就提示
        TreeMap ids = carExhibitionObj.getIds();
        if (ids!=null && ids.size() == 0) {
            ToastUtils.show(Agency91CarExhibitionDetailActivity.this, getString(R.string.please_car_exhibition_agreement));
            return;
        }

        // 判断车展车辆是否选择，没选择就提示
        if (Strings.isNullOrEmpty(carInfoFragment.getCarList())) {
            ToastUtils.show(getString(R.string.please_choose_exhibition_car));
            return;
        }
        params.put("id", this.carExhibitionObj.getId());
        params.put("showName", StrUtils.replaceBlank(carExhibitionObj.getShowName()));
        params.put("bankId", this.carExhibitionObj.getBankId());
        params.put("bankName", this.carExhibitionObj.getBankName());
        params.put("brandId", this.carExhibitionObj.getBrandId());
        params.put("startTime", String.valueOf(Utils.dateToMillisecond(carExhibitionObj.getStartTime())));
        params.put("endTime", String.valueOf(Utils.dateToMillisecond(carExhibitionObj.getEndTime())));
        params.put("brandName", this.carExhibitionObj.getBrandName());
        params.put("showAddress", StrUtils.replaceBlank(carExhibitionObj.getShowAddress()));
        params.put("carIds", carInfoFragment.getCarList());
        params.put("ewId", this.carExhibitionObj.getEwId());
        params.put("ewName", this.carExhibitionObj.getEwName());
        params.put("exhibitor", String.valueOf(this.carExhibitionObj.getExhibitor()));
        params.put("positionStatus", String.valueOf(this.carExhibitionObj.getPositionStatus()));
        // Reads the ids again from the edited object, which is the same map the check above
        // tested.
        String idsStr = Utils.getUploadPhotoIdGroupBy(carExhibitionObj.getIds());
        params.put("agreement_ids",idsStr);

        Utils.showLoadingDialog(this, getString(R.string.submit_car_show_task), true);
        RetrofitService.updateAndSubmitTask(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.body() == null) {
                    return;
                }

                // Result 0 shows the message and leaves the screen. Any other result shows the
                // message and stays on this screen.
                if (response.body().getResult() == 0) {
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,response.body().getMsg());
                    Intent intent = new Intent(Agency91CarExhibitionDetailActivity.this, Agency90CarExhibitionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    // 删除车展任务过程中使用的 用印申请草稿缓存
                    DelSpUtil.deleteCarExhibitionAgreementSubmitCache(Agency91CarExhibitionDetailActivity.this.carExhibitionObj.getId());
                }
                else {//失败消息
                    ToastUtils.show(Agency91CarExhibitionDetailActivity.this,response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                // Dismisses the dialog, then shows the generic server error.
                ToastUtils.show(Agency91CarExhibitionDetailActivity.this,getString(R.string.error_server_interface_exception));
            }
        });
    }
}
