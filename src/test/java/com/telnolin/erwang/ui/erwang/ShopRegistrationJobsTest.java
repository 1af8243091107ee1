/*
 * Drives a 二网 shop's registration screens end to end under Robolectric, with each server endpoint
 * answered through `answer` and each request read back through `last` or `requests`. The first
 * tests follow the path from a login whose audit check says "not registered". That path runs
 * through the type choice and five register steps to the checking screen, and ends by comparing
 * the registerEw form with what was typed, recognised and located. Other tests open each step
 * directly to hit its input checks and the server's refusals. They also cover the SMS sign-up
 * screen, the status screens shown at login, and the to-do list where a shop adds a photo and
 * video asked for by its audit. Screens are reached one at a time: each `open(nextStarted(x))`
 * needs the intent that the previous click started.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.Agency01RegisterCheckingActivity;
import com.telnolin.erwang.ui.common.CommonRegisterAlreadyActivity;
import com.telnolin.erwang.ui.common.CommonRegisterCheckingActivity;
import com.telnolin.erwang.ui.common.CommonRegisterFailedActivity;
import com.telnolin.erwang.ui.common.CommonRegisterStartActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A 二网 shop registers, follows its audit, and completes what the audit asks for. */
@RunWith(RobolectricTestRunner.class)
public class ShopRegistrationJobsTest extends ShopJobsSupport {

    /**
     * Casts the found view to EditText, so the id must name an EditText in that screen's layout or
     * the cast throws.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the picker's 确定 (the region the wheel shows). */
    private static void pickRegion(ErWang5RegisterStep2Activity step2) {
        // The click sits inside the polled condition, so it is repeated on every poll until a
        // dialog is showing, rather than sent once and waited on.
        await(() -> {
            click(step2.findViewById(R.id.action_select));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        // Presses 确定 without turning the wheel, so the wheel's initial region is taken; the full
        // registration test expects that to read 北京市/北京市/东城区.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void shopRegistersFromItsFirstLogin() throws IOException {
        // A result of -1 from the audit check sends this login to the register start screen, which
        // `loginAs` returns here.
        answer("/EwAppAction_ewIsAuditPass", "{\"result\": -1, \"msg\": \"未注册\"}");
        CommonRegisterStartActivity start = loginAs("ew01");
        click(start.findViewById(R.id.action_confirm_and_next));
        ErWang3ChooseCompanyTypeActivity type = open(nextStarted(start));
        // Choosing cooperation here is what makes the final form carry cooperation_nature "0".
        click(type.findViewById(R.id.action_type_cooperation));

        ErWang4RegisterStep1Activity<?> step1 = open(nextStarted(type));
        click(step1.findViewById(R.id.register_upload_imageView));
        shoot(step1);
        // The photo is taken asynchronously; the next button is only pressed once the licence
        // photo path has been stored in Prefs.
        await(() -> !Prefs.getString("StoreLicensePhotoPath", "").isEmpty());
        click(step1.findViewById(R.id.button));

        ErWang5RegisterStep2Activity<?> step2 = open(nextStarted(step1));
        // Step 2 arrives filled in from the licence recognition; the assertion message prints
        // every visible text so a mismatch shows what was recognised.
        List<String> ocr = visibleTexts(step2);
        assertTrue(ocr.toString(), ocr.contains("示例二网车行有限公司") && ocr.contains("张三") && ocr.contains("北京市示例区示例路1号"));
        // Only the business address is overwritten; the recognised name, representative and
        // registered address are kept.
        type(step2, R.id.company_address, "北京市朝阳区经营路8号");
        pickRegion(step2);
        assertEquals("北京市/北京市/东城区", ((TextView) step2.findViewById(R.id.company_location)).getText().toString());
        click(step2.findViewById(R.id.action_confirm_and_next));

        ErWang6RegisterStep3Activity<?> step3 = open(nextStarted(step2));
        type(step3, R.id.contact, "李四");
        type(step3, R.id.contact_phonenumber, "13912345678");
        type(step3, R.id.investor, "王五");
        type(step3, R.id.investor_phone_number, "13787654321");
        type(step3, R.id.investor_personal_id, "11010519491231002X");
        click(step3.findViewById(R.id.action_next_step));

        ErWang7RegisterStep4Activity<?> step4 = open(nextStarted(step3));
        click(step4.findViewById(R.id.register_upload_imageView));
        shoot(step4);
        await(() -> !Prefs.getString("StoreFrontDoorPhotoPath", "").isEmpty());
        // Step 4 needs a located address before it moves on, as the refusal test shows; the
        // location is set only after the front-door photo exists.
        locateAt(ADDRESS);
        settle();
        click(step4.findViewById(R.id.action_next_step));

        ErWang10RegisterStep5Activity<?> step5 = open(nextStarted(step4));
        click(step5.findViewById(R.id.iv_take_vedio));
        record(step5);
        settle();
        click(step5.findViewById(R.id.btn_finish));

        CommonRegisterCheckingActivity checking = open(nextStarted(step5));
        assertTrue(visibleTexts(checking).contains("资料审核中"));
        // The licence photo goes through the upload without location, and its returned file id
        // must come back as license_id in the register form.
        List<StubServer.Upload> licence = last("/UtilAction_uploadFileNotLocations").files;
        Map<String, String> sent = last("/EwAppAction_registerEw").form;
        assertEquals("示例二网车行有限公司", sent.get("ew_name"));
        assertEquals(licence.get(0).id, sent.get("license_id"));
        assertEquals("91110000000000000X", sent.get("business_license"));
        assertEquals("张三", sent.get("corporation_name"));
        // The area picked on the wheel is sent as area_id.
        assertEquals("110101", sent.get("area_id"));
        // ew_address is the located ADDRESS, not the business address typed on step 2.
        assertEquals(ADDRESS, sent.get("ew_address"));
        // Step 3's investor fields map to the ew_manager_* keys and its contact fields to
        // ew_operator_*.
        assertEquals("王五", sent.get("ew_manager_name"));
        assertEquals("13787654321", sent.get("ew_manager_tel"));
        assertEquals("李四", sent.get("ew_operator_name"));
        assertEquals("13912345678", sent.get("ew_operator_tel"));
        assertEquals("11010519491231002X", sent.get("ew_manager_idnum"));
        assertEquals("0", sent.get("cooperation_nature"));
    }

    /**
     * Opens each step directly by intent instead of through the flow, so each screen's own checks
     * run with nothing carried over from the steps before it.
     */
    @Test
    public void registrationStepsRefuseMissingOrMalformedInput() throws IOException {
        answer("/EwAppAction_ewIsAuditPass", "{\"result\": -1, \"msg\": \"未注册\"}");
        loginAs("ew01");
        ErWang4RegisterStep1Activity<?> step1 = open(new Intent(app(), ErWang4RegisterStep1Activity.class));
        click(step1.findViewById(R.id.button));
        // With no licence photo taken, step 1 refuses to continue with a toast.
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());

        ErWang5RegisterStep2Activity<?> step2 = open(new Intent(app(), ErWang5RegisterStep2Activity.class));
        click(step2.findViewById(R.id.action_confirm_and_next));
        // An empty form puts the "not empty" error on the legal representative field.
        assertEquals("内容不能为空!", ((EditText) step2.findViewById(R.id.legal_representive)).getError().toString());
        type(step2, R.id.legal_representive, "张三");
        type(step2, R.id.company_name, "示例车行");
        type(step2, R.id.company_register_address, "北京市示例路1号");
        type(step2, R.id.company_address, "北京市示例路2号");
        click(step2.findViewById(R.id.action_confirm_and_next));
        // With all text fields filled but no region picked, step 2 still refuses with a toast.
        assertEquals("请选择行政区域", ShadowToast.getTextOfLatestToast());

        ErWang6RegisterStep3Activity<?> step3 = open(new Intent(app(), ErWang6RegisterStep3Activity.class));
        type(step3, R.id.contact, "李四");
        // Five digits are too short to pass the phone check.
        type(step3, R.id.contact_phonenumber, "12345");
        click(step3.findViewById(R.id.action_next_step));
        assertEquals("请输入正确的手机号。", ((EditText) step3.findViewById(R.id.contact_phonenumber)).getError().toString());
        type(step3, R.id.contact_phonenumber, "13912345678");
        type(step3, R.id.investor, "王五");
        type(step3, R.id.investor_phone_number, "13787654321");
        // An 18-character number that differs only in its last character from the one accepted in
        // the full registration is refused.
        type(step3, R.id.investor_personal_id, "110105194912310021");
        click(step3.findViewById(R.id.action_next_step));
        assertEquals("请输入正确的身份证号。", ((EditText) step3.findViewById(R.id.investor_personal_id)).getError().toString());

        ErWang7RegisterStep4Activity<?> step4 = open(new Intent(app(), ErWang7RegisterStep4Activity.class));
        click(step4.findViewById(R.id.action_next_step));
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());
        click(step4.findViewById(R.id.register_upload_imageView));
        shoot(step4);
        await(() -> !Prefs.getString("StoreFrontDoorPhotoPath", "").isEmpty());
        click(step4.findViewById(R.id.action_next_step));
        // The photo exists but no location has been set yet, so step 4 asks the user to wait for
        // the address.
        assertEquals("正在定位地址，请稍候。。。", ShadowToast.getTextOfLatestToast());

        ErWang10RegisterStep5Activity<?> step5 = open(new Intent(app(), ErWang10RegisterStep5Activity.class));
        click(step5.findViewById(R.id.btn_finish));
        assertEquals("请先拍摄", ShadowToast.getTextOfLatestToast());
        // A finish press with no video must not start the located upload.
        assertNull(last("/UtilAction_uploadFileAndLocations"));

        ErWang7RegisterStep4Activity<?> located = open(new Intent(app(), ErWang7RegisterStep4Activity.class));
        locateAt(ADDRESS);
        settle();
        // This step 4 is opened after `locateAt`, so it passes the location check and reaches the
        // upload.
        answer("/../upload", "{\"result\": 0, \"msg\": \"\"}"); // a reply without the file's id keeps step 4 open
        click(located.findViewById(R.id.action_next_step));
        // Waits for the upload request itself, then lets the reply be handled before checking that
        // no next screen was started.
        awaitLast("/UtilAction_uploadFileAndLocations");
        settle();
        assertNull(shadowOf(located).getNextStartedActivity());
    }

    @Test
    public void registrationRefusedByTheServerIsShown() throws IOException {
        answer("/EwAppAction_ewIsAuditPass", "{\"result\": -1, \"msg\": \"未注册\"}");
        // The licence recognition reports failure, so step 2 opens with a toast and an empty
        // company name.
        answer("/ocr/business_license", "{\"success\": false}");
        loginAs("ew01");
        ErWang4RegisterStep1Activity<?> step1 = open(new Intent(app(), ErWang4RegisterStep1Activity.class));
        click(step1.findViewById(R.id.register_upload_imageView));
        shoot(step1);
        await(() -> !Prefs.getString("StoreLicensePhotoPath", "").isEmpty());
        click(step1.findViewById(R.id.button));
        ErWang5RegisterStep2Activity<?> step2 = open(nextStarted(step1));
        assertEquals("执照识别出错。", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) step2.findViewById(R.id.company_name)).getText().toString());

        locateAt(ADDRESS);
        // Step 5 is opened directly with a location set, so only the register reply decides where
        // it goes.
        ErWang10RegisterStep5Activity<?> step5 = open(new Intent(app(), ErWang10RegisterStep5Activity.class));
        click(step5.findViewById(R.id.iv_take_vedio));
        record(step5);
        settle();
        // Result 5 from registerEw leads to the "already registered" screen, whose button returns
        // to the login screen.
        answer("/EwAppAction_registerEw", "{\"result\": 5, \"msg\": \"该二网已注册\"}");
        click(step5.findViewById(R.id.btn_finish));
        CommonRegisterAlreadyActivity already = open(nextStarted(step5));
        click(already.findViewById(R.id.action_confirm_and_next));
        assertEquals(ErWang1LoginActivity.class.getName(), nextStarted(already).getComponent().getClassName());

        // The same step 5 is pressed again; result 1 now starts the failure screen, whose call-us
        // view must have a click listener.
        answer("/EwAppAction_registerEw", "{\"result\": 1, \"msg\": \"资料不完整\"}");
        click(step5.findViewById(R.id.btn_finish));
        Intent failed = nextStarted(step5);
        assertEquals(CommonRegisterFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertTrue(open(failed).findViewById(R.id.register_failed_callus).hasOnClickListeners());
    }

    @Test
    public void newAccountIsCreatedBySms() throws IOException {
        // Starts the app without logging in, as a new user would before having an account.
        launch();
        ErWang2VerifyPhoneActivity<?> verify = open(new Intent(app(), ErWang2VerifyPhoneActivity.class));
        type(verify, R.id.phone_number, "13912345678");
        click(verify.findViewById(R.id.action_send_verify_code));
        // The send button's result arrives asynchronously, so the test waits for the success toast
        // before reading the recorded request.
        await(() -> "获取验证码成功。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13912345678", last("/UtilAction_getVerificationCode").form.get("phone_number"));
        type(verify, R.id.verify_code, "123456");
        type(verify, R.id.user_account, "newshop01");
        type(verify, R.id.password, "shop2024");
        type(verify, R.id.repassword, "shop2024");
        click(verify.findViewById(R.id.email_sign_in_button));

        ErWang3ChooseCompanyTypeActivity type = open(nextStarted(verify));
        // The new account name travels to the company-type screen as the accid extra.
        assertEquals("newshop01", type.getIntent().getStringExtra("accid"));
        Map<String, String> sent = last("/LoginAction_registerEwUser").form;
        assertEquals("newshop01", sent.get("accid"));
        assertEquals("shop2024", sent.get("accpwd"));
        assertEquals("13912345678", sent.get("phone"));
        assertEquals("123456", sent.get("vercode"));
        // After registration succeeds, a login is sent with the new account.
        assertEquals("newshop01", last("/LoginAction_login").form.get("accid"));
    }

    @Test
    public void smsAccountChecksAndRefusal() throws IOException {
        launch();
        ErWang2VerifyPhoneActivity<?> verify = open(new Intent(app(), ErWang2VerifyPhoneActivity.class));
        type(verify, R.id.phone_number, "1391234");
        click(verify.findViewById(R.id.action_send_verify_code));
        // Seven digits fail the phone check before any code is requested.
        assertEquals("请输入正确的手机号。", ((EditText) verify.findViewById(R.id.phone_number)).getError().toString());
        type(verify, R.id.phone_number, "13912345678");
        type(verify, R.id.verify_code, "1234");
        click(verify.findViewById(R.id.email_sign_in_button));
        // A four-digit code fails the format check; the test goes on with six digits.
        assertEquals("验证码格式不对。", ((EditText) verify.findViewById(R.id.verify_code)).getError().toString());
        type(verify, R.id.verify_code, "123456");
        type(verify, R.id.user_account, "x!");
        click(verify.findViewById(R.id.email_sign_in_button));
        // "x!" fails the account name check, reported by toast, not as a field error.
        assertEquals("用户名不合格。", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.user_account, "newshop01");
        type(verify, R.id.password, "shop2024");
        type(verify, R.id.repassword, "shop2025");
        click(verify.findViewById(R.id.email_sign_in_button));
        assertEquals("密码不匹配。", ShadowToast.getTextOfLatestToast());
        // None of these local refusals reached the register endpoint.
        assertNull(last("/LoginAction_registerEwUser"));

        // Every local check now passes, so the request is sent and the server's refusal text is
        // shown as a toast.
        answer("/LoginAction_registerEwUser", "{\"result\": 1, \"msg\": \"用户名已存在\"}");
        type(verify, R.id.repassword, "shop2024");
        click(verify.findViewById(R.id.email_sign_in_button));
        await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration must not be followed by a login.
        assertNull(last("/LoginAction_login"));
    }

    @Test
    public void registrationStatusIsShownAtLogin() throws IOException {
        // Result 2 from the audit check shows the checking screen.
        answer("/EwAppAction_ewIsAuditPass", "{\"result\": 2, \"msg\": \"审核中\"}");
        assertTrue(visibleTexts(loginAs("ew01")).contains("资料审核中"));

        // Clears Robolectric's record of shown dialogs before the next login.
        ShadowDialog.reset();
        // Result 3 shows the audit remark sent with the refusal.
        answer("/EwAppAction_ewIsAuditPass", "{\"result\": 3, \"msg\": \"审核不通过\", \"audit_id\": \"77\", \"audit_remark\": \"门头照片不清晰\"}");
        assertTrue(visibleTexts(loginAs("ew01")).contains("门头照片不清晰"));

        ShadowDialog.reset();
        // Result 9 shows the account as invalid.
        answer("/EwAppAction_ewIsAuditPass", "{\"result\": 9, \"msg\": \"账户失效\"}");
        assertTrue(visibleTexts(loginAs("ew01")).contains("你的账户失效"));
    }

    /**
     * Taps the tab labelled 待办 on the home tab bar and opens whatever screen that tap starts.
     */
    private static ErWang24ToDosActivity openToDos(HomeBaseActivity home) {
        tap(home.findViewById(R.id.mainTabBar), "待办");
        return open(nextStarted(home));
    }

    /**
     * The returned type is chosen by the caller's variable, so a row that starts a different
     * screen fails with a ClassCastException.
     */
    private static <T extends android.app.Activity> T openToDo(ErWang24ToDosActivity todos, int position) {
        clickRow(todos.findViewById(R.id.lv_today_review), position);
        return open(nextStarted(todos));
    }

    @Test
    public void toDoListOpensFromTheHomeTab() {
        HomeBaseActivity home = loginAs("ew01");
        ErWang24ToDosActivity todos = openToDos(home);
        // Row 1 of the list opens the association confirmation screen.
        ErWang42AssociateConfitmActivity associations = openToDo(todos, 1);
        List<String> texts = visibleTexts(todos);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("门店拍照", "请补拍门店照片和视频", "关联确认", "车展位置信息采集")));
        assertEquals(ErWang42AssociateConfitmActivity.class, associations.getClass());
        // The to-do list is fetched with GET.
        assertEquals("GET", last("/LoginAction_dbsyEntry").method);
    }

    @Test
    public void shopPhotoAndVideoAreSupplementedFromTheToDo() {
        // The location is set before login, so the photo step can pass its location check.
        locateAt(ADDRESS);
        HomeBaseActivity home = loginAs("ew01");
        ErWang41TakephotoActivity<?> photo = openToDo(openToDos(home), 0);
        click(photo.findViewById(R.id.register_upload_imageView));
        shoot(photo);
        // The front-door photo for this to-do is stored under a key with a suffix, unlike the
        // plain key used during registration.
        await(() -> !Prefs.getString("StoreFrontDoorPhotoPath2001", "").isEmpty());
        click(photo.findViewById(R.id.action_next_step));

        ErWang41TakevideoActivity<?> video = open(nextStarted(photo));
        click(video.findViewById(R.id.iv_take_vedio));
        record(video);
        settle();
        click(video.findViewById(R.id.btn_finish));

        Agency01RegisterCheckingActivity checking = open(nextStarted(video));
        assertTrue(visibleTexts(checking).contains("审核中"));
        // After submitting, the video screen finishes and a checking screen opens.
        assertTrue(video.isFinishing());
        List<StubServer.Recorded> uploads = requests("/UtilAction_uploadFileAndLocations");
        // Photo and video each go through the located upload, in that order, and the first carries
        // ADDRESS in its location field.
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(0).form.get("location").contains(ADDRESS));
        Map<String, String> sent = last("/EwAppAction_filmStore").form;
        // filmStore links the two uploaded file ids and the audit id from the to-do.
        assertEquals(uploads.get(0).files.get(0).id, sent.get("store_photo"));
        assertEquals(uploads.get(1).files.get(0).id, sent.get("store_video"));
        assertEquals("88", sent.get("audit_id"));
    }

    @Test
    public void shopPhotoAndVideoChecksAndRefusal() throws IOException {
        HomeBaseActivity home = loginAs("ew01");
        ErWang41TakephotoActivity<?> photo = openToDo(openToDos(home), 0);
        // Next with no photo is refused by toast.
        click(photo.findViewById(R.id.action_next_step));
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());
        click(photo.findViewById(R.id.register_upload_imageView));
        shoot(photo);
        await(() -> !Prefs.getString("StoreFrontDoorPhotoPath2001", "").isEmpty());
        // The photo exists but no location is set yet, so the step asks the user to wait.
        click(photo.findViewById(R.id.action_next_step));
        assertEquals("正在定位地址，请稍候。。。", ShadowToast.getTextOfLatestToast());

        locateAt(ADDRESS);
        // The video step is opened directly after a location is set, to test its own checks.
        ErWang41TakevideoActivity<?> video = open(new Intent(app(), ErWang41TakevideoActivity.class));
        click(video.findViewById(R.id.btn_finish));
        assertEquals("请先拍摄", ShadowToast.getTextOfLatestToast());
        click(video.findViewById(R.id.iv_take_vedio));
        record(video);
        settle();
        // A refused filmStore shows the server's text and leaves the screen open.
        answer("/EwAppAction_filmStore", "{\"result\": 1, \"msg\": \"门店信息已提交过\"}");
        click(video.findViewById(R.id.btn_finish));
        await(() -> "门店信息已提交过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(video.isFinishing());

        answer("/../upload", "{\"result\": 1, \"msg\": \"上传失败\"}"); // upload.json: the stand-in's reply to uploads
        // Counts filmStore calls so far; when the upload fails, the screen must stop before
        // calling filmStore again.
        int films = requests("/EwAppAction_filmStore").size();
        click(video.findViewById(R.id.btn_finish));
        settle();
        assertEquals(films, requests("/EwAppAction_filmStore").size());
        assertEquals("上传视频失败。", ShadowToast.getTextOfLatestToast());
        assertFalse(video.isFinishing());
    }

    /**
     * The Robolectric application, used as the context for the intents that open screens directly.
     */
    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
