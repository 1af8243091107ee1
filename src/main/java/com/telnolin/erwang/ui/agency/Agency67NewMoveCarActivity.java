/*
 * Builds and submits a vehicle-move request in steps. The user picks a task type from a radio
 * dialog, then an ew record through Agency67ChooseEwActivity, then a vehicle through
 * Agency68ChooseMoveVehicleActivity, and finally taps the action bar's right text to submit. Each
 * step is gated on the one before: picking an ew needs a task-type label, picking a vehicle needs
 * ew_id, and submitting needs both ew_id and carId. The pickers' answers come back through
 * onActivityResult under request codes 0 and 1.
 */
package com.telnolin.erwang.ui.agency;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.SureMoveCarInfo;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency67NewMoveCarActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_car_detail_info;
    private LinearLayout ll_choose_ew1;
    private TextView tsk_type, tv_ew_name, tv_choose_ew1;
    private TextView car_info;
    private TextView tv_choose_ew;
    /**
     * Built on the first chooseType call and reused afterwards.
     */
    private android.support.v7.app.AlertDialog.Builder builder;
    private android.support.v7.app.AlertDialog alertDialog;
    private String typeText;
    /**
     * carId and ew_id are filled only in onActivityResult and are the two values that
     * submitNewMoveCar sends. Both start null, which TextUtils.isEmpty treats as empty.
     */
    private String carId;
    private String ew_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency67_new_move_car);
        initView();
    }

    private void initView() {
        // Only the three action images get click listeners; the text labels change only through
        // the dialog and the activity results.
        ImageView action_select_task_type = (ImageView) findViewById(R.id.action_select_task_type);
        ImageView action_select_ew = (ImageView) findViewById(R.id.action_select_ew);
        ImageView action_select_car = (ImageView) findViewById(R.id.action_select_car);
        ll_car_detail_info = (LinearLayout) findViewById(R.id.car_detail_info);
        ll_choose_ew1 = (LinearLayout) findViewById(R.id.ll_choose_ew1);
        tv_choose_ew = (TextView) findViewById(R.id.tv_choose_ew);
        tv_choose_ew1 = (TextView) findViewById(R.id.tv_choose_ew1);
        tv_ew_name = (TextView) findViewById(R.id.ew_name);
        car_info = (TextView) findViewById(R.id.car_info);
        tsk_type = (TextView) findViewById(R.id.task_type);
        action_select_task_type.setOnClickListener(this);
        action_select_ew.setOnClickListener(this);
        action_select_car.setOnClickListener(this);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // The text-right style, together with the right listener below, turns the action bar text
        // into the submit trigger.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "车辆移动");
        config.setRightText("提交");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                submitNewMoveCar();
            }
        });
        return config;
    }

    private void submitNewMoveCar() {
        // A dealer and a vehicle must be chosen before the request can be submitted.
        if (TextUtils.isEmpty(ew_id)) {
            ToastUtils.show(this, "请先选择二网");
            return;
        }
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.show(this, "请先选择车辆");
            return;
        }
        // The progress dialog is dismissed first in both callbacks, so it closes on success, on a
        // server error and on a network failure.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "提示", "正在提交...");
        RetrofitService.addAndSubmitApply(carId, ew_id, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                progressDialog.dismiss();
                // Retrofit returns a null body for non-2xx responses, and those are reported as a
                // failed submit.
                if (response.body() == null) {
                    ToastUtils.show(Agency67NewMoveCarActivity.this, "提交失败");
                    return;
                }
                ToastUtils.show(Agency67NewMoveCarActivity.this, response.body().getMsg());
                // After any server response with a body, the message is shown; only result 0
                // returns the user to the home screen.
                if (response.body().getResult() != 0) {
                    return;
                }
                gotoActivity(AgencyHomeActivity.class);
                Agency67NewMoveCarActivity.this.finish();
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                ToastUtils.show(Agency67NewMoveCarActivity.this, "提交失败，请检查网络");
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.action_select_task_type:
                chooseType();
                break;
            case R.id.action_select_ew:
                // The ew picker stays blocked until chooseType has written a label into tsk_type.
                if (TextUtils.isEmpty(tsk_type.getText())) {
                    ToastUtils.show(this, "请选择任务类型");
                    return;
                }
                intent = new Intent(this, Agency67ChooseEwActivity.class);
                // Request code 0 matches the ew branch of onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.action_select_car:
                if (TextUtils.isEmpty(ew_id)) {
                    ToastUtils.show(this, "请先选择二网");
                    return;
                }
                intent = new Intent(this, Agency68ChooseMoveVehicleActivity.class);
                // The chosen ew_id is passed as an extra; request code 1 matches the vehicle
                // branch of onActivityResult.
                intent.putExtra("ew_id", ew_id);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void chooseType() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_radiobutton_task_type, null);
        RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.groupBroadcast);
        final RadioButton rbtn_BroadcastFifteen = (RadioButton) layout.findViewById(R.id.rbtn_BroadcastFifteen);
        final RadioButton rbtn_BroadcastThirty = (RadioButton) layout.findViewById(R.id.rbtn_BroadcastThirty);
        final RadioButton rbtn_BroadcastFourty = (RadioButton) layout.findViewById(R.id.rbtn_BroadcastFourty);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice sets the task-type label and the first location caption, shows or
                // hides the second location row, and closes the dialog. Only the middle button
                // shows that row, with separate move-out and move-in captions.
                if (checkedId == rbtn_BroadcastFifteen.getId()) {
                    ll_choose_ew1.setVisibility(View.GONE);
                    tsk_type.setText("主店到二网");
                    tv_choose_ew.setText("选择二网");
                    alertDialog.dismiss();
                } else if (checkedId == rbtn_BroadcastThirty.getId()) {
                    tsk_type.setText("二网到二网");
                    tv_choose_ew.setText("移出位置");
                    tv_choose_ew1.setText("移入位置");
                    alertDialog.dismiss();
                    ll_choose_ew1.setVisibility(View.VISIBLE);
                } else if (checkedId == rbtn_BroadcastFourty.getId()) {
                    tsk_type.setText("二网到主店");
                    tv_choose_ew.setText("选择二网");
                    ll_choose_ew1.setVisibility(View.GONE);
                    alertDialog.dismiss();
                }
            }
        });
        // The dialog is created with this layout only on the first call; later calls show that
        // same dialog again.
        if (builder == null) {
            builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setView(layout);
            builder.setTitle("任务类型");
            alertDialog = builder.create();
            alertDialog.show();
        } else {
            alertDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without setting a result returns null data, so the chosen values stay as
        // they were.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                // Request 0 answers from Agency67ChooseEwActivity, which puts ew_name and ew_id as
                // extras.
                String ewName = data.getStringExtra("ew_name");
                ew_id = data.getStringExtra("ew_id");
                tv_ew_name.setText(ewName);
                break;
            case 1:
                // Request 1 expects a SureMoveCarInfo under sureMoveCarInfo. Its id becomes carId,
                // and its chassis text is shown before the detail block is revealed.
                SureMoveCarInfo sureMoveCarInfo = (SureMoveCarInfo) data.getSerializableExtra("sureMoveCarInfo");
                carId = sureMoveCarInfo.getId();
                car_info.setText(sureMoveCarInfo.getChassis());
                ll_car_detail_info.setVisibility(View.VISIBLE);
                break;
        }
    }

}
