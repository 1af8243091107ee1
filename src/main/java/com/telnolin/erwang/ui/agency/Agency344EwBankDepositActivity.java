/*
 * Shows a read-only list of second-tier dealer deposits for one bank. onCreate reads the bankId
 * extra and binds the ListView, then initData fetches the deposits through RetrofitService. A
 * successful, non-empty reply fills a QuickAdapter that formats each row. Errors and empty results
 * end in a toast instead of a list.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.EwBankDepositListObj;
import com.telnolin.erwang.network.Response.Response344_EwBankDepositList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Agency344EwBankDepositActivity extends BaseActivity {

    private ListView mReviewListView;
    /**
     * Backing list handed to the adapter; it is filled only once, when the adapter is first built.
     */
    private ArrayList<EwBankDepositListObj> mModelList = new ArrayList<>();
    private QuickAdapter<EwBankDepositListObj> adapter;
    private String bankId;

    /**
     * 保证金管理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_erwang40_bank);
        // bankId is null if the starting intent lacks this extra, and it is passed as-is to the
        // request.
        bankId = getIntent().getStringExtra("bankId");
        // initView runs first so that mReviewListView exists before the request callback sets its
        // adapter.
        initView();
        initData();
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

    private void initData() {

        RetrofitService.getEwBankDepositList(bankId, new retrofit2.Callback<Response344_EwBankDepositList>() {
            @Override
            public void onResponse(Call<Response344_EwBankDepositList> call,
                                   retrofit2.Response<Response344_EwBankDepositList> response) {
                // Success needs both an HTTP 2xx reply and a server result code of 0; anything
                // else falls to the error toast.
                if (response.isSuccessful() && response.body().getResult() == 0) {
                    List<EwBankDepositListObj> list = response.body().getList();
                    // An empty list shows the no-data toast and returns, leaving the ListView
                    // without an adapter.
                    if (list.size() == 0) {
                        ToastUtils.show(Agency344EwBankDepositActivity.this, getString(R.string.no_data_in_service));
                        return;
                    }
                    // The adapter is built only on the first non-empty reply, with this reply's
                    // list copied into mModelList as its rows.
                    if (adapter == null) {
                        mModelList.addAll(list);
                        adapter = new QuickAdapter<EwBankDepositListObj>(Agency344EwBankDepositActivity.this,
                                R.layout.item_erwang49_bond, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, EwBankDepositListObj item) {
                                if (item != null) {

                                    helper.setText(R.id.tv_agency_id, item.getEw_name());
                                    helper.setText(R.id.tv_pinpai, item.getBrand_name());
                                    // getBondSpannable already adds the label, so a deposit_amount
                                    // of 12.5 shows as 保证金：12.50万; the concatenation keeps only
                                    // the plain text of the SpannableString.
                                    helper.setText(R.id.tv_bond, getBondSpannable(item.getDeposit_amount()) + "万");
                                    helper.setText(R.id.tv_bond_type, String.format("收取方式：%s", item.getGet_type()));
                                    helper.setText(R.id.tv_bond_bank, item.getBank_name());
                                    helper.setText(R.id.tv_bond_time, item.getAffect_time());

                                    // Per-store collection (按店) leaves this field blank; otherwise
                                    // an each_money of 0.5 reads 每台车保证金：0.5万元.
                                    helper.setText(R.id.tv_each_bond, TextUtils.equals(item.getGet_type(), "按店") ? "" : "每台车保证金：" + item.getEach_money() + "万元");
                                }
                            }
                        };
                    }
                    mReviewListView.setAdapter(adapter);
                } else {
                    // Shows the server's message when a body exists, otherwise a generic
                    // interface-error text.
                    ToastUtils.show(Agency344EwBankDepositActivity.this, response.body() != null
                            ? response.body().getMsg() : getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response344_EwBankDepositList> call, Throwable throwable) {
                // Network or parsing failures log the stack trace and show a network-error toast.
                throwable.printStackTrace();
                ToastUtils.show(Agency344EwBankDepositActivity.this, getString(R.string.net_work_error));

            }
        });
    }


    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    /**
     * Formats the amount to two decimals after a fixed label, so 3 becomes 保证金：3.00; no spans are
     * applied.
     */
    private SpannableString getBondSpannable(double bond) {
        String bondText = String.format("保证金：%.2f", bond);
        return new SpannableString(bondText);
    }
}
