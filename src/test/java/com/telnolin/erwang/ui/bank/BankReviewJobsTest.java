/*
 * Drives the bank user's review jobs end to end under Robolectric: each test logs in, taps a
 * button on the bank home, taps a list row, acts on the detail, confirm or dialog screens, then
 * checks the toast, the screen it returns to and the form fields the stub server recorded. The
 * helpers share the home field, so a test can call fromHome several times on one login. Started
 * screens are read from Robolectric's started-activity queue and opened with open(). Replies come
 * from StubServer, and answer() overrides a path's reply; it must be called before the screen
 * sends that request.
 */
package com.telnolin.erwang.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/** The bank account's reviews, each started from its button on the bank home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone: BaseActivity sets the density to widthPixels / 355
public class BankReviewJobsTest extends AppTestSupport {
    // ---- helpers: what a person taps and reads

    private BankHomeActivity home;

    /** Logs in as bank01 (once per test) and taps the home button with this label. */
    private <T extends Activity> T fromHome(String button) {
        // JUnit builds a new instance for each test, so home starts null and the first call logs
        // in; later calls in the same test reuse the logged-in home.
        if (home == null) {
            home = loginAs("bank01");
        }
        // The home buttons may appear only after the home has loaded, so the label is polled for
        // rather than looked up once.
        await(() -> visibleTexts(home).contains(button));
        // findText may return the label itself rather than the clickable layout around it, so the
        // loop climbs parents until it reaches a view that takes clicks.
        View v = findText(home.getWindow().getDecorView(), button);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
        // nextScreen skips intents without a component, such as the home's permission request, and
        // returns the first screen intent.
        return open(nextScreen(home));
    }

    /** Waits for a list row showing this text, taps it and opens the screen it starts. */
    private static <T extends Activity> T openRow(Activity screen, String text) {
        return open(tapRow(screen, text));
    }

    /** Waits for a list row showing this text, taps it and hands back the intent of the screen it starts. */
    private static Intent tapRow(Activity screen, String text) {
        // Out-parameter for findRow, which the lambda fills: slot 0 gets the ListView and slot 1
        // the row position, because the lambda cannot assign the method's locals.
        Object[] row = new Object[2];
        await(() -> findRow(screen.getWindow().getDecorView(), text, row));
        ListView list = (ListView) row[0];
        int pos = (Integer) row[1];
        // A fresh row view is built from the adapter and the position is passed as the id too,
        // which fires the list's item-click listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        return nextScreen(screen);
    }

    /**
     * Searches depth first. For each ListView with an adapter it asks the adapter for every row
     * view, so rows not laid out on screen are found too. It stops at the first row whose view
     * contains the text. It returns false when nothing matches, so await keeps retrying.
     */
    private static boolean findRow(View v, String text, Object[] row) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                    row[0] = list;
                    row[1] = i;
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findRow(((ViewGroup) v).getChildAt(i), text, row)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen started, past the home's permission request. */
    private static Intent nextScreen(Activity screen) {
        // Intents without a component, such as a permission request, are skipped until one names a
        // screen class.
        Intent next;
        do {
            next = nextStarted(screen);
        } while (next.getComponent() == null);
        return next;
    }

    /** No screen was started (permission requests aside). */
    private static void noScreenStarted(Activity screen) {
        Intent next;
        // Drains the whole started-activity queue. Component-less intents pass, and any intent
        // that names a screen fails the assertion.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            assertEquals(null, next.getComponent());
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks the spinner entry with this text. */
    private static void choose(Spinner spinner, String entry) {
        // Matches each entry's toString against the text and selects the first equal one. A
        // spinner with no adapter skips the loop and fails the same way as a missing entry.
        Adapter entries = spinner.getAdapter();
        for (int i = 0; entries != null && i < entries.getCount(); i++) {
            if (entry.equals(entries.getItem(i).toString())) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Types into the one-line dialog (SingleEditDialog) and taps its submit button. */
    private static void submitDialog(String text) {
        // The dialog opened by the test's preceding click is the latest one, so the helper must
        // run right after that click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        click(dialog.findViewById(R.id.tv_submit));
    }

    /** The request this test sent to the path, once it has arrived. */
    private StubServer.Recorded sent(String path) {
        // Polls until the stub has recorded at least one request on the path. If the path was hit
        // more than once, the earliest request is returned.
        await(() -> !requests(path).isEmpty());
        return requests(path).get(0);
    }

    /** Waits for the screen to go back to the list screen and checks the toast shown. */
    private static Intent backTo(Activity screen, Class<?> list, String toast) {
        // The toast is checked only after the next screen has started, so it must still be the
        // latest toast shown when the screen leaves.
        Intent back = nextScreen(screen);
        assertEquals(list.getName(), back.getComponent().getClassName());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return back;
    }

    // ---- first review (role 241)

    @Test
    public void firstReviewShowsContractAndContentThenPassesWithANewMoveQuota() {
        BankAssociationCheckActivity list = fromHome("二网初审");
        BankAssociationDetailActivity detail = openRow(list, "示例二网车行");
        // The detail shows the amount from the stub record, in 万元.
        assertTrue(visibleTexts(detail).contains("50(万元)"));

        click(detail.findViewById(R.id.ll_contract_pic));
        BankAssociationContractActivity contract = open(nextScreen(detail));
        GridView photos = contract.findViewById(R.id.gv_contract_pic);
        await(() -> photos.getAdapter() != null);
        // The stub's contract record has two photos, so the grid's adapter holds two items once it
        // arrives.
        assertEquals(2, photos.getAdapter().getCount());

        click(detail.findViewById(R.id.ll_content));
        BankAssociationContentActivity content = open(nextScreen(detail));
        // The content loads asynchronously, so the hold-card section's hiding is polled for. The
        // id 801 of the content request is checked only after the video tap, by which time the
        // request has surely arrived.
        await(() -> content.findViewById(R.id.ll_hold_card).getVisibility() == View.GONE);
        click(content.findViewById(R.id.iv_signing_statement_video));
        Intent video = nextScreen(content);
        assertEquals(CommonVidioPlayerACtivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("/v1.mp4"));
        assertEquals("801", sent("/BankAppAction_ewBankPic").form.get("id"));

        click(detail.findViewById(R.id.btn_check_pass));
        BankAssociationCheckConfirmActivity confirm = open(nextScreen(detail));
        // The confirm screen pre-fills the move quota with 3 from the stub. The test types 5, and
        // that is the value the quota update must carry.
        assertEquals("3", ((EditText) confirm.findViewById(R.id.et_move_num)).getText().toString());
        type(confirm, R.id.et_move_num, "5");
        click(confirm.findViewById(R.id.btn_check_confirm));
        backTo(confirm, BankAssociationCheckActivity.class, "初审通过");
        // Passing sends two requests, the quota update and the first-audit pass, both for record
        // 801. The test checks each one separately and does not check their order.
        StubServer.Recorded quota = sent("/BankAppAction_updMoveQuota");
        assertEquals("801", quota.form.get("id"));
        assertEquals("5", quota.form.get("moveNum"));
        assertEquals("801", sent("/BankAppAction_ewFirstAuditPass").form.get("id"));
    }

    @Test
    public void firstReviewRefusesWithTheChosenReasonCode() {
        // fromHome's generic return is inferred from openRow's Activity parameter, so the list
        // screen needs no local variable.
        BankAssociationDetailActivity detail = openRow(fromHome("二网初审"), "示例二网车行");
        click(detail.findViewById(R.id.btn_check_no_pass));
        BankAssociationCheckConfirmActivity confirm = open(nextScreen(detail));
        // The chosen reason text is sent as a code rather than as text: "确认内容不合格" arrives as
        // returnSpot "3".
        choose(confirm.findViewById(R.id.spinner_reason), "确认内容不合格");
        type(confirm, R.id.et_check_remark, "面签视频不清楚");
        click(confirm.findViewById(R.id.btn_check_confirm));
        backTo(confirm, BankAssociationCheckActivity.class, "初审不通过已提交");
        StubServer.Recorded refused = sent("/BankAppAction_ewFirstAuditNotPass");
        assertEquals("801", refused.form.get("id"));
        assertEquals("3", refused.form.get("returnSpot"));
        assertEquals("面签视频不清楚", refused.form.get("remark"));
    }

    // ---- second review (role 242)

    @Test
    public void secondReviewPassesThroughTheDialog() {
        BankAssociationCheckActivity list = fromHome("二网复审");
        BankAssociationDetailActivity detail = openRow(list, "复审二网车行");
        // The second review's pass opens a confirm dialog rather than a confirm screen. Its title
        // identifies it, and tapping submit sends the request for record 802.
        click(detail.findViewById(R.id.btn_check_pass));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("复审通过", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.submit));
        Intent back = backTo(detail, BankAssociationCheckActivity.class, "复审通过");
        // The intent back to the list carries KEY_IS_AGAIN_CHECK set to true, unlike the first
        // review's return.
        assertTrue(back.getBooleanExtra(BankAssociationCheckActivity.KEY_IS_AGAIN_CHECK, false));
        assertEquals("802", sent("/BankAppAction_ewLastAuditPass").form.get("id"));
    }

    @Test
    public void secondReviewRefusesWithARemarkOnly() {
        BankAssociationDetailActivity detail = openRow(fromHome("二网复审"), "复审二网车行");
        click(detail.findViewById(R.id.btn_check_no_pass));
        BankAssociationCheckConfirmActivity confirm = open(nextScreen(detail));
        // In the second review the reason spinner container is hidden, so the refusal carries only
        // the remark.
        assertEquals(View.GONE, confirm.findViewById(R.id.vs_check_pass_or_no_pass).getVisibility());
        type(confirm, R.id.et_check_remark, "合同已过期");
        click(confirm.findViewById(R.id.btn_check_confirm));
        Intent back = backTo(confirm, BankAssociationCheckActivity.class, "复审不通过已提交");
        assertTrue(back.getBooleanExtra(BankAssociationCheckActivity.KEY_IS_AGAIN_CHECK, false));
        StubServer.Recorded refused = sent("/BankAppAction_ewLastAuditNotPass");
        assertEquals("802", refused.form.get("id"));
        assertEquals("合同已过期", refused.form.get("remark"));
    }

    // ---- tri-party agreements (role 243)

    @Test
    public void tripleAgreementShowsPhotosAndSendsTheBanksExpressNumber() {
        // The row is picked by its status text; "待寄经销商" is the state in which the bank's express
        // number can be filled.
        BankTripleAgreeDetailActivity detail = openRow(fromHome("三方协议"), "待寄经销商");
        click(detail.findViewById(R.id.ll_photo));
        BankTripleAgreePhotoActivity photos = open(nextScreen(detail));
        GridView grid = photos.findViewById(R.id.gv_photo);
        await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("611", sent("/BankAppAction_threeAgreementDetail").form.get("id"));

        click(detail.findViewById(R.id.btn_fill_express));
        // The hint shows that the dialog opened is the express-number one before text is typed
        // into it.
        assertEquals("请输入快递单号", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).getHint().toString());
        submitDialog("SF90001");
        backTo(detail, BankTripleAgreeActivity.class, "快递单号已提交");
        StubServer.Recorded express = sent("/BankAppAction_sendBankNum");
        assertEquals("611", express.form.get("id"));
        assertEquals("SF90001", express.form.get("bankExpressNum"));
    }

    @Test
    public void tripleAgreementConfirmsTheDealersNumberThenTheAgreement() {
        BankTripleAgreeDetailActivity detail = openRow(fromHome("三方协议"), "已回寄经销商");
        // In the "已回寄经销商" state the fill-express button starts hidden. Confirming the dealer's
        // number swaps the two buttons on the same screen, without leaving it.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_fill_express).getVisibility());
        click(detail.findViewById(R.id.btn_confirm_agency_express));
        await(() -> detail.findViewById(R.id.btn_fill_express).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_confirm_agency_express).getVisibility());
        assertEquals("已确认回寄单号", ShadowToast.getTextOfLatestToast());
        assertEquals("612", sent("/BankAppAction_confirmDistriNum").form.get("id"));

        // Confirming the agreement is a separate request, confirmPlatformNum, which takes the
        // detail back to the agreement list.
        click(detail.findViewById(R.id.btn_confirm_triple_agree));
        backTo(detail, BankTripleAgreeActivity.class, "协议已确认");
        assertEquals("612", sent("/BankAppAction_confirmPlatformNum").form.get("id"));
    }

    // ---- statements (role 243)

    @Test
    public void statementIsConfirmedThroughTheDialog() {
        BankStatementDetailActivity detail = openRow(fromHome("声明确认"), "示例二网车行");
        // The detail text arrives asynchronously, so it is awaited before the request id is read.
        await(() -> visibleTexts(detail).contains("声明原件已寄出"));
        assertEquals("621", sent("/BankAppAction_statementDetail").form.get("id"));
        click(detail.findViewById(R.id.btn_confirm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认声明", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.submit));
        backTo(detail, BankStatementActivity.class, "声明已确认");
        assertEquals("621", sent("/BankAppAction_statementConfirm").form.get("id"));
    }

    @Test
    public void statementLeftBeforeItsDetailArrivesIsDroppedQuietly() {
        // Builds the detail from the row's intent and destroys it at once, so the detail reply
        // arrives after the screen is gone. sent waits for the request, then settle lets the reply
        // be handled. The test passes as long as nothing throws.
        Robolectric.buildActivity(BankStatementDetailActivity.class, tapRow(fromHome("声明确认"), "示例二网车行")).create().destroy();
        sent("/BankAppAction_statementDetail");
        settle();
    }

    // ---- deposit returns (role 245)

    @Test
    public void depositReturnIsRefusedWithTheChosenReasonCode() {
        BankDepositDetailActivity detail = openRow(fromHome("保证金审核"), "示例二网车行");
        // The stub deposit record shows its mode, amount in 万元 and direction, all checked at once.
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("按店", "20.0(万元)", "减少")));
        click(detail.findViewById(R.id.btn_deposit_detail_check_no_pass));
        BankDepositConfirmActivity confirm = open(nextScreen(detail));
        choose(confirm.findViewById(R.id.spinner_reason), "资料有误");
        type(confirm, R.id.et_check_remark, "申请材料缺页");
        click(confirm.findViewById(R.id.btn_check_confirm));
        backTo(confirm, BankDepositCheckActivity.class, "已退回");
        // The reason "资料有误" goes out as returnSpot "3". On this path the remark field is named
        // returnRemark, not remark.
        StubServer.Recorded refused = sent("/BankAppAction_returnBond");
        assertEquals("631", refused.form.get("id"));
        assertEquals("3", refused.form.get("returnSpot"));
        assertEquals("申请材料缺页", refused.form.get("returnRemark"));
    }

    // ---- exceptions (role 255)

    @Test
    public void exceptionShowsItsCarAndIsResolvedWithARemark() {
        // Exception rows are matched by the car's VIN text.
        BankExceptionDetailActivity detail = openRow(fromHome("异常跟踪"), "LSVAA4182E2641641");
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("移动到其他二网", "车辆不在二网")));
        click(detail.findViewById(R.id.ll_exception_detail_car_detail));
        BankExceptionCarActivity car = open(nextScreen(detail));
        await(() -> visibleTexts(car).contains("EA211-641"));
        // The car detail request passes car_id 7641 in the query string, not in the form.
        assertEquals("7641", sent("/UtilAction_carDetails").query.get("car_id"));

        click(detail.findViewById(R.id.btn_exception_detail_fixed));
        submitDialog("车辆已移回主店");
        backTo(detail, BankExceptionTrackActivity.class, "异常已解决");
        StubServer.Recorded resolved = sent("/BankAppAction_exceptionResolved");
        assertEquals("641", resolved.form.get("id"));
        assertEquals("车辆已移回主店", resolved.form.get("remark"));
    }

    // ---- car moves (role 249)

    @Test
    public void carMovePassesWithARemark() {
        BankMoveCheckActivity list = fromHome("移动审核");
        // Opening the move list requests car info with info_flag 0 before any row is tapped.
        assertEquals("0", sent("/UtilAction_getCarInfo").form.get("info_flag"));
        BankMoveDetailActivity detail = openRow(list, "651");
        assertTrue(visibleTexts(detail).contains("示例二网车行"));
        click(detail.findViewById(R.id.btn_move_detail_check_pass));
        submitDialog("同意移入二网");
        backTo(detail, BankMoveCheckActivity.class, "移动审核通过");
        StubServer.Recorded passed = sent("/BankAppAction_moveAuditPass");
        assertEquals("651", passed.form.get("id"));
        assertEquals("同意移入二网", passed.form.get("remark"));
    }

    @Test
    public void carMoveIsRefusedWithARemark() {
        // The override must be set before the list opens, because the list sends this request as
        // soon as it starts.
        answer("/UtilAction_getCarInfo", null); // no brand list (404): the screen keeps its built-in brands
        BankMoveCheckActivity list = fromHome("移动审核");
        // Waits for the 404 request to reach the stub, and settle then lets its failure reach the
        // screen before a row is tapped.
        sent("/UtilAction_getCarInfo");
        settle(); // its 404 has reached the screen
        BankMoveDetailActivity detail = openRow(list, "651");
        click(detail.findViewById(R.id.btn_move_detail_check_no_pass));
        submitDialog("二网库容已满");
        backTo(detail, BankMoveCheckActivity.class, "移动审核不通过");
        StubServer.Recorded refused = sent("/BankAppAction_moveAuditNotPass");
        assertEquals("651", refused.form.get("id"));
        assertEquals("二网库容已满", refused.form.get("remark"));
    }

    // ---- sold cars (role 257)

    @Test
    public void soldCarReportPasses() {
        // Sold-car reviews have no confirm screen or dialog: the pass and no-pass buttons send at
        // once, keyed by car_id.
        BankSoldDetailActivity detail = openRow(fromHome("已售审核"), "LSVAA4182E2661661");
        assertTrue(visibleTexts(detail).contains("15.8(万元)"));
        click(detail.findViewById(R.id.btn_sold_detail_check_pass));
        backTo(detail, BankSoldCheckActivity.class, "已售审核通过");
        assertEquals("661", sent("/BankAppAction_soldAuditPass").form.get("car_id"));
    }

    @Test
    public void soldCarReportIsRefused() {
        BankSoldDetailActivity detail = openRow(fromHome("已售审核"), "LSVAA4182E2661661");
        click(detail.findViewById(R.id.btn_sold_detail_check_no_pass));
        backTo(detail, BankSoldCheckActivity.class, "已售审核不通过");
        assertEquals("661", sent("/BankAppAction_soldAuditNotPass").form.get("car_id"));
    }

    // ---- car shows (role 264)

    @Test
    public void carShowPassesWithTheChosenSpotCheckFrequency() {
        // Show rows are matched by their date-range label, since no name text is shown in the row.
        BankShowDetailActivity detail = openRow(fromHome("车展审核"), "开始与结束时间：2024-04-01-2024-04-07");
        await(() -> visibleTexts(detail).contains("春季车展"));
        assertEquals("671", sent("/BankAppAction_bankTaskCarDetail").form.get("id"));
        // The show's car rows have no tap action, so they are only awaited to be sure the detail
        // has loaded before passing.
        awaitRow(detail, "车架号：LSVAA4182E2671671");
        click(detail.findViewById(R.id.btn_show_detail_check_pass));
        BankShowConfirmActivity confirm = open(nextScreen(detail));
        // The frequency entry is sent as a number: "抽查2次" becomes spottest_feq "2".
        choose(confirm.findViewById(R.id.spinner_reason), "抽查2次");
        type(confirm, R.id.et_check_remark, "车展资料齐全");
        click(confirm.findViewById(R.id.btn_check_confirm));
        backTo(confirm, BankShowCheckActivity.class, "车展审核通过");
        StubServer.Recorded passed = sent("/BankAppAction_disponsePass");
        assertEquals("671", passed.form.get("id"));
        assertEquals("车展资料齐全", passed.form.get("remark"));
        assertEquals("2", passed.form.get("spottest_feq"));
    }

    @Test
    public void carShowIsRefusedWithARemark() {
        BankShowDetailActivity detail = openRow(fromHome("车展审核"), "开始与结束时间：2024-04-01-2024-04-07");
        click(detail.findViewById(R.id.btn_show_detail_check_no_pass));
        BankShowConfirmActivity confirm = open(nextScreen(detail));
        // On refusal the frequency spinner's container is hidden, so only the remark is sent.
        assertEquals(View.GONE, confirm.findViewById(R.id.vs_check_pass_or_no_pass).getVisibility());
        type(confirm, R.id.et_check_remark, "场地不符");
        click(confirm.findViewById(R.id.btn_check_confirm));
        backTo(confirm, BankShowCheckActivity.class, "车展审核不通过");
        StubServer.Recorded refused = sent("/BankAppAction_disponseNotPass");
        assertEquals("671", refused.form.get("id"));
        assertEquals("场地不符", refused.form.get("remark"));
    }

    /** Waits for a list row showing this text (rows without a tap action). */
    private static void awaitRow(Activity screen, String text) {
        // Passes a throwaway array because only the row's presence matters here, not its position.
        await(() -> findRow(screen.getWindow().getDecorView(), text, new Object[2]));
    }

    // ---- checks and error paths

    @Test
    public void reviewScreensRefuseAMissingQuotaOrRemark() {
        BankAssociationDetailActivity detail = openRow(fromHome("二网初审"), "示例二网车行");
        click(detail.findViewById(R.id.btn_check_pass));
        BankAssociationCheckConfirmActivity pass = open(nextScreen(detail));
        // An empty quota and a zero quota each give their own toast and send nothing.
        type(pass, R.id.et_move_num, "");
        click(pass.findViewById(R.id.btn_check_confirm));
        assertEquals("请设置可移动台数", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.et_move_num, "0");
        click(pass.findViewById(R.id.btn_check_confirm));
        assertEquals("移动台数不能为0", ShadowToast.getTextOfLatestToast());
        // The detail screen stays alive under the confirm screen, so its no-pass button can be
        // tapped directly to open the refusal screen.
        click(detail.findViewById(R.id.btn_check_no_pass));
        BankAssociationCheckConfirmActivity noPass = open(nextScreen(detail));
        click(noPass.findViewById(R.id.btn_check_confirm));
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());

        BankDepositDetailActivity deposit = openRow(fromHome("保证金审核"), "示例二网车行");
        click(deposit.findViewById(R.id.btn_deposit_detail_check_no_pass));
        BankDepositConfirmActivity depositNoPass = open(nextScreen(deposit));
        // Clears the earlier "请填写备注" toast from the association screen, so the next assertion can
        // only pass on the deposit screen's own toast.
        ShadowToast.reset();
        click(depositNoPass.findViewById(R.id.btn_check_confirm));
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());

        BankShowDetailActivity show = openRow(fromHome("车展审核"), "开始与结束时间：2024-04-01-2024-04-07");
        click(show.findViewById(R.id.btn_show_detail_check_pass));
        BankShowConfirmActivity showPass = open(nextScreen(show));
        click(showPass.findViewById(R.id.btn_check_confirm));
        // The show confirm screen uses its own wording for the missing remark.
        assertEquals("请先填写备注！", ShadowToast.getTextOfLatestToast());

        BankExceptionDetailActivity exception = openRow(fromHome("异常跟踪"), "LSVAA4182E2641641");
        click(exception.findViewById(R.id.btn_exception_detail_fixed));
        // A single space is treated as no reason: the toast appears and the dialog stays open.
        submitDialog(" ");
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Lets any late requests reach the stub before checking that none of the guarded paths was
        // ever called.
        settle();
        for (String path : new String[]{"/BankAppAction_updMoveQuota", "/BankAppAction_ewFirstAuditPass",
                "/BankAppAction_ewFirstAuditNotPass", "/BankAppAction_returnBond", "/BankAppAction_disponsePass",
                "/BankAppAction_exceptionResolved"}) {
            assertTrue(path, requests(path).isEmpty());
        }
    }

    @Test
    public void serverRefusalsAndErrorsAreShownAndStopTheJob() {
        // A reply with result 1 is shown as its msg in a toast. The null answer makes the sold
        // pass fail, which is shown as "服务器接口异常".
        answer("/BankAppAction_updMoveQuota", "{\"result\": 1, \"msg\": \"可移动台数超出额度\"}");
        answer("/BankAppAction_soldAuditPass", null);

        BankAssociationDetailActivity detail = openRow(fromHome("二网初审"), "示例二网车行");
        click(detail.findViewById(R.id.btn_check_pass));
        BankAssociationCheckConfirmActivity confirm = open(nextScreen(detail));
        type(confirm, R.id.et_move_num, "9");
        click(confirm.findViewById(R.id.btn_check_confirm));
        await(() -> "可移动台数超出额度".equals(ShadowToast.getTextOfLatestToast()));

        BankSoldDetailActivity sold = openRow(fromHome("已售审核"), "LSVAA4182E2661661");
        click(sold.findViewById(R.id.btn_sold_detail_check_pass));
        await(() -> "服务器接口异常".equals(ShadowToast.getTextOfLatestToast()));

        settle();
        // The quota refusal stops the job before the first-audit pass is sent.
        assertTrue(requests("/BankAppAction_ewFirstAuditPass").isEmpty());
        // After the failed sold pass the detail starts no screen, so it stays where it is.
        noScreenStarted(sold);
    }
}
