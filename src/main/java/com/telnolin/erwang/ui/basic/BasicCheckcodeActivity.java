/*
 * Abstract base activity for screens where the user types a mobile number and asks for a code by
 * tapping a button. The tap first checks the number's format, then calls
 * RetrofitService.getVerificationCode, and queues a progress dialog to appear only if the call
 * lasts more than 500 ms. When a successful response arrives, the phone field is locked, the button is hidden
 * and a 60-second countdown runs on mainThreadHandler. When the countdown ends, the button and
 * field are restored. Subclasses supply the layout through getContentViewId, which must contain
 * the four bound view ids.
 */
package com.telnolin.erwang.ui.basic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasicCheckcodeActivity<T> extends AsyncTaskActivity<T> {


    @BindView(R.id.phone_number)
    protected EditText phoneNumberEditText;

    @BindView(R.id.verify_code)
    protected EditText verifyCodeEditText;

    @BindView(R.id.action_send_verify_code)
    protected Button getVerifyCodeButton;

    @BindView(R.id.resend_verify_code_countdown)
    protected TextView resetVerifyCodeCountDownTextView;

    /**
     * Seconds left before the button returns. It is set back to 60 only when a countdown finishes,
     * so each new countdown starts from 60.
     */
    private int sendVerifyCodeCountDown = 60;

    /**
     * Runs once per second on mainThreadHandler. Starting from 60, the first tick shows 59 and the
     * sixtieth tick shows 0. At 0 it stops reposting itself, shows the send button, re-enables the
     * phone field, resets the counter and hides the countdown text.
     */
    protected Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            sendVerifyCodeCountDown--;
            resetVerifyCodeCountDownTextView.setText(sendVerifyCodeCountDown + "秒后重发");
            if (sendVerifyCodeCountDown > 0) {
                mainThreadHandler.postDelayed(this, 1000);
            } else {
                getVerifyCodeButton.setVisibility(View.VISIBLE);
                phoneNumberEditText.setEnabled(true);
                sendVerifyCodeCountDown = 60;
                resetVerifyCodeCountDownTextView.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Nothing is sent when EditTextHelper rejects the number's format. In that case no
        // progress dialog is queued either.
        getVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (EditTextHelper.verifyTextFormat(phoneNumberEditText, EditTextHelper.VerifyType.MobilePhoneNumber, BasicCheckcodeActivity.this)) {
                    RetrofitService.getVerificationCode(phoneNumberEditText.getText().toString(), new Callback<CYTResponse>() {
                        @Override
                        public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                            if (!response.isSuccessful()) {
                                ToastUtils.show(BasicCheckcodeActivity.this, "获取验证码失败:" + response.code());
                                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                                dismissProgressDialog();
                                return;
                            }
                            ToastUtils.show(BasicCheckcodeActivity.this, "获取验证码成功。");
                            phoneNumberEditText.setEnabled(false);
                            getVerifyCodeButton.setVisibility(View.GONE);
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                            // Removing any queued tick before posting keeps a single countdown
                            // running. Without it, a second response would make two chains
                            // decrement the counter, so it would drop two per second.
                            mainThreadHandler.removeCallbacks(countDownRunnable);
                            mainThreadHandler.postDelayed(countDownRunnable, 1000);
                            resetVerifyCodeCountDownTextView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(Call<CYTResponse> call, Throwable t) {
                            // On failure only the dialog is cleared. The phone field stays
                            // editable and the button stays visible, so the user can retry at
                            // once.
                            ToastUtils.show(BasicCheckcodeActivity.this, "获取验证码失败:" + t.getLocalizedMessage());
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                        }
                    });
                    // Only show the progress dialog if the request takes longer than half a second
                    mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
                }



            }
        });
    }

    /**
     * Layout resource passed to setContentView in onCreate. It must contain phone_number,
     * verify_code, action_send_verify_code and resend_verify_code_countdown.
     */
    protected abstract int getContentViewId();

    @Override
    protected String getProgressDialogMessage() {
        return "网络似乎有点慢，请耐心等待...";
    }

    @Override
    protected String getProgressDialogTitle() {
        return "请稍候...";
    }

    private static final int ShowProgressDialogEventId = 20387925;
}
