/*
 * Covers the dealer's cars held at the shop: the 在库 list and its search, a car's sale behind a
 * confirm dialog, and the 已售 and 已赎 lists. Each test logs in as ew01 and opens its panel through
 * openPanel. Tests that need a refused or one-page server reply set it with answer before the
 * screens load. The held list must ask for status 1, the sold list for status 9, and the redeemed
 * list for addition_status 4 on page 1. pullUp sends raw touch events to the pull-to-refresh
 * layout to ask for the next page.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.home.HomeBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The dealer's cars held at the shop, their sale, and the sold and redeemed cars. */
@RunWith(RobolectricTestRunner.class)
public class ShopHeldCarJobsTest extends ShopJobsSupport {

    @Test
    public void carHeldAtTheShopIsSoldAfterTheDialog() {
        HomeBaseActivity home = loginAs("ew01");
        ErWang011AgencyCarListActivity cars = openPanel(home, "在库");
        ListView rows = rows(cars, R.id.listview, 2);
        assertTrue(rowTexts(rows, 0).contains("车架号：LSVAU2180N2103001"));
        // The dealer is labelled 所属经销商：, and the bare label 经销商： must not appear.
        assertTrue(rowTexts(rows, 0).stream().anyMatch(t -> t.startsWith("所属经销商：")) && !rowTexts(rows, 0).contains("经销商："));
        assertEquals("1", last("/UtilAction_getCarList").query.get("status"));
        EditText search = cars.findViewById(R.id.search_et_input);
        search.setText("LSVAU2180N2103001");
        // Searching through the keyboard's search action reloads the list with the chassis number
        // and starts again at pageNum 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "LSVAU2180N2103001".equals(last("/UtilAction_getCarList").query.get("chassis")));
        assertEquals("1", last("/UtilAction_getCarList").query.get("pageNum"));
        settle();

        clickRow(rows, 0);
        ErWang12CarInfoActivity car = open(nextStarted(cars));
        await(() -> visibleTexts(car).contains("21.50万元"));
        // The sale is only sent after the 确认出售 dialog is answered yes.
        click(car.findViewById(R.id.tv_sold));
        assertEquals("确认出售", ((android.widget.TextView) commonDialog().findViewById(R.id.title)).getText().toString());
        answerDialog(true);

        await(() -> "已提交出售申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("c3001", last("/UtilAction_sellCar").form.get("car_id"));
        // A successful sale returns to the held-car list and finishes the detail screen.
        Intent back = nextStarted(car);
        assertEquals(ErWang011AgencyCarListActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(car.isFinishing());
    }

    @Test
    public void soldAndRedeemedCarsAreListedPageByPage() throws Exception {
        // One car on one page. isLastPage true makes the later pull-up report the last page, and
        // both the sold and the redeemed lists read this single car.
        answer("/UtilAction_getCarList", "{\"result\": 0, \"page\": {\"isLastPage\": true, \"total\": 1, \"pages\": 1}, \"list\": ["
                + "{\"car_id\": \"c3009\", \"bank_name\": \"示例银行支行\", \"chassis\": \"LSVAU2180N2103009\", \"cartype\": \"大众 朗逸\","
                + " \"status\": 9, \"addition_status\": 4, \"sell_time\": {\"time\": 1714521600000}, \"buy_time\": {\"time\": 1714608000000}}]}");
        HomeBaseActivity home = loginAs("ew01");
        ErWang015AgencyCarSoldActivity sold = openPanel(home, "已售");
        List<String> row = rowTexts(rows(sold, R.id.listview, 1), 0);
        assertTrue(row.toString(), row.contains("LSVAU2180N2103009") && row.stream().anyMatch(t -> t.startsWith("出售时间：")));
        assertEquals("9", last("/UtilAction_getCarList").query.get("status"));

        long tapped = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() - tapped > 1000); // a second tap within a second is ignored
        ErWang015AgencyCarSoldActivity redeemed = openPanel(home, "已赎");
        // The same sold-list screen shows 已赎 as its title when opened from the 已赎 button.
        assertTrue(visibleTexts(redeemed).contains("已赎"));
        assertTrue(rowTexts(rows(redeemed, R.id.listview, 1), 0).stream().anyMatch(t -> t.startsWith("已赎时间：")));
        Map<String, String> query = last("/UtilAction_getCarList").query;
        assertEquals("4", query.get("addition_status"));
        assertEquals("1", query.get("pageNum"));

        // Page 1 is already marked last, so the pull-up is answered with the 已经加载到最后一页 toast.
        pullUp(redeemed.findViewById(R.id.pull_to_refresh));
        assertEquals("已经加载到最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saleIsSentOnlyWhenConfirmedAndARefusalIsShown() throws Exception {
        // The server's msg is shown word for word as the toast.
        answer("/UtilAction_sellCar", "{\"result\": 1, \"msg\": \"车辆状态已变更，不能出售\"}");
        ErWang011AgencyCarListActivity cars = openPanel(loginAs("ew01"), "在库");
        clickRow(rows(cars, R.id.listview, 2), 1);
        ErWang12CarInfoActivity car = open(nextStarted(cars));
        click(car.findViewById(R.id.tv_sold));
        // Answering no sends nothing to /UtilAction_sellCar.
        answerDialog(false);
        assertTrue(requests("/UtilAction_sellCar").isEmpty());

        click(car.findViewById(R.id.tv_sold));
        answerDialog(true);
        await(() -> "车辆状态已变更，不能出售".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("c3002", last("/UtilAction_sellCar").form.get("car_id"));
        // Unlike a successful sale, a refusal keeps the detail screen open.
        assertTrue(!car.isFinishing());
    }

    /** Drags the list up past its end, as a person asks for the next page. */
    private static void pullUp(PullToRefreshLayout layout) {
        // All events share one down time t, so the layout reads them as one gesture.
        long t = SystemClock.uptimeMillis();
        // Each step is {action, y} at x 100: press at 600, move to 500 and then 100, release at
        // 100. The finger travels 500 pixels upward, which is a pull-up.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100, step[1], 0);
            layout.dispatchTouchEvent(e);
            // The event goes back to the pool once it has been dispatched.
            e.recycle();
        }
        // Runs the main looper's queued work so the refresh and its toast happen before the test
        // asserts.
        shadowIdle();
    }

    private static void shadowIdle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
