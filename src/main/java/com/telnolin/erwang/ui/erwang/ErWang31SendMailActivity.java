/*
 * Shows a screen with an email field and a confirm button, and the back arrow closes it. Confirm
 * opens ErWang34AddPackageActivity; if that activity gets no COURIER_NUMBER_STATUS extra it keeps
 * its default of -1 and runs the contract-confirmation branch. The action bar is built from
 * getActionBarConfig, which the BaseActivity contract requires.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class ErWang31SendMailActivity extends BaseActivity
{
    private TextView tvConfirm;

    private EditText etMail;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang31_sendmail);

        //初始化View
        etMail = (EditText) findViewById(R.id.et_mail);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // The click only navigates and passes nothing from the email field to the next screen.
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                gotoActivity(ErWang34AddPackageActivity.class);
            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig()
    {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "发送至邮箱");
        // The back arrow only finishes this activity, so the previous screen in the task is shown
        // again.
        cytActionBarConfig.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener()
        {
            @Override
            public void onClick()
            {
                finish();
            }
        });

        return cytActionBarConfig;
    }
}
