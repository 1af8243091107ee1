/*
 * Drives the dealer's car screens under Robolectric, from the panels on the dealer home: pledged
 * and own car lists, car actions and moves, adding a car, and car-show tasks. Tests log in as
 * dist01, open a panel, follow rows into detail screens, and check row texts, toasts and the query
 * or form fields the stub server records. Some tests answer the car list with one car in each
 * place first, so that each detail shows a different set of buttons. carListRequests tells the
 * list screen's own requests apart from its count requests by a pageSize of "1". lastCarList and
 * filterBy rely on that split to tell which filters the latest list request sent.
 */
package com.telnolin.erwang.ui.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.fragment.Agency90ExhibitionCarInfoFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency90ExhibitionTaskInfoFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency91CarInfoFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency91TaskInfoFragment;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.widget.LabelInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The dealer's pledged and own cars, adding a car, acting on a car, car shows. */
@RunWith(RobolectricTestRunner.class)
public class DealerCarJobsTest extends DealerJobsSupport {

    /** Pledged cars in the main store, at a secondary network and on the move. */
    private static final String CARS_BY_PLACE = "{\"result\": 0, \"msg\": \"\", \"page\": {\"isLastPage\": true, \"total\": 3, \"pages\": 1}, \"list\": ["
            + car("c4401", "LSVAU2180N2104401", 0, "主店") + ", " + car("c4402", "LSVAU2180N2104402", 1, "示例二网车行") + ", "
            + car("c4403", "LSVAU2180N2104403", 2, "主店") + "]}";

    /**
     * Builds one car's JSON. Only the id, VIN, status and location name vary; price 21.5, model,
     * bank and address are the same for each car. In CARS_BY_PLACE, statuses 0, 1 and 2 fill rows
     * 0, 1 and 2.
     */
    private static String car(String id, String vin, int status, String place) {
        return "{\"car_id\": \"" + id + "\", \"chassis\": \"" + vin + "\", \"status\": " + status + ", \"gstype\": 0, "
                + "\"addition_status\": 0, \"carprice\": 21.5, \"cartype\": \"大众 帕萨特 2022款\", \"bank_name\": \"示例银行支行\", "
                + "\"location_name\": \"" + place + "\", \"location_address\": \"北京市朝阳区示例路1号\"}";
    }

    /**
     * Checks the default pledged list with its place counts. Then a status filter, a brand filter,
     * a network filter and a VIN search are combined in one list request that starts again from
     * page 1, and pulling past the last page shows the last-page toast.
     */
    @Test
    public void pledgedCarsAreCountedListedAndFilteredByStatusBrandNetworkAndVin() {
        AgencyHomeActivity home = loginAs("dist01");
        Agency10PledgeVehicleActivity<?> pledged = openPanel(home, "质押车");
        ListView cars = rows(pledged, R.id.listview);
        assertEquals(2, cars.getAdapter().getCount());
        assertTrue(rowTexts(cars, 0).toString(), rowTexts(cars, 0).containsAll(Arrays.asList("车架号：LSVAU2180N2103001",
                "金额：21.50万元", "所属银行：示例银行支行", "所在位置：北京市朝阳区示例路1号", "二网")));
        assertFalse(rowTexts(cars, 0).contains("经销商："));
        // The counts load separately from the list, so this waits for all three labelled totals.
        await(() -> visibleTexts(pledged).containsAll(Arrays.asList("在主店：2", "在二网：2", "移动中：2")));
        // None of the bare labels may remain, so each count label must have had its number added.
        assertTrue(Collections.disjoint(visibleTexts(pledged), Arrays.asList("在库：", "在二网：", "移动中：")));
        StubServer.Recorded first = carListRequests().get(0);
        assertEquals("10", first.query.get("status"));
        assertEquals("0", first.query.get("gstype"));

        filterBy(pledged, R.id.ll_category, "在二网");
        // Choosing the network place changes the status query to "1".
        assertEquals("1", lastCarList().query.get("status"));
        filterBy(pledged, R.id.ll_sort, "丰田");
        filterBy(pledged, R.id.ll_filter, "示例二网车行");
        EditText search = pledged.findViewById(R.id.search_et_input);
        search.setText("LSVAU2180N2103002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "LSVAU2180N2103002".equals(lastCarList().query.get("chassis")));
        StubServer.Recorded filtered = lastCarList();
        assertEquals("1", filtered.query.get("status"));
        // After every filter and the VIN search, the last list request carries all of them: status
        // 1, brand 2, location 20001, chassis, and pageNum 1.
        assertEquals("2", filtered.query.get("brand_id"));
        assertEquals("20001", filtered.query.get("location_id"));
        assertEquals("1", filtered.query.get("pageNum"));
        settle();
        assertEquals(2, rows(pledged, R.id.listview).getAdapter().getCount());
        // Pulling past the end of a list whose page reports isLastPage shows the last-page toast.
        pullUp(pledged);
        awaitToast("已经加载到最后一页");
    }

    /**
     * Row 0 (status 0) is sold, row 1 (status 1) is redeemed and then moved back to the main
     * store, and row 2 (status 2) has its move cancelled. After each action the detail starts the
     * pledged list screen again.
     */
    @Test
    public void carIsSoldRedeemedMovedBackOrItsMoveCancelledFromItsDetail() {
        answer("/UtilAction_getCarList", CARS_BY_PLACE);
        Agency10PledgeVehicleActivity<?> pledged = openPanel(loginAs("dist01"), "质押车");
        ListView cars = rows(pledged, R.id.listview);

        Agency11CarInfoActivity inStore = openCar(pledged, cars, 0);
        await(() -> visibleTexts(inStore).containsAll(Arrays.asList("示例银行支行", "LSVAU2180N2103001", "21.50万元", "售出")));
        click(inStore.findViewById(R.id.btn_4s_option_sell));
        dialogWith("确认该车辆已售？");
        answerDialog("继续");
        StubServer.Recorded sold = awaitLast("/DistributorAppAction_buybackCarApply");
        assertEquals("c4401", sold.form.get("car_id"));
        assertEquals("1", sold.form.get("type"));
        awaitToast("申请已提交，等待银行确认");
        assertEquals(Agency10PledgeVehicleActivity.class.getName(), nextStarted(inStore).getComponent().getClassName());

        Agency11CarInfoActivity atNetwork = openCar(pledged, cars, 1);
        click(atNetwork.findViewById(R.id.btn_erwang_option_redeem));
        answerDialog("继续");
        // Waits for the second apply request, because awaitLast alone could return the sale's
        // request from above.
        await(() -> requests("/DistributorAppAction_buybackCarApply").size() == 2);
        assertEquals("0", awaitLast("/DistributorAppAction_buybackCarApply").form.get("type"));
        // Consumes the redirect intent, so the next nextStarted on this flow does not pick it up.
        nextStarted(atNetwork);
        Agency11CarInfoActivity again = openCar(pledged, cars, 1);
        click(again.findViewById(R.id.btn_erwang_option_move_4s));
        // Moving back first checks the car through carIsCheck. The confirm dialog and the move
        // request come after that check.
        assertEquals("c4402", awaitLast("/MoveCarAppAction_carIsCheck").form.get("carId"));
        dialogWith("确认移车？");
        answerDialog("继续");
        assertEquals("c4402", awaitLast("/MoveCarAppAction_moveMainStore").form.get("carId"));
        awaitToast("已申请移回主店");
        assertEquals(Agency10PledgeVehicleActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        Agency11CarInfoActivity moving = openCar(pledged, cars, 2);
        click(moving.findViewById(R.id.btn_moving_cancel));
        dialogWith("请确认是否取消移动该车！");
        answerDialog("是");
        assertEquals("c4403", awaitLast("/DistributorAppAction_cancelMove").form.get("car_id"));
        awaitToast("已取消移动");
        assertEquals(Agency10PledgeVehicleActivity.class.getName(), nextStarted(moving).getComponent().getClassName());
    }

    /**
     * The move screen shows the total, used and free quota. The network list asks sureMoveEw for
     * this car as it opens. Confirming row 1 sends a quota check and then the apply, both with
     * carId c4401 and ew_id 2002.
     */
    @Test
    public void carInTheMainStoreIsMovedToAChosenNetworkWithinItsQuota() {
        answer("/UtilAction_getCarList", CARS_BY_PLACE);
        Agency10PledgeVehicleActivity<?> pledged = openPanel(loginAs("dist01"), "质押车");
        Agency11CarInfoActivity detail = openCar(pledged, rows(pledged, R.id.listview), 0);
        click(detail.findViewById(R.id.btn_4s_option_move));
        Agency14MainStoreMoveCarActivity move = open(nextStarted(detail));
        assertTrue(visibleTexts(move).toString(), visibleTexts(move).containsAll(Arrays.asList("100.00 万元", "60.00 万元", "40.00 万元")));
        click(move.findViewById(R.id.tv_choose_ew));
        Agency15SelectErwangActivity<?> networks = open(nextStarted(move));
        ListView list = rows(networks, R.id.listview);
        assertTrue(rowTexts(list, 1).toString(), rowTexts(list, 1).containsAll(Arrays.asList("城东二网车行", "联系人：王五")));
        assertEquals("c4401", awaitLast("/MoveCarAppAction_sureMoveEw").form.get("carId"));
        // The row is clicked through a fresh view from the adapter, at position 1.
        click(list.getAdapter().getView(1, null, list));
        click(networks.findViewById(R.id.btn_confirm));
        StubServer.Recorded check = awaitLast("/MoveCarAppAction_moveQuotaCheck");
        assertEquals("c4401", check.form.get("carId"));
        assertEquals("2002", check.form.get("ew_id"));
        StubServer.Recorded apply = awaitLast("/MoveCarAppAction_addAndSubmitApply");
        assertEquals("c4401", apply.form.get("carId"));
        assertEquals("2002", apply.form.get("ew_id"));
        awaitToast("移动申请已提交");
        assertEquals(Agency10PledgeVehicleActivity.class.getName(), nextStarted(networks).getComponent().getClassName());
    }

    /**
     * A carIsCheck reply with its quota used up stops the move at the network choice with a toast.
     * A carIsCheck refusal stops it right on the detail screen, with the server's msg as the
     * toast. Neither case starts a screen.
     */
    @Test
    public void moveIsRefusedWhenTheQuotaIsTakenOrTheServerForbidsIt() {
        answer("/UtilAction_getCarList", CARS_BY_PLACE);
        answer("/MoveCarAppAction_carIsCheck", "{\"result\": 0, \"msg\": \"\", "
                + "\"movecontrol\": 11, \"overMoveControl\": 2, \"totalQuota\": \"100\", \"usedQuota\": \"90\", \"freeQuota\": \"10\"}");
        Agency10PledgeVehicleActivity<?> pledged = openPanel(loginAs("dist01"), "质押车");
        Agency11CarInfoActivity detail = openCar(pledged, rows(pledged, R.id.listview), 0);
        click(detail.findViewById(R.id.btn_4s_option_move));
        Agency14MainStoreMoveCarActivity move = open(nextStarted(detail));
        click(move.findViewById(R.id.tv_choose_ew));
        awaitToast("额度被其他二网占用，请在额度释放后再试");
        // Shadows is not imported statically here, so the full name is used.
        assertEquals(null, org.robolectric.Shadows.shadowOf(move).getNextStartedActivity());

        answer("/UtilAction_getCarList", CARS_BY_PLACE);
        answer("/MoveCarAppAction_carIsCheck", "{\"result\": 1, \"msg\": \"该车辆正在抽查，暂不能移动\"}");
        click(detail.findViewById(R.id.btn_4s_option_move));
        awaitToast("该车辆正在抽查，暂不能移动");
        assertEquals(null, org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Adds an own car. Brand, model, trim, place and network are picked in that order, and the
     * model and trim picks load their options through getCarInfo with the parent level's id. The
     * filled form survives a pause and resume. A non-integer key count is refused before any
     * addCar request, and the request finally sent is checked field by field.
     */
    @Test
    public void ownCarIsAddedWithItsBrandModelTrimAndNetwork() {
        Agency17OwnVehicleActivity<?> own = openPanel(loginAs("dist01"), "自有车");
        rows(own, R.id.listview);
        assertEquals("1", lastCarList().query.get("gstype"));
        Agency13AddCarActivity add = openAddCar(own);
        type(add, R.id.et_car_vin, "LSVAU2180N2104301");
        click(add.findViewById(R.id.ll_car_brand));
        pick("大众");
        click(add.findViewById(R.id.ll_car_model));
        pick("丰田");
        assertEquals("1", awaitLast("/UtilAction_getCarInfo").form.get("info_id"));
        click(add.findViewById(R.id.ll_car_model_type));
        pick("大众");
        assertEquals("2", awaitLast("/UtilAction_getCarInfo").form.get("info_id"));
        click(add.findViewById(R.id.ll_own_address));
        pick("二网");
        // settle lets the network options load after the place pick, before the network picker is
        // opened.
        settle();
        click(add.findViewById(R.id.ll_ew_name));
        pick("示例二网车行");
        // Picking the network fills the detail address with that network's address.
        assertEquals("北京市朝阳区示例路1号", text(add, R.id.et_detail_address));
        // the person leaves the app for a moment and comes back: the picks stay on the screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(add);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(add);
        assertTrue(visibleTexts(add).toString(), visibleTexts(add).contains("示例二网车行"));
        type(add, R.id.engine_no, "EA888-4301");
        type(add, R.id.keys_count, "两把");
        save(add, "钥匙数量须为整数");
        assertTrue(requests("/DistributorAppAction_addCar").isEmpty());
        type(add, R.id.keys_count, "2");
        type(add, R.id.car_value, "20.5");
        type(add, R.id.car_color, "白色");
        click(add.findViewById(R.id.common_right));

        StubServer.Recorded sent = awaitLast("/DistributorAppAction_addCar");
        assertEquals("1", sent.form.get("gstype"));
        assertEquals("LSVAU2180N2104301", sent.form.get("chassis"));
        assertEquals("1", sent.form.get("brandId"));
        assertEquals("2", sent.form.get("carModelId"));
        assertEquals("1", sent.form.get("fld_trimid"));
        // locationId is "0" here, while ewID carries the picked network 20001 and locationName its
        // name.
        assertEquals("0", sent.form.get("locationId"));
        assertEquals("20001", sent.form.get("ewID"));
        assertEquals("示例二网车行", sent.form.get("locationName"));
        assertEquals("2", sent.form.get("carKeys"));
        assertEquals("20.5", sent.form.get("carPrice"));
        awaitToast("添加成功");
        await(add::isFinishing);
    }

    /**
     * Each save shows only the first problem left, so the fields are fixed in the order the screen
     * checks them. For example, a 15-character VIN is too short, 18 is too long, and 17 with a
     * hyphen has a bad format.
     */
    @Test
    public void newCarIsRefusedUntilEveryFieldIsRight() {
        Agency13AddCarActivity add = openAddCar(openPanel(loginAs("dist01"), "自有车"));
        save(add, "请输入车架号");
        type(add, R.id.et_car_vin, "LSVAU2180N21043");
        save(add, "车架号不足17位");
        type(add, R.id.et_car_vin, "LSVAU2180N21043011");
        save(add, "车架号超过17位");
        type(add, R.id.et_car_vin, "LSVAU2180N21043-1");
        save(add, "车架号格式不正确");
        type(add, R.id.et_car_vin, "LSVAU2180N2104301");
        save(add, "请选择车辆品牌");
        click(add.findViewById(R.id.ll_car_brand));
        pick("大众");
        save(add, "请选择车系");
        click(add.findViewById(R.id.ll_car_model));
        pick("大众");
        save(add, "请选择车型");
        click(add.findViewById(R.id.ll_car_model_type));
        pick("大众");
        save(add, "请选择车辆所在地");
        click(add.findViewById(R.id.ll_own_address));
        pick("二网");
        save(add, "请选择二网");
        settle();
        click(add.findViewById(R.id.ll_ew_name));
        pick("示例二网车行");
        type(add, R.id.et_detail_address, "");
        save(add, "请输入详细地址");
        type(add, R.id.et_detail_address, "北京市朝阳区示例路1号");
        type(add, R.id.keys_count, "0");
        save(add, "钥匙数量不能为0");
        // A key count of 0 is refused and the field is emptied.
        assertEquals("", text(add, R.id.keys_count));
        assertTrue(requests("/DistributorAppAction_addCar").isEmpty());
    }

    /**
     * The add-car screen opens from the own-car list's right-hand title action.
     */
    private static Agency13AddCarActivity openAddCar(Agency17OwnVehicleActivity<?> own) {
        click(own.findViewById(R.id.common_right));
        return open(nextStarted(own));
    }

    /** Taps 保存 and waits for the screen's refusal. */
    private static void save(Agency13AddCarActivity add, String refusal) {
        click(add.findViewById(R.id.common_right));
        awaitToast(refusal);
    }

    /**
     * Unlike the account tests' type, this cast accepts only LabelInputView fields.
     */
    private static void type(android.app.Activity screen, int field, String text) {
        ((LabelInputView) screen.findViewById(field)).getEditText().setText(text);
    }

    private static String text(android.app.Activity screen, int field) {
        return ((LabelInputView) screen.findViewById(field)).getText().toString();
    }

    /**
     * Lists show tasks and past shows, then edits the first task. It renames the task, uploads an
     * agreement photo taken at the set location, and adds car 4702 from the car picker. Submitting
     * sends the task id, the new name, both car ids and both agreement ids, then returns to the
     * show list.
     */
    @Test
    public void showTaskIsListedThenEditedWithAnAgreementPhotoAndACarAndSubmitted() {
        answer("/CarShowAppAction_findCarList", "{\"result\": 0, \"msg\": \"\", \"page\": {\"isLastPage\": true}, \"list\": ["
                + "{\"id\": \"4702\", \"chassis\": \"LSVAU2180N2104702\", \"brand\": \"大众 途观L\", \"carprice\": \"25.8\", "
                + "\"bankName\": \"示例银行支行\", \"locationName\": \"主店\", \"gstype\": 0, \"isCheck\": 0, \"status\": 0}, "
                + "{\"id\": \"300\", \"chassis\": \"LSVAU2180N2100300\", \"brand\": \"大众 朗逸\", \"carprice\": \"12.8\", "
                + "\"bankName\": \"示例银行支行\", \"locationName\": \"主店\", \"gstype\": 0, \"isCheck\": 0, \"status\": 0}]}");
        // The location is set and the location service run before the panel opens, so the photo
        // upload can carry coordinates.
        locateAt("北京市朝阳区展览路1号");
        AgencyHomeActivity home = loginAs("dist01");
        runLocationService(home);
        Agency90CarExhibitionActivity shows = openPanel(home, "车展");
        ListView tasks = rows(fragmentView(shows, Agency90ExhibitionTaskInfoFragment.class), R.id.lv_today_review);
        assertTrue(rowTexts(tasks, 0).toString(), rowTexts(tasks, 0).containsAll(Arrays.asList("春季车展", "1辆", "未提交", "示例银行支行")));
        assertTrue(rowTexts(tasks, 1).contains("待审核"));
        selectTab(shows, 1);
        ListView history = rows(fragmentView(shows, Agency90ExhibitionCarInfoFragment.class), R.id.lv_today_review);
        assertTrue(rowTexts(history, 0).toString(), rowTexts(history, 0).containsAll(Arrays.asList("冬季车展", "北京市丰台区展览路6号")));

        Agency91CarExhibitionDetailActivity detail = openShow(shows, tasks, 0);
        View info = fragmentView(detail, Agency91TaskInfoFragment.class);
        await(() -> texts(info).containsAll(Arrays.asList("示例经销商", "春季车展", "2024-05-01", "2024-05-03")));
        ((LabelInputView) info.findViewById(R.id.tv_exhibition_name)).getEditText().setText("春季车展周末场");
        GridView agreements = info.findViewById(R.id.gw_car_exhibition_agreement);
        // Taps the image of the agreement grid's second cell, which starts taking the photo that
        // shootAndUpload completes.
        click(agreements.getAdapter().getView(1, null, agreements).findViewById(R.id.iv_image));
        shootAndUpload(detail);
        StubServer.Recorded upload = awaitLast("/UtilAction_uploadFileAndLocations");
        assertEquals("39.92", upload.form.get("latitude"));
        // The upload sends the coordinates as "latitude" and "longtitude", spelled as the server's
        // field name.
        assertEquals("116.46", upload.form.get("longtitude"));

        selectTab(detail, 1);
        click(detail.findViewById(R.id.common_right));
        Intent pickCars = nextStarted(detail);
        Agency91AddVehicleActivity add = open(pickCars);
        ListView found = rows(add, R.id.lv_today_review);
        assertEquals(2, found.getAdapter().getCount()); // car 300 is not car 3001, which the task holds
        click(found.getAdapter().getView(0, null, found).findViewById(R.id.checkbox_operate_data));
        click(add.findViewById(R.id.tv_add_car));
        // Returns the add screen's result to the detail screen through the intent that started it.
        returnResult(detail, pickCars, add);
        // The car list now holds the task's car 3001 and the added 4702.
        assertEquals(2, rows(fragmentView(detail, Agency91CarInfoFragment.class), R.id.lv_today_review).getAdapter().getCount());

        click(detail.findViewById(R.id.tv_car_option_submit));
        StubServer.Recorded sent = awaitLast("/CarShowAppAction_updateAndSubmitTask");
        assertEquals("S4701", sent.form.get("id"));
        assertEquals("春季车展周末场", sent.form.get("showName"));
        assertEquals("3001,4702", sent.form.get("carIds"));
        // The submitted agreement ids are the task's existing f4701 followed by the id of the file
        // just uploaded.
        assertEquals(Arrays.asList("f4701", upload.files.get(0).id), Arrays.asList(sent.form.get("agreement_ids").split(",")));
        awaitToast("车展任务已提交");
        assertEquals(Agency90CarExhibitionActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    /**
     * Saves a draft task, marks its car sold, deletes it, and withdraws the second, pending task.
     * Each step checks its request's fields and toast.
     */
    @Test
    public void showTaskIsSavedItsCarMarkedSoldAndTasksWithdrawnOrDeleted() {
        AgencyHomeActivity home = loginAs("dist01");
        Agency90CarExhibitionActivity shows = openPanel(home, "车展");
        ListView tasks = rows(fragmentView(shows, Agency90ExhibitionTaskInfoFragment.class), R.id.lv_today_review);
        Agency91CarExhibitionDetailActivity draft = openShow(shows, tasks, 0);
        await(() -> visibleTexts(draft).contains("示例经销商"));
        // rows waits for the car list to load, so the save below sends the task's car 3001.
        rows(fragmentView(draft, Agency91CarInfoFragment.class), R.id.lv_today_review);
        click(draft.findViewById(R.id.tv_car_option_save));
        StubServer.Recorded saved = awaitLast("/CarShowAppAction_updateSaveTask");
        assertEquals("S4701", saved.form.get("id"));
        assertEquals("3001", saved.form.get("carIds"));
        assertEquals("f4701", saved.form.get("agreement_ids"));
        awaitToast("车展任务已保存");
        // Saving starts another screen and finishes the draft's detail.
        nextStarted(draft);
        assertTrue(draft.isFinishing());

        Agency91CarExhibitionDetailActivity again = openShow(shows, tasks, 0);
        ListView cars = rows(fragmentView(again, Agency91CarInfoFragment.class), R.id.lv_today_review);
        click(cars.getAdapter().getView(0, null, cars).findViewById(R.id.tv_sell));
        StubServer.Recorded carSold = awaitLast("/CarShowAppAction_updateTaskCar");
        // Marking the car sold sends the task id, the car id and status "9".
        assertEquals(Arrays.asList("S4701", "3001", "9"), Arrays.asList(carSold.form.get("id"), carSold.form.get("carId"),
                carSold.form.get("status")));
        awaitToast("车辆状态已更新");
        nextStarted(again);

        Agency91CarExhibitionDetailActivity toDelete = openShow(shows, tasks, 0);
        tap(toDelete, "删除");
        assertEquals("S4701", awaitLast("/CarShowAppAction_deleteTask").form.get("id"));
        awaitToast("删除成功");

        Agency91CarExhibitionDetailActivity pending = openShow(shows, tasks, 1);
        tap(pending, "撤回");
        assertEquals("S4702", awaitLast("/CarShowAppAction_returnTask").form.get("id"));
        awaitToast("撤回成功");
        assertEquals(Agency90CarExhibitionActivity.class.getName(), nextStarted(pending).getComponent().getClassName());
    }

    /**
     * With no agreements, no cars and fixed dates, submit and save are both refused for the
     * missing agreement. A start date after the end date, or an end date before the start, is
     * refused and the old value kept. Adding with no car ticked is refused too, and no save or
     * submit request is sent.
     */
    @Test
    public void showTaskWantsAgreementsCarsAndDatesInOrder() {
        answer("/CarShowAppAction_lookTaskDetail", "{\"result\": 0, \"msg\": \"\", \"showName\": \"春季车展\", "
                        + "\"startTime\": \"2024-05-01\", \"endTime\": \"2024-05-03\", \"status\": 0, \"agreementIds\": []}");
        answer("/CarShowAppAction_lookTaskCarDetail", "{\"result\": 0, \"msg\": \"\", \"list\": []}");
        answer("/CarShowAppAction_findCarList", "{\"result\": 0, \"msg\": \"\", \"page\": {\"isLastPage\": true}, \"list\": []}");
        AgencyHomeActivity home = loginAs("dist01");
        Agency90CarExhibitionActivity shows = openPanel(home, "车展");
        Agency91CarExhibitionDetailActivity detail = openShow(shows,
                rows(fragmentView(shows, Agency90ExhibitionTaskInfoFragment.class), R.id.lv_today_review), 0);
        View info = fragmentView(detail, Agency91TaskInfoFragment.class);
        // Waits for the end date, the last task field loaded, before tapping submit.
        await(() -> texts(info).contains("2024-05-03"));
        click(detail.findViewById(R.id.tv_car_option_submit));
        awaitToast("请上传车展协议");
        click(detail.findViewById(R.id.tv_car_option_save));
        awaitToast("请上传车展协议");

        LabelInputView start = info.findViewById(R.id.tv_start_date);
        click(start.getEditText());
        chooseDate(2024, 5, 10);
        awaitToast("开始时间不能大于结束时间");
        assertEquals("2024-05-01", start.getText().toString());
        LabelInputView end = info.findViewById(R.id.tv_end_date);
        click(end.getEditText());
        chooseDate(2024, 4, 20);
        awaitToast("结束时间不能小于开始时间");
        assertEquals("2024-05-03", end.getText().toString());

        selectTab(detail, 1);
        click(detail.findViewById(R.id.common_right));
        Agency91AddVehicleActivity add = open(nextStarted(detail));
        settle();
        click(add.findViewById(R.id.tv_add_car));
        awaitToast("未选择任何车辆");
        assertTrue(requests("/CarShowAppAction_updateAndSubmitTask").isEmpty());
        assertTrue(requests("/CarShowAppAction_updateSaveTask").isEmpty());
    }

    /**
     * Clicks the task row and returns the detail screen started from the show list.
     */
    private static Agency91CarExhibitionDetailActivity openShow(android.app.Activity shows, ListView tasks, int position) {
        clickRow(tasks, position);
        return open(nextStarted(shows));
    }

    /** Sets the shown date picker to the day (month 1-12) and confirms it. */
    private static void chooseDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the list's car and opens its detail screen. */
    private static Agency11CarInfoActivity openCar(android.app.Activity list, ListView cars, int position) {
        clickRow(cars, position);
        return open(nextStarted(list));
    }

    /** The list requests of the screen (not its counts, which ask for one car a page). */
    private List<StubServer.Recorded> carListRequests() {
        List<StubServer.Recorded> sent = requests("/UtilAction_getCarList");
        sent.removeIf(r -> "1".equals(r.query.get("pageSize")));
        return sent;
    }

    /**
     * Waits until at least one list request has been recorded, then reads the last one again.
     */
    private StubServer.Recorded lastCarList() {
        await(() -> !carListRequests().isEmpty());
        List<StubServer.Recorded> sent = carListRequests();
        return sent.get(sent.size() - 1);
    }

    /** Opens the filter bar's menu and taps its entry; waits for the list request it sends. */
    private void filterBy(android.app.Activity screen, int menu, String entry) {
        settle();
        int before = carListRequests().size();
        click(screen.findViewById(menu));
        ListView entries = rows(screen, R.id.lv_left);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (rowTexts(entries, i).contains(entry)) {
                clickRow(entries, i);
                await(() -> carListRequests().size() > before);
                return;
            }
        }
        throw new AssertionError(entry + " not offered");
    }

    /** Pulls the list up past its end, as a person asks for more. */
    private static void pullUp(android.app.Activity screen) {
        com.jwenfeng.library.pulltorefresh.PullToRefreshLayout layout = screen.findViewById(R.id.pull_to_refresh);
        long t = SystemClock.uptimeMillis();
        float[] ys = {800, 700, 100};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, ys[2], 0));
    }
}
