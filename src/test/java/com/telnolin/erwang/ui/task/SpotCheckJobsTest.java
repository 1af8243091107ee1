package com.telnolin.erwang.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.erwang.ShopDeviceJobsSupport;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;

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

/** Jobs 21 and 22: the shop photographs the cars of a spot-check task, or reports a car it cannot photograph. */
@RunWith(RobolectricTestRunner.class)
public class SpotCheckJobsTest extends ShopDeviceJobsSupport {
    private static final String NOT_CONFIRMED = "{\"result\": 0, \"msg\": \"\", \"totalnum\": 1, \"list\": [{\"spottest_id\": 910,"
            + " \"spottest_time_id\": \"9100\", \"spottest_type\": 0, \"car_num\": 2, \"car_left\": 2, \"handleflag\": 0,"
            + " \"book_time\": {\"time\": 4102444800000}}]}";

    @Before
    public void selfTasks() throws IOException {
        if (!new File("stubs/server/data/answers/self-car/v1.0/selfSpottestDetail/find/list/pending.json").isFile()) {
            answer("self-car/v1.0/selfSpottestDetail/find/list/pending", "{\"code\": 200, \"message\": \"\", \"data\": []}");
        }
    }

    /** Logs in as the shop, starts the location service the home asks for, and opens the task list (skipping the guide). */
    private static Task2TaskListActivity<?> openTaskList() {
        locate();
        HomeBaseActivity home = loginAs("ew01");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, service).create();
        await(() -> findText(home.getWindow().getDecorView(), "车辆拍照") != null);
        tap(home.getWindow().getDecorView(), "车辆拍照");
        GuideTaskListActivity guide = open(nextStarted(home));
        click(commonDialog().findViewById(R.id.cancel));
        return open(nextStarted(guide));
    }

    private static CommonDialog commonDialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T openRow(Activity list, int position) {
        clickRow(list.findViewById(R.id.listview), position);
        return open(nextStarted(list));
    }

    @Test
    public void job21_carsOfAPhotoTaskArePhotographedAndSubmitted() throws IOException {
        answer("EwSpotAppAction_carPhotoWaitHandleList", NOT_CONFIRMED);
        Task2TaskListActivity<?> tasks = openTaskList();
        clickRow(tasks.findViewById(R.id.listview), 0);
        CommonDialog confirm = commonDialog();
        assertTrue(findText(confirm.getWindow().getDecorView(), "您现在可以拍照吗？") != null);
        click(confirm.findViewById(R.id.submit));
        Task3VehicleTasksActivity cars = open(nextStarted(tasks));
        assertEquals("9100", last("/UtilAction_submitTimeConfirm").form.get("spottime_id"));
        assertEquals("0", last("/UtilAction_submitTimeConfirm").form.get("type"));

        Task4TodayCheckVinActivity vin = openRow(cars, 0);
        assertTrue(visibleTexts(vin).contains("LSVAU2180N2109105"));
        click(vin.findViewById(R.id.iv_camera_shot));
        shoot(vin);
        await(() -> last("/EwSpotAppAction_spottestFileUpload") != null);
        settle();
        click(vin.findViewById(R.id.tv_next));

        Task10UploadVideoActivity video = open(nextStarted(vin));
        click(video.findViewById(R.id.iv_camera_shot));
        record(video);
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
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            click(grid.getChildAt(i));
            shoot(photos);
            int uploads = 4 + i;
            await(() -> requests("/UtilAction_uploadFileAndLocations").size() == uploads);
            settle();
        }
        answer("EwSpotAppAction_getEwSpottestCarList", "{\"result\": 0, \"list\": ["
                + "{\"spottestdetail_id\": 9105, \"car_id\": 3105, \"chassis\": \"LSVAU2180N2109105\", \"status\": 1},"
                + "{\"spottestdetail_id\": 9106, \"car_id\": 3106, \"chassis\": \"LSVAU2180N2109106\", \"status\": 1}]}");
        click(photos.findViewById(R.id.bt_upload));
        await(photos::isFinishing);
        assertTrue(vin.isFinishing() && video.isFinishing());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cars);
        settle();
        ListView rows = cars.findViewById(R.id.listview);
        assertTrue(rowTexts(rows, 0).contains("已拍摄"));
        Map<String, String> submit = last("/EwSpotAppAction_submitSpottest").form;
        assertEquals("9105", submit.get("spotdetail_id"));
        assertEquals("0", submit.get("type"));
        List<StubServer.Recorded> items = requests("/EwSpotAppAction_spottestFileUpload");
        List<StubServer.Recorded> files = requests("/UtilAction_uploadFileAndLocations");
        assertEquals("91050", items.get(0).form.get("spotphoto_id"));
        assertEquals(files.get(0).files.get(0).id, items.get(0).form.get("value"));
        assertEquals("91052", items.get(1).form.get("spotphoto_id"));
        assertEquals("91053", items.get(2).form.get("spotphoto_id"));
        assertTrue(files.get(0).form.get("location").contains(ADDRESS));
    }
}
