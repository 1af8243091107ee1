/*
 * Service that downloads the app's APK through the system DownloadManager to YCK/APK/yck.apk under
 * the path from Utils.getSDPath. Each start command enqueues a new download. Whether a toast, a
 * notification and a Downloads entry appear follows the show-progress flag of the shared CheckApk
 * instance. The download id is kept in a static field and in Prefs.
 */
package com.telnolin.erwang.ui.common;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.io.File;

public class DownloadApkInService extends Service {
    /**
     * Id of the most recently enqueued download, overwritten on each start.
     */
    public static long download_id;
    DownloadManager manager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (CheckApk.getInstance(this).isShowProgeress()) {
            ToastUtils.show(this, "正在下载。。。");
        }
        initDownManager();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("download", "ondestory");
    }

    private void initDownManager() {
        manager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse("http://www.apk-host.example/UtilAction_download?type=2");
        DownloadManager.Request request = new DownloadManager.Request(
                uri);
        // Both Wi-Fi and mobile data are allowed for the transfer.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        boolean showProgress = CheckApk.getInstance(this).isShowProgeress();
        request.setNotificationVisibility(showProgress ?
                DownloadManager.Request.VISIBILITY_VISIBLE : DownloadManager.Request.VISIBILITY_HIDDEN);

        request.setVisibleInDownloadsUi(showProgress);
        File apkFile = new File(Utils.getSDPath() + "/YCK/APK/yck.apk");
        // Any earlier yck.apk is deleted first, so the new download writes to the same path.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        request.setDestinationUri(Uri.fromFile(apkFile));
        download_id = manager.enqueue(request);
        Prefs.putValue("download_id", download_id);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }
}
