/*
 * Exercises the shop's own cars, the deposit (bond) list and detail, and the exchange and request
 * form opened from the pop-up layer. The own-car tests find a car's row by its chassis with
 * indexOfRow, open its detail and sell it through the confirm dialog. The deposit tests go from
 * the 业务管理 panel's first button to the bond list and then to one dealer's detail. The exchange
 * form is reached by starting PopupLayerBaseActivity with an explicit intent. Its pickers are
 * driven by pick, which opens a picker, ticks a row, confirms, and passes the picker's result back
 * to the form by hand with receiveResult.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.ui.home.PopupLayerBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The shop's (二网) own cars, the deposit, and exchanging or requesting a car. */
@RunWith(RobolectricTestRunner.class)
public class ShopOwnCarJobsTest extends ShopJobsSupport {

    @Test
    public void ownCarIsSoldFromItsDetailAndTheSoldListShowsSoldCars() {
        HomeBaseActivity home = loginAs("ew01");
        ErWang51OwnedCarActivity stock = openHomeButton(home, "自有车管理", R.id.first_button_ll);
        ListView cars = stock.findViewById(R.id.listview);
        // Row order is not assumed; the car is located by its chassis text.
        clickShownRow(cars, indexOfRow(cars, "LSVAU2180N2100101"));
        ErWang53OwnedCarInfoActivity info = open(nextStarted(stock));
        assertShown(info, "LSVAU2180N2100101", "12.5万元", "大众", "朗逸", "2022款1.5L", "EA211-0101");
        // A label and its value share one parent, so the trim view's parent must hold exactly 车型
        // and then 朗逸; a value placed under the wrong label fails here.
        assertEquals(Arrays.asList("车型", "朗逸"), texts((android.view.View) info.findViewById(R.id.trim).getParent()));
        assertEquals(Arrays.asList("款式", "2022款1.5L"), texts((android.view.View) info.findViewById(R.id.model).getParent()));

        click(info.findViewById(R.id.tv_sold));
        assertEquals("确认二网已售出该车辆？", text(commonDialog().findViewById(R.id.content)));
        answerDialog(true);
        await(() -> "出售成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sale is a POST whose path ends in 101, the id of the car chosen by chassis above.
        assertEquals("POST", last("/self-car/v1.0/cars/sell/101").method);
        // A successful sale goes back to the stock list and finishes the detail screen.
        assertEquals(ErWang51OwnedCarActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertTrue(info.isFinishing());

        // The second button of the same panel opens the sold list; the home screen from the login
        // above is reused.
        ErWang52OwnedCarSoldActivity sold = openHomeButton(home, "自有车管理", R.id.second_button_ll);
        // Waits for the first sold row to be filled before the texts are checked.
        row(sold.findViewById(R.id.listview), 0);
        assertShown(sold, "LGBH52E09KY100090", "日产轩逸2019款1.6L", "金额：9.6万元", "2024-03-02 10:15:00");
        assertEquals("1", last("/self-car/v1.0/cars/app/ew/sold/list").query.get("pageNum"));
    }

    @Test
    public void saleRefusedByTheServerKeepsTheCarScreen() {
        ErWang51OwnedCarActivity stock = openHomeButton(loginAs("ew01"), "自有车管理", R.id.first_button_ll);
        ListView cars = stock.findViewById(R.id.listview);
        clickShownRow(cars, indexOfRow(cars, "LFV3A23C9M3100102"));
        ErWang53OwnedCarInfoActivity info = open(nextStarted(stock));

        click(info.findViewById(R.id.tv_sold));
        // Declining the dialog sends no sale request for car 102.
        answerDialog(false);
        assertTrue(requests("/self-car/v1.0/cars/sell/102").isEmpty());

        click(info.findViewById(R.id.tv_sold));
        answerDialog(true);
        // For car 102 the refusal text is shown as a toast, and the detail screen stays open.
        await(() -> "该车辆有未完成的抽查任务，不能出售".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
    }

    @Test
    public void depositAdjustmentIsRequestedAndTheListReloaded() {
        ErWang49BondListActivity bonds = openHomeButton(loginAs("ew01"), "业务管理", R.id.first_button_ll);
        ListView list = bonds.findViewById(R.id.lv_bond_list);
        // Waits for two rows so that both dealers' texts are on screen.
        row(list, 1);
        // The first dealer is charged per car (按台) with a per-car amount; the second is charged
        // per shop (按店).
        assertShown(bonds, "示例经销商", "保证金：20.00（万元）", "收取方式：按台", "每台车保证金：2.50（万元)", "第二经销商",
                "收取方式：按店");

        clickShownRow(list, 0);
        Intent opened = nextStarted(bonds);
        ErWang50BondDetailActivity detail = open(opened);
        assertShown(detail, "示例经销商", "示例银行支行", "按台", "2.50（万元）", "20.00（万元）");
        assertEquals(Arrays.asList("经销商名称", "示例经销商"), texts((android.view.View) detail.findViewById(R.id.tv_agency_name).getParent()));
        // Choosing the add option is what makes the form send operationType 1 below.
        click(detail.findViewById(R.id.rb_change_bond_add));
        ((EditText) detail.findViewById(R.id.et_change_bond)).setText("25");
        click(detail.findViewById(R.id.btn_bond_submit));
        assertEquals("确认变更保证金？", text(commonDialog().findViewById(R.id.content)));
        answerDialog(true);
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = last("/EwAppAction_updBondApply").form;
        assertEquals("eb3001", sent.get("ew_bank_id"));
        assertEquals("1", sent.get("operationType"));
        // The typed 25 is sent as 25.0, so the amount is parsed as a number before it is sent.
        assertEquals("25.0", sent.get("money"));
        assertTrue(detail.isFinishing());

        // The detail's result is passed back to the list by hand, and the list then loads
        // /EwAppAction_ewBond a second time.
        shadowOf(bonds).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await(() -> requests("/EwAppAction_ewBond").size() == 2);
    }

    @Test
    public void depositAdjustmentChecksTheAmountAndShowsAServerRefusal() throws Exception {
        ErWang49BondListActivity bonds = openHomeButton(loginAs("ew01"), "业务管理", R.id.first_button_ll);
        clickShownRow(bonds.findViewById(R.id.lv_bond_list), 0);
        ErWang50BondDetailActivity detail = open(nextStarted(bonds));
        EditText amount = detail.findViewById(R.id.et_change_bond);
        // Each pair is an input and the field error it must raise: empty, zero, and 20.5, which is
        // above the current 20.00 deposit.
        String[][] refused = {{"", "内容不能为空!"}, {"0", "调整额度不能为0"}, {"20.5", "填写的数字不能大于当前保证金金额"}};
        for (String[] input : refused) {
            amount.setText(input[0]);
            click(detail.findViewById(R.id.btn_bond_submit));
            // These checks show as errors on the field, not as toasts.
            assertEquals(input[1], String.valueOf(amount.getError()));
        }
        // None of the three refused inputs reached the server.
        assertTrue(requests("/EwAppAction_updBondApply").isEmpty());
        amount.setText("20");
        amount.getText().replace(0, 2, "5"); // the amount selected and typed over
        assertEquals("5", amount.getText().toString());

        // The refusal is set only now, after the field checks, so only the final submit meets it.
        answer("/EwAppAction_updBondApply", "{\"result\": 1, \"msg\": \"存在未完成的移库任务\"}");
        // 20 equals the current deposit, so it passes the upper limit that refused 20.5.
        amount.setText("20");
        click(detail.findViewById(R.id.btn_bond_submit));
        answerDialog(true);
        // The toast puts 修改失败，错误信息： in front of the server's msg.
        await(() -> "修改失败，错误信息：存在未完成的移库任务".equals(ShadowToast.getTextOfLatestToast()));
        // The add option was not chosen here, and operationType is 2, against 1 in the test that
        // chose it.
        assertEquals("2", last("/EwAppAction_updBondApply").form.get("operationType"));
        assertFalse(detail.isFinishing());
    }

    /** The car exchange is started by nothing in the app (the "+" pop-up is never wired): it begins at the pop-up. */
    @Test
    public void carExchangeIsAppliedForWithAPickedDealerAndCars() {
        HomeBaseActivity home = loginAs("ew01");
        PopupLayerBaseActivity popup = open(new Intent(home, PopupLayerBaseActivity.class));
        click(popup.findViewById(R.id.change_car));
        ErWang44ExchangeCarActivity form = open(nextStarted(popup));
        assertShown(form, "换车");

        pick(form, R.id.ll_exchange_car_agency, 0);
        assertEquals("示例经销商", text(form.findViewById(R.id.tv_exchange_car_agency)));
        // The car picker is started with the chosen dealer's distributor_id 3001, and its car-list
        // request uses the same id.
        Intent carPick = pick(form, R.id.ll_exchange_car_ready, 0);
        assertEquals("3001", carPick.getStringExtra("distributor_id"));
        assertEquals("3001", last("/UtilAction_getCarList").query.get("distributor_id"));
        assertEquals("大众 帕萨特 2022款", text(form.findViewById(R.id.tv_exchange_car_ready)));
        pick(form, R.id.ll_exchange_car_exchange, 1);
        assertEquals("大众 途观L 2023款", text(form.findViewById(R.id.tv_exchange_car_exchange)));
        ((EditText) form.findViewById(R.id.et_exchange_car_remark)).setText(" 换新款 ");
        click(form.findViewById(R.id.tv_exchange_car_submit));

        await(() -> "换车申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = last("/EwSpotAppAction_submitExchangeApply").form;
        // The form opened from change_car sends type 0.
        assertEquals("0", sent.get("type"));
        assertEquals("3001", sent.get("distributor_id"));
        assertEquals("LSVAU2180N2103001", sent.get("old_car_chassis"));
        // The car picked at position 1 is sent as c3002.
        assertEquals("c3002", sent.get("new_fld_trimid"));
        // The remark " 换新款 " is sent with its surrounding spaces removed.
        assertEquals("换新款", sent.get("remark"));
    }

    @Test
    public void exchangeAndRequestAskForTheMissingChoice() {
        HomeBaseActivity home = loginAs("ew01");
        PopupLayerBaseActivity popup = open(new Intent(home, PopupLayerBaseActivity.class));
        click(popup.findViewById(R.id.change_car));
        ErWang44ExchangeCarActivity exchange = open(nextStarted(popup));
        // The existing-car picker cannot open before a dealer is chosen.
        click(exchange.findViewById(R.id.ll_exchange_car_ready));
        assertEquals("请选择经销商", ShadowToast.getTextOfLatestToast());
        // Submit checks the choices in order (dealer, existing car, exchange car) and names the
        // first one missing.
        click(exchange.findViewById(R.id.tv_exchange_car_submit));
        assertEquals("请选择经销商", ShadowToast.getTextOfLatestToast());
        pick(exchange, R.id.ll_exchange_car_agency, 0);
        click(exchange.findViewById(R.id.tv_exchange_car_submit));
        assertEquals("请选择已有车辆", ShadowToast.getTextOfLatestToast());
        pick(exchange, R.id.ll_exchange_car_ready, 0);
        click(exchange.findViewById(R.id.tv_exchange_car_submit));
        assertEquals("请选择置换车辆", ShadowToast.getTextOfLatestToast());

        popup = open(new Intent(home, PopupLayerBaseActivity.class));
        click(popup.findViewById(R.id.ask_car));
        ErWang44ExchangeCarActivity request = open(nextStarted(popup));
        assertShown(request, "要车");
        // The request form hides the existing-car row, so once a dealer is chosen only the
        // exchange car is asked for.
        assertFalse(request.findViewById(R.id.ll_exchange_car_ready).isShown());
        pick(request, R.id.ll_exchange_car_agency, 0);
        click(request.findViewById(R.id.tv_exchange_car_submit));
        assertEquals("请选择置换车辆", ShadowToast.getTextOfLatestToast());
        // Neither form sent an apply request while a choice was missing.
        assertTrue(requests("/EwSpotAppAction_submitExchangeApply").isEmpty());

        click(request.findViewById(R.id.ll_exchange_car_agency));
        Intent picker = nextStarted(request);
        Activity dealers = open(picker);
        // Waits for both dealers before the adapter's views are built.
        ListView list = rows(dealers, R.id.listview, 2);
        // the list scrolls: the first dealer's row view is handed back for the second dealer
        click(list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list));
        click(dealers.findViewById(R.id.btn_confirm));
        // The name shown must be the second dealer's, even though its row view was first built for
        // the first dealer.
        shadowOf(request).receiveResult(picker, shadowOf(dealers).getResultCode(), shadowOf(dealers).getResultIntent());
        assertEquals("新签经销商", text(request.findViewById(R.id.tv_exchange_car_agency)));
    }

    /** Taps the form's row that opens a picker, ticks the picker's row and confirms; the pick goes back to the form. */
    private static Intent pick(Activity form, int rowId, int position) {
        click(form.findViewById(rowId));
        Intent picker = nextStarted(form);
        Activity list = open(picker);
        click(row(list.findViewById(R.id.listview), position));
        click(list.findViewById(R.id.btn_confirm));
        // Confirming must close the picker before its result is read.
        assertTrue(list.isFinishing());
        // The picker's result is passed back to the form by hand so the form can show the pick.
        shadowOf(form).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The picker intent is returned so that callers can check its extras.
        return picker;
    }

    /**
     * Only the list's attached child views are searched, so the index is a child index; it equals
     * the adapter position only while the first visible position is 0.
     */
    private static int indexOfRow(ListView list, String text) {
        // Waits for the rows and fills in the list's child views before they are searched.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return i;
            }
        }
        // The test fails when no shown row carries the text.
        throw new AssertionError("no row shows " + text);
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    private static void assertShown(Activity screen, String... texts) {
        List<String> shown = visibleTexts(screen);
        assertTrue(shown + " lacks one of " + Arrays.toString(texts), shown.containsAll(Arrays.asList(texts)));
    }
}
