/*
 * Shows a paged, filterable list of pledged cars for an agency, with per-status car counts and
 * filter menus built from network data. onCreate wires the search bar and filter view, then starts
 * five requests at once: the first page of cars, three status counts, and the erWang and brand
 * lists, which addFilterData merges into filter entries once both have arrived. Every search or
 * filter choice goes through filterData, which stores the choice in one of four fields, resets
 * paging and reloads page one; loadMore and initData then page forward with the same fields. The
 * paging fields, listItemList, listItemAdapter and pullToRefreshLayout come from ListActivity and
 * are shared by all loaders. Each row is an AgencyCarItem that renders one CarInfo2Obj.
 */
package com.telnolin.erwang.ui.agency;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.QuickAdapter;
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
import com.telnolin.erwang.utils.DensityUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.filterView.FilterData;
import com.telnolin.erwang.widget.filterView.FilterEntity;
import com.telnolin.erwang.widget.filterView.FilterView;
import com.telnolin.erwang.widget.filterView.ModelUtil;
import com.google.common.collect.ImmutableMap;
import com.xyzlf.poplib.PopCommon;
import com.xyzlf.poplib.PopModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The loaders below read and write ListActivity's paging state and list adapter, and onItemClick,
 * refresh and loadMore override its hooks.
 */
public class Agency10PledgeVehicleActivity<T> extends ListActivity<T> {

    private static String TAG = "Agency10PledgeVehicleActivity";
    private QuickAdapter<CarInfo2Obj> adapter;
    /**
     * Cars loaded so far, in row order; onItemClick indexes it by list position, so it has to stay
     * aligned with the adapter's rows.
     */
    private ArrayList<CarInfo2Obj> mModelList = new ArrayList<>();
    /**
     * Set when the erWang list response arrives and never reset, so once both flags are true,
     * every later response of either kind calls addFilterData again.
     */
    private boolean erWang_isOK = false;
    private boolean brand_isOK = false;
    private boolean lastPage = false;
    /**
     * Filter values sent with every list request; a null field leaves its parameter out. mstatus
     * starts at "10", so even the first load is filtered by status.
     */
    private String mChassis = null, mEwId = null,mBrand = null,mstatus = "10";
    /**
     * Read by addFilterData, which runs only after both this list and erWangList have been
     * assigned.
     */
    private List<CarInfoObj> brandList;
    private List<AllEwListObj> erWangList;
    /**
     * Starts with ModelUtil's default options; addFilterData later replaces its sorts and filters
     * with server data.
     */
    private FilterData filterData;
    @BindView(R.id.fv_filter)
    FilterView filterView;
    @BindView(R.id.ll_car_num)
    LinearLayout llCarNum;
    @BindView(R.id.tv_in_main_store_num)
    TextView tvInMainStoreNum;
    @BindView(R.id.tv_in_er_wang_num)
    TextView tvInErWangNum;
    @BindView(R.id.tv_in_moving_num)
    TextView tvInMovingNum;
    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // These requests run in parallel and may answer in any order, which is why the two filter
        // lists are gated by erWang_isOK and brand_isOK.
        loadMore();
        getCarNum();
        getEWFilterData();
        getBrandFilterData();
        // Retrofit delivers Android callbacks on the main thread, so filterData exists before
        // addFilterData can touch it, even though it is built after the requests start.
        filterData = new FilterData();
        filterData.setCategory(ModelUtil.getCategoryData());
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setFilters(ModelUtil.getFilterData());
        filterView.setFilterData(this, filterData);
        // Each listener feeds its item value into a different filterData argument: category clicks
        // set the status, sort clicks the brand id, and filter clicks the erWang id.
        filterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity item) {
                filterData(null,null,null,item.getValue());
            }
        });
        filterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity item) {
                filterData(null,null,item.getValue(),null);
            }
        });
        filterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity item) {
                filterData(null,item.getValue(),null,null);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent:刷新数据 ");
        // Reloads from page one with the filters already chosen, then refreshes the three counts.
        refresh();
        getCarNum();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Guards only against an empty list; position is then used directly as an index into
        // mModelList.
        if (mModelList.size() > 0){
            gotoActivity(Agency11CarInfoActivity.class, ImmutableMap.of("distCarListObj",mModelList.get(position)));
        }
    }

    @Override
    public void refresh() {
        // Filter fields are kept, so a refresh reloads the same filtered view from page one.
        mModelList.clear();
        currentPage = 1;
        isLastPage = false;
        loadMore();
    }

    @Override
    public void loadMore() {
        // isLastPage is set by a loader once the server reports the last page; from then on, only
        // the load-more spinner is stopped and no request is sent.
        if (isLastPage) {
            ToastUtils.show(this, "已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
        } else {
            initData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "质押车");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initView(){
         mSearchBar.setVisibility(View.VISIBLE);
        filterView.setVisibility(View.VISIBLE);
        // Only onSearch acts; autocomplete updates are ignored.
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String keyword) {
                // The keyword becomes the chassis filter, and filters chosen earlier stay in
                // force.
                filterData(keyword,null,null,null);
                Toast.makeText(Agency10PledgeVehicleActivity.this, keyword, Toast.LENGTH_LONG).show();
            }


        });
    }

    public void getCarNum(){
        llCarNum.setVisibility(View.VISIBLE);
        // Status codes 0, 1 and 2 each have their own label, so the three callbacks can finish in
        // any order.
        requestClassifyCarNum(0);
        requestClassifyCarNum(1);
        requestClassifyCarNum(2);

    }

    private void requestClassifyCarNum(final int status) {
        // pageSize is "1" because only the page total is read, not the cars themselves.
        RetrofitService.getCarList(ImmutableMap.of("status", status, "gstype", "0", "pageNum", currentPage, "pageSize", "1"),
                new Callback<Response44_getCarList>() {
                    @Override
                    public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                        // A null body or a non-zero result leaves the label unchanged.
                        if (response.body() != null && response.body().getResult() == 0){
                            if (status == 0){
                                tvInMainStoreNum.setText("在主店：" + response.body().getPage().getTotal());
                            }else if(status == 1){
                                tvInErWangNum.setText("在二网：" + response.body().getPage().getTotal());
                            }else if(status == 2){
                                tvInMovingNum.setText("移动中：" + response.body().getPage().getTotal());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                        t.printStackTrace();
                    }
                }
        );
    }

    private void getEWFilterData(){
        RetrofitService.getAllEwList(new Callback<Response337_getAllEwList>() {
            @Override
            public void onResponse(Call<Response337_getAllEwList> call, Response<Response337_getAllEwList> response) {
                Response337_getAllEwList response337 = response.body();
                // A null body leaves erWang_isOK false, so the filter menus wait for a later good
                // response.
                if (response337 == null) {
                    Toast.makeText(Agency10PledgeVehicleActivity.this, "网络无数据", Toast.LENGTH_LONG).show();
                    return;
                }
                if (erWangList != null){
                    erWangList.clear();
                }
                erWangList = response337.getList();
                erWang_isOK = true;
                if (erWang_isOK && brand_isOK){
                    addFilterData();
                }
            }

            @Override
            public void onFailure(Call<Response337_getAllEwList> call, Throwable t) {
                ToastUtils.show(Agency10PledgeVehicleActivity.this, "网络错误〜");
            }
        });
    }

    private void getBrandFilterData(){
        RetrofitService.getCarInfo(0, new Callback<Response11_CarInfo>() {
            @Override
            public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                Response11_CarInfo response11 = response.body();
                if (response11 == null) {
                    Toast.makeText(Agency10PledgeVehicleActivity.this, "网络无数据", Toast.LENGTH_LONG).show();
                    return;
                }
                if (brandList != null){
                    brandList.clear();
                }
                brandList = response11.getList();
                // Whichever of the two responses arrives second triggers addFilterData.
                brand_isOK = true;
                if (erWang_isOK && brand_isOK){
                    addFilterData();
                }
            }

            @Override
            public void onFailure(Call<Response11_CarInfo> call, Throwable t) {
                ToastUtils.show(Agency10PledgeVehicleActivity.this, "网络错误〜");
            }
        });
    }

    /**
     * Brands become sort entries and erWang locations become filter entries, each labelled by name
     * and valued by id; that id is what the click listeners pass back into filterData.
     */
    private void addFilterData() {
        List<FilterEntity> sorts = new ArrayList<>();
        for (int i = 0;i<brandList.size();i++){
            sorts.add(new FilterEntity(brandList.get(i).getInfo_name(),brandList.get(i).getInfo_id()));
        }
        List<FilterEntity> filters = new ArrayList<>();
        for (int j = 0;j<erWangList.size();j++){
            filters.add(new FilterEntity(erWangList.get(j).getEw_name(),erWangList.get(j).getEw_id()));
        }
        filterData.setSorts(sorts);
        filterData.setFilters(filters);
    }

    /**
     * Only the first non-null argument is stored, checked in the order chassis, ewId, brandId,
     * category; the other fields keep their earlier values, so choices add up. Example: picking
     * brand B and then searching "X" sends both brand_id=B and chassis=X. If all four are null, it
     * returns after the reset without sending a request.
     */
    private void filterData(String chassis,String ewId,String brandId,String category){
        //重新加载数据
        currentPage = 1;
        isLastPage = false;
        mModelList.clear();
        if (chassis != null){
            mChassis = chassis;
        }else if(ewId != null){
            mEwId = ewId;
        }else if(brandId != null){
            mBrand = brandId;
        }else if(category != null){
            mstatus = category;
        }else {
            return;
        }

        // Same parameters as initData, but pageNum is always 1 here because of the reset above.
        Map<String,Object> map = new HashMap<>();
        map.put("gstype", "0");
        map.put("pageNum", currentPage);
        map.put("pageSize", "30");
        if (mChassis != null){
            map.put("chassis",mChassis);
        }
        if(mBrand != null){
            map.put("brand_id",mBrand);
        }
        if (mEwId != null){
            map.put("location_id",mEwId);
        }
        if (mstatus != null){
            map.put("status",mstatus);
        }
        RetrofitService.getCarList(ImmutableMap.copyOf(map),
                new Callback<Response44_getCarList>() {
                    @Override
                    public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                        // On an HTTP failure it shows a toast, stops the refresh and load-more
                        // spinners and returns.
                        if (!response.isSuccessful()) {
                            ToastUtils.show(Agency10PledgeVehicleActivity.this, getString(R.string.no_data_in_service));
                            pullToRefreshLayout.finishLoadMore();
                            pullToRefreshLayout.finishRefresh();
                            return;
                        }
                        lastPage = response.body().getPage() != null && response.body().getPage().isLastPage();
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                        int result = response.body().getResult();
                        if (result == 0) {
                            // Cleared again when the response arrives, so the list and adapter
                            // hold only this first page instead of adding to earlier rows.
                            mModelList.clear();
                            mModelList.addAll(response.body().getList());
                            List<AgencyCarItem> data = new ArrayList<>();
                            for (CarInfo2Obj item : mModelList) {
                                data.add(new AgencyCarItem(item));
                            }
                            listItemList.clear();
                            listItemList.addAll(data);
                            listItemAdapter.replaceAll(data);
                            listItemAdapter.notifyDataSetChanged();
                            PageObj page = response.body().getPage();
                            // A last-page answer sets isLastPage, so loadMore stops, and
                            // currentPage moves to 2 for the next loadMore.
                            if (page != null && page.isLastPage()) {
                                isLastPage = true;
                            }
                            currentPage++;
                        }
                    }

                    @Override
                    public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                        t.printStackTrace();
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                    }
                }
        );
    }

    /**
     * Loads currentPage with the current filter fields and adds the results to what is already
     * loaded; loadMore is the only caller.
     */
    private void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("gstype", "0");
        map.put("pageNum", currentPage);
        map.put("pageSize", "30");
        if (mChassis != null){
            map.put("chassis",mChassis);
        }
        if(mBrand != null){
            map.put("brand_id",mBrand);
        }
        if(mEwId != null){
            map.put("location_id",mEwId);
        }
        if (mstatus != null){
            map.put("status",mstatus);
        }
        RetrofitService.getCarList(ImmutableMap.copyOf(map),
                new Callback<Response44_getCarList>() {
                    @Override
                    public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            pullToRefreshLayout.finishLoadMore();
                            pullToRefreshLayout.finishRefresh();
                            return;
                        }
                        lastPage = response.body().getPage() != null && response.body().getPage().isLastPage();
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                        int result = response.body().getResult();
                        if (result == 0) {
                            // Appends the new page, then rebuilds row objects for every car loaded
                            // so far. Example: after two pages of 30, mModelList holds 60 cars and
                            // replaceAll receives 60 rows.
                            mModelList.addAll(response.body().getList());
                            List<AgencyCarItem> data = new ArrayList<>();
                            for (CarInfo2Obj item : mModelList) {
                                data.add(new AgencyCarItem(item));
                            }
                            listItemList.clear();
                            listItemList.addAll(data);
                            listItemAdapter.replaceAll(data);
                            listItemAdapter.notifyDataSetChanged();
                            PageObj page = response.body().getPage();
                            if (page != null && page.isLastPage()) {
                                isLastPage = true;
                            }
                            // Advances only when result is 0, so a non-zero result leaves the next
                            // loadMore asking for the same page.
                            currentPage++;
                        }
                    }

                    @Override
                    public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                        t.printStackTrace();
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                    }
                }
        );
    }

    /**
     * Shows a three-item popup anchored to view, passing a 5 dp offset converted to pixels and the
     * view's on-screen y; clicking an item only shows a toast with its text.
     */
    private void showMenuPop(View view){
        int[] location = new int[2];
        //获取View在屏幕上的绝对位置
        view.getLocationOnScreen(location);
        PopModel ShareModel = new PopModel();
        ShareModel.setItemDesc("移动");

        PopModel PrintModel = new PopModel();
        PrintModel.setItemDesc("赎回");

        PopModel EditeModel = new PopModel();
        PrintModel.setItemDesc("出售");

        final List<PopModel> modelList = new ArrayList<>();
        modelList.add(ShareModel);
        modelList.add(PrintModel);
        modelList.add(EditeModel);
        final PopCommon popCommon = new PopCommon(this, modelList, new PopCommon.OnPopCommonListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Agency10PledgeVehicleActivity.this,"点击了："+modelList.get(position).getItemDesc(),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDismiss() {
            }
        });
        popCommon.setShowAplhaWindow(true);
        popCommon.showPop(view,
                DensityUtil.dp2px(getApplicationContext(), 5),
                location[1]);
    }
    /**
     * Maps an addition status to a label; 0, 4, 6 and any unlisted code give an empty string.
     */
    private String getAdditionStateDesc(int addStatus){
        String str = "";
        switch (addStatus){
            case 0:
            case 4:
            case 6:
                str = "";
                break;
            case 1:
                str="赎车待确认";
                break;
            case 2:
                str="已售待确认";
                break;
            case 3:
                str="赎车及已售待确认";
                break;
            case 5:
                str="审核中";
                break;
        }
        return str;
    }
    /**
     * Maps a car status to a label; 10, 11 and any unlisted code give an empty string, which hides
     * the status label in a row.
     */
    private String getCarState(int status){
        String str = "";
        switch (status){
            case 0:
                str="主店";
                break;
            case 1:
                str="二网";
                break;
            case 2:
                str="移动中";
                break;
            case 3:
                str="移回中";
                break;
            case 4:
                str="在二库";
                break;
            case 6:
                str = "在车展";
                break;
            case 8:
                str="车展移回";
                break;
            case 9:
                str="已售";
                break;
            case 5:
                str="车展申请中";
                break;
            case 7:
                str="待车展";
                break;
            case 10:
                str="";
                break;
            case 20:
                str="超额移动待审批";
                break;
            case 11:
                str="";
                break;

        }
        return str;
    }

    /**
     * Kept as the row view's tag so fillView can update the row without looking up its views
     * again.
     */
    private class AgencyCarViewHolder {

        public TextView tvCarSource;
        public TextView tvCarId;
        public TextView tvMoney;
        public TextView tvCarType;
        public TextView tvBankName;
        public TextView tvPositionName;
        public TextView tvAdditionState;

    }

    /**
     * One list row; getView builds a fresh view and stores its holder, and fillView reuses a view
     * built that way.
     */
    public class AgencyCarItem implements ListItem {

        private CarInfo2Obj item;

        public AgencyCarItem(CarInfo2Obj item) {
            this.item = item;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public View getView(LayoutInflater inflater) {
            // Inflated with no parent, so the item root's layout params are not applied from a
            // parent container.
            View carView = inflater.inflate(R.layout.item_agency10_pledge_car, null);
            AgencyCarViewHolder carViewHolder = new AgencyCarViewHolder();
            carViewHolder.tvCarSource = carView.findViewById(R.id.tv_car_source);
            carViewHolder.tvCarId = carView.findViewById(R.id.tv_car_id);
            carViewHolder.tvMoney = carView.findViewById(R.id.tv_money);
            carViewHolder.tvCarType = carView.findViewById(R.id.tv_car_type);
            carViewHolder.tvBankName = carView.findViewById(R.id.tv_bank_name);
            carViewHolder.tvPositionName = carView.findViewById(R.id.tv_position_name);
            carViewHolder.tvAdditionState = carView.findViewById(R.id.tv_car_sold);
            carViewHolder.tvCarId.setText("车架号：" + item.getChassis());
            // Example: a price of 12.5 formats as "12.50" and is shown in units of 万元; any price
            // that rounds to "0.00", such as 0 or 0.004, is shown as a dash instead.
            String price = new DecimalFormat("##0.00").format(item.getCarprice());
            carViewHolder.tvMoney.setText(price.equals("0.00")?"金额：-":String.format("金额：%s万元", price));
            carViewHolder.tvCarType.setText(item.getCartype());
            carViewHolder.tvBankName.setText(String.format("所属银行：%s", item.getBank_name()));
            carViewHolder.tvPositionName.setText(String.format("所在位置：%s", item.getLocation_address()));
            // An empty status label hides the view rather than showing blank text.
            if (!TextUtils.isEmpty(getCarState(item.getStatus()))){
                carViewHolder.tvCarSource.setVisibility(View.VISIBLE);
                carViewHolder.tvCarSource.setText(getCarState(item.getStatus()));
            }else {
                carViewHolder.tvCarSource.setVisibility(View.GONE);
            }
            // Shown for any non-zero addition status, so codes 4 and 6 give a visible label with
            // empty text.
            if (item.getAddition_status() != 0){
                carViewHolder.tvAdditionState.setVisibility(View.VISIBLE);
                carViewHolder.tvAdditionState.setText(getAdditionStateDesc(item.getAddition_status()));
            }else {
                carViewHolder.tvAdditionState.setVisibility(View.GONE);
            }
            // fillView reads the holder back from this tag.
            carView.setTag(carViewHolder);
            return carView;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public View fillView(View carView) {
            // A null view gives null; otherwise the tag has to be the AgencyCarViewHolder set by
            // getView, or the cast throws.
            if (carView != null) {
                AgencyCarViewHolder carViewHolder = (AgencyCarViewHolder) carView.getTag();
                carViewHolder.tvCarId.setText("车架号：" + item.getChassis());
                String price = new DecimalFormat("##0.00").format(item.getCarprice());
                carViewHolder.tvMoney.setText(price.equals("0.00")?"金额：-":String.format("金额：%s万元", price));
                carViewHolder.tvCarType.setText(item.getCartype());
                carViewHolder.tvBankName.setText(String.format("所属银行：%s", item.getBank_name()));
                carViewHolder.tvPositionName.setText(String.format("所在位置：%s", item.getLocation_address()));
                if (!TextUtils.isEmpty(getCarState(item.getStatus()))){
                    carViewHolder.tvCarSource.setVisibility(View.VISIBLE);
                    carViewHolder.tvCarSource.setText(getCarState(item.getStatus()));
                }else {
                    carViewHolder.tvCarSource.setVisibility(View.GONE);
                }
                // Here visibility follows the label text, so codes 0, 4 and 6 all hide the label.
                if (!TextUtils.isEmpty(getAdditionStateDesc(item.getAddition_status()))){
                    carViewHolder.tvAdditionState.setVisibility(View.VISIBLE);
                    carViewHolder.tvAdditionState.setText(getAdditionStateDesc(item.getAddition_status()));
                }else {
                    carViewHolder.tvAdditionState.setVisibility(View.GONE);
                }
                return carView;
            }
            return null;
        }

        @Override
        public long id() {
            return 0;
        }
    }
}
