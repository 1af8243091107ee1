/*
 * Shows the dealer's spot-check task list, built from two server calls made one after the other.
 * The distributor spot-check list loads first, and only if that succeeds are the 盘证 spot-check
 * tasks appended; the adapter is then refreshed once. Each server record becomes an
 * AgencySpottestVO in mModelList and a matching row in listItemList at the same index, so a tapped
 * position can be looked up directly in mModelList. Tapping a row does one of three things: it
 * opens the vehicle task screen, asks the user to confirm or postpone the photo time, or extends a
 * 盘证 task's deadline and then opens it. Confirming or postponing posts to the server, and a
 * postponement reloads the whole list.
 */
package com.telnolin.erwang.ui.task;

import android.app.Dialog;
import android.content.Intent;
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
import com.telnolin.erwang.model.AgencySpottestVO;
import com.telnolin.erwang.model.SelfSpottestObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.DistSpottestListObj;
import com.telnolin.erwang.network.Response.Response314_DistSpottestList;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.Result.Result03_getSelfSpottest;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.TimeAndDatePickerUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyTask2TaskListActivity<T> extends ListActivity<T> {

    /**
     * Prefixes the failure message that is written through SLog when the deadline update request
     * fails.
     */
    public final String TAG = AgencyTask2TaskListActivity.class.getSimpleName();

    /**
     * Read once in onCreate; while it is empty, getData sends no request and the list stays as it
     * is.
     */
    private String accountId;
    private int spottestType;
    /**
     * Holds the most recent photo-time dialog; every qualifying tap creates a new one and replaces
     * it here.
     */
    private CommonDialog showConfirmTaskDialog;
    private Dialog confirmDialog = null;
    /**
     * Row models in display order. Entry i describes the same task as listItemList entry i,
     * because both lists are cleared together and appended in the same loops.
     */
    private ArrayList<AgencySpottestVO> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing account name falls back to an empty string, which makes getData do nothing.
        accountId = AccountPrefs.getString("account_name", "");
        spottestType = 0;
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, getString(R.string.task_take_car_photo_text));
        config.setRightText(getString(R.string.task_guide_car_list_right_text));
        // The right-hand action bar text opens GuideTaskListActivity.
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(GuideTaskListActivity.class);
            }
        });
        return config;
    }

    @Override
    public void refresh() {
        // Both lists are cleared before reloading so their indexes stay aligned; getData clears
        // them again once its response succeeds.
        mModelList.clear();
        listItemList.clear();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, which also covers the first
        // display after onCreate, so tasks confirmed or postponed elsewhere show up.
        getData();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes mModelList directly, which relies on mModelList matching the adapter's
        // row order.
        AgencySpottestVO model = mModelList.get(position);
        // An empty list item type marks rows that came from the distributor spot-check list; "3"
        // marks rows added by getPanZhengTask. Rows of any other type do nothing when tapped.
        if ("".equals(model.getListItemType())) {
            // Saves the task's spot-check type in TaskPhotoPrefs under "TaskStatus" before any
            // navigation or dialog.
            TaskPhotoPrefs.putValue("TaskStatus", model.getSpottesttype());

            // handleFlag decides how sendTime is used. With flag 1 the task opens only once
            // sendTime has passed; before that a toast is shown. With flag 0, a tap before
            // sendTime asks for photo-time confirmation and a tap at or after it opens the task
            // directly. Any other flag does nothing. Example: sendTime 10:00 and flag 0; a tap at
            // 09:30 shows the dialog, a tap at 10:00 opens AgencyTask3VehicleTasksActivity.
            final int flag = model.getHandleFlag();
            // sendTime must be set for these rows; it is compared in epoch milliseconds against
            // the current clock.
            long deadline = model.getSendTime().getTime();
            long now = System.currentTimeMillis();
            if (1 == flag) {
                if (now >= deadline) {
                    gotoActivity(AgencyTask3VehicleTasksActivity.class, ImmutableMap.of("ErWangSpottestTaskId", model.getId()));
                } else {
                    ToastUtils.show(this, getString(R.string.no_arrive_delay_time));
                }
            } else {
                if (0 == flag) {
                    if (now < deadline) {
                        submitSpottestTimeConfirmDialog(position);
                    } else {
                        gotoActivity(AgencyTask3VehicleTasksActivity.class, ImmutableMap.of("ErWangSpottestTaskId", model.getId()));
                    }
                }
            }
        } else if ("3".equals(model.getListItemType())) {
            // "3" marks a 盘证 spot-check task
            Utils.showLoadingDialog(AgencyTask2TaskListActivity.this, getString(R.string.loading_data_dialog), true);
            // The deadline update has to come back with code 200 before
            // AgencyTask5VehicleTasksActivity opens. The whole model is passed as the
            // "SelfSpottestObj" extra.
            RetrofitService.updateTaskDeadLine(model.getId(), new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        Logger.d("log result:" + response.body());
                        // With an empty body the loading dialog is already gone and nothing else
                        // happens.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("SelfSpottestObj", model);
                            intent.setClass(AgencyTask2TaskListActivity.this, AgencyTask5VehicleTasksActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(activityThis, "抽查任务请求出错了.");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // A failure is logged through both SLog and Logger, the loading dialog is
                    // closed and the user gets a toast.
                    SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->onItemClick()->onFailure()," + "Throwable：" + t.getLocalizedMessage());
                    Utils.dissLoadingDialog();
                    Logger.e(t, "抽查任务请求出错了.");
                    ToastUtils.show(activityThis, "抽查任务请求出错了.");
                }
            });
        }
    }
    /**
     * First step of the two-step load. It runs only when accountId is non-empty, and on success it
     * hands over to getPanZhengTask instead of refreshing the adapter itself.
     */
    public void getData() {
        if (!Strings.isNullOrEmpty(accountId)) {
            // On the success path this dialog stays open while the second request runs;
            // getPanZhengTask closes it.
            Utils.showLoadingDialog(AgencyTask2TaskListActivity.this, getString(R.string.loading_data_dialog), true);
            RetrofitService.getDistSpottestList(new Callback<Response314_DistSpottestList>() {
                @Override
                public void onResponse(Call<Response314_DistSpottestList> call, Response<Response314_DistSpottestList> response) {
                    if (response.isSuccessful()) {
                        Response314_DistSpottestList responseObj = response.body();
                        // The lists are cleared only when the response succeeds, so an HTTP error
                        // leaves the previous rows in place.
                        mModelList.clear();
                        listItemList.clear();
                        if (responseObj != null) {
                            List<DistSpottestListObj> list = responseObj.getList();
                            if (list != null && list.size() > 0) {
                                // The object returned by convertFromDistSpottestListObj is what
                                // gets stored and wrapped; vo only serves as the receiver for the
                                // next conversion.
                                AgencySpottestVO vo = new AgencySpottestVO();
                                for (DistSpottestListObj item : list) {
                                    vo = vo.convertFromDistSpottestListObj(item);
                                    mModelList.add(vo);
                                    listItemList.add(new ErWangSpottesTaskItem(vo));
                                }
                            }
                        }
                        // Called even when the body or its list is null, so 盘证 tasks are still
                        // loaded and the adapter is refreshed at the end of that call.
                        getPanZhengTask();
                    } else {
                        Utils.dissLoadingDialog();
                        // The HTTP status message is appended to "请求失败:". The adapter is not
                        // touched here, so the rows on screen stay unchanged.
                        String errMsg = "请求失败:" + response.message();
                        ToastUtils.show(AgencyTask2TaskListActivity.this.activityThis, errMsg);
                        // The pull-to-refresh spinner must be stopped here because getPanZhengTask
                        // will not run on this path.
                        pullToRefreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onFailure(Call<Response314_DistSpottestList> call, Throwable t) {
                    Logger.e(t, "网络错误~");
                    ToastUtils.show(AgencyTask2TaskListActivity.this.activityThis, "网络错误~");
                    pullToRefreshLayout.finishRefresh();
                    Utils.dissLoadingDialog();
                }
            });
        }
    }
    /**
     * Second step of getData. It appends 盘证 tasks after the distributor tasks and is where
     * listItemList is pushed to the adapter, so the rows from the first step also appear only
     * after this call returns.
     */
    private void getPanZhengTask() {
        RetrofitService.panZhengTaskList(new Callback<Result03_getSelfSpottest>() {
            @Override
            public void onResponse(Call<Result03_getSelfSpottest> call, Response<Result03_getSelfSpottest> response) {
                // The loading dialog and refresh spinner are closed before any branch, so every
                // return below leaves them closed.
                Utils.dissLoadingDialog();
                pullToRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    // Even with no body, or with no data below, the distributor rows gathered by
                    // getData are still pushed to the adapter.
                    if (response.body() == null) {
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        if (response.body().getData() == null || response.body().getData().isEmpty()) {
                            listItemAdapter.replaceAll(listItemList);
                            listItemAdapter.notifyDataSetChanged();
                            return;
                        }
                        AgencySpottestVO vo = new AgencySpottestVO();
                            for (SelfSpottestObj item : response.body().getData()) {
                                // The "3" passed here matches the list item type that onItemClick
                                // and the row views check for 盘证 rows.
                                vo = vo.copyFromSelfSpottestObj(item, "3");
                                mModelList.add(vo);
                                listItemList.add(new ErWangSpottesTaskItem(vo));
                            }

                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    } else {
                        // A code other than 200 shows the server's message but still displays the
                        // distributor rows already collected.
                        ToastUtils.show(AgencyTask2TaskListActivity.this, response.body().getMessage());

                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Result03_getSelfSpottest> call, Throwable t) {
                Logger.e(t, "盘证抽查任务获取失败");
                ToastUtils.show(AgencyTask2TaskListActivity.this.activityThis, "盘证抽查任务获取失败");
                // A network failure on this step still displays the distributor rows that getData
                // already loaded.
                listItemAdapter.replaceAll(listItemList);
                listItemAdapter.notifyDataSetChanged();
                pullToRefreshLayout.finishRefresh();
                Utils.dissLoadingDialog();
            }
        });
    }

    /**
     * Asks whether photos can be taken now. Confirming submits type 0 and then opens the task.
     * Declining opens a date-time picker and submits type 2 with the chosen time.
     */
    public void submitSpottestTimeConfirmDialog(int position) {
        final int pos = position;
        showConfirmTaskDialog = new CommonDialog(activityThis, R.style.dialog, "您现在可以拍照吗？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirmed) {
                // The spot-check time id is read when a button is pressed, taken from whichever
                // row is at pos in mModelList at that moment.
                final String spottesttimeid = mModelList.get(pos).getSpottestTimeId();
                if (confirmed) {
                    submitSpottestTimeConfirm(spottesttimeid, 0, "", "", pos);
                } else {
                    new TimeAndDatePickerUtils(AgencyTask2TaskListActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // 24-hour pattern with seconds; the formatted text is sent to the
                            // server as book_time.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String delay_date = format.format(date);
                            // The chosen delay time is also kept in Prefs under "delay_date", in
                            // addition to being submitted.
                            Prefs.putValue("delay_date", delay_date);
                            Log.d("delay_date", delay_date);
                            submitSpottestTimeConfirm(spottesttimeid, 2, delay_date, "", pos);
                        }
                    }).initGetTimePicker(false, false, false, true, true, false);
                }
                // The dialog is dismissed as soon as either choice is made; if the picker was
                // opened, it submits from its own callback.
                dialog.dismiss();
            }
        });
        showConfirmTaskDialog.setTitle("确认拍照时间");
        showConfirmTaskDialog.setNegativeButton("延迟拍摄");
        showConfirmTaskDialog.setPositiveButton("现在拍摄");
        showConfirmTaskDialog.show();
    }

    /**
     * Posts the photo-time decision. type 0 sends empty book_time and book_reason; type 2 sends
     * the picked time. position is used only after a type 0 success, to find the task id to open.
     */
    private void submitSpottestTimeConfirm(final String spottestTimeId, int type, String book_time, String book_reason, int position) {
        Utils.showLoadingDialog(AgencyTask2TaskListActivity.this, getString(R.string.uploading_data_dialog), true);
        final int pos  = position;

        // Request body keys are spottime_id, type, book_time and book_reason, with type sent as an
        // Integer.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("spottime_id", spottestTimeId);
        params.put("type", type);
        params.put("book_time", book_time);
        params.put("book_reason", book_reason);
        RetrofitService.submitTimeConfirm(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 means the server accepted the choice; any other result shows
                    // the server's msg and stays on the list.
                    if (response.body().getResult() == 0) {
                        // "Now" goes straight to the vehicle tasks of the row at pos. A
                        // postponement reloads the list through refresh so the rows reflect the
                        // server's current state.
                        if (type == 0) {
                            ImmutableMap taskParams = ImmutableMap.of("ErWangSpottestTaskId", mModelList.get(pos).getId());
                            gotoActivity(AgencyTask3VehicleTasksActivity.class, taskParams);
                        }else if (type == 2) {
                            refresh();
                        }
                    } else {
                        ToastUtils.show(AgencyTask2TaskListActivity.this, response.body().getMsg());
                    }
                } else {
                    // An unsuccessful HTTP response shows a generic interface error instead of the
                    // server message.
                    ToastUtils.show(AgencyTask2TaskListActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(AgencyTask2TaskListActivity.this, getString(R.string.upload_task_failed_check_network));
            }
        });
    }

    /**
     * One list row for an AgencySpottestVO. getView builds a fresh row and stores its subview
     * lookups in the view's tag, and fillView reads that tag back to rebind. fillView therefore
     * only works on views created by this class's getView.
     */
    private static class ErWangSpottesTaskItem implements ListItem {
        /**
         * Labels indexed directly by spottesttype, so the type must be in the range 0 to 11. Index
         * 10 is an empty label, and type 5 is also the type that shows the chassis and distributor
         * fields.
         */
        private static String[] SpottestTypeStr = {"自动抽查", "银行抽查", "平台抽查", "经销商抽查","车展移回抽查", "移动到店确认", "移回抽查", "异常移回抽查", "车展自动抽查","车展手动抽查", "","汽车厂商抽查"};
        private AgencySpottestVO item;

        public ErWangSpottesTaskItem(AgencySpottestVO item) {
            this.item = item;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            // Inflated with no parent; the caller decides where the row is attached.
            View view = inflater.inflate(R.layout.item_erwang02_spottes_info, null);

            ErWangSpottesTaskItemViewHolder viewHolder = new ErWangSpottesTaskItemViewHolder();
            viewHolder.count = (TextView) view.findViewById(R.id.tv_spottes_count);
            viewHolder.type = (TextView) view.findViewById(R.id.tv_spottes_type);
            viewHolder.taskId = (TextView) view.findViewById(R.id.tv_spottes_taskid);
            viewHolder.time = (TextView) view.findViewById(R.id.tv_spottes_time);
            viewHolder.fromLayout = (LinearLayout) view.findViewById(R.id.tv_spottes_from_label);
            viewHolder.chassisLayout = (LinearLayout) view.findViewById(R.id.tv_spottes_chassis_label);
            viewHolder.chassis = (TextView) view.findViewById(R.id.tv_spottes_chassis2);
            viewHolder.from = (TextView) view.findViewById(R.id.tv_spottes_from2);
            viewHolder.remindLayout = (LinearLayout) view.findViewById(R.id.tv_spottes_time_remind);
            viewHolder.normal = (LinearLayout) view.findViewById(R.id.layout_spottes_normal);
            viewHolder.selfSpottest = (LinearLayout) view.findViewById(R.id.layout_self_spottest);
            viewHolder.dealerLy = (LinearLayout) view.findViewById(R.id.ly_dealer_name);
            viewHolder.dealerName = (TextView) view.findViewById(R.id.tv_dealer_name);
            viewHolder.spottestType = (TextView) view.findViewById(R.id.tv_self_spottes_type);
            viewHolder.startTime = (TextView) view.findViewById(R.id.tv_self_spottes_start);
            viewHolder.endTime = (TextView) view.findViewById(R.id.tv_self_spottes_end);
            viewHolder.endTimeName = (TextView) view.findViewById(R.id.tv_self_spottes_end_name);
            viewHolder.vinLy = (LinearLayout) view.findViewById(R.id.ly_vin);
            viewHolder.vin = (TextView) view.findViewById(R.id.tv_self_spottes_vin);
            viewHolder.selfSpottestCount = (TextView) view.findViewById(R.id.self_spottest_count);
            viewHolder.deadlineLy =(LinearLayout)view.findViewById(R.id.ly_deadline);

            // An empty type shows the normal block and hides the 盘证 block; "3" does the reverse.
            // Any other type leaves both blocks as the layout declares them.
            if ("".equals(item.getListItemType())) {
                // Only type 5 shows the chassis number, the distributor name and the time
                // reminder; other types hide these.
                if (item.getSpottesttype() == 5) {
                    viewHolder.chassisLayout.setVisibility(View.VISIBLE);
                    viewHolder.fromLayout.setVisibility(View.VISIBLE);
                    viewHolder.remindLayout.setVisibility(View.VISIBLE);
                    viewHolder.chassis.setText(item.getChassis());
                    viewHolder.from.setText(item.getDistributorName());
                } else {
                    viewHolder.chassisLayout.setVisibility(View.GONE);
                    viewHolder.fromLayout.setVisibility(View.GONE);
                    viewHolder.remindLayout.setVisibility(View.GONE);
                }

                viewHolder.normal.setVisibility(View.VISIBLE);
                viewHolder.selfSpottest.setVisibility(View.GONE);
                // For example, a car count of 3 becomes "3辆", and an id of A1 becomes "编号：A1".
                viewHolder.count.setText(String.format("%d辆", item.getCarNum()));
                viewHolder.type.setText(SpottestTypeStr[item.getSpottesttype()]);
                viewHolder.taskId.setText(String.format("编号：%s", item.getId()));
                viewHolder.time.setText(item.getBookTime());
            } else if ("3".equals(item.getListItemType())) {
                viewHolder.normal.setVisibility(View.GONE);
                viewHolder.selfSpottest.setVisibility(View.VISIBLE);
                viewHolder.vinLy.setVisibility(View.GONE);
                viewHolder.dealerLy.setVisibility(View.VISIBLE);
                viewHolder.spottestType.setText("任务类型：盘证抽查（4S店）");
                // Uses %s, so the pending count is printed as whatever value it holds, and a null
                // prints "null".
                viewHolder.selfSpottestCount.setText(String.format("%s辆", item.getCarPhotographPendingNo()));
                viewHolder.dealerName.setText(item.getEwName());
                viewHolder.startTime.setText(item.getBookTime());
                viewHolder.endTime.setText(item.getDeadline());

                // The deadline row is hidden when the deadline is null or empty, even though its
                // text was set just above.
                if (Strings.isNullOrEmpty(item.getDeadline())) {
                    viewHolder.deadlineLy.setVisibility(View.GONE);
                } else {
                    viewHolder.deadlineLy.setVisibility(View.VISIBLE);
                }
            }
            // The holder is kept in the tag so fillView can rebind without looking up the subviews
            // again.
            view.setTag(viewHolder);
            return view;
        }

        @Override
        public View fillView(View view) {
            // Assumes the tag holds the holder set in getView; a view inflated elsewhere would
            // fail this cast.
            ErWangSpottesTaskItemViewHolder viewHolder = (ErWangSpottesTaskItemViewHolder) view.getTag();

            // Repeats getView's binding so a recycled view shows this item; any field change must
            // be made in both methods.
            if ("".equals(item.getListItemType())) {
                if (item.getSpottesttype() == 5) {
                    viewHolder.chassisLayout.setVisibility(View.VISIBLE);
                    viewHolder.fromLayout.setVisibility(View.VISIBLE);
                    viewHolder.remindLayout.setVisibility(View.VISIBLE);
                    viewHolder.chassis.setText(item.getChassis());
                    viewHolder.from.setText(item.getDistributorName());
                } else {
                    viewHolder.chassisLayout.setVisibility(View.GONE);
                    viewHolder.fromLayout.setVisibility(View.GONE);
                    viewHolder.remindLayout.setVisibility(View.GONE);
                }
                viewHolder.normal.setVisibility(View.VISIBLE);
                viewHolder.selfSpottest.setVisibility(View.GONE);
                viewHolder.count.setText(String.format("%d辆", item.getCarNum()));
                viewHolder.type.setText(SpottestTypeStr[item.getSpottesttype()]);
                viewHolder.taskId.setText(String.format("编号：%s", item.getId()));
                viewHolder.time.setText(item.getBookTime());
            } else if ("3".equals(item.getListItemType())) {
                viewHolder.normal.setVisibility(View.GONE);
                viewHolder.selfSpottest.setVisibility(View.VISIBLE);
                viewHolder.vinLy.setVisibility(View.GONE);
                viewHolder.dealerLy.setVisibility(View.VISIBLE);
                viewHolder.spottestType.setText("任务类型：盘证抽查（4S店）");
                viewHolder.selfSpottestCount.setText(String.format("%s辆", item.getCarPhotographPendingNo()));
                viewHolder.dealerName.setText(item.getEwName());
                viewHolder.startTime.setText(item.getBookTime());
                viewHolder.endTime.setText(item.getDeadline());
                if (Strings.isNullOrEmpty(item.getDeadline())) {
                    viewHolder.deadlineLy.setVisibility(View.GONE);
                } else {
                    viewHolder.deadlineLy.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }

        @Override
        public long id() {
            // Every row reports id 0, whatever task it shows.
            return 0;
        }
    }

    /**
     * Holds a row's subviews. They are filled once in getView and read back from the view's tag in
     * fillView.
     */
    private static final class ErWangSpottesTaskItemViewHolder {
        TextView count;
        TextView type;
        TextView taskId;
        TextView time;
        TextView chassis;
        TextView from;
        LinearLayout fromLayout;
        LinearLayout chassisLayout;
        LinearLayout remindLayout;
        LinearLayout normal;
        LinearLayout selfSpottest;
        LinearLayout dealerLy;
        LinearLayout vinLy;
        TextView dealerName;
        TextView spottestType;
        TextView startTime;
        TextView endTime;
        TextView endTimeName;
        TextView vin;
        TextView selfSpottestCount;
        LinearLayout deadlineLy;
    }
}
