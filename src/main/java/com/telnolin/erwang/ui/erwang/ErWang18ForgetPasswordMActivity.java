/*
 * Drives a password reset by email in two steps. onCreate hides the reset section and the confirm
 * button, and relabels the second input as the account's registered email. The send-code click
 * posts the account and email to RetrofitService.resetPasswordSendEmailCode. On a zero result it
 * locks the email field, reveals the reset section and starts countDownRunnable on
 * mainThreadHandler. The confirm click then validates the code and both passwords, calls
 * RetrofitService.resetPwd and returns to the login screen on success, while the countdown alone
 * drives sendVerifyCodeCountDown.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang18ForgetPasswordMActivity<T> extends AsyncTaskActivity<T> {
    /**
     * ErWang18ForgetPasswordMActivity_ViewBinding fills the annotated views below and sends
     * confirm-button taps to onClick; resetPassWordView is not among them and is looked up in
     * onCreate instead.
     */
    @BindView(R.id.account)
    LabelInputView userAccountIdEditText;
    @BindView(R.id.phone)
    LabelInputView phoneNumberEditText;
    @BindView(R.id.checkcode)
    LabelInputView checkCodeEditText;  //验证码
    @BindView(R.id.action_send_verify_code )
    Button getVerifyCodeButton;//获取验证码
    @BindView(R.id.action_botton)
    Button okButton;
    @BindView(R.id.resend_verify_code_countdown)
    TextView resetVerifyCodeCountDownTextView;
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.repassword)
    EditText repasswordEditText;
    LinearLayout resetPassWordView;

    /**
     * Seconds left before a new code may be requested; countDownRunnable lowers it by one each
     * second and sets it back to 60 when it reaches zero.
     */
    private int sendVerifyCodeCountDown = 60;
    private int findMethod = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang18_forget_password_m);
        // The password section and the confirm button stay hidden until a code has been sent, so a
        // reset cannot be submitted before the server has issued one.
        this.resetPassWordView = (LinearLayout) findViewById(R.id.reset_password);
        resetPassWordView.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.INVISIBLE);

        // The field named for a phone number collects the email here; its text is passed as the
        // phoneNumber argument of both requests.
        phoneNumberEditText.getLabelText().setText("注册邮箱");
        phoneNumberEditText.getEditText().setHint("请填写账号绑定的邮箱");
        getVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email field is checked before the request; the account text is sent as
                // typed.
                if (!EditTextHelper.verifyTextFormat(phoneNumberEditText.getEditText(), EditTextHelper.VerifyType.CommonNotNull, ErWang18ForgetPasswordMActivity.this)) {
                    return;
                }

                String accountID = userAccountIdEditText.getText().toString();
                String phoneNumber = phoneNumberEditText.getText().toString();
                Utils.showLoadingDialog(ErWang18ForgetPasswordMActivity.this, "", false);

                RetrofitService.resetPasswordSendEmailCode(accountID, phoneNumber, new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                        Utils.dissLoadingDialog();
                        // Both callbacks dismiss the loading dialog; a non-2xx HTTP response
                        // closes it without showing any message.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // The server reports success as result 0; any other value shows its
                        // message and leaves the form unchanged so the user can ask again.
                        if (response.body().getResult() != 0) {
                            ToastUtils.show(ErWang18ForgetPasswordMActivity.this, "获取验证码失败：" + response.body().getMsg());
                        } else {
                            // 重置发送验证码按钮
                            phoneNumberEditText.setEnabled(false);
                            getVerifyCodeButton
                                    .setVisibility(View.GONE);
                            // Cancelling any pending tick first keeps a single countdown chain
                            // running; the counter is not reset here, so a restarted chain
                            // continues from its current value.
                            mainThreadHandler
                                    .removeCallbacks(countDownRunnable);
                            // The first tick fires one second after the code is sent.
                            mainThreadHandler.postDelayed(countDownRunnable,
                                    DateUtils.SECOND_IN_MILLIS);
                            resetVerifyCodeCountDownTextView
                                    .setVisibility(View.VISIBLE);
                            resetPassWordView.setVisibility(View.VISIBLE);
                            okButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        ToastUtils.show(ErWang18ForgetPasswordMActivity.this, "获取验证码失败:" + t.getLocalizedMessage());
                        Utils.dissLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * The back arrow returns to the login screen and the right-hand text switches to the
     * phone-based reset screen; both finish this activity so it does not stay on the back stack.
     */
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        final CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "忘记密码");
        config.setLeftListener(new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                gotoActivity(ErWang1LoginActivity.class);
                finish();
            }
        });
        config.setRightText("手机找回");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
               gotoActivity(ErWang18ForgetPasswordActivity.class);
                finish();
            }
        });
        return config;
    }

    @OnClick(R.id.action_botton)
    public void onClick(View view) {
        if (view.getId() == R.id.action_botton) {
            // The checks run in order and stop at the first failure: the code format, then the
            // password rules, then whether both password entries match.
            if (!EditTextHelper.verifyTextFormat(checkCodeEditText.getEditText(), EditTextHelper.VerifyType.PhoneNumberVerifyCode, this)) {
                return;
            }

            if (!EditTextHelper.verifyTextFormat(passwordEditText, EditTextHelper.VerifyType.PassWord, this)) {
                ToastUtils.show(this, "密码不合格。");
                return;
            }
            // TextUtils.equals compares the two Editables character by character, so equal text
            // matches even though the objects differ.
            if (!TextUtils.equals(passwordEditText.getText(), repasswordEditText.getText())) {
                ToastUtils.show(this, "密码不匹配。");
                // Selecting the confirmation text lets the user retype it directly.
                repasswordEditText.selectAll();
                return;
            }

            String accountID = userAccountIdEditText.getText().toString();
            String phoneNumber = phoneNumberEditText.getText().toString();
            String checkCode = checkCodeEditText.getText().toString();
            String password = passwordEditText.getText().toString();
            Utils.showLoadingDialog(this, "", false);

            // Sends the account, the new password, the code and the email to the server, in that
            // order.
            RetrofitService.resetPwd(accountID, password, checkCode, phoneNumber, new Callback<CYTResponse>() {
                        @Override
                        public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                            Utils.dissLoadingDialog();
                            if (!response.isSuccessful()) {
                                return;
                            }
                            // Result 0 means the password was changed; otherwise the server's
                            // message is shown and the form stays filled for another try.
                            if (response.body().getResult() == 0) {
                                ToastUtils.show(ErWang18ForgetPasswordMActivity.this, "重置成功。");
                                phoneNumberEditText.setEnabled(false);
                                getVerifyCodeButton.setVisibility(View.GONE);
                                // 重置成功之后返回登陆界面
                                Intent i = new Intent(ErWang18ForgetPasswordMActivity.this, ErWang1LoginActivity.class);
                                // The login screen is started and this screen finished, so Back
                                // from the login screen does not return to the reset form.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                finish();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                        @Override
                        public void onFailure(Call<CYTResponse> call, Throwable t) {
                            ToastUtils.show(ErWang18ForgetPasswordMActivity.this, "重置密码失败:" + t.getLocalizedMessage());
                            Utils.dissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Runs on mainThreadHandler once per second. Starting from 60, the first run shows 59秒后重发 and
     * reposts itself. The sixtieth run reaches 0, which shows the send button again, unlocks the
     * email field, hides the label and sets the counter back to 60 for the next send.
     */
    protected Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            sendVerifyCodeCountDown--;
            resetVerifyCodeCountDownTextView.setText(sendVerifyCodeCountDown
                    + "秒后重发");
            if (sendVerifyCodeCountDown > 0) {
                mainThreadHandler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            } else {
                getVerifyCodeButton.setVisibility(View.VISIBLE);
                phoneNumberEditText.setEnabled(true);
                sendVerifyCodeCountDown = 60;
                resetVerifyCodeCountDownTextView.setVisibility(View.GONE);
            }
        }
    };
}
