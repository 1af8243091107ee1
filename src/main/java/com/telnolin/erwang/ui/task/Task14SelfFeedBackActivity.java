/*
 * Lets the user report why a self spot-check task cannot be completed normally. onCreate reads the
 * task from the intent, then getData loads the reason types from the server and adds one radio
 * button per type. Each button uses its type code as its id, so the checked id is the code itself.
 * nextStep sends the task id, the chosen code and the remark, and code 999999 needs a non-empty
 * remark. A successful update closes the upload screens along with this one.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.SelfFeedBackObj;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.Result.Result06_getSelfFeedBackType;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task14SelfFeedBackActivity extends AsyncTaskActivity {
    public final static String TAG = "Task14SelfFeedBackActivity";

    @BindView(R.id.rg_feed_type)
    RadioGroup typeGroup;
    @BindView(R.id.tv_remark_require)
    TextView remarkTipTV;
    @BindView(R.id.et_remark)
    EditText remarkET;
    @BindView(R.id.bt_next)
    TextView nextBtn;

    SpotCheckPhotoObj taskObj = new SpotCheckPhotoObj();
    /**
     * Null until a radio button is checked; nextStep refuses to submit while it is still null.
     */
    Integer checkedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task14_self_feed_back);

        // A missing task finishes the activity before any request starts.
        extractIntent();
        if (taskObj == null) {
            return;
        }
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.tv_warning_task));
        return actionBarConfig;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.t(TAG).i("onResume");
    }

    private void extractIntent() {
        taskObj = (SpotCheckPhotoObj) getIntent().getSerializableExtra("SpotCheckPhotoObj");
        if (taskObj == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            finish();
        }
    }

    /**
     * Any failure, including a non-200 code or an empty type list, shows a toast and finishes the
     * screen, since no reason could then be chosen.
     */
    private void getData() {
        Utils.showLoadingDialog(this, "", false);
        RetrofitService.findSelfFeedbackType(new Callback<Result06_getSelfFeedBackType>() {
            @Override
            public void onResponse(Call<Result06_getSelfFeedBackType> call, Response<Result06_getSelfFeedBackType> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + String.valueOf(response.body()));
                    // The checks short-circuit in order, so getCode and getData are read only on a
                    // non-null body.
                    if (response.body() == null || response.body().getCode() != 200 || response.body().getData().isEmpty()) {
                        onFailure(call, new Throwable());
                    } else {
                        for (SelfFeedBackObj feedBackObj : response.body().getData()) {
                            RadioButton rb = new RadioButton(Task14SelfFeedBackActivity.this);
                            rb.setText(feedBackObj.getFeedbackName());
                            // The feedback code becomes the view id; for example, a type with code
                            // 3 makes checkedId 3 in the listener below.
                            rb.setId(feedBackObj.getFeedbackCode());
                            typeGroup.addView(rb);
                        }
                        // The listener is registered only after the buttons exist, so once the
                        // user picks one, checkedCode holds one of the received codes.
                        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                checkedCode = checkedId;
                                // Code 999999 shows the hint that a remark is required, and
                                // nextStep enforces that rule.
                                if (checkedId == 999999) {
                                    remarkTipTV.setVisibility(View.VISIBLE);
                                } else {
                                    // INVISIBLE keeps the hint's space, so the layout does not
                                    // shift between choices.
                                    remarkTipTV.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<Result06_getSelfFeedBackType> call, Throwable t) {
                Logger.e(t, "获取异常类型失败");
                Utils.dissLoadingDialog();
                ToastUtils.show(activityThis, "获取异常类型失败");
                finish();
            }
        });
    }

    @OnClick(R.id.bt_next)
    public void nextStep(View btnNext) {
        // Only the id, feedback code and reason are set on a fresh object, so the request carries
        // none of the task's other fields.
        SpotCheckPhotoObj obj = new SpotCheckPhotoObj();
        obj.setId(taskObj.getId());
        if (checkedCode == null) {
            ToastUtils.show(activityThis, "请选择异常原因");
            return;
        }
        obj.setFeedback(checkedCode);
        String remark = remarkET.getText().toString();
        // For other codes the remark is optional, and an empty string is sent as it is.
        if (checkedCode == 999999 && Strings.isNullOrEmpty(remark)) {
            ToastUtils.show(activityThis, "请填写具体原因");
            return;
        }
        obj.setFeedbackReason(remark);
        Logger.d("提交");
        Utils.showLoadingDialog(this, "正在提交", true);
        RetrofitService.updateFeedBack(obj, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("submit result:" + String.valueOf(response.body()));
                    if (response.body() == null) {
                        onFailure(call, new Throwable());
                    } else if (response.body().getCode() == 200) {
                        ToastUtils.show(Task14SelfFeedBackActivity.this, "提交成功");
                        // Closes the same upload screens as the text screen's own successful
                        // submit, so the user returns past the upload flow.
                        ActivityCollector.removeActivityByName(Task11UploadMultiplePhotosActivity.class);
                        ActivityCollector.removeActivityByName(Task12UploadVideoActivity.class);
                        ActivityCollector.removeActivityByName(Task13UploadTextActivity.class);
                        finish();
                    } else {
                        ToastUtils.show(Task14SelfFeedBackActivity.this, response.body().getMessage());
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(activityThis, "提交失败，请稍后重试！");
            }
        });

    }
}
