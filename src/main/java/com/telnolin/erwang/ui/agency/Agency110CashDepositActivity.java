/*
 * Shows a list screen titled for deposit management, with a back arrow that closes the activity.
 * Its ListView is injected by the matching view binder. initData asks the server for bank credit
 * records and appends them to a shared model list. It then attaches one adapter built over that
 * list. A response without a body shows an error toast, and a transport failure is only printed to
 * the log.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.BankDistCreditListObj;
import com.telnolin.erwang.network.Response.Response341_BankDistCreditList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Agency110CashDepositActivity extends BaseActivity {

    /**
     * Injected by the generated binding from the id below, so it stays null until the binder has
     * run against the inflated layout.
     */
    @BindView(R.id.listview)
    ListView mCashDeposiListView;
    /**
     * Backing list for the adapter; the adapter holds this same instance, so appending here is
     * what the list displays.
     */
    private ArrayList<BankDistCreditListObj> mModelList = new ArrayList<>();
    protected QuickAdapter<BankDistCreditListObj> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "保证金管理");
        // The left item is the back arrow, and tapping it just finishes the activity.
        config.configLeftItem(R.drawable.icon_back_arrow, new BaseActivity.CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initData() {
        // The callback methods run when the request completes; the list and view work inside them
        // relies on the activity still being alive.
        RetrofitService.getBankDistCreditList(new retrofit2.Callback<Response341_BankDistCreditList>() {
            @Override
            public void onResponse(Call<Response341_BankDistCreditList> call, Response<Response341_BankDistCreditList> response) {
                if(response != null && response.body() != null) {
                    // Records are appended, not replaced, so each further successful call adds its
                    // rows after the existing ones.
                    mModelList.addAll(response.body().getList());
                    // The adapter is built only once; later responses reuse it and grow its list
                    // through mModelList.
                    if (adapter == null) {
                        adapter = new QuickAdapter<BankDistCreditListObj>(Agency110CashDepositActivity.this, R.layout.item_agency110_deposit, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, BankDistCreditListObj item) {

                            }
                        };

                    }
                    // The adapter and click listener are set again on every successful response,
                    // and this is harmless because the adapter instance is the same.
                    mCashDeposiListView.setAdapter(adapter);
                    mCashDeposiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        }
                    });
                } else {
                    // Reached when the response object or its parsed body is null, for example
                    // when the server sends an error status.
                    ToastUtils.show(Agency110CashDepositActivity.this,"网络数据错误");
                }
            }

            @Override
            public void onFailure(Call<Response341_BankDistCreditList> call, Throwable t) {
                // A transport failure gives the user no message; it only writes the stack trace.
                t.printStackTrace();
            }
        });
    }
}
