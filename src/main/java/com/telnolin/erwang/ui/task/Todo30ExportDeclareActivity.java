/*
 * Shows the export declaration screen. Tapping the action bar's right-hand text moves on to
 * ErWang30CardCapturePhotoActivity. requestData fetches bank details by id through
 * RetrofitService. It reports a missing body or a non-zero result in a toast, and on success it
 * only logs the body.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.os.Bundle;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang30CardCapturePhotoActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Todo30ExportDeclareActivity extends BaseActivity {


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig ActionBarConfig = new CytActionBarConfig();
        ActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "导出声明");
        ActionBarConfig.setRightText("下一步");
        ActionBarConfig.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                // putExtras(getIntent()) copies every extra of the intent that opened this screen,
                // so the next screen receives the same inputs.
                startActivity(new Intent(Todo30ExportDeclareActivity.this, ErWang30CardCapturePhotoActivity.class).putExtras(getIntent()));
            }
        });
        return ActionBarConfig;
    }
    /**
     * Returns at once; the outcome arrives later in one of the two callback methods.
     */
    private void requestData(String bankId) {
        RetrofitService.getEwBankDetail(bankId, new Callback<Response213_EwBankDetail>() {
            @Override
            public void onResponse(Call<Response213_EwBankDetail> call, Response<Response213_EwBankDetail> response) {
                // Success means a body with result 0. For example, result 1 shows the server's
                // getMsg() text, and a null body shows the fixed fallback text.
                if (response.body() ==null|| response.body().getResult()!= 0){
                    ToastUtils.show(Todo30ExportDeclareActivity.this,response.body() !=null ?response.body().getMsg()  :"数据错误〜");
                    return;
                }
                Logger.d("log result:" + response.body());
            }

            @Override
            public void onFailure(Call<Response213_EwBankDetail> call, Throwable t) {
                // Reached when the call produced no HTTP response at all, as opposed to a response
                // with an error result.
                ToastUtils.show(Todo30ExportDeclareActivity.this,"网络错误〜");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo29_export_declare);
    }
}
