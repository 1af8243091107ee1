package com.telnolin.erwang.ui.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.Utils;

import java.io.File;

public class InstallApkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a broadcast for the download id saved in Prefs is handled; if it differs from
        // the broadcast's own download id the receiver does nothing and the file is kept.
        long download_id = Prefs.getLong("download_id", -1L);
        if (download_id != intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)) {
            return;
        }
        // true: the downloaded apk is deleted at the end
        boolean deleteApk = true;
        // The file path is fixed under the SD root, so the installer checks whatever file sits at
        // YCK/APK/yck.apk.
        String sdPath = Utils.getSDPath();
        String filePath = sdPath + "/YCK/APK/yck.apk";
        File file = new File(filePath);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            //安装
            if (!CheckApk.getInstance(context).isShowProgeress())
                return;

            String mySignaturesNum = Utils.getSignature(context);
            String apkSignaturesNum = Utils.getSignaturesFromApk(file);// 获得签名
            String apkVersion = Utils.getVersionNum(context, filePath);
            String myVersion = Utils.getVersionNum(context, null);
            // An empty signature from either side is treated as a read failure and the file is
            // deleted.
            if (mySignaturesNum.isEmpty() || apkSignaturesNum.isEmpty()) { // 获取异常
                Toast.makeText(context, "签名校验有误,安装失败!", Toast.LENGTH_SHORT).show();
            } else {
				/*检查签名是否一致*/
                if (!mySignaturesNum.equals(apkSignaturesNum)) {//签名不一致
                    Toast.makeText(context, "版本异常，安装失败！", Toast.LENGTH_SHORT).show();
                } else {// 签名一致
                    // Install runs only when compareVersion returns -1, taken here as the running
                    // version being older; with an equal or newer apk the file is still kept.
                    if (Utils.compareVersion(myVersion, apkVersion) == -1)
                        Utils.installApk(context);
                    deleteApk = false;
                }
            }
        } else {
            deleteApk = false;
        }
        // The file is deleted only after an empty or mismatched signature.
        if (deleteApk) {
            file.delete();
        }
    }
}
