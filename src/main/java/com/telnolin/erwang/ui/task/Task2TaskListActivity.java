/*
 * Shows one combined list of pending car-photo tasks and sends the user to the matching capture
 * screen when a row is tapped. Each load runs a fixed chain of three requests: the pending photo
 * tasks, then the self-owned spot-check tasks, then the move tasks. Each step appends to two lists
 * that stay index-aligned, the models in mModelList and the rows in the inherited listItemList.
 * The adapter is swapped in only at the end of the chain. On a tap, the row's list item type
 * decides the path: a time check with a confirm or delay dialog, or a deadline refresh followed by
 * a detail fetch that picks the upload screen.
 */
package com.telnolin.erwang.ui.task;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.model.SelfSpottestDetailObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SelfSpottestText;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.model.TakePhotoTypeDto;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwSpottestListObj;
import com.telnolin.erwang.network.Response.Response5_EwSpottestList;
import com.telnolin.erwang.network.Result.JsonResponse;
import com.telnolin.erwang.network.Result.Result02_getSelfSpottest;
import com.telnolin.erwang.network.Result.Result05_refreshViewTime;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.TimeAndDatePickerUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * List screen whose rows are ErWangSpottesTaskItem built from SpotCheckPhotoObj models. The
 * generic parameter is only passed on to ListActivity.
 */
public class Task2TaskListActivity<T> extends ListActivity<T> {

    /**
     * Used as the prefix of every SLog failure message, so logged errors can be traced to this
     * screen and method.
     */
    public static final String TAG = Task2TaskListActivity.class.getSimpleName();
// ------------------------------ FIELDS ------------------------------

    private String accountId;
    /**
     * Holds the same SpotCheckPhotoObj instances, in the same order, as the rows in listItemList.
     * onItemClick and the time-confirm callbacks read it by list position, so both lists must
     * always be cleared and appended together.
     */
    private ArrayList<SpotCheckPhotoObj> mModelList = new ArrayList<SpotCheckPhotoObj>();
    /**
     * Replaced with a new dialog on each call to submitSpottestTimeConfirmDialog; only the latest
     * dialog is referenced here.
     */
    private CommonDialog showConfirmTaskDialog;

// -------------------------- OTHER METHODS --------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation. getData sends no request when this is empty, so a signed-out
        // account never loads the list.
        accountId = AccountPrefs.getString("account_name", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are cleared before reloading because every load step appends. Without this,
        // each return to the screen would duplicate all rows and break the position-to-model
        // mapping.
        mModelList.clear();
        listItemList.clear();
        getData();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes mModelList directly. This relies on the list view having no header rows
        // and on mModelList matching the rows the adapter shows.
        final SpotCheckPhotoObj item = mModelList.get(position);
        // The empty type marks rows from the first request in getData. Rows from the self
        // spot-check and move requests are tagged "1" and "2" when they are copied.
        if ("".equals(item.getListItemType())) {
            // 将拍照类型信息保存在本地，后续用到时取出
            TaskPhotoPrefs.putValue("TaskStatus", item.getSpottesttype().intValue());
            // Example with a booked time of 10:00. If handleFlag is 1, a tap at 9:30 shows the
            // "not yet open" dialog with the hour, and a tap at 10:00 or later opens the vehicle
            // task screen. With any other flag, a tap at 9:30 asks the user to confirm or delay. A
            // tap at exactly 10:00 still asks, because that branch uses a strict greater-than.
            int handleFlag = item.getHandleflag();
            long bookTime = item.getBook_time().getTime();
            long nowTime = System.currentTimeMillis();
            if (handleFlag == 1) { // 已经确认过时间
                if (nowTime >= bookTime) {
                    // Task3VehicleTasksActivity receives the task id under the key
                    // ErWangSpottestTaskId.
                    ImmutableMap map = ImmutableMap.of("ErWangSpottestTaskId", item.getSpottest_id());
                    gotoActivity(Task3VehicleTasksActivity.class, map);

                } else {
                    showDelayConfirmDialog(Utils.millisecondToStandardHour(bookTime));
                }
            } else {
                if (nowTime > bookTime) {
                    ImmutableMap map = ImmutableMap.of("ErWangSpottestTaskId", item.getSpottest_id());
                    gotoActivity(Task3VehicleTasksActivity.class, map);
                } else {
                    submitSpottestTimeConfirmDialog(position);
                }
            }
        } else if ("1".equals(item.getListItemType()) || "2".equals(item.getListItemType())) {
            Logger.d("自有车抽查任务" + item.getId());
            // Self-owned and move tasks make two requests in a row: refresh the deadline, then
            // fetch the task detail. The loading dialog shown here is dismissed in the inner
            // detail callback, in either failure callback, or whenever the refresh does not go on
            // to the detail request.
            Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true); // 显示加载框
            // 刷新当前任务的时间。
            RetrofitService.updatePhotoTaskDeadLine(item.getId(), new Callback<Result05_refreshViewTime>() {
                @Override
                public void onResponse(Call<Result05_refreshViewTime> call, Response<Result05_refreshViewTime> response) {
                    if (response.isSuccessful()) {
                        Logger.d("log result:" + response.body());
                        if (response.body() == null) {
                            Utils.dissLoadingDialog();
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            String refreshedTime = response.body().getData();
                            // A null or empty refreshed time is stored as an empty string. The
                            // deadline row of the list item stays hidden for such a value.
                            if (Strings.isNullOrEmpty(refreshedTime)) {
                                item.setDeadline("");
                            } else {
                                item.setDeadline(refreshedTime);
                            }
                            // 刷新完毕后，在获取抽查任务详情。
                            RetrofitService.photoTaskDetail(item.getId(), new Callback<JsonResponse>() {
                                @Override
                                public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                                    // Dismissed before any status check, so the dialog closes even
                                    // when the detail body is null or carries an error code.
                                    Utils.dissLoadingDialog();
                                    if (response.isSuccessful()) {
                                        Logger.d("log result:" + response.body());
                                        if (response.body() == null) {
                                            return;
                                        }
                                        if (response.body().getCode() == 200) {
                                            Object data = response.body().getData();
                                            // Data that is null or an empty string means there is
                                            // no detail to show, so nothing opens.
                                            if (data == null || "".equals(data)) {
                                                return;
                                            }
                                            try {
                                                Intent intent = new Intent();
                                                Gson gson = new Gson();
                                                // The untyped data object is turned back into JSON
                                                // text with Gson and then parsed as a JSONObject.
                                                // This lets each photo-type array be read by its
                                                // key.
                                                JSONObject jsonObject = new JSONObject(gson.toJson(data));
                                                Logger.d(jsonObject);
                                                JSONArray jsonArray_100000 = jsonObject.optJSONArray("100000");
                                                JSONArray jsonArray_200000 = jsonObject.optJSONArray("200000");
                                                JSONArray jsonArray_300000 = jsonObject.optJSONArray("300000");
                                                // Each present array fills its own list in the dto,
                                                // and each one overwrites the intent's target class.
                                                // The checks run in the order 300000, 200000,
                                                // 100000, so the last present array wins. Example:
                                                // if both 200000 and 100000 arrive, the dto carries
                                                // a video list and an image list, and the
                                                // multiple-photo screen opens.
                                                TakePhotoTypeDto takePhotoTypeDto = new TakePhotoTypeDto();
                                                // 根据返回的data中存在的类型的图片类型，进入不同的拍照页面。
                                                if (jsonArray_300000 != null) {
                                                    List<SelfSpottestText> textList = new ArrayList<>();
                                                    for (int i = 0; i < jsonArray_300000.length(); i++) {
                                                        textList.add(new SelfSpottestText().convertFromJsonObj(jsonArray_300000.optJSONObject(i)));
                                                    }
                                                    takePhotoTypeDto.setTextList(textList);
                                                    intent.setClass(Task2TaskListActivity.this, Task13UploadTextActivity.class);
                                                }
                                                if (jsonArray_200000 != null) {
                                                    List<SelfSpottestPhoto> videoList = new ArrayList<>();
                                                    for (int i = 0; i < jsonArray_200000.length(); i++) {
                                                        videoList.add(new SelfSpottestPhoto().convertFromJsonObj(jsonArray_200000.optJSONObject(i)));
                                                    }
                                                    takePhotoTypeDto.setVideoList(videoList);
                                                    intent.setClass(Task2TaskListActivity.this, Task12UploadVideoActivity.class);
                                                }
                                                if (jsonArray_100000 != null) {
                                                    List<SelfSpottestPhoto> imgList = new ArrayList<>();
                                                    for (int i = 0; i < jsonArray_100000.length(); i++) {
                                                        imgList.add(new SelfSpottestPhoto().convertFromJsonObj(jsonArray_100000.optJSONObject(i)));
                                                    }
                                                    takePhotoTypeDto.setImgList(imgList);
                                                    intent.setClass(Task2TaskListActivity.this, Task11UploadMultiplePhotosActivity.class);
                                                }
                                                // The target screen gets both the typed capture
                                                // lists and the model itself, including the deadline
                                                // just set on it.
                                                intent.putExtra("takePhotoTypeDto", takePhotoTypeDto);// 字段所需数据，统一用dto传递
                                                intent.putExtra("SpotCheckPhotoObj",item); // 拍照完成后，上传及其他一些列中需要用来做判断的数据字段
                                                if (intent.getComponent() != null) {
                                                    startActivity(intent);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // A successful HTTP response with a non-200 code shows
                                            // the server's message, and no screen opens.
                                            ToastUtils.show(Task2TaskListActivity.this, response.body().getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonResponse> call, Throwable t) {
                                    // Network or parse failure of the detail request. It logs
                                    // through SLog and Logger, closes the loading dialog and shows
                                    // a fixed error toast.
                                    SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->onItemClick()->onFailure(),Throwable：" + t.getLocalizedMessage());
                                    Utils.dissLoadingDialog();
                                    Logger.e(t,"抽查任务请求出错了.");
                                    ToastUtils.show(activityThis,"抽查任务请求出错了.");
                                }
                            });
                        } else {
                            // The deadline refresh succeeded at the HTTP level but returned a
                            // non-200 code. The detail request is skipped and the dialog is
                            // closed.
                            Utils.dissLoadingDialog();
                            ToastUtils.show(activityThis,"抽查任务请求出错了.");
                        }
                    } else {
                        Utils.dissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<Result05_refreshViewTime> call, Throwable t) {
                    // Transport failure of the deadline refresh. The detail request is never made.
                    SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->onItemClick()->onFailure(),Throwable：" + t.getLocalizedMessage());
                    Utils.dissLoadingDialog();
                    Logger.e(t,"抽查任务请求出错了.");
                    ToastUtils.show(activityThis,"抽查任务请求出错了.");
                }
            });

        }
    }


    //获取自有车抽查任务列表数据
    private void getSelfSpotTask() {
        // Second step of the load chain, called only after the pending-task step got a successful
        // HTTP response. Its rows are appended after those rows.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true); // 显示加载框
        RetrofitService.photoTaskList(new Callback<Result02_getSelfSpottest>() {
            @Override
            public void onResponse(Call<Result02_getSelfSpottest> call, Response<Result02_getSelfSpottest> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    // A missing body is treated as "no self tasks", so the chain still continues
                    // to the move tasks.
                    if(response.body() == null){
                        getMoveTask();
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        List<SelfSpottestDetailObj> list = response.body().getData();
                        if (list != null && !list.isEmpty()) {
                            SpotCheckPhotoObj spotCheckPhotoObj = new SpotCheckPhotoObj();
                            // Each copied model is tagged "1" here. onItemClick and the list item
                            // use that tag to choose the self spot-check layout and the
                            // deadline-then-detail flow.
                            for (SelfSpottestDetailObj item : response.body().getData()) {
                                spotCheckPhotoObj = spotCheckPhotoObj.copyFromSelfSpottestDetailObj(item, "1");
                                mModelList.add(spotCheckPhotoObj);
                                listItemList.add(new ErWangSpottesTaskItem(spotCheckPhotoObj));
                            }
                        }
                    }
                    // Runs for both 200 and non-200 codes. A rejected self-task request does not
                    // stop the move tasks from loading, and it shows no message.
                    getMoveTask();
                } else {
                    ToastUtils.show(activityThis, "请求失败:" + response.message());
                    // An HTTP error ends the chain here. The pull-to-refresh indicator is stopped,
                    // and the adapter takes the rows appended so far.
                    pullToRefreshLayout.finishRefresh();
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Result02_getSelfSpottest> call, Throwable t) {
                SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->getSelfSpotTask()->onFailure(),Throwable：" + t.getLocalizedMessage());
                Utils.dissLoadingDialog();
                Logger.e(t,"抽查任务请求出错了.");
                ToastUtils.show(activityThis,"抽查任务请求出错了.");
                pullToRefreshLayout.finishRefresh();
                listItemAdapter.replaceAll(listItemList);
                listItemAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取移动任务列表数据
    private void getMoveTask() {
        // Last step of the load chain. It tags its models "2" and pushes listItemList into the
        // adapter, as each step that ends the chain early does.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true); // 显示加载框
        RetrofitService.moveTaskList(new Callback<Result02_getSelfSpottest>() {
            @Override
            public void onResponse(Call<Result02_getSelfSpottest> call, Response<Result02_getSelfSpottest> response) {
                Utils.dissLoadingDialog();
                // The refresh indicator is stopped before any status check, so it ends on every
                // response, including HTTP errors.
                pullToRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    if (response.body() == null) {
                        // Every code path that has a response body, or none, replaces the adapter
                        // contents with the rows gathered so far. Rows from the earlier steps
                        // still appear when this request returns nothing.
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        List<SelfSpottestDetailObj> list = response.body().getData();
                        if (list != null && !list.isEmpty()) {
                            SpotCheckPhotoObj spotCheckPhotoObj = new SpotCheckPhotoObj();
                            for (SelfSpottestDetailObj item : response.body().getData()) {
                                spotCheckPhotoObj = spotCheckPhotoObj.copyFromSelfSpottestDetailObj(item, "2");
                                mModelList.add(spotCheckPhotoObj);
                                listItemList.add(new ErWangSpottesTaskItem(spotCheckPhotoObj));
                            }
                            listItemAdapter.replaceAll(listItemList);
                            listItemAdapter.notifyDataSetChanged();
                        } else {
                            listItemAdapter.replaceAll(listItemList);
                            listItemAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(Task2TaskListActivity.this, response.body().getMessage());
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On an HTTP error a toast is shown, and the adapter still takes the rows
                    // appended by the earlier steps in this load.
                    ToastUtils.show(activityThis, "请求失败:" + response.message());
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Result02_getSelfSpottest> call, Throwable t) {
                SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->getMoveTask()->onFailure(),Throwable：" + t.getLocalizedMessage());
                Utils.dissLoadingDialog();
                Logger.e(t,"抽查任务请求出错了.");
                ToastUtils.show(activityThis,"抽查任务请求出错了.");
                pullToRefreshLayout.finishRefresh();
                listItemAdapter.replaceAll(listItemList);
                listItemAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void refresh() {
        // Called for pull-to-refresh and after a successful delay. Like onResume, it clears both
        // lists before starting the chain again.
        mModelList.clear();
        listItemList.clear();
        getData();
    }

    public void getData() {
        // Entry to the three-step load chain. Each step shows and dismisses its own loading
        // dialog, and the next request starts only from inside the previous callback.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true); // 显示加载框
        // With an empty accountId no request is sent and the lists stay empty.
        if (!Strings.isNullOrEmpty(accountId)) {
            RetrofitService.getCarPhotoWaitHandlerList(new Callback<Response5_EwSpottestList>() {
                @Override
                public void onResponse(Call<Response5_EwSpottestList> call, Response<Response5_EwSpottestList> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        Response5_EwSpottestList result = response.body();
                        if (result != null) {
                            List<EwSpottestListObj> list = result.getList();
                            if (list != null && !list.isEmpty()) {
                                SpotCheckPhotoObj spotCheckPhotoObj = new SpotCheckPhotoObj();
                                for (EwSpottestListObj item : list) {
                                    // Models from this request are not tagged in this class.
                                    // onItemClick and the row views handle them through the
                                    // empty-type branch.
                                    spotCheckPhotoObj = spotCheckPhotoObj.copyFormEwSpottestListObj(item);
                                    mModelList.add(spotCheckPhotoObj);
                                    listItemList.add(new ErWangSpottesTaskItem(spotCheckPhotoObj));
                                }
                            }
                        }
                        // The second step starts only on a successful HTTP response, even if the
                        // body or list is empty.
                        getSelfSpotTask();
                    } else {
                        ToastUtils.show(activityThis, "请求失败:" + response.message());
                        pullToRefreshLayout.finishRefresh();
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<Response5_EwSpottestList> call, Throwable t) {
                    // A transport failure on the first request ends the whole chain. The self and
                    // move tasks are not requested.
                    SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->getData()->onFailure(),Throwable：" + t.getLocalizedMessage());
                    Utils.dissLoadingDialog();
                    Logger.e(t,"请求出错了.");
                    ToastUtils.show(activityThis,"请求出错了.");
                    pullToRefreshLayout.finishRefresh();
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
        } else {
            Utils.dissLoadingDialog();
            pullToRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        // Text-style action bar with a back arrow on the left and a text button on the right.
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, getString(R.string.task_take_car_photo_text));

        config.configLeftItem(R.drawable.icon_back_arrow, new BaseActivity.CytActionBarLeftListener() {
            @Override
            public void onClick() {
                Task2TaskListActivity.this.onBackPressed();
            }
        });
        // The right text button opens GuideTaskListActivity.
        config.setRightText(getString(R.string.task_guide_car_list_right_text));
        config.setRightListener(new BaseActivity.CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(GuideTaskListActivity.class);
            }
        });
        return config;
    }

    /**
     * 显示确认抽查时间的Dialog
     **/
    public void submitSpottestTimeConfirmDialog(final int index) {
        // "Confirm" submits type 0 with no booking time, which opens the task when it succeeds.
        // "Cancel" opens a date-time picker and submits type 2 with the chosen time. The dialog is
        // dismissed right after either choice, while the picker stays open.
        showConfirmTaskDialog = new CommonDialog(activityThis, R.style.dialog, "您现在可以拍照吗？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Read when a button is pressed, not when the dialog is built. index must still
                // point at the same model at that moment.
                final String spottesttimeid = mModelList.get(index).getSpottest_time_id();
                if (confirm) { // 点击 确定操作
                    submitSpottestTimeConfirm(spottesttimeid, 0, "", "", index);
                } else { // 延期抽查任务
                    //时间选择器
                    TimeAndDatePickerUtils timer = new TimeAndDatePickerUtils(Task2TaskListActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked date is formatted as "yyyy-MM-dd HH:mm:ss". For example,
                            // a pick of 3:05 PM becomes "… 15:05:00". That same string is stored
                            // under "delay_date" in Prefs and sent as book_time.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String dateStr = sdf.format(date);
                            Prefs.putValue("delay_date", dateStr);
                            Log.d("delay_date", dateStr);
                            submitSpottestTimeConfirm(spottesttimeid, 2, dateStr, "", index);
                        }
                    });
                    // The six flags are passed through to
                    // TimeAndDatePickerUtils.initGetTimePicker. How it reads them is defined in
                    // that class.
                    timer.initGetTimePicker(false, false, false, true, true, true);
                }
                dialog.dismiss();
            }
        });
        showConfirmTaskDialog.setTitle("确认拍照时间");
        showConfirmTaskDialog.setNegativeButton("不可以");
        showConfirmTaskDialog.setPositiveButton("可以");
        showConfirmTaskDialog.show();
    }

    /**
     * 提交用户确认抽查时间 / 或延期更改时间 操作
     **/
    private void submitSpottestTimeConfirm(String spottestTimeId, final int type, String book_time, String book_reason, final int index) {
        // Builds the request from the time id, the action type (0 = confirm now, 2 = delay, as
        // used by the dialog), the booking time, and a reason. The dialog always sends an empty
        // reason, and an empty booking time for type 0.
        Utils.showLoadingDialog(Task2TaskListActivity.this, getString(R.string.uploading_data_dialog), true);
        HashMap<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("spottime_id", spottestTimeId);
        infoMap.put("type", type);
        infoMap.put("book_time", book_time);
        infoMap.put("book_reason", book_reason);

        RetrofitService.submitTimeConfirm(infoMap, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 counts as success. Any other value shows the server's message.
                    // The body is read without a null check.
                    if (response.body().getResult() == 0) {
                        if (type == 0) { // 跳转到该确认任务的详情
                            // index is read again when the response arrives. If the lists are
                            // reloaded between submit and response, it may point at a different
                            // model.
                            ImmutableMap map = ImmutableMap.of("ErWangSpottestTaskId", mModelList.get(index).getSpottest_id());
                            gotoActivity(Task3VehicleTasksActivity.class, map);
                        } else if (type == 2) { // 延期操作，刷新本页
                            // After a delay the whole list reloads, so the row shows the updated
                            // booking data.
                            refresh();
                        }

                    } else {
                        ToastUtils.show(Task2TaskListActivity.this, response.body().getMsg());// 服务端返回详细错误信息
                    }
                } else {
                    // A non-2xx HTTP status shows a generic server-error string instead of the
                    // body's message.
                    ToastUtils.show(Task2TaskListActivity.this, getString(R.string.error_server_interface_exception)); // 服务器 404等原因
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(Task2TaskListActivity.this, getString(R.string.upload_task_failed_check_network)); // 上传失败
            }
        });


    }

    /**
     * 无返回动作的 dialog
     */
    public void showDelayConfirmDialog(String bookTime) {
        // Shown when a confirmed task is tapped before its booked time. The argument is the
        // already formatted hour, and the single button only closes the dialog.
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, "任务没有开启，请在" + bookTime + "点点击任务进行拍照", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        dialog.setSingleButton(true);
        dialog.setTitle(getString(R.string.system_notify));
        dialog.show();
    }

    /**
     * 自定义ViewHolder，保持对控件的引用
     */
    private static final class ErWangSpottesTaskItemViewHolder {
        /**
         * The public fields are for the layout of rows with an empty type. The package-private
         * fields below are for rows tagged "1" or "2". Both sets are filled for every row, because
         * one layout holds both sections.
         */
        public TextView count;
        public TextView from;
        public TextView type;
        public TextView taskId;
        public TextView time;
        public LinearLayout chassisLayout;
        public LinearLayout fromLayout;
        public LinearLayout remindLayout;
        public TextView chassis;

        LinearLayout normal;
        LinearLayout selfSpottest;
        TextView spottestType;
        TextView startTime;
        TextView endTime;
        TextView endTimeName;
        TextView vin;
        LinearLayout vinLy;
        LinearLayout deadlineLy;
    }

    /**
     * ListItem
     */
    private static class ErWangSpottesTaskItem implements ListItem {

        /**
         * Indexed directly by the model's spottesttype. Only values 0 through 13 have an entry;
         * any other value throws when a row with an empty type is drawn. The entry at index 10 is
         * an empty string.
         */
        private static String[] SpottestTypeStr = new String[]{"自动抽查",
                "银行抽查", "平台抽查", "经销商抽查", "车展移回抽查", "移动到店确认",
                "移回抽查", "异常移回抽查", "车展自动抽查", "车展手动抽查", "", "汽车厂商抽查", "抽查类型：抽查任务", "抽查类型：移动任务"};
        /**
         * The same model instance that mModelList holds, so changes made there, such as the
         * refreshed deadline, show up the next time this row is drawn.
         */
        private SpotCheckPhotoObj item;

        public ErWangSpottesTaskItem(SpotCheckPhotoObj item) {
            this.item = item;
        }

        @Override
        public View getView(LayoutInflater inflater) {

            // Inflates with no parent and stores a new holder as the view's tag. fillView later
            // reads that tag back when a row view is reused.
            View view = inflater.inflate(R.layout.item_erwang02_spottes_info, null);

            ErWangSpottesTaskItemViewHolder holder = new ErWangSpottesTaskItemViewHolder();
            holder.normal = (LinearLayout) view.findViewById(R.id.layout_spottes_normal);
            holder.selfSpottest = (LinearLayout) view.findViewById(R.id.layout_self_spottest);
            holder.count = (TextView) view.findViewById(R.id.tv_spottes_count);
            holder.type = (TextView) view.findViewById(R.id.tv_spottes_type);
            holder.taskId = (TextView) view.findViewById(R.id.tv_spottes_taskid);
            holder.time = (TextView) view.findViewById(R.id.tv_spottes_time);
            holder.chassisLayout = (LinearLayout) view.findViewById(R.id.tv_spottes_chassis_label);
            holder.fromLayout = (LinearLayout) view.findViewById(R.id.tv_spottes_from_label);
            holder.remindLayout = (LinearLayout) view.findViewById(R.id.tv_spottes_time_remind);
            holder.chassis = (TextView) view.findViewById(R.id.tv_spottes_chassis2);
            holder.from = (TextView) view.findViewById(R.id.tv_spottes_from2);

            //自有车抽查字段
            holder.spottestType = (TextView) view.findViewById(R.id.tv_self_spottes_type);
            holder.startTime = (TextView) view.findViewById(R.id.tv_self_spottes_start);
            holder.endTime = (TextView) view.findViewById(R.id.tv_self_spottes_end);
            holder.endTimeName = (TextView) view.findViewById(R.id.tv_self_spottes_end_name);
            holder.vin = (TextView) view.findViewById(R.id.tv_self_spottes_vin);
            holder.vinLy = (LinearLayout) view.findViewById(R.id.ly_vin);
            holder.deadlineLy = (LinearLayout) view.findViewById(R.id.ly_deadline);

            // getView and fillView apply the same per-type binding. A change to one branch must be
            // made in both, or fresh rows and reused rows will look different.
            if ("".equals(item.getListItemType())) {
                holder.normal.setVisibility(View.VISIBLE);
                holder.selfSpottest.setVisibility(View.GONE);
                // Type 5 shows the chassis and distributor and hides the task number and reminder.
                // Every other type does the opposite. Both branches set every view they touch, so
                // a reused row never keeps the other branch's visibility.
                if (item.getSpottesttype() != 5) {
                    holder.chassisLayout.setVisibility(View.GONE);
                    holder.fromLayout.setVisibility(View.GONE);
                    holder.taskId.setVisibility(View.VISIBLE);
                    holder.taskId.setText(String.format("编号：%d", item.getSpottest_id()));
                    holder.remindLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.chassisLayout.setVisibility(View.VISIBLE);
                    holder.fromLayout.setVisibility(View.VISIBLE);
                    holder.chassis.setText(item.getChassis());
                    holder.from.setText(item.getDistributor_name());
                    holder.taskId.setVisibility(View.GONE);
                    holder.remindLayout.setVisibility(View.GONE);
                }
                // The car count is formatted with %d, so getCar_num must return an integer type.
                // Example: 3 becomes "3辆".
                holder.count.setText(String.format("%d辆", item.getCar_num()));
                holder.type.setText(SpottestTypeStr[item.getSpottesttype()]);
                holder.time.setText(Utils.millisecondToStandardDate(item.getBook_time().getTime()));
            } else if ("1".equals(item.getListItemType())) {
                holder.normal.setVisibility(View.GONE);
                holder.selfSpottest.setVisibility(View.VISIBLE);
                holder.vinLy.setVisibility(View.GONE);
                holder.spottestType.setText("任务类型：抽查任务（4S店）");
                // Rows tagged "1" and "2" both read getSpottest().getBookTime(). Rows tagged "2"
                // also read getCar().getChassis(), so those nested objects must be present for
                // such rows.
                holder.startTime.setText(item.getSpottest().getBookTime());
                holder.endTime.setText(item.getDeadline());
            } else if ("2".equals(item.getListItemType())) {
                holder.normal.setVisibility(View.GONE);
                holder.selfSpottest.setVisibility(View.VISIBLE);
                holder.vinLy.setVisibility(View.VISIBLE);
                holder.spottestType.setText("任务类型：移动任务（4S店）");
                holder.vin.setText(item.getCar().getChassis());
                holder.startTime.setText(item.getSpottest().getBookTime());
                holder.endTime.setText(item.getDeadline());
            }
            // Runs for every type. Rows with an empty type have their deadline row hidden unless
            // the model carries a deadline.
            if (Strings.isNullOrEmpty(item.getDeadline())){
                holder.deadlineLy.setVisibility(View.GONE);
            }else{
                holder.deadlineLy.setVisibility(View.VISIBLE);
            }
            // A self or move task with a non-empty view time gets a red background and white
            // deadline text. The else branch sets white and gray explicitly so that a reused row
            // never stays red.
            if (("1".equals(item.getListItemType()) || "2".equals(item.getListItemType())) && !Strings.isNullOrEmpty(item.getViewTime())) {
                holder.selfSpottest.setBackgroundResource(R.color.colorTextRed);
                holder.endTimeName.setTextColor(Color.parseColor("#FFFFFF"));
                holder.endTime.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.selfSpottest.setBackgroundResource(R.color.white);
                holder.endTimeName.setTextColor(Color.parseColor("#777777"));
                holder.endTime.setTextColor(Color.parseColor("#777777"));
            }
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View view) {

            // The view passed in must come from getView, because its tag is cast straight to the
            // holder.
            ErWangSpottesTaskItemViewHolder holder = (ErWangSpottesTaskItemViewHolder) view.getTag();
            if ("".equals(item.getListItemType())) {
                holder.normal.setVisibility(View.VISIBLE);
                holder.selfSpottest.setVisibility(View.GONE);
                if (item.getSpottesttype() != 5) {
                    holder.chassisLayout.setVisibility(View.GONE);
                    holder.fromLayout.setVisibility(View.GONE);
                    holder.taskId.setVisibility(View.VISIBLE);
                    holder.taskId.setText(String.format("编号：%d", item.getSpottest_id()));
                    holder.remindLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.chassisLayout.setVisibility(View.VISIBLE);
                    holder.fromLayout.setVisibility(View.VISIBLE);
                    // The chassis and distributor views are looked up again here and stored back
                    // into the holder, then filled just as in getView.
                    holder.chassis = (TextView) view.findViewById(R.id.tv_spottes_chassis2);
                    holder.chassis.setText(item.getChassis());
                    holder.from = (TextView) view.findViewById(R.id.tv_spottes_from2);
                    holder.from.setText(item.getDistributor_name());
                    holder.taskId.setVisibility(View.GONE);
                    holder.remindLayout.setVisibility(View.GONE);
                }
                holder.count.setText(String.format("%d辆", item.getCar_num()));
                holder.type.setText(SpottestTypeStr[item.getSpottesttype()]);
                holder.time.setText(Utils.millisecondToStandardDate(item.getBook_time().getTime()));
            } else if ("1".equals(item.getListItemType())) {
                holder.normal.setVisibility(View.GONE);
                holder.selfSpottest.setVisibility(View.VISIBLE);
                holder.vinLy.setVisibility(View.GONE);
                holder.spottestType.setText("任务类型：抽查任务（4S店）");
                holder.startTime.setText(item.getSpottest().getBookTime());
                holder.endTime.setText(item.getDeadline());
            } else if ("2".equals(item.getListItemType())) {
                holder.normal.setVisibility(View.GONE);
                holder.selfSpottest.setVisibility(View.VISIBLE);
                holder.vinLy.setVisibility(View.VISIBLE);
                holder.spottestType.setText("任务类型：移动任务（4S店）");
                holder.vin.setText(item.getCar().getChassis());
                holder.startTime.setText(item.getSpottest().getBookTime());
                holder.endTime.setText(item.getDeadline());
            }

            if (Strings.isNullOrEmpty(item.getDeadline())){
                holder.deadlineLy.setVisibility(View.GONE);
            }else{
                holder.deadlineLy.setVisibility(View.VISIBLE);
            }

            if (("1".equals(item.getListItemType()) || "2".equals(item.getListItemType())) && !Strings.isNullOrEmpty(item.getViewTime())) {
                holder.selfSpottest.setBackgroundResource(R.color.colorTextRed);
                holder.endTimeName.setTextColor(Color.parseColor("#FFFFFF"));
                holder.endTime.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.selfSpottest.setBackgroundResource(R.color.white);
                holder.endTimeName.setTextColor(Color.parseColor("#777777"));
                holder.endTime.setTextColor(Color.parseColor("#777777"));
            }
            return view;
        }

        @Override
        public long id() {
            // Every row reports the same id, 0.
            return 0;
        }
    }

    /**
     * 删除已完成抽查任务文件的异步任务
     */
    private static class DeleteFinishedTaskFileAsyncTask extends AsyncTask<List<EwSpottestListObj>, Integer, Void> {

        @Override
        protected Void doInBackground(List<EwSpottestListObj>... params) {
            // Deletes the files for the finished tasks in the first list passed to execute, off
            // the main thread, and logs the result returned by TaskFilesManager as JSON.
            Logger.d("DeleteFinishedTaskFileAsyncTask deleted:" + GsonUtil.toJsonString(TaskFilesManager.DeleteFinishedTaskFiles(params[0])));
            return null;
        }
    }

}
