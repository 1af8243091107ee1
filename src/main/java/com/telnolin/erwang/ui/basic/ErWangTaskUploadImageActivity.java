/*
 * Base for task photo screens that read a spot-test task from the launching intent, then store and
 * restore the photo for the current task code through ErWangTaskStatus records. onCreate builds
 * the database service and parses the intent extras into ids, the task list and the current
 * detail. onResume queries the stored status for those ids on a worker thread and shows its photo
 * in the subclass's getImageView. saveInfo runs the reverse path: it writes the bitmap to its
 * file, inserts or updates the record, and then runs the info's callback on the UI thread.
 */
package com.telnolin.erwang.ui.basic;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telnolin.erwang.database.models.ErWangTaskStatus;
import com.telnolin.erwang.database.services.ErWangTaskStatusService;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ErWangTaskUploadImageActivity extends BasicUploadImageWithLocation1Activity {
    protected int spottestTaskId;
    protected int spottestdetail_id;
    protected int car_id;
    protected String tasksString;
    /**
     * This is the code of the task detail chosen by currentCodeIndex, and it stays 0 when the
     * intent carries no extras.
     */
    protected int currentCode = 0;
    protected int currentCodeIndex = 0;
    protected int photoId;
    protected int departType = 0;

    protected ErWangTaskStatusService statusService;
    protected List<CommSpotCarDetailObj> tasks = null;
    protected CommSpotCarDetailObj currentDetail = null;

    /**
     * A status record extended with the bitmap to write, a completion callback and two outcome
     * flags. The flags stay false unless DBSaveImageAsyncTask sets them.
     */
    public static class ErWangSaveInfo extends ErWangTaskStatus {
        public interface InfoSavedCallback {
            void saved(ErWangSaveInfo info);
        }

        public boolean bitmapSaved;
        public boolean dbSaved;

        public Bitmap bitmap;
        /**
         * Invoked from onPostExecute, so it runs on the UI thread after the save attempt, whatever
         * its outcome.
         */
        public InfoSavedCallback callback;
    }

    /**
     * Processes every passed info in turn on a worker thread and hands back the same array. The
     * flags on each info report its result to its callback.
     */
    protected static class DBSaveImageAsyncTask extends AsyncTask<ErWangTaskUploadImageActivity.ErWangSaveInfo, Integer, ErWangTaskUploadImageActivity.ErWangSaveInfo[]> {
        private ErWangTaskStatusService statusService;

        public DBSaveImageAsyncTask(ErWangTaskStatusService statusService) {
            this.statusService = statusService;
        }

        @Override
        protected void onPostExecute(ErWangTaskUploadImageActivity.ErWangSaveInfo[] datas) {
            super.onPostExecute(datas);
            // Every non-null entry with a callback is notified, even one whose save threw. The
            // callback must read bitmapSaved and dbSaved to learn what happened.
            for (ErWangTaskUploadImageActivity.ErWangSaveInfo e : datas) {
                if (e != null && e.callback != null) {
                    e.callback.saved(e);
                }
            }
        }

        @Override
        protected ErWangTaskUploadImageActivity.ErWangSaveInfo[] doInBackground(ErWangTaskUploadImageActivity.ErWangSaveInfo... source) {
            for (ErWangTaskUploadImageActivity.ErWangSaveInfo data : source) {
                try {
                    // Get the query and query the database. If there's already a record, update it. Otherwise, save new record.
                    Map<String, Object> queries = (Map<String, Object>) (Map) data.getQueryMap();
                    List<ErWangTaskStatus> dbSaves = statusService.query(queries);
                    boolean success = false;
                    int saveCount = 0;
                    // The file is written only when both a path and a bitmap are present, and
                    // before the database step. A written file can therefore exist even if the
                    // record then fails to save.
                    if (!Strings.isNullOrEmpty(data.photoFilePath) && data.bitmap != null) {
                        success = IOs.saveBitmapToFile(data.photoFilePath, data.bitmap, Bitmap.CompressFormat.JPEG);
                        Logger.e("save:" + data.photoFilePath + " returns:" + success);
                        data.bitmapSaved = success;
                    }
                    // With no match, the record is inserted. Otherwise the first match's id is
                    // copied onto data, so only that row is updated; with matching ids 7 and 9,
                    // row 9 is left untouched.
                    if (dbSaves == null || dbSaves.size() < 1) {
                        saveCount += statusService.save(data);
                    } else {
                        data.id = dbSaves.get(0).id;
                        saveCount += statusService.update(data);
                    }
                    data.dbSaved = saveCount > 0;
                } catch (SQLException e) {
                    Logger.e("statusService.save", e);
                }
            }
            return source;
        }
    }

    /**
     * Carries the lookup ids and view into DBLoadImageAsyncTask, and carries the query results and
     * decoded bitmap back out.
     */
    protected static class TaskDetailInfo {
        public ErWangTaskStatusService statusService;
        public int spotTestId;
        public int spotTestDetailedId;
        public int carId;
        public int code;
        public int photoId;
        public List<ErWangTaskStatus> statusList;
        public ImageView imageView;
        public Bitmap bitmap;

        /**
         * Filters on the four ids and code, not on photoId. An SQLException yields an empty
         * immutable list rather than null, so callers can call size() directly.
         */
        public List<ErWangTaskStatus> queryErWangTaskStatus() {
            List<ErWangTaskStatus> dbResults = Collections.emptyList();
            try {
                dbResults = statusService.query(ImmutableMap.of(
                        "spotTestId", spotTestId,
                        "spotTestDetailedId", spotTestDetailedId,
                        "carId", carId,
                        "code", code
                ));
            } catch (SQLException e) {
                Logger.e(e, "queryErWangTaskStatus get error.");
            }
            return dbResults;
        }

        @Override
        public String toString() {
            return "spotTestId:" + spotTestId +
                    ",spotTestDetailedId:" + spotTestDetailedId +
                    ", carId:" + carId +
                    ", code:" + code;
        }
    }

    protected static class DBLoadImageAsyncTask extends AsyncTask<ErWangTaskUploadImageActivity.TaskDetailInfo, Integer, ErWangTaskUploadImageActivity.TaskDetailInfo> {

        @Override
        protected void onPostExecute(ErWangTaskUploadImageActivity.TaskDetailInfo datas) {
            super.onPostExecute(datas);
            if (datas != null && datas.bitmap != null && datas.imageView != null) {
                datas.imageView.setImageBitmap(datas.bitmap);
            }
        }

        @Override
        protected ErWangTaskUploadImageActivity.TaskDetailInfo doInBackground(ErWangTaskUploadImageActivity.TaskDetailInfo... objects) {
            // Expects exactly one argument; only objects[0] is read.
            TaskDetailInfo data = objects[0];
            List<ErWangTaskStatus> infoList = data.queryErWangTaskStatus();
            Logger.d("There are " + infoList.size() + " ErWangTaskStatus of " + data.toString());

            data.statusList = infoList;
            // Only the first matching record supplies the photo path, while statusList keeps every
            // match for later use.
            if (infoList.size() > 0) {
                ErWangTaskStatus info0 = infoList.get(0);
                // TODO: Get other info if there were more than 1 ErWangTaskStatus.
                String appFilePath = info0.photoFilePath;
                // With no stored path, bitmap stays null and onPostExecute leaves the view
                // unchanged.
                if (!Strings.isNullOrEmpty(appFilePath)) {
                    data.bitmap = IOs.getBitmapFromFile(appFilePath);
                }
            } else {
                Logger.w("No ErWangTaskStatus for:" + data.toString());
            }
            return data;
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so onResume, which runs after onCreate, can hand it to the load task.
        statusService = new ErWangTaskStatusService(this, ErWangTaskStatus.class);
        departType = TaskPhotoPrefs.getInt("DepartmentType",0);
        // The ids must be filled here before onResume copies them into the load query.
        extractBasicIntentExtra();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query is rebuilt from the current field values on every resume, so the view shows
        // the stored photo again after returning to the screen.
        ErWangTaskUploadImageActivity.TaskDetailInfo taskDetailInfo = new ErWangTaskUploadImageActivity.TaskDetailInfo();
        taskDetailInfo.spotTestId = spottestTaskId;
        taskDetailInfo.spotTestDetailedId = spottestdetail_id;
        taskDetailInfo.carId = car_id;
        taskDetailInfo.code = currentCode;
        taskDetailInfo.photoId = photoId;
        taskDetailInfo.imageView = getImageView();
        taskDetailInfo.statusService = statusService;

        // A new task instance is needed each time because an AsyncTask can be executed only once.
        new ErWangTaskUploadImageActivity.DBLoadImageAsyncTask().execute(taskDetailInfo);
    }

    /**
     * Supplies the view that receives the restored photo. A null view makes onPostExecute skip the
     * update.
     */
    protected abstract ImageView getImageView();

    private void extractBasicIntentExtra() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            spottestTaskId = extra.getInt("ErWangSpottestTaskId");
            spottestdetail_id = extra.getInt("SpottestDetailId");
            car_id = extra.getInt("TaskCarId");
            tasksString = extra.getString("TaskListJsonString");
            // An empty task list only triggers a toast; parsing below still runs, and selection is
            // skipped when the index falls outside the parsed list.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, "没有任务。");
            }
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            // Example: an index of 2 selects the third task detail, whose code and spot photo id
            // become currentCode and photoId.
            currentCodeIndex = extra.getInt("TaskCurrentCodeIndex");
            if (tasks != null && currentCodeIndex >= 0 && currentCodeIndex < tasks.size()) {
                currentDetail = tasks.get(currentCodeIndex);
                currentCode = currentDetail.getCode();
                photoId = currentDetail.getSpotphoto_id();
            }
        }
    }

    protected void saveInfo(ErWangTaskUploadImageActivity.ErWangSaveInfo saveInfo) {
        // A fresh task is created per call, since an AsyncTask instance cannot be executed twice.
        new ErWangTaskUploadImageActivity.DBSaveImageAsyncTask(statusService).execute(saveInfo);
    }
}
