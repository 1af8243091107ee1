/*
 * Checks the server for a newer app version and walks the user through updating. checkApk asks the
 * server, downLoadAppAlert compares the installed version with the reported one and scans the
 * YCK/APK folder on external storage for a usable yck.apk, and showDownLoadAlertDialog either
 * installs that file after a signature match or starts DownloadApkInService to fetch a new one.
 * One shared instance is reached through getInstance, so its context, force-update flag and
 * isDownLoaded flag carry over between calls. isDownloadComplete repeats the folder scan on its
 * own, comparing the file against the installed version instead of the server's.
 */
package com.telnolin.erwang.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response124_AppVersion;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckApk {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile CheckApk mCheckApk = null;

    /**
     * Used for toasts, dialogs, version lookups and starting the download service; once the
     * instance exists, later getInstance calls ignore their context, so setContext is the way to
     * change it.
     */
    private Context mContext;

    /**
     * Chooses both the dialog text and whether confirming installs the file on disk or starts a
     * fresh download.
     */
    private boolean isDownLoaded = false;
    /**
     * When true, declining the update dialog kills the app's own process instead of just closing
     * the dialog.
     */
    private boolean isForceUpdate = false;
    private boolean isShowProgeress = true;

    private CommonDialog commomDialog;
    private String versionNum;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public CheckApk(Context context) {
        mContext = context;
    }

    /**
     * Only the first call creates the instance; the second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static CheckApk getInstance(Context context){
        if (mCheckApk == null){
            synchronized (CheckApk.class){
                if (mCheckApk == null){
                    mCheckApk = new CheckApk(context);
                }
            }
        }

        return mCheckApk;
    }

    /**
     * The request is asynchronous: a result code of 0 passes the server's version string on to
     * downLoadAppAlert, any other code shows the server's message, and a network failure shows a
     * generic no-data toast.
     */
    public void checkApk() {
        RetrofitService.getAppVersion(new Callback<Response124_AppVersion>() {
            @Override
            public void onResponse(Call<Response124_AppVersion> call, Response<Response124_AppVersion> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult() == 0) {
                        downLoadAppAlert(response.body().getVersion());
                    } else {
                        ToastUtils.show(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response124_AppVersion> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(mContext, mContext.getString(R.string.no_data_in_service));
            }
        });
    }

    public void downLoadAppAlert(String version) {
        // Read with no APK path, this is the version that is compared as the installed one.
        versionNum = Utils.getVersionNum(mContext,null);
        int i = Utils.compareVersion(versionNum,version);
        Log.d("MainActivity", "version=" + versionNum);
        // A result of zero or more means the installed version is not older than the server's, so
        // a toast is shown and no dialog appears.
        if (i >= 0){
            ToastUtils.show(mContext, "已是最新版本");
            return;
        }
        // Reset before the scan so a true value left by an earlier call cannot skip the download.
        isDownLoaded = false;
        // The folder is scanned only when makeRootDirectory returns false; a true result goes
        // straight to the dialog with isDownLoaded false.
        if (!(Utils.makeRootDirectory(Utils.getSDPath() + "/YCK/APK"))) {
            File file = new File(Utils.getSDPath() + "/YCK/APK");
            File[] files = file.listFiles();
            for (int j = 0; files != null && j < files.length; j++) {
                // Only a non-empty yck.apk counts, and a file whose version cannot be read is left
                // in place and ignored.
                if (files[j].getName().equals("yck.apk") && files[j].length() > 0) {
                    if (Utils.getVersionNum(mContext, Utils.getSDPath() + "/YCK/APK/yck.apk") != null) {
                        int c = Utils
                                .compareVersion(
                                        version,
                                        Utils.getVersionNum(
                                                mContext,
                                                Utils.getSDPath()
                                                        + "/YCK/APK/yck.apk"));
                        // A result of zero or less means the file is at least the server's version
                        // and can be installed as is; if the server reports a newer version than
                        // the file, the result is positive and the stale file is deleted so a new
                        // download can replace it.
                        if (c <= 0) {
                            isDownLoaded = true;
                        } else {
                            files[j].delete();
                        }
                    }
                }
            }

        }
        showDownLoadAlertDialog(isDownLoaded);
    }

    public void showDownLoadAlertDialog(boolean isDownLoaded) {
        String message = (isDownLoaded)?"您已下载最新版本，是否现在立即更新安装？":"您当前版本过低，可能会影响当前应用的使用，确定现在更新吗？";

        // The listener reads the method's isDownLoaded parameter, not the field.
        commomDialog = new CommonDialog(mContext, R.style.dialog,
                message, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (isDownLoaded) {
                        String apkPath = Utils.getSDPath()
                                + "/YCK/APK/yck.apk";
                        File pFile = new File(apkPath);

                        // Installation runs only when both signatures are non-empty and equal; a
                        // mismatch deletes the file and shows a failure toast, and an empty
                        // signature on either side does nothing beyond closing the dialog.
                        String currentSignature = Utils.getSignature(mContext);
                        String packageSignatures = Utils.getSignaturesFromApk(pFile);

                        if (!currentSignature.isEmpty() && !packageSignatures.isEmpty()) {
                            if (currentSignature.equals(packageSignatures)) {
                                Utils.installApk(mContext);
                            } else {
                                if (pFile.length() > 0) {
                                    if (pFile.exists()) {
                                        pFile.delete();
                                    }
                                }
                                Toast.makeText(mContext, "签名校验有误，安装失败！",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        downLoadAPK();
                    }
                } else {
                    // Declining while a forced update is set ends the app, so the old version
                    // cannot keep running.
                    if(isForceUpdate){
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
                // Reached after every choice, so the dialog always closes.
                commomDialog.dismiss();
            }
        });
        commomDialog.show();
    }

    public void downLoadAPK() {
        // Any earlier yck.apk is removed first, so a later scan cannot mistake an old or partly
        // written file for the new download.
        File file = new File(Utils.getSDPath() + "/YCK/APK/yck.apk");
        if (file.exists()) {
            file.delete();
        }

        Intent intent = new Intent();
        // The download itself runs in DownloadApkInService, which receives the URL under the extra
        // key down_load_in_service.
        intent.setClass(mContext, DownloadApkInService.class);
        String url = "http://www.download.example/UtilAction_download?type="
                + 2;
        intent.putExtra("down_load_in_service", url);
        mContext.startService(intent);
    }

    public void setForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public boolean isShowProgeress() {
        return isShowProgeress;
    }

    public void setShowProgeress(boolean isShowProgeress) {
        this.isShowProgeress = isShowProgeress;
    }

    /**
     * Compares the installed version with yck.apk's version; a negative result means the file is
     * newer, so it sets isDownLoaded, returns true and stops. An older or equal file is deleted.
     * An unreadable file makes it return false at once without deleting anything.
     */
    public boolean isDownloadComplete(){
        boolean result = false;
        versionNum = Utils.getVersionNum(mContext,null);
        if (!(Utils.makeRootDirectory(Utils.getSDPath() + "/YCK/APK"))) {
            File file = new File(Utils.getSDPath() + "/YCK/APK");
            File[] files = file.listFiles();
            for (int j = 0; files != null && j < files.length; j++) {
                if (files[j].getName().equals("yck.apk") && files[j].length() > 0) {
                    if (Utils.getVersionNum(mContext, Utils.getSDPath() + "/YCK/APK/yck.apk") == null) {
                        isDownLoaded = false;
                        return isDownLoaded;
                    }
                    int c = Utils
                            .compareVersion(
                                    versionNum,
                                    Utils.getVersionNum(
                                            mContext,
                                            Utils.getSDPath()
                                                    + "/YCK/APK/yck.apk"));
                    if (c < 0) {
                        result = isDownLoaded = true;
                        break;
                    } else {
                        files[j].delete();
                    }
                }
            }

        }
        return result;
    }
}
