/*
 * Lists the EwBankCreditListObj contract rows for one bank and brand. The BankDistCreditListObj
 * passed under the "item" extra supplies both ids, and RetrofitService.getEwBankCreditList fetches
 * the rows asynchronously. Its callback fills mModelList, builds a QuickAdapter over it and
 * attaches it to the list view. Tapping a row opens Agency94EWContractDetailActivity with that row
 * under "ewBankCreditListObj". initView must run before initData so the list view exists when the
 * callback sets its adapter.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.BankDistCreditListObj;
import com.telnolin.erwang.network.Response.EwBankCreditListObj;
import com.telnolin.erwang.network.Response.Response354_EwBankCreditList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.SearchBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency95EwContractListActivity extends BaseActivity {


    @BindView(R.id.mSearchBar)
    SearchBar mSearchBar;
    private ListView mReviewListView;
    /**
     * Built only on the first successful non-empty response and backed by mModelList.
     */
    protected QuickAdapter<EwBankCreditListObj> adapter;
    private ArrayList<EwBankCreditListObj> mModelList = new ArrayList<EwBankCreditListObj>();
    private BankDistCreditListObj item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang02_shot_list);
        // initData reads this object's bank and brand ids right away, so the screen needs an
        // "item" extra holding a BankDistCreditListObj.
        item=(BankDistCreditListObj) getIntent().getSerializableExtra("item");
        initView();
        initData();
    }

    private void initData() {
        RetrofitService.getEwBankCreditList(item.getBank_id(),item.getBrand_id(), new Callback<Response354_EwBankCreditList>() {

            @Override
            public void onResponse(Call<Response354_EwBankCreditList> call, Response<Response354_EwBankCreditList> response) {
                // An error status or an empty list shows the no-data toast and returns before any
                // adapter or click listener is set, so the list stays blank.
                if(!response.isSuccessful() || response.body().getList().size()==0){
                    ToastUtils.show(Agency95EwContractListActivity.this,Agency95EwContractListActivity.this.getString(R.string.no_data_in_service));
                    return;
                }
                // The adapter wraps mModelList itself, so rows appear in the order the server sent
                // them, and the same list backs the click lookup below.
                if (adapter == null) {
                    mModelList.addAll(response.body().getList());
                    adapter = new QuickAdapter<EwBankCreditListObj>(Agency95EwContractListActivity.this, R.layout.item_agency94_ew_contract, mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, EwBankCreditListObj item) {
                            if (item != null) {
                                helper.setText(R.id.tv_bank_name, item.getEw_name());
                                // Each row shows the ew name, "品牌：" plus the brand, the start and
                                // end dates joined by " ~ ", and "状态：" plus the text that
                                // TranslateStatus.threeContractStatus gives for the raw status.
                                helper.setText(R.id.tv_brand_name, String.format("品牌：%s", item.getBrand_name()));
                                helper.setText(R.id.tv_three_contract, item.getStartdate()+" ~ " + item.getEnddate());
                                helper.setText(R.id.tv_erwang_count, String.format("状态：%s", TranslateStatus.threeContractStatus(item.getStatus())));
                            }
                        }
                    };
                }
                mReviewListView.setAdapter(adapter);
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes mModelList directly; that matches the adapter because
                        // the adapter shows that same list with no extra rows.
                        EwBankCreditListObj item = mModelList.get(position);
                        Intent intent = new Intent();
                        // The row travels as a Serializable extra, under the key the detail screen
                        // reads.
                        intent.putExtra("ewBankCreditListObj",item);
                        intent.setClass(Agency95EwContractListActivity.this, Agency94EWContractDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<Response354_EwBankCreditList> call, Throwable t) {
                t.printStackTrace();
                // On failure, the throwable's own message is the toast text.
                ToastUtils.show(Agency95EwContractListActivity.this,t.getMessage());
            }
        });
    }

    private void initView() {
        // Found by id here, not through the binding; onCreate calls this after setContentView, so
        // the view already exists.
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);
        // The shared list layout has a search bar that this screen does not use.
        mSearchBar.setVisibility(View.GONE);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Default action bar style, titled 二网合同.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"二网合同");
        return config;
    }

}
