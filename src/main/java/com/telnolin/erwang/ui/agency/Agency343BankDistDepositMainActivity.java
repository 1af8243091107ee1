/*
 * Shows deposit totals per bank and lets the user open one bank's deposit breakdown. initData
 * shows a loading dialog and requests the list. On a result code of 0 with at least one item, it
 * copies the items into mModelList, binds them with a QuickAdapter, and adds a click listener that
 * passes the tapped row's bank id to Agency344EwBankDepositActivity. An empty list, a non-zero
 * code or a network failure each end in a toast instead.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.BankDistDepositListObj;
import com.telnolin.erwang.network.Response.Response343_BankDistDepositList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency343BankDistDepositMainActivity extends BaseActivity {
    private static String TAG = Agency343BankDistDepositMainActivity.class.getSimpleName();
    private ListView mReviewListView;
    private ArrayList<BankDistDepositListObj> mModelList = new ArrayList<>();
    private QuickAdapter<BankDistDepositListObj> adapter;
    /**
     * Holds the bank id of the most recently tapped row; only the click listener writes it.
     */
    private String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency343__bank_dist__deposit);

        initView();
        initData();
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getBankDistDepositList(new Callback<Response343_BankDistDepositList>() {
            @Override
            public void onResponse(Call<Response343_BankDistDepositList> call, Response<Response343_BankDistDepositList> response) {
                // The dialog is dismissed first on every response path, including a non-2xx reply,
                // which shows nothing further.
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        List<BankDistDepositListObj> list = response.body().getList();
                        // An empty list returns before any adapter or click listener is set, so
                        // the ListView shows nothing beyond the toast.
                        if (list.size() == 0) {
                            ToastUtils.show(Agency343BankDistDepositMainActivity.this, getString(R.string.no_data_in_service));
                            return;
                        }
                        // Items are copied only when the adapter is created, which keeps
                        // mModelList the same as the rows the adapter was built with.
                        if (adapter == null) {
                            mModelList.addAll(list);
                            adapter = new QuickAdapter<BankDistDepositListObj>(Agency343BankDistDepositMainActivity.this, R.layout.item_agency343_bank_dist_deposit,
                                    mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, BankDistDepositListObj model) {
                                    if (model != null) {
                                        helper.setText(R.id.tv_bank_names, model.getBank_name());
                                        helper.setText(R.id.tv_deposit_amount, getBondSpannable(model.getDeposit_amount()));
                                        helper.setText(R.id.tv_ew_num, getEwCount(model.getEw_num()));
                                    }
                                }
                            };
                        }
                        mReviewListView.setAdapter(adapter);
                        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes mModelList directly; this matches the adapter's
                                // rows because no header views are added to the ListView here. For
                                // example, tapping the third row reads mModelList.get(2).
                                bankId = mModelList.get(position).getBank_id();
                                Intent intent = new Intent(Agency343BankDistDepositMainActivity.this, Agency344EwBankDepositActivity.class);
                                // The receiving screen must read the id under the same "bankId"
                                // key.
                                intent.putExtra("bankId", bankId);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ToastUtils.show(Agency343BankDistDepositMainActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response343_BankDistDepositList> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency343BankDistDepositMainActivity.this, getString(R.string.net_work_error));
            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "保证金管理");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    /**
     * Formats the bond total to two decimals in units of ten thousand yuan; for example, 3.5 gives
     * "保证金总数：3.50（万元）". The decimal separator follows the default locale.
     */
    private SpannableString getBondSpannable(double bond) {
        String bondText = String.format("保证金总数：%.2f（万元）", bond);
        return new SpannableString(bondText);
    }

    /**
     * Builds the second-tier dealer count label; for example, count 4 gives "二网数：4".
     */
    private SpannableString getEwCount(int count) {
        String ewCountText = String.format("二网数：%d", count);
        return new SpannableString(ewCountText);
    }
}
