/*
 * Shows the list of cooperating banks fetched by one network request, and opens a bank's parameter
 * screen when a row is tapped. onCreate finds the list view before it starts the request, so the
 * callback can always attach the adapter to mReviewListView. The response list is copied into
 * mModelList, which backs both the adapter rows and the click handler, so a tapped position
 * indexes the same item that was drawn there.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CooperateBankListObj;
import com.telnolin.erwang.network.Response.Response306_CooperateBankList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Des :合作银行
 */

public class Agency40CooperateInfo2Activity extends BaseActivity {
    private ListView mReviewListView;
    private String distributorBankId;
    private String bankName;
    private QuickAdapter<CooperateBankListObj> adapter;
    private ArrayList<CooperateBankListObj> mModelList = new ArrayList<CooperateBankListObj>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_erwang40_bank);
        initView();
        initData();
    }

    /**
     * Requests the bank list asynchronously. The callback runs after onCreate has returned, when
     * the view lookup in initView is already done.
     */
    private void initData() {

        RetrofitService.getCooperateBankList(new retrofit2.Callback<Response306_CooperateBankList>() {
            @Override
            public void onResponse(Call<Response306_CooperateBankList> call, retrofit2.Response<Response306_CooperateBankList> response) {
                Response306_CooperateBankList body = response.body();
                // A response without a body, which Retrofit gives for a non-2xx status, shows a
                // toast and leaves the list empty.
                if (body == null) {
                    Toast.makeText(Agency40CooperateInfo2Activity.this, "网络无数据", Toast.LENGTH_LONG).show();
                    return;
                }

                // Only the first response fills mModelList and builds the adapter. If this ran
                // again, the list would keep its earlier contents and the same adapter would be
                // attached again.
                if (adapter == null) {
                    mModelList.addAll(body.getList());
                    adapter = new QuickAdapter<CooperateBankListObj>(Agency40CooperateInfo2Activity.this, R.layout.item_anency306_coopera_bank,
                            mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, CooperateBankListObj item) {
                            if (item == null) {
                                return;
                            }
                            // These fields are overwritten on every row bind, so they hold the
                            // values of whichever row was bound last, not of a selected row.
                            distributorBankId = item.getDistributor_bank_id();
                            bankName = item.getBank_name();
                            helper.setText(R.id.tv_bank_name, bankName);
                            helper.setText(R.id.tv_distributor_bank_id, String.format("ID:%s", item.getBank_id()));
                            helper.setText(R.id.tv_bank_address, item.getBank_address());
                        }
                    };
                }
                mReviewListView.setAdapter(adapter);
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is used directly as an index into mModelList, which matches
                        // because the adapter was built on that same list. The bank's distributor
                        // id and name go to the next screen as the extras distBankId and bankName.
                        String distributor_bank_id = mModelList.get(position).getDistributor_bank_id();
                        Intent intent = new Intent(Agency40CooperateInfo2Activity.this, Agency307DistBankParamListMainActivity.class);
                        intent.putExtra("distBankId", distributor_bank_id);
                        intent.putExtra("bankName", mModelList.get(position).getBank_name());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<Response306_CooperateBankList> call, Throwable t) {
                Toast.makeText(Agency40CooperateInfo2Activity.this, "网络无数据", Toast.LENGTH_LONG).show();

            }
        });

    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        // Text-right style titled 合作银行; the back arrow on the left just finishes the activity.
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "合作银行");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                Agency40CooperateInfo2Activity.this.finish();
            }
        });
        return config;
    }

    private SpannableString getEWIDSpannable(String agentId) {
        String s = String.format("ID:EW%s", agentId);
        SpannableString spannableString = new SpannableString(s);
        return spannableString;
    }
}
