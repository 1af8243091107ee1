/*
 * Shows the list of cooperating dealers. onCreate sets the divider height and starts one
 * RetrofitService request. Its callback keeps the returned EwDistListObj list in a field, wraps
 * each entry as a CooperateAgencyItem and pushes the items into the inherited listItemList and
 * listItemAdapter. Tapping a row reads the same field by position. It shows a toast when that
 * dealer has no banks, or else opens ErWangCooperateBankActivity with the dealer as the
 * cooperate_agency extra.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwDistListObj;
import com.telnolin.erwang.network.Response.Response219_EwDistList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang40CooperateInfoActivity<T> extends ListActivity<T> {

    private static String TAG = "ErWang40CooperateInfoActivity";

    /**
     * Raw server list in the same order as the rows. onItemClick indexes it directly, so it has to
     * be replaced together with listItemList.
     */
    private List<EwDistListObj> ewDistListObjs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // 获取数据
        getData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against taps before any response has arrived and against positions past the end.
        // For example, with two entries, position 2 fails the size check and nothing happens.
        if (ewDistListObjs != null && ewDistListObjs.size() > position) {
            // With a bank count of 0, only a "no detail info" toast appears and no screen is
            // opened.
            if (ewDistListObjs.get(position).getBank_sum() == 0) {
                ToastUtils.show(this, "没有详情信息");
            } else {
                Intent intent = new Intent(this, ErWangCooperateBankActivity.class);
                intent.putExtra("cooperate_agency", ewDistListObjs.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "合作经销商");
        return config;
    }

    private void initView() {
        listView.setDividerHeight(dipToPx(10.0F));
    }

    private void getData() {
        // On Android, Retrofit delivers callbacks on the main thread, so the adapter is updated
        // directly here.
        RetrofitService.getEwDistributorList(new Callback<Response219_EwDistList>() {
            @Override
            public void onResponse(Call<Response219_EwDistList> call, Response<Response219_EwDistList> response) {
                // A non-success HTTP reply or a non-zero result code ends in the request-error
                // toast; only a result of 0 counts as success.
                if (response != null && response.isSuccessful() && response.body().getResult() == 0) {
                    if (response.body().getResult() == 0) {
                        ewDistListObjs = response.body().getList();

                        // A null or empty list returns before listItemList is cleared, so any rows
                        // shown earlier stay on screen.
                        if (ewDistListObjs == null || ewDistListObjs.size() == 0) {
                            return;
                        }
                        // Clearing and then adding keeps listItemList aligned, index for index,
                        // with ewDistListObjs before the adapter is refreshed.
                        listItemList.clear();
                        listItemList.addAll(CooperateAgencyItem.fromList(ewDistListObjs));
                        listItemAdapter.replaceAll(listItemList);
                        listItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(ErWang40CooperateInfoActivity.this, "请求错误");
                }
            }

            @Override
            public void onFailure(Call<Response219_EwDistList> call, Throwable t) {
                ToastUtils.show(ErWang40CooperateInfoActivity.this, "网络错误〜");
            }
        });
    }

    /**
     * Caches a row's four text views so fillView can refill them without looking them up again.
     */
    private static final class CooperateAgencyViewHolder {
        public TextView allCountTv;
        public TextView moneyTv;
        public TextView nameTv;
        public TextView removeCountTv;
    }

    private static class CooperateAgencyItem implements ListActivity.ListItem {

        public EwDistListObj ewDistListObj;

        public CooperateAgencyItem(EwDistListObj ewDistListObj) {
            this.ewDistListObj = ewDistListObj;
        }

        @Override
        public long id() {
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            // The holder is stored as the view's tag, and fillView depends on that tag.
            View view = inflater.inflate(R.layout.item_erwang40_4s_bank_info, null);
            CooperateAgencyViewHolder holder = new CooperateAgencyViewHolder();
            holder.allCountTv = (TextView) view.findViewById(R.id.tv_review_count);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_review_type);
            holder.moneyTv = (TextView) view.findViewById(R.id.tv_assure_money);
            holder.removeCountTv = (TextView) view.findViewById(R.id.tv_move_count);

            fillData(holder);
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View view) {
            // Assumes the view came from getView, because only those views carry a
            // CooperateAgencyViewHolder tag; any other view would fail the cast.
            CooperateAgencyViewHolder holder = (CooperateAgencyViewHolder) view.getTag();
            fillData(holder);
            return view;
        }

        public void fillData(CooperateAgencyViewHolder holder) {

            // A null entry leaves the row's previous text in place.
            if (ewDistListObj == null) {
                return;
            }
            // The bank count is shown twice. With 3 banks, allCountTv reads "3" and removeCountTv
            // reads "合作银行：3家".
            holder.allCountTv.setText("" + ewDistListObj.getBank_sum());
            holder.nameTv.setText(ewDistListObj.getDistributor_name());

            holder.moneyTv.setText(String.format("保证金：%s万", Utils.doubleToString(ewDistListObj.getBond_sum())));
            String text = String.format("合作银行：%d家", Integer.valueOf(ewDistListObj.getBank_sum()));
            holder.removeCountTv.setText(text);
        }

        /**
         * Builds one item per entry and keeps their order; the list must not be null, which the
         * caller checks first.
         */
        public static List<CooperateAgencyItem> fromList(List<EwDistListObj> ewDistListObjs) {

            List<CooperateAgencyItem> cooperateAgencyItems = new ArrayList<>();
            for (EwDistListObj obj : ewDistListObjs) {
                cooperateAgencyItems.add(new CooperateAgencyItem(obj));
            }
            return cooperateAgencyItems;
        }
    }

}
