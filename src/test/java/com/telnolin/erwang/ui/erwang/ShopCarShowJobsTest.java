/*
 * Drives the shop's car-show check-in from the home screen's to-do list through a site photo and a
 * video, then checks what the server is sent. Both tests go through throughThePhoto: it logs in as
 * ew01 with the location set, opens the to-do list from the third tab and picks the car-show task.
 * It then opens the first car show, checks that the next step is refused until a photo is taken,
 * and returns the video step. The first test records a video and finishes. The second first sets a
 * refused submit reply and tries to finish before recording.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.Agency34CarExhibitionActivity;
import com.telnolin.erwang.ui.agency.Agency34CarExhibitionListActivity;
import com.telnolin.erwang.ui.agency.Agency34CarExhibitionStep2Activity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The shop's (二网) car-show location check-in of to-do J00004, a photo and a video at the site. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarShowJobsTest extends ShopJobsSupport {

    @Test
    public void carShowSiteIsCheckedInWithAPhotoAndAVideo() throws Exception {
        Agency34CarExhibitionStep2Activity video = throughThePhoto();
        click(video.findViewById(R.id.iv_take_vedio));
        record(video);
        click(video.findViewById(R.id.btn_finish));

        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The photo upload comes first and the video upload second, so ids 0 and 1 must match
        // photo_id and video_id in the submit form.
        List<String> ids = locationUploadIds();
        assertEquals(2, ids.size());
        Map<String, String> sent = last("/CarShowAppAction_submitCarShowPicture").form;
        assertEquals("cs501", sent.get("id"));
        assertEquals(ids.get(0), sent.get("photo_id"));
        assertEquals(ids.get(1), sent.get("video_id"));
        // The address given to locateAt at the start of throughThePhoto must reach the upload's
        // location field.
        assertTrue(last("/UtilAction_uploadFileAndLocations").form.get("location").contains("北京市朝阳区会展中心"));
        assertEquals(HomeBaseActivity.class.getName(), nextStarted(video).getComponent().getClassName());
    }

    @Test
    public void checkInNeedsThePhotoAndVideoAndShowsARefusedSubmit() throws Exception {
        // This reply is set before any screen opens, so the submit made after recording gets
        // result 1 and shows 提交失败 rather than 提交成功.
        answer("/CarShowAppAction_submitCarShowPicture", "{\"result\": 1, \"msg\": \"\"}");
        Agency34CarExhibitionStep2Activity video = throughThePhoto();
        // Finishing before any video is recorded is refused on the screen with 请先拍摄.
        click(video.findViewById(R.id.btn_finish));
        assertEquals("请先拍摄", ShadowToast.getTextOfLatestToast());
        click(video.findViewById(R.id.iv_take_vedio));
        record(video);
        click(video.findViewById(R.id.btn_finish));
        await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit was still sent; only the reply turned it down.
        assertFalse(requests("/CarShowAppAction_submitCarShowPicture").isEmpty());
    }

    /** From the home's to-dos to the car show's site photo, refused until taken, then uploaded: the video step opens. */
    private Agency34CarExhibitionStep2Activity throughThePhoto() {
        locateAt("北京市朝阳区会展中心");
        HomeBaseActivity home = loginAs("ew01");
        // Child 2 of the tab bar is the tab whose started screen is the to-do list.
        click(((ViewGroup) home.findViewById(R.id.mainTabBar)).getChildAt(2));
        ErWang24ToDosActivity todos = open(nextStarted(home));
        ListView tasks = todos.findViewById(R.id.lv_today_review);
        // Position 2 is the car-show location task, which the next line checks by its row text.
        clickShownRow(tasks, 2);
        assertTrue(findText(row(tasks, 2), "车展位置信息采集") != null);
        Agency34CarExhibitionListActivity shows = open(nextStarted(todos));
        ListView list = shows.findViewById(R.id.lv_today_review);
        // The first show's row must carry its name, its car count, its move-in time and its bank.
        for (String shown : new String[]{"春季车展", "3辆", "移入时间：2024-04-01", "示例银行支行"}) {
            assertTrue(shown, findText(row(list, 0), shown) != null);
        }
        clickShownRow(list, 0);
        Agency34CarExhibitionActivity site = open(nextStarted(shows));
        click(site.findViewById(R.id.action_next_step));
        // The next step is refused until a photo exists.
        assertEquals("请先拍照。", ShadowToast.getTextOfLatestToast());
        click(site.findViewById(R.id.register_upload_imageView));
        shoot(site);
        settle();
        click(site.findViewById(R.id.action_next_step));
        return open(nextStarted(site));
    }

    private List<String> locationUploadIds() {
        // Takes the first file of each upload request, one id per request, in the order requests
        // returns them.
        return requests("/UtilAction_uploadFileAndLocations").stream().map(r -> r.files.get(0).id)
                .collect(java.util.stream.Collectors.toList());
    }
}
