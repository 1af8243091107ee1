/*
 * Drives the spot-check photo task under Robolectric, from the task list through each car's steps
 * to the final submit. It also covers the time-confirm and delay choices, the check each step
 * makes before moving on, and the report for a car that cannot be photographed. The report picks
 * values on wheel dialogs and a screenshot from a gallery picker. Steps are opened either through
 * the flow or directly by `step`, which fills the extras the screen before it would pass.
 * `Gallery` serves the MediaStore queries of the Matisse picker with one picture, written by
 * `pickFromGallery`. Uploads and submits are checked through the forms recorded for each endpoint
 * path.
 */
package com.telnolin.erwang.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.erwang.ShopJobsSupport;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The shop photographs the cars of a spot-check task, or reports a car it cannot photograph. */
@RunWith(RobolectricTestRunner.class)
public class SpotCheckJobsTest extends ShopJobsSupport {
    /**
     * One unconfirmed task with two cars left; handleflag 0 makes a tap ask whether the user can
     * photograph now, and the delay test flips it to 1.
     */
    private static final String NOT_CONFIRMED = "{\"result\": 0, \"msg\": \"\", \"totalnum\": 1, \"list\": [{\"spottest_id\": 910,"
            + " \"spottest_time_id\": \"9100\", \"spottest_type\": 0, \"car_num\": 2, \"car_left\": 2, \"handleflag\": 0,"
            + " \"book_time\": {\"time\": 4102444800000}}]}";

    /**
     * Answers the self-task list as empty unless its answer file already exists, so the task list
     * loads without depending on those tasks.
     */
    @Before
    public void selfTasks() throws IOException {
        if (!new File("stubs/server/data/answers/self-car/v1.0/selfSpottestDetail/find/list/pending.json").isFile()) {
            answer("/self-car/v1.0/selfSpottestDetail/find/list/pending", "{\"code\": 200, \"message\": \"\", \"data\": []}");
        }
    }

    /** Logs in as the shop, starts the location service the home asks for, and opens the task list (skipping the guide). */
    private static Task2TaskListActivity<?> openTaskList() {
        locateAt(ADDRESS);
        HomeBaseActivity home = loginAs("ew01");
        // Unlike the other task tests, this expects the first started service to be the
        // LocationService and fails otherwise.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create();
        // The home panels load asynchronously, so the test waits until the 车辆拍照 text exists before
        // tapping it.
        await(() -> findText(home.getWindow().getDecorView(), "车辆拍照") != null);
        tap(home.getWindow().getDecorView(), "车辆拍照");
        GuideTaskListActivity guide = open(nextStarted(home));
        // Cancelling the guide's dialog starts the task list.
        click(commonDialog().findViewById(R.id.cancel));
        return open(nextStarted(guide));
    }

    /**
     * Taps a row of the screen's list and opens the screen that the tap started.
     */
    private static <T extends Activity> T openRow(Activity list, int position) {
        clickRow(list.findViewById(R.id.listview), position);
        return open(nextStarted(list));
    }

    @Test
    public void carsOfAPhotoTaskArePhotographedAndSubmitted() throws IOException {
        answer("/EwSpotAppAction_carPhotoWaitHandleList", NOT_CONFIRMED);
        Task2TaskListActivity<?> tasks = openTaskList();
        clickRow(tasks.findViewById(R.id.listview), 0);
        CommonDialog confirm = commonDialog();
        assertTrue(findText(confirm.getWindow().getDecorView(), "您现在可以拍照吗？") != null);
        // Submitting the confirm dialog sends time confirm type "0" and opens the car list.
        click(confirm.findViewById(R.id.submit));
        Task3VehicleTasksActivity cars = open(nextStarted(tasks));
        assertEquals("9100", last("/UtilAction_submitTimeConfirm").form.get("spottime_id"));
        assertEquals("0", last("/UtilAction_submitTimeConfirm").form.get("type"));

        // The first car opens its chassis step; each later step opens from the next button of the
        // one before.
        Task4TodayCheckVinActivity vin = openRow(cars, 0);
        assertTrue(visibleTexts(vin).contains("LSVAU2180N2109105"));
        click(vin.findViewById(R.id.iv_camera_shot));
        shoot(vin);
        // The chassis photo is linked to its item only after the upload reply, so next is pressed
        // after that call.
        await(() -> last("/EwSpotAppAction_spottestFileUpload") != null);
        settle();
        click(vin.findViewById(R.id.tv_next));

        Task10UploadVideoActivity video = open(nextStarted(vin));
        assertFalse(visibleTexts(video).contains("退回原因"));
        click(video.findViewById(R.id.iv_camera_shot));
        record(video);
        // The video becomes the second item upload, and the nameplate photo the third.
        await(() -> requests("/EwSpotAppAction_spottestFileUpload").size() == 2);
        settle();
        click(video.findViewById(R.id.action_confirm_and_next));

        Task8UploadSinglePhotoActivity plate = open(nextStarted(video));
        click(plate.findViewById(R.id.iv_camera_shot));
        shoot(plate);
        await(() -> requests("/EwSpotAppAction_spottestFileUpload").size() == 3);
        settle();
        click(plate.findViewById(R.id.tv_next));

        Task7UploadPhotosActivity photos = open(nextStarted(plate));
        GridLayout grid = photos.findViewById(R.id.gridlayout);
        // The last step shows a grid of two photo cells, and each shot is waited on by its located
        // upload count, which reaches 4 and then 5.
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            click(grid.getChildAt(i));
            shoot(photos);
            int uploads = 4 + i;
            await(() -> requests("/UtilAction_uploadFileAndLocations").size() == uploads);
            settle();
        }
        // The car list is re-answered with both cars marked status 1, so the reload below shows
        // them as photographed.
        answer("/EwSpotAppAction_getEwSpottestCarList", "{\"result\": 0, \"list\": ["
                + "{\"spottestdetail_id\": 9105, \"car_id\": 3105, \"chassis\": \"LSVAU2180N2109105\", \"status\": 1},"
                + "{\"spottestdetail_id\": 9106, \"car_id\": 3106, \"chassis\": \"LSVAU2180N2109106\", \"status\": 1}]}");
        click(photos.findViewById(R.id.bt_upload));
        // The upload finishes the photo screen and closes the chassis and video steps behind it.
        await(photos::isFinishing);
        assertTrue(vin.isFinishing() && video.isFinishing());

        // Resuming the car list makes it reload, after which the first row reads 已拍摄.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cars);
        settle();
        ListView rows = cars.findViewById(R.id.listview);
        assertTrue(rowTexts(rows, 0).contains("已拍摄"));
        Map<String, String> submit = last("/EwSpotAppAction_submitSpottest").form;
        assertEquals("9105", submit.get("spotdetail_id"));
        assertEquals("0", submit.get("type"));
        List<StubServer.Recorded> items = requests("/EwSpotAppAction_spottestFileUpload");
        List<StubServer.Recorded> files = requests("/UtilAction_uploadFileAndLocations");
        // Item ids follow the step order, and the first item's value is the first uploaded file's
        // id.
        assertEquals("91050", items.get(0).form.get("spotphoto_id"));
        assertEquals(files.get(0).files.get(0).id, items.get(0).form.get("value"));
        assertEquals("91052", items.get(1).form.get("spotphoto_id"));
        assertEquals("91053", items.get(2).form.get("spotphoto_id"));
        assertTrue(files.get(0).form.get("location").contains(ADDRESS));
    }

    /** Opens the step screen for the item of car 9105 at this index, as the screen before it does. */
    private static <T extends Activity> T step(Class<T> screen, int index) {
        String items = "[{\"code\":0,\"desc\":\"请拍摄车架号\",\"spotphoto_id\":91050},{\"code\":1,\"desc\":\"环车视频\",\"spotphoto_id\":91052},"
                + "{\"code\":2,\"desc\":\"车辆铭牌照片\",\"spotphoto_id\":91053},{\"code\":11,\"desc\":\"车辆左前45度照片\",\"spotphoto_id\":91051}]";
        return open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ErWangSpottestTaskId", 910)
                .putExtra("SpottestDetailId", 9105).putExtra("TaskCarId", 3105).putExtra("TaskCarChassis", "LSVAU2180N2109105")
                .putExtra("TaskListJsonString", items).putExtra("TaskCurrentCodeIndex", index).putExtra("TaskFldTrim", "大众 朗逸 2021款"));
    }

    /** Presses 确定 on the picker dialog shown last, with the wheel at this row. */
    private static void pick(int row) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.view.View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 0 keeps the wheel's initial value; any other row sets the first NumberPicker found
        // in the dialog before 确定 is pressed.
        if (row > 0) {
            firstOf(root, android.widget.NumberPicker.class).setValue(row);
        }
        click(findText(root, "确定"));
    }

    @Test
    public void photoTaskTimeAndStepChecks() throws IOException {
        answer("/EwSpotAppAction_carPhotoWaitHandleList", NOT_CONFIRMED);
        Task2TaskListActivity<?> tasks = openTaskList();
        clickRow(tasks.findViewById(R.id.listview), 0);
        // Cancelling the confirm dialog leads to a time picker, and picking its first row asks for
        // a delay.
        click(commonDialog().findViewById(R.id.cancel));
        pick(0);
        await(() -> last("/UtilAction_submitTimeConfirm") != null);
        Map<String, String> delay = last("/UtilAction_submitTimeConfirm").form;
        // A delay is sent as type "2" with book_time in the shape yyyy-MM-dd HH:mm:ss, then the
        // list reloads.
        assertEquals("2", delay.get("type"));
        assertTrue(delay.get("book_time"), delay.get("book_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        await(() -> requests("/EwSpotAppAction_carPhotoWaitHandleList").size() == 2);
        settle();

        // With handleflag 1 the task is not yet open, so a tap shows a dialog naming the booked
        // hour, formatted by `Utils.millisecondToStandardHour`.
        answer("/EwSpotAppAction_carPhotoWaitHandleList", NOT_CONFIRMED.replace("\"handleflag\": 0", "\"handleflag\": 1"));
        tasks.refresh();
        await(() -> requests("/EwSpotAppAction_carPhotoWaitHandleList").size() == 3);
        settle();
        clickRow(tasks.findViewById(R.id.listview), 0);
        assertTrue(findText(commonDialog().getWindow().getDecorView(), "任务没有开启，请在"
                + com.telnolin.erwang.utils.Utils.millisecondToStandardHour(4102444800000L) + "点点击任务进行拍照") != null);
        answer("/EwSpotAppAction_carPhotoWaitHandleList", null); // a failed reload (404) leaves no task to tap
        tasks.refresh();
        await(() -> requests("/EwSpotAppAction_carPhotoWaitHandleList").size() == 4);
        settle();
        // After the failed reload the list is empty.
        assertEquals(0, ((ListView) tasks.findViewById(R.id.listview)).getAdapter().getCount());

        Task3VehicleTasksActivity cars = open(new Intent(RuntimeEnvironment.getApplication(), Task3VehicleTasksActivity.class)
                .putExtra("ErWangSpottestTaskId", 910));
        clickRow(cars.findViewById(R.id.listview), 1);
        // The second car has already been photographed, so tapping it gives a toast instead of a
        // step.
        assertEquals("该车辆已经完成拍摄", ShadowToast.getTextOfLatestToast());

        Task4TodayCheckVinActivity vin = step(Task4TodayCheckVinActivity.class, 0);
        click(vin.findViewById(R.id.tv_next));
        // Each step refuses next until its content exists; the chassis and nameplate toasts differ
        // by their final full stop.
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        Task10UploadVideoActivity video = step(Task10UploadVideoActivity.class, 1);
        click(video.findViewById(R.id.action_confirm_and_next));
        assertEquals("请先录制视频", ShadowToast.getTextOfLatestToast());
        Task8UploadSinglePhotoActivity plate = step(Task8UploadSinglePhotoActivity.class, 2);
        click(plate.findViewById(R.id.tv_next));
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoRefusedByTheServerIsTakenAgain() throws IOException {
        locateAt(ADDRESS);
        loginAs("ew01");
        // The service is created without an intent here, since no home screen starts it.
        Robolectric.buildService(LocationService.class).create();
        // A refused item upload shows the server's text and leaves the step with no photo, so next
        // is refused and nothing is started.
        answer("/EwSpotAppAction_spottestFileUpload", "{\"result\": 1, \"msg\": \"照片不清晰\"}");
        Task4TodayCheckVinActivity vin = step(Task4TodayCheckVinActivity.class, 0);
        click(vin.findViewById(R.id.iv_camera_shot));
        shoot(vin);
        await(() -> "照片不清晰".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        click(vin.findViewById(R.id.tv_next));
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vin).getNextStartedActivity());

        // Index 3 opens the last photo screen; a refused submit shows the message and leaves it
        // open.
        answer("/EwSpotAppAction_submitSpottest", "{\"result\": 1, \"msg\": \"任务已过期\"}");
        Task7UploadPhotosActivity photos = step(Task7UploadPhotosActivity.class, 3);
        click(photos.findViewById(R.id.bt_upload));
        await(() -> "任务已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(photos.isFinishing());
    }

    /** The device's gallery (MediaStore): one picture, at the path this test gives it. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds its columns from the projection, so a null projection throws here.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The data column gets the picture's path and the media type column the image
                // type; every other requested column gets 1L.
                row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? picture.getPath()
                        : projection[i].equals(MediaStore.Files.FileColumns.MEDIA_TYPE) ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : 1L;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks the gallery's picture in the picker the screen started, and hands the choice back to the screen. */
    private static void pickFromGallery(Activity screen) throws IOException {
        // Writes a small JPEG into the app's external files folder for the gallery row to point
        // at.
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "screenshot.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Registers the provider under the MediaStore authority, so the picker's queries reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Intent request = shadowOf(screen).getNextStartedActivity();
        // Opens the picker from the intent the screen started, chooses the first grid cell, and
        // confirms one of at most nine.
        MatisseActivity picker = open(request);
        clickRow(firstOf(picker.getWindow().getDecorView(), GridView.class), 0);
        click(findText(picker.getWindow().getDecorView(), "确定(1/9)"));
        // The picker's result is handed back to the screen by hand, as Robolectric does not return
        // it on its own.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Opens the report screen from the chassis step's left button, with a location set and the
     * shop logged in.
     */
    private static Task5UncapturableReasonActivity reasonScreen() {
        locateAt(ADDRESS);
        loginAs("ew01");
        Task4TodayCheckVinActivity vin = step(Task4TodayCheckVinActivity.class, 0);
        click(vin.findViewById(R.id.tv_left_btn));
        return open(nextStarted(vin));
    }

    @Test
    public void carThatCannotBePhotographedIsReportedWithAScreenshot() throws IOException {
        locateAt(ADDRESS);
        loginAs("ew01");
        Task4TodayCheckVinActivity vin = step(Task4TodayCheckVinActivity.class, 0);
        click(vin.findViewById(R.id.tv_left_btn));
        Task5UncapturableReasonActivity reason = open(nextStarted(vin));
        click(reason.findViewById(R.id.reason));
        // Wheel choices: row 3 of the reasons, the first date, row 1 of the question types and the
        // first photo kind.
        pick(3);
        click(reason.findViewById(R.id.choose_date_ll));
        pick(0);
        click(reason.findViewById(R.id.choose_question_type_tv));
        pick(1);
        click(reason.findViewById(R.id.choose_question_pic_tv));
        pick(0);
        ((EditText) reason.findViewById(R.id.choose_question_pic_et)).setText("华为 P30");
        click(reason.findViewById(R.id.choose_pic_video_ll));
        pickFromGallery(reason);
        // The screenshot goes through the upload without location, and the test waits for it
        // before submitting.
        await(() -> last("/UtilAction_uploadFileNotLocations") != null);
        settle();
        click(reason.findViewById(R.id.submit));

        await(reason::isFinishing);
        assertTrue(vin.isFinishing());
        Map<String, String> sent = last("/EwSpotAppAction_submitSpottest").form;
        assertEquals("9105", sent.get("spotdetail_id"));
        // The report is submitted as type "1"; reason row 3 is sent as unnormalflag "7" and
        // question row 1 as questiontype "1".
        assertEquals("1", sent.get("type"));
        assertEquals("7", sent.get("unnormalflag"));
        assertEquals("1", sent.get("questiontype"));
        assertEquals("车架号照片", sent.get("choosepic"));
        assertEquals("华为 P30", sent.get("phonetype"));
        // The uploaded screenshot id is sent followed by a comma, and choosetime is the date shown
        // on the screen.
        assertEquals(last("/UtilAction_uploadFileNotLocations").files.get(0).id + ",", sent.get("id"));
        assertEquals(((TextView) reason.findViewById(R.id.tv_date)).getText().toString(), sent.get("choosetime"));
    }

    @Test
    public void missingReasonFieldsTurnRedAndARefusalIsShown() throws IOException {
        Task5UncapturableReasonActivity reason = reasonScreen();
        TextView why = reason.findViewById(R.id.reason);
        // Each submit marks only the first missing field in red: first the reason, then the date,
        // then the detail.
        click(reason.findViewById(R.id.submit));
        assertEquals(Color.RED, why.getCurrentHintTextColor());
        click(why);
        pick(1);
        click(reason.findViewById(R.id.submit));
        assertEquals(Color.RED, ((TextView) reason.findViewById(R.id.tv_date)).getCurrentHintTextColor());
        click(reason.findViewById(R.id.choose_date_ll));
        pick(0);
        click(reason.findViewById(R.id.submit));
        EditText detail = reason.findViewById(R.id.reason_detail);
        assertEquals(Color.RED, detail.getCurrentHintTextColor());
        // None of these incomplete submits reached the server.
        assertNull(last("/EwSpotAppAction_submitSpottest"));

        answer("/EwSpotAppAction_submitSpottest", "{\"result\": 1, \"msg\": \"该车辆已上报\"}");
        detail.setText("示例二网B店");
        click(reason.findViewById(R.id.submit));
        await(() -> "该车辆已上报".equals(ShadowToast.getTextOfLatestToast()));
        // With reason row 1 the report carries unnormalflag "2", the detail is sent as remark, and
        // after the refusal the screen stays open.
        assertEquals("2", last("/EwSpotAppAction_submitSpottest").form.get("unnormalflag"));
        assertEquals("示例二网B店", last("/EwSpotAppAction_submitSpottest").form.get("remark"));
        assertFalse(reason.isFinishing());
    }
}
