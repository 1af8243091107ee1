/*
 * Drives the app's login and account screens under Robolectric against a stub HTTP server, and
 * checks which screen each step starts, which toasts and field errors appear, and which form
 * fields reach the server. Each test begins on the login screen, or on a home screen reached by
 * logging in, then follows the intents it collects with started or nextStarted and opens them with
 * open. Before the step that triggers a server call, answer replaces that path's reply.
 * Afterwards, last and requests read back what was sent. The private helpers at the end fill
 * fields, send codes, turn role pickers and walk view trees, so one changed layout id or button
 * text fails several tests together.
 */
package com.telnolin.erwang.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency01RegisterCheckedFailedActivity;
import com.telnolin.erwang.ui.agency.Agency01RegisterCheckingActivity;
import com.telnolin.erwang.ui.common.CommonChangePasswordActivity;
import com.telnolin.erwang.ui.common.CommonRegisterCheckingActivity;
import com.telnolin.erwang.ui.common.CommonRegisterStartActivity;
import com.telnolin.erwang.ui.common.CommonRegisterTODOActivity;
import com.telnolin.erwang.ui.common.CommonRegisterUnpassActivity;
import com.telnolin.erwang.ui.common.CytSettingActivity;
import com.telnolin.erwang.ui.common.WebviewActivity;
import com.telnolin.erwang.ui.erwang.ErWang18ForgetPasswordActivity;
import com.telnolin.erwang.ui.erwang.ErWang18ForgetPasswordMActivity;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.widget.LabelInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Every role's account: agreement, login with role choice and audit routing, password and contact changes, role switch. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {
    /**
     * On first launch the agreement dialog comes up. Its two links each start a page whose title
     * is checked, and accepting the dialog closes it. A second login screen must then open without
     * a new dialog.
     */
    @Test
    public void firstRunAgreementOpensItsPagesAndIsNotAskedAgainOnceAccepted() {
        // setup() runs the activity through create, start and resume, so the agreement dialog is
        // already showing when getLatestDialog is read on the next line.
        ErWang1LoginActivity login = Robolectric.buildActivity(ErWang1LoginActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.erwang1_auth_dialog_xieyi));
        // Each link starts a web page, and title() also fails if the opened screen is not a
        // WebviewActivity.
        assertEquals("用户协议", title(open(nextStarted(login))));
        click(agreement.findViewById(R.id.erwang1_auth_dialog_yinsi));
        assertEquals("隐私政策", title(open(nextStarted(login))));
        click(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(agreement.isShowing());

        // If this second login screen showed its own agreement dialog, getLatestDialog would
        // return that new dialog and assertSame would fail. The test only passes if the accepted
        // dialog is still the latest one.
        Robolectric.buildActivity(ErWang1LoginActivity.class).setup();
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    /**
     * A multi-role account gets a picker that lists both roles, and choosing the dealer role lands
     * on the dealer home. The last login request carries an account id and token that differ from
     * the typed "multi01"/"123456", so it is a later login made for the chosen role.
     */
    @Test
    public void multiRoleAccountLogsInAsTheRoleChosen() {
        ErWang1LoginActivity login = launch();
        typeLogin(login, "multi01", "123456");
        // The picker's displayed values are compared as a list, so the order of the roles is part
        // of the check.
        assertEquals(Arrays.asList("多角色二网", "多角色经销商"), pickerItems());
        pick("多角色经销商");
        open(started(login, AgencyHomeActivity.class));
        StubServer.Recorded hidden = last("/LoginAction_login");
        assertEquals(Arrays.asList("multi01_dist", "tok-dist", "2"),
                Arrays.asList(hidden.form.get("accid"), hidden.form.get("accpwd"), hidden.form.get("acctype")));
    }

    /**
     * Runs assertRoute once for each audit result code (-1, 1, 2, 3, 9) on both roles' audit
     * endpoints, and checks the screen each code opens. For example, result 3 on the network path
     * opens the unpass screen, and that screen must show the audit_remark text from the stubbed
     * reply.
     */
    @Test
    public void auditStatusRoutesTheLoginToItsScreen() throws IOException {
        String ew = "EwAppAction_ewIsAuditPass", dist = "DistributorAppAction_distIsAuditPass";
        assertRoute(ew, "ew01", -1, CommonRegisterStartActivity.class, "开始注册");
        assertRoute(ew, "ew01", 1, CommonRegisterTODOActivity.class, "资料待完善");
        // The result-1 reply carries audit_id "A7", and the login keeps it in Prefs under
        // "AuditId". The check runs right after that route, before a later reply can change it.
        assertEquals("A7", Prefs.getString("AuditId", ""));
        assertRoute(ew, "ew01", 2, CommonRegisterCheckingActivity.class, "资料审核中");
        assertRoute(ew, "ew01", 3, CommonRegisterUnpassActivity.class, "门店照片不清晰");
        assertRoute(ew, "ew01", 9, Agency01RegisterCheckingActivity.class, "账户失效");
        assertRoute(dist, "dist01", -1, Agency01RegisterCheckedFailedActivity.class, "联系我们");
        assertRoute(dist, "dist01", 1, CommonRegisterTODOActivity.class, "去完善");
        // assertRoute returns the opened screen, so the dealer in-review screen can be cast to
        // read the title in its action bar's custom view.
        View bar = ((AppCompatActivity) assertRoute(dist, "dist01", 2, Agency01RegisterCheckingActivity.class, "审核中"))
                .getSupportActionBar().getCustomView();
        assertEquals("二网监管", ((TextView) bar.findViewById(R.id.common_title)).getText().toString());
        Activity unpass = assertRoute(dist, "dist01", 3, CommonRegisterUnpassActivity.class, "审核未通过");
        // The dealer unpass screen must not show the audit id among its visible texts. The failure
        // message lists what was shown.
        assertFalse("the audit id is no remark: " + visibleTexts(unpass), visibleTexts(unpass).contains("A7"));
        assertRoute(dist, "dist01", 9, Agency01RegisterCheckingActivity.class, "账户失效");
    }

    /**
     * Covers the login refusals in order: no agreement, a badly formed account, an account that
     * stops on a notice dialog, an unusable audit reply, and an unreachable server. None of them
     * may start a home screen.
     */
    @Test
    public void loginStopsOnItsChecksAndOnServerFailures() throws IOException {
        ErWang1LoginActivity login = launch();
        type(login, R.id.account, "ew01");
        type(login, R.id.password, "123456");
        // Typing the fields and tapping login directly, without going through typeLogin, stops on
        // the agreement toast. The later typeLogin calls get past this check.
        click(login.findViewById(R.id.action_login));
        assertEquals("请先阅读并同意用户协议。", ShadowToast.getTextOfLatestToast());

        typeLogin(login, "e-1", "123456");
        // "e-1" breaks the rule the error message states: it has only 3 characters and contains a
        // hyphen. The error is set on the account field itself rather than shown as a toast.
        assertEquals("账号格式不对，4-16位字母，数字和下划线", ((EditText) login.findViewById(R.id.account)).getError().toString());

        // The audit request count is taken before the "ewwx" login. The unchanged count at the end
        // then shows that this account stops at its notice dialog before any audit check is sent.
        int audits = requests("/EwAppAction_ewIsAuditPass").size();
        typeLogin(login, "ewwx", "123456");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("公众号未绑定提示"));
        // settle lets any pending work run before assertNoneStarted, which drains the started
        // intents without waiting.
        settle();
        assertNoneStarted(login, HomeBaseActivity.class);
        assertEquals(audits, requests("/EwAppAction_ewIsAuditPass").size());

        // With the audit path answered with null, the next login ends on the network data error
        // toast.
        answer("/EwAppAction_ewIsAuditPass", null);
        typeLogin(login, "ew01", "123456");
        await(() -> "网络数据错误".equals(ShadowToast.getTextOfLatestToast()));
        // A stub server is started and stopped at once, so its baseUrl names a server that is no
        // longer running. Pointing RetrofitService at it and re-running init makes the next login
        // fail with the cannot-connect toast.
        StubServer stopped = StubServer.start(new File("stubs/server/data"));
        stopped.stop();
        RetrofitService.NEWS_HOST = stopped.baseUrl();
        RetrofitService.init();
        typeLogin(login, "ew01", "123456");
        await(() -> "无法连接服务器".equals(ShadowToast.getTextOfLatestToast()));
        assertNoneStarted(login, HomeBaseActivity.class);
    }

    /**
     * Resets a password by SMS code, then checks the code request and the reset request. The reset
     * request sends the phone number as "receive", next to the account, the new password and the
     * code.
     */
    @Test
    public void forgottenPasswordIsResetBySms() {
        ErWang18ForgetPasswordActivity<?> reset = openForgetPassword();
        type(reset, R.id.account, "ew01");
        type(reset, R.id.phone, "13800000002");
        // sendCode returns only once the submit button is visible, so the code and password fields
        // can be filled straight after it.
        sendCode(reset);
        resetTo(reset, "123456", "abc123", "abc123");
        started(reset, ErWang1LoginActivity.class);
        assertEquals("重置成功。", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000002", last("/LoginAction_ewResetPasswordGetCode").form.get("mobile"));
        StubServer.Recorded done = last("/LoginAction_resetPassword");
        assertEquals(Arrays.asList("ew01", "abc123", "123456", "13800000002"), Arrays.asList(done.form.get("accid"),
                done.form.get("accpwd"), done.form.get("code"), done.form.get("receive")));
    }

    /**
     * Each bad input is refused on the client, and a refused code request must not lead on to a
     * reset request.
     */
    @Test
    public void smsResetRefusesBadInputAndShowsTheServersRefusal() throws IOException {
        ErWang18ForgetPasswordActivity<?> reset = openForgetPassword();
        type(reset, R.id.account, "ew01");
        type(reset, R.id.phone, "12345678");
        // An 8-digit number fails the phone check. The error is set on the EditText inside the
        // LabelInputView, not on the wrapper view.
        click(reset.findViewById(R.id.action_send_verify_code));
        assertEquals("请输入正确的手机号。", ((LabelInputView) reset.findViewById(R.id.phone)).getEditText().getError().toString());

        type(reset, R.id.phone, "13800000002");
        sendCode(reset);
        // A 3-digit code is refused on the code field. The empty and the mismatched passwords that
        // follow are refused by toast instead.
        resetTo(reset, "123", "abc123", "abc123");
        assertEquals("验证码格式不对。", ((LabelInputView) reset.findViewById(R.id.checkcode)).getEditText().getError().toString());
        resetTo(reset, "123456", "", "");
        assertEquals("密码不合格。", ShadowToast.getTextOfLatestToast());
        resetTo(reset, "123456", "abc123", "abc124");
        assertEquals("密码不匹配。", ShadowToast.getTextOfLatestToast());
        // settle first, so any request still in flight from the steps above is counted in the
        // baseline.
        settle();
        int resets = requests("/LoginAction_resetPassword").size();

        // The code request is refused. The toast prefixes the server's msg with its own text, and
        // the reset request count stays at the baseline.
        answer("/LoginAction_ewResetPasswordGetCode", "{\"result\": 1, \"msg\": \"账号与手机号不符\"}");
        ErWang18ForgetPasswordActivity<?> again = openForgetPassword();
        type(again, R.id.account, "ew01");
        type(again, R.id.phone, "13800000009");
        click(again.findViewById(R.id.action_send_verify_code));
        await(() -> "获取验证码失败：账号与手机号不符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(resets, requests("/LoginAction_resetPassword").size());
    }

    /**
     * Resets a password by an emailed code. The field with id phone is reused for the email
     * address, and its label and hint change to match.
     */
    @Test
    public void forgottenPasswordIsResetByEmail() {
        ErWang18ForgetPasswordMActivity<?> reset = openEmailReset();
        LabelInputView email = reset.findViewById(R.id.phone);
        assertEquals("注册邮箱", email.getLabelText().getText().toString());
        assertEquals("请填写账号绑定的邮箱", email.getEditText().getHint().toString());
        type(reset, R.id.account, "ew01");
        type(reset, R.id.phone, "ew01@example.com");
        sendCode(reset);
        // The email-code request is checked only for the account id.
        assertEquals("ew01", last("/LoginAction_resetPasswordSendEmailCode").form.get("accid"));
        resetTo(reset, "654321", "abc123", "abc123");
        started(reset, ErWang1LoginActivity.class);
        assertEquals("重置成功。", ShadowToast.getTextOfLatestToast());
        StubServer.Recorded done = last("/LoginAction_resetPassword");
        // Here "receive" carries the email address, where the SMS reset sends the phone number.
        assertEquals(Arrays.asList("ew01", "abc123", "654321", "ew01@example.com"), Arrays.asList(done.form.get("accid"),
                done.form.get("accpwd"), done.form.get("code"), done.form.get("receive")));
    }

    @Test
    public void emailResetRefusesAnEmptyAddressAndShowsTheServersRefusal() throws IOException {
        ErWang18ForgetPasswordMActivity<?> reset = openEmailReset();
        type(reset, R.id.account, "ew01");
        // Sending a code with the address field empty sets the empty-content error on the address
        // field.
        click(reset.findViewById(R.id.action_send_verify_code));
        assertEquals("内容不能为空!", ((LabelInputView) reset.findViewById(R.id.phone)).getEditText().getError().toString());

        answer("/LoginAction_resetPassword", "{\"result\": 1, \"msg\": \"验证码错误\"}");
        type(reset, R.id.phone, "ew01@example.com");
        sendCode(reset);
        resetTo(reset, "654321", "abc123", "abc123");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNoneStarted(reset, ErWang1LoginActivity.class);
    }

    /**
     * Account ew02 gets a reminder on its home screen to change the default password. After the
     * change, the app returns to a fresh login screen with the account filled in and the password
     * empty.
     */
    @Test
    public void defaultPasswordIsChangedFromTheHomesReminder() {
        HomeBaseActivity home = loginAs("ew02");
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(allTexts(reminder.getWindow().getDecorView()).contains("修改默认登录密码"));
        click(reminder.findViewById(R.id.submit));
        CommonChangePasswordActivity change = open(started(home, CommonChangePasswordActivity.class));
        changeTo(change, "123456", "newpwd1", "newpwd1");
        Intent next = started(change, ErWang1LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the screens opened before are dropped when the
        // login screen opens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        StubServer.Recorded sent = last("/LoginAction_updatePassword");
        assertEquals(Arrays.asList("123456", "newpwd1"), Arrays.asList(sent.form.get("oldpwd"), sent.form.get("newpwd")));
        ErWang1LoginActivity login = open(next);
        assertEquals("ew02", ((EditText) login.findViewById(R.id.account)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
    }

    /**
     * Each bad input is caught before any request is sent. The single update request counted at
     * the end is the one the stub refuses.
     */
    @Test
    public void passwordChangeRefusesBadInputAndShowsTheServersRefusal() throws IOException {
        CytSettingActivity settings = openSettings("ew01");
        click(settings.findViewById(R.id.setting_changepsw));
        CommonChangePasswordActivity change = open(started(settings, CommonChangePasswordActivity.class));
        changeTo(change, "", "newpwd1", "newpwd1");
        assertEquals("请输入原始密码。", ShadowToast.getTextOfLatestToast());
        changeTo(change, "123456", "", "");
        assertEquals("密码不合格。", ShadowToast.getTextOfLatestToast());
        changeTo(change, "123456", "newpwd1", "newpwd2");
        assertEquals("两次输入的密码不匹配。", ShadowToast.getTextOfLatestToast());

        answer("/LoginAction_updatePassword", "{\"result\": 1, \"msg\": \"原密码错误\"}");
        changeTo(change, "123456", "newpwd1", "newpwd1");
        await(() -> "修改密码失败：原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one update request means the three refused inputs above sent nothing.
        assertEquals(1, requests("/LoginAction_updatePassword").size());
        assertNoneStarted(change, ErWang1LoginActivity.class);
    }

    /**
     * The mobile change reuses the SMS reset screen, shown with its own title and with the account
     * field hidden. It uses different endpoints and field names from the reset.
     */
    @Test
    public void boundMobileNumberIsChangedWithAnSmsCode() {
        CytSettingActivity settings = openSettings("ew01");
        click(settings.findViewById(R.id.setting_phone_rl));
        ErWang18ForgetPasswordActivity<?> change = open(started(settings, ErWang18ForgetPasswordActivity.class));
        assertTrue(visibleTexts(change).contains("修改手机号"));
        assertEquals(View.GONE, change.findViewById(R.id.account).getVisibility());
        type(change, R.id.phone, "13900000009");
        sendCode(change);
        // The code for a mobile change is requested from UtilAction_getVerificationCode as
        // phone_number, not from the reset's code endpoint.
        assertEquals("13900000009", last("/UtilAction_getVerificationCode").form.get("phone_number"));
        type(change, R.id.checkcode, "654321");
        click(change.findViewById(R.id.action_botton));
        // A successful change closes the screen, and the test waits for that before reading the
        // toast.
        await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        StubServer.Recorded sent = last("/UtilAction_updateMobileOrEmail");
        assertEquals(Arrays.asList("13900000009", "654321"), Arrays.asList(sent.form.get("mobile"), sent.form.get("code")));
    }

    /**
     * The email is changed through a dialog on the settings screen. On success the new address is
     * stored in AccountPrefs under "account_email".
     */
    @Test
    public void boundEmailIsChangedFromTheSettings() {
        CytSettingActivity settings = openSettings("ew01");
        changeEmail(settings, "new01@example.com");
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new01@example.com", last("/UtilAction_updateMobileOrEmail").form.get("email"));
        assertEquals("new01@example.com", AccountPrefs.getString("account_email", ""));
    }

    /**
     * Covers the refusals for both contact changes. A refused change leaves the mobile screen open
     * and keeps the stored email as it was.
     */
    @Test
    public void contactChangesRefuseBadInputAndKeepTheOldValueOnRefusal() throws IOException {
        CytSettingActivity settings = openSettings("ew01");
        changeEmail(settings, "");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.setting_phone_rl));
        ErWang18ForgetPasswordActivity<?> change = open(started(settings, ErWang18ForgetPasswordActivity.class));
        // A 7-digit number fails the phone check before any code is requested.
        type(change, R.id.phone, "1390000");
        click(change.findViewById(R.id.action_send_verify_code));
        assertEquals("请输入正确的手机号。", ((LabelInputView) change.findViewById(R.id.phone)).getEditText().getError().toString());
        settle();
        // The baseline is taken after settle, so the 4-digit code refused below must leave the
        // update count unchanged.
        int updates = requests("/UtilAction_updateMobileOrEmail").size();
        type(change, R.id.phone, "13900000009");
        sendCode(change);
        type(change, R.id.checkcode, "6543");
        click(change.findViewById(R.id.action_botton));
        assertEquals("验证码格式不对。", ((LabelInputView) change.findViewById(R.id.checkcode)).getEditText().getError().toString());
        settle();
        assertEquals(updates, requests("/UtilAction_updateMobileOrEmail").size());

        answer("/UtilAction_updateMobileOrEmail", "{\"result\": 1, \"msg\": \"验证码错误\"}");
        type(change, R.id.checkcode, "654321");
        click(change.findViewById(R.id.action_botton));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        answer("/UtilAction_updateMobileOrEmail", "{\"result\": 1, \"msg\": \"邮箱已被使用\"}");
        changeEmail(settings, "taken@example.com");
        await(() -> "邮箱已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The email stored for ew01 stays in place after the refusal.
        assertEquals("ew01@example.com", AccountPrefs.getString("account_email", ""));
    }

    /**
     * The role switch from the settings lists only the roles not in use. It logs in again with the
     * chosen role's id and token and stores that role's name.
     */
    @Test
    public void roleIsSwitchedFromTheSettings() {
        AgencyHomeActivity home = loginAsRole("multi01", "多角色经销商");
        click(home.findViewById(R.id.home_action_settings));
        CytSettingActivity settings = open(started(home, CytSettingActivity.class));
        click(settings.findViewById(R.id.setting_change_roles));
        assertEquals(Arrays.asList("多角色二网"), pickerItems());
        pick("多角色二网");
        // Idles the main looper 300 ms, so any work the pick delays can run before the started
        // intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = started(settings, HomeBaseActivity.class);
        StubServer.Recorded hidden = last("/LoginAction_login");
        assertEquals(Arrays.asList("multi01_ew", "tok-ew", "2"),
                Arrays.asList(hidden.form.get("accid"), hidden.form.get("accpwd"), hidden.form.get("acctype")));
        assertEquals(HomeBaseActivity.class, open(next).getClass());
        assertEquals("多角色二网", AccountPrefs.getString("account_depart_name", ""));
    }

    /**
     * A single-role account gets a toast instead of a picker.
     */
    @Test
    public void singleRoleAccountHasNoRoleToSwitchTo() {
        CytSettingActivity settings = openSettings("ew01");
        click(settings.findViewById(R.id.setting_change_roles));
        assertEquals("暂无可切换的角色", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Answers the audit path with the given result code plus a fixed audit id and remark, logs in
     * as the account, and checks the intent that nextStarted returns. Then it opens that screen
     * and requires the shown text among its visible texts. It returns the opened screen so callers
     * can check more.
     */
    private Activity assertRoute(String path, String account, int result, Class<? extends Activity> screen, String shown)
            throws IOException {
        // For result 2 the reply is {"result": 2, "msg": "", "audit_id": "A7", "audit_remark":
        // ...}. Only the result code changes between calls.
        answer("/" + path, "{\"result\": " + result + ", \"msg\": \"\", \"audit_id\": \"A7\", \"audit_remark\": \"门店照片不清晰\"}");
        // Once "ifAgreed" is true the login screen is built directly; otherwise launch() is used.
        ErWang1LoginActivity login = AccountPrefs.getPref().getBoolean("ifAgreed", false)
                ? Robolectric.buildActivity(ErWang1LoginActivity.class).setup().get() : launch();
        typeLogin(login, account, "123456");
        Intent next = nextStarted(login);
        assertEquals(result + " of " + path, screen.getName(), next.getComponent().getClassName());
        Activity opened = open(next);
        assertTrue(result + " shows " + visibleTexts(opened), visibleTexts(opened).contains(shown));
        return opened;
    }

    /**
     * Logs in with the fixed password, picks the role in the role picker, and waits for the dealer
     * home screen.
     */
    private static AgencyHomeActivity loginAsRole(String account, String role) {
        ErWang1LoginActivity login = launch();
        typeLogin(login, account, "123456");
        pick(role);
        return open(started(login, AgencyHomeActivity.class));
    }

    /**
     * Logs in, taps the settings action on the home screen, and returns the settings screen once
     * it has started.
     */
    private static CytSettingActivity openSettings(String account) {
        HomeBaseActivity home = loginAs(account);
        click(home.findViewById(R.id.home_action_settings));
        return open(started(home, CytSettingActivity.class));
    }

    /**
     * Chooses how to build the login screen from the same "ifAgreed" check as assertRoute, then
     * opens the SMS reset screen from its link.
     */
    private static ErWang18ForgetPasswordActivity<?> openForgetPassword() {
        ErWang1LoginActivity login = AccountPrefs.getPref().getBoolean("ifAgreed", false)
                ? Robolectric.buildActivity(ErWang1LoginActivity.class).setup().get() : launch();
        click(login.findViewById(R.id.action_forgetpassword));
        return open(started(login, ErWang18ForgetPasswordActivity.class));
    }

    /**
     * The email reset is reached only from the SMS reset screen, through its right-hand title
     * action.
     */
    private static ErWang18ForgetPasswordMActivity<?> openEmailReset() {
        ErWang18ForgetPasswordActivity<?> sms = openForgetPassword();
        click(sms.findViewById(R.id.common_right));
        return open(started(sms, ErWang18ForgetPasswordMActivity.class));
    }

    /**
     * LabelInputView fields are filled through their inner EditText. Any other view is cast to
     * TextView, so a plain EditText id also works.
     */
    private static void type(Activity screen, int id, String text) {
        View field = screen.findViewById(id);
        ((TextView) (field instanceof LabelInputView ? ((LabelInputView) field).getEditText() : field)).setText(text);
    }

    /** Taps 获取验证码 and waits for the fields that follow a sent code. */
    private static void sendCode(Activity screen) {
        click(screen.findViewById(R.id.action_send_verify_code));
        await(() -> screen.findViewById(R.id.action_botton).getVisibility() == View.VISIBLE);
    }

    /**
     * Fills the code, password and repeat fields, in that order, then taps the submit button once.
     * Each refusal in the tests comes from one call.
     */
    private static void resetTo(Activity screen, String code, String password, String repeat) {
        type(screen, R.id.checkcode, code);
        type(screen, R.id.password, password);
        type(screen, R.id.repassword, repeat);
        click(screen.findViewById(R.id.action_botton));
    }

    /**
     * Same as resetTo, but with the old password in place of the code.
     */
    private static void changeTo(Activity screen, String old, String password, String repeat) {
        type(screen, R.id.oldpassword, old);
        type(screen, R.id.password, password);
        type(screen, R.id.repassword, repeat);
        click(screen.findViewById(R.id.action_botton));
    }

    /**
     * Opens the email dialog and types into the first EditText found under its decor view.
     * Pressing the positive button sends the change, even when the text is empty.
     */
    private static void changeEmail(CytSettingActivity settings, String email) {
        click(settings.findViewById(R.id.setting_email_rl));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        firstOf(dialog.getWindow().getDecorView(), EditText.class).setText(email);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Waits until the latest dialog is showing and holds a NumberPicker, then returns that
     * picker's displayed values in order.
     */
    private static List<String> pickerItems() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        return Arrays.asList(firstOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)
                .getDisplayedValues());
    }

    /** Turns the open picker to the item and presses 确定. */
    private static void pick(String item) {
        // The picker value is the item's index in the displayed values. An item not in the list
        // gives index -1.
        List<String> items = pickerItems();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        firstOf(root, NumberPicker.class).setValue(items.indexOf(item));
        // Confirms by the first TextView whose text is "确定", found in breadth-first order under
        // the decor view.
        for (View v : views(root)) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
        // Failing here lists every text in the dialog, which shows what the confirm button is
        // called instead.
        throw new AssertionError("no 确定 in " + allTexts(root));
    }

    /**
     * Requires a WebviewActivity and reads the title from its checking_title view.
     */
    private static String title(Activity page) {
        assertTrue(page instanceof WebviewActivity);
        return ((TextView) page.findViewById(R.id.checking_title)).getText().toString();
    }

    /**
     * Collects the text of every TextView under root, in the breadth-first order views() gives.
     */
    private static List<String> allTexts(View root) {
        return views(root).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Breadth-first walk that uses the list as its own queue: i moves forward while children are
     * appended behind it. A root with children a and b, where a has child c, gives [root, a, b,
     * c].
     */
    private static List<View> views(View root) {
        List<View> all = new java.util.ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) all.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    all.add(g.getChildAt(c));
                }
            }
        }
        return all;
    }

    /** Waits for the app to start the screen, passing over other intents (such as permission requests). */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // A one-element array holds the match, because the lambda can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains started intents until one targets the screen. Intents that don't match, and
            // were already taken, are consumed and cannot be read again.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Drains whatever intents have been started so far and fails on any that targets the screen.
     * It does not wait, so callers settle or await first.
     */
    private static void assertNoneStarted(Activity from, Class<? extends Activity> screen) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertFalse(i.toString(), i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
        }
    }

}
