/*
 * Shows one BankDistCreditListObj credit record and, depending on its control type, either fixed
 * limit rows or a list of EwBankCreditListObj entries fetched from the server. onCreate reads the
 * record and calls initView, which fills the header text and chooses the rows to show from the
 * control type's first character. Types starting with "2" call getEwBankCreditList. Its response
 * fills mModelList, builds the adapter, and makes each row open Agency108EwMoveDetailActivity with
 * the extras that screen expects.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.google.common.base.Strings;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency108MoveDetailActivity extends BaseActivity {
    private static String TAG = Agency108MoveDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_agency_name)
    TextView agencyNameEt;
    @BindView(R.id.tv_bank_name)
    TextView bankNameEt;
    @BindView(R.id.tv_control_type)
    TextView controlNameEt;
    @BindView(R.id.tv_brand_name)
    TextView brandNameEt;
    @BindView(R.id.tv_limit_name1)
    TextView limitNameEt;
    @BindView(R.id.rl_money)
    LinearLayout rlMoney;
    @BindView(R.id.rl_num)
    LinearLayout rlNum;
    @BindView(R.id.linearCurrentMoney)
    LinearLayout linearCurrentMoney;
    @BindView(R.id.tv_limit_name_num)
    TextView limitNameNum;
    @BindView(R.id.tvCurrentMoney)
    TextView tvCurrentMoney;
    @BindView(R.id.lv_today_review)
    ListView mReviewListView;
    /**
     * Set once in onCreate and then read by initView, the adapter's convert and the item click
     * handler; a missing extra fails on first use.
     */
    private BankDistCreditListObj credit;

    protected QuickAdapter<EwBankCreditListObj> adapter;
    /**
     * Backing list shared by the adapter and the item click handler, so a clicked position indexes
     * straight into it.
     */
    private ArrayList<EwBankCreditListObj> mModelList = new ArrayList<>();//二网移动额度列表

    @BindView(R.id.lineMoney)
    View lineMoney;
    @BindView(R.id.lineCount)
    View lineCount;
    @BindView(R.id.lineCurrentMoney)
    View lineCurrentMoney;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency108_move_detail);
        credit = (BankDistCreditListObj) getIntent().getSerializableExtra("BankDistCreditListObj");
        initView();
    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.move_limit_details_txt));
        // The back arrow simply finishes this screen.
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }


    private void initView() {
        agencyNameEt.setText(credit.getDistributor_name());
        bankNameEt.setText(credit.getBank_name());
        controlNameEt.setText(TranslateStatus.getControlTypeStr(credit.getControl_type()));
        brandNameEt.setText(credit.getBrand_name());
        // The first character of the control type picks the layout. "2" shows the list, "1" and
        // "3" show fixed rows, and any other value leaves only the header fields.
        if (credit.getControl_type().startsWith("2")) {
            mReviewListView.setVisibility(View.VISIBLE);
            getEwBankCreditList();
        } else {
            mReviewListView.setVisibility(View.GONE);
            if (credit.getControl_type().startsWith("1")) {
                // 11 shows only the amount, with the 万元 suffix; 12 shows only the count; 13 shows
                // both, with the amount also carrying the 万元 suffix.
                if ("11".equalsIgnoreCase(credit.getControl_type())) {
                    lineMoney.setVisibility(View.VISIBLE);
                    rlMoney.setVisibility(View.VISIBLE);
                    if (credit.getTransfer_amount_limit() != null) {
                        limitNameEt.setText(String.format("%s万元", credit.getTransfer_amount_limit()));
                    }
                } else if ("12".equalsIgnoreCase(credit.getControl_type())) {
                    lineCount.setVisibility(View.VISIBLE);
                    rlNum.setVisibility(View.VISIBLE);
                    if (credit.getTransfer_limit() != null) {
                        limitNameNum.setText(credit.getTransfer_limit());
                    }
                } else if ("13".equalsIgnoreCase(credit.getControl_type())) {
                    lineMoney.setVisibility(View.VISIBLE);
                    lineCount.setVisibility(View.VISIBLE);
                    rlNum.setVisibility(View.VISIBLE);
                    rlMoney.setVisibility(View.VISIBLE);
                    if (credit.getTransfer_amount_limit() != null) {
                        limitNameEt.setText(String.format("%s万元", credit.getTransfer_amount_limit()));
                    }
                    if (credit.getTransfer_limit() != null) {
                        limitNameNum.setText(credit.getTransfer_limit());
                    }
                }
            } else if (credit.getControl_type().startsWith("3")) {
                // Types starting with "3" show only the real-time limit row.
                lineCurrentMoney.setVisibility(View.VISIBLE);
                linearCurrentMoney.setVisibility(View.VISIBLE);
                if (credit.getTransfer_real_time_limit() != null) {
                    tvCurrentMoney.setText(credit.getTransfer_real_time_limit());
                }
            }
        }
    }

    /**
     * Loads the list entries for this bank and brand. Both ids are required, and if either is null
     * or empty it shows a toast and sends no request.
     */
    private void getEwBankCreditList() {
        String bank_id = credit.getBank_id();
        String brand_id = credit.getBrand_id();
        if (Strings.isNullOrEmpty(bank_id) || Strings.isNullOrEmpty(brand_id)) {
            ToastUtils.show(this, "数据错误");
            return;
        }
        RetrofitService.getEwBankCreditList(bank_id, brand_id, new Callback<Response354_EwBankCreditList>() {

            @Override
            public void onResponse(Call<Response354_EwBankCreditList> call, Response<Response354_EwBankCreditList> response) {
                // Only a 2xx reply is read; its entries are appended to mModelList rather than
                // replacing it.
                if (response.isSuccessful()) {
                    mModelList.addAll(response.body().getList());
                    // The adapter is built only when none exists yet. Its convert reads the parent
                    // record's control type to decide which limit each row shows.
                    if (adapter == null) {
                        adapter = new QuickAdapter<EwBankCreditListObj>(Agency108MoveDetailActivity.this, R.layout.item_agency107_ew_move_limit, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, EwBankCreditListObj item) {
                                if (item != null) {
                                    helper.setText(R.id.tv_erwang_name, item.getEw_name());
                                    // For type 21 a row shows the amount with 万元. For 22 it shows
                                    // the count, with "0" when empty. Other types starting with
                                    // "2" make neither block visible here.
                                    if ("21".equalsIgnoreCase(credit.getControl_type())) {
                                        helper.setText(R.id.tvEwLimitMoney, String.format("%s万元", item.getMove_amount()));
                                        helper.setVisible(R.id.linearEwLimitMoney, View.VISIBLE);
                                    } else {
                                        if ("22".equalsIgnoreCase(credit.getControl_type())) {
                                            if (!Strings.isNullOrEmpty(item.getMove_num())) {
                                                helper.setText(R.id.tvEwLimitCount, item.getMove_num());
                                            } else {
                                                helper.setText(R.id.tvEwLimitCount, "0");
                                            }
                                            helper.setVisible(R.id.linearEwLimitCount, View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        };
                    }
                    mReviewListView.setAdapter(adapter);
                    // Clicking a row passes that entry plus the parent's bank name, brand name,
                    // control type and status, under the keys Agency108EwMoveDetailActivity reads.
                    mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent i = new Intent(Agency108MoveDetailActivity.this, Agency108EwMoveDetailActivity.class);
                            i.putExtra("EwBankCreditListObj", mModelList.get(position));
                            i.putExtra("bank_name", credit.getBank_name());
                            i.putExtra("brand_name", credit.getBrand_name());
                            i.putExtra("control_type", credit.getControl_type());
                            i.putExtra("status", credit.getStatus());
                            startActivity(i);
                        }
                    });
                } else {
                    // A non-2xx reply leaves the list empty and shows the server-interface error
                    // string.
                    ToastUtils.show(Agency108MoveDetailActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response354_EwBankCreditList> call, Throwable t) {
                // Transport failures are only printed, so the list stays empty and the user sees
                // no message.
                t.printStackTrace();
            }
        });
    }
}
