/*
 * Lists the banks tied to one distributor. initData reads the distributor from the
 * "cooperate_agency" intent extra; initView titles the action bar with its name; getData requests
 * that distributor's bank list. On a reply with result 0, each bank is wrapped in a
 * CooperateBankItem and pushed into the shared list and adapter from ListActivity. Row taps only
 * show a toast with the position.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwBankListObj;
import com.telnolin.erwang.network.Response.EwDistListObj;
import com.telnolin.erwang.network.Response.Response220_EwBankList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErWangCooperateBankActivity<T> extends ListActivity<T> {
    private static String TAG = "ErWangCooperateBankActivity";

    private ArrayList<EwBankListObj> mModelList = new ArrayList<>();
    private EwDistListObj ewDistListObj;
    private EwBankListObj ewBankListObj;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, since initView and getData both read ewDistListObj.
        initData();
        initView();
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtils.show(this, "点击了：" + position);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Falls back to an empty title when no distributor was passed.
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, ewDistListObj == null ? "" : ewDistListObj.getDistributor_name());
        return config;
    }

    private void initData() {
        ewDistListObj = (EwDistListObj) getIntent().getSerializableExtra("cooperate_agency");
    }

    private void initView() {
        if (ewDistListObj != null) {
            configActionBar();
        }
        listView.setDividerHeight(dipToPx(10.0F));
    }

    private void getData() {
        // Requires the intent extra: getDistributor_id is called on ewDistListObj without a null
        // check.
        RetrofitService.getBankList(ewDistListObj.getDistributor_id(), new retrofit2.Callback<Response220_EwBankList>() {
                                        @Override
                                        public void onResponse(Call<Response220_EwBankList> call, Response<Response220_EwBankList> response) {
                                            if (response.body() != null && response.body().getResult() == 0) {
                                                // Appends to the rows already held rather than
                                                // replacing them, so the list keeps every bank
                                                // received.
                                                mModelList.addAll(response.body().getList());
                                                // An empty reply returns here and leaves the
                                                // previously shown rows in place.
                                                if (mModelList == null || mModelList.size() == 0) {
                                                    return;
                                                }

                                                // Clears and refills listItemList so it matches what
                                                // the adapter shows.
                                                listItemList.clear();
                                                listItemList.addAll(CooperateBankItem.fromList(mModelList));
                                                listItemAdapter.replaceAll(listItemList);
                                                listItemAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        // A failed request is ignored and the list stays as it
                                        // was.
                                        @Override
                                        public void onFailure(Call<Response220_EwBankList> call, Throwable t) {

                                        }
                                    }
        );
    }

    private static class CooperateBankItem implements ListItem {
        public EwBankListObj ewCooperateBankObj;

        public CooperateBankItem(EwBankListObj ewCooperateBankObj) {
            this.ewCooperateBankObj = ewCooperateBankObj;
        }

        @Override
        public long id() {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            CooperateAgencyViewHolder viewHolder = null;
            View view = inflater.inflate(R.layout.item_erwang40_cooperate_bank_info, null);

            viewHolder = new CooperateAgencyViewHolder();
            viewHolder.allCountTv = (TextView) view.findViewById(R.id.tv_all_count);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.serialTv = (TextView) view.findViewById(R.id.tv_serial);
            viewHolder.moneyTv = (TextView) view.findViewById(R.id.tv_money);
            viewHolder.removeCountTv = (TextView) view.findViewById(R.id.tv_move_count);

            fillData(viewHolder);
            view.setTag(viewHolder);
            return view;
        }

        @Override
        public View fillView(View view) {
            CooperateAgencyViewHolder viewHolder = (CooperateAgencyViewHolder) view.getTag();
            fillData(viewHolder);

            return view;
        }

        public void fillData(CooperateAgencyViewHolder viewHolder) {
            // A null model leaves the views unchanged, so a reused row keeps the previous row's
            // text.
            if (ewCooperateBankObj == null) {
                return;
            }

            // The string concatenation makes setText receive text, not an int, which would be read
            // as a resource id.
            viewHolder.allCountTv.setText("" + ewCooperateBankObj.getCar_sum());
            viewHolder.nameTv.setText(ewCooperateBankObj.getBank_name());
            viewHolder.serialTv.setText(ewCooperateBankObj.getFld_serial());
            viewHolder.moneyTv.setText("保证金：¥" + ewCooperateBankObj.getDeposit_amount());
            viewHolder.removeCountTv.setText("总移动台数：" + ewCooperateBankObj.getTransfer_limit());
        }

        public static List<CooperateBankItem> fromList(List<EwBankListObj> list) {
            List<CooperateBankItem> ret = new ArrayList<>();
            for (EwBankListObj model : list) {
                ret.add(new CooperateBankItem(model));
            }

            return ret;
        }
    }

    private final static class CooperateAgencyViewHolder {
        public TextView nameTv;
        public TextView serialTv;
        public TextView allCountTv;
        public TextView moneyTv;
        public TextView removeCountTv;
    }
}
