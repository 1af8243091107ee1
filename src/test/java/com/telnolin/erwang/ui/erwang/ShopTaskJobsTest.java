/*
 * Drives the shop's self spot-check tasks from the home screen under Robolectric, with each server
 * endpoint answered through `answer` and each request read back by path. The 4S-store task's items
 * decide which screen a tap opens. The tests photograph a grid of items and submit them, report
 * the task as abnormal with a reason and remark, and fill video and text items. They also retake a
 * photo sent back by the server. `homeWithLocation` creates the location service the home starts,
 * so uploads can carry ADDRESS. `taskList` and `openTask` expect the 4S-store task to be the
 * second-last row.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.GridLayout;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.ui.guide.GuideRetaskActivity;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.ui.task.ErwangTask8RetakeUploadSinglePhotoActivity;
import com.telnolin.erwang.ui.task.Task11UploadMultiplePhotosActivity;
import com.telnolin.erwang.ui.task.Task12UploadVideoActivity;
import com.telnolin.erwang.ui.task.Task13UploadTextActivity;
import com.telnolin.erwang.ui.task.Task14SelfFeedBackActivity;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.ui.task.Task2TaskListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** The shop's 4S-store and move self-spot-check tasks, and photos sent back for retaking. */
@RunWith(RobolectricTestRunner.class)
public class ShopTaskJobsTest extends ShopJobsSupport {

    /**
     * Each photo item is bound to its task after upload through this path; the photo loop waits on
     * its count.
     */
    private static final String PHOTO_BOUND = "/self-car/v1.0/selfSpottestPhoto/update/submit";
    /**
     * The pending items of the task; answering it differently makes the same row open the video or
     * the text screen.
     */
    private static final String TASK_ITEMS = "/self-car/v1.0/selfSpottestDetail/find/one/items/pending";

    /** Logs in and runs the location service the home starts once location is allowed. */
    private static HomeBaseActivity homeWithLocation() {
        // The location must be set before login, so the service created below has an address to
        // use.
        locateAt(ADDRESS);
        HomeBaseActivity home = loginAs("ew01");
        Intent started;
        // Skips other started services until the LocationService one; if none is found,
        // `getNextStartedService` returns null and the loop throws.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!LocationService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the service is created here with
        // the intent the home used.
        Robolectric.buildService(LocationService.class, started).create();
        return home;
    }

    /** Opens the task list, past the guide shown the first time; the 4S-store and move tasks come last. */
    private static Task2TaskListActivity taskList(HomeBaseActivity home) {
        GuideTaskListActivity guide = openPanel(home, "车辆拍照");
        // `answerDialog(false)` declines the guide's first-time dialog, which lets the guide start
        // the task list.
        answerDialog(false); // 跳过 the guide
        Task2TaskListActivity tasks = open(nextStarted(guide));
        ListView rows = tasks.findViewById(R.id.listview);
        // Rows load asynchronously; at least two are needed because the last two are checked by
        // their task type.
        await(() -> rows.getAdapter().getCount() >= 2);
        assertTrue(rowTexts(rows, rows.getCount() - 2).contains("任务类型：抽查任务（4S店）"));
        assertTrue(rowTexts(rows, rows.getCount() - 1).contains("任务类型：移动任务（4S店）"));
        return tasks;
    }

    /** Taps the 4S-store task and opens the screen its items call for. */
    private static <T extends Activity> T openTask(Task2TaskListActivity tasks) {
        ListView rows = tasks.findViewById(R.id.listview);
        // The second-last row is the 4S-store spot-check task checked in `taskList`.
        clickRow(rows, rows.getCount() - 2);
        return open(nextStarted(tasks));
    }

    @Test
    public void fourSStoreTaskIsPhotographedAndSubmitted() throws IOException {
        Task11UploadMultiplePhotosActivity photos = openTask(taskList(homeWithLocation()));
        assertTrue(visibleTexts(photos).contains("请在2024-05-01 18:00时间点前拍照上传"));
        GridLayout grid = photos.findViewById(R.id.gridlayout);
        // With an upload answered with "null", the photo is refused by toast and next stays
        // unclickable.
        answer("/../upload", "null"); // upload.json: an upload answered without a body
        click(grid.getChildAt(0).findViewById(R.id.iv_camera_shot));
        shoot(photos);
        await(() -> "图片保存失败，请重新拍照上传.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(photos.findViewById(R.id.bt_next).isClickable());
        // Restores the normal upload reply from upload.json before taking the real photos.
        answer("/../upload", new String(Files.readAllBytes(new File("stubs/server/data/upload.json").toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < grid.getChildCount(); i++) {
            click(grid.getChildAt(i).findViewById(R.id.iv_camera_shot));
            shoot(photos);
            // Copies the loop index into an effectively final variable, which the lambda needs;
            // each shot must be bound before the next cell is tapped.
            int bound = i + 1;
            await(() -> requests(PHOTO_BOUND).size() == bound);
        }
        settle();
        assertTrue(photos.findViewById(R.id.bt_next).isClickable());
        click(photos.findViewById(R.id.bt_next));

        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit shows a toast and finishes the photo screen.
        assertTrue(photos.isFinishing());
        assertEquals(1, requests("/self-car/v1.0/selfSpottestDetail/update/submit").size());
        // Three located upload requests in all are recorded, and the last one carries ADDRESS.
        assertEquals(3, requests("/UtilAction_uploadFileAndLocations").size());
        assertTrue(last("/UtilAction_uploadFileAndLocations").form.get("location").contains(ADDRESS));
    }

    @Test
    public void returnedPhotoIsRetakenAndTheRetakeSubmitted() {
        // The retake list is opened from the home panel with a location set but without creating
        // the service.
        locateAt(ADDRESS);
        HomeBaseActivity home = loginAs("ew01");
        GuideRetaskActivity guide = openPanel(home, "退回重拍");
        answerDialog(false); // 跳过 the guide
        Task17RetakeActivity retakes = open(nextStarted(guide));
        ListView rows = rows(retakes, R.id.listview, 1);
        assertTrue(rowTexts(rows, 0).contains("LSVAU2180N2107101"));
        // The row shows the car's chassis number and no dealer text.
        assertFalse(rowTexts(rows, 0).contains("经销商"));

        clickRow(rows, 0);
        ErwangTask8RetakeUploadSinglePhotoActivity retake = open(nextStarted(retakes));
        assertTrue(visibleTexts(retake).contains("照片模糊，请重拍"));
        click(retake.findViewById(R.id.iv_camera_shot));
        shoot(retake);
        // The retake photo is linked to its item through spottestFileUpload; the test waits for
        // that call before pressing next.
        await(() -> !requests("/EwSpotAppAction_spottestFileUpload").isEmpty());
        settle();
        click(retake.findViewById(R.id.tv_next));

        Intent back = nextStarted(retake);
        // A finished retake returns to the retake list rather than simply closing.
        assertEquals(Task17RetakeActivity.class.getName(), back.getComponent().getClassName());
        Map<String, String> photo = last("/EwSpotAppAction_spottestFileUpload").form;
        // The item id comes from the returned photo's detail, and value is the id of the first
        // uploaded file.
        assertEquals("71011", photo.get("spotphoto_id"));
        assertEquals(uploadedIds().get(0), photo.get("value"));
        assertTrue(last("/UtilAction_uploadFileAndLocations").form.get("location").contains(ADDRESS));
        Map<String, String> submit = last("/EwSpotAppAction_submitSpottest").form;
        assertEquals("7101", submit.get("spotdetail_id"));
        // The retake is submitted as type "0" for its spot-check detail.
        assertEquals("0", submit.get("type"));
    }

    @Test
    public void abnormalFourSStoreTaskIsReportedWithAReasonAndItsText() {
        // No location is set here; the abnormal report needs no photo.
        Task11UploadMultiplePhotosActivity photos = openTask(taskList(loginAs("ew01")));
        click(photos.findViewById(R.id.bt_next));
        // Next without photos is refused, so the warning button is the way out.
        assertEquals("请完成照片拍摄任务！", ShadowToast.getTextOfLatestToast());
        click(photos.findViewById(R.id.bt_warning));

        Task14SelfFeedBackActivity feedback = open(nextStarted(photos));
        RadioGroup reasons = feedback.findViewById(R.id.rg_feed_type);
        // The reasons load asynchronously into the radio group; the test waits for both.
        await(() -> reasons.getChildCount() == 2);
        click(feedback.findViewById(R.id.bt_next));
        assertEquals("请选择异常原因", ShadowToast.getTextOfLatestToast());
        // Checks the radio button with id 999999; with a reason chosen, the remark becomes the
        // missing field.
        reasons.check(999999);
        click(feedback.findViewById(R.id.bt_next));
        assertEquals("请填写具体原因", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_remark)).setText("车辆已移回主店");
        click(feedback.findViewById(R.id.bt_next));

        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requests("/self-car/v1.0/selfSpottestDetail/update/feedback").size());
        // A successful feedback closes both the feedback screen and the photo screen behind it.
        assertTrue(feedback.isFinishing() && photos.isFinishing());
    }

    @Test
    public void videoAndTextItemsAskForTheirContentAndARefusedSubmitIsShown() throws Exception {
        // Items only under key 200000 make the task open the video screen.
        answer(TASK_ITEMS, "{\"code\": 200, \"data\": {\"200000\": [{\"id\": 90003, \"name\": \"环车视频\"}]}}");
        Task2TaskListActivity tasks = taskList(homeWithLocation());
        Task12UploadVideoActivity video = openTask(tasks);
        // A fresh task shows no return reason.
        assertFalse(visibleTexts(video).contains("退回原因"));
        click(video.findViewById(R.id.bt_next));
        assertEquals("请完成视频拍摄任务！", ShadowToast.getTextOfLatestToast());
        // The video upload is answered with "null", so the recording is refused by toast.
        answer("/../upload", "null"); // upload.json: an upload answered without a body
        click(video.findViewById(R.id.iv_camera_shot));
        record(video);
        await(() -> "视频保存失败，请重新拍摄上传.".equals(ShadowToast.getTextOfLatestToast()));

        // One item is marked required by its property and one is not; the text screen must refuse
        // next until the required one is filled.
        answer(TASK_ITEMS, "{\"code\": 200, \"data\": {\"300000\": [{\"id\": 90004, \"name\": \"当前里程\","
                + " \"properties\": [{\"name\": \"required\", \"value\": \"1\"}]}, {\"id\": 90005, \"name\": \"备注\"}]}}");
        // The final submit is answered with code 500 and a message, which the screen must show.
        answer("/self-car/v1.0/selfSpottestDetail/update/submit", "{\"code\": 500, \"message\": \"任务已过期\"}");
        Task13UploadTextActivity text = openTask(tasks);
        click(text.findViewById(R.id.bt_next));
        assertEquals("请完成所有必填项！", ShadowToast.getTextOfLatestToast());
        LinearLayout items = text.findViewById(R.id.text_linear_layout);
        ((EditText) items.getChildAt(0).findViewById(R.id.tv_content)).setText("12800");
        click(text.findViewById(R.id.bt_next));

        await(() -> "任务已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The text items were posted once before the submit was refused, and the screen stays
        // open.
        assertEquals(1, requests("/self-car/v1.0/selfSpottestText/update/list").size());
        assertTrue(!text.isFinishing());
    }

    @Test
    public void retakeAsksForThePhotoAndShowsTheServersRefusals() throws Exception {
        locateAt(ADDRESS);
        GuideRetaskActivity guide = openPanel(loginAs("ew01"), "退回重拍");
        answerDialog(false);
        Task17RetakeActivity retakes = open(nextStarted(guide));
        ListView rows = rows(retakes, R.id.listview, 1);
        clickRow(rows, 0);
        ErwangTask8RetakeUploadSinglePhotoActivity retake = open(nextStarted(retakes));
        click(retake.findViewById(R.id.tv_next));
        // Next with no photo is refused by toast.
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());

        // The photo goes through, but the submit is refused with result 1.
        answer("/EwSpotAppAction_submitSpottest", "{\"result\": 1, \"msg\": \"该抽查任务已关闭\"}");
        click(retake.findViewById(R.id.iv_camera_shot));
        shoot(retake);
        await(() -> !requests("/EwSpotAppAction_spottestFileUpload").isEmpty());
        settle();
        click(retake.findViewById(R.id.tv_next));
        await(() -> "该抽查任务已关闭".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen is started, so the user stays on the retake.
        assertEquals(null, shadowOf(retake).getNextStartedActivity());

        // An empty detail list makes a new tap on the row show a toast instead of opening the
        // retake.
        answer("/EwSpotAppAction_getEwRetakeCarDetail", "{\"result\": 0, \"list\": []}");
        clickRow(rows, 0);
        await(() -> "退回重拍内容为空".equals(ShadowToast.getTextOfLatestToast()));
    }
}
