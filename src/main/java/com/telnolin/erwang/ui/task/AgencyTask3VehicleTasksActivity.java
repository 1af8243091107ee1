/*
 * Shows the vehicles of one photo-shooting task as a list. Tapping a vehicle loads that vehicle's
 * step list and opens the screen for its first step. onCreate reads the task id from the intent
 * extras and reads account and task status values from prefs. Each onResume calls reloadData,
 * which fetches the car list and wraps each entry in a DataItem numbered from 1. DataItem works
 * out a display status from the server status and a click time with a ten-minute window. Tapping a
 * vehicle that is not completed calls gotoTask, which fetches its details, and
 * gotoSpecificActivity then sorts the steps by code and routes on the lowest code.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.DistSpotCarDetailObj;
import com.telnolin.erwang.network.Response.DistSpotCarListObj;
import com.telnolin.erwang.network.Response.Response315_DistSpotCarList;
import com.telnolin.erwang.network.Response.Response316_DistSpotCarDetail;
import com.telnolin.erwang.network.Response.TimeObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 任务列表
public class AgencyTask3VehicleTasksActivity extends ListActivity {
    /**
     * Read from the intent extras in onCreate. It is sent with the car list request and forwarded
     * to every step screen in the params map.
     */
    private int spottestTaskId;//拍摄任务ID
    private String accountId;
    private int departType;
    private String fld_trim = "";
    /**
     * Static so the static nested DataItem can read it while filling views. It is -1 when the pref
     * is missing, and a value of 11 makes pending rows show the chassis number.
     */
    private static int taskStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountId = AccountPrefs.getString("account_name", "");
        Bundle bundle = this.getIntent().getExtras();
        // The extras must carry this key. Bundle.getInt gives 0 when the key is absent.
        spottestTaskId = bundle.getInt("ErWangSpottestTaskId");
        departType = AccountPrefs.getInt("account_depart_type", 0);
        listView.setDivider(getResources().getDrawable(R.color.white));
        // Overwritten on every onCreate, so all rows read the value stored by the most recently
        // created instance.
        taskStatus = TaskPhotoPrefs.getInt("TaskStatus", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the derived statuses when the user
        // returns from a step screen.
        reloadData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "任务车辆");
        return actionBarConfig;
    }

    @Override
    protected String getProgressDialogTitle() {
        return "获取任务详情";
    }

    @Override
    protected String getProgressDialogMessage() {
        return "正在获取，请稍候...";
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast holds because reloadData fills listItemList only with DataItem objects.
        DataItem item = (DataItem) listItemList.get(position);
        // Only derived status 1 (completed) is blocked. Statuses 0, 2, 3 and any other value go on
        // to fetch details.
        if (item.getStatus() == 1) {
            ToastUtils.show(activityThis, "该车辆已经完成拍摄");
            return;
        }
        gotoTask(item);
    }

    /**
     * Wraps one server car entry and derives the row's status, texts and timing from it.
     */
    protected static class DataItem implements ListActivity.ListItem {
        private DistSpotCarListObj core;
        /**
         * A 1-based position assigned by fromList. It serves as the list id and as the number in
         * the row title.
         */
        private long index = 0;

        public DataItem(DistSpotCarListObj core, int index) {
            this.core = core;
            this.index = index;
        }

        @Override
        public long id() {
            return index;
        }

        public int getSpottestdetail_id() {
            return core.getSpotdetail_id();
        }

        public int getCar_id() {
            return core.getCar_id();
        }

        public String getChassis() {
            return core.getChassis_number();
        }

        public String getColor() {
            return "111111";
        }

        public String getModel() {
            return "111111";
        }

        public String getFld_trim() {
            return core.getFld_trim();
        }

        /**
         * Returns null when the server sent no click time. getStatus treats that as "not started".
         */
        public String getClick_time() {
            TimeObj clickTime = core.getClick_time();
            if (clickTime != null) {
                return Utils.millisecondToStandardDate(clickTime.getTime());
            }
            return null;
        }

        /**
         * The deadline is the click time plus 600,000 ms (10 minutes). For example, a click at
         * 14:05 yields the formatted time for 14:15.
         */
        public String getEnd_time() {
            TimeObj clickTime = core.getClick_time();
            if (clickTime != null) {
                return Utils.millisecondToStandardHour(clickTime.getTime() + 1000 * 60 * 10);
            }
            return null;
        }

        /**
         * True only when strictly more than 600,000 ms have passed since the click. At exactly ten
         * minutes the item is not yet expired.
         */
        public boolean getIs_expire() {
            TimeObj clickTime = core.getClick_time();
            if (clickTime != null) {
                if (System.currentTimeMillis() - clickTime.getTime() > 1000 * 60 * 10) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Server status 0 with no click time gives 0. Server status 0 with a click within ten
         * minutes gives 2, and past ten minutes gives 3. Any nonzero server status, such as 1, is
         * returned unchanged.
         */
        public int getStatus() {
            if (core.getStatus() == 0) {
                if (Strings.isNullOrEmpty(getClick_time())) {
                    return 0;
                }else {
                    if (getIs_expire()) {
                        return 3;
                    }else {
                        return 2;
                    }
                }

            }else {
                return core.getStatus();
            }
        }

        @Override
        public View getView(LayoutInflater inflater) {
            // Inflated with no parent. The holder is stored in the view's tag so that fillView can
            // reuse the looked-up children.
            View view = inflater.inflate(R.layout.item_task3_vehicle, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.tx_vehicle_name);
            viewHolder.vin = (TextView) view.findViewById(R.id.tx_vehicle_vin);
            viewHolder.status = (TextView) view.findViewById(R.id.tx_task_status);
            viewHolder.dueTime = (TextView) view.findViewById(R.id.tx_due_time);
            viewHolder.chassis = (TextView) view.findViewById(R.id.tx_vehicle_chassis);
            viewHolder.timeoutTextView = (TextView) view.findViewById(R.id.tv_timeout);
            // 状态
            viewHolder.completed = view.findViewById(R.id.layout_take_complete);
            viewHolder.pending = view.findViewById(R.id.layout_take_pending);
            viewHolder.taking = view.findViewById(R.id.layout_take_in_progress);
            viewHolder.timeout = view.findViewById(R.id.layout_take_timeout);

            viewHolder.tx_due_time_chassis = (TextView) view.findViewById(R.id.tx_due_time_chassis);
            viewHolder.tv_timeout_chassis = (TextView) view.findViewById(R.id.tv_timeout_chassis);
            viewHolder.tv_pending_chassis = (TextView) view.findViewById(R.id.mTv_pending_chassis);

            view.setTag(viewHolder);
            return fertilizeView(view);
        }

        @Override
        public View fillView(View view) {
            // The recycled view must have come from getView, because fertilizeView reads the
            // ViewHolder from its tag.
            return fertilizeView(view);
        }

        /**
         * 填充 View
         */
        private View fertilizeView(View view) {
            // All four state panels are hidden first so that a recycled row does not keep the
            // panel of the item it showed before.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.completed.setVisibility(View.GONE);
            viewHolder.pending.setVisibility(View.GONE);
            viewHolder.taking.setVisibility(View.GONE);
            viewHolder.timeout.setVisibility(View.GONE);
            // (0=未拍摄，1=已拍摄，2=拍摄中，3=已超时)
            if (getStatus() == 1) {
                viewHolder.completed.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorNormal);
            } else if (getStatus() == 0) {
                viewHolder.pending.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorNormal);
                //展示车架号
                if (taskStatus == 11) {
                    viewHolder.tv_pending_chassis.setVisibility(View.VISIBLE);
                    viewHolder.tv_pending_chassis.setText(getChassis());
                } else {
                    viewHolder.tv_pending_chassis.setVisibility(View.GONE);
                }
            } else if (getStatus() == 2) {
                viewHolder.taking.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorRed);
                viewHolder.dueTime.setText("请在" + getEnd_time() + "之前完成拍摄任务");
                viewHolder.tx_due_time_chassis.setText("车架号：" + getChassis());
            } else {
                viewHolder.timeout.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorRed);
                viewHolder.timeoutTextView.setText("请在" + getEnd_time() + "之前完成拍摄任务");
                viewHolder.tv_timeout_chassis.setText("车架号：" + getChassis());
            }

            // 名称
            DecimalFormat decimalFormat = new DecimalFormat("00");
            // The "00" pattern pads to two digits, so id 7 gives "07车" and id 12 gives "12车".
            String name = decimalFormat.format(id()) + "车";
            viewHolder.name.setText(name);
            // 车辆编号
            String vin = "车辆编号：" + getCar_id();
            viewHolder.vin.setText(vin);
            // 状态
            viewHolder.status.setText(getStatusString());
            // 车架号
            viewHolder.chassis.setText(getChassis());
            return view;
        }

        // 状态映射
        private static Map<Integer, String> StatusMap = ImmutableMap.<Integer, String>of(0, "未拍摄", 1, "已拍摄", 2, "拍摄中", 3, "已超时");
        /**
         * A status missing from StatusMap, such as 5, is shown as "异常状态:5". Status 0 with a click
         * time is labelled as in progress.
         */
        public String getStatusString() {
            String statusText = StatusMap.get(getStatus());
            if (Strings.isNullOrEmpty(statusText)) {
                statusText = "异常状态:" + getStatus();
            }
            if (getStatus() == 0 && !Strings.isNullOrEmpty(getClick_time())) {
                statusText = StatusMap.get(2);
            }
            return statusText;
        }
        /**
         * Returns an empty list for null or empty input. Items get indices 1..n in server order.
         */
        public static List<DataItem> fromList(List<DistSpotCarListObj> data) {
            List<DataItem> result = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size();) {
                    DistSpotCarListObj object = data.get(i);
                    // The pre-increment both advances the loop and supplies the 1-based index, so
                    // the first car gets 1.
                    result.add(new DataItem(object, ++i));
                }
            }
            return result;
        }
    }

    private void reloadData() {
        // The dialog is dismissed in both onResponse and onFailure.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getDistSpotCarList(spottestTaskId, new Callback<Response315_DistSpotCarList>() {
            @Override
            public void onResponse(Call<Response315_DistSpotCarList> call, Response<Response315_DistSpotCarList> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // The list is replaced wholesale, then the adapter is given the new items and
                    // notified.
                    List<DistSpotCarListObj> data = response.body().getList();
                    listItemList.clear();
                    listItemList.addAll(DataItem.fromList(data));
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(activityThis, "获取任务失败。");
                }
            }

            @Override
            public void onFailure(Call<Response315_DistSpotCarList> call, Throwable t) {
                Utils.dissLoadingDialog();
                // A network failure is only logged. The user sees no toast, unlike the
                // unsuccessful-response case.
                Logger.e(t, "获取任务失败:" + t.getLocalizedMessage());
            }
        });
    }

    private void gotoTask(final DataItem data){
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        // The details are requested by the tapped item's spotdetail id, not by the task id.
        RetrofitService.getDistSpotCarDetail(data.getSpottestdetail_id(), new Callback<Response316_DistSpotCarDetail>() {
            @Override
            public void onResponse(Call<Response316_DistSpotCarDetail> call, Response<Response316_DistSpotCarDetail> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()){
                    Response316_DistSpotCarDetail resp = response.body();
                    // A successful response with a null body does nothing further, since the
                    // dialog is already dismissed.
                    if (resp != null){
                        List<DistSpotCarDetailObj> list = resp.getList();
                        // An empty step list would leave no first step to route to, so the user
                        // gets a toast instead.
                        if (list.size() < 1){
                            ToastUtils.show(activityThis, "任务列表为空。");
                        }else{
                            gotoSpecificActivity(list, data, resp);
                        }

                    }
                }else{
                    ToastUtils.show(activityThis, "获取任务失败");
                }
            }

            @Override
            public void onFailure(Call<Response316_DistSpotCarDetail> call, Throwable t) {
                Utils.dissLoadingDialog();
                String message = "获取任务失败:" + t.getLocalizedMessage();
                Logger.e(t, message);
                ToastUtils.show(activityThis, message);
            }
        });
    }

    private void gotoSpecificActivity(List<DistSpotCarDetailObj> list, DataItem data, Response316_DistSpotCarDetail resp){
        // Sorts the steps in place by ascending code. The JSON sent onward is built after this, so
        // the next screen receives the sorted order.
        Collections.sort(list, new Comparator<DistSpotCarDetailObj>() {
            @Override
            public int compare(DistSpotCarDetailObj lhs, DistSpotCarDetailObj rhs) {
                return lhs.getCode() - rhs.getCode();
            }
        });
        // The lowest code picks the first screen. For example, codes [4, 1, 7] sort to [1, 4, 7],
        // nextCode is 1, and the video upload screen opens.
        int nextCode = list.get(0).getCode();
        // The immutable map is copied into a HashMap so that two more entries can be added below.
        Map<String, Object> params = Maps.newHashMap(ImmutableMap.<String, Object>of(
                "ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", data.getSpottestdetail_id(),
                "TaskCarChassis", data.getChassis(),
                "TaskCarId", data.getCar_id(),
                "TaskListJsonString", GsonUtil.toJsonString(list)
        ));
        // Index 0 refers to the first entry of the sorted list serialized in TaskListJsonString.
        params.put("TaskCurrentCodeIndex", 0);
        params.put("TaskFldTrim", resp.getTrim_info());
        // Code 0 opens VIN checking, 1 opens video upload, and 2 or 3 open single-photo capture.
        // Any other code, including negative ones, opens multi-photo upload.
        if (nextCode == 0) {
            gotoActivity(AgencyTask4TodayCheckVinActivity.class, params);//核对vin码
        } else if (nextCode == 1) {
            gotoActivity(AgencyTask10UploadVideoActivity.class, params);//上传视频
        } else if (nextCode == 2 || nextCode == 3) {
            gotoActivity(AgencyTask8UploadSinglePhotoActivity.class, params);//单张拍照
        } else {
            gotoActivity(AgencyTask7UploadPhotosActivity.class, params);//需上传多张照片
        }
    }

    /**
     * ARGB colors for the status text. Red is used for in-progress and overdue rows, the normal
     * color for completed and pending rows.
     */
    private static final int StatusTextColorRed = 0xffff775f;
    private static final int StatusTextColorNormal = 0xff586490;

    /**
     * Caches a row's child views in the view tag so that recycled rows skip repeated findViewById
     * calls.
     */
    private static final class ViewHolder {
        public TextView name;
        public TextView vin;
        public TextView status;
        public TextView dueTime;
        public TextView timeoutTextView;
        public TextView chassis;

        public View completed;
        public View pending;
        public View taking;
        public View timeout;
        public TextView tv_pending_chassis;//待拍摄-车架号
        public TextView tv_timeout_chassis;//超时-车架号
        public TextView tx_due_time_chassis;//拍摄中-车架号
    }
}
