/*
 * Shows a paged, searchable list of dealer cars from RetrofitService.getCarList and opens a detail
 * screen for a tapped car. Every request asks for status 1 and gstype 0. onCreate binds the search
 * bar and fetches the first page. refresh resets the paging fields inherited from ListActivity and
 * goes through loadMore, which either stops at the last page or calls getData. The getData
 * callback replaces mModelList with the returned page, wraps each car in an AgencyCarItem for the
 * inherited list adapter, and advances currentPage. AgencyCarItem draws one row, using getCarState
 * and getAdditionStateDesc to turn numeric codes into labels.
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
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.PageObj;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.SearchBar;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang011AgencyCarListActivity extends ListActivity {

    private static String TAG = ErWang011AgencyCarListActivity.class.getSimpleName();

    /**
     * Filled in by the companion ViewBinding, which requires R.id.ll_search_bar in the layout. It
     * is set back to null on unbind.
     */
    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;

    protected QuickAdapter<CarInfo2Obj> adapter;

    private ListView mReviewListView;
    /**
     * Holds the cars of every loaded page, because the callback clears it only for page one.
     * onItemClick indexes into it by list position.
     */
    private ArrayList<CarInfo2Obj> mModelList = new ArrayList<>();
    private String mChassis = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // An empty chassis means no filter, so the first request is unfiltered and uses the
        // inherited currentPage.
        getData("");
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The car id, addition status and gstype of the tapped entry go to ErWang12CarInfoActivity
        // as the extras car_id, addition_status and gsType.
        if (position >= mModelList.size()) {
            return;
        }
        Intent intent = new Intent(this, ErWang12CarInfoActivity.class);
        intent.putExtra("car_id", this.mModelList.get(position).getCar_id());
        intent.putExtra("addition_status", mModelList.get(position).getAddition_status());
        intent.putExtra("gsType", mModelList.get(position).getGstype());
        startActivity(intent);
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "经销商车辆");
        return actionBarConfig;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);

        mSearchBar.setVisibility(View.VISIBLE);
        // A search sends the entered text as the chassis filter, starting at the first page.
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {

            @Override
            public void onSearch(String content) {
                currentPage = 1;
                isLastPage = false;
                mChassis = content;
                getData(content);
            }

            @Override
            public void onRefreshAutoComplete(String history) {

            }
        });
    }

    @Override
    public void refresh() {
        // The page counter and the last-page flag must be reset before loadMore runs. Otherwise
        // loadMore could still see isLastPage as true, show the toast and send no request.
        currentPage = 1;
        mModelList.clear();
        isLastPage = false;
        loadMore();
    }

    @Override
    public void loadMore() {
        // Once the server has reported the last page, no request is sent. The load-more spinner is
        // finished so it does not keep turning.
        if(isLastPage){
            ToastUtils.show(this,"已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
        } else {
            // Paging requests reuse the chassis filter of the last search.
            getData(mChassis);
        }
    }

    private void getData(String chassis) {
        // Worked example: with chassis "" and currentPage 2 the map is {status=1, pageNum=2,
        // pageSize=10, gstype=0}. A non-empty chassis adds a chassis entry with the same other
        // keys.
        ImmutableMap<String, Object> params = TextUtils.isEmpty(chassis) ? ImmutableMap.<String, Object>of("status" , 1, "pageNum", currentPage,
                "pageSize", 10, "gstype", 0)
                : ImmutableMap.<String, Object>of("status" , 1, "chassis", chassis, "pageNum", currentPage,
                "pageSize", 10, "gstype", 0);

        RetrofitService.getCarList(params, new retrofit2.Callback<Response44_getCarList>() {
            @Override
            public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                // An unsuccessful HTTP status only finishes the pull indicators.
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    // Both indicators are finished before the body checks, so they stop even when
                    // the body is null or the result code reports an error.
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();

                    if(response.body() == null) {
                        return;
                    }

                    // A result of 0 is treated as success. Any other value shows the server's msg
                    // as a toast and leaves the list and paging unchanged.
                    if(response.body().getResult() == 0) {

                        if(mModelList != null && currentPage == 1) {
                            mModelList.clear();
                        }

                        mModelList.addAll(response.body().getList());

                        List<ListItem> modelList = new ArrayList<>();
                        for (CarInfo2Obj item : mModelList) {
                            modelList.add(new AgencyCarItem(item));
                        }

                        // listItemList and the adapter's content are replaced with every loaded page.
                        listItemList.clear();
                        listItemList.addAll(modelList);
                        listItemAdapter.replaceAll(modelList);
                        listItemAdapter.notifyDataSetChanged();

                        PageObj pageObj = response.body().getPage();
                        // isLastPage is set only when a page object is present and says it is the
                        // last. A missing page object leaves the flag unchanged.
                        if(pageObj != null && pageObj.isLastPage()) {
                            isLastPage = true;
                        }

                        // Advances after every successful page. For example, refresh sets 1, the
                        // first response makes it 2, and the next loadMore asks for page 2.
                        currentPage++;
                    } else {
                        ToastUtils.show(ErWang011AgencyCarListActivity.this, response.body().getMsg());
                    }
                } else {
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                // A network failure only stops the indicators. No message is shown, and the list
                // and page counter stay as they were.
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Maps the addition-status code to the label shown on a row. Codes 0 and anything outside 1 to
     * 6 give an empty string. For example, 3 gives the combined redeemed-and-sold pending label.
     */
    private String getAdditionStateDesc(int state) {
        switch (state) {
            case 0:
                return "";
            case 1:   // 已赎车待确认
                return "赎车待确认";
            case 2:  // 已售待确认
                return "已售待确认";
            case 3: // 已赎已售待确认
                return "赎车及已售待确认";
            case 4: // 已赎成功
                return "赎车成功";
            case 5:
                return "已售申请";
            case 6: // 已售成功
                return "已售成功";
            default:
                return "";
        }
    }

    /**
     * Maps the car's status code to a location or sale label: 0, 1, 2 and 9 have labels and any
     * other code gives an empty string. For example, 9 gives "已售".
     */
    private String getCarState(int state) {
        switch (state) {
            case 0:
                return "主店";
            case 1:
                return "二网";
            case 2:
                return "移动中";
            case 9:
                return "已售";
            default:
                return "";
        }
    }

    /**
     * A list row for one CarInfo2Obj. getView inflates a row and caches its TextViews in a holder
     * stored as the view tag. fillView rebinds an existing row through that tag. id() is always 0.
     */
    public class AgencyCarItem implements ListItem {

        private CarInfo2Obj item;

        public AgencyCarItem(CarInfo2Obj item) {
            this.item = item;
        }

        @Override
        public long id() {
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {

            View view = inflater.inflate(R.layout.item_agency10_pledge_car, null);

            AgencyCarViewHolder holder = new AgencyCarViewHolder();
            // The distributor-name row is forced visible so the distributor name set below is
            // shown.
            view.findViewById(R.id.ll_dist_name).setVisibility(View.VISIBLE);
            holder.tvCarSource = (TextView) view.findViewById(R.id.tv_car_source);
            holder.tvCarId = (TextView) view.findViewById(R.id.tv_car_id);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
            holder.tvDistributorName = (TextView) view.findViewById(R.id.tv_distributor_name);
            holder.tvBankName = (TextView) view.findViewById(R.id.tv_bank_name);
            holder.tvPositionName = (TextView) view.findViewById(R.id.tv_position_name);
            holder.tvDistributorName.setText(String.format("所属经销商：%s", item.getDistributor_name()));
            holder.tvAdditionState = (TextView) view.findViewById(R.id.tv_car_sold);

            holder.tvCarSource.setText(getCarState(item.getStatus()));
            holder.tvCarId.setText(String.format("车架号：%s", item.getChassis()));

            // The price is formatted to two decimals. A result of exactly "0.00" shows the bare
            // label "金额", and a price of 12.5 shows "金额：12.50万元".
            DecimalFormat df = new DecimalFormat("##0.00");
            String money = df.format(item.getCarprice());
            holder.tvMoney.setText(money.equals("0.00") ? "金额" : String.format("金额：%s万元", money));
            holder.tvCarType.setText(item.getCartype());
            // With an empty bank name the bank label is not set and keeps the layout's text.
            if(!TextUtils.isEmpty(item.getBank_name())) {
                holder.tvBankName.setText(String.format("所属银行：%s", item.getBank_name()));
            }
            holder.tvPositionName.setText(String.format("所在位置：%s", item.getLocation_address()));

            // The state label is shown only for a non-zero addition status. Status 0 sets it to
            // GONE so it takes no space in the row.
            holder.tvAdditionState.setVisibility(View.VISIBLE);
            if(item.getAddition_status() != 0) {
                holder.tvAdditionState.setVisibility(View.VISIBLE);
                holder.tvAdditionState.setText(getAdditionStateDesc(item.getAddition_status()));
            } else {
                holder.tvAdditionState.setVisibility(View.GONE);
            }

            // The holder is stored as the tag because fillView reads it back instead of looking
            // the views up again.
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View view) {
            // For a null view this returns null rather than inflating a new row.
            if (view != null) {
                AgencyCarViewHolder holder = (AgencyCarViewHolder) view.getTag();
                holder.tvCarSource.setText(getCarState(item.getStatus()));
                holder.tvCarId.setText(String.format("车架号：%s", item.getChassis()));
                DecimalFormat df = new DecimalFormat("##0.00");
                String money = df.format(item.getCarprice());
                holder.tvMoney.setText(money.equals("0.00") ? "金额" : String.format("金额：%s万元", money));
                holder.tvCarType.setText(item.getCartype());
                // With an empty bank name the label is cleared, so a reused row drops the bank
                // text it already showed.
                if(!TextUtils.isEmpty(item.getBank_name())) {
                    holder.tvBankName.setText(String.format("所属银行：%s", item.getBank_name()));
                } else {
                    holder.tvBankName.setText("");
                }
                holder.tvPositionName.setText(String.format("所在位置：%s", item.getLocation_address()));
                holder.tvDistributorName.setText(String.format("所属经销商：%s", item.getDistributor_name()));
                holder.tvAdditionState.setVisibility(View.VISIBLE);
                if(item.getAddition_status() != 0) {
                    holder.tvAdditionState.setVisibility(View.VISIBLE);
                    holder.tvAdditionState.setText(getAdditionStateDesc(item.getAddition_status()));
                } else {
                    holder.tvAdditionState.setVisibility(View.GONE);
                }

                return view;
            }

            return null;
        }
    }

    /**
     * Caches the TextViews of one row. tvAdditionState points at R.id.tv_car_sold.
     */
    private class AgencyCarViewHolder {
        public TextView tvCarSource;
        public TextView tvAdditionState;
        public TextView tvCarId;
        public TextView tvMoney;
        public TextView tvCarType;
        public TextView tvDistributorName;
        public TextView tvBankName;
        public TextView tvPositionName;

    }

}
