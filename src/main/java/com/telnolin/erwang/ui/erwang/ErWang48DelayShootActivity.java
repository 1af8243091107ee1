/*
 * Lets a user request a delayed shoot for the record named by the spottime_id intent extra.
 * Tapping the date view opens a picker tied to dateTv. Tapping submit runs submitData, which
 * checks that a time was picked, that it is not later than 16:00 today, and that a reason was
 * typed. It then posts the booking and, on a zero result code, returns to
 * Agency24TakePhotoConfirmActivity.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency24TakePhotoConfirmActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.TimeAndDatePickerUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang48DelayShootActivity extends BaseActivity {
    private static String TAG = ErWang48DelayShootActivity.class.getSimpleName();

    @BindView(R.id.tv_delay_shoot_date)
    TextView dateTv;
    @BindView(R.id.tv_delay_shoot_time)
    TextView timeTv;
    @BindView(R.id.et_delay_shoot_reason)
    EditText reasonEt;
    /**
     * Read once in onCreate and sent unchanged with every submit; it is null if the launching
     * intent did not carry the extra.
     */
    private String spottime_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang48_delay_shoot);
        spottime_id = getIntent().getStringExtra("spottime_id");
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "延迟拍摄");
        return config;
    }

    @OnClick({R.id.btn_delay_shoot_submit, R.id.tv_delay_shoot_date, R.id.tv_delay_shoot_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delay_shoot_submit:
                // Type 2 is the only value this screen ever sends in the type parameter.
                submitData(2);
                break;
            case R.id.tv_delay_shoot_date:
                // The helper receives dateTv itself, the same view submitData later reads back as
                // the chosen booking time.
                TimeAndDatePickerUtils utils = new TimeAndDatePickerUtils(this, dateTv);
                utils.initTimePicker(false, false, false, true, true, true);
                break;
        }
    }

    private void submitData(int type) {
        // 先判断日期和时间是否合理
        String pickDate = dateTv.getText().toString();
        if (Strings.isNullOrEmpty(pickDate)) {
            ToastUtils.show(this, "请选择时间");
            return;
        } else {
            // Builds today's 16:00 in milliseconds from the current date string plus a fixed time
            // of day. Because the picked value is compared with this single instant, 16:01 today
            // and any time on a later day are rejected, while 15:59 today or any earlier moment
            // passes.
            String date = Utils.millisecondToStandardDate2(System.currentTimeMillis());
            Log.d("Tag", date);
            long time16 = Utils.dateToMillisecond2(date + " 16:00:00");
            Log.d("Tag", "time16=" + time16);
            long mil = Utils.dateToMillisecond2(pickDate);
            Log.d("Tag", mil + "");
            if (mil > time16) {
                ToastUtils.show(ErWang48DelayShootActivity.this, "延迟拍摄时间不能晚于16点，请重新选择!");
                return;
            }
        }
        String reason = reasonEt.getText().toString();
        if (Strings.isNullOrEmpty(reason)) {
            ToastUtils.show(this, "请填写原因");
            return;
        }

        // Both callbacks below dismiss this dialog, so every path after this point closes it.
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        Map<String, Object> params = new HashMap<>();
        params.put("spottime_id", spottime_id);
        params.put("type", type);
        // book_time carries the picked text exactly as shown in dateTv, not the parsed
        // milliseconds.
        params.put("book_time", pickDate);
        params.put("book_reason", reason);
        RetrofitService.submitTimeConfirm(params,
                new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                        Utils.dissLoadingDialog();
                        // Success needs both an HTTP success status and a body result of 0; any
                        // other combination shows the same failure toast.
                        if (response.isSuccessful() && response.body().getResult() == 0) {
                            ToastUtils.show(ErWang48DelayShootActivity.this, "提交成功");
                            Intent intent = new Intent();
                            intent.setClass(ErWang48DelayShootActivity.this, Agency24TakePhotoConfirmActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP makes Android drop the activities above an
                            // existing Agency24TakePhotoConfirmActivity in the task, this screen
                            // included, instead of stacking a new copy on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(ErWang48DelayShootActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        Utils.dissLoadingDialog();
                        t.printStackTrace();
                        ToastUtils.show(ErWang48DelayShootActivity.this, "提交失败");
                    }
                }
        );
    }
}
