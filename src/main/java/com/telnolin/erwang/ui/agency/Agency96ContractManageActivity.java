/*
 * Lists the contracts between banks and the distributor. onCreate finds the list view, hides the
 * unused search bar and calls getData. getData shows a loading dialog and calls
 * RetrofitService.getBankDistCreditList. The callback dismisses the dialog, and when the result
 * code is 0 it fills mModelList and a QuickAdapter over it. Tapping a row either toasts that there
 * is no tripartite agreement or opens Agency96ContractDetailActivity with the row under "item".
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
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
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.SearchBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency96ContractManageActivity extends BaseActivity {

    @BindView(R.id.mSearchBar)
    SearchBar mSearchBar;
    private ListView mReviewListView;

    private static String TAG = Agency96ContractManageActivity.class.getSimpleName();

    protected QuickAdapter<BankDistCreditListObj> adapter;
    /**
     * Holds the rows in server order; the adapter displays it and the click handler indexes it.
     */
    private ArrayList<BankDistCreditListObj> mModelList = new ArrayList<BankDistCreditListObj>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang02_shot_list);
        initView();

        getData();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,
                "合同管理");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);
        mSearchBar.setVisibility(View.GONE);
    }

    private void getData() {
        // Shown before the request; both callbacks dismiss it first.
        Utils.showLoadingDialog(Agency96ContractManageActivity.this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getBankDistCreditList(new Callback<Response341_BankDistCreditList>() {
            @Override
            public void onResponse(Call<Response341_BankDistCreditList> call, Response<Response341_BankDistCreditList> response) {
                Utils.dissLoadingDialog();
                // Nothing happens for an unsuccessful HTTP response except dismissing the dialog.
                if (response.isSuccessful()) {
                    // A result code other than 0 shows the server's message instead of filling the
                    // list.
                    if (response.body().getResult() == 0) {
                        // Only the first successful response fills mModelList and builds the
                        // adapter; the adapter wraps that same list.
                        if (adapter == null) {
                            mModelList.addAll(response.body().getList());
                            adapter = new QuickAdapter<BankDistCreditListObj>(Agency96ContractManageActivity.this, R.layout.item_agency96_contract, mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, BankDistCreditListObj item) {
                                    if (item != null) {
                                        helper.setText(R.id.tv_bank_name, item.getBank_name());
                                        helper.setText(R.id.tv_brand_name, String.format("品牌：%s", item.getBrand_name()));
                                        // Each row shows the bank name, "品牌：" plus the brand,
                                        // "二网数量：" plus the ew count, and the text
                                        // TranslateStatus.contractType gives for the contract
                                        // type.
                                        helper.setText(R.id.tv_erwang_count, String.format("二网数量：%s", item.getEw_num()));
                                        helper.setText(R.id.tv_three_contract, TranslateStatus.contractType(item.getContract_type()));
                                    }
                                }
                            };
                        }
                        mReviewListView.setAdapter(adapter);
                        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes mModelList directly, which matches the adapter
                                // because both use the same list.
                                BankDistCreditListObj item = mModelList.get(position);
                                // contract type "0" means there is no tripartite agreement to show
                                if ("0".equals(item.getContract_type())) {
                                    ToastUtils.show(Agency96ContractManageActivity.this,"无三方协议~");
                                    return;
                                }
                                Intent intent = new Intent();
                                // Sent as a Serializable extra under "item", the key
                                // Agency96ContractDetailActivity reads.
                                intent.putExtra("item", item);
                                intent.setClass(Agency96ContractManageActivity.this, Agency96ContractDetailActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ToastUtils.show(Agency96ContractManageActivity.this,response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<Response341_BankDistCreditList> call, Throwable t) {
                // On failure the generic network-error string is shown, not the throwable's
                // message.
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency96ContractManageActivity.this,getString(R.string.net_work_error));
            }
        });
    }

}
