/*
 * Shows one message passed in through the intent under KEY_REMIND: its title goes to the action
 * bar, its content to the text view, and its id is sent to the server to mark it read. onCreate
 * must read the extra before building the view, because initView and the action-bar title both
 * depend on userRemindObj.
 */
package com.telnolin.erwang.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.UserRemindObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息详情
 */
public class RemindDetailActivity extends BaseActivity {

    /**
     * Extra key for a serializable UserRemindObj; RemindListActivity puts the tapped row's item
     * under it.
     */
    public static final String KEY_REMIND = RemindDetailActivity.class.getSimpleName() + "_key_remind";

    @BindView(R.id.tv_remind_detail_content)
    TextView tvContent;

    private UserRemindObj userRemindObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_detail);
        // initData has to run first, since initView returns early while userRemindObj is still
        // null.
        initData();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Falls back to an empty title when the intent carried no message.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, userRemindObj == null ? "" : userRemindObj.getTitle());
        return config;
    }

    private void initData() {
        userRemindObj = (UserRemindObj) getIntent().getSerializableExtra(KEY_REMIND);
    }

    private void initView() {
        // Without the extra, the content stays blank and no read request is sent.
        if (userRemindObj==null) return;
        configActionBar();
        tvContent.setText(userRemindObj.getContent());
        signRead(userRemindObj.getId());
    }

    /**
     * 已读
     */
    private void signRead(final String id) {
        RetrofitService.signRemindRead(id, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // Only an unsuccessful HTTP response is reported; a successful one changes nothing
                // on screen.
                if (!response.isSuccessful()) {
                    ToastUtils.show(RemindDetailActivity.this, R.string.error_server_interface_exception);
                    return;
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {

            }
        });
    }
}
