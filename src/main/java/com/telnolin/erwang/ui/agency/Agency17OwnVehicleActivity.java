/*
 * Backs the agency's own-vehicle list screen, which shows pages of cars fetched from the server
 * and narrows them by chassis search, a category list, brand and second-tier network filters.
 * onCreate starts two parallel lookups whose results become the brand and network filter options,
 * and loads the first page. The mChassis, mBrand, mEwId and mstatus fields hold the current
 * filter values, shared by every request. initData appends the next page through loadMore and
 * refresh. fillData resets to page 1 whenever a filter changes. mModelList and currentPage keep
 * the paging state, and each row is drawn by an AgencyCarItem.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AllEwListObj;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.CarInfoObj;
import com.telnolin.erwang.network.Response.PageObj;
import com.telnolin.erwang.network.Response.Response11_CarInfo;
import com.telnolin.erwang.network.Response.Response337_getAllEwList;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.filterView.FilterData;
import com.telnolin.erwang.widget.filterView.FilterEntity;
import com.telnolin.erwang.widget.filterView.FilterView;
import com.telnolin.erwang.widget.filterView.ModelUtil;
import com.google.common.collect.ImmutableMap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Package: com.telnolin.erwang.ui.agency
 * @ClassName: Agency17OwnVehicleActivity
 */
public class Agency17OwnVehicleActivity<T> extends ListActivity<T> {
    private static String TAG="Agency17OwnVehicleActivity";

    @BindView(R.id.fv_filter)
    FilterView filterView;
    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;

    /**
     * Raw car objects behind the list rows, in the same order as the adapter's items, so a row
     * position indexes straight into it; after paging it holds every page loaded so far.
     */
    private ArrayList<CarInfo2Obj> mModelList = new ArrayList<>();
    private List<CarInfoObj> brandList;// 品牌列表
    private List<AllEwListObj> erWangList;// 二网列表
    private FilterData filterData;
    /**
     * Each flag is set when its filter lookup returns a body; whichever of the two requests
     * finishes second sees both true and builds the filter options.
     */
    private boolean erWang_isOK = false;
    private boolean brand_isOK = false;

    /**
     * These four filter values persist across requests and every query sends each one that is
     * non-null, so choosing one filter keeps the others already chosen.
     */
    private String mChassis;//车架号搜索
    private String mEwId;//二网筛选
    private String mBrand;//品牌筛选
    /**
     * Starts at "10", so the status parameter is sent even before the user picks a category.
     */
    private String mstatus = "10";//状态筛选

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search and filter views must be shown and wired before any result arrives; the three
        // requests then run asynchronously while initFilterData runs synchronously below.
        initView();
        getEWFilterData();
        getBrandFilterData();
        loadMore();
        // Runs within onCreate, before Retrofit (which on Android delivers callbacks on the main
        // thread) can call addFilterData, so filterData is never null there.
        initFilterData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Valid because both the adapter rows and mModelList are rebuilt from mModelList in the
        // same order.
        if (position >= mModelList.size())
            return;
        gotoActivity(Agency11CarInfoActivity.class, ImmutableMap.of("distCarListObj", mModelList.get(position)));
    }

    @Override
    public void loadMore() {
        // Once a response has marked the last page, no further request is made; the spinner is
        // stopped and the user is told there is nothing more.
        if (isLastPage) {
            pullToRefreshLayout.finishLoadMore();
            ToastUtils.show(Agency17OwnVehicleActivity.this, getString(R.string.refresh_is_last_page));
        } else {
            initData();
        }
    }

    /**
     * 刷新页面
     */
    @Override
    public void refresh() {
        // Clears the paging state so the following loadMore asks for pageNum 1 again; the filter
        // fields are left as they are, so a refresh repeats the current query.
        isLastPage = false;
        mModelList.clear();
        currentPage = 1;
        loadMore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh();
    }

    private void initFilterData() {
        filterData = new FilterData();
        // Starts with local placeholder lists; addFilterData later swaps the sort and filter lists
        // for brand and network entries from the server.
        filterData.setCategory(ModelUtil.getSelfcarCategoryData());
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setFilters(ModelUtil.getFilterData());
        filterView.setFilterData(this, filterData);
        filterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity value) {
                // The category list feeds the status filter, the last fillData slot.
                fillData(null, null, null, value.getValue());
            }
        });

        filterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity value) {
                // After addFilterData the sort list holds brand entries, so the chosen value is a
                // brand id and goes into the brand slot.
                fillData(null, null, value.getValue(), null);
            }
        });

        filterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity value) {
                // After addFilterData the filter list holds network entries, so the value is a
                // network id, sent as location_id.
                fillData(null, value.getValue(), null, null);
            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFTRIGHT, "自有车");
        config.configRightItem(R.drawable.btn_add, new CytActionBarRightListener() {
            @Override
            public void onClick() {
                // Opens the add-car screen with index 1.
                gotoActivity(Agency13AddCarActivity.class, ImmutableMap.of("index", 1));
            }
        });
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initView() {
        mSearchBar.setVisibility(View.VISIBLE);
        filterView.setVisibility(View.VISIBLE);
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String text) {
                // Search text is treated as a chassis number and replaces any earlier chassis
                // filter.
                fillData(text, null, null, null);
            }

            @Override
            public void onRefreshAutoComplete(String text) {

            }
        });
    }

    /**
     * Expects exactly one non-null argument. The first non-null one, in the order chassis, ewId,
     * brand, statues, is stored, and the rest are ignored. If all four are null it returns before
     * sending anything, though the list has already been cleared.
     */
    private void fillData(String chassis, String ewId, String brand, String statues) {
        // Any filter change restarts paging: page 1, not last, no cars held.
        currentPage = 1;
        isLastPage = false;
        mModelList.clear();
        //传入的参数不为空则使用之
        if (chassis != null) {
            mChassis = chassis;
        } else if (ewId != null) {
            mEwId = ewId;
        } else if (brand != null) {
            mBrand = brand;
        } else {
            if (statues == null)
                return;
            mstatus = statues;
        }

        // Built from all stored filters, not only the new one. Example: search "ABC" then pick
        // brand 5, and the request carries chassis=ABC, brand_id=5 and status=10.
        Map<String, Object> params = new HashMap<>();
        params.put("gstype", "1");
        params.put("pageNum", currentPage);
        params.put("pageSize", "30");
        if (mChassis != null)
            params.put("chassis", mChassis);
        if (mBrand != null)
            params.put("brand_id", mBrand);
        if (mEwId != null)
            params.put("location_id", mEwId);
        if (mstatus != null)
            params.put("status", mstatus);
        RetrofitService.getCarList(ImmutableMap.copyOf(params), new Callback<Response44_getCarList>() {
            @Override
            public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                if (response.isSuccessful()) {
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                    // A result of 0 means success; any other result shows the server's message
                    // instead.
                    if (response.body().getResult() == 0) {

                        // mModelList is cleared again because this response is page 1 of a new
                        // query, so the rows shown are only this response's cars.
                        mModelList.clear();
                        mModelList.addAll(response.body().getList());

                        List<AgencyCarItem> agencyCarItems = new ArrayList<>();
                        for (CarInfo2Obj carInfo2Obj : mModelList) {
                            AgencyCarItem item = new AgencyCarItem(carInfo2Obj);
                            agencyCarItems.add(item);
                        }
                        listItemList.clear();
                        listItemList.addAll(agencyCarItems);
                        listItemAdapter.replaceAll(agencyCarItems);
                        listItemAdapter.notifyDataSetChanged();
                        PageObj page = response.body().getPage();
                        // A missing page object leaves isLastPage false, so paging continues until
                        // the server reports the last page.
                        if (page != null && page.isLastPage()) {
                            isLastPage = true;
                        }
                        // Moves to page 2 so the next loadMore continues after this result.
                        currentPage++;
                    } else {
                        ToastUtils.show(Agency17OwnVehicleActivity.this, response.body().getMsg());
                    }
                } else {
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                    ToastUtils.show(Agency17OwnVehicleActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                ToastUtils.show(Agency17OwnVehicleActivity.this, getString(R.string.net_work_error));
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Requests the page currentPage under the stored filters and appends it. Unlike fillData, it
     * shows a blocking loading dialog, which both callbacks dismiss.
     */
    private void initData() {

        Map<String, Object> params = new HashMap<>();
        params.put("gstype", "1");
        params.put("pageNum", currentPage);
        params.put("pageSize", "30");
        if (mChassis != null)
            params.put("chassis", mChassis);
        if (mBrand != null)
            params.put("brand_id", mBrand);
        if (mEwId != null)
            params.put("location_id", mEwId);
        if (mstatus != null)
            params.put("status", mstatus);
        ImmutableMap<String, Object> params1 = ImmutableMap.copyOf(params);

        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getCarList(params1, new Callback<Response44_getCarList>() {
            @Override
            public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                // The dialog and both pull-to-refresh indicators are closed before the status is
                // checked, so none of them stays open on an error.
                Utils.dissLoadingDialog();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        // Appends rather than replaces, so mModelList grows page by page: after
                        // pages 1 and 2 of 30 each it holds 60 cars.
                        mModelList.addAll(response.body().getList());

                        // Items are rebuilt from the whole accumulated mModelList because
                        // replaceAll swaps the adapter's entire contents; building from this page
                        // alone would drop earlier pages.
                        List<AgencyCarItem> agencyCarItems = new ArrayList<>();
                        for (CarInfo2Obj carInfo2Obj : mModelList) {
                            AgencyCarItem item = new AgencyCarItem(carInfo2Obj);
                            agencyCarItems.add(item);
                        }
                        listItemList.clear();
                        listItemList.addAll(agencyCarItems);
                        listItemAdapter.replaceAll(agencyCarItems);
                        listItemAdapter.notifyDataSetChanged();

                        PageObj page = response.body().getPage();
                        if (page != null && page.isLastPage()) {
                            isLastPage = true;
                        }
                        // After page 1 succeeds, currentPage becomes 2, so the next loadMore asks
                        // for pageNum 2; a failed or rejected response leaves it unchanged so the
                        // same page is retried.
                        currentPage++;
                    } else {
                        ToastUtils.show(Agency17OwnVehicleActivity.this, response.body().getMsg());
                    }
                } else {
                    // Covers non-2xx HTTP responses, where no body is read.
                    ToastUtils.show(Agency17OwnVehicleActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                Utils.dissLoadingDialog();
                ToastUtils.show(Agency17OwnVehicleActivity.this, getString(R.string.net_work_error));
            }
        });
    }

    /**
     * Turns the two server lists into display-name and id pairs. It runs only once both lists are
     * present, since it dereferences both.
     */
    private void addFilterData() {
        List<FilterEntity> brands = new ArrayList<>();

        for (int i = 0; i < brandList.size(); i++) {
            brands.add(new FilterEntity(brandList.get(i).getInfo_name(), brandList.get(i).getInfo_id()));
        }
        List<FilterEntity> erwangs = new ArrayList<>();

        for (int i = 0; i < erWangList.size(); i++) {
            erwangs.add(new FilterEntity(erWangList.get(i).getEw_name(), erWangList.get(i).getEw_id()));
        }

        // Brands go into the sort slot and networks into the filter slot, which decides which
        // click listener in initFilterData receives which id.
        filterData.setSorts(brands);
        filterData.setFilters(erwangs);
    }

    private void getEWFilterData() {
        RetrofitService.getAllEwList(new Callback<Response337_getAllEwList>() {
            @Override
            public void onResponse(Call<Response337_getAllEwList> call, Response<Response337_getAllEwList> response) {
                Response337_getAllEwList allEWInfo = response.body();
                // A missing body leaves erWang_isOK false, so the brand and network options are
                // never built in this session.
                if (allEWInfo == null) {
                    Toast.makeText(Agency17OwnVehicleActivity.this, "网络无数据", Toast.LENGTH_LONG).show();
                    return;
                }
                if (erWangList != null)
                    erWangList.clear();
                erWangList = allEWInfo.getList();
                erWang_isOK = true;
                if (erWang_isOK && brand_isOK) {
                    addFilterData();
                }
            }

            @Override
            public void onFailure(Call<Response337_getAllEwList> call, Throwable t) {
                ToastUtils.show(Agency17OwnVehicleActivity.this, "网络错误\u301c");
            }
        });
    }

    /**
     * Same pattern as getEWFilterData, for the brand list fetched with argument 0; it completes
     * the other half of the erWang_isOK and brand_isOK pair.
     */
    private void getBrandFilterData() {
        RetrofitService.getCarInfo(0, new Callback<Response11_CarInfo>() {
            @Override
            public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                Response11_CarInfo carInfo = response.body();
                if (carInfo == null) {
                    Toast.makeText(Agency17OwnVehicleActivity.this, "网络无数据", Toast.LENGTH_LONG).show();
                    return;
                }
                if (brandList != null)
                    brandList.clear();
                brandList = carInfo.getList();
                brand_isOK = true;
                if (erWang_isOK && brand_isOK) {
                    addFilterData();
                }
            }

            @Override
            public void onFailure(Call<Response11_CarInfo> call, Throwable t) {
                ToastUtils.show(Agency17OwnVehicleActivity.this, "网络错误\u301c");
            }
        });
    }

    /**
     * Maps a car's addition status to a row label; 0 and any code outside 1 to 6 give an empty
     * string.
     */
    private String getCarAdditionStatues(int carAdditionStatus) {
        switch (carAdditionStatus) {
            case 0:
                return "";
            case 1:
                return "赎车待确认";
            case 2:
                return "已售待确认";
            case 3:
                return "赎车已售待确认";
            case 4:
                return "赎车成功";
            case 5:
                return "已售申请";
            case 6:
                return "已售成功";
            default:
                return "";
        }
    }

    /**
     * Maps the car's main status to the label shown in the source field; codes 0 to 9 and 20 have
     * labels, and any other code shows blank.
     */
    private String getCarState(int carStatus) {

        switch (carStatus) {
            case 0:
                return "主店";
            case 1:
                return "二网";
            case 2:
                return "移动中";
            case 3:
                return "移回中";
            case 4:
                return "在二库";
            case 5:
                return "车展申请中";
            case 6:
                return "在车展";
            case 7:
                return "待车展";
            case 8:
                return "车展移回";
            case 9:
                return "已售";
            case 20:
                return "超额移动待审批";
            default:
                return "";
        }
    }

    /**
     * Caches the row's TextViews. getView looks them up once and stores the holder in the view tag
     * so fillView can reuse them without searching again.
     */
    private class AgencyCarViewHolder {
        public TextView tvCarId;
        public TextView tvCarSource;
        public TextView tvMoney;
        public TextView tvCarType;
        public TextView tvBankName;
        public TextView tvCarSold;
        public TextView tvPositionName;
        public TextView tvAdditionState;
    }


    public class AgencyCarItem implements ListItem {

        private CarInfo2Obj item;

        public AgencyCarItem(CarInfo2Obj item) {
            this.item = item;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            // Reuses the pledge-car row layout, then hides the bank field and shows the sold field
            // to fit own vehicles.
            View view = inflater.inflate(R.layout.item_agency10_pledge_car, null);
            AgencyCarViewHolder holder = new AgencyCarViewHolder();
            holder.tvCarId = (TextView) view.findViewById(R.id.tv_car_id);
            holder.tvCarSource = (TextView) view.findViewById(R.id.tv_car_source);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
            holder.tvBankName = (TextView) view.findViewById(R.id.tv_bank_name);
            view.findViewById(R.id.tv_bank_name).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_car_sold).setVisibility(View.VISIBLE);
            holder.tvCarSold = (TextView) view.findViewById(R.id.tv_car_sold);
            holder.tvPositionName = (TextView) view.findViewById(R.id.tv_position_name);
            // Looked up by the same id as tvCarSold, so both fields hold one TextView, whose text
            // ends up as the addition-status label.
            holder.tvAdditionState = (TextView) view.findViewById(R.id.tv_car_sold);

            holder.tvCarId.setText(String.format("车架号：%s", item.getChassis()));

            // Always two decimals with at least one integer digit: a price of 12.5 shows as
            // "12.50" and 0 as "0.00".
            DecimalFormat df = new DecimalFormat("##0.00");
            String moneyStr = df.format(item.getCarprice());
            holder.tvMoney.setText(String.format("金额：%s万元", moneyStr));
            holder.tvCarType.setText(String.format("车型：%s", item.getCartype()));
            holder.tvPositionName.setText(String.format("所在位置：%s", item.getLocation_address()));
            holder.tvBankName.setText(String.format("所属银行：%s", item.getBank_name()));
            holder.tvCarSource.setText(getCarState(item.getStatus()));
            // With addition status 0 the label would be empty, so its whole container is hidden.
            if (item.getAddition_status() == 0)
                view.findViewById(R.id.rl_bank_car_sold).setVisibility(View.GONE);
            holder.tvAdditionState.setText(getCarAdditionStatues(item.getAddition_status()));
            view.setTag(holder);
            return view;
        }

        /**
         * Rebinds a recycled row from the holder that getView stored in its tag; a view without
         * that tag would fail the cast. Returns null when given no view.
         */
        @Override
        public View fillView(View view) {
            if (view != null) {
                AgencyCarViewHolder holder = (AgencyCarViewHolder) view.getTag();
                if (item.getAddition_status() == 0)
                    view.findViewById(R.id.rl_bank_car_sold).setVisibility(View.GONE);
                else
                    view.findViewById(R.id.rl_bank_car_sold).setVisibility(View.VISIBLE);
                holder.tvCarId.setText(String.format("车架号：%s", item.getChassis()));

                DecimalFormat df = new DecimalFormat("##0.00");
                String moneyStr = df.format(item.getCarprice());
                holder.tvMoney.setText(String.format("金额：%s万元", moneyStr));
                holder.tvCarType.setText(String.format("车型：%s", item.getCartype()));
                holder.tvPositionName.setText(String.format("所在位置：%s", item.getLocation_address()));
                holder.tvBankName.setText(String.format("所属银行：%s", item.getBank_name()));
                holder.tvCarSource.setText(getCarState(item.getStatus()));
                holder.tvAdditionState.setText(getCarAdditionStatues(item.getAddition_status()));

                return view;
            }
            return null;
        }

        @Override
        public long id() {
            // Every item reports id 0.
            return 0;
        }
    }
}
