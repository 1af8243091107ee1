/*
 * Shows one spot check's booked time and lets the user choose when photos are taken. onCreate
 * reads a SpotTimeConfirmListObj from the intent extras and fills the views. Whether the item is
 * already handled decides what appears: either a read-only block with the shooting mode and times,
 * or the action buttons. onClick then either posts a confirmation through submitData, which closes
 * the screen on success, or opens ErWang48DelayShootActivity once isTimeBefore16 accepts the
 * booked time. All of these paths read the shared detailItem.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.SpotTimeConfirmListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抽查时间确认界面
 */
public class ErWang46TimeConfirmActivity extends BaseActivity {

    private static String TAG = "ErWang46TimeConfirmActivity";
    @BindView(R.id.tv_time_confirm_bank_name)
    TextView bankNameTv;

    @BindView(R.id.tv_time_confirm_date)
    TextView dateTv;

    @BindView(R.id.ll_time_confirm_new_time)
    LinearLayout newTimeLl;

    @BindView(R.id.tv_time_confirm_time_type)
    TextView timeTypeTv;

    @BindView(R.id.ll_time_shoot_time)
    LinearLayout timeShootTimeLl;

    @BindView(R.id.tv_time_shoot_time)
    TextView timeShootTimeTv;

    @BindView(R.id.v_divider_time_shoot_time)
    View timeShootTimeV;

    @BindView(R.id.tv_time_confirm_new_date)
    TextView newTimeTv;

    @BindView(R.id.time_sure)
    TextView timeSureTv;

    @BindView(R.id.btn_time_confirm_now_shoot)
    Button bt_now;

    @BindView(R.id.btn_time_confirm_delay_shoot)
    Button bt_delay;

    @BindView(R.id.btn_time_confirm_time_shoot)
    Button bt_confirm;

    @BindView(R.id.sure_time_ll)
    LinearLayout sureTimeLL;

    /**
     * Set only from the "spotTimeItem" extra in onCreate. When the extra is absent, the views keep
     * whatever state the layout gives them.
     */
    private SpotTimeConfirmListObj detailItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang46_time_confirm);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailItem =
                    (SpotTimeConfirmListObj) bundle.getSerializable("spotTimeItem");
        }

        if (detailItem != null) {
            int spotType = detailItem.getSpot_type();//抽查类型
            //银行名称
            StringBuilder sb = new StringBuilder();

            // Maps spot_type 0 to 3 to a label for bankNameTv. Any other value leaves the text
            // empty.
            if (spotType == 0) {
                sb.append("自动抽查");
            } else if (spotType == 1) {
                sb.append("银行抽查");
            } else if (spotType == 2) {
                sb.append("平台抽查");
            } else if (spotType == 3) {
                sb.append("经销商抽查");
            }

            int handleStatus = detailItem.getHandleflag();

            bankNameTv.setText(sb.toString());

            // getBook_time is dereferenced directly here and in the later date lines, so it must
            // be non-null.
            dateTv.setText(Utils.millisecondToStandardDate(detailItem.getBook_time().getTime()));

            // A handleflag of 1 shows the read-only block and hides every action control. Any
            // other value hides the block and shows the buttons instead.
            if (handleStatus == 1) {


                newTimeLl.setVisibility(View.VISIBLE);

                // sendflag 0, 1 and 2 each pick a mode label. Any other value keeps the layout's
                // text.
                if (detailItem.getSendflag() == 0) {
                    timeTypeTv.setText("立即拍摄");
                } else if (detailItem.getSendflag() == 1) {
                    timeTypeTv.setText("正点拍摄");
                } else if (detailItem.getSendflag() == 2) {
                    timeTypeTv.setText("延迟拍摄");
                }

                // Only sendflag 1 reveals the separate shoot-time row and its divider, which are
                // filled with the booked time.
                if (detailItem.getSendflag() == 1) {//正点拍摄

                    timeShootTimeLl.setVisibility(View.VISIBLE);
                    timeShootTimeV.setVisibility(View.VISIBLE);
                    timeShootTimeTv.setText(Utils.millisecondToStandardDate(detailItem.getBook_time().getTime()));

                }

                // In this branch getSelf_book_time must also be non-null.
                newTimeTv.setText(Utils.millisecondToStandardDate(detailItem.getSelf_book_time().getTime()));


                bt_now.setVisibility(View.GONE);
                bt_delay.setVisibility(View.GONE);
                bt_confirm.setVisibility(View.GONE);
                sureTimeLL.setVisibility(View.GONE);
            } else {
                // sureTimeLL keeps its layout visibility here, and tapping it submits type 1. The
                // booked time goes into timeSureTv.
                newTimeLl.setVisibility(View.GONE);
                bt_now.setVisibility(View.VISIBLE);
                bt_delay.setVisibility(View.VISIBLE);
                bt_confirm.setVisibility(View.VISIBLE);
                timeSureTv.setText(Utils.millisecondToStandardDate(detailItem.getBook_time().getTime()));

            }

        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "抽查时间确认");
        return cytActionBarConfig;
    }


    /**
     * Sends spottime_id and the chosen type as a map to submitTimeConfirm, with a loading dialog
     * shown meanwhile. Both callbacks dismiss the dialog before doing anything else, so it closes
     * on every reply and on every network failure.
     */
    private void submitData(int type) {//0现在拍摄  1准时拍摄
        Utils.showLoadingDialog(ErWang46TimeConfirmActivity.this,
                getString(R.string.uploading_task_dialog), true);
        Map<String, Object> param = new HashMap<>();
        param.put("spottime_id", detailItem.getSpottime_id());
        param.put("type", type);

        RetrofitService.submitTimeConfirm(param, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // Success needs both an HTTP 2xx status and a result of 0, and then the screen
                // finishes. Otherwise the server's msg is shown when a body exists, or a generic
                // failure toast when it does not.
                if (response.isSuccessful() && response.body().getResult() == 0) {
                    ToastUtils.show(ErWang46TimeConfirmActivity.this, "提交成功");
                    ErWang46TimeConfirmActivity.this.finish();
                } else if (response.body() != null) {
                    ToastUtils.show(ErWang46TimeConfirmActivity.this, response.body().getMsg());
                } else {
                    ToastUtils.show(ErWang46TimeConfirmActivity.this, "提交失败");
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang46TimeConfirmActivity.this, "提交失败");
            }
        });

    }


    /**
     * Clicks arrive through the debouncing listeners that the generated binding attaches to these
     * three ids, and the view id picks the action.
     */
    @OnClick({R.id.btn_time_confirm_now_shoot, R.id.btn_time_confirm_delay_shoot, R.id.sure_time_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // The confirm row submits type 1 and the now-shoot button submits type 0, matching the
            // codes noted on submitData.
            case R.id.sure_time_ll:
                submitData(1);
                break;
            case R.id.btn_time_confirm_now_shoot:


                submitData(0);

                break;
            case R.id.btn_time_confirm_delay_shoot:
                // Delayed shooting opens only when isTimeBefore16 accepts the booked time. It
                // receives spottime_id as an extra, and this screen stays open underneath.
                if (isTimeBefore16()) {
                    Intent intent = new Intent(ErWang46TimeConfirmActivity.this,
                            ErWang48DelayShootActivity.class);
                    intent.putExtra("spottime_id", detailItem.getSpottime_id());
                    startActivity(intent);

                } else {
                    ToastUtils.show(ErWang46TimeConfirmActivity.this, "延迟拍摄只能选择下午4点前的抽查");

                }
                break;
        }
    }


    /**
     * Builds the cut-off by adding " 16:00:00" to Utils' date string for the current clock and
     * parsing it back into milliseconds. Example on the current day D: a booking at D 15:30
     * returns true, and D 16:00 also returns true because the test is <=. A booking on D+1
     * compares greater than the cut-off and returns false.
     */
    private boolean isTimeBefore16() {
        long time16 = Utils.dateToMillisecond2(Utils.millisecondToStandardDate2(System.currentTimeMillis())
                + " 16:00:00");
        Log.d(TAG, "isTimeBefore16()-> Book_time:" + detailItem.getBook_time().getTime() + ",time16:" + time16);
        Log.d(TAG, "isTimeBefore16()-> time16:" + Utils.millisecondToStandardDate(time16));

        return detailItem.getBook_time().getTime() <= time16;
    }

}
