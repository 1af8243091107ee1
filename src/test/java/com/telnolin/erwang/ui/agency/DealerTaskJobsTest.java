package com.telnolin.erwang.ui.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.ui.guide.GuideRetaskActivity;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.task.AgencyTask2TaskListActivity;
import com.telnolin.erwang.ui.task.AgencyTask3VehicleTasksActivity;
import com.telnolin.erwang.ui.task.AgencyTask7UploadPhotosActivity;
import com.telnolin.erwang.ui.task.AgencyTask8UploadSinglePhotoActivity;
import com.telnolin.erwang.ui.task.ErwangTask8RetakeUploadSinglePhotoActivity;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.widget.MarkedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Dealer jobs 38-41, 45, 46: the home, spot-check photos, retakes, exception tasks and car moves. */
@RunWith(RobolectricTestRunner.class)
public class DealerTaskJobsTest extends DealerJobsSupport {

    @Test
    public void homeShowsTheCountsAndTheBanksQuotaDecisionsUntilRead() {
        answering("/DistributorAppAction_getQuotaReadNum", "{\"result\": 0, \"msg\": \"\", \"passNum\": 2, \"notPassNum\": 1}");
        AgencyHomeActivity home = loginAs("dist01");
        Dialog notice = dialogWith("确定");
        List<String> shown = texts(notice.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("通过：2条") && t.contains("不通过：1条")
                && t.contains("4000000000")));
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        answerDialog("确定");
        await(() -> !notice.isShowing());
        last("/DistributorAppAction_udpateQuotaReadFlag");

        await(() -> requests("/distmanage/DistributorAppAction_getDistCountInfo").size() == 3);
        settle();
        assertEquals("3", badge(home, "车辆拍照"));
        assertEquals("8", badge(home, "质押车"));
        assertEquals("4", badge(home, "二网管理"));
        assertEquals("", badge(home, "合同"));
        assertEquals(LocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
    }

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
        locateAt("北京市朝阳区示例路9号");
        AgencyHomeActivity home = loginAs("dist01");
        runLocationService(home);
        AgencyTask8UploadSinglePhotoActivity single = openSpotCheckCar(home);
        assertEquals("车辆铭牌照片", ((TextView) single.findViewById(R.id.tv_code_title)).getText().toString());
        click(single.findViewById(R.id.iv_camera_shot));
        shoot(single);
        StubServer.Recorded upload = last("/UtilAction_uploadFileAndLocations");
        assertTrue(upload.form.toString(), upload.form.get("location").contains("北京市朝阳区示例路9号"));
        StubServer.Recorded photo = last("/DistributorAppAction_submitDistSpotPhoto");
        assertEquals("91002", photo.form.get("spotphoto_id"));
        assertEquals(upload.files.get(0).id, photo.form.get("value"));
        click(single.findViewById(R.id.tv_next));

        AgencyTask7UploadPhotosActivity multi = open(nextStarted(single));
        GridLayout grid = multi.findViewById(R.id.gridlayout);
        assertEquals(Arrays.asList("车辆左前45度照片"), texts(grid));
        click(grid.getChildAt(0));
        shoot(multi);
        await(() -> requests("/DistributorAppAction_submitDistSpotPhoto").size() == 2);
        assertEquals("91011", last("/DistributorAppAction_submitDistSpotPhoto").form.get("spotphoto_id"));
        click(multi.findViewById(R.id.bt_upload));
        assertEquals("9101", last("/DistributorAppAction_submitDistSpotCar").form.get("spotdetail_id"));
        await(multi::isFinishing);
    }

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
        shoot(photo);
        StubServer.Recorded upload = last("/UtilAction_uploadFileAndLocations");
        StubServer.Recorded sent = last("/DistributorAppAction_submitDistSpotPhoto");
        assertEquals("71011", sent.form.get("spotphoto_id"));
        assertEquals(upload.files.get(0).id, sent.form.get("value"));
        settle();
        click(photo.findViewById(R.id.tv_next));
        assertEquals("7101", last("/EwSpotAppAction_submitSpottest").form.get("spotdetail_id"));
        assertEquals(Task17RetakeActivity.class.getName(), nextStarted(photo).getComponent().getClassName());
    }

    /** 车辆拍照 past the first-run guide, the task and its car: the car's first photo step. */
    private static AgencyTask8UploadSinglePhotoActivity openSpotCheckCar(AgencyHomeActivity home) {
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

    @Test
    public void photoStepWantsALocatedPhotoAndEndsAtTheDealersCarList() {
        answering("/DistributorAppAction_getDistSpotCarDetail", "{\"result\": 0, \"msg\": \"\", \"trim_info\": \"大众 帕萨特 2022款\", \"list\": ["
                + "{\"code\": 2, \"desc\": \"车辆铭牌照片\", \"spotphoto_id\": 91002}]}");
        AgencyHomeActivity home = loginAs("dist01");
        runLocationService(home);
        AgencyTask8UploadSinglePhotoActivity single = openSpotCheckCar(home);
        click(single.findViewById(R.id.tv_next));
        awaitToast("请先拍照。");
        click(single.findViewById(R.id.iv_camera_shot));
        shoot(single);
        awaitToast("定位失败，请确定定位权限已开，并重新拍摄");
        assertTrue(requests("/UtilAction_uploadFileAndLocations").isEmpty());

        locateAt("北京市朝阳区示例路9号");
        single.findViewById(R.id.iv_camera_shot).performLongClick();
        shoot(single);
        last("/DistributorAppAction_submitDistSpotPhoto");
        click(single.findViewById(R.id.tv_next));
        assertEquals(AgencyTask3VehicleTasksActivity.class.getName(), nextStarted(single).getComponent().getClassName());
    }

    /** The count the panel button's badge draws, "" for none. */
    private static String badge(AgencyHomeActivity home, String label) {
        View button = buttonLabel(home.findViewById(R.id.panel_list_ll), label);
        MarkedImageView image = findMarked((View) button.getParent());
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        image.layout(0, 0, 120, 120);
        image.draw(canvas);
        int count = shadowOf(canvas).getTextHistoryCount();
        return count == 0 ? "" : shadowOf(canvas).getDrawnTextEvent(count - 1).text;
    }

    private static View buttonLabel(View view, String label) {
        if (view instanceof android.widget.TextView && label.equals(((android.widget.TextView) view).getText().toString())
                && view.getId() != R.id.panel_title) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = buttonLabel(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MarkedImageView findMarked(View view) {
        if (view instanceof MarkedImageView) {
            return (MarkedImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                MarkedImageView found = findMarked(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
