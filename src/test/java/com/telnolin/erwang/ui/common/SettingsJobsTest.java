/*
 * Drives the settings screen and the home screens through Robolectric against the stub server,
 * checking what each settings row starts, shows or deletes. Most tests reach CytSettingActivity
 * through settings(), which logs in as ew01 and taps the settings action, then follow the chain of
 * started intents with nextStarted and open. The setup before each test signs the installed
 * package with APP_KEY. The update tests lower its versionName and use writeApk to register a
 * version 2.0 archive at the apk path with a chosen signature, so the app's check compares APP_KEY
 * against that key. drag and finishDownload idle the main looper, and startedNext skips permission
 * requests, so assertions see the resulting intent or toast.
 */
package com.telnolin.erwang.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;

import stubserver.StubServer;

/** Every role's settings: log out, clear the cache, update the app, share the log, help pages, messages, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestSupport {
    /**
     * Signature bytes given to the installed package; an archive registered with this same key
     * passes the install check, while the other key, fefefe, is refused.
     */
    private static final String APP_KEY = "0a0b0c";
    private Application app;
    /**
     * External storage path where the download request is aimed and where writeApk plants the
     * archive; tests check whether it still exists after the install check.
     */
    private File apk;

    @Before
    public void installedApp() {
        app = RuntimeEnvironment.getApplication();
        apk = new File(Environment.getExternalStorageDirectory(), "YCK/APK/yck.apk");
        // Overwrites the signatures in the shadow's mutable PackageInfo, so each test starts with
        // the installed app signed by APP_KEY.
        installed().signatures = new Signature[]{new Signature(APP_KEY)};
    }

    @Test
    public void logOutOpensTheLoginScreenInANewTask() {
        CytSettingActivity settings = settings();
        click(settings.findViewById(R.id.btn_logout));
        Intent next = nextStarted(settings);
        assertEquals(ErWang1LoginActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag means the login screen replaces the whole back stack instead of
        // sitting on top of settings.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        ErWang1LoginActivity login = open(next);
        // The login screen opens with the account that just logged out, ew01, already filled in.
        assertEquals("ew01", ((EditText) login.findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void clearCacheDeletesTheAppFolderAndThePhotoTaskState() throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "YCK/photo/car.jpg");
        photo.getParentFile().mkdirs();
        // 2048 zero bytes make the cache size exactly 2.00KB, the text awaited below; once the
        // folder is cleared the same view shows 0B.
        Files.write(photo.toPath(), new byte[2048]);
        CytSettingActivity settings = settings();
        TextView size = settings.findViewById(R.id.setting_cache_arrow_tv);
        await(() -> "2.00KB".equals(size.getText().toString()));
        // The photo task prefs hold entries before clearing, so the later isEmpty check shows that
        // clearing reached them too.
        assertFalse(TaskPhotoPrefs.getPref().getAll().isEmpty());

        click(settings.findViewById(R.id.setting_delete_cache));
        click(dialogWith("确定要清除缓存吗？").findViewById(R.id.submit));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        await(() -> "0B".equals(size.getText().toString()));
        assertFalse(photo.exists());
        assertTrue(TaskPhotoPrefs.getPref().getAll().isEmpty());
    }

    @Test
    public void homeOffersTheMarketWhenTheServerHasANewerVersion() {
        // Lowering the installed versionName below the version the stub server reports makes home
        // show the update dialog right after login.
        installed().versionName = "0.9";
        grantAppPermissions();
        HomeBaseActivity home = loginAs("ew01");
        click(dialogWith("版本更新").findViewById(R.id.submit));
        // Agreeing on the home screen opens the store page for the package id rather than starting
        // a download.
        assertEquals(Uri.parse("market://details?id=com.telnolin.erwang"), nextStarted(home).getData());
    }

    @Test
    public void settingsDownloadsTheNewVersionAndInstallsIt() throws IOException {
        installed().versionName = "0.9";
        CytSettingActivity settings = settings();
        long id = download(settings);
        // The shadow DownloadManager keeps each request by its id, so the destination can be
        // compared with the apk path.
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
        assertEquals(Uri.fromFile(apk), shadowOf(request).getDestination());

        // A matching key lets the completion broadcast turn into an install intent whose Uri goes
        // through the app's FileProvider authority.
        finishDownload(id, APP_KEY);
        Intent install = startedNext();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.telnolin.erwang.provider", install.getData().getAuthority());
        assertTrue(apk.exists());
    }

    @Test
    public void updateIsRefusedWhenCurrentOrSignedByAnotherKey() throws IOException {
        CytSettingActivity settings = settings();
        click(settings.findViewById(R.id.setting_check_version_rl));
        // With the installed version untouched the server's version is not newer, so the check
        // only toasts and no dialog opens.
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // a newer apk already on the card, but signed by someone else
        installed().versionName = "0.9";
        writeApk("fefefe");
        click(settings.findViewById(R.id.setting_check_version_rl));
        // An archive already lying at the apk path makes the version row offer to install it
        // instead of downloading again.
        click(dialogWith("您已下载最新版本，是否现在立即更新安装？").findViewById(R.id.submit));
        assertEquals("签名校验有误，安装失败！", ShadowToast.getTextOfLatestToast());
        // A refused archive is deleted, which is why the next tap on the version row starts a
        // fresh download.
        assertFalse(apk.exists());

        // a fresh download signed by someone else
        long id = download(settings);
        finishDownload(id, "fefefe");
        assertEquals("版本异常，安装失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        // The refused download leaves no install intent behind.
        assertNull(startedNext());
    }

    @Test
    public void uploadLogSharesTodaysLogFile() {
        CytSettingActivity settings = settings();
        click(settings.findViewById(R.id.activity_setting_upload_log_rl));
        // Before SLog has written anything there is no file for today, so tapping the row starts
        // nothing.
        assertNull("no log yet, nothing to share", startedNext());

        SLog.log(SLog.COMMON, "上传照片成功");
        // Today's log is named by the date string from Utils.millisecondToStandardDate2 under
        // Download/log in the app's external files dir; the write may land later, so the file is
        // polled until it contains the line.
        File log = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "log/" + Utils.millisecondToStandardDate2(System.currentTimeMillis()) + ".log");
        await(() -> {
            try {
                return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("上传照片成功");
            } catch (IOException e) {
                return false;
            }
        });
        click(settings.findViewById(R.id.activity_setting_upload_log_rl));
        Intent chooser = nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telnolin.erwang.provider", stream.getAuthority());
        // The provider maps the external files dir to the external_files root, keeping the
        // Download/log/<date>.log tail in the shared Uri.
        assertEquals("/external_files/Download/log/" + log.getName(), stream.getPath());
    }

    @Test
    public void helpAndPrivacyPagesOpenFromSettings() {
        CytSettingActivity settings = settings();
        click(settings.findViewById(R.id.setting_help));
        SettingHelpActivity help = open(nextStarted(settings));
        // Help rows depend on the role: the ew01 list shows the 4S store association row and hides
        // the vehicle spot-check row.
        assertTrue(visibleTexts(help).contains("与4S店的关联"));
        assertFalse(visibleTexts(help).contains("车辆抽查"));
        assertRowsOpenThePagesTheyName(help);
        click(help.findViewById(R.id.setting_help_4s_connect));
        ShowSettingHelpActivity page = open(nextStarted(help));
        assertTrue(visibleTexts(page).contains("在二网信息中发起与4S店的关联。"));
        HomeBaseActivity dealer = loginAs("dist01");
        pastDoubleTap();
        click(dealer.findViewById(R.id.home_action_settings));
        CytSettingActivity dealerSettings = open(nextStarted(dealer));
        click(dealerSettings.findViewById(R.id.setting_help));
        SettingHelpActivity dealerHelp = open(nextStarted(dealerSettings));
        assertTrue(visibleTexts(dealerHelp).contains("安装APP注意事项"));
        assertRowsOpenThePagesTheyName(dealerHelp);

        // The first settings screen is still open after the dealer login, so its privacy row is
        // tapped directly.
        click(settings.findViewById(R.id.activity_setting_check_privacy));
        WebviewActivity privacy = open(nextStarted(settings));
        assertTrue(visibleTexts(privacy).contains("隐私政策"));
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web)).getLastLoadedUrl().endsWith("/privacy.htm"));
    }

    @Test
    public void messagesOpenAndAreDeletedWithASwipe() {
        // Requests recorded before this mark are skipped by sent(mark, ...), so only calls made
        // after this point count.
        int mark = server.requests().size();
        RemindListActivity messages = messages(loginAs("ew01"));
        ListView list = messages.findViewById(R.id.lv_data);

        // Tapping the first row opens its detail, and opening it marks message m101 read on the
        // server.
        list.performItemClick(list.getChildAt(0), 0, 0);
        RemindDetailActivity detail = open(nextStarted(messages));
        assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("抽查任务提醒", "您有一个新的车辆抽查任务，请在今天内完成拍照。")));
        await(() -> sent(mark, "/LoginAction_signRemindRead").anyMatch(r -> "m101".equals(r.form.get("id"))));

        delete(list, 1);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent(mark, "/LoginAction_delRemind").anyMatch(r -> "m102".equals(r.form.get("id"))));
        // Deleting makes the list load page 1 again, so two page-1 list requests exist in total:
        // the first load and the reload.
        await(() -> sent(mark, "/LoginAction_userRemindList").filter(r -> "1".equals(r.query.get("pageNum"))).count() == 2);

        View pull = messages.findViewById(R.id.pull_to_refresh);
        // Dragging upward from near the bottom pulls for the next page; the stub has nothing more,
        // so the no-more-data toast shows.
        drag(pull, 100, pull.getHeight() - 10, 100, 10);
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        HomeBaseActivity home = loginAs("ew01");
        RemindListActivity messages = messages(home);
        settle();
        // Android hands a registered receiver the activity that registered it, Robolectric the sender's context
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            for (Activity activity : new Activity[]{home, messages}) {
                // Only receivers registered by the home or message screens are wrapped; each
                // wrapper passes the original receiver that activity as its context, so anything
                // it finishes or starts acts on the right screen.
                if (registered.context == activity.getBaseContext()) {
                    BroadcastReceiver own = registered.broadcastReceiver;
                    registered.broadcastReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            own.onReceive(activity, intent);
                        }
                    };
                }
            }
        }
        // Once sessions are expired, the delete request below raises the expired-login dialog as
        // well as an interface error toast.
        server.expireSessions();
        delete(messages.findViewById(R.id.lv_data), 0);
        Dialog expired = dialogWith("登录状态已过期");
        await(() -> "服务器接口异常".equals(ShadowToast.getTextOfLatestToast()));
        click(expired.findViewById(R.id.submit));
        assertEquals(ErWang1LoginActivity.class.getName(), nextStarted(messages).getComponent().getClassName());
        // Confirming the dialog finishes both registered screens while opening the login screen.
        assertTrue(home.isFinishing() && messages.isFinishing());
    }

    private static RemindListActivity messages(HomeBaseActivity home) {
        click(home.findViewById(R.id.fl_action));
        RemindListActivity messages = open(nextStarted(home));
        // Waits for a known message title so that rows exist before tests address them by
        // position.
        await(() -> visibleTexts(messages).contains("保证金到账"));
        return messages;
    }

    /** Swipes the row to the left and taps the 删除 it uncovers. */
    private static void delete(ListView list, int position) {
        View row = list.getChildAt(position);
        // The drag runs along the row's vertical middle in list coordinates, from 10 px inside the
        // right edge to 10 px from the left edge.
        int y = row.getTop() + row.getHeight() / 2;
        drag(list, list.getWidth() - 10, y, 10, y);
        View button = findText(row, "删除");
        // The swipe must uncover the button; a hidden button would fail here before the click.
        assertTrue(button.isShown());
        click(button);
    }

    private static Stream<StubServer.Recorded> sent(int mark, String path) {
        List<StubServer.Recorded> all = server.requests();
        // subList(mark, size) keeps only requests recorded after mark; a mark larger than the
        // current count would throw.
        return all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path));
    }

    /** The next screen the app started, passing over Robolectric's permission requests. */
    private Intent startedNext() {
        Intent next;
        // Loops because permission requests may be queued ahead of the screen; returns null once
        // the queue holds nothing else.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Taps every shown help row; each opens the page whose title is the row's text. */
    private static void assertRowsOpenThePagesTheyName(SettingHelpActivity help) {
        // The help rows are siblings of the download row in one parent; each row's first child
        // holds its label, compared with the page title.
        ViewGroup rows = (ViewGroup) help.findViewById(R.id.setting_help_download).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Hidden rows belong to another role and are skipped.
            if (row.getVisibility() == View.VISIBLE) {
                click(row);
                ShowSettingHelpActivity page = open(nextStarted(help));
                assertEquals(((TextView) row.getChildAt(0)).getText().toString(),
                        ((TextView) page.findViewById(R.id.setting_help_title)).getText().toString());
            }
        }
    }

    private static CytSettingActivity settings() {
        HomeBaseActivity home = loginAs("ew01");
        click(home.findViewById(R.id.home_action_settings));
        return open(nextStarted(home));
    }

    private PackageInfo installed() {
        // Robolectric's internal mutable PackageInfo is returned, so changes to versionName or
        // signatures show up in the app's own PackageManager queries.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    }

    /** Taps the version row, agrees to update and runs the download service it starts; gives the download id. */
    private long download(Activity settings) {
        click(settings.findViewById(R.id.setting_check_version_rl));
        click(dialogWith("您当前版本过低，可能会影响当前应用的使用，确定现在更新吗？").findViewById(R.id.submit));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadApkInService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records startService, so the service is built and started by hand; it
        // enqueues the download and keeps its id in the static download_id read below.
        Robolectric.buildService(DownloadApkInService.class, service).create().startCommand(0, 1);
        assertEquals("正在下载。。。", ShadowToast.getTextOfLatestToast());
        return DownloadApkInService.download_id;
    }

    /** The download manager stores version 2.0 signed with the key and announces the download. */
    private void finishDownload(long id, String key) throws IOException {
        writeApk(key);
        // After the completion broadcast, the main looper is idled so the receiver runs before any
        // assertion.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void writeApk(String key) throws IOException {
        apk.getParentFile().mkdirs();
        // The bytes only form a zip header; version and signature come from setPackageArchiveInfo,
        // so the file content is never parsed.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.versionName = "2.0";
        info.signatures = new Signature[]{new Signature(key)};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
    }

    /** A finger put down at (x1, y1), moved to (x2, y2) and lifted. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // All events share downTime t; ten moves 10 ms apart step linearly, e.g. drag(v, 100, 500,
        // 100, 10) puts the fifth move at y 500 + (10 - 500) * 5 / 10 = 255, and the up comes at t
        // + 120.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
        // Idling runs whatever the gesture posted, such as a swipe animation or a page request,
        // before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
