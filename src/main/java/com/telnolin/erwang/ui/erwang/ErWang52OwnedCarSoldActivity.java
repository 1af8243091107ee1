/*
 * Shows a paged, searchable list of sold owned cars. onCreate hooks up the search bar and fetches
 * the first page. Search, pull-to-refresh and load-more all end in getData, which sends the page
 * number and size with an optional chassis filter. Each successful page is appended to mModelList,
 * and the whole accumulated list is rewrapped as SelfCarItem rows and swapped into the inherited
 * adapter. The paging fields currentPage, pageSize and isLastPage and the pull-to-refresh layout
 * come from ListActivity and are shared by every entry point, so a new search or refresh must
 * reset them before fetching.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.network.Result.Result01_getSelfCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.SearchBar;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自有车辆 - 已售
 */
public class ErWang52OwnedCarSoldActivity extends ListActivity {
    private static String TAG = "ErWang52OwnedCarSoldActivity";

    private ListView mReviewListView;
    /**
     * Holds every car fetched since the last reset. Each response appends here and the adapter is
     * rebuilt from this whole list, so it must be cleared whenever paging restarts.
     */
    private ArrayList<SelfCarObj> mModelList = new ArrayList<>();                               //模型列表数据

    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // An empty string sets no chassis filter, so the first load lists all sold cars.
        getData("");
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "已售");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) this.findViewById(R.id.lv_bond_list);
        mSearchBar.setVisibility(View.VISIBLE);
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String searchName) {
                // A new search restarts paging at page 1 with 10 rows. Clearing the list first
                // keeps the filtered results from being appended after the old ones.
                mModelList.clear();
                currentPage = 1;
                pageSize = 10;
                isLastPage = false;
                getData(searchName);
            }

            @Override
            public void onRefreshAutoComplete(String s) {

            }
        });
    }

    @Override
    public void refresh() {
        // Page is set to 0 because loadMore adds one before fetching, so a refresh requests page 1
        // just as a new search does.
        currentPage = 0;
        pageSize = 10;
        mModelList.clear();
        isLastPage = false;
        loadMore();
    }

    @Override
    public void loadMore() {
        // isLastPage comes from the previous response; once it is set, a pull only shows a toast
        // and stops the loading indicator instead of requesting another page.
        if (isLastPage) {
            ToastUtils.show(ErWang52OwnedCarSoldActivity.this, "已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
        } else {
            // The current search text is reused, so later pages keep the same chassis filter as
            // the first.
            currentPage += 1;
            //加载更多
            getData(mSearchBar.getSearchText());
        }
    }

    /**
     * 获取数据
     */
    private void getData(String identification) {
        ImmutableMap<String, Integer> map = ImmutableMap.of("pageNum", currentPage, "pageSize", pageSize);
        SelfCarObj carObj = new SelfCarObj();
        // Only a non-empty search term sets the chassis on the query object; otherwise the object
        // is sent with its defaults.
        if(!TextUtils.isEmpty(identification)){
            carObj.setChassis(identification);
        }
        RetrofitService.getOwnedCarSoldList(map, carObj, new Callback<Result01_getSelfCarList>() {
            @Override
            public void onResponse(Call<Result01_getSelfCarList> call, Response<Result01_getSelfCarList> response) {
                Utils.dissLoadingDialog();
                // Both indicators are stopped before the status and body are checked, so an HTTP
                // error, a null body or an error code still ends the spinner.
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    if (response.body() == null) {
                        currentPage -= 1;
                        return;
                    }


                    if (response.body().getCode() == 200) {
                        //数据请求成功
                        Result01_getSelfCarList.Data data = response.body().getData();
                        // This appends rather than replaces: a second page of 10 after a first
                        // page of 10 leaves 20 cars, all of which are rewrapped below.
                        mModelList.addAll(data.getList());

                        // Rows are rebuilt from the whole accumulated list each time and handed to
                        // replaceAll, so the adapter mirrors mModelList.
                        List<ListItem> items = new ArrayList<>();
                        for (SelfCarObj item : mModelList) {
                            SelfCarItem listItem = new SelfCarItem(item);
                            items.add(listItem);
                        }
                        listItemAdapter.replaceAll(items);
                        listItemAdapter.notifyDataSetChanged();

                        // Read after the rows are shown; the next loadMore checks it to decide
                        // whether to fetch.
                        isLastPage = data.isLastPage();
                    } else {
                        //数据请求失败
                        currentPage -= 1;
                        ToastUtils.show(ErWang52OwnedCarSoldActivity.this, response.body().getMessage());
                    }

                } else {
                    currentPage -= 1;
                }
            }

            @Override
            public void onFailure(Call<Result01_getSelfCarList> call, Throwable t) {
                // A transport failure stops the indicators and steps the page back so the same page
                // is requested again; the list is left as it was and no message is shown.
                currentPage -= 1;
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

    }

    /**
     * Adapter row for one car. getView builds a new row and stores its view holder as the tag, and
     * fillView reuses that tag to rebind a recycled row with the same text rules.
     */
    public class SelfCarItem implements ListItem {
        private SelfCarObj item;

        public SelfCarItem(SelfCarObj item) {
            this.item = item;
        }

        @Override
        public long id() {
            // Every row reports id 0, so ids do not tell cars apart.
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_erwang50_self_car, null);
            SelfCatViewHolder holder = new SelfCatViewHolder();
            holder.tvCarId = (TextView) view.findViewById(R.id.tv_car_id);
            holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            holder.tvAdditionState = (TextView) view.findViewById(R.id.tv_car_sold);
            holder.soldTime = (TextView) view.findViewById(R.id.tv_sold_time);
            holder.soldTimeLayout = (LinearLayout) view.findViewById(R.id.rl_sold_time);
            holder.soldTimeLayout.setVisibility(View.VISIBLE);

            holder.tvCarId.setText(item.getChassis());
            // Brand, trim and model are joined with no separator; String.format prints a null name
            // as the text null.
            holder.tvCarType.setText(String.format("%s%s%s", item.getBrandName(), item.getTrimName(), item.getModelName()));
            // With no price only the label is shown; a price of 12.5 shows as 金额：12.5万元.
            holder.tvMoney.setText(item.getCarprice() == null ? "金额：" : String.format("金额：%s万元", item.getCarprice()));
            holder.tvAdditionState.setText(item.getAdditionStatusName());
            // The sale apply time is preferred; the confirm time is shown only when the apply time
            // is null or empty.
            holder.soldTime.setText(Strings.isNullOrEmpty(item.getSellApplyTime()) ? item.getSellConfirmTime() : item.getSellApplyTime());
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View convertView) {
            // A null view yields null rather than a freshly built row.
            if (convertView != null) {
                SelfCatViewHolder holder = (SelfCatViewHolder) convertView.getTag();
                holder.soldTimeLayout.setVisibility(View.VISIBLE);
                holder.tvCarId.setText(item.getChassis());
                holder.tvCarType.setText(String.format("%s%s%s", item.getBrandName(), item.getTrimName(), item.getModelName()));
                holder.tvMoney.setText(item.getCarprice() == null ? "金额：" : String.format("金额：%s万元", item.getCarprice()));
                holder.tvAdditionState.setText(item.getAdditionStatusName());
                holder.soldTime.setText(Strings.isNullOrEmpty(item.getSellApplyTime()) ? item.getSellConfirmTime() : item.getSellApplyTime());
                return convertView;
            } else {
                return null;
            }
        }
    }

    /**
     * Caches the row's child views so fillView can rebind them without searching the layout again.
     */
    private class SelfCatViewHolder {
        TextView tvCarId;
        TextView tvCarType;
        TextView tvMoney;
        TextView tvAdditionState;
        TextView soldTime;
        LinearLayout soldTimeLayout;
    }
}
