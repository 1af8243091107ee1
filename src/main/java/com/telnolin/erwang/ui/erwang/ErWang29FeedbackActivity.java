/*
 * Sends an error report about a bank confirmation, made of a reason picked in a spinner and a
 * free-text description. Tapping submit builds the request in requestData, using a bank id read
 * from TaskPhotoPrefs. A result of 0 posts an EW_CONFIRM_CONNECT event on EventBus. This activity
 * subscribes to that same code, so a successful submit closes it. Views and the click handler are
 * wired by ErWang29FeedbackActivity_ViewBinding.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang29FeedbackActivity extends BaseActivity {
    @BindView(R.id.reason)
    Spinner reasonTv;
    @BindView(R.id.et_feedback_desc)
    EditText et_feedback_desc;
    @BindView(R.id.tv_submit)
    TextView submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang29_feedback);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "错误反馈");
        return config;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this activity into EventBus delivery, so that onEventBusCome
        // receives events.
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventModel) {
        // Only the confirm-connect code closes the screen. Any other event code is ignored.
        if (eventModel.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                requestData();
                break;
            default:
                break;
        }
    }

    private void requestData() {
        // The description is trimmed, so text made only of spaces is sent as an empty remark.
        String remark = et_feedback_desc.getText().toString().trim();
        // The spinner position is zero-based. The first reason is position 0 and is sent as
        // errorType 1.
        int type = reasonTv.getSelectedItemPosition();
        // Falls back to "-1" when no bank id is stored under this key.
        String ew_bank_id = TaskPhotoPrefs.getString("ErWangConfirmBankContract","-1");
        Map<String, Object> params = new HashMap<>();
        params.put("ew_bank_id", ew_bank_id);
        // Every report from this screen carries flag 1.
        params.put("flag", 1);
        params.put("errorType", type + 1);
        params.put("remark", remark);
        RetrofitService.confirmEwBankInfo(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (response.isSuccessful()) {
                    // A result of 0 counts as success. Any other result shows the server's message
                    // and leaves the screen open.
                    if (response.body().getResult() == 0) {
                        EventBus.getDefault().post(new EventModel(E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT));
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    // A non-2xx HTTP status gets a generic server-error toast.
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                t.printStackTrace();
                // A transport failure, such as no network, shows the network error message.
                ToastUtils.show(ErWang29FeedbackActivity.this, getString(R.string.net_work_error));

            }
        });

    }

}
