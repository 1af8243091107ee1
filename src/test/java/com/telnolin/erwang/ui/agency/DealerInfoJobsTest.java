/*
 * Drives the dealer screens under Robolectric against a stub server: each test logs in as
 * "dist01", taps views, then checks toasts, the next started intent, and the query or form fields
 * of recorded requests. The flows covered are creating a car show, the car show's validation
 * order, the profile's second-warehouse list and contact edit, applying for a second warehouse
 * with photo, video and place, the cooperating banks' parameters, and screens started straight
 * from intents. Picker results reach their caller only through choose, which hands the picker's
 * result to the caller's shadow. Stubbed replies, recorded requests, toasts and Prefs are the
 * state these steps read back.
 */
package com.telnolin.erwang.ui.agency;

import static com.telnolin.erwang.ui.agency.DealerNetworkJobsTest.openButton;
import static com.telnolin.erwang.ui.agency.DealerNetworkJobsTest.pickDate;
import static com.telnolin.erwang.ui.agency.DealerNetworkJobsTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CarInfo3Obj;
import com.telnolin.erwang.ui.erwang.ErWangTodo27MoneyCountContinuationActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.AgencyMoreActionActivity;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.widget.LabelInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The dealer's new car show, my info with its second warehouses, cooperating banks, and the dead screens. */
@RunWith(RobolectricTestRunner.class)
public class DealerInfoJobsTest extends DealerJobsSupport {

    /**
     * Runs before every test, so each starts with the same grants that
     * DealerNetworkJobsTest.grantAll sets up for the network-job tests.
     */
    @Before
    public void grantPermissions() {
        DealerNetworkJobsTest.grantAll();
    }

    @Test
    public void carShowIsCreatedWithBankBrandShopDatesAgreementAndCars() {
        Agency87CreateCarExhibitionActivity create = newCarShow();
        // clicked hands back the create screen itself, so nextStarted reads the intent that the
        // bank row started and open brings up that picker.
        Agency87SelectHzBankActivity<?> bank = open(nextStarted(clicked(create, R.id.ll_bank_name)));
        choose(create, bank);
        // The picker's first row is this branch, and after choose its name appears in
        // associate_area.
        assertEquals("示例银行支行", ((android.widget.TextView) create.findViewById(R.id.associate_area)).getText().toString());
        click(create.findViewById(R.id.ll_exhibitors_name));
        // Choosing 二网 as exhibitor is what makes the shop picker and the ewId field count later;
        // the submitted exhibitor value "2" at the end follows from this choice.
        pick("二网");
        Agency87SelectBrandActivity<?> brand = open(nextStarted(clicked(create, R.id.ll_brand_name)));
        choose(create, brand);
        // The brand list is queried with bankId 5001, the chosen bank's id, so the brand picker
        // depends on the bank picked before it.
        assertEquals("5001", awaitLast("/CarShowAppAction_hzBankHzBrand").query.get("bankId"));
        Agency87SelectEwActivity<?> shop = open(nextStarted(clicked(create, R.id.tv_choose_ew_name)));
        choose(create, shop);
        // The shop options are posted with brandId b01, the brand just chosen.
        assertEquals("b01", awaitLast("/UtilAction_getEwOption").form.get("brandId"));
        // The end date is two days after the start; the validation test shows an end before the
        // start is refused when picked.
        pickDate(create.findViewById(R.id.tv_start_date), 2030, 5, 1);
        pickDate(create.findViewById(R.id.tv_end_date), 2030, 5, 3);
        ((LabelInputView) create.findViewById(R.id.tv_exhibition_name)).setText("五一车展");
        ((LabelInputView) create.findViewById(R.id.tv_exhibition_address)).setText("示例广场");
        GridView agreements = create.findViewById(R.id.gw_car_exhibition_agreement);
        // Tapping the first agreement tile's image starts the capture that shootAndUpload then
        // completes.
        click(agreements.getAdapter().getView(0, null, agreements).findViewById(R.id.iv_image));
        shootAndUpload(create);
        // The id of the first file uploaded becomes the value expected in agreement_ids on submit.
        String agreement = requests("/UtilAction_uploadFileNotLocations").get(0).files.get(0).id;

        click(create.findViewById(R.id.tv_select_car));
        Agency88ExhibitionVehicleActivity cars = open(nextStarted(create));
        ListView list = rows(cars, R.id.lv_today_review);
        // The car list is fetched for shop 20001, the same id later sent as ewId.
        assertEquals("20001", awaitLast("/CarShowAppAction_findCarList").query.get("ewId"));
        // select-all alone hands the selectable cars on; tapped again, it clears them for the row-by-row choice
        click(cars.findViewById(R.id.iv_select_all));
        click(cars.findViewById(R.id.tv_add_car));
        Intent allCars = nextStarted(cars);
        assertEquals(Agency89ExhibitionCarSelectedActivity.class.getName(), allCars.getComponent().getClassName());
        // The selectCars extra holds the serialized car list; the cast is unchecked.
        List<CarInfo3Obj> all = (List<CarInfo3Obj>) allCars.getSerializableExtra("selectCars");
        // The stub offers a single selectable car, c3001, so select-all passes exactly one.
        assertEquals(1, all.size());
        assertEquals("c3001", all.get(0).getId());
        click(cars.findViewById(R.id.iv_select_all));
        // Ticking row 0's checkbox after clearing select-all shows the row path alone also yields
        // c3001.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.checkbox_operate_data));
        click(cars.findViewById(R.id.tv_add_car));
        Agency89ExhibitionCarSelectedActivity selected = open(nextStarted(cars));
        assertTrue(visibleTexts(selected).contains("LSVAU2180N2103001"));
        // tv_next submits the whole show from the selected-cars screen.
        click(selected.findViewById(R.id.tv_next));

        awaitToast("提交成功");
        Map<String, String> form = awaitLast("/CarShowAppAction_submitShowTask").form;
        assertEquals("五一车展", form.get("showName"));
        assertEquals("5001", form.get("bankId"));
        assertEquals("b01", form.get("brandId"));
        assertEquals("示例广场", form.get("showAddress"));
        assertEquals("c3001", form.get("carIds"));
        assertEquals(agreement, form.get("agreement_ids"));
        assertEquals("2", form.get("exhibitor"));
        assertEquals("20001", form.get("ewId"));
        // After a successful submit the flow returns to the car show list.
        assertEquals(Agency90CarExhibitionActivity.class.getName(), nextStarted(selected).getComponent().getClassName());
    }

    @Test
    public void carShowListTellsWhyTheServerRefused() {
        // The stub answers with result 1; the list screen shows the reply's msg as a toast instead
        // of rows.
        answer("/CarShowAppAction_lookApplyList", "{\"result\": 1, \"msg\": \"查询失败\"}");
        openButton(loginAs("dist01"), "车展");
        awaitToast("查询失败");
    }

    @Test
    public void newCarShowChecksEachChoiceInTurn() {
        Agency87CreateCarExhibitionActivity create = newCarShow();
        View next = create.findViewById(R.id.tv_select_car);
        click(create.findViewById(R.id.ll_brand_name));
        // Brand is refused before a bank is chosen, with the bank prompt rather than a brand one.
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        click(next);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        choose(create, open(nextStarted(clicked(create, R.id.ll_bank_name))));
        click(next);
        assertEquals("请选择参展方", ShadowToast.getTextOfLatestToast());
        click(create.findViewById(R.id.ll_exhibitors_name));
        pick("二网");
        click(next);
        // With 二网 as exhibitor a shop becomes required before anything else.
        assertEquals("请选择二网", ShadowToast.getTextOfLatestToast());
        click(create.findViewById(R.id.ll_exhibitors_name));
        pick("经销商");
        click(next);
        // Switching to 经销商 drops the shop requirement, so the check moves on to the brand.
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        choose(create, open(nextStarted(clicked(create, R.id.ll_brand_name))));
        click(next);
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(create.findViewById(R.id.tv_start_date), 2030, 5, 3);
        pickDate(create.findViewById(R.id.tv_end_date), 2030, 5, 1);
        // An end date of 1 after a start of 3 is refused as soon as it is picked, not at submit.
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        pickDate(create.findViewById(R.id.tv_end_date), 2030, 5, 4);
        click(next);
        assertEquals("请输入车展名称", ShadowToast.getTextOfLatestToast());
        ((LabelInputView) create.findViewById(R.id.tv_exhibition_name)).setText("五一车展");
        ((LabelInputView) create.findViewById(R.id.tv_exhibition_address)).setText("示例广场");
        click(next);
        // The show photo is the last check; the name and address already pass.
        assertEquals("请上传车展照片", ShadowToast.getTextOfLatestToast());
        // In the first test a car-list request follows opening the car screen; none here means no
        // refused tap got through.
        assertTrue(requests("/CarShowAppAction_findCarList").isEmpty());
    }

    @Test
    public void myInfoShowsTheMainStoreAndASecondWarehouseContactIsChanged() {
        Agency36ProfileActivity profile = myInfo();
        // The profile loads asynchronously, so it waits until the main store's name, address and
        // contact are all shown.
        await(() -> visibleTexts(profile).containsAll(Arrays.asList("示例经销商", "北京市海淀区示例大街8号", "孙八")));
        tapTab(profile, "二库");
        ListView stores = rows(profile, R.id.lv_today_review);
        // Rows 1 and 2 refuse to open, one with its photo under review and one disabled, each with
        // its own toast; only row 0 opens the detail.
        clickRow(stores, 1);
        assertEquals("照片已上传待审核中~", ShadowToast.getTextOfLatestToast());
        clickRow(stores, 2);
        assertEquals("该二库已经停用~", ShadowToast.getTextOfLatestToast());
        clickRow(stores, 0);
        Agency38ErkuDetailActivity store = open(nextStarted(profile));
        EditText name = store.findViewById(R.id.edit_contact_name);
        EditText phone = store.findViewById(R.id.edit_contact_phone);
        assertEquals("王五", name.getText().toString());
        // An emptied contact name sets an error on the field instead of sending.
        name.setText("");
        click(store.findViewById(R.id.common_right));
        assertEquals("内容不能为空!", name.getError().toString());
        name.setText("郑十一");
        // A five-digit phone is rejected with an error on the phone field.
        phone.setText("12345");
        click(store.findViewById(R.id.common_right));
        assertEquals("请输入正确的手机号。", phone.getError().toString());
        // Neither invalid attempt sent a modify request.
        assertTrue(requests("/DistributorAppAction_applyEkModify").isEmpty());
        phone.setText("13900000011");
        click(store.findViewById(R.id.common_right));
        awaitToast("修改申请已提交");
        StubServer.Recorded sent = awaitLast("/DistributorAppAction_applyEkModify");
        // ek_id comes from row 0's warehouse, and the edited name and phone are sent as typed.
        assertEquals("ek1", sent.form.get("ek_id"));
        assertEquals("郑十一", sent.form.get("contact_name"));
        assertEquals("13900000011", sent.form.get("contact_phone"));
    }

    @Test
    public void secondWarehouseIsAppliedForWithPhotoVideoAndPlace() {
        // The faked location must later appear in the photo upload's location field.
        locateAt("北京市海淀区示例路9号");
        Agency36ProfileActivity profile = myInfo();
        tapTab(profile, "二库");
        click(profile.findViewById(R.id.btn_apply_ek));
        Agency40ErKuApplyActivity apply = open(nextStarted(profile));
        View next = apply.findViewById(R.id.btn_erku_apply_next);
        click(next);
        // The name check comes first: with every field empty, the error lands on the name.
        assertEquals("内容不能为空!", ((EditText) apply.findViewById(R.id.et_erku_apply_name)).getError().toString());
        ((EditText) apply.findViewById(R.id.et_erku_apply_name)).setText("海淀二库");
        ((EditText) apply.findViewById(R.id.et_erku_apply_contract_name)).setText("王五");
        ((EditText) apply.findViewById(R.id.et_erku_apply_contract_phone)).setText("13800000009");
        click(next);
        // With name, contact and phone filled, the missing address is the next refusal.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        View address = apply.findViewById(R.id.et_erku_apply_address);
        // Tapping the address is retried until the latest toast is no longer the loading message,
        // since the area data arrives asynchronously.
        await(() -> {
            click(address);
            return !"省市数据正在加载，请稍候...".equals(ShadowToast.getTextOfLatestToast());
        });
        answerDialog("确定");
        String place = ((android.widget.TextView) address).getText().toString();
        // The confirmed place must have three slash-separated parts; the same text is later sent
        // as address.
        assertTrue(place, place.split("/").length == 3);
        click(next);

        Agency41TakephotoActivity<?> photo = open(nextStarted(apply));
        click(photo.findViewById(R.id.bt_next));
        // Next is refused until a photo is taken.
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());
        click(photo.findViewById(R.id.iv_camera_shot));
        shootAndUpload(photo);
        // Waits until the photo path is saved in Prefs under StoreFrontDoorPhotoPath, so the next
        // tap is not refused as before.
        await(() -> !Prefs.getString("StoreFrontDoorPhotoPath", "").isEmpty());
        click(photo.findViewById(R.id.bt_next));
        Agency42TakeVedioActivity<?> video = open(nextStarted(photo));
        StubServer.Recorded photoSent = awaitLast("/UtilAction_uploadFileAndLocations");
        // The photo upload carries the faked location text.
        assertTrue(photoSent.form.get("location").contains("北京市海淀区示例路9号"));
        click(video.findViewById(R.id.bt_next));
        assertEquals("请先拍摄", ShadowToast.getTextOfLatestToast());
        click(video.findViewById(R.id.iv_camera_shot));
        record(video);
        click(video.findViewById(R.id.bt_next));

        awaitToast("二库信息提交成功：OK");
        Map<String, String> form = awaitLast("/DistributorAppAction_applyEk").form;
        assertEquals("海淀二库", form.get("ek_name"));
        assertEquals(place, form.get("address"));
        assertEquals("13800000009", form.get("contact_phone"));
        // The expected area id is the one the stub's area data pairs with the picked place.
        assertEquals("131", form.get("area_id"));
        assertEquals(photoSent.files.get(0).id, form.get("store_photo"));
        // The second located upload is the video, and its file id is sent as store_video.
        assertEquals(requests("/UtilAction_uploadFileAndLocations").get(1).files.get(0).id, form.get("store_video"));
        // A successful submit finishes the video screen.
        assertTrue(video.isFinishing());
    }

    @Test
    public void cooperatingBanksAreListedWithTheirParameters() {
        AgencyMoreActionActivity more = openButton(loginAs("dist01"), "更多");
        // Item 1 of the more grid opens the cooperating banks.
        Agency40CooperateInfo2Activity banks = openItem(more, 1);
        ListView list = rows(banks, R.id.lv_today_review);
        assertTrue(rowTexts(list, 0).contains("示例银行支行"));
        clickRow(list, 0);
        Agency307DistBankParamListMainActivity params = open(nextStarted(banks));
        ListView rows = rows(params, R.id.lv_today_review);
        // The parameter list is queried with db1, the distributor_bank_id of the tapped bank row.
        assertEquals("db1", awaitLast("/DistributorAppAction_getDistBankParamList").query.get("distributor_bank_id"));
        // The row shows the brand, the count label and the deposit formatted with a yuan sign and
        // two decimals.
        assertTrue(rowTexts(rows, 0).containsAll(Arrays.asList("大众", "移动台数：5", "保证金：¥12.50")));
    }

    @Test
    public void reportManagerOpensFromTheMoreGrid() {
        Agency57ReportManagerActivity report = openItem(openButton(loginAs("dist01"), "更多"), 2);
        assertTrue(report.findViewById(R.id.jump_vivo).isShown());
    }

    @Test
    public void deadReportRedeemAndSpotCheckScreensRunFromTheirIntents() {
        // The stub's single car has status 9, the value the sold tab is expected to query with.
        answer("/UtilAction_getCarList", "{\"result\": 0, \"msg\": \"\", \"list\": [{\"car_id\": \"c3009\","
                + " \"chassis\": \"LSVAU2180N2103009\", \"cartype\": \"大众 帕萨特\", \"bank_name\": \"示例银行支行\","
                + " \"status\": 9, \"sell_time\": {\"time\": 1714521600000}}]}");
        loginAs("dist01");
        // Started from a bare intent instead of through the menus, after the login that sets up
        // the session.
        Agency57ReportManagerActivity report = open(intent(Agency57ReportManagerActivity.class));
        click(report.findViewById(R.id.jump_vivo));
        assertEquals(ErWangTodo27MoneyCountContinuationActivity.class.getName(), nextStarted(report).getComponent().getClassName());

        Agency61RedeemCarActivity redeem = open(intent(Agency61RedeemCarActivity.class));
        tapTab(redeem, "已售");
        await(() -> visibleTexts(redeem).contains("LSVAU2180N2103009"));
        // The 已售 tab asks for status 9, matching the stubbed sold car.
        assertEquals("9", awaitLast("/UtilAction_getCarList").query.get("status"));

        Agency75CreateSpotActivity spot = open(intent(Agency75CreateSpotActivity.class));
        clickRow(rows(spot, R.id.lv_today_review), 0);
        Agency76CreateSpotStep2Activity step2 = open(nextStarted(spot));
        click(step2.findViewById(R.id.tv_car_count));
        Agency77ErwangVehicleActivity cars = open(nextStarted(step2));
        click(cars.findViewById(R.id.tv_add_car));
        Agency78SpotSelectedCarActivity task = open(nextStarted(cars));
        clickRow(rows(task, R.id.lv_today_review), 0);
        // Tapping a selected car in the spot-check task opens the vehicle detail screen.
        assertEquals(Agency31VehicleDetailActivity.class.getName(), nextStarted(task).getComponent().getClassName());
    }

    private Agency87CreateCarExhibitionActivity newCarShow() {
        // Reaches the create screen from the 车展 list, whose right header button starts it.
        Agency90CarExhibitionActivity shows = openButton(loginAs("dist01"), "车展");
        click(shows.findViewById(R.id.common_right));
        return open(nextStarted(shows));
    }

    private Agency36ProfileActivity myInfo() {
        AgencyHomeActivity home = loginAs("dist01");
        AgencyMoreActionActivity more = openButton(home, "更多");
        // Item 0 of the more grid is the dealer's own profile.
        return openItem(more, 0);
    }

    /** Taps the view and hands back the activity, whose next started screen is then opened. */
    private static Activity clicked(Activity screen, int id) {
        click(screen.findViewById(id));
        return screen;
    }

    /** Ticks the first row of a picker list, confirms it, and hands its result back to the caller. */
    private static void choose(Activity caller, Activity picker) {
        ListView list = rows(picker, R.id.listview);
        click(list.getAdapter().getView(0, null, list));
        click(picker.findViewById(R.id.btn_confirm));
        // Confirm must have finished the picker before its result is read.
        assertTrue(picker.isFinishing());
        // receiveResult matches the picker's intent with the caller's started-for-result intent to
        // find its request code, then delivers the picker's result code and data to the caller.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static <T extends Activity> T openItem(AgencyMoreActionActivity more, int position) {
        pastDoubleTap();
        GridView grid = more.findViewById(R.id.more_action_grid);
        // The position is passed as both the item position and its id, with a freshly built view
        // for that position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return open(nextStarted(more));
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // Builds a plain intent for the screen with the application context and no extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
