/*
 * Shows the bond records returned by getEwBondList in a ListView, one row per EwBondObj. getData
 * fetches the list, fills mModelList and builds the adapter only when adapter is null. Tapping a
 * row opens ErWang50BondDetailActivity with that record, using request code 1000. When that screen
 * returns RESULT_OK, onActivityResult drops the adapter and the list and calls getData again, so
 * the list is rebuilt from the server.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.EwBondObj;
import com.telnolin.erwang.network.Response.Response232_ewBond;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang49BondListActivity extends BaseActivity {
    private static String TAG = ErWang49BondListActivity.class.getSimpleName();
    private ListView mReviewListView;
    protected QuickAdapter<EwBondObj> adapter;
    /**
     * Backs the adapter directly; row positions from the click listener index into this list, so
     * it must stay in the same order as the adapter's rows.
     */
    private ArrayList<EwBondObj> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang49_bond_list);
        initView();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Nulling adapter lets the next response build a fresh adapter; if the old one were
            // kept, the response would add nothing to the cleared list.
            adapter = null;
            mReviewListView.setAdapter(null);
            mModelList.clear();
            getData();
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "保证金管理");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);
    }

    private void getData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getEwBondList(new Callback<Response232_ewBond>() {
            @Override
            public void onResponse(Call<Response232_ewBond> call, Response<Response232_ewBond> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        // An empty list returns here, before the click listener below is attached,
                        // so no adapter is built and no listener is set for this response.
                        if (response.body().getList().size() == 0) return;
                        // 数据加载成功
                        if (adapter == null) {
                            mModelList.addAll(response.body().getList());
                            adapter = new QuickAdapter<EwBondObj>(ErWang49BondListActivity.this, R.layout.item_erwang49_bond, mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, EwBondObj item) {
                                    if (item != null) {
                                        helper.setText(R.id.tv_agency_id, item.getDistributorName());
                                        helper.setText(R.id.tv_pinpai, item.getBrandName());
                                        // getBondSpannable yields the labelled amount; for
                                        // example, a bond of 12.5 gives 保证金：12.50, and this line
                                        // appends （万元） to it.
                                        helper.setText(R.id.tv_bond, String.format("%s（万元）", getBondSpannable(item.getBond())));
                                        // Bond type 1 means the bond is charged per store. Every
                                        // other value, including 0, is shown as per vehicle and
                                        // also gets the per-vehicle amount line below.
                                        if (item.getBondType() == 1) {
                                            helper.setText(R.id.tv_bond_type, "收取方式：按店");
                                        } else {
                                            helper.setText(R.id.tv_bond_type, "收取方式：按台");
                                        }
                                        helper.setText(R.id.tv_bond_bank, item.getBankName());
                                        if (item.getBondType() == 1) {
                                            helper.setText(R.id.tv_each_bond, "");
                                        } else {
                                            // %.2f rounds the per-vehicle amount to two decimals
                                            // with HALF_UP, so 0.125 shows as 0.13.
                                            helper.setText(R.id.tv_each_bond, new SpannableString(String.format("每台车保证金：%.2f（万元)", item.getEach_money())));
                                        }
                                        helper.setText(R.id.tv_bond_time, TranslateStatus.translationBondStatus(item.getStatus()));
                                    }
                                }
                            };
                            mReviewListView.setAdapter(adapter);
                        }
                    } else {
                        // 数据加载失败
                        ToastUtils.show(ErWang49BondListActivity.this, response.body().getMsg());
                    }
                }
                // item的点击事件
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ErWang49BondListActivity.this, ErWang50BondDetailActivity.class);
                        intent.putExtra("bondinfo", mModelList.get(position));
                        // The request code is not checked on return: any RESULT_OK reloads the
                        // list.
                        startActivityForResult(intent, 1000);
                    }
                });
            }

            @Override
            public void onFailure(Call<Response232_ewBond> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(ErWang49BondListActivity.this, getString(R.string.net_work_error));
                t.printStackTrace();
            }
        });
    }

    /**
     * Formats money to two decimals after the bond label; no spans are applied, so the
     * SpannableString carries plain text.
     */
    private SpannableString getBondSpannable(double money) {
        String format = String.format("保证金：%.2f", money);
        SpannableString ss = new SpannableString(format);
        return ss;
    }
}
