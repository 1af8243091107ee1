/*
 * Lists bank distributor credit entries and opens a detail screen for the one tapped. onCreate
 * finds the ListView before initData starts the request, because the callback attaches the adapter
 * to it. The callback appends the returned items to mModelList. The QuickAdapter renders that list
 * row by row, and the click listener indexes it by position, so adapter and listener must share
 * the same list object. A loading dialog covers the request and is dismissed first in both
 * callbacks.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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

import java.util.ArrayList;

import retrofit2.Call;

public class Agency107MoveLimitActivity extends BaseActivity {
    private static String TAG = "Agency107MoveLimitActivity";
    private ListView mReviewListView;
    protected QuickAdapter<BankDistCreditListObj> adapter;
    /**
     * Backing list shared by the adapter and the item click handler. It is only ever appended to.
     */
    private ArrayList<BankDistCreditListObj> mModelList = new ArrayList<BankDistCreditListObj>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency107_move_limit);
        initView();
        initData();
    }
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "移动额度");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initView() {

        mReviewListView = (ListView) findViewById(R.id.lv_today_review);

    }

    private void initData() {
        // Shown before the call, so each callback has to dismiss it, and both do so first.
        Utils.showLoadingDialog(Agency107MoveLimitActivity.this, this.getString(R.string.loading_data_dialog), true);
        RetrofitService.getBankDistCreditList( new retrofit2.Callback<Response341_BankDistCreditList>() {
            @Override
            public void onResponse(Call<Response341_BankDistCreditList> call, retrofit2.Response<Response341_BankDistCreditList> response) {
                Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        // A result of 0 marks success, and any other value shows the server's msg.
                        // A non-2xx response skips both branches and shows the network error message.
                        if (response.body().getResult() == 0) {
                            // An empty list returns before any adapter is set, so the ListView
                            // stays without an adapter and shows no rows.
                            if (response.body().getList().size() == 0) {//当没有数据返回时
                                return;
                            }
                            // Items are appended rather than replaced, so a repeated load would
                            // add the new rows after the old ones.
                            mModelList.addAll(response.body().getList());
                            // The adapter is built once around mModelList, and later responses
                            // reuse it.
                            if(adapter==null) {
                                adapter = new QuickAdapter<BankDistCreditListObj>(Agency107MoveLimitActivity.this, R.layout.item_agency107_move_limit, mModelList) {
                                    @Override
                                    protected void convert(BaseAdapterHelper helper, BankDistCreditListObj item) {

                                        if (item != null) {
                                            helper.setText(R.id.tv_erwang_name, item.getBank_name());
                                            // control_type is turned into a label by
                                            // TranslateStatus and shown after a parameter-setting
                                            // prefix.
                                            helper.setText(R.id.tv_erwang_address, String.format("参数设置：%s", TranslateStatus.getControlTypeStr(item.getControl_type())));
                                            helper.setText(R.id.tv_reviewer_name, String.format("品牌：%s", item.getBrand_name()));
                                            // relate_time must be non-null, since its millisecond
                                            // value is read here for formatting.
                                            helper.setText(R.id.tv_bank_count, Utils.millisecondToStandardDate2(item.getRelate_time().getTime()));
                                            // Status 0 shows under review, and any other status
                                            // shows in effect.
                                            helper.setText(R.id.tv_erwang_id, item.getStatus() == 0 ? "审核中" : "生效中");
                                        }

                                    }
                                };

                            }
                            mReviewListView.setAdapter(adapter);
                            mReviewListView .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent goIntent = new Intent(Agency107MoveLimitActivity.this,Agency108MoveDetailActivity.class);
                                    // Position indexes mModelList directly, because the adapter
                                    // shows that list in order and no header is added. The item is
                                    // passed as a Serializable extra.
                                    goIntent.putExtra("BankDistCreditListObj",mModelList.get(position));
                                    startActivity(goIntent);

                                }
                            });
                        }
                        else {
                            ToastUtils.show(Agency107MoveLimitActivity.this,response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show(Agency107MoveLimitActivity.this,getString(R.string.net_work_error));
                    }
            }

            @Override
            public void onFailure(Call<Response341_BankDistCreditList> call, Throwable t) {
                // Dismissed before the toast, as in onResponse, so a failure never leaves the
                // dialog showing.
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency107MoveLimitActivity.this,getString(R.string.net_work_error));
            }
        });

    }
}
