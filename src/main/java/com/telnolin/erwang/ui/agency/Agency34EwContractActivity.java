/*
 * Shows a paged list of contracts fetched with ewRelationContract. Depending on the isOutDate
 * extra, the request carries either an isTimeEnd filter or a state of 6. Pages arrive through
 * loadMore, which calls initData until the server reports the last page. Each successful page is
 * appended to mModelList, and the adapter is rebuilt from the whole list. Tapping a row fetches
 * getAllEwList, finds the entry with the same ew id and opens TabbarViewPagerActivity for it.
 * currentPage, isLastPage and mModelList only grow, because pull-to-refresh is disabled.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AllEwListObj;
import com.telnolin.erwang.network.Response.EWContractObj;
import com.telnolin.erwang.network.Response.PageObj;
import com.telnolin.erwang.network.Response.Response337_getAllEwList;
import com.telnolin.erwang.network.Response.Response363_EWContract;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.ui.basic.tabbar_pager.TabbarViewPagerActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency34EwContractActivity<T> extends ListActivity<T> {

    private static String TAG = "Agency34EwContractActivity";
    /**
     * Holds every page received so far, in adapter order, so list positions index straight into
     * it.
     */
    private ArrayList<EWContractObj> mModelList = new ArrayList<>();

    /**
     * Updated from each response's page info; once it is true, loadMore stops sending requests.
     */
    private boolean isLastPage = false;
    /**
     * Read once from the intent; it chooses which filter initData sends.
     */
    private boolean isOutDate = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOutDate = getIntent().getBooleanExtra("isOutDate", false);
        // Refresh is off, so the accumulated list and the page counter are never reset; the first
        // page is requested at once.
        pullToRefreshLayout.setCanRefresh(false);
        currentPage = 1;
        loadMore();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, final int position, long l) {
        // The position maps directly into mModelList because the adapter items are built from it
        // in the same order.
        final EWContractObj eWContractObj = mModelList.get(position);
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        // The full list is fetched again on every tap, so the match uses the server's current
        // data.
        RetrofitService.getAllEwList(new Callback<Response337_getAllEwList>() {
            @Override
            public void onResponse(Call<Response337_getAllEwList> call, Response<Response337_getAllEwList> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        List<AllEwListObj> allEwListObjs = response.body().getList();
                        // An empty list ends the callback with no navigation and no message.
                        if (allEwListObjs.size() == 0) {
                            return;
                        }
                        for (AllEwListObj item : allEwListObjs) {
                            // The first entry whose ew_id equals the contract's ew id wins. Its
                            // chain store is saved to TaskPhotoPrefs and its ew_id, ew_name and
                            // bank_num become extras. If nothing matches, the loop ends without
                            // feedback.
                            if (item.getEw_id().equals(eWContractObj.getEwId())) {
                                TaskPhotoPrefs.putValue("CHAIN_STORE",item.getChain_store());
                                gotoActivity(TabbarViewPagerActivity.class, ImmutableMap.of("ew_id",item.getEw_id(),
                                        "ew_name",item.getEw_name(),"bank_num",item.getBank_num()));
                                return;
                            }

                        }

                    }else{
                        // A non-zero result shows the server's message instead of navigating.
                        ToastUtils.show(Agency34EwContractActivity.this,response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response337_getAllEwList> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(Agency34EwContractActivity.this,"网络错误〜");
            }
        });

    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void loadMore() {
        // After the last page only a notice is shown, and finishLoadMore stops the load-more
        // indicator so it does not keep spinning.
        if (isLastPage) {
            ToastUtils.show(this, "已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
        } else {
            initData();
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "合作二网");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    /**
     * Wraps one contract as a list row. getView inflates the row and keeps its TextViews in a
     * holder stored as the view's tag. fillView refills a view that getView made earlier by
     * reading that tag.
     */
    public class EwContractItem implements ListItem {

        private EWContractObj item;


        public EwContractItem(EWContractObj item) {
            this.item = item;
        }


        @Override
        public View getView(LayoutInflater inflater) {
            View result = inflater.inflate(R.layout.item_agency34_ew_contract, null);
            AgencyCarViewHolder holder = new AgencyCarViewHolder();
            holder.tvEwName = (TextView) result.findViewById(R.id.tv_ew_name);
            holder.tvBankName = (TextView) result.findViewById(R.id.tv_bank_name);
            holder.tvID = (TextView) result.findViewById(R.id.tv_associate_id);
            holder.tvBrandName = (TextView) result.findViewById(R.id.tv_brand_name);
            holder.tvMoney = (TextView) result.findViewById(R.id.tv_assure_number);
            holder.tvMoveCount = (TextView) result.findViewById(R.id.tv_move_count);

            holder.tvEwName.setText(item.getEwName());
            holder.tvID.setText(item.getId());
            holder.tvBankName.setText(item.getBankName());
            // Brand, move amount and move count are shown with text prefixes, while name, id and
            // bank are shown as they are.
            holder.tvBrandName.setText("品牌："+item.getFldSerialName());
            holder.tvMoney.setText("移动金额：￥"+item.getMoveMoney());
            holder.tvMoveCount.setText("移动台数："+item.getMoveNum());
            result.setTag(holder);
            return result;
        }

        @Override
        public View fillView(View convertView) {
            if (convertView != null) {
                // The tag is cast without a check, so any convertView passed in must have come
                // from getView.
                AgencyCarViewHolder holder = (AgencyCarViewHolder) convertView.getTag();
                holder.tvEwName.setText(item.getEwName());
                holder.tvID.setText(item.getId());
                holder.tvBankName.setText(item.getBankName());
                holder.tvBrandName.setText("品牌："+item.getFldSerialName());
                holder.tvMoney.setText("移动金额：￥"+item.getMoveMoney());
                holder.tvMoveCount.setText("移动台数："+item.getMoveNum());
                return convertView;
            }
            return null;
        }

        @Override
        public long id() {
            return 0;
        }
    }

    /**
     * Caches one row's TextViews so fillView can skip the findViewById lookups.
     */
    private class AgencyCarViewHolder {
        public TextView tvEwName;
        public TextView tvBankName;
        public TextView tvID;
        public TextView tvBrandName;
        public TextView tvMoney;
        public TextView tvMoveCount;

    }

    private void initData() {
        // Both variants send currentPage as pageNum and a page size of 30 as a string. For
        // example, the second call with isOutDate false sends state=6, pageNum=2, pageSize="30".
        ImmutableMap paramsMap = null;
        if (isOutDate) {
            paramsMap = ImmutableMap.of("isTimeEnd", 1, "pageNum", currentPage, "pageSize", "30");
        } else {
            paramsMap = ImmutableMap.of("state", 6, "pageNum", currentPage, "pageSize", "30");
        }

        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.ewRelationContract(paramsMap, new Callback<Response363_EWContract>() {
            @Override
            public void onResponse(Call<Response363_EWContract> call, Response<Response363_EWContract> response) {
                Utils.dissLoadingDialog();
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency34EwContractActivity.this, getString(R.string.no_data_in_service));
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                    return;
                }
                // A response without page info leaves isLastPage unchanged, so paging continues.
                if (response.body().getPage() != null) {
                    isLastPage = response.body().getPage().isLastPage();
                }

                // Both indicators are stopped for any successful HTTP response, even when the
                // result code is non-zero.
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();

                if (response.body().getResult() == 0) {

                    mModelList.addAll(response.body().getList());

                    // The row list is rebuilt from all of mModelList, not only the new page, and
                    // then replaces both listItemList and the adapter contents. For example, after
                    // pages of 30 and 12 contracts the adapter holds 42 rows.
                    List items = new ArrayList<>();
                    for (EWContractObj item : mModelList) {
                        items.add(new EwContractItem(item));
                    }
                    listItemList.clear();
                    listItemList.addAll(items);
                    listItemAdapter.replaceAll(items);
                    listItemAdapter.notifyDataSetChanged();

                    PageObj page = response.body().getPage();
                    if (page != null && page.isLastPage()) {
                        isLastPage = true;
                    }
                    // currentPage advances only after a page with result 0. A non-zero result
                    // therefore asks for the same page number the next time loadMore runs.
                    currentPage++;
                }
            }

            @Override
            public void onFailure(Call<Response363_EWContract> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
            }
        });
    }

}
