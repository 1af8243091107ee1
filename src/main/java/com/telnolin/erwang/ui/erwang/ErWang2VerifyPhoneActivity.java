/*
 * Registers a new account from a phone number, a verification code, a user name and a repeated
 * password, then logs in and moves on to choosing a company type. The code and phone fields,
 * mainThreadHandler and the progress helpers come from BasicCheckcodeActivity. checkInput
 * validates the fields in order, shows a progress dialog, copies the values into fields and calls
 * registerEwUser. A result of 0 calls login, which stores the account in prefs and opens
 * ErWang3ChooseCompanyTypeActivity.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response4_UserMobileLogin;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicCheckcodeActivity;
import com.telnolin.erwang.ui.common.WebviewActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang2VerifyPhoneActivity<T> extends BasicCheckcodeActivity<T> {

  @BindView(R.id.user_account)
  EditText usernameEditText;
  @BindView(R.id.password)
  EditText passwordEditText;
  @BindView(R.id.repassword)
  EditText repasswordEditText;

  /**
   * Values captured at submit time, so the async callbacks use what was submitted even if the text
   * boxes change later.
   */
  private String code = null;
  private String phone = null;
  private String username = null;
  private String password = null;
  /**
   * Every failure branch dismisses this dialog. On registration success it stays open until
   * login's callback dismisses it.
   */
  private ProgressDialog dialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_erwang2_verify_phonenumber;
  }

  /**
   * Back finishes the screen, the agreement link opens WebviewActivity with type 0, and the
   * sign-in button starts checkInput.
   */
  @OnClick({R.id.action_back, R.id.action_uela_view, R.id.email_sign_in_button})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.action_back:
        this.finish();
        break;
      case R.id.action_uela_view:
        Intent intent = new Intent(ErWang2VerifyPhoneActivity.this, WebviewActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
        break;
      case R.id.email_sign_in_button:
        checkInput();
        break;
    }
  }

  /**
   * 检查点击的输入
   */
  public void checkInput() {
    // Checks run in the order code, account, password, then matching repeat. The first failure
    // returns before any request is sent.
    if (!EditTextHelper
        .verifyTextFormat(verifyCodeEditText, EditTextHelper.VerifyType.PhoneNumberVerifyCode,
            this)) {
      return;
    }
    if (!EditTextHelper
        .verifyTextFormat(usernameEditText, EditTextHelper.VerifyType.Account, this)) {
      ToastUtils.show(this, "用户名不合格。");
      return;
    }
    if (!EditTextHelper
        .verifyTextFormat(passwordEditText, EditTextHelper.VerifyType.PassWord, this)) {
      ToastUtils.show(this, "密码不合格。");
      return;
    }
    // Compares the two fields' text character by character. On a mismatch the repeat field is
    // fully selected so the user can retype it.
    if (!TextUtils.equals(passwordEditText.getText(), repasswordEditText.getText())) {
      ToastUtils.show(this, "密码不匹配。");
      repasswordEditText.selectAll();
      return;
    }
    dialog = ProgressDialog.show(this,
            getResources().getString(R.string.register_progress_dialog_title),
            getResources().getString(R.string.login_progress_dialog_message));
    // The phone number comes from phoneNumberEditText, which is inherited from the base activity.
    code = verifyCodeEditText.getText().toString();
    phone = phoneNumberEditText.getText().toString();
    username = usernameEditText.getText().toString();
    password = passwordEditText.getText().toString();
    // Schedules the base class's progress runnable to run after 500 ms. Both callbacks cancel it.
    mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
    RetrofitService
        .registerEwUser(ImmutableMap.of("accid", username, "accpwd", password, "phone", phone, "vercode", code),
                        new Callback<CYTResponse>() {
                          @Override
                          public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                            // removeCallbacks drops every pending post of the runnable, so it
                            // cannot fire after the response arrives.
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                            // The body is null-checked first, so a non-2xx response or an empty
                            // body takes the server-error branch.
                            if (response.body() != null && response.isSuccessful()) {
                              if (response.body().getResult() == 0) {
                                // Logs in with the credentials just registered. The dialog stays
                                // up until login finishes.
                                login(username, password);
                                ToastUtils.show(
                                        ErWang2VerifyPhoneActivity.this,
                                        ErWang2VerifyPhoneActivity.this.getResources()
                                                .getString(R.string.register_account_success));

                              } else {
                                ToastUtils.show(ErWang2VerifyPhoneActivity.this, response.body().getMsg());
                                dialog.dismiss();
                              }
                            } else {
                              ToastUtils.show(ErWang2VerifyPhoneActivity.this, "服务器异常");
                              dialog.dismiss();
                            }
                          }

                          @Override
                          public void onFailure(Call<CYTResponse> call, Throwable t) {
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                            dialog.dismiss();
                            Logger.e(t, "注册失败。");
                            ToastUtils.show(
                                    ErWang2VerifyPhoneActivity.this,
                                    ErWang2VerifyPhoneActivity.this.getResources().getString(R.string.register_account_failed));
                          }
                        });
    mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
  }

  /**
   * 登录并跳转到选择公司类型页面
   */

  public void login(final String accountName, final String accountPassword) {

    // The account type is sent as the string "0".
    RetrofitService.getUserMobileLogin(
            ImmutableMap.of("accid", accountName, "accpwd", accountPassword, "acctype", String.valueOf(0)),
            new Callback<Response4_UserMobileLogin>() {

              @Override
              public void onResponse(Call<Response4_UserMobileLogin> call,
                                     retrofit2.Response<Response4_UserMobileLogin> response) {
                if (response.body() == null || !response.isSuccessful()) {
                  ToastUtils.show(ErWang2VerifyPhoneActivity.this, "网络数据错误");
                  dialog.dismiss();
                  return;
                }
                // A result of 0 means login succeeded. Any other result shows the server's
                // message.
                if (response.body().getResult() == 0) {
                  // Prefs is initialised for this username before the depart type and id are
                  // written to it. The stored username and password are the fields set in
                  // checkInput.
                  Prefs.init(ErWang2VerifyPhoneActivity.this, username);
                  AccountPrefs.putValue("account_name", username);
                  AccountPrefs.putValue("account_password", password);
                  Prefs.putValue("account_depart_type", response.body().getDepart_type());
                  Prefs.putValue("account_depart_id", response.body().getDepart_id());
                  // The next screen receives the account name and phone as extras.
                  gotoActivity(ErWang3ChooseCompanyTypeActivity.class,
                               ImmutableMap.of("accid", username, "phone", phone));
                  dialog.dismiss();
                } else {
                  ToastUtils.show(ErWang2VerifyPhoneActivity.this, response.body().getMsg());
                  dialog.dismiss();
                }
              }

              @Override
              public void onFailure(Call<Response4_UserMobileLogin> call, Throwable t) {
                t.printStackTrace();
                dialog.dismiss();
                ToastUtils.show(ErWang2VerifyPhoneActivity.this, "网络数据错误");
              }
            }
    );
  }
}
