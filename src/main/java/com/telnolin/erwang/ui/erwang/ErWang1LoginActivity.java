/*
 * Signs a user in from saved or typed credentials, then routes them by the department type and
 * audit status the server returns. A tap on the login button or the keyboard's go action calls
 * loginAction; its callback saves session data to the preference stores and then hands off to
 * checkErWang, checkAgency or the bank branch. If the server reports several bound roles,
 * showChooseRoles lets the user pick one and runs loginAction again with that role's id and token.
 * The fields keysAndValues, mBindList and mDepartRolesId carry state from one login response into
 * the later steps. A one-time consent dialog, the notification-permission prompt and a
 * follow-account prompt can each stop or delay that navigation.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.BindListObj;
import com.telnolin.erwang.network.Response.Response223_EwIsAuditPass;
import com.telnolin.erwang.network.Response.Response349_distIsAuditPass;
import com.telnolin.erwang.network.Response.Response4_UserMobileLogin;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency01RegisterCheckedFailedActivity;
import com.telnolin.erwang.ui.agency.Agency01RegisterCheckingActivity;
import com.telnolin.erwang.ui.bank.BankHomeActivity;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.common.CommonRegisterCheckingActivity;
import com.telnolin.erwang.ui.common.CommonRegisterStartActivity;
import com.telnolin.erwang.ui.common.CommonRegisterTODOActivity;
import com.telnolin.erwang.ui.common.CommonRegisterUnpassActivity;
import com.telnolin.erwang.ui.common.WebviewActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.NotificationUtils;
import com.telnolin.erwang.utils.OptionViewUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LimitMoreActionButton;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen whose views are bound by ButterKnife through the annotated fields, so those fields
 * are only usable after setContentView in onCreate.
 */
public class ErWang1LoginActivity<T> extends AsyncTaskActivity<T> {
    @BindView(R.id.account)
    protected EditText accountEditText;

    @BindView(R.id.password)
    protected EditText passwordEditText;

    @BindView(R.id.action_login)
    protected LimitMoreActionButton actionLogin;

    @BindView(R.id.action_register)
    protected TextView actionRegister;
    @BindView(R.id.cb_check)
    protected CheckBox cbCheck;
    @BindView(R.id.action_forgetpassword)
    protected TextView actionForgetPassword;
    @BindView(R.id.action_uela_view)
    protected TextView actionUelaView;
    @BindView(R.id.action_uela_view2)
    protected TextView actionUelaView2;
    /**
     * Both are loaded from AccountPrefs in onCreate. loginAction later compares username with the
     * account being logged in to choose which Prefs.init overload to call.
     */
    private String username = null;
    private String password = null;
    //登录页面删除键
    @BindView(R.id.iv_delete_user)
    protected ImageView ivDeleteUser;
    //登录页面删除键
    @BindView(R.id.iv_delete_pwd)
    protected ImageView ivDeletePwd;
    /**
     * Changed only by the cb_check listener; actionLogin refuses to send a request while it is
     * false.
     */
    private boolean isAgreementChecked;
    /**
     * Stays null until a login succeeds for a non multi-role account. checkAgency and the cancel
     * path of checkNotification pass it as extras to AgencyHomeActivity.
     */
    private Map<String, ?> keysAndValues;
    private Gson mGson;
    /**
     * Holds the role list from a multi-role (acctype 1) response so that the follow-up role login
     * can save it under a key built from mDepartRolesId.
     */
    private List<BindListObj> mBindList;
    //微信关注flag 对话框
    private CommonDialog wxDialog = null;

    /**
     * Keeps this default unless a multi-role response replaces it with that response's depart id.
     * It is saved as account_depart_id_roles and becomes the suffix of the bind_list_ key.
     */
    private String mDepartRolesId = "m_Default_department";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang1_login);
        // An empty string is the fallback, so the fields are never given null text.
        username = AccountPrefs.getString("account_name", "");
        password = AccountPrefs.getString("account_password", "");

        accountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The test is a bit mask, not an equality: IME_ACTION_NEXT is 5, so actionId 5
                // matches and focus moves on to the password field.
                if ((actionId & EditorInfo.IME_ACTION_NEXT) == EditorInfo.IME_ACTION_NEXT) {
                    passwordEditText.setFocusableInTouchMode(true);
                    passwordEditText.requestFocus();
                    return true;
                }
                return false;
            }
        });
        //监听输入框enter事件
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_GO is 2, so the test matches any actionId with that bit set, such as
                // 2 (go) or 6 (done), and then calls the same handler as the button.
                if ((actionId & EditorInfo.IME_ACTION_GO) == EditorInfo.IME_ACTION_GO) {
                    actionLogin(actionLogin);
                    return true;
                }
                return false;
            }
        });
        // The text watchers are attached only after this, so prefilled text does not show the
        // clear icons. Those icons appear through the focus listeners below.
        accountEditText.setText(username);
        passwordEditText.setText(password);

        /*添加TextWatcher监听账号框*/
        accountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparing with an empty string only tests emptiness. Any non-empty text shows
                // the clear icon and empty text hides it.
                if (!"".equalsIgnoreCase(s.toString())) {
                    ivDeleteUser.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteUser.setVisibility(View.GONE);
                }
            }
        });
        /*添加TextWatcher监听密码框*/
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equalsIgnoreCase(s.toString())) {
                    ivDeletePwd.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePwd.setVisibility(View.GONE);
                }
            }
        });
        //监听删除键
        ivDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountEditText.setText("");
            }
        });
        ivDeletePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEditText.setText("");
            }
        });
        //监听清除按钮焦点
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is shown only while this field has focus and holds text, so only
                // the focused field ever offers clearing.
                if (!hasFocus) {
                    ivDeletePwd.setVisibility(View.GONE);
                } else {
                    if (passwordEditText.getText().toString().length() > 0) {
                        ivDeletePwd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        accountEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ivDeleteUser.setVisibility(View.GONE);
                } else {
                    if (accountEditText.getText().toString().length() > 0) {
                        ivDeleteUser.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //隐藏注册功能
        actionRegister.setVisibility(View.INVISIBLE);
        //首次登录显示授权提示框
        checkAndShowAutiDialog();
    }

    @OnClick(R.id.action_login)
    public void actionLogin(View button) {
        // This check comes before format checks, so nothing is validated or sent until the
        // agreement box is ticked.
        if (!isAgreementChecked) {
            ToastUtils.show(this, "请先阅读并同意用户协议。");
            return;
        }
        if (EditTextHelper.verifyTextFormat(accountEditText, EditTextHelper.VerifyType.Account, this)
                && EditTextHelper.verifyTextFormat(passwordEditText, EditTextHelper.VerifyType.PassWord, this)) {
            String accountString = accountEditText.getText().toString();
            String passwordString = passwordEditText.getText().toString();
            // The fields are locked while the request runs. Both loginAction callbacks enable them
            // again.
            accountEditText.setEnabled(false);
            passwordEditText.setEnabled(false);

            // acctype 0 is the first, credential-based login. A role picked from showChooseRoles
            // logs in again with acctype 2.
            loginAction(accountString, passwordString, 0, false);
        }
    }

    @OnCheckedChanged(R.id.cb_check)
    public void cbCheck(CompoundButton btn, boolean check) {
        isAgreementChecked = check;
    }

    /**
     * Reached only from loginAction when the depart type is 2. It closes the loading dialog that
     * loginAction left open.
     */
    public void checkErWang() {
        RetrofitService.ewIsAuditPass(new Callback<Response223_EwIsAuditPass>() {
            @Override
            public void onResponse(Call<Response223_EwIsAuditPass> call, Response<Response223_EwIsAuditPass> response) {
                Utils.dissLoadingDialog();
                if (response.body() != null && response.isSuccessful()) {
                    int auditStatus = response.body().getResult();
                    // Status codes that are not listed here cause no navigation: the loading
                    // dialog is closed and the user stays on the login screen.
                    switch (auditStatus) {
                        //审核通过
                        case 0:
                            // Without notification permission, the prompt is shown only while
                            // is_check_notification is still true (its default). After the user
                            // declines once, routing goes straight to the home screen.
                            if (!NotificationUtils.isPermissionOpen(ErWang1LoginActivity.this)) {
                                if (AccountPrefs.getBoolean("is_check_notification", true)) {
                                    checkNotification(2);
                                } else {
                                    gotoActivity(HomeBaseActivity.class);
                                    finish();
                                }
                            } else {
                                gotoActivity(HomeBaseActivity.class);
                                finish();
                            }
                            break;
                        //审核状态为-1表示未获取到认证状态--
                        case -1:
                            gotoActivity(CommonRegisterStartActivity.class);
                            finish();
                            break;
                        case 2:
                            //正在审核中
                            gotoActivity(CommonRegisterCheckingActivity.class);
                            // Unlike cases 0 and -1, this case and cases 1, 3 and 9 do not call
                            // finish, so the login screen stays beneath the new one.
                            break;
                        //审核状态为1  表示有待完成的审核模块
                        case 1:
                            //待完善资料
                            Prefs.putKeysAndValues(ImmutableMap.of("AuditId", response.body().getAudit_id()));
                            gotoActivity(CommonRegisterTODOActivity.class);
                            break;
                        case 3:
                            //审核不通过
                            String auditId = response.body().getAudit_id();
                            String auditText = "审核不通过";
                            // Remark handling: if the remark is null, the fixed text is kept; if
                            // it is blank after trimming, a string resource is used; otherwise the
                            // server remark is shown as given.
                            if (response.body().getAudit_remark() != null) {
                                //是否为空判断
                                if (TextUtils.isEmpty(response.body().getAudit_remark().trim())) {
                                    auditText = getString(R.string.register_unpass_takephoto4);
                                } else {
                                    auditText = response.body().getAudit_remark();
                                }
                            }
                            // The audit id is saved to Prefs and also passed as an extra, so the
                            // next screen can read it either way.
                            Prefs.putKeysAndValues(ImmutableMap.of("AuditId", auditId));
                            gotoActivity(CommonRegisterUnpassActivity.class, ImmutableMap.of("AuditId", auditId,
                                    "AuditRemark", auditText));
                            break;
                        case 9:
                            gotoActivity(Agency01RegisterCheckingActivity.class, ImmutableMap.of("status", auditStatus));
                            break;
                    }
                } else {
                    ToastUtils.show(ErWang1LoginActivity.this, "网络数据错误");
                }
            }

            @Override
            public void onFailure(Call<Response223_EwIsAuditPass> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang1LoginActivity.this, getString(R.string.disconnect_server));
            }
        });
    }

    /**
     * @description 提示授权对话框
     */
    private void checkAndShowAutiDialog() {
        SharedPreferences appPref = AccountPrefs.getPref();
        if (appPref.getBoolean("ifAgreed", false)) {
            return;
        }
        final SharedPreferences.Editor editor = appPref.edit();
        AlertDialog.Builder builder;
        AlertDialog agreementDialog; //同意授权的Dialog
        final Context context = ErWang1LoginActivity.this;
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.activity_erwang1_auth_dialog,
                null);

        //初始化Dialog
        builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setView(layout);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the flag is stored before the dialog closes and
                // later launches skip the dialog.
                editor.putBoolean("ifAgreed", true);
                editor.commit();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("不同意并退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Refusing the agreement ends the whole process, not only this activity.
                System.exit(0);
            }
        });
        agreementDialog = builder.create();
        // The buttons exist only once the dialog is shown, so the negative button is recoloured in
        // the show listener.
        agreementDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dia) {
                Button neg = ((AlertDialog) dia).getButton(DialogInterface.BUTTON_NEGATIVE);
                neg.setTextColor(Color.GRAY);
            }
        });
        TextView yinsizhengce = (TextView) layout.findViewById(R.id.erwang1_auth_dialog_yinsi);
        TextView xieyi = (TextView) layout.findViewById(R.id.erwang1_auth_dialog_xieyi);
        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These links open WebviewActivity with the same type values, 3 and 0, as the two
                // agreement links on the main screen.
                gotoActivity(WebviewActivity.class,
                        ImmutableMap.of("type", 3));
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(WebviewActivity.class,
                        ImmutableMap.of("type", 0));
            }
        });
        //展示Dialog
        agreementDialog.show();
    }

    //检查经销商模块审核的状态
    public void checkAgency() {
        // Reached for depart type 3. Every handled status calls finish, so the login screen is
        // removed from the back stack.
        RetrofitService.distIsAuditPass(new Callback<Response349_distIsAuditPass>() {
            @Override
            public void onResponse(Call<Response349_distIsAuditPass> call, Response<Response349_distIsAuditPass> response) {
                Utils.dissLoadingDialog();
                if (response.body() != null && response.isSuccessful()) {
                    int auditStatus = response.body().getResult();
                    switch (auditStatus) {
                        //审核通过
                        case 0:
                            if (!NotificationUtils.isPermissionOpen(ErWang1LoginActivity.this)) {
                                if (AccountPrefs.getBoolean("is_check_notification", true)) {
                                    checkNotification(3);
                                } else {
                                    // Passes keysAndValues, which loginAction filled just before
                                    // calling this method, so it is not null here.
                                    gotoActivity(AgencyHomeActivity.class, keysAndValues);
                                    finish();
                                }
                            } else {
                                gotoActivity(AgencyHomeActivity.class, keysAndValues);
                                finish();
                            }
                            break;
                        //审核状态为-1表示未获取到认证状态--
                        case -1:
                            gotoActivity(Agency01RegisterCheckedFailedActivity.class);
                            finish();
                            break;
                        case 2:
                            //正在审核中
                            gotoActivity(Agency01RegisterCheckingActivity.class, ImmutableMap.of("status", auditStatus));
                            finish();
                            break;
                        //审核状态为1  表示有待完成的审核模块
                        case 1:
                            //待完善资料
                            Prefs.putKeysAndValues(ImmutableMap.of("AuditId", response.body().getAudit_id()));
                            gotoActivity(CommonRegisterTODOActivity.class);
                            finish();
                            break;
                        case 3:
                            //审核未通过
                            String auditId = response.body().getAudit_id();
                            Prefs.putKeysAndValues(ImmutableMap.of("AuditId", auditId));
                            gotoActivity(CommonRegisterUnpassActivity.class, ImmutableMap.of("AuditId", auditId,
                                    "AuditRemark", "审核不通过"));
                            finish();
                            break;
                        case 9:
                            gotoActivity(Agency01RegisterCheckingActivity.class, ImmutableMap.of("status", auditStatus));
                            finish();
                            break;
                    }
                } else {
                    ToastUtils.show(ErWang1LoginActivity.this, "网络数据错误");
                }
            }

            @Override
            public void onFailure(Call<Response349_distIsAuditPass> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang1LoginActivity.this, getString(R.string.disconnect_server));
            }
        });
    }

    @OnClick(R.id.action_uela_view)
    public void actionViewUela(TextView button) {
        gotoActivity(WebviewActivity.class, ImmutableMap.of("type", 0));
    }

    @OnClick(R.id.action_uela_view2)
    public void actionViewUela2(TextView button) {
        gotoActivity(WebviewActivity.class, ImmutableMap.of("type", 3));
    }

    @OnClick(R.id.action_register)
    public void actionRegister(TextView button) {
        gotoActivity(ErWang2VerifyPhoneActivity.class);
    }

    @OnClick(R.id.action_forgetpassword)
    public void actionForgetPassword(TextView button) {
        gotoActivity(ErWang18ForgetPasswordActivity.class);
    }

    /**
     * @description 展示微信关注flag 对话框
     */
    private void showWxFlagDialog() {
        // Shown when the login response has wxFlag 1. It has a single button that only closes the
        // dialog, and the user stays on the login screen to log in again.
        wxDialog = new CommonDialog(ErWang1LoginActivity.this, R.style.dialog, "您还没关注公众号，请关注微信公众号。\n"
                + "关注方法：在微信中搜索“易查库”公众号并关注,长按下方二维码可分享给其他人，在微信中可扫描去关注公众号。\n"
                + "绑定方法：在公众号中登陆易查库账号，登陆成功即完成绑定。\n"
                + "关注微信公众号并绑定账号成功后请重新登录。",
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                });
        wxDialog.setTitle("公众号未绑定提示");
        wxDialog.setSingleButton(true);
        wxDialog.setContentGravity(android.view.Gravity.LEFT);
        // The QR image is read from the app's assets, so the file name must match an asset that
        // ships with the app.
        wxDialog.setPicBitmap(Utils.getImageFromAssetsFile(ErWang1LoginActivity.this, "yck_qdcode.jpeg"));
        wxDialog.show();
    }

    //检测是否有通知权限，没有的话弹框打开通知权限
    private void checkNotification(int departType) {
        // Confirm opens the system notification settings and does not finish, so the user returns
        // to this screen. Cancel stores is_check_notification as false so later logins skip this
        // prompt, then routes by departType: 2, 3 or 5. Any other value only finishes.
        CommonDialog dialog = new CommonDialog(ErWang1LoginActivity.this, R.style.dialog, "检测到您没有打开通知权限，请去打开",
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The intent is chosen by API level: from O, the official notification
                            // settings action with the package extra; from 21 to 25, the same
                            // action with package and uid extras; on 19, the app details page.
                            // Below that, the branch at 520 applies.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                } else {
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                    } else {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // For API levels below 19 other than 19 itself, levels
                                        // from 9 up use the app details action. Levels 8 and below
                                        // fall to the installed-app-details component.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                                        }
                                    }
                                }
                            }
                            startActivity(intent);
                        } else {
                            AccountPrefs.putValue("is_check_notification", false);
                            if (departType == 2) {
                                gotoActivity(HomeBaseActivity.class);
                            } else if (departType == 3) {
                                gotoActivity(AgencyHomeActivity.class, keysAndValues);
                            } else if (departType == 5) {
                                gotoActivity(BankHomeActivity.class);
                            }
                            finish();
                        }
                    }
                });
        dialog.setTitle("通知申请");
        dialog.setCustomCancelable(false);
        dialog.setCustomCanceledOnTouchOutside(false);
        dialog.setPositiveButton(getString(R.string.tv_confirm));
        dialog.setNegativeButton(getString(R.string.tv_cancel));
        dialog.show();
    }

    /**
     * The picker lists the bind entries' depart names in the same order as bindList, so the chosen
     * position indexes straight back into it. That entry's accid and token are sent as account and
     * password with acctype 2.
     */
    private void showChooseRoles(List<BindListObj> bindList) {
        ArrayList<String> departNameList = new ArrayList<>();
        for (BindListObj b : bindList) {
            departNameList.add(b.getDepartName());
        }
        OptionViewUtils.getInstance(this, departNameList).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int position) {
                String accid = bindList.get(position).getAccid();
                String accpwd = bindList.get(position).getToken();
                loginAction(accid, accpwd, 2, true);
            }
        }, false, getString(R.string.please_select_roles));
    }

    /**
     * The loading dialog opened here stays up for types 2 and 3 until the checkErWang or
     * checkAgency callback closes it. Every other path closes it in this callback.
     */
    private void loginAction(String accountString, String passwordString, int acctype, boolean isMoreRoles) {
        ImmutableMap<String, String> param = ImmutableMap.of(
                "accid", accountString,
                "accpwd", passwordString,
                "acctype", String.valueOf(acctype));
        Utils.showLoadingDialog(this, getString(R.string.login_wait), true);
        RetrofitService.getUserMobileLogin(param, new Callback<Response4_UserMobileLogin>() {
            @Override
            public void onResponse(Call<Response4_UserMobileLogin> call,
                                   Response<Response4_UserMobileLogin> response) {
                accountEditText.setEnabled(true);
                passwordEditText.setEnabled(true);
                if (response.isSuccessful()) {
                    Response4_UserMobileLogin userMobileLogin = response.body();
                    // A result other than 0 is a login refusal, and the server's message is shown
                    // as it is.
                    if (userMobileLogin.getResult() != 0) {
                        Utils.dissLoadingDialog();
                        ToastUtils.show(userMobileLogin.getMsg());
                    } else {
                        Utils.dissLoadingDialog();
                        // acctype 1 means the account has several roles. No session is stored yet;
                        // the user must pick a role, and that triggers a second loginAction.
                        if (userMobileLogin.getAcctype() == 1) {
                            mDepartRolesId = userMobileLogin.getDepart_id();
                            showChooseRoles(userMobileLogin.getBindList());
                            mBindList = userMobileLogin.getBindList();
                        } else {
                            int departType = userMobileLogin.getDepart_type();
                            String departName = userMobileLogin.getDepart_name();
                            String departId = userMobileLogin.getDepart_id();
                            final String Mobile = userMobileLogin.getMobile();
                            final String Email = userMobileLogin.getEmail();
                            int wxFlag = userMobileLogin.getWxFlag();   //公众号未关注
                            int origPwdFlag = userMobileLogin.getOrigpwdflag();

                            // 登录有效期为一周
                            keysAndValues = ImmutableMap.of("DepartmentId", departId,
                                    "DepartmentType", departType,
                                    "Origpwdflag", origPwdFlag,
                                    "LoginExpireTimeInMillisecond",
                                    (System.currentTimeMillis() + 604800000L),
                                    "UserAccountId", accountString);
                            // The three-argument init with true is used only when the account
                            // differs from the name loaded into username in onCreate.
                            if (!accountString.equals(username)) {
                                Prefs.init(ErWang1LoginActivity.this, accountString, true);
                            } else {
                                Prefs.init(ErWang1LoginActivity.this, accountString);
                            }
                            Prefs.putKeysAndValues(keysAndValues);

                            TaskPhotoPrefs.putKeysAndValues(keysAndValues);
                            // The typed field text is stored as account_name and account_password,
                            // while xg_account_name takes accountString. After a role pick, these
                            // differ: the fields still hold the user's own credentials, but
                            // accountString is the role's accid.
                            AccountPrefs.putValue("account_name", accountEditText.getText().toString().trim());
                            AccountPrefs.putValue("account_password", passwordEditText.getText().toString().trim());
                            AccountPrefs.putValue("xg_account_name", accountString);
                            AccountPrefs.putValue("account_depart_type", departType);
                            AccountPrefs.putValue("accept_agreement", true);
                            AccountPrefs.putValue("account_origpwdflag", origPwdFlag);
                            AccountPrefs.putValue("wx_flag", wxFlag);
                            AccountPrefs.putValue("Origpwdflag", origPwdFlag);
                            if (!Strings.isNullOrEmpty(Mobile)) {
                                AccountPrefs.putValue("account_mobile", Mobile);
                            }
                            if (!Strings.isNullOrEmpty(Email)) {
                                AccountPrefs.putValue("account_email", Email);
                            }

                            if (!Strings.isNullOrEmpty(departName)) {
                                AccountPrefs.putValue("account_depart_name", departName);
                            }
                            if (!Strings.isNullOrEmpty(departId)) {
                                AccountPrefs.putValue("account_depart_id", departId);
                            }
                            // The first operand is always true, so only wxFlag decides. When
                            // wxFlag is 1, routing stops here and the bind list and roles id are
                            // not saved.
                            if (Integer.valueOf("1") == 1 && wxFlag == 1) {
                                Utils.dissLoadingDialog();
                                showWxFlagDialog();
                                return;
                            }
                            AccountPrefs.putValue("account_depart_id_roles", mDepartRolesId);

                            // The key uses the roles id stored just above. For example, with no
                            // multi-role response in this activity the key is
                            // bind_list_m_Default_department.
                            if (mBindList != null && mBindList.size() > 0) {
                                if (mGson == null) {
                                    mGson = new Gson();
                                }
                                String account_depart_bindlist = mGson.toJson(mBindList);
                                String departRolesId = AccountPrefs.getString("account_depart_id_roles", "");
                                Logger.t("department").d(departRolesId);
                                AccountPrefs.putValue("bind_list_" + departRolesId, account_depart_bindlist);
                            }
                            // Depart types 2 and 3 go through an audit check; type 5 goes straight
                            // to the bank home screen. Any other type is rejected with a toast.
                            if (departType == 2) {
                                checkErWang();
                            } else if (departType == 3) {
                                checkAgency();
                            } else if (departType == 5) {
                                // Saves the role list as JSON only when it is present and
                                // non-empty; otherwise any earlier account_role_id value is left
                                // as it was.
                                if (response.body().getRoleList() != null && response.body().getRoleList().size() > 0) {
                                    AccountPrefs.putValue("account_role_id",
                                            GsonUtil.toJsonString(response.body().getRoleList()));
                                }
                                Utils.dissLoadingDialog();
                                if (!NotificationUtils.isPermissionOpen(ErWang1LoginActivity.this)) {
                                    if (AccountPrefs.getBoolean("is_check_notification", true)) {
                                        checkNotification(departType);
                                    } else {
                                        gotoActivity(BankHomeActivity.class);
                                        finish();
                                    }
                                } else {
                                    gotoActivity(BankHomeActivity.class);
                                    finish();
                                }
                            } else {
                                Utils.dissLoadingDialog();
                                ToastUtils.show(ErWang1LoginActivity.this, "该账户不支持手机登录");
                            }
                        }
                    }
                } else {
                    Utils.dissLoadingDialog();
                    // HTTP 504 gets the no-network message; any other unsuccessful code gets the
                    // disconnected-server message.
                    if (response.code() == 504) {
                        ToastUtils.show(getString(R.string.no_network));
                    } else {
                        ToastUtils.show(getString(R.string.disconnect_server));
                    }
                }
            }

            @Override
            public void onFailure(Call<Response4_UserMobileLogin> call, Throwable t) {
                // A transport failure unlocks the fields just as a response does, so the user can
                // try again.
                t.printStackTrace();
                Utils.dissLoadingDialog();
                accountEditText.setEnabled(true);
                passwordEditText.setEnabled(true);
                ToastUtils.show(getString(R.string.disconnect_server));
            }
        });
    }
}
