/*
 * Settings screen for the signed-in account: it shows the bound phone and email, the app version
 * and the size of the YCK cache folder, and sends each row tap to a handler. The cache size is
 * computed on a background task and posted back to the UI; clearing the cache deletes the folder,
 * clears TaskPhotoPrefs and recomputes the size. Role switching reads a bind list that an earlier
 * login stored in AccountPrefs. The user picks another department, and the screen logs in again
 * with that entry's accid and token, writes the new account's values to Prefs and AccountPrefs,
 * and restarts the matching home screen in a fresh task. Version checks configure the shared
 * CheckApk instance, whose show-progress flag DownloadApkInService also reads.
 */
package com.telnolin.erwang.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.R;
import com.telnolin.erwang.constants.ConstantUtils;
import com.telnolin.erwang.network.Response.BindListObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response4_UserMobileLogin;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang18ForgetPasswordActivity;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.BackgroundTasksManager;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.OptionViewUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CytSettingActivity extends BaseActivity {

    private CommonDialog commomDialog;

    @BindView(R.id.btn_logout)
    Button logout;
    @BindView(R.id.tv_setting_phone)
    TextView phone;
    @BindView(R.id.tv_setting_email)
    TextView emailTv;
    @BindView(R.id.setting_cache_arrow_tv)
    TextView cache;
    @BindView(R.id.setting_check_version_tv)
    TextView checkVersionTv;
    private String versionNum;

    private CommonDialog wxDialog = null;
    private boolean isDownLoaded = false;
    /**
     * Holds the last map written to Prefs and TaskPhotoPrefs by a successful role-switch login;
     * its values mix String, Integer and Long, hence the wildcard type.
     */
    private Map<String, ?> keysAndValues;
    /**
     * Created lazily by whichever of changeRoles or loginAction needs it first, then reused by
     * both.
     */
    private Gson mGson;
    @BindView(R.id.tv_setting_roles)
    protected TextView tvSettingRoles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the bound text views are written, both here and in the
        // asynchronous getFileSize.
        setContentView(R.layout.activity_setting);
        getFileSize();
        String currentVersionNum = Utils.getVersionNum(this, null);
        // A version value of 2.0, for example, is shown as 版本号V2.0.
        checkVersionTv.setText(String.format("版本号V%s", currentVersionNum));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // These values are read on every resume, so values saved to AccountPrefs elsewhere appear
        // when the screen comes back. exchangeEmailByEmail stores a new email there but does not
        // set emailTv itself. The defaults are shown when nothing is bound.
        String email = AccountPrefs.getString("account_email", "没有绑定邮箱");
        String mobile = AccountPrefs.getString("account_mobile", "没有绑定手机号");
        phone.setText(mobile);
        emailTv.setText(email);
    }

    /**
     * Sums the size of the YCK folder on external storage inside a background task and formats it
     * with Utils.FormetFileSize. Only the final setText is posted to the UI thread, because views
     * must not be touched from the worker. It runs at creation and again after the cache is
     * cleared.
     */
    private void getFileSize() {
        BackgroundTasksManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                final String fileSize = Utils.FormetFileSize(Utils.getFolderSize(new File(Environment.getExternalStorageDirectory() + "/YCK/")));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cache.setText(fileSize);
                    }
                });
            }
        });


    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "设置");
        return config;
    }


    /**
     * Registers push with the account argument "*", then starts the login screen with NEW_TASK and
     * CLEAR_TASK. This removes every activity in the current task, this one included, so Back
     * cannot return here. The parameter is a TextView, which the Button satisfies.
     */
    @OnClick(R.id.btn_logout)
    public void onLogout(TextView view) {
        // 退出按钮
        XGPushManager.registerPush(getApplicationContext(),"*");
        Intent intent = new Intent();
        intent.setClass(this, ErWang1LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.setting_changepsw)
    public void changePsw(RelativeLayout view) {
        Intent intent = new Intent();
        intent.setClass(this, CommonChangePasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Only a confirm deletes the folder contents, refreshes the size label, shows a toast and
     * clears every TaskPhotoPrefs entry; the dialog is dismissed on either answer.
     */
    @OnClick(R.id.setting_delete_cache)
    public void deleteCache(RelativeLayout view) {
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, getString(R.string.clear_cache_content), new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // 清除缓存
                    IOs.deleteCacheFile(new File(Environment.getExternalStorageDirectory() + "/YCK/"));
                    // This runs after the synchronous delete, so the background count sees the
                    // emptied folder.
                    getFileSize();
                    ToastUtils.show(CytSettingActivity.this, getString(R.string.clear_cache_success));
                    // commit writes synchronously on the UI thread, unlike apply.
                    TaskPhotoPrefs.getPref().edit().clear().commit();
                }
                dialog.dismiss();
            }
        });
        dialog.setTitle(getString(R.string.clear_cache_title));
        dialog.setPositiveButton(getString(R.string.confirm_clear_cache));
        dialog.setNegativeButton(getString(R.string.not_confirm_clear_cache));
        dialog.show();
    }


    /**
     * All four calls reach the same CheckApk instance, so the flags must be set before checkApk
     * runs. Forced update is off and progress display is on; DownloadApkInService later reads that
     * flag through isShowProgeress.
     */
    @OnClick(R.id.setting_check_version_rl)
    public void checkVersion(View active) {
        CheckApk.getInstance(this).setForceUpdate(false);
        CheckApk.getInstance(this).setShowProgeress(true);
        CheckApk.getInstance(this).setContext(this);
        CheckApk.getInstance(this).checkApk();
    }

    @OnClick(R.id.setting_email_rl)
    public void exchangeEmail(View active) {
        showDialog("更改邮箱", 1);
    }

    /**
     * Reuses the forgot-password screen with extra type 1; no number is written here, and the
     * phone label is refreshed only in onResume.
     */
    @OnClick(R.id.setting_phone_rl)
    public void exchangePhone(View active) {
        Intent intent = new Intent(this, ErWang18ForgetPasswordActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.activity_setting_upload_log_rl)
    public void uploadLog(View active) {
        share();
    }

    @OnClick(R.id.activity_setting_check_privacy)
    public void checkPrivacy(View active) {
        gotoActivity(WebviewActivity.class, ImmutableMap.of("type", 3));
    }

    /**
     * Lists the cached bound roles other than the current department and logs in as the one the
     * user picks. The bind list is looked up under "bind_list_" plus the id stored as
     * account_depart_id_roles.
     */
    @OnClick(R.id.setting_change_roles)
    public void changeRoles() {
        final String accountDepartId = AccountPrefs.getString("account_depart_id_roles", "");
        String departName = AccountPrefs.getString("account_depart_name", "");
        Logger.t("department").d(accountDepartId);
        String bindListJson = AccountPrefs.getString("bind_list_" + accountDepartId, "");
        List<BindListObj> bindList = null;
        if (mGson == null) {
            mGson = new Gson();
        }
        if (!Strings.isNullOrEmpty(bindListJson)) {
            bindList = mGson.fromJson(bindListJson, new TypeToken<List<BindListObj>>() {
            }.getType());
        }
        // Fewer than two entries means there is nothing to switch to: null or empty means nothing
        // is cached, and a single entry is only the current role.
        if (bindList == null || bindList.size() == 0 || bindList.size() == 1) {
            ToastUtils.show(getString(R.string.no_roles));
            return;
        }

        // finalBindList and departNames are filled in step, so index i in the picker is index i in
        // finalBindList. For example, a list [A, B, C] with current department B gives the options
        // [A, C], and picking 1 logs in as C. If no name matches, including when department name
        // is the default "", every entry is offered.
        final List<BindListObj> finalBindList = new ArrayList<>();
        List<String> departNames = new ArrayList<>();
        for (BindListObj bindListObj : bindList) {
            if (!departName.equals(bindListObj.getDepartName())) {
                finalBindList.add(bindListObj);
                departNames.add(bindListObj.getDepartName());
            }
        }

        OptionViewUtils.getInstance(this, tvSettingRoles, departNames).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(final int i) {
                // The login starts 300 ms after the pick, through a Handler on the calling
                // thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The entry's token is sent as the password with acctype 2; the acctype in
                        // the response decides which branch loginAction takes.
                        loginAction(finalBindList.get(i).getAccid(), finalBindList.get(i).getToken(), 2);
                    }
                }, 300);

            }
        }, false, getString(R.string.please_select_roles));
    }


    /**
     * Only flag 1 (email) has an action, so any other flag just closes the dialog. Empty input
     * shows a toast and returns, and the dialog still closes, because AlertDialog buttons dismiss
     * it after their listener runs. Cancel has no listener.
     */
    public void showDialog(String title, final int flag) {
        final EditText et = new EditText(this);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        inputDialog.setTitle(title);
        inputDialog.setView(et);
        inputDialog.setCancelable(false);
        inputDialog.setNegativeButton("取消", null);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String text = et.getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.show(CytSettingActivity.this, "输入内容不能为空");
                            return;
                        }
                        if (flag == 1) {
                            exchangeEmailByEmail(text);
                        }
                    }
                }).show();
    }

    /**
     * The email is saved to AccountPrefs only when result is 0, but the server's message is shown
     * for any successful HTTP response. A non-2xx response shows nothing, and a transport failure
     * shows no_data_in_service.
     */
    private void exchangeEmailByEmail(final String email) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("email", email);
        RetrofitService.updateMobileOrEmail(map, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        AccountPrefs.putValue("account_email", email);
                    }
                    ToastUtils.show(CytSettingActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(CytSettingActivity.this, getString(R.string.no_data_in_service));
            }
        });
    }


    @OnClick(R.id.setting_help)
    public void settingHelp(View active) {
        gotoActivity(SettingHelpActivity.class);
    }

    /**
     * Looks in the app's external Downloads/log folder for a log file named from the current time
     * by Utils.millisecondToStandardDate2 and opens a share chooser for it. If no file has that
     * name, it returns without telling the user.
     */
    public void share() {
        String dir = CytApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/log";
        String filePath = dir + "/" + Utils.millisecondToStandardDate2(System.currentTimeMillis()) + ".log";
        File saveFile = new File(filePath);
        if (!saveFile.exists()) {
            return;  // 文件不存在
        }

        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", saveFile);
        } else {
            contentUri = Uri.fromFile(saveFile);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra("subject", "");
        intent.putExtra("body", "");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);

        // The type is chosen by the URI suffix; for the ".log" name built above neither test
        // matches, so it becomes application/octet-stream.
        if (contentUri.toString().endsWith(".gz")) {
            intent.setType("application/x-gzip");
        } else if (contentUri.toString().endsWith(".txt")) {
            intent.setType("text/plain");
        } else {
            intent.setType("application/octet-stream");
        }
        startActivity(Intent.createChooser(intent, "上传日志"));
    }

    /**
     * Logs in with the given account behind a loading dialog. On success it stores the new
     * account's state and restarts into that account's home screen. Every path through both
     * callbacks dismisses the loading dialog.
     */
    private void loginAction(String phone, String password, int acctype) {
        final ImmutableMap<String, String> params = ImmutableMap.of(
                "accid", phone,  //用户名
                "accpwd", password,                           //密码
                "acctype", String.valueOf(acctype)); //登录账号类型


        Utils.showLoadingDialog(this, getString(R.string.login_wait), true);
        RetrofitService.getUserMobileLogin(params, new Callback<Response4_UserMobileLogin>() {
            @Override
            public void onResponse(Call<Response4_UserMobileLogin> call, Response<Response4_UserMobileLogin> response) {
                if (response.isSuccessful()) {
                    Response4_UserMobileLogin body = response.body();
                    int result = body.getResult();
                    if (result != 0) {
                        Utils.dissLoadingDialog();
                        ToastUtils.show(body.getMsg());
                    } else {
                        int acctype = body.getAcctype();
                        // With acctype 1 the code only closes the loading dialog; nothing is
                        // stored and this screen stays.
                        if (acctype == 1) {
                            Utils.dissLoadingDialog();
                        } else {
                            Utils.dissLoadingDialog();
                            int depart_type = body.getDepart_type();
                            // Only ERWANG and AGENCY departments go on; any other shows a toast
                            // and nothing is saved.
                            if (depart_type != ConstantUtils.DEPARTMENT_ERWANG && depart_type != ConstantUtils.DEPARTMENT_AGENCY) {
                                ToastUtils.show(CytSettingActivity.this, "该账户不支持手机登录");
                                return;
                            }
                            String depart_name = body.getDepart_name();
                            String depart_id = body.getDepart_id();
                            String mobile = body.getMobile();
                            String email = body.getEmail();
                            int wxFlag = body.getWxFlag();
                            int origpwdflag = body.getOrigpwdflag();
                            // 604800000 ms is 7 × 24 × 3600 × 1000, so the stored expiry is seven
                            // days after this login. Guava's ImmutableMap rejects null values, so
                            // a null depart_id from the response throws here.
                            keysAndValues = ImmutableMap.of("DepartmentId", depart_id,
                                    "DepartmentType", depart_type,
                                    "Origpwdflag", origpwdflag,
                                    "LoginExpireTimeInMillisecond", System.currentTimeMillis() + 604800000L,
                                    "UserAccountId", phone);
                            // Prefs is initialised with the account id before the shared map is
                            // written to it.
                            Prefs.init(CytSettingActivity.this, phone);
                            Prefs.putKeysAndValues(keysAndValues);
                            TaskPhotoPrefs.putKeysAndValues(keysAndValues);

                            AccountPrefs.putValue("xg_account_name", phone);
                            AccountPrefs.putValue("account_depart_type", depart_type);
                            AccountPrefs.putValue("accept_agreement", true);
                            AccountPrefs.putValue("account_origpwdflag", origpwdflag);
                            AccountPrefs.putValue("wx_flag", wxFlag);
                            AccountPrefs.putValue("Origpwdflag", origpwdflag);

                            // Mobile, email, department name and id are overwritten only when
                            // non-empty, so an empty field in the response keeps the previous
                            // account's stored value.
                            if (!Strings.isNullOrEmpty(mobile)) {
                                AccountPrefs.putValue("account_mobile", mobile);
                            }
                            if (!Strings.isNullOrEmpty(email)) {
                                AccountPrefs.putValue("account_email", email);
                            }
                            if (!Strings.isNullOrEmpty(depart_name)) {
                                AccountPrefs.putValue("account_depart_name", depart_name);
                            }
                            if (!Strings.isNullOrEmpty(depart_id)) {
                                AccountPrefs.putValue("account_depart_id", depart_id);
                            }

                            // The list is saved under "bind_list_" plus the department id, the key
                            // family that changeRoles reads. A missing or empty list leaves any
                            // earlier entry in place.
                            if (body.getBindList() != null && body.getBindList().size() > 0) {
                                if (mGson == null) {
                                    mGson = new Gson();
                                }
                                String bindListJson = mGson.toJson(body.getBindList());
                                AccountPrefs.putValue("bind_list_" + body.getDepart_id(), bindListJson);
                            }

                            // NEW_TASK with CLEAR_TASK drops the whole current task, including the
                            // old home screen and this one. The transition and finish() apply to
                            // this activity.
                            if (depart_type == ConstantUtils.DEPARTMENT_ERWANG) {
                                Intent intent = new Intent(CytSettingActivity.this, HomeBaseActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                overridePendingTransition(R.anim.home_page_in, R.anim.setting_roles_out);
                                finish();
                            } else if (depart_type == ConstantUtils.DEPARTMENT_AGENCY) {
                                Intent intent = new Intent(CytSettingActivity.this, AgencyHomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                overridePendingTransition(R.anim.home_page_in, R.anim.setting_roles_out);
                                finish();
                            } else {
                                Utils.dissLoadingDialog();
                                ToastUtils.show(CytSettingActivity.this, "该账户不支持手机登录");
                            }
                        }
                    }
                } else {
                    // HTTP 504 is reported as no network; any other error code is reported as a
                    // server disconnect.
                    Utils.dissLoadingDialog();
                    if (response.code() != 504) {
                        ToastUtils.show(getString(R.string.disconnect_server));
                    } else {
                        ToastUtils.show(getString(R.string.no_network));
                    }
                }
            }

            @Override

            public void onFailure(Call<Response4_UserMobileLogin> call, Throwable t) {
                t.printStackTrace();
                Utils.dissLoadingDialog();
                ToastUtils.show(getString(R.string.disconnect_server));
            }
        });
    }
}
