/*
 * Drives a screen that requests an SMS verify code and then either resets the account password
 * (type 0) or changes the bound mobile number (type 1), with the mode read from the launching
 * intent's "type" extra. The send-code button calls one of two endpoints depending on the mode; on
 * a result of 0 it locks the phone field, hides itself and starts countDownRunnable, which
 * re-enables both after sixty one-second ticks. The OK button stays hidden until a code was sent,
 * then validates the inputs and submits either resetPwd or updateMobileOrEmail. initData has to
 * run before the mode-dependent view setup in onCreate, since type is 0 until it does.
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

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang18ForgetPasswordActivity<T> extends AsyncTaskActivity<T> {

    @BindView(R.id.account)
    LabelInputView userAccountIdEditText;

    @BindView(R.id.phone)
    LabelInputView phoneNumberEditText;

    @BindView(R.id.checkcode)
    LabelInputView checkCodeEditText;

    @BindView(R.id.action_send_verify_code)
    Button getVerifyCodeButton;

    @BindView(R.id.action_botton)
    Button okButton;

    @BindView(R.id.resend_verify_code_countdown)
    TextView resetVerifyCodeCountDownTextView;

    @BindView(R.id.password)
    EditText passwordEditText;

    @BindView(R.id.repassword)
    EditText repasswordEditText;

    /**
     * Seconds left before a new code may be requested; countDownRunnable counts it down and
     * restores it to 60 when it reaches zero.
     */
    private int sendVerifyCodeCountDown = 60;
    private int findMethod = 0;
    // 0: reset the password, 1: change the mobile number
    private int type = 0;
    /**
     * Holds the password inputs; it is looked up by hand in onCreate rather than bound, and is
     * shown only after a type-0 code request succeeds.
     */
    LinearLayout resetPassWordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang18_forget_password);
        // Reads type and calls configActionBar first, so the title and the type checks below see
        // the intent's value instead of the default 0.
        initData();
        resetPassWordView = (LinearLayout) findViewById(R.id.reset_password);
        // The password block and the OK button both stay hidden until a verify code has been sent,
        // so nothing can be submitted before then.
        resetPassWordView.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.INVISIBLE);
        getVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A phone number that fails the mobile-number format check stops here and no
                // request is sent.
                if (!EditTextHelper.verifyTextFormat(phoneNumberEditText.getEditText(), EditTextHelper.VerifyType.MobilePhoneNumber, ErWang18ForgetPasswordActivity.this)) {
                    return;
                }
                String userAccountName = userAccountIdEditText.getText().toString();
                String phone = phoneNumberEditText.getText().toString();

                // Type 0 sends the account together with the phone, while type 1 sends only the
                // phone; any other type value sends nothing.
                if (type == 0) {
                    Utils.showLoadingDialog(ErWang18ForgetPasswordActivity.this,"",false);
                    RetrofitService.ewResetPasswordGetCode(userAccountName, phone, new Callback<CYTResponse>() {
                        @Override
                        public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                            Utils.dissLoadingDialog();
                            // An HTTP failure only closes the dialog, with no message to the user.
                            if (!response.isSuccessful()) {
                                return;
                            }
                            if (response.body().getResult() != 0) {
                                ToastUtils.show(ErWang18ForgetPasswordActivity.this, "获取验证码失败：" + response.body().getMsg());
                                return;
                            }
                            // Locking the phone field keeps the number the code was sent to until
                            // the countdown ends and countDownRunnable unlocks it.
                            phoneNumberEditText.setEnabled(false);
                            getVerifyCodeButton.setVisibility(View.GONE);
                            // Removing any pending tick first keeps a single tick chain alive, so
                            // a second successful request cannot make the countdown run twice as
                            // fast.
                            mainThreadHandler.removeCallbacks(countDownRunnable);
                            mainThreadHandler.postDelayed(countDownRunnable, DateUtils.SECOND_IN_MILLIS);
                            resetVerifyCodeCountDownTextView.setVisibility(View.VISIBLE);
                            resetPassWordView.setVisibility(View.VISIBLE);
                            okButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(Call<CYTResponse> call, Throwable t) {
                            ToastUtils.show(ErWang18ForgetPasswordActivity.this, "获取验证码失败:" + t.getLocalizedMessage());
                            Utils.dissLoadingDialog();
                        }
                    });
                } else if (type == 1) {
                    Utils.showLoadingDialog(ErWang18ForgetPasswordActivity.this,"",false);
                    RetrofitService.getVerificationCode(phone, new Callback<CYTResponse>() {
                        @Override
                        public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                            Utils.dissLoadingDialog();
                            if (!response.isSuccessful()) {
                                return;
                            }
                            if (response.body().getResult() != 0) {
                                ToastUtils.show(ErWang18ForgetPasswordActivity.this, "获取验证码失败：" + response.body().getMsg());
                                return;
                            }
                            phoneNumberEditText.setEnabled(false);
                            getVerifyCodeButton.setVisibility(View.GONE);
                            mainThreadHandler.removeCallbacks(countDownRunnable);
                            mainThreadHandler.postDelayed(countDownRunnable, DateUtils.SECOND_IN_MILLIS);
                            resetVerifyCodeCountDownTextView.setVisibility(View.VISIBLE);
                            // Unlike type 0, the password block stays hidden here and only the OK
                            // button is revealed.
                            okButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(Call<CYTResponse> call, Throwable t) {
                            ToastUtils.show(ErWang18ForgetPasswordActivity.this, "获取验证码失败:" + t.getLocalizedMessage());
                            Utils.dissLoadingDialog();
                        }
                    });

                }

            }
        });
        // Type 1 hides the account field and relabels the phone field; the label change is posted
        // to the view's queue, so it runs after onCreate returns rather than at once.
        if (type==1){
            phoneNumberEditText.post(new Runnable() {
                @Override
                public void run() {
                    phoneNumberEditText.setLabelText("手机号");
                }
            });
            userAccountIdEditText.setVisibility(View.GONE);
        }

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        // The title depends on type, which initData has already read by the time the action bar is
        // configured.
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, type == 0 ? "忘记密码" : "修改手机号");
        actionBarConfig.setLeftListener(new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                // Back goes to the login screen and finishes this one, instead of only popping
                // this screen.
                gotoActivity(ErWang1LoginActivity.class);
                finish();
            }
        });
        // The change-phone mode has no right action; only password reset offers the switch to the
        // email recovery screen.
        if (type == 1) {
            return actionBarConfig;
        }
        actionBarConfig.setRightText("邮箱找回");
        actionBarConfig.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(ErWang18ForgetPasswordMActivity.class);
                finish();
            }
        });


        return actionBarConfig;

    }

    private void initData() {
        // A missing extra yields 0, the password-reset mode.
        type = getIntent().getIntExtra("type", 0);
        configActionBar();
    }

    @OnClick({R.id.action_botton})
    public void onClick(View view) {
        if (view.getId() == R.id.action_botton) {
            // Checks run in order: code format, password format, then match; the first one that
            // fails stops the submit.
            if (type == 0) {
                if (!EditTextHelper.verifyTextFormat(checkCodeEditText.getEditText(), EditTextHelper.VerifyType.PhoneNumberVerifyCode, this)) {
                    return;
                }
                if (!EditTextHelper.verifyTextFormat(passwordEditText, EditTextHelper.VerifyType.PassWord, this)) {
                    ToastUtils.show(this, "密码不合格。");
                    return;
                }
                // TextUtils.equals compares the two texts by content; on a mismatch the confirm
                // field is selected so the user can retype it.
                if (!TextUtils.equals(passwordEditText.getText(), repasswordEditText.getText())) {
                    ToastUtils.show(this, "密码不匹配。");
                    repasswordEditText.selectAll();
                    return;
                }
                String userAccountName = userAccountIdEditText.getText().toString();
                String phone = phoneNumberEditText.getText().toString();
                String authCode = checkCodeEditText.getText().toString();
                String newPassWord = passwordEditText.getText().toString();
                Utils.showLoadingDialog(ErWang18ForgetPasswordActivity.this,"",false);
                RetrofitService.resetPwd(userAccountName, newPassWord, authCode, phone, new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                        Utils.dissLoadingDialog();
                        // The message is shown only when a body exists; with no body the dialog
                        // just closes.
                        if (!response.isSuccessful()) {
                            if (response.body() != null) {
                                ToastUtils.show(response.body().getMsg());
                            }
                            return;
                        }
                        // A result other than 0 leaves the screen as it is and toasts the server message.
                        if (response.body().getResult() != 0) {
                            ToastUtils.show(ErWang18ForgetPasswordActivity.this, "重置密码失败：" + response.body().getMsg());
                            return;
                        }
                        ToastUtils.show(ErWang18ForgetPasswordActivity.this, "重置成功。");
                        phoneNumberEditText.setEnabled(false);
                        getVerifyCodeButton.setVisibility(View.GONE);
                        // After success the login screen is started with FLAG_ACTIVITY_NEW_TASK
                        // and this screen finishes.
                        Intent intent = new Intent(ErWang18ForgetPasswordActivity.this, ErWang1LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        ToastUtils.show(ErWang18ForgetPasswordActivity.this, "重置密码失败:" + t.getLocalizedMessage());
                        Utils.dissLoadingDialog();
                    }
                });
            } else if (type == 1) {
                // The phone format is checked again, because the field unlocks once the countdown
                // ends and may have been edited since the code was sent.
                if (!EditTextHelper.verifyTextFormat(phoneNumberEditText.getEditText(), EditTextHelper.VerifyType.MobilePhoneNumber, this)) {
                    return;
                }
                if (!EditTextHelper.verifyTextFormat(checkCodeEditText.getEditText(), EditTextHelper.VerifyType.PhoneNumberVerifyCode, this)) {
                    return;
                }
                exchangePhoneByPhone(phoneNumberEditText.getText().toString(), checkCodeEditText.getText().toString());
            }
        }

    }

    // Ticks once a second until the verify code may be requested again
    protected Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter drops before it is shown, so the tick one second after the request shows
            // 59 and the sixtieth tick shows 0.
            sendVerifyCodeCountDown--;
            resetVerifyCodeCountDownTextView.setText(sendVerifyCodeCountDown + "秒后重发");
            // Above zero the runnable reposts itself; at zero it brings back the send button,
            // unlocks the phone field, sets the counter back to 60 for the next request and hides
            // the countdown text.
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

    /**
     * Sends the new mobile and its code as a map, without a loading dialog.
     */
    private void exchangePhoneByPhone(String phone, String code) {
        HashMap<String, Object> updateMobileBody = new HashMap<>();
        updateMobileBody.put("mobile", phone);
        updateMobileBody.put("code", code);

        RetrofitService.updateMobileOrEmail(updateMobileBody, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // Any 2xx reply toasts the server message, but the screen closes only when the
                // result is 0; an HTTP error reply shows nothing.
                if (response.isSuccessful()) {
                    ToastUtils.show(ErWang18ForgetPasswordActivity.this, response.body().getMsg());
                    if (response.body().getResult() == 0) {
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                t.printStackTrace();
                // A network failure prints the stack trace and shows a generic string resource
                // instead of the error text.
                ToastUtils.show(ErWang18ForgetPasswordActivity.this, getString(R.string.no_data_in_service));
            }
        });

    }
}
