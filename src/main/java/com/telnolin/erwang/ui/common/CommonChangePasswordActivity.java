/*
 * Lets a signed-in user change their password. The generated binding fills the three fields and
 * the button, and onClick validates the input locally before sending the old and new passwords to
 * the server. On success the saved password is removed and the app restarts at
 * ErWang1LoginActivity in a fresh task; on failure a toast shows the server's message or the
 * error.
 */
package com.telnolin.erwang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonChangePasswordActivity extends BaseActivity {
    @BindView(R.id.oldpassword)
    EditText oldPasswordEditText;
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.repassword)
    EditText rePasswordEditText;
    @BindView(R.id.action_botton)
    Button okButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the oldpassword, password, repassword and action_botton ids,
        // because the binding requires all four.
        setContentView(R.layout.activity_common_change_password);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        // Uses the default action bar style with a change-password title.
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "修改密码");

        return cytActionBarConfig;
    }

    @OnClick(R.id.action_botton)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.action_botton:{
                // The checks run in order and the first failure shows its toast and returns, so no
                // request is sent until the old password is filled, the new one passes the
                // password rule and both new entries match.
                if(!EditTextHelper.verifyTextFormat(oldPasswordEditText, EditTextHelper.VerifyType.CommonNotNull, this)){
                    ToastUtils.show(this, "请输入原始密码。");
                    return;
                }

                if(!EditTextHelper.verifyTextFormat(passwordEditText, EditTextHelper.VerifyType.PassWord, this)){
                    ToastUtils.show(this, "密码不合格。");
                    return;
                }

                // TextUtils.equals compares the text content of the two fields; on a mismatch the
                // confirmation text is selected so the user can retype it.
                if(!TextUtils.equals(passwordEditText.getText(), rePasswordEditText.getText())){
                    ToastUtils.show(this, "两次输入的密码不匹配。");
                    rePasswordEditText.selectAll();
                    return;
                }
                RetrofitService.updatePassword(oldPasswordEditText.getText().toString(), passwordEditText.getText().toString(), new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                        // A null response, an HTTP error or a non-zero result code all count as
                        // failure; the message after the prefix is empty when there is no body.
                        if(response == null || !response.isSuccessful() || response.body().getResult() != 0){
                            ToastUtils.show(CommonChangePasswordActivity.this, "修改密码失败：" + (response != null && response.body() != null ? response.body().getMsg() : ""));
                        } else {
                            // The stored password key is cleared, and NEW_TASK together with
                            // CLEAR_TASK closes every screen in the task, so the user must sign in
                            // again with the new password.
                            AccountPrefs.removeKey("account_password");
                            Intent intent = new Intent(CommonChangePasswordActivity.this, ErWang1LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        // Called on transport errors such as no network, where the server never
                        // returned a response.
                        ToastUtils.show(CommonChangePasswordActivity.this, "重置密码失败:" + t.getLocalizedMessage());
                    }
                });
            }
        }
    }
}
