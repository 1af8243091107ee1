/*
 * Walks the shop's association list through ShopJobsSupport against the stub server:
 * associations() logs in, opens the association confirmation panel and waits for three rows, and
 * openRow taps a row and opens the screen it starts. Row 0 leads through bank, contract date,
 * deposit, declaration, ID card photo, hand-held card photo, declaration photo and courier
 * screens, row 1 goes to the courier form and row 2 to cancellation. Tests read the form of the
 * last request to a path with last() and check the fields sent, or check toasts when input is
 * refused. answer() replaces a stub reply before a screen loads it.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.ui.task.Todo25BindBankActivity;
import com.telnolin.erwang.ui.task.Todo26ContractDateActivity;
import com.telnolin.erwang.ui.task.Todo27MoneyCountActivity;
import com.telnolin.erwang.ui.task.Todo30ExportDeclareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The shop confirms, corrects, mails and ends its associations with a dealer and bank. */
@RunWith(RobolectricTestRunner.class)
public class ShopAssociationJobsTest extends ShopJobsSupport {
    /**
     * Card and declaration photos go to this upload path, while hand-held photos go to the one
     * with locations, so the two are counted separately.
     */
    private static final String NO_LOCATION_UPLOAD = "/UtilAction_uploadFileNotLocations";

    private ErWang42AssociateConfitmActivity associations(String account) {
        HomeBaseActivity home = loginAs(account);
        ErWang42AssociateConfitmActivity list = openPanel(home, "关联确认");
        // The three rows are used by position: 0 pending confirmation, 1 courier number, 2 pending
        // cancellation.
        rows(list, R.id.lv_today_review, 3);
        return list;
    }

    private <T extends Activity> T openRow(ErWang42AssociateConfitmActivity list, int position) {
        clickRow(list.findViewById(R.id.lv_today_review), position);
        return open(nextStarted(list));
    }

    @Test
    public void mainShopConfirmsAnAssociationThroughAllEightSteps() {
        ErWang42AssociateConfitmActivity list = associations("ewmain");
        // Only the ewmain account reaches all eight steps here; the ew01 tests stop earlier or use
        // other rows.
        assertTrue(visibleTexts(list).contains("待确认"));

        Todo25BindBankActivity bank = openRow(list, 0);
        await(() -> visibleTexts(bank).contains("示例银行支行"));
        assertTrue(visibleTexts(bank).contains("大众"));
        click(bank.findViewById(R.id.tv_next));

        Todo26ContractDateActivity contract = open(nextStarted(bank));
        assertTrue(visibleTexts(contract).contains("2025-04-30"));
        ((CheckBox) contract.findViewById(R.id.checkBox)).setChecked(true);
        click(contract.findViewById(R.id.tv_next));

        Todo27MoneyCountActivity deposit = open(nextStarted(contract));
        ((EditText) deposit.findViewById(R.id.et_money_count)).setText("5");
        ((CheckBox) deposit.findViewById(R.id.cb_margin_account)).setChecked(true);
        click(deposit.findViewById(R.id.tv_next));

        Todo30ExportDeclareActivity declare = open(nextStarted(deposit));
        click(declare.findViewById(R.id.common_right));

        ErWang30CardCapturePhotoActivity card = open(nextStarted(declare));
        click(card.findViewById(R.id.iv_plus_side));
        shoot(card);
        click(card.findViewById(R.id.iv_minus_side));
        shoot(card);
        // Both sides must finish uploading before confirming, since the ids the uploads return end
        // up in the final form.
        await(() -> requests(NO_LOCATION_UPLOAD).size() == 2);
        settle();
        click(card.findViewById(R.id.tv_confirm));

        ErWang36HoldCardPhotoActivity holdCard = open(nextStarted(card));
        for (int side : new int[]{R.id.iv_plus_side, R.id.iv_minus_side}) {
            click(holdCard.findViewById(side));
            nextStarted(holdCard); // the example picture is shown on the first tap
            click(holdCard.findViewById(side));
            shoot(holdCard);
        }
        await(() -> requests("/UtilAction_uploadFileAndLocations").size() == 2);
        settle();
        click(holdCard.findViewById(R.id.tv_confirm));

        ErWang35DeclPhotoActivity declaration = open(nextStarted(holdCard));
        GridView grid = declaration.findViewById(R.id.declGridView);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        shoot(declaration);
        // The count is 3 because the two card photos already used this path.
        await(() -> requests(NO_LOCATION_UPLOAD).size() == 3);
        settle();
        click(declaration.findViewById(R.id.tv_confirm));

        ErWang34AddPackageActivity mail = open(nextStarted(declaration));
        await(() -> visibleTexts(mail).contains("王经理"));
        ((EditText) mail.findViewById(R.id.et_package_id)).setText("SF1234567890");
        click(mail.findViewById(R.id.tv_confirm));

        // The final request is sent from the courier screen, which finishes once the server
        // accepts it.
        await(mail::isFinishing);
        Map<String, String> sent = last("/EwAppAction_confirmEwBankInfo").form;
        assertEquals("EB1", sent.get("ew_bank_id"));
        // flag 0 confirms the association; the feedback test sends flag 1 to report an error.
        assertEquals("0", sent.get("flag"));
        assertEquals("SF1234567890", sent.get("post_no"));
        assertEquals("1", sent.get("deposit_type"));
        assertEquals("5", sent.get("deposit_amount"));
        // Each photo field must hold an id the upload stub handed out, tying all five uploads (two
        // card sides, two hand-held sides, the declaration) to the final request.
        for (String id : new String[]{"id_front", "id_back", "id_pic", "sign_pic", "pic_id"}) {
            assertTrue(id + " in " + sent, uploadedIds().contains(sent.get(id)));
        }
        // Every earlier step's screen has closed, so the user comes back to the list.
        assertTrue(declaration.isFinishing() && holdCard.isFinishing() && card.isFinishing() && bank.isFinishing());
        // A second list request shows the list reloaded after the confirmation.
        await(() -> requests("/EwAppAction_getEwRelationHandleList").size() == 2);
    }

    @Test
    public void wrongBankDataIsReported() {
        ErWang42AssociateConfitmActivity list = associations("ew01");
        Todo25BindBankActivity bank = openRow(list, 0);
        await(() -> visibleTexts(bank).contains("示例银行支行"));
        click(bank.findViewById(R.id.tv_left_btn));

        ErWang29FeedbackActivity feedback = open(nextStarted(bank));
        ((Spinner) feedback.findViewById(R.id.reason)).setSelection(1);
        ((EditText) feedback.findViewById(R.id.et_feedback_desc)).setText("品牌应为大众进口");
        click(feedback.findViewById(R.id.tv_submit));

        await(() -> feedback.isFinishing() && bank.isFinishing());
        Map<String, String> sent = last("/EwAppAction_confirmEwBankInfo").form;
        assertEquals("EB1", sent.get("ew_bank_id"));
        assertEquals("1", sent.get("flag"));
        assertEquals("2", sent.get("errorType"));
        assertEquals("品牌应为大众进口", sent.get("remark"));
        // After the report the list is loaded again, making two list requests.
        await(() -> requests("/EwAppAction_getEwRelationHandleList").size() == 2);
    }

    @Test
    public void courierNumberOfTheSignedContractIsSent() {
        ErWang42AssociateConfitmActivity list = associations("ew01");
        // Row 1's text asks for a courier number, which is why it opens the courier form directly.
        assertTrue(rowTexts(list.findViewById(R.id.lv_today_review), 1).contains("点击填写快递单号"));
        ErWang34AddPackageActivity mail = openRow(list, 1);
        await(() -> visibleTexts(mail).contains("示例市示例路1号"));
        // The mailing address is fetched with row 1's bank id B2.
        assertEquals("B2", last("/EwAppAction_getContractAddress").form.get("bank_id"));
        ((EditText) mail.findViewById(R.id.et_package_id)).setText(" SF0000000001 ");
        click(mail.findViewById(R.id.tv_confirm));

        await(mail::isFinishing);
        Map<String, String> sent = last("/EwAppAction_courierNumber").form;
        assertEquals("EB2", sent.get("ew_bank_id"));
        // The spaces typed around the number are trimmed before sending.
        assertEquals("SF0000000001", sent.get("express_Number"));
        await(() -> requests("/EwAppAction_getEwRelationHandleList").size() == 2);
    }

    @Test
    public void cancellationIsAcceptedAfterTheDialog() {
        ErWang42AssociateConfitmActivity list = associations("ew01");
        assertTrue(rowTexts(list.findViewById(R.id.lv_today_review), 2).contains("解除关联待确认"));
        ErWangRelieveConnectDetailActivity cancel = openRow(list, 2);
        assertTrue(visibleTexts(cancel).contains("示例城商银行"));
        click(cancel.findViewById(R.id.tv_next));
        // The dialog comes up before anything is sent; answerDialog(true) confirms it.
        assertEquals("确认解除关联信息无误？", ((TextView) commonDialog().findViewById(R.id.content)).getText().toString());
        answerDialog(true);

        await(() -> "已确认解除关联".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = last("/EwAppAction_handleRelationCancel").form;
        assertEquals("EB3", sent.get("ew_bank_id"));
        // flag 1 accepts the cancellation.
        assertEquals("1", sent.get("flag"));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void contractAndDepositStepsRefuseUnconfirmedOrWrongAmounts() {
        Todo25BindBankActivity bank = openRow(associations("ewmain"), 0);
        await(() -> visibleTexts(bank).contains("示例银行支行"));
        click(bank.findViewById(R.id.tv_next));
        Todo26ContractDateActivity contract = open(nextStarted(bank));
        click(contract.findViewById(R.id.tv_next));
        assertEquals("请确认权责声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) contract.findViewById(R.id.checkBox)).setChecked(true);
        click(contract.findViewById(R.id.tv_next));

        Todo27MoneyCountActivity deposit = open(nextStarted(contract));
        EditText amount = deposit.findViewById(R.id.et_money_count);
        // Each pair is an input and the toast it must raise. Checks run in order: empty and 0 fail
        // first, 201 goes past the 200 limit, and 5 passes the amount rules only to stop on the
        // unchecked deposit note.
        String[][] refused = {{"", "请填写保证金"}, {"0", "当前保证金收取方式下，保证金不能为0"},
                {"201", "保证金金额单位为万，不允许超过200万元"}, {"5", "请先确认保证金说明"}};
        for (String[] c : refused) {
            amount.setText(c[0]);
            click(deposit.findViewById(R.id.tv_next));
            // The input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) deposit.findViewById(R.id.cb_margin_account)).setChecked(true);
        // Switching to per-car charging asks for confirmation and then needs a per-car amount, so
        // next still starts no screen.
        click(deposit.findViewById(R.id.rb_money_type_2));
        assertEquals("当前选择方式 是按台，请确认好保证金收取方式。", ((TextView) commonDialog().findViewById(R.id.content)).getText().toString());
        answerDialog(true);
        click(deposit.findViewById(R.id.tv_next));
        assertEquals("请填写每台车保证金", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(deposit).getNextStartedActivity());
    }

    @Test
    public void firstAssociationOfAnOrdinaryShopShowsANoughtLimitAndStaysOnTheContract() {
        // This bank detail, with isfirst 1 and movecontrol 21, makes the bank screen show a 0万
        // limit, and the contract step then starts nothing.
        answer("/EwAppAction_getEwBankDetail", "{\"result\": 0, \"msg\": \"\", \"distributor_name\": \"示例经销商\","
                + " \"bank_name\": \"示例银行支行\", \"brand_name\": \"大众\", \"movecontrol\": 21, \"isfirst\": 1,"
                + " \"startdate\": \"2024-05-01\", \"enddate\": \"2025-04-30\", \"list\": [], \"pic_list\": [], \"rental_list\": []}");
        Todo25BindBankActivity bank = openRow(associations("ew01"), 0);
        await(() -> visibleTexts(bank).contains("示例银行支行"));
        assertTrue(visibleTexts(bank).toString(), visibleTexts(bank).contains("0万"));
        click(bank.findViewById(R.id.tv_next));
        Todo26ContractDateActivity contract = open(nextStarted(bank));
        ((CheckBox) contract.findViewById(R.id.checkBox)).setChecked(true);
        click(contract.findViewById(R.id.tv_next));
        assertNull(shadowOf(contract).getNextStartedActivity());
    }

    @Test
    public void photoAndCourierStepsAskForWhatIsMissing() {
        ErWang42AssociateConfitmActivity list = associations("ewmain");
        Todo25BindBankActivity bank = openRow(list, 0);
        await(() -> visibleTexts(bank).contains("示例银行支行"));
        click(bank.findViewById(R.id.tv_next));
        Todo26ContractDateActivity contract = open(nextStarted(bank));
        ((CheckBox) contract.findViewById(R.id.checkBox)).setChecked(true);
        click(contract.findViewById(R.id.tv_next));
        Todo27MoneyCountActivity deposit = open(nextStarted(contract));
        // With the no-deposit option chosen, the empty amount no longer stops the deposit step.
        click(deposit.findViewById(R.id.rb_money_have_no));
        ((CheckBox) deposit.findViewById(R.id.cb_margin_account)).setChecked(true);
        click(deposit.findViewById(R.id.tv_next));
        Todo30ExportDeclareActivity declare = open(nextStarted(deposit));
        click(declare.findViewById(R.id.common_right));
        ErWang30CardCapturePhotoActivity card = open(nextStarted(declare));
        // Confirming with no photo taken only toasts and opens nothing.
        click(card.findViewById(R.id.tv_confirm));
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(card).getNextStartedActivity());

        ErWang34AddPackageActivity mail = openRow(list, 1);
        click(mail.findViewById(R.id.tv_confirm));
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        // The empty courier number is refused on the device, so no request is sent.
        assertTrue(requests("/EwAppAction_courierNumber").isEmpty());
    }

    @Test
    public void serverRefusalOfTheCourierNumberIsShown() throws Exception {
        // result 1 makes the stub refuse the number; the screen shows its msg as a toast and stays
        // open.
        answer("/EwAppAction_courierNumber", "{\"result\": 1, \"msg\": \"快递单号格式不正确\"}");
        ErWang34AddPackageActivity mail = openRow(associations("ew01"), 1);
        ((EditText) mail.findViewById(R.id.et_package_id)).setText("12");
        click(mail.findViewById(R.id.tv_confirm));
        await(() -> "快递单号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!mail.isFinishing());
    }
}
