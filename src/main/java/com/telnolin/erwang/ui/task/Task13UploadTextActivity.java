/*
 * Shows the car of a spot-check task and builds one input row for each text item the task asks
 * for, then uploads the typed answers. extractIntent reads the task type and the task object from
 * the intent, and leaves the screen early when the task type, its text list, the task object or
 * the car is missing. initLayout then inflates rows whose EditText boxes are kept in textBoxList
 * in the same order as textList. On the next button, canNext copies each box into its item and
 * checks the required ones, the text list is sent, and only a 200 answer leads to submit of the
 * whole task. The warning button opens the feedback screen with the same task.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.model.SelfSpottestText;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.model.TakePhotoTypeDto;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task13UploadTextActivity extends BasicUploadImage1Activity {
    public final static String TAG = "Task13UploadTextActivity";
    private final static String CAN_SUBMIT = "提交";
    private final static String CAN_NEXT = "下一步";
    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;
    @BindView(R.id.tx_vehicle_model)
    TextView modelText;
    @BindView(R.id.take_photo_tip)
    TextView tip;
    @BindView(R.id.text_linear_layout)
    LinearLayout linear;
    @BindView(R.id.bt_next)
    TextView nextBtn;
    @BindView(R.id.bt_warning)
    TextView warningBtn;

    TakePhotoTypeDto takePhotoTypeDto = new TakePhotoTypeDto();
    List<SelfSpottestText> textList = new ArrayList<>();
    /**
     * Holds one EditText per textList entry at the same index; canNext relies on this pairing to
     * copy each answer into the matching item.
     */
    List<EditText> textBoxList = new ArrayList<>();
    int textListSize;
    SpotCheckPhotoObj taskObj = new SpotCheckPhotoObj();
    SelfCarObj carInfo = new SelfCarObj();

    /**
     * Label shown on the next button; it is set to the submit label here and read only in
     * initLayout.
     */
    private String nextType = CAN_SUBMIT;
    private Class<?> nextClass = Task2TaskListActivity.class;
    /**
     * Screen opened whenever extractIntent finds the intent data incomplete, before this screen
     * finishes.
     */
    private Class<?> failedBackClass = Task2TaskListActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task13_upload_text);

        extractIntent();
        // Missing task data already closed this screen
        if (isFinishing()) {
            return;
        }
        initLayout();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_text));
        return actionBarConfig;
    }

    /**
     * Each missing piece (task type, its text list, task object, car) shows the no-task toast,
     * opens the fallback screen and finishes, returning before any view is filled; onCreate then
     * checks isFinishing and stops there.
     */
    private void extractIntent() {
        Intent intent = getIntent();
        takePhotoTypeDto = (TakePhotoTypeDto) intent.getSerializableExtra("takePhotoTypeDto");
        if (takePhotoTypeDto == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        textList = takePhotoTypeDto.getTextList();
        if (textList == null || textList.isEmpty()) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        textListSize = textList.size();

        taskObj = (SpotCheckPhotoObj) intent.getSerializableExtra("SpotCheckPhotoObj");
        if (taskObj == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        carInfo = taskObj.getCar();
        if (carInfo == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        // Brand, trim and model names are joined with no separator; for example brand A, trim B
        // and model C show as ABC.
        modelText.setText(String.format("%s%s%s", carInfo.getBrandName(), carInfo.getTrimName(), carInfo.getModelName()));
        vinText.setText(carInfo.getChassis());

        // && binds before ||, so the tip is hidden when either the image list or the video list
        // has entries. With both null or empty it is shown with the deadline, or with a general
        // hint when no deadline is set.
        if (takePhotoTypeDto.getImgList() != null && !takePhotoTypeDto.getImgList().isEmpty() || takePhotoTypeDto.getVideoList() != null && !takePhotoTypeDto.getVideoList().isEmpty()) {
            tip.setVisibility(View.GONE);
        } else {
            if (taskObj.getDeadline() != null && !"".equals(taskObj.getDeadline())) {
                tip.setVisibility(View.VISIBLE);
                tip.setText(String.format("请在%s时间点前上传", taskObj.getDeadline()));
            } else {
                tip.setVisibility(View.VISIBLE);
                tip.setText("请尽快拍照上传");
            }
        }
    }

    /**
     * Inflates one row per text item in list order and shows its name. A row is marked required
     * when any of its properties is named required with value 1, and that flag is written back to
     * the item for canNext to check.
     */
    private void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(activityThis);
        for (SelfSpottestText text : textList) {
            // The row is inflated without a parent; addView below attaches it to the container.
            View view = inflater.inflate(R.layout.item_task13_upload_text, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tv_content = (EditText) view.findViewById(R.id.tv_content);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_important = (TextView) view.findViewById(R.id.tv_important);

            viewHolder.tv_name.setText(text.getName());
            textBoxList.add(viewHolder.tv_content);
            boolean important = false;
            if (text.getProperties() != null && !text.getProperties().isEmpty()) {
                for (SelfSpottestText.Properties properties : text.getProperties()) {
                    if ("required".equals(properties.getName()) && "1".equals(properties.getValue())) {
                        important = true;
                    }
                }
            }
            if (important) {
                viewHolder.tv_important.setVisibility(View.VISIBLE);
                text.setRequired(true);
            } else {
                viewHolder.tv_important.setVisibility(View.GONE);
                text.setRequired(false);
            }
            view.setTag(viewHolder);
            linear.addView(view);
        }
        nextBtn.setText(nextType);

        // The warning button is offered only when the task's spot test type name equals this fixed
        // label.
        warningBtn.setVisibility("自有车抽查".equals(taskObj.getSpottesttypeName()) ? View.VISIBLE: View.GONE);
    }

    /**
     * canNext must run first because it copies the typed text into textList; the submit list then
     * carries only the id and context of each item. The loading dialog stays open through both
     * requests and is closed on any failure, on a non-200 code, or by submit.
     */
    @OnClick(R.id.bt_next)
    public void nextStep(View btnNext) {
        if (!canNext()) {
            ToastUtils.show(this, "请完成所有必填项！");
            return;
        }
        Logger.d("提交");
        Utils.showLoadingDialog(this, "正在提交", true);
        List<SelfSpottestText> submitList = new ArrayList<>();
        for (SelfSpottestText text : textList) {
            SelfSpottestText submitText = new SelfSpottestText();
            submitText.setId(text.getId());
            submitText.setContext(text.getContext());
            submitList.add(submitText);
        }
        RetrofitService.submitTextList(submitList, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    Logger.d("submitTextList result:" + String.valueOf(response.body()));
                    // A successful HTTP status with an empty body is handled like a network
                    // failure: the dialog is closed and the retry toast is shown.
                    if (response.body() == null) {
                        onFailure(call, new Throwable());
                    } else if (response.body().getCode() == 200) {
                        // The task itself is submitted only after the texts are accepted, and the
                        // dialog is left open for that second request.
                        submit();
                    } else {
                        Utils.dissLoadingDialog();
                        ToastUtils.show(Task13UploadTextActivity.this, response.body().getMessage());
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

    /**
     * Passes the current task to the feedback screen; this screen stays on the stack underneath
     * it.
     */
    @OnClick(R.id.bt_warning)
    public void feedback(View btnFeedback) {
        Intent intent = new Intent();
        intent.putExtra("SpotCheckPhotoObj", taskObj);
        intent.setClass(Task13UploadTextActivity.this, Task14SelfFeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * Second step of submission. On code 200 it closes the upload screens and this one; on any
     * other code it shows the server message, and the user may submit again.
     */
    private void submit() {
        RetrofitService.submitSelfTask(taskObj, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("submit result:" + String.valueOf(response.body()));
                    if (response.body() == null) {
                        onFailure(call, new Throwable());
                    } else if (response.body().getCode() == 200) {
                        ToastUtils.show(Task13UploadTextActivity.this, "提交成功");
                        backToTask();
                        finish();
                    } else {
                        ToastUtils.show(Task13UploadTextActivity.this, response.body().getMessage());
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

    /**
     * Closes the photo, video and text upload screens tracked by ActivityCollector, so the user
     * returns past the whole upload flow.
     */
    private void backToTask() {
        ActivityCollector.removeActivityByName(Task11UploadMultiplePhotosActivity.class);
        ActivityCollector.removeActivityByName(Task12UploadVideoActivity.class);
        ActivityCollector.removeActivityByName(Task13UploadTextActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.t(TAG).i("onResume");
    }

    /**
     * 检测必填项
     */
    private boolean canNext() {
        // Stops at the first required item that is empty, so the items after it keep their
        // previous context until a later check reaches them.
        for (int i = 0; i < textList.size(); i++) {
            SelfSpottestText text = textList.get(i);
            text.setContext(textBoxList.get(i).getText().toString());
            if (text.isRequired() && Strings.isNullOrEmpty(text.getContext())) {
                    return false;
            }
        }
        return true;
    }

    /**
     * Row views kept as the tag of each inflated row; only tv_content is used later, through
     * textBoxList.
     */
    private class ViewHolder {
        TextView tv_name, tv_important;
        EditText tv_content;
    }
}
