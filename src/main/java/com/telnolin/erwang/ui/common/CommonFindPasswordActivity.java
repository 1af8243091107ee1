/*
 * Inflates activity_common_find_password and declares five bound views for account, password and
 * three actions; no listeners or logic are attached in this class.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class CommonFindPasswordActivity extends BaseActivity {
    /**
     * Filled by CommonFindPasswordActivity_ViewBinding, which assigns these fields directly, so
     * they must not be private.
     */
    @BindView(R.id.account)
    protected EditText accountEditText;
    @BindView(R.id.password)
    protected EditText passwordEditText;
    @BindView(R.id.action_register)
    protected TextView actionRegister;
    @BindView(R.id.action_forgetpassword)
    protected TextView actionForgetPassword;
    @BindView(R.id.action_login)
    protected Button actionLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_find_password);

    }
}
