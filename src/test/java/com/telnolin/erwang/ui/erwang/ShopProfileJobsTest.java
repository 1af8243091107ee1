/*
 * Opens screens from the More tab and checks the shop profile, the partner dealers with their
 * banks, and sharing the shop page as an image. openMore logs in and taps tab bar child 0. tapGrid
 * taps a grid item by position (0 for the profile, 1 for the partners) and opens the screen it
 * starts, and openFromMore does both. Tests that need another server reply set it with answer
 * before opening. The empty-field test rewrites the stored profile answer once per field.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AutoShopInfoObj;
import com.telnolin.erwang.ui.home.MoreActionBaseActivity;
import com.telnolin.erwang.ui.home.ShareAutoShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The shop (二网), from its More screen: the profile, the partners and the shop page. */
@RunWith(RobolectricTestRunner.class)
public class ShopProfileJobsTest extends ShopJobsSupport {

    @Test
    public void profileIsShownAndSaved() {
        ErWang39ProfileActivity profile = openFromMore(0);
        await(() -> visibleTexts(profile).contains("示例二网车行"));
        assertShown(profile, "张三", "北京市朝阳区", "示例路1号", "北京市朝阳区示例路1号", "大众", "自营", "租赁", "有限公司", "无",
                "500", "2015-6-18", "40", "300", "王五", "13900000002", "李四", "110101198001010011", "13900000001");

        click(profile.findViewById(R.id.tv_confirm));
        await(() -> "OK".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = last("/EwAppAction_updateEwOtherInfo").form;
        // The save sends the values shown on the profile unchanged, together with ew_id 2001.
        assertEquals("300", sent.get("display_area"));
        assertEquals("40", sent.get("parking_num"));
        assertEquals("500", sent.get("registered_capital"));
        assertEquals("2015-6-18", sent.get("found_date"));
        assertEquals("2001", sent.get("ew_id"));
    }

    @Test
    public void profileWithAnEmptyFieldIsNotSaved() throws Exception {
        // Each pair is a field that comes back empty and the toast that save must then show.
        String[][] cases = {{"display_area", "请填写展厅面积"}, {"parking_num", "请填写车辆数量"},
                {"registered_capital", "请填写注册资金"}, {"found_date", "请选择日期"}};
        // Read once and edited per case, so in each case exactly one field is empty; the path is
        // resolved from the working directory.
        String info = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/answers/EwAppAction_ewInfo.json")), "UTF-8");
        MoreActionBaseActivity more = openMore();
        for (String[] empty : cases) {
            // The pattern matches "key": "..." up to the next quote and empties it. For example,
            // "parking_num": "40" becomes "parking_num": "".
            answer("/EwAppAction_ewInfo", info.replaceFirst("\"" + empty[0] + "\": \"[^\"]*\"", "\"" + empty[0] + "\": \"\""));
            // The one More screen is reused, and each pass opens a new profile that loads the
            // altered answer.
            ErWang39ProfileActivity profile = tapGrid(more, 0);
            await(() -> visibleTexts(profile).contains("示例二网车行"));
            click(profile.findViewById(R.id.tv_confirm));
            assertEquals(empty[1], ShadowToast.getTextOfLatestToast());
        }
        // No case sent a save.
        assertTrue(requests("/EwAppAction_updateEwOtherInfo").isEmpty());
    }

    @Test
    public void dealersAndTheirBanksAreListed() {
        ErWang40CooperateInfoActivity dealers = openFromMore(1);
        ListView list = dealers.findViewById(R.id.listview);
        // Waits for two rows so that both dealers are shown.
        row(list, 1);
        assertShown(dealers, "合作经销商", "示例经销商", "合作银行：2家", "新签经销商", "合作银行：0家");

        clickShownRow(list, 0);
        ErWangCooperateBankActivity banks = open(nextStarted(dealers));
        row(banks.findViewById(R.id.listview), 1);
        assertShown(banks, "示例经销商", "示例银行支行", "HZ-2024-001", "保证金：¥20.0", "总移动台数：5", "第二银行支行");
        // The bank list is asked for with dealer 3001, the first row's dealer.
        assertEquals("3001", last("/EwAppAction_ewBankList").form.get("distributor_id"));

        clickShownRow(list, 1);
        // The second dealer has 0 banks: the toast is shown and no second bank-list request is
        // made, so the count stays 1.
        assertEquals("没有详情信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests("/EwAppAction_ewBankList").size());
    }

    @Test
    public void refusedDealerListShowsTheError() throws Exception {
        answer("/EwAppAction_ewDistributorList", "{\"result\": 1, \"msg\": \"二网不存在\"}");
        openFromMore(1);
        // A refused dealer list shows the fixed 请求错误 text, not the server's msg.
        await(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shopPageIsSharedAsAnImage() {
        MoreActionBaseActivity more = openMore();
        await(() -> visibleTexts(more).contains("扫码查看示例二网车行的在售车辆"));
        click(more.findViewById(R.id.btn_go_share));
        Intent opened = nextStarted(more);
        // The tip text reaches the share screen inside the serialized shopInfo extra.
        assertEquals("扫码查看示例二网车行的在售车辆", ((AutoShopInfoObj) opened.getSerializableExtra("shopInfo")).getTips());
        ShareAutoShopActivity share = open(opened);
        await(() -> ((ImageView) share.findViewById(R.id.share_img)).getDrawable() != null);
        assertTrue(last("/LinkAction_shopShareImg").bodySize > 0);

        // the device's media store takes the image (Robolectric gives the first insert the id 1)
        Uri saved = Uri.parse("content://media/external/images/media/1");
        // An output stream is registered at the saved URI so the image can be written there.
        shadowOf(share.getContentResolver()).registerOutputStream(saved, new ByteArrayOutputStream());
        click(share.findViewById(R.id.btn_share));
        // The send is wrapped in a chooser; the inner intent is a JPEG send whose stream is the
        // saved URI.
        Intent chooser = nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWaitsForTheImageAndReportsItsFailure() throws Exception {
        answer("/LinkAction_shopShareImg", null); // no image at all (404): the screen says so and closes
        MoreActionBaseActivity more = openMore();
        await(() -> visibleTexts(more).contains("扫码查看示例二网车行的在售车辆"));
        click(more.findViewById(R.id.btn_go_share));
        ShareAutoShopActivity missing = open(nextStarted(more));
        // With no image at all, the toast is shown and the screen finishes.
        await(() -> "图片获取失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(missing.isFinishing());

        answer("/LinkAction_shopShareImg", "{\"result\": 1, \"msg\": \"生成失败\"}");
        // Both failures show the same text, so the earlier toast is cleared; otherwise the wait
        // below would pass at once.
        ShadowToast.reset();
        // A second tap on the same button within a second would be ignored.
        pastDoubleTap();
        click(more.findViewById(R.id.btn_go_share));
        ShareAutoShopActivity share = open(nextStarted(more));
        await(() -> "图片获取失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        click(share.findViewById(R.id.btn_share));
        // With no image loaded, sharing is refused with 图片加载中,请稍后再试 and no chooser.
        assertEquals("图片加载中,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in as the shop and taps the home's "更多" tab. */
    private static MoreActionBaseActivity openMore() {
        Activity home = loginAs("ew01");
        // Child 0 of the tab bar starts the More screen.
        click(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(0));
        return open(nextStarted(home));
    }

    private static <T extends Activity> T openFromMore(int position) {
        return tapGrid(openMore(), position);
    }

    /** Taps the More screen's grid item at the position and opens the screen it starts. */
    private static <T extends Activity> T tapGrid(MoreActionBaseActivity more, int position) {
        GridView grid = more.findViewById(R.id.more_action_grid);
        // The view for the position is built fresh from the adapter and passed with the position
        // as its id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return open(nextStarted(more));
    }

    private static void assertShown(Activity screen, String... texts) {
        List<String> shown = visibleTexts(screen);
        assertTrue(shown + " lacks one of " + Arrays.toString(texts), shown.containsAll(Arrays.asList(texts)));
    }
}
