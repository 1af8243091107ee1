/*
 * Lists the user's own cars page by page, with a search box that filters by chassis. onCreate and
 * searches call getData directly. Pull-to-refresh and load-more reach it through refresh and
 * loadMore. All of these share the paging fields and the accumulated mModelList. Each reply
 * appends its page, rebuilds the whole adapter list and records whether that page was the last.
 * Tapping a row opens the detail screen for that car.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.network.Result.Result01_getSelfCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.SearchBar;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang51OwnedCarActivity extends ListActivity {

    private static String TAG = ErWang51OwnedCarActivity.class.getSimpleName();
    private ListView mReviewListView;
    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData("");
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "自有车");
        return actionBarConfig;    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);
        mSearchBar.setVisibility(View.VISIBLE);
        // A search empties the list and resets paging to page 1 before fetching, so its results
        // never append to the earlier list; auto-complete updates are ignored.
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                mModelList.clear();
                currentPage = 1;
                pageSize = 10;
                isLastPage = false;
                getData(text);
            }
        });
    }

    /**
     * Every car loaded so far, in display order; onItemClick indexes straight into it, so it must
     * stay in step with the adapter's list.
     */
    private ArrayList<SelfCarObj> mModelList = new ArrayList<>();

    @Override
    public void refresh() {
        // The page is set to 0 because loadMore increments it before fetching, so the first
        // request asks for page 1, the same page a search starts from.
        currentPage = 0;
        pageSize = 10;
        mModelList.clear();
        isLastPage = false;
        loadMore();
    }

    @Override
    public void loadMore() {
        // Once the last page has loaded, no request is made, so the load-more spinner must be
        // stopped here; no callback will stop it.
        if (isLastPage) {
            ToastUtils.show(ErWang51OwnedCarActivity.this, "已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
        } else {
            currentPage++;
            // The current search text is sent again so later pages keep the same chassis filter as
            // the first.
            getData(mSearchBar.getSearchText());
        }
    }

    /**
     * Requests one page using the shared paging fields and an optional chassis filter; for an
     * empty search the SelfCarObj is sent with no chassis set.
     */
    private void getData(String searchStr) {
        //带入由RefreshLayout提供的查询参数，首次及刷新时为默认值，加载更多时会改变

        ImmutableMap<String, Object> params = ImmutableMap.of("pageNum", currentPage, "pageSize", pageSize);

        SelfCarObj searchObj = new SelfCarObj();
        if (!TextUtils.isEmpty(searchStr)) {
            searchObj.setChassis(searchStr);
        }

        RetrofitService.getOwnedCarList(params, searchObj, new Callback<Result01_getSelfCarList>() {
            @Override
            public void onResponse(Call<Result01_getSelfCarList> call, Response<Result01_getSelfCarList> response) {
                Utils.dissLoadingDialog();
                // Both spinners stop before the body is checked, so an empty reply still ends
                // the refresh or load-more animation.
                pullToRefreshLayout.finishLoadMore(); //加载完成
                pullToRefreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    if (response.body() == null) {
                        currentPage--;
                        return;
                    }
                    // A body code of 200 marks success; any other code shows the server's message
                    // and leaves the list unchanged.
                    if (response.body().getCode() == 200) {
                        Result01_getSelfCarList.Data data = response.body().getData();
                        //数据来啦~~~~
                        mModelList.addAll(data.getList());

                        // The adapter list is rebuilt from every car loaded so far, not just this
                        // page; after two pages of 10, replaceAll receives 20 items.
                        List<ListItem> itemList = new ArrayList<>();
                        for (SelfCarObj carObj : mModelList) {
                            itemList.add(new SelfCarItem(carObj));
                        }
                        listItemAdapter.replaceAll(itemList);
                        listItemAdapter.notifyDataSetChanged();

                        //更新分页信息
                        isLastPage = data.isLastPage();

                    } else {
                        currentPage--;
                        ToastUtils.show(ErWang51OwnedCarActivity.this, response.body().getMessage());
                    }
                } else {
                    currentPage--;
                    ToastUtils.show(ErWang51OwnedCarActivity.this, "自有车列表获取失败");
                }
            }

            @Override
            public void onFailure(Call<Result01_getSelfCarList> call, Throwable t) {
                Logger.e(t, "自有车列表获取失败");
                currentPage--;
                Utils.dissLoadingDialog();
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Adapts one SelfCarObj to ListActivity's row interface. getView inflates a new row and stores
     * its holder as the tag, and fillView refills a recycled row through that tag.
     */
    public class SelfCarItem implements ListItem {

        private SelfCarObj item;

        public SelfCarItem(SelfCarObj item) {
            this.item = item;
        }

        @Override
        public long id() {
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
            holder.tvCarId.setText(item.getChassis());
            // Brand, trim and model are joined with no separator between them.
            holder.tvCarType.setText(String.format("%s%s%s", item.getBrandName(), item.getTrimName(), item.getModelName()));
            holder.tvMoney.setText(String.format("金额：%s万元", item.getCarprice()));
            // A null price shows only the label instead of formatting null into the text.
            holder.tvMoney.setText(item.getCarprice() == null ? "金额：" : String.format("金额：%s万元", item.getCarprice()));
            holder.tvAdditionState.setText(item.getAdditionStatusName());
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View convertView) {
            // A recycled view must carry the holder that getView set; when there is no view to
            // reuse, null is returned.
            if (convertView != null) {
                SelfCatViewHolder holder = (SelfCatViewHolder) convertView.getTag();
                holder.tvCarId.setText(item.getChassis());
                holder.tvCarType.setText(String.format("%s%s%s", item.getBrandName(), item.getTrimName(), item.getModelName()));
                holder.tvMoney.setText(item.getCarprice() == null ? "金额：" : String.format("金额：%s万元", item.getCarprice()));
                holder.tvAdditionState.setText(item.getAdditionStatusName());
            } else {
                return null;
            }
            return convertView;
        }
    }

    /**
     * Holds a row's four text views so that refilling a recycled row needs no findViewById.
     */
    private class SelfCatViewHolder {
        TextView tvCarId;
        TextView tvCarType;
        TextView tvMoney;
        TextView tvAdditionState;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes mModelList directly, which works because the adapter list was built
        // from it in the same order.
        final SelfCarObj item = mModelList.get(position);
        Intent intent = new Intent();
        // The whole car object goes under "carInfo" for the detail screen to read back.
        intent.putExtra("carInfo", item);
        intent.setClass(ErWang51OwnedCarActivity.this, ErWang53OwnedCarInfoActivity.class);
        startActivity(intent);
    }
}
