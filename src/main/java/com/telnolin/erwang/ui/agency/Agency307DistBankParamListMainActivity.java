/*
 * Lists the parameters of one distribution bank, fetched from the server by the bank id passed in
 * the starting intent. onCreate reads the distBankId and bankName extras, finds the ListView, then
 * requests the list. The callback copies the returned items into mModelList and binds them with a
 * QuickAdapter that formats each row's move limit and deposit. The bank name becomes the action
 * bar title.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.DistBankParamListObj;
import com.telnolin.erwang.network.Response.Response307_DistBankParamList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency307DistBankParamListMainActivity extends BaseActivity {
    private ListView mReviewListView;
    private ArrayList<DistBankParamListObj> mModelList = new ArrayList<>();

    private QuickAdapter<DistBankParamListObj> adapter;
    private String distBankId;
    private String bankName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so bankName is already set if the base class
        // calls getActionBarConfig during its own onCreate.
        Intent intent = getIntent();
        distBankId = intent.getStringExtra("distBankId");
        bankName = intent.getStringExtra("bankName");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_erwang40_bank);

        initView();
        initData();
    }

    private void initData() {
        RetrofitService.getDistBankParamList(distBankId, new Callback<Response307_DistBankParamList>() {
            @Override
            public void onResponse(Call<Response307_DistBankParamList> call, Response<Response307_DistBankParamList> response) {
                final Response307_DistBankParamList paramListResponse = response.body();
                // A response without a body, such as a non-2xx reply, shows a toast and leaves the
                // list with no adapter.
                if (paramListResponse == null) {
                    ToastUtils.show(Agency307DistBankParamListMainActivity.this, "网络无数据");
                    return;
                }
                // Items are copied into mModelList only while no adapter exists, so a later
                // callback would rebind the existing adapter without adding rows.
                if (adapter == null) {
                    mModelList.addAll(paramListResponse.getList());
                    adapter = new QuickAdapter<DistBankParamListObj>(Agency307DistBankParamListMainActivity.this, R.layout.item_agency307_dist_bank_param,
                            mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, DistBankParamListObj item) {
                            if (item != null) {
                                helper.setText(R.id.tv_brand_name, item.getBrand_name());
                                helper.setText(R.id.tv_transfer_limit, getMoveCountSpannable(item.getTransfer_limit()));
                                helper.setText(R.id.tv_deposit_amount, getMoneySpannable(item.getDeposit_amount()));
                            }
                        }
                    };
                }
                // The adapter is set inside the callback, so the ListView stays empty until the
                // server replies.
                mReviewListView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Response307_DistBankParamList> call, Throwable t) {
                ToastUtils.show(Agency307DistBankParamListMainActivity.this, "网络无数据");
            }
        });
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // With no bankName extra in the intent, the title is null.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, bankName);
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    /**
     * Builds the move-count label; for example, num 3 gives "移动台数：3".
     */
    private SpannableString getMoveCountSpannable(int num) {
        String moveCount = String.format("移动台数：%d", num);
        return new SpannableString(moveCount);
    }

    /**
     * Formats the deposit to two decimals; for example, 1234.5 gives "保证金：¥1234.50". String.format
     * uses the default locale, so the decimal separator follows it.
     */
    private SpannableString getMoneySpannable(double money) {
        String depositText = String.format("保证金：¥%.2f", money);
        return new SpannableString(depositText);
    }
}
