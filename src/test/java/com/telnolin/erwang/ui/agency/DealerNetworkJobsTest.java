/*
 * Drives the dealer's network screens end to end under Robolectric: each test logs in as dist01,
 * taps a home button, walks list rows, dialogs and child screens, and checks both what the screens
 * show and the form or query fields recorded for each server path. Answers for a path can be
 * replaced before login, so refusals and empty lists are tested alongside the normal data. The
 * private helpers chain these steps: shopTabs reaches a shop's tab screen, bankStep2 goes one step
 * further to its bank form, and bondConfirm goes through the to-do list to a deposit confirmation.
 * The static helpers find views by their text and climb to the nearest clickable parent before
 * tapping.
 */
package com.telnolin.erwang.ui.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.HZBankObj;
import com.telnolin.erwang.ui.basic.tabbar_pager.TabbarViewPagerActivity;
import com.telnolin.erwang.ui.erwang.ErWang34AddPackageActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.utils.PermissionUtils;
import com.telnolin.erwang.widget.LabelInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.Map;

import stubserver.StubServer;

/** The dealer's cooperating shops, their banks, move quotas, deposits, contracts, to-dos and deposit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DealerNetworkJobsTest extends DealerJobsSupport {
    /**
     * To-do answer whose three rows are used by position: row 0 opens the profile, row 1 the
     * expired shop contracts and row 2 the deposit confirmations, so the order of the entries must
     * stay as it is.
     */
    private static final String TODOS = "{\"result\": 0, \"msg\": \"\", \"list\": ["
            + "{\"code\": \"J00001\", \"title\": \"资料待完善\", \"describe\": \"请完善经销商资料\", \"num\": 1},"
            + "{\"code\": \"J00007\", \"title\": \"合同到期\", \"describe\": \"有1个二网合同到期\", \"num\": 1},"
            + "{\"code\": \"J00008\", \"title\": \"保证金确认\", \"describe\": \"有1条保证金待确认\", \"num\": 1}]}";

    /**
     * Follows one shop through its whole life: listed, found by name, associated (declining the
     * bank question), opened on its bank and info tabs, and finally removed.
     */
    @Test
    public void cooperatingShopIsListedAddedViewedAndRemoved() {
        Agency44ErwangManageActivity manage = openButton(loginAs("dist01"), "二网管理");
        ListView shops = rows(manage, R.id.lv_today_review);
        // Row 0 is the shop with id 20001, the same id the association and the removal must later
        // send.
        assertTrue(rowTexts(shops, 0).contains("ID:20001"));

        Agency48ErwangInfoActivity found = search(manage, "示例二网车行");
        // The search sends the typed name as the ew_name form field of the detail request.
        assertEquals("示例二网车行", awaitLast("/DistributorAppAction_getEwDetail").form.get("ew_name"));
        assertTrue(visibleTexts(found).contains("张三"));
        click(found.findViewById(R.id.common_right));
        answerDialogWith("请确认是否关联该二网，关联后您可以向该二网移动自有车辆。", "确定");
        // Cancelling this second question still leaves the apply request recorded with the shop's
        // id, and the screen starts the home screen instead of the bank step.
        answerDialogWith("提交关联至银行确认", "取消");
        assertEquals("20001", awaitLast("/DistributorAppAction_submitEwDistributorApply").form.get("ew_id"));
        assertEquals(AgencyHomeActivity.class.getName(), nextStarted(found).getComponent().getClassName());

        clickRow(shops, 0);
        TabbarViewPagerActivity shop = open(nextStarted(manage));
        ListView banks = rows(shop, R.id.lv_bank_detail);
        // The bank tab loads through hzBank with ew_id in the query string, not in the form.
        assertEquals("20001", awaitLast("/DistributorAppAction_hzBank").query.get("ew_id"));
        assertTrue(rowTexts(banks, 0).toString(), rowTexts(banks, 0).contains("示例银行支行"));
        tapTab(shop, "信息");
        // The info page's texts are awaited because they appear only after the tab switch has
        // settled.
        await(() -> visibleTexts(shop).contains("张三"));
        assertEquals("北京市朝阳区示例路1号", ((TextView) shop.findViewById(R.id.associate_legal_company_address)).getText().toString());
        click(shop.findViewById(R.id.common_right));
        answerDialogWith("解除二网关联", "确定");
        // Removal reports success by toast, sends the shop's id and finishes the shop screen.
        awaitToast("删除成功");
        assertEquals("20001", awaitLast("/DistributorAppAction_removeEw").form.get("ew_id"));
        assertTrue(shop.isFinishing());
    }

    /**
     * With the server refusing both association and removal, the screens must show the refusals
     * and stay open; an empty search name is stopped before any request.
     */
    @Test
    public void shopSearchAndAssociationAreRefusedWithTheScreensMessages() {
        answer("/DistributorAppAction_submitEwDistributorApply", "{\"result\": 1, \"msg\": \"该二网已关联\"}");
        answer("/DistributorAppAction_removeEw", "{\"result\": 1, \"msg\": \"有未完成业务\"}");
        Agency44ErwangManageActivity manage = openButton(loginAs("dist01"), "二网管理");
        click(manage.findViewById(R.id.common_right));
        click(dialogWith("查找二网").findViewById(R.id.btn_dialog_positive));
        // Confirming the search dialog with nothing typed only toasts, which the empty request
        // list below proves.
        awaitToast("请输入二网名称");
        assertTrue(requests("/DistributorAppAction_getEwDetail").isEmpty());

        Agency48ErwangInfoActivity found = search(manage, "示例二网车行");
        click(found.findViewById(R.id.common_right));
        answerDialogWith("请确认是否关联该二网，关联后您可以向该二网移动自有车辆。", "取消");
        // Declining the first question gives the screen's own toast; confirming it then shows the
        // server's msg text as it came.
        awaitToast("你取消了关联二网。");
        click(found.findViewById(R.id.common_right));
        answerDialogWith("请确认是否关联该二网，关联后您可以向该二网移动自有车辆。", "确定");
        awaitToast("该二网已关联");

        clickRow(rows(manage, R.id.lv_today_review), 0);
        TabbarViewPagerActivity shop = open(nextStarted(manage));
        click(shop.findViewById(R.id.common_right));
        answerDialogWith("解除二网关联", "确定");
        // A failed removal is reported in a dialog holding 解除关联失败 instead of a toast, and the shop
        // screen stays open.
        dialogWith("解除关联失败");
        assertFalse(shop.isFinishing());
    }

    /**
     * Confirms both questions so the bank list opens, fills quota, dates and a contract photo,
     * leaves and returns to check the draft survives, then submits.
     */
    @Test
    public void shopIsSubmittedToABankWithQuotaDatesAndContract() {
        Agency44ErwangManageActivity manage = openButton(loginAs("dist01"), "二网管理");
        Agency48ErwangInfoActivity found = search(manage, "示例二网车行");
        click(found.findViewById(R.id.common_right));
        answerDialogWith("请确认是否关联该二网，关联后您可以向该二网移动自有车辆。", "确定");
        answerDialogWith("提交关联至银行确认", "确定");
        Agency83NewAssociateActivity banks = open(nextStarted(found));
        ListView list = rows(banks, R.id.listview);
        clickRow(list, 2);
        // Row 2 is a bank still waiting for the shop, so tapping it only toasts 待二网确认; row 0 is
        // the bank used for the submission.
        awaitToast("待二网确认");
        clickRow(list, 0);
        Agency83NewAssociateStep2Activity step2 = open(nextStarted(banks));
        ((EditText) step2.findViewById(R.id.editor_move_count)).setText("3");
        pickDate(step2.findViewById(R.id.associate_start_date), 2030, 1, 1);
        pickDate(step2.findViewById(R.id.associate_end_date), 2030, 12, 31);
        shootContract(step2);
        // Leaving with back and reopening row 0 must show the grid at 2 entries after the one
        // photo taken, so the form keeps what was entered across leaving it.
        step2.onBackPressed();
        clickRow(list, 0);
        Agency83NewAssociateStep2Activity draft = open(nextStarted(banks));
        assertEquals(2, ((GridView) draft.findViewById(R.id.gw)).getAdapter().getCount());
        click(draft.findViewById(R.id.btn_action_associate));

        StubServer.Recorded sent = awaitLast("/DistributorAppAction_submitEwBankApply");
        awaitToast("提交成功");
        Map<String, String> form = sent.form;
        assertEquals("20001", form.get("ew_id"));
        assertEquals("5001", form.get("bank_id"));
        assertEquals("b01", form.get("brand_id"));
        assertEquals("3", form.get("move_num"));
        // pickDate takes one-based months and the form carries no padding: (2030, 1, 1) goes out
        // as 2030-1-1 and (2030, 12, 31) as 2030-12-31.
        assertEquals("2030-1-1", form.get("startdate"));
        assertEquals("2030-12-31", form.get("enddate"));
        // contract_ids is the server id of the first file uploaded, the photo shot by
        // shootContract.
        assertEquals(requests("/UtilAction_uploadFileNotLocations").get(0).files.get(0).id, form.get("contract_ids"));
        // A new association sends cancel_relation 0; a release through the same request sends 1.
        assertEquals("0", form.get("cancel_relation"));
        assertTrue(draft.isFinishing() && banks.isFinishing());
    }

    /**
     * A chain store needs a guarantee letter photo and an express number on top of the normal bank
     * form, spread over two further screens.
     */
    @Test
    public void chainStoreIsSubmittedWithGuaranteePhotoAndExpressNumber() {
        answer("/DistributorAppAction_getAllEwList", "{\"result\": 0, \"msg\": \"\", \"list\": [{\"ew_id\": \"20001\","
                + " \"ew_name\": \"示例二网车行\", \"bank_num\": 2, \"chain_store\": 1, \"apply_time\": {\"time\": 1704067200000}}]}");
        Agency83NewAssociateStep2Activity step2 = bankStep2();
        click(step2.findViewById(R.id.mSwitch));
        assertEquals("下一步", ((TextView) step2.findViewById(R.id.btn_action_associate)).getText().toString());
        ((EditText) step2.findViewById(R.id.editor_move_count)).setText("3");
        pickDate(step2.findViewById(R.id.associate_start_date), 2030, 1, 1);
        pickDate(step2.findViewById(R.id.associate_end_date), 2030, 12, 31);
        shootContract(step2);
        click(step2.findViewById(R.id.btn_action_associate));
        Agency83NewAssociateStep3Activity step3 = open(nextStarted(step2));
        click(step3.findViewById(R.id.action_confirm_and_next));
        // The toast is read at once, so this refusal happens on the tap itself with nothing sent.
        assertEquals("请拍摄连锁店担保函", ShadowToast.getTextOfLatestToast());
        GridView grid = step3.findViewById(R.id.mGridView);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        shootAndUpload(step3);
        click(step3.findViewById(R.id.action_confirm_and_next));
        ErWang34AddPackageActivity express = open(nextStarted(step3));
        ((EditText) express.findViewById(R.id.et_package_id)).setText("SF1234567890");
        click(express.findViewById(R.id.tv_confirm));

        Map<String, String> form = awaitLast("/DistributorAppAction_submitEwBankApply").form;
        awaitToast("提交成功");
        // Uploads are recorded in shooting order: index 0 is the contract, index 1 the guarantee
        // letter sent as addtional_photos.
        java.util.List<StubServer.Recorded> uploads = requests("/UtilAction_uploadFileNotLocations");
        assertEquals("20001", form.get("ew_id"));
        assertEquals("3", form.get("move_num"));
        assertEquals(uploads.get(0).files.get(0).id, form.get("contract_ids"));
        assertEquals(uploads.get(1).files.get(0).id, form.get("addtional_photos"));
        assertEquals("SF1234567890", form.get("express_num"));
        // A successful submission closes all three screens of the chain.
        assertTrue(step2.isFinishing() && step3.isFinishing() && express.isFinishing());
    }

    /**
     * The bank form refuses submission in this order: no quota, quota 0, no dates, end before
     * start, no contract photo; none of them sends a request.
     */
    @Test
    public void bankSubmissionChecksQuotaDatesAndContract() {
        Agency83NewAssociateStep2Activity step2 = bankStep2();
        View submit = step2.findViewById(R.id.btn_action_associate);
        click(submit);
        assertEquals("移动数量未填写~", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.editor_move_count)).setText("0");
        click(submit);
        assertEquals("移动数量不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.editor_move_count)).setText("3");
        click(submit);
        assertEquals("请选择时间~", ShadowToast.getTextOfLatestToast());
        pickDate(step2.findViewById(R.id.associate_start_date), 2030, 6, 1);
        pickDate(step2.findViewById(R.id.associate_end_date), 2030, 5, 1);
        // An end date before the start (2030-5-1 against 2030-6-1) is refused as soon as it is
        // picked, before any submit.
        assertEquals("结束日期须大于开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(step2.findViewById(R.id.associate_end_date), 2030, 7, 1);
        click(submit);
        assertEquals("请上传图片~", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("/DistributorAppAction_submitEwBankApply").isEmpty());
    }

    /**
     * A bank row whose business is not finished offers renewal or release; both go out through
     * submitEwBankApply for ew_bank_id eb2.
     */
    @Test
    public void associatedBankIsRenewedOrReleased() {
        TabbarViewPagerActivity shop = shopTabs();
        ListView banks = rows(shop, R.id.lv_bank_detail);
        clickRow(banks, 1);
        answerDialogWith("该二网的业务尚未结束，确定要解除关联吗？", "续期");
        answerDialogWith("确认对该二网进行此操作？", "继续");
        Agency83NewAssociateStep2Activity renewal = open(nextStarted(shop));
        // The renewal screen is handed the tapped bank row itself as the bankItem extra.
        assertEquals("eb2", ((HZBankObj) renewal.getIntent().getSerializableExtra("bankItem")).getEw_bank_id());
        assertTrue(visibleTexts(renewal).stream().anyMatch(t -> t.contains("示例二银行")));
        assertEquals(2, ((GridView) renewal.findViewById(R.id.gw)).getAdapter().getCount());
        ((EditText) renewal.findViewById(R.id.editor_move_count)).setText("4");
        pickDate(renewal.findViewById(R.id.associate_start_date), 2031, 1, 1);
        pickDate(renewal.findViewById(R.id.associate_end_date), 2031, 12, 31);
        click(renewal.findViewById(R.id.btn_action_associate));
        StubServer.Recorded renewed = awaitLast("/DistributorAppAction_submitEwBankApply");
        // No new photo was shot, so contract_ids carries the contract already held for this bank,
        // c201.
        assertEquals("c201", renewed.form.get("contract_ids"));
        assertEquals("eb2", renewed.form.get("ew_bank_id"));
        awaitToast("提交成功");

        clickRow(banks, 1);
        answerDialogWith("该二网的业务尚未结束，确定要解除关联吗？", "解除关联");
        answerDialogWith("确定要解除与该二网的关联吗？", "继续");
        // The renewal already made one request, so the release is the second; last then reads the
        // release and not the renewal.
        await(() -> requests("/DistributorAppAction_submitEwBankApply").size() == 2);
        StubServer.Recorded sent = last("/DistributorAppAction_submitEwBankApply");
        assertEquals("eb2", sent.form.get("ew_bank_id"));
        assertEquals("1", sent.form.get("cancel_relation"));
        answerDialogWith("提交成功", "确定");
        // The success dialog must be gone once answered; a dialog still showing with 提交成功 keeps
        // the wait going.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && findText(d.getWindow().getDecorView(), "提交成功") != null));
    }

    /**
     * Quota form checks: an empty count and a non-numeric amount are each marked on their field
     * after the confirmation and send nothing; valid values are submitted for eb1.
     */
    @Test
    public void shopMoveQuotaIsSubmittedToTheBank() {
        Agency107MoveLimitActivity limits = openButton(loginAs("dist01"), "移动额度");
        ListView list = rows(limits, R.id.lv_today_review);
        assertTrue(rowTexts(list, 0).contains("生效中"));
        clickRow(list, 0);
        Agency108MoveDetailActivity detail = open(nextStarted(limits));
        ListView shops = rows(detail, R.id.lv_today_review);
        StubServer.Recorded asked = awaitLast("/DistributorAppAction_getEwBankCreditList");
        assertEquals("5001", asked.form.get("bank_id"));
        assertEquals("b01", asked.form.get("brand_id"));
        assertTrue(rowTexts(shops, 0).contains("3"));
        clickRow(shops, 0);
        Agency108EwMoveDetailActivity shop = open(nextStarted(detail));
        EditText count = ((LabelInputView) shop.findViewById(R.id.tv_move_count)).getEditText();
        count.setText("");
        click(shop.findViewById(R.id.btn_submit));
        answerDialogWith("请确认是否向银行提交该二网的移动额度申请，新额度将在银行审批后生效", "继续");
        // The error shows on the count field itself and the field stays editable.
        assertEquals("内容不能为空!", String.valueOf(count.getError()));
        assertTrue(requests("/DistributorAppAction_submitEwBankCreditModify").isEmpty());
        assertTrue(count.isEnabled());
        count.setText("5");
        EditText money = ((LabelInputView) shop.findViewById(R.id.tv_move_money)).getEditText();
        money.setText("abc");
        click(shop.findViewById(R.id.btn_submit));
        answerDialogWith("请确认是否向银行提交该二网的移动额度申请，新额度将在银行审批后生效", "继续");
        assertEquals("金额格式不正确!", String.valueOf(money.getError()));
        assertTrue(requests("/DistributorAppAction_submitEwBankCreditModify").isEmpty());
        ((LabelInputView) shop.findViewById(R.id.tv_move_money)).setText("80");
        // Called before each further tap on the same submit button after one has already been
        // made.
        pastDoubleTap();
        click(shop.findViewById(R.id.btn_submit));
        answerDialogWith("请确认是否向银行提交该二网的移动额度申请，新额度将在银行审批后生效", "继续");
        awaitToast("操作成功");
        StubServer.Recorded sent = awaitLast("/DistributorAppAction_submitEwBankCreditModify");
        assertEquals("eb1", sent.form.get("ew_bank_id"));
        assertEquals("5", sent.form.get("new_num_limit"));
        // The amount is sent in decimal form: the typed 80 goes out as 80.0, while the count 5
        // goes out as typed.
        assertEquals("80.0", sent.form.get("new_amount_limit"));
        assertTrue(shop.isFinishing());
    }

    /**
     * A refused quota change toasts the server's msg behind the screen's own prefix and leaves the
     * form open.
     */
    @Test
    public void refusedQuotaShowsTheServersMessage() {
        answer("/DistributorAppAction_submitEwBankCreditModify", "{\"result\": 1, \"msg\": \"额度超出银行授信\"}");
        Agency107MoveLimitActivity limits = openButton(loginAs("dist01"), "移动额度");
        clickRow(rows(limits, R.id.lv_today_review), 0);
        Agency108MoveDetailActivity detail = open(nextStarted(limits));
        clickRow(rows(detail, R.id.lv_today_review), 0);
        Agency108EwMoveDetailActivity shop = open(nextStarted(detail));
        click(shop.findViewById(R.id.btn_submit));
        answerDialogWith("请确认是否向银行提交该二网的移动额度申请，新额度将在银行审批后生效", "继续");
        awaitToast("修改失败，错误信息：额度超出银行授信");
        assertFalse(shop.isFinishing());
    }

    /**
     * The bank row shows its total to two decimals in 万元; the per-shop list is loaded with bank_id
     * in the query.
     */
    @Test
    public void depositsAreShownPerBankAndPerShop() {
        Agency343BankDistDepositMainActivity deposits = openButton(loginAs("dist01"), "保证金");
        ListView banks = rows(deposits, R.id.lv_today_review);
        assertTrue(rowTexts(banks, 0).toString(), rowTexts(banks, 0).contains("保证金总数：100.50（万元）"));
        clickRow(banks, 0);
        Agency344EwBankDepositActivity perShop = open(nextStarted(deposits));
        ListView shops = rows(perShop, R.id.lv_today_review);
        assertEquals("5001", awaitLast("/DistributorAppAction_getEwBankDepositList").query.get("bank_id"));
        assertTrue(rowTexts(shops, 0).toString(), rowTexts(shops, 0).containsAll(java.util.Arrays.asList(
                "示例二网车行", "保证金：20.00万", "每台车保证金：2.0万元")));
    }

    /**
     * An empty deposit list gives a toast instead of rows.
     */
    @Test
    public void emptyDepositListsSayThereIsNoData() {
        answer("/DistributorAppAction_getBankDistDepositList", "{\"result\": 0, \"msg\": \"\", \"list\": []}");
        openButton(loginAs("dist01"), "保证金");
        awaitToast("暂无数据");
    }

    /**
     * Contract photos are asked for by contract_id in the query, while the shop's contract photos
     * are asked for by ew_bank_id in the form.
     */
    @Test
    public void contractsAndShopContractsAreShownWithTheirPhotos() {
        Agency96ContractManageActivity contracts = openButton(loginAs("dist01"), "合同");
        ListView list = rows(contracts, R.id.lv_bond_list);
        assertTrue(rowTexts(list, 0).contains("示例银行支行"));
        clickRow(list, 0);
        Agency96ContractDetailActivity photos = open(nextStarted(contracts));
        assertEquals("ct01", awaitLast("/DistributorAppAction_getContractPhoto").query.get("contract_id"));
        GridView grid = photos.findViewById(R.id.contract_image_grid);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        click(photos.findViewById(R.id.common_right));
        Agency95EwContractListActivity shops = open(nextStarted(photos));
        ListView shopList = rows(shops, R.id.lv_bond_list);
        assertTrue(rowTexts(shopList, 0).contains("示例二网车行"));
        clickRow(shopList, 0);
        Agency94EWContractDetailActivity shop = open(nextStarted(shops));
        assertEquals("eb1", awaitLast("/DistributorAppAction_getEwBankPhoto").form.get("ew_bank_id"));
        GridView shopGrid = shop.findViewById(R.id.contract_image_grid);
        await(() -> shopGrid.getAdapter() != null && shopGrid.getAdapter().getCount() == 1);
        LabelInputView shopName = shop.findViewById(R.id.tv_agency_name);
        // The shop name field's label and value are joined with one space to compare them as a
        // single line.
        assertEquals("二网名称 示例二网车行", shopName.getLabelText().getText() + " " + shopName.getText());
    }

    @Test
    public void contractsWithoutAgreementOrPhotosSaySo() {
        answer("/DistributorAppAction_getContractPhoto", "{\"result\": 0, \"msg\": \"\", \"list\": []}");
        answer("/DistributorAppAction_getBankDistCreditList", "{\"result\": 0, \"msg\": \"\", \"list\": ["
                + "{\"bank_name\": \"示例银行支行\", \"contract_id\": \"ct01\", \"contract_type\": \"1\", \"ew_num\": \"1\"},"
                + "{\"bank_name\": \"示例二银行\", \"contract_type\": \"0\", \"ew_num\": \"0\"}]}");
        Agency96ContractManageActivity contracts = openButton(loginAs("dist01"), "合同");
        ListView list = rows(contracts, R.id.lv_bond_list);
        clickRow(list, 1);
        awaitToast("无三方协议~");
        clickRow(list, 0);
        open(nextStarted(contracts));
        awaitToast("无三方协议照片~");
    }

    @Test
    public void toDosOpenMyInfoAndTheExpiredShopContracts() {
        answer("/LoginAction_dbsyEntry", TODOS);
        Agency34ToDosActivity todos = openButton(loginAs("dist01"), "待办");
        ListView list = rows(todos, R.id.lv_today_review);
        assertTrue(rowTexts(list, 1).contains("有1个二网合同到期"));
        pastDoubleTap();
        clickRow(list, 0);
        assertEquals(Agency36ProfileActivity.class.getName(), nextStarted(todos).getComponent().getClassName());
        pastDoubleTap();
        clickRow(list, 1);
        Agency34EwContractActivity<?> expired = open(nextStarted(todos));
        assertEquals("1", awaitLast("/DistributorAppAction_ewRelationContract").form.get("isTimeEnd"));
        ListView contracts = rows(expired, R.id.listview);
        assertTrue(rowTexts(contracts, 0).contains("移动台数：3"));
        clickRow(contracts, 0);
        TabbarViewPagerActivity shop = open(nextStarted(expired));
        // A contract row opens the shop's tab screen with its ew_id as a string extra.
        assertEquals("20001", shop.getIntent().getStringExtra("ew_id"));
    }

    /**
     * Confirming a deposit sends distributorConfirm 1 for record bc1 and finishes the screen.
     */
    @Test
    public void shopDepositIsConfirmedFromTheToDos() {
        answer("/LoginAction_dbsyEntry", TODOS);
        Agency347DistBondConfirmActivity bond = bondConfirm();
        assertTrue(visibleTexts(bond).containsAll(java.util.Arrays.asList("二网关联保证金确认", "示例二网车行", "按台", "转入")));
        click(bond.findViewById(R.id.btn_correct));
        answerDialogWith("尊敬的用户您好：请仔细核对该二网填写的保证金金额，如无问题，请点击保证金正确，如有异议，核实后请点击保证金错误。", "已确认");
        awaitToast("确认成功");
        StubServer.Recorded sent = awaitLast("/DistributorAppAction_updDistributorConfirm");
        assertEquals("bc1", sent.form.get("id"));
        assertEquals("1", sent.form.get("distributorConfirm"));
        assertTrue(bond.isFinishing());
    }

    /**
     * Reporting a deposit as wrong sends distributorConfirm 2; the server's refusal is toasted and
     * the screen stays.
     */
    @Test
    public void wrongDepositIsReportedAndARefusalShown() {
        answer("/LoginAction_dbsyEntry", TODOS);
        answer("/DistributorAppAction_updDistributorConfirm", "{\"result\": 1, \"msg\": \"该记录已处理\"}");
        Agency347DistBondConfirmActivity bond = bondConfirm();
        click(bond.findViewById(R.id.btn_error));
        answerDialogWith("确认保证金信息有误？", "已确认");
        awaitToast("该记录已处理");
        assertEquals("2", awaitLast("/DistributorAppAction_updDistributorConfirm").form.get("distributorConfirm"));
        assertFalse(bond.isFinishing());
    }

    private Agency347DistBondConfirmActivity bondConfirm() {
        Agency34ToDosActivity todos = openButton(loginAs("dist01"), "待办");
        pastDoubleTap();
        clickRow(rows(todos, R.id.lv_today_review), 2);
        Agency34ConfirmMoneyActivity confirms = open(nextStarted(todos));
        ListView list = rows(confirms, R.id.lv_today_review);
        assertTrue(rowTexts(list, 0).contains("示例二网车行"));
        pastDoubleTap();
        clickRow(list, 0);
        return open(nextStarted(confirms));
    }

    /** Searches the shop by name from the manage screen and opens what it found. */
    private static Agency48ErwangInfoActivity search(Agency44ErwangManageActivity manage, String name) {
        // The title bar's right action opens the 查找二网 dialog that holds the name field.
        click(manage.findViewById(R.id.common_right));
        Dialog dialog = dialogWith("查找二网");
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(name);
        click(dialog.findViewById(R.id.btn_dialog_positive));
        return open(nextStarted(manage));
    }

    /**
     * Row 0 of the manage list is shop 20001; the returned screen shows its bank list.
     */
    private TabbarViewPagerActivity shopTabs() {
        Agency44ErwangManageActivity manage = openButton(loginAs("dist01"), "二网管理");
        clickRow(rows(manage, R.id.lv_today_review), 0);
        return open(nextStarted(manage));
    }

    /**
     * Bank row 0 of shop 20001 opens an empty bank form, as the validation test needs.
     */
    private Agency83NewAssociateStep2Activity bankStep2() {
        TabbarViewPagerActivity shop = shopTabs();
        clickRow(rows(shop, R.id.lv_bank_detail), 0);
        return open(nextStarted(shop));
    }

    /** Takes a contract photo with the grid's camera tile and lets it upload. */
    private static void shootContract(Activity step2) {
        GridView grid = step2.findViewById(R.id.gw);
        // Tile 0 of the contract grid starts the camera that shootAndUpload then completes.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image));
        shootAndUpload(step2);
    }

    /** Taps the tab with the title. */
    static void tapTab(Activity screen, String title) {
        View view = findText(screen.getWindow().getDecorView(), title);
        // The tab title is a TextView inside the tab, so the climb stops at the first clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The user has let the app use what it asks for at start (location, camera, storage, phone state). */
    @Before
    public void grantPermissions() {
        // JUnit runs the superclass's @Before first, so this grant follows newDevice's.
        grantAll();
    }

    static void grantAll() {
        // Grants every permission in PermissionUtils.permissionList to the test application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.permissionList);
    }

    /** Taps the date field and sets the day in the picker it opens. */
    static void pickDate(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month - 1 turns the one-based month passed in
        // (12 for December) into the picker's 11.
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the button of the shown dialog that holds the marker text. */
    static void answerDialogWith(String marker, String button) {
        // findText returns null when the button text is absent, and the loop then fails on that
        // null.
        View view = findText(dialogWith(marker).getWindow().getDecorView(), button);
        // Button text may sit in a child view of the clickable container, so the climb continues
        // until a view with a listener is found.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the home button with the label (not a section title of the same text) and opens its screen. */
    static <T extends Activity> T openButton(Activity home, String label) {
        // A one-element array lets the lambda hand back what it found; await keeps retrying until
        // the home has laid out the button.
        View[] button = new View[1];
        await(() -> (button[0] = clickable(home.getWindow().getDecorView(), label)) != null);
        click(button[0]);
        return open(nextStarted(home));
    }

    private static View clickable(View view, String label) {
        // Hidden views and their children are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are searched before the view itself, so the deepest matching clickable view
            // wins over a container that also holds the label.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // A TextView must equal the label exactly; any other view qualifies when the label appears
        // somewhere inside it.
        boolean labelled = view instanceof TextView ? label.equals(((TextView) view).getText().toString())
                : findText(view, label) != null;
        // A title with the same text but no listener is never returned, which separates home
        // buttons from section headings.
        return view.hasOnClickListeners() && labelled ? view : null;
    }
}
