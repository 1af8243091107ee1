/*
 * Covers the dealer's home and task screens: the home's read-once quota notice and button badges,
 * exception tasks, spot-check photos with their upload and location, retakes of returned photos,
 * and car move tasks from the pending list to submission. Each test logs in as dist01, can replace
 * a path's answer first, and follows the started intents screen by screen, asserting on the fields
 * recorded for each request. locateAt comes before a shot whose upload must carry a location, and
 * runLocationService runs the service the home started. The two private helpers open the first
 * spot-check photo step and read a button's badge by drawing its image.
 */
package com.telnolin.erwang.ui.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.ui.agency.fragment.Agency21CarMovingFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency21MovingRecordFragment;
import com.telnolin.erwang.ui.guide.GuideRetaskActivity;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.task.AgencyTask2TaskListActivity;
import com.telnolin.erwang.ui.task.AgencyTask3VehicleTasksActivity;
import com.telnolin.erwang.ui.task.AgencyTask5VehicleTasksActivity;
import com.telnolin.erwang.ui.task.AgencyTask7UploadPhotosActivity;
import com.telnolin.erwang.ui.task.AgencyTask8UploadSinglePhotoActivity;
import com.telnolin.erwang.ui.task.ErwangTask8RetakeUploadSinglePhotoActivity;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.widget.MarkedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The dealer's home, spot-check photos, retakes, exception tasks and car moves. */
@RunWith(RobolectricTestRunner.class)
public class DealerTaskJobsTest extends DealerJobsSupport {

    @Test
    public void homeShowsTheCountsAndTheBanksQuotaDecisionsUntilRead() {
        // The notice must report the pass and fail counts of this answer (2 and 1) together with
        // the number 4000000000 before it can be closed.
        answer("/DistributorAppAction_getQuotaReadNum", "{\"result\": 0, \"msg\": \"\", \"passNum\": 2, \"notPassNum\": 1}");
        AgencyHomeActivity home = loginAs("dist01");
        Dialog notice = dialogWith("确定");
        List<String> shown = texts(notice.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("通过：2条") && t.contains("不通过：1条")
                && t.contains("4000000000")));
        // Back does not close the notice; only its 确定 button does, and that marks the decisions as
        // read.
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        answerDialog("确定");
        await(() -> !notice.isShowing());
        awaitLast("/DistributorAppAction_udpateQuotaReadFlag");

        // Badges are read only after the count request has been made three times and pending work
        // has run.
        await(() -> requests("/distmanage/DistributorAppAction_getDistCountInfo").size() >= 3);
        settle();
        assertEquals("3", badge(home, "车辆拍照"));
        assertEquals("8", badge(home, "质押车"));
        assertEquals("4", badge(home, "二网管理"));
        // 合同 gets no badge, so its image draws no text and badge returns "".
        assertEquals("", badge(home, "合同"));
        assertEquals(LocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
    }

    /**
     * The exception list holds exactly one task, showing its VIN, number and reason.
     */
    @Test
    public void exceptionTasksAreListed() {
        AgencyHomeActivity home = loginAs("dist01");
        Agency33ExceptionTraceActivity trace = openPanel(home, "异常任务跟踪");
        ListView list = rows(trace, R.id.lv_today_review);
        assertEquals(1, list.getAdapter().getCount());
        List<String> row = rowTexts(list, 0);
        assertTrue(row.toString(), row.contains("LSVAU2180N2108101") && row.contains("编号：T810")
                && row.contains("异常原因：车辆不在库"));
    }

    @Test
    public void spotCheckPhotosAreTakenUploadedAndSubmitted() {
        // The location is set before login so the uploaded photo's location field carries this
        // address.
        locateAt("北京市朝阳区示例路9号");
        AgencyHomeActivity home = loginAs("dist01");
        runLocationService(home);
        AgencyTask8UploadSinglePhotoActivity single = openSpotCheckCar(home);
        assertEquals("车辆铭牌照片", ((TextView) single.findViewById(R.id.tv_code_title)).getText().toString());
        click(single.findViewById(R.id.iv_camera_shot));
        shootAndUpload(single);
        StubServer.Recorded upload = awaitLast("/UtilAction_uploadFileAndLocations");
        assertTrue(upload.form.toString(), upload.form.get("location").contains("北京市朝阳区示例路9号"));
        StubServer.Recorded photo = awaitLast("/DistributorAppAction_submitDistSpotPhoto");
        assertEquals("91002", photo.form.get("spotphoto_id"));
        // The photo is submitted under its step's spotphoto_id with value set to the server id of
        // the file just uploaded.
        assertEquals(upload.files.get(0).id, photo.form.get("value"));
        settle();
        click(single.findViewById(R.id.tv_next));

        AgencyTask7UploadPhotosActivity multi = open(nextStarted(single));
        GridLayout grid = multi.findViewById(R.id.gridlayout);
        // The multi-photo grid holds a single tile, the left-front 45-degree photo.
        assertEquals(Arrays.asList("车辆左前45度照片"), texts(grid));
        click(grid.getChildAt(0));
        shootAndUpload(multi);
        // The second submission is the grid photo's, under its own spotphoto_id 91011.
        await(() -> requests("/DistributorAppAction_submitDistSpotPhoto").size() == 2);
        assertEquals("91011", awaitLast("/DistributorAppAction_submitDistSpotPhoto").form.get("spotphoto_id"));
        click(multi.findViewById(R.id.bt_upload));
        // Submitting the car sends its spotdetail_id; the screen then closes.
        assertEquals("9101", awaitLast("/DistributorAppAction_submitDistSpotCar").form.get("spotdetail_id"));
        await(multi::isFinishing);
    }

    @Test
    public void photoStepWantsALocatedPhotoAndEndsAtTheDealersCarList() {
        // The car detail lists only the nameplate step, so after that photo the next tap leads
        // back to the dealer's car list instead of a multi-photo step.
        answer("/DistributorAppAction_getDistSpotCarDetail", "{\"result\": 0, \"msg\": \"\", \"trim_info\": \"大众 帕萨特 2022款\", \"list\": ["
                + "{\"code\": 2, \"desc\": \"车辆铭牌照片\", \"spotphoto_id\": 91002}]}");
        AgencyHomeActivity home = loginAs("dist01");
        runLocationService(home);
        AgencyTask8UploadSinglePhotoActivity single = openSpotCheckCar(home);
        click(single.findViewById(R.id.tv_next));
        // Next before any photo only toasts.
        awaitToast("请先拍照。");
        click(single.findViewById(R.id.iv_camera_shot));
        shootAndUpload(single);
        // With no location set the shot is refused by toast and nothing is uploaded.
        awaitToast("定位失败，请确定定位权限已开，并重新拍摄");
        assertTrue(requests("/UtilAction_uploadFileAndLocations").isEmpty());

        locateAt("北京市朝阳区示例路9号");
        // A long press on the camera tile shoots again after the location has been set.
        single.findViewById(R.id.iv_camera_shot).performLongClick();
        shootAndUpload(single);
        awaitLast("/DistributorAppAction_submitDistSpotPhoto");
        settle();
        click(single.findViewById(R.id.tv_next));
        assertEquals(AgencyTask3VehicleTasksActivity.class.getName(), nextStarted(single).getComponent().getClassName());
    }

    @Test
    public void earlyTaskAsksToConfirmThePhotoTimeAndStockTasksOpenTheirOwnCarList() {
        // Two task lists are answered, one per server, and both appear in one list: row 0 from the
        // spot-check list, row 1 from the self-car list.
        answer("/EwSpotAppAction_carPhotoWaitHandleList", "{\"result\": 0, \"msg\": \"\", \"list\": [{\"spottest_id\": 910, "
                        + "\"spottest_time_id\": \"9100\", \"spottest_type\": 3, \"car_num\": 1, \"handleflag\": 0, "
                        + "\"book_time\": {\"time\": 4102444800000}}]}");
        answer("/self-car/v1.0/selfSpottest/list/incomplete", "{\"code\": 200, \"message\": \"\", \"data\": [{\"id\": 920, "
                        + "\"ewName\": \"示例经销商\", \"bookTime\": \"2024-05-01 09:00\", \"deadline\": \"2024-05-02 18:00\", "
                        + "\"carPhotographPendingNo\": \"2\"}]}");
        answer("/self-car/v1.0/selfSpottest/update/view/time", "{\"code\": 200, \"message\": \"\"}");
        AgencyHomeActivity home = loginAs("dist01");
        GuideTaskListActivity guide = openPanel(home, "车辆拍照");
        answerDialog("跳过");
        AgencyTask2TaskListActivity<?> taskList = open(nextStarted(guide));
        ListView tasks = rows(taskList, R.id.listview);
        assertEquals(2, tasks.getAdapter().getCount());
        assertTrue(rowTexts(tasks, 1).toString(), rowTexts(tasks, 1).containsAll(Arrays.asList("任务类型：盘证抽查（4S店）", "2辆",
                "2024-05-02 18:00")));

        clickRow(tasks, 0);
        dialogWith("您现在可以拍照吗？");
        // Choosing 现在拍摄 confirms the time with type 0 for the task's spottest_time_id, then opens
        // its car list with the spottest_id as an int extra.
        answerDialog("现在拍摄");
        StubServer.Recorded confirm = awaitLast("/UtilAction_submitTimeConfirm");
        assertEquals("9100", confirm.form.get("spottime_id"));
        assertEquals("0", confirm.form.get("type"));
        Intent cars = nextStarted(taskList);
        assertEquals(AgencyTask3VehicleTasksActivity.class.getName(), cars.getComponent().getClassName());
        assertEquals(910, cars.getIntExtra("ErWangSpottestTaskId", 0));

        clickRow(tasks, 1);
        // The self-car row first records its view time, then opens the other car list screen.
        awaitLast("/self-car/v1.0/selfSpottest/update/view/time");
        assertEquals(AgencyTask5VehicleTasksActivity.class.getName(), nextStarted(taskList).getComponent().getClassName());
    }

    /**
     * A returned photo shows its reason, is shot again and submitted under its spotphoto_id; next
     * then submits the task's spotdetail_id and goes back to the retake list.
     */
    @Test
    public void returnedPhotoIsRetakenAndResubmitted() {
        locateAt("北京市朝阳区示例路9号");
        AgencyHomeActivity home = loginAs("dist01");
        GuideRetaskActivity guide = openPanel(home, "退回重拍");
        answerDialog("跳过");
        Task17RetakeActivity retakes = open(nextStarted(guide));
        ListView list = rows(retakes, R.id.listview);
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).contains("LSVAU2180N2107101"));
        clickRow(list, 0);
        ErwangTask8RetakeUploadSinglePhotoActivity photo = open(nextStarted(retakes));
        assertTrue(visibleTexts(photo).contains("照片模糊，请重拍"));
        click(photo.findViewById(R.id.iv_camera_shot));
        shootAndUpload(photo);
        StubServer.Recorded upload = awaitLast("/UtilAction_uploadFileAndLocations");
        StubServer.Recorded sent = awaitLast("/DistributorAppAction_submitDistSpotPhoto");
        assertEquals("71011", sent.form.get("spotphoto_id"));
        assertEquals(upload.files.get(0).id, sent.form.get("value"));
        settle();
        click(photo.findViewById(R.id.tv_next));
        assertEquals("7101", awaitLast("/EwSpotAppAction_submitSpottest").form.get("spotdetail_id"));
        assertEquals(Task17RetakeActivity.class.getName(), nextStarted(photo).getComponent().getClassName());
    }

    @Test
    public void moveTaskIsConfirmedAfterTheQuotaCheckAndHistoryIsListed() {
        AgencyHomeActivity home = loginAs("dist01");
        Agency21CarMoveActivity moves = openPanel(home, "车辆移动");
        ListView pending = rows(fragmentView(moves, Agency21CarMovingFragment.class), R.id.lv_today_review);
        assertTrue(rowTexts(pending, 0).toString(), rowTexts(pending, 0).containsAll(Arrays.asList(
                "车架号：LSVAU2180N2104501", "主店到二网", "移入位置：示例二网车行")));
        // Position 2 is the history tab; its fragment's list is found once the fragment has a
        // view.
        selectTab(moves, 2);
        ListView history = rows(fragmentView(moves, Agency21MovingRecordFragment.class), R.id.lv_today_review);
        assertTrue(rowTexts(history, 0).toString(), rowTexts(history, 0).contains("车架号：LSVAU2180N2104400"));

        clickRow(pending, 0);
        Agency22MoveTaskDetailActivity detail = open(nextStarted(moves));
        await(() -> visibleTexts(detail).containsAll(Arrays.asList("M4501", "主店到二网", "示例二网车行", "驳回", "确定")));
        // The move-out label and its value share one parent, read in that order.
        assertEquals(Arrays.asList("移出位置", "主店"), texts((View) detail.findViewById(R.id.tv_move_out).getParent()));
        click(detail.findViewById(R.id.tv_next));
        // Confirming first checks the quota for the car and target network, then submits the task
        // by its id, reopens the move list and finishes.
        StubServer.Recorded check = awaitLast("/MoveCarAppAction_moveQuotaCheck");
        assertEquals("c4501", check.form.get("carId"));
        assertEquals("2001", check.form.get("ew_id"));
        assertEquals("M4501", awaitLast("/MoveCarAppAction_submitApply").form.get("id"));
        assertEquals(Agency21CarMoveActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void moveTaskAsksBeforeGoingOnWithACheckedOutCarAndShowsTheServersRefusal() {
        // The quota check says the car has left stock, which turns into a question; cancelling
        // sends nothing, confirming goes on to submit.
        answer("/MoveCarAppAction_moveQuotaCheck", "{\"result\": 1, \"msg\": \"车辆已出库\"}");
        answer("/MoveCarAppAction_moveTaskRemove", "{\"result\": 1, \"msg\": \"任务已处理\"}");
        AgencyHomeActivity home = loginAs("dist01");
        Agency21CarMoveActivity moves = openPanel(home, "车辆移动");
        clickRow(rows(fragmentView(moves, Agency21CarMovingFragment.class), R.id.lv_today_review), 0);
        Agency22MoveTaskDetailActivity detail = open(nextStarted(moves));
        click(detail.findViewById(R.id.tv_next));
        dialogWith("该车辆已出库，是否继续？");
        answerDialog("取消");
        settle();
        assertTrue(requests("/MoveCarAppAction_submitApply").isEmpty());
        click(detail.findViewById(R.id.tv_next));
        dialogWith("该车辆已出库，是否继续？");
        answerDialog("确定");
        awaitLast("/MoveCarAppAction_submitApply");

        // The left button removes the task by id; the server's refusal is shown as a toast.
        click(detail.findViewById(R.id.tv_left_btn));
        awaitToast("任务已处理");
        assertEquals("M4501", awaitLast("/MoveCarAppAction_moveTaskRemove").form.get("id"));
    }

    /**
     * The task form enforces its order: a network needs a type first and a car needs a network
     * first; each picker's result is handed back to the form.
     */
    @Test
    public void newMoveTaskIsBuiltFromTypeNetworkAndCarInThatOrder() throws IOException {
        loginAs("dist01");
        Agency67NewMoveCarActivity create = open(new Intent(RuntimeEnvironment.getApplication(), Agency67NewMoveCarActivity.class));
        click(create.findViewById(R.id.action_select_ew));
        awaitToast("请选择任务类型");
        click(create.findViewById(R.id.action_select_car));
        awaitToast("请先选择二网");

        click(create.findViewById(R.id.action_select_task_type));
        answerDialog("主店到二网");
        assertEquals("主店到二网", ((TextView) create.findViewById(R.id.task_type)).getText().toString());
        click(create.findViewById(R.id.action_select_ew));
        Intent pickNetwork = nextStarted(create);
        Agency67ChooseEwActivity<?> networks = open(pickNetwork);
        ListView list = rows(networks, R.id.listview);
        assertTrue(rowTexts(list, 1).toString(), rowTexts(list, 1).containsAll(Arrays.asList("城东二网车行", "ID:2002")));
        // Row 1's view is clicked as built by the adapter, choosing 城东二网车行 (ID 2002) before
        // confirming.
        click(list.getAdapter().getView(1, null, list));
        click(networks.findViewById(R.id.btn_confirm));
        returnResult(create, pickNetwork, networks);
        assertEquals("城东二网车行", ((TextView) create.findViewById(R.id.ew_name)).getText().toString());

        click(create.findViewById(R.id.action_select_car));
        Intent pickCar = nextStarted(create);
        // The car picker is started with the chosen network's id.
        assertEquals("2002", pickCar.getStringExtra("ew_id"));
        // ten cars fill the first page; the sample car comes on the second
        StringBuilder tenCars = new StringBuilder("{\"result\": 0, \"list\": [");
        for (int i = 1; i <= 10; i++) {
            tenCars.append(i > 1 ? "," : "").append("{\"id\": \"c").append(i).append("\", \"status\": 0}");
        }
        answer("/MoveCarAppAction_sureMoveCarInfo", tenCars + "]}");
        // The second page's answer is the stock car data file, read as UTF-8.
        answer("/MoveCarAppAction_sureMoveCarInfo.page2", new String(Files.readAllBytes(
                new File("stubs/server/data/answers/MoveCarAppAction_sureMoveCarInfo.json").toPath()), StandardCharsets.UTF_8));
        Agency68ChooseMoveVehicleActivity cars = open(pickCar);
        ListView carList = rows(cars, R.id.lv_today_review);
        // 11 rows means the second page was loaded after the first ten; row index 10 is the sample
        // car whose checkbox is ticked.
        await(() -> carList.getAdapter().getCount() == 11);
        click(carList.getAdapter().getView(10, null, carList).findViewById(R.id.checkbox_operate_data));
        click(cars.findViewById(R.id.tv_add_car));
        returnResult(create, pickCar, cars);
        assertEquals("LSVAU2180N2104601", ((TextView) create.findViewById(R.id.car_info)).getText().toString());

        click(create.findViewById(R.id.common_right));
        StubServer.Recorded sent = awaitLast("/MoveCarAppAction_addAndSubmitApply");
        // The submission carries the chosen car's id and network id; the form then returns to the
        // home screen.
        assertEquals("c4601", sent.form.get("carId"));
        assertEquals("2002", sent.form.get("ew_id"));
        awaitToast("移动申请已提交");
        assertEquals(AgencyHomeActivity.class.getName(), nextStarted(create).getComponent().getClassName());
    }

    /** 车辆拍照 past the first-run guide, the task and its car: the car's first photo step. */
    private static AgencyTask8UploadSinglePhotoActivity openSpotCheckCar(AgencyHomeActivity home) {
        // The guide is skipped; task row 0 must be task 910 with one car, and car row 0 the unshot
        // car whose photo step opens.
        GuideTaskListActivity guide = openPanel(home, "车辆拍照");
        answerDialog("跳过");
        AgencyTask2TaskListActivity<?> taskList = open(nextStarted(guide));
        ListView tasks = rows(taskList, R.id.listview);
        assertTrue(rowTexts(tasks, 0).toString(), rowTexts(tasks, 0).containsAll(Arrays.asList("1辆", "经销商抽查", "编号：910")));
        clickRow(tasks, 0);
        AgencyTask3VehicleTasksActivity carList = open(nextStarted(taskList));
        ListView cars = rows(carList, R.id.listview);
        assertTrue(rowTexts(cars, 0).toString(), rowTexts(cars, 0).containsAll(Arrays.asList("LSVAU2180N2109101", "未拍摄")));
        clickRow(cars, 0);
        return open(nextStarted(carList));
    }

    /** The count the panel button's badge draws, "" for none. */
    private static String badge(AgencyHomeActivity home, String label) {
        // The badge image sits beside the button's label, under the same parent.
        View button = buttonLabel(home.findViewById(R.id.panel_list_ll), label);
        MarkedImageView image = firstOf((View) button.getParent(), MarkedImageView.class);
        // The image is laid out at 120x120 and drawn onto a 200x200 canvas; the last text drawn is
        // the count, and no text means no badge.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        image.layout(0, 0, 120, 120);
        image.draw(canvas);
        int count = shadowOf(canvas).getTextHistoryCount();
        return count == 0 ? "" : shadowOf(canvas).getDrawnTextEvent(count - 1).text;
    }

    private static View buttonLabel(View view, String label) {
        // A TextView with the label counts only when it is not a panel title, so a heading with
        // the same text is passed over.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())
                && view.getId() != R.id.panel_title) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = buttonLabel(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
