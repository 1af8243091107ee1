/*
 * Lists the vehicles of one spot-check task and opens the right capture screen for a chosen
 * vehicle. Each time the screen resumes, loadErWangData fetches the car list for the task id taken
 * from the intent and wraps each entry in a DataItem, numbered from 1. Tapping an unfinished
 * vehicle makes gotoTask fetch that vehicle's detail tasks, and gotoSpecificActivity sorts them by
 * code and picks the next activity from the lowest code. DataItem works out the displayed status
 * from the server status plus a ten-minute window after the click time.
 */
package com.telnolin.erwang.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.CommSpotCarListObj;
import com.telnolin.erwang.network.Response.Response315_CommSpotCarList;
import com.telnolin.erwang.network.Response.Response316_CommSpotCarDetail;
import com.telnolin.erwang.network.Response.TimeObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task3VehicleTasksActivity extends ListActivity {
    public static final String TAG = Task3VehicleTasksActivity.class.getSimpleName();

    private int spottestTaskId;
    private int departType;
    private String accountId;
    /**
     * Static because the static nested DataItem reads it while filling rows. It holds the value
     * loaded by the most recent onCreate of any instance, and the value 11 makes pending rows show
     * the chassis.
     */
    private static int taskStatus;

    /**
     * ARGB ints passed to setTextColor: the red one for in-progress and timed-out rows, the normal
     * one for completed and pending rows.
     */
    private static final int StatusTextColorRed = -34977;
    private static final int StatusTextColorNormal = -10984304;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountId = TaskPhotoPrefs.getString("UserAccountId", "");
        // Requires the launching intent to carry extras; if the key is absent, getInt returns 0.
        spottestTaskId = getIntent().getExtras().getInt("ErWangSpottestTaskId");
        departType = TaskPhotoPrefs.getInt("DepartmentType", 0);
        listView.setDivider(getResources().getDrawable(R.color.white));
        // Defaults to -1 when the preference is unset, so fertilizeView's check for 11 fails and
        // the pending chassis stays hidden.
        taskStatus = TaskPhotoPrefs.getInt("TaskStatus", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again when the user comes back from a
        // capture screen.
        loadErWangData();
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "任务车辆");
        return config;
    }

    private void loadErWangData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getEwSpottestCarList(spottestTaskId, new Callback<Response315_CommSpotCarList>() {
            @Override
            public void onResponse(Call<Response315_CommSpotCarList> call, Response<Response315_CommSpotCarList> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this, getString(R.string.ew_car_take_photo_car_list_get_success));
                    // The adapter's contents are replaced, not appended to, so each reload gives a
                    // fresh list numbered from 01.
                    List<CommSpotCarListObj> core = response.body().getList();
                    listItemAdapter.replaceAll(DataItem.fromList(core));
                    listItemAdapter.notifyDataSetChanged();
                    listView.invalidateViews();
                } else {
                    ToastUtils.show(Task3VehicleTasksActivity.this.activityThis, "获取任务失败。");
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_list_service_error));
                }
            }

            @Override
            public void onFailure(Call<Response315_CommSpotCarList> call, Throwable t) {
                // Only these three exception types are recorded as analytics events; any other
                // Throwable goes straight to dismissing the dialog.
                if (t instanceof SocketTimeoutException) {
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_list_timeout_ex));
                } else if (t instanceof ConnectException) {
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_list_connect_ex));
                } else if (t instanceof RuntimeException){
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_list_runtime_ex));
                }
                Utils.dissLoadingDialog();

            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        DataItem item = (DataItem) listItemAdapter.getItem(position);
        // getStatus is the derived status, so only rows the server marks as 1 are blocked;
        // pending, in-progress and timed-out rows all open a task.
        if (item.getStatus() == 1) {
            ToastUtils.show(activityThis, "该车辆已经完成拍摄");
        } else {
            // Navigation is skipped when Utils.checkDoubleClickTime() returns true, which keeps
            // rapid repeated taps from starting several requests.
            if (!Utils.checkDoubleClickTime()){
                gotoTask(item);
            }
        }
    }

    private void gotoTask(final DataItem item) {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getEwSpottestCarType(item.getSpottestdetail_id(), new Callback<Response316_CommSpotCarDetail>() {
            @Override
            public void onResponse(Call<Response316_CommSpotCarDetail> call, Response<Response316_CommSpotCarDetail> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()){
                    ToastUtils.show(response.body().getMsg());
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_detail_success));
                    Response316_CommSpotCarDetail carDetail = response.body();
                    if (carDetail != null){
                        List<CommSpotCarDetailObj> tasks = carDetail.getList();
                        // A null list leaves the screen unchanged, and an empty list only shows a
                        // toast, so gotoSpecificActivity always receives at least one task.
                        if (tasks != null ) {
                            if (tasks.size() < 1) {
                                ToastUtils.show(activityThis, "任务列表为空。");
                            } else {
                                gotoSpecificActivity(tasks,item);
                            }
                        }
                    }
                }else {
                    ToastUtils.show(activityThis, "获取任务失败");
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_detail_service_error));
                }
            }

            @Override
            public void onFailure(Call<Response316_CommSpotCarDetail> call, Throwable t) {

                if (t instanceof SocketTimeoutException) {
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_detail_timeout_ex));
                } else if (t instanceof ConnectException) {
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_detail_connect_ex));
                } else if (t instanceof RuntimeException){
                    MobclickAgent.onEvent(Task3VehicleTasksActivity.this,getString(R.string.ew_car_take_photo_car_detail_runtime_ex));
                }
                String message = "获取任务失败:" + t.getLocalizedMessage();
                Logger.e(t, message);
                ToastUtils.show(activityThis, message);
                Utils.dissLoadingDialog();

            }
        });
    }

    private void gotoSpecificActivity(List<CommSpotCarDetailObj> tasks,DataItem item) {
        // Sorts ascending by code, in place, so both the chosen code and the JSON passed on follow
        // this order. For example, codes [5, 2, 7] become [2, 5, 7], and code 2 routes to
        // Task8UploadSinglePhotoActivity.
        Collections.sort(tasks, new Comparator<CommSpotCarDetailObj>() {
            @Override
            public int compare(CommSpotCarDetailObj lhs, CommSpotCarDetailObj rhs) {
                return lhs.getCode() - rhs.getCode();
            }
        });
        SLog.log(SLog.CAR_PHOTOGRAPH,TAG + "->gotoSpecificActivity(),tasks=："+tasks.toString());
        int code =  tasks.get(0).getCode();
        // Guava's ImmutableMap.of rejects null values, so a null chassis or JSON string throws
        // here. Copying into a HashMap makes the map mutable for the two put calls below.
        Map args = Maps.newHashMap(
                ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId,
                        "SpottestDetailId", item.getSpottestdetail_id(),
                        "TaskCarChassis", item.getChassis(),
                        "TaskCarId", item.getCar_id(),
                        "TaskListJsonString", GsonUtil.toJsonString(tasks)));
        // The next screen starts at index 0 of the sorted list in TaskListJsonString, the same
        // task whose code chose that screen.
        args.put("TaskCurrentCodeIndex", 0);
        args.put("TaskFldTrim", item.getFld_trim());
        // Code 0 opens VIN checking, 1 opens video upload, 2 or 3 open single-photo upload, and
        // any other code, including negatives, opens multi-photo upload.
        if (code == 0){
            gotoActivity(Task4TodayCheckVinActivity.class, args);
        }else if(code == 1){
            gotoActivity(Task10UploadVideoActivity.class, args);
        }else if (code == 2 || code == 3){
            gotoActivity(Task8UploadSinglePhotoActivity.class, args);
        } else {
            gotoActivity(Task7UploadPhotosActivity.class, args);
        }
    }

    /**
     * Caches the row's view lookups, so a recycled row can be refilled without calling
     * findViewById again. tv_pendind_chassis is bound to the mTv_pending_chassis id.
     */
    private static final class ViewHolder {

        public TextView name;
        public TextView vin;
        public TextView status;
        public TextView chassis;
        public TextView dueTime;
        public TextView timeoutTextView;
        public View completed;
        public View pending;
        public View taking;
        public View timeout;
        public TextView tx_due_time_chassis;
        public TextView tv_timeout_chassis;
        public TextView tv_pendind_chassis;
    }

    /**
     * Wraps one server car entry as a list row; index is its 1-based position, used both as the
     * row id and as the shown number.
     */
    protected static class DataItem implements ListActivity.ListItem {
        private CommSpotCarListObj core;
        /**
         * Maps the derived status codes 0 to 3 to their labels. get returns null for any other
         * code, which getStatusString handles.
         */
        private static Map<Integer, String> StatusMap = ImmutableMap.of(
                1,"已拍摄",0, "未拍摄", 2, "拍摄中", 3, "已超时");
        private long index = 0;

        public DataItem(CommSpotCarListObj core, int index) {
            this.core = core;
            this.index = index;
        }

        @Override
        public long id() {
            return index;
        }
        public int getSpottestdetail_id(){
            return core.getSpottestdetail_id();
        }
        public int getCar_id(){
            return core.getCar_id();
        }
        public String getChassis(){
            return core.getChassis();
        }
        public String getFld_trim(){
            return core.getFld_trim();
        }
        public String getColor(){
            return core.getColor();
        }
        /**
         * Returns null when the server gave no click time, and getStatus treats that as "not
         * started".
         */
        public String getClick_time(){
            TimeObj click_time = core.getClick_time();
            if (click_time != null){
               return Utils.millisecondToStandardDate(click_time.getTime());
            }else {
                return null;
            }
        }
        /**
         * The deadline is the click time plus 600000 ms (ten minutes), formatted by
         * Utils.millisecondToStandardHour.
         */
        public String getEnd_time(){
            TimeObj click_time = core.getClick_time();
            if (click_time != null){
                return  Utils.millisecondToStandardHour(click_time.getTime() + (10 * 60 * 1000));
            }else {
                return null;
            }
        }
        /**
         * True only when more than ten minutes have passed since the click. Exactly 600000 ms
         * elapsed still counts as not expired, and no click time counts as not expired.
         */
        public boolean getIs_expire(){
            TimeObj click_time = core.getClick_time();
            if (click_time != null){
                return System.currentTimeMillis() - click_time.getTime() > (10 * 60 * 1000);
            }else {
                return false;
            }
        }
        /**
         * Only server status 0 is refined: with no click time it stays 0; if expired it becomes 3;
         * otherwise it becomes 2. For example, a click 12 minutes ago gives 720000 > 600000, so 3.
         * Any nonzero server status is returned unchanged.
         */
        public int getStatus(){
            int status = core.getStatus();
            if (status == 0){
                if (Strings.isNullOrEmpty(getClick_time())){
                    return 0;
                }else if (getIs_expire()){
                    return  3;
                }else {
                    return 2;
                }
            }else {
               return status;
            }

        }

        @Override
        public View getView(LayoutInflater layoutInflater) {
            // Inflates with a null parent and stores the ViewHolder as the tag. fillView depends
            // on that tag, so it only works on views first made by this method.
            View view = layoutInflater.inflate(R.layout.item_task3_vehicle, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.tx_vehicle_name);
            viewHolder.vin = (TextView) view.findViewById(R.id.tx_vehicle_vin);
            viewHolder.status = (TextView) view.findViewById(R.id.tx_task_status);
            viewHolder.dueTime = (TextView) view.findViewById(R.id.tx_due_time);
            viewHolder.chassis = (TextView) view.findViewById(R.id.tx_vehicle_chassis);
            viewHolder.timeoutTextView = (TextView) view.findViewById(R.id.tv_timeout);
            viewHolder.completed = view.findViewById(R.id.layout_take_complete);
            viewHolder.pending = view.findViewById(R.id.layout_take_pending);
            viewHolder.taking = view.findViewById(R.id.layout_take_in_progress);
            viewHolder.timeout = view.findViewById(R.id.layout_take_timeout);
            viewHolder.tx_due_time_chassis = (TextView) view.findViewById(R.id.tx_due_time_chassis);
            viewHolder.tv_timeout_chassis = (TextView) view.findViewById(R.id.tv_timeout_chassis);
            viewHolder.tv_pendind_chassis = (TextView) view.findViewById(R.id.mTv_pending_chassis);
            view.setTag(viewHolder);
            return fertilizeView(view);
        }

        @Override
        public View fillView(View view) {
            // Reuses the holder of a recycled row; fertilizeView resets every state panel, so the
            // reused row does not keep the old row's panels.
            return fertilizeView(view);
        }

        private View fertilizeView(View view) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            // All four panels are hidden first so that exactly one ends up visible, even when a
            // recycled view previously showed a different status.
            viewHolder.completed.setVisibility(View.GONE);
            viewHolder.pending.setVisibility(View.GONE);
            viewHolder.taking.setVisibility(View.GONE);
            viewHolder.timeout.setVisibility(View.GONE);

            if (getStatus() == 1) {
                viewHolder.completed.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorNormal);
            } else if(getStatus() == 0){//未拍摄
                viewHolder.pending.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorNormal);
                // The chassis line in the pending panel depends on the task-wide static
                // taskStatus, not on this row.
                if (taskStatus == 11){
                    viewHolder.tv_pendind_chassis.setVisibility(View.VISIBLE);
                    viewHolder.tv_pendind_chassis.setText(getChassis());
                }else {
                    viewHolder.tv_pendind_chassis.setVisibility(View.GONE);
                }
            }else if(getStatus() == 2){//拍照中
                viewHolder.taking.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorRed);
                viewHolder.dueTime.setText("请在" + getEnd_time() + "之前完成拍摄任务");
                viewHolder.tx_due_time_chassis.setText("车架号：" + getChassis());
            }else {//已超时
                viewHolder.timeout.setVisibility(View.VISIBLE);
                viewHolder.status.setTextColor(StatusTextColorRed);
                viewHolder.timeoutTextView.setText("请在" + getEnd_time() +"之前完成拍摄任务");
                viewHolder.tv_timeout_chassis.setText("车架号：" + getChassis());
            }


            // Pads the 1-based index to two digits: index 1 gives "01车", 12 gives "12", and 123
            // gives "123".
            final DecimalFormat numberFormat = new DecimalFormat("00");
            final String name = numberFormat.format(id()) + "车";
            viewHolder.name.setText(name);
            final String vin = "车辆编号：" + getCar_id();
            viewHolder.vin.setText(vin);
            viewHolder.status.setText(getStatusString());
            viewHolder.chassis.setText(getChassis());
            return view;
        }

        public String getStatusString() {
            // Codes outside the map fall back to the "异常状态:" prefix plus the code; for example,
            // status 5 gives "异常状态:5".
            String status = StatusMap.get(getStatus());
            if (Strings.isNullOrEmpty(status)) {
                return "异常状态:" + getStatus();
            } else {
                return status;
            }
        }

        /**
         * A null or empty input gives an empty list. Otherwise the pre-increment numbers the items
         * 1, 2, 3 and so on, so the first car gets id 1 rather than 0.
         */
        public static List<DataItem> fromList(List<CommSpotCarListObj> result) {
            final List<DataItem> items = new ArrayList<>();
            if (result != null && result.size() > 0) {
                int index = 0;
                while (index < result.size()){
                    final CommSpotCarListObj iter = result.get(index);
                    items.add(new DataItem(iter, ++index));
                }
            }
            return items;
        }

        public String getModel() {
            return "111111";
        }

        @Override
        public String toString() {
            return "DataItem{" +
                    "core=" + core +
                    ", index=" + index +
                    '}';
        }
    }
}
