/*
 * Shows one erwang's name and the bank records that still have status -1. onViewCreated reads
 * ew_id and ew_name from the arguments and looks up its views. It then starts two independent
 * requests, each with its own progress dialog: a detail lookup by name and a bank-list lookup by
 * id. Each callback returns early once the fragment has no context. Tapping a listed bank opens
 * Agency83NewAssociateStep2Activity with that bank, ew_id and ew_name as extras.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.HZBankObj;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.Response.Response348_hzBank;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency83NewAssociateStep2Activity;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency45ErwangDetailFragment1 extends Fragment {
    /**
     * The BindView annotations are read by the generated binding class, but nothing in this class
     * calls a binder, so onViewCreated assigns these three fields itself.
     */
    @BindView(R.id.lv_bank_detail)
    ListView listView;
    @BindView(R.id.associate_erwang_name)
    TextView ewNameView;
    @BindView(R.id.associate_bank_name)
    TextView associateBankNameView;
    /**
     * Both come from the arguments keys of the same names and are cast to String, so those entries
     * must be strings or absent.
     */
    private String ew_id;
    private String ew_name;
    /**
     * Built on the first reply whose list is non-null and kept from then on; later replies reuse
     * it as is, so its rows stay those of the first reply.
     */
    private QuickAdapter<HZBankObj> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_erwang_detail, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without these lookups the view fields would stay null, since no binder fills them here.
        listView = (ListView) view.findViewById(R.id.lv_bank_detail);
        ewNameView = (TextView) view.findViewById(R.id.associate_erwang_name);
        associateBankNameView = (TextView) view.findViewById(R.id.associate_bank_name);
        // getArguments() must be non-null here, or this line throws before any request starts.
        ew_id = (String) getArguments().get("ew_id");
        ew_name = (String) getArguments().get("ew_name");
        // The two requests are not chained, so either reply can arrive first and two dialogs can
        // be on screen at once.
        requestData(ew_id, ew_name);
        requestBankList();
    }

    /**
     * Fetches the bank list for ew_id, keeps only the entries with status -1, shows how many there
     * are and lists them.
     */
    private void requestBankList() {
        final ProgressDialog pd = ProgressDialog.show(getContext(), "提示", "正在查询中...");
        RetrofitService.getHZBankList(ew_id, new Callback<Response348_hzBank>() {
            @Override
            public void onResponse(Call<Response348_hzBank> call, Response<Response348_hzBank> response) {
                // After the user has left, the fragment has no context and its screen is gone,
                // so a late reply is dropped.
                if (getContext() == null) {
                    return;
                }
                // The dialog is dismissed only after the context check, so a reply that arrives
                // after the fragment has detached never touches it.
                pd.dismiss();
                Response348_hzBank result = response.body();
                // Retrofit gives a null body for a non-2xx reply, so HTTP errors and replies
                // without a list both end here with a toast.
                if (result == null || result.getList() == null) {
                    Toast.makeText(getContext(), "网络无数据", Toast.LENGTH_LONG).show();
                    return;
                }
                // count always ends equal to unassociatedBanks.size(); for example, statuses -1,
                // 0, -1 give a count of 2 and two rows.
                List<HZBankObj> unassociatedBanks = new ArrayList<HZBankObj>();
                int count = 0;
                for (HZBankObj bankObj : (result.getList())) {
                    if (bankObj.getStatus() == -1) {
                        count++;
                        unassociatedBanks.add(bankObj);
                    }
                }
                // An empty or fully filtered list still shows "0" and sets an adapter with no
                // rows.
                associateBankNameView.setText(Integer.toString(count));
                if (adapter == null) {
                    adapter = new QuickAdapter<HZBankObj>(getContext(), R.layout.item_agency45_associate_bank, unassociatedBanks) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, HZBankObj item) {
                            if (item != null) {
                                helper.setText(R.id.tv_bank_associate_name, item.getBank_name());
                                helper.setText(R.id.tv_move_count, Integer.toString(item.getMove_num()));
                                helper.setText(R.id.tv_assure_number, Double.toString(item.getMove_money()));
                            }
                        }
                    };
                }
                // The listener is set again on each reply; position indexes straight into the
                // adapter's items, which are the filtered banks.
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getContext(), Agency83NewAssociateStep2Activity.class);
                        // This putExtra overload needs a Serializable or Parcelable value, so
                        // HZBankObj has to be one of these.
                        intent.putExtra("bankItem", adapter.getItem(position));
                        intent.putExtra("ew_id", ew_id);
                        intent.putExtra("ew_name", ew_name);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<Response348_hzBank> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                pd.dismiss();
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the erwang by ew_name and shows the returned name when result is 0; any other
     * result shows the reply's own message.
     */
    private void requestData(String ew_id, String ew_name) {
        final ProgressDialog pd = ProgressDialog.show(getContext(), "提示",
                "正在查询中...");
        RetrofitService.getEwDetail(ew_name, new Callback<Response335_getEwDetail>() {
            @Override
            public void onResponse(Call<Response335_getEwDetail> call,
                                   Response<Response335_getEwDetail> response) {
                if (getContext() == null) {
                    return;
                }
                pd.cancel();
                Response335_getEwDetail result = response.body();
                Logger.d("log result:" + new Gson().toJson(result));
                // A null body closes the dialog and shows nothing more.
                if (result != null) {
                    if (result.getResult() == 0) {
                        ewNameView.setText(result.getEw_name());
                    } else {
                        ToastUtils.show(getContext(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response335_getEwDetail> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                pd.cancel();
                ToastUtils.show(getContext(),"查询出错");
            }
        });
    }
}
