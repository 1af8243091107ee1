/*
 * Shows the details of one car exchange application, identified by the apply_id intent extra.
 * onCreate looks up the TextViews in initData first and only then calls getData, because the
 * asynchronous Retrofit callback writes the ewang name, old chassis, new trim and contact fields
 * into those views. The screen title comes from src through getActionBarConfig.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response310_ExchangeApplyDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import retrofit2.Call;

public class Agency104ChangeCarActivity extends BaseActivity {

    private String src = "换车详情";
    private static  String TAG ="Agency104ChangeCarActivity";
    private TextView tv_ew_name,old_car_chassis,new_trim,contact_name,contact_tel;
    private int applyType;
    private TextView remark;
    private String apply_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency104_change_car);
        // Null when the extra is absent, and passed to getExchangeApplyDetail unchanged.
        apply_id  = getIntent().getStringExtra("apply_id");
        initData();
        getData();
    }

    /**
     * Requests the detail for apply_id. When a response carries a body, it copies five fields into
     * the views. A null body, which Retrofit returns for unsuccessful HTTP responses, shows a
     * network data error toast instead.
     */
    private void getData() {
        RetrofitService.getExchangeApplyDetail(apply_id, new retrofit2.Callback<Response310_ExchangeApplyDetail>() {
            @Override
            public void onResponse(Call<Response310_ExchangeApplyDetail> call, retrofit2.Response<Response310_ExchangeApplyDetail> response) {
                Response310_ExchangeApplyDetail data = response.body();
                if (data == null) {
                    ToastUtils.show(Agency104ChangeCarActivity.this, "网络数据错误");
                    return;
                }
                tv_ew_name.setText(data.getEw_name());
                old_car_chassis.setText(data.getOld_car_chassis());
                new_trim.setText(data.getNew_trim());
                contact_name.setText(data.getContact_name());
                contact_tel.setText(data.getContact_tel());
            }
            @Override
            public void onFailure(Call<Response310_ExchangeApplyDetail> call, Throwable t) {
                ToastUtils.show(Agency104ChangeCarActivity.this, "网络数据错误");
            }

        });
    }

    /**
     * Must run before getData so that the response callback finds non-null view fields.
     */
    private void initData() {
        tv_ew_name = (TextView) findViewById(R.id.tv_ew_name);
        old_car_chassis = (TextView) findViewById(R.id.old_car_chassis);
        new_trim = (TextView) findViewById(R.id.new_trim);
        contact_name = (TextView) findViewById(R.id.contact_name);
        contact_tel = (TextView) findViewById(R.id.contact_tel);

        Button btn_error = (Button) findViewById(R.id.btn_error);
        Button btn_correct = (Button) findViewById(R.id.btn_correct);
        LinearLayout ll_type = (LinearLayout) findViewById(R.id.ll_type);

    }
    /**
     * Default style titled with src, meaning car exchange details.
     */
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, src);
        return config;
    }
    public void finishActivity() {
        finish();
    }
}
