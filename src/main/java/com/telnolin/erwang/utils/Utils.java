package com.telnolin.erwang.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.GridView;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.ui.erwang.ErWang35DeclarationActivity;
import com.telnolin.erwang.widget.LoadingDialog;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

/**
 * Shared helpers of the screens: dates, versions, files, the loading dialog and the location checks.
 */
public class Utils {
    private static final long DOUBLE_CLICK_TIME = 1000;
    private static long lastClickTime;
    private static LoadingDialog loadingDialog;

    /** True when this click comes within a second of the last one, so the caller drops it. */
    public static boolean checkDoubleClickTime() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return doubleClick;
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        dissLoadingDialog();
        loadingDialog = new LoadingDialog.Builder(context).setMessage(message)
                .setShowMessage(message != null && !message.isEmpty()).setCanCancel(cancelable).create();
        loadingDialog.show();
    }

    public static void dissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
        }
        loadingDialog = null;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String millisecondToStandardDate(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** yyyy-MM-dd */
    public static String millisecondToStandardDate2(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String millisecondToStandarsDateNoSecond(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** HH:mm */
    public static String millisecondToStandardHour(long millis) {
        return format("HH:mm", millis);
    }

    /** yyyy-MM-dd */
    public static String getStandardDate(long millis) {
        return millisecondToStandardDate2(millis);
    }

    /** Parses yyyy-MM-dd; 0 when the text is no such date. */
    public static long dateToMillisecond(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /** Parses yyyy-MM-dd HH:mm:ss; 0 when the text is no such time. */
    public static long dateToMillisecond2(String date) {
        return parse("yyyy-MM-dd HH:mm:ss", date);
    }

    /** An amount with two decimals, e.g. 1200.5 gives "1200.50". */
    public static String doubleToString(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** -1, 0 or 1 as version1 is older than, equal to or newer than version2, compared part by part. */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int a = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int b = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    /** The version name of the running app (apkPath null) or of the apk file; null when it can't be read. */
    public static String getVersionNum(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = apkPath == null ? pm.getPackageInfo(context.getPackageName(), 0)
                    : pm.getPackageArchiveInfo(apkPath, 0);
            return info == null ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** MD5 of the running app's signing certificate; empty when it can't be read. */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return md5Of(info.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** MD5 of the apk file's signing certificate; empty when it can't be read. */
    public static String getSignaturesFromApk(File apk) {
        PackageInfo info = CytApplication.getContext().getPackageManager()
                .getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        return info == null ? "" : md5Of(info.signatures);
    }

    private static String md5Of(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Installs the downloaded yck.apk. */
    public static void installApk(Context context) {
        File apk = new File(getSDPath() + "/YCK/APK/yck.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** Opens the app's page in the device's market, or in a browser when no market is there. */
    public static void gotoMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, "未找到应用市场");
        }
    }

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** Creates the folder; false when it was there already or can't be made. */
    public static boolean makeRootDirectory(String path) {
        return new File(path).mkdirs();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /** A size in bytes as B, KB, MB or GB with two decimals. */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }

    public static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The uploaded file ids of the map, in key order, joined by commas. */
    public static String getUploadPhotoIdGroupBy(TreeMap<String, String> uploaded) {
        StringBuilder sb = new StringBuilder();
        for (String id : uploaded.values()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        return sb.toString();
    }

    public static String getUserAgent() {
        return "erwang-android/" + getVersionNum(CytApplication.getContext(), null) + " (Android " + Build.VERSION.RELEASE + ")";
    }

    /** The signed-in account as the server reads it from the Yck-UserInfo header. */
    public static String getYckUsrInfo() {
        return "departId=" + AccountPrefs.getString("account_depart_id", "")
                + ";departType=" + AccountPrefs.getInt("account_depart_type", 0)
                + ";roleId=" + AccountPrefs.getString("account_role_id", "");
    }

    /** True when the device's GPS or network location is switched on. */
    public static boolean makeSureLoaction() {
        LocationManager lm = (LocationManager) CytApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** True when location is allowed and a position with its address has been received. */
    public static boolean checkLocation(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && DBLocationManager.getInstance(activity).checkLocationAcquired();
    }

    public static void showLocationDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setMessage("请打开定位服务")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton("取消", null).show();
    }

    public static void showLocationPermissionDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setMessage("请允许应用获取位置信息")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                }).setNegativeButton("取消", null).show();
    }

    /** Shows the photo at the path or URL full screen. */
    public static void showPhoto(Context context, String path) {
        context.startActivity(new Intent(context, CommonPhotoViewActivity.class).putExtra("url", path));
    }

    /** Plays the video at the path or URL. */
    public static void showVideo(Context context, String path) {
        context.startActivity(new Intent(context, CommonVidioPlayerACtivity.class).putExtra("url", path));
    }

    /**
     * Before its first measure a grid reports AUTO_FIT (-1) columns, so it is measured at the
     * screen's width first, which settles the column count the row sum below needs.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        if (gridView.getNumColumns() <= 0) {
            gridView.measure(View.MeasureSpec.makeMeasureSpec(gridView.getResources().getDisplayMetrics().widthPixels,
                    View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        }
        ErWang35DeclarationActivity.setListViewHeightBasedOnChildren(gridView);
    }
}
