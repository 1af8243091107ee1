/*
 * Hosts the move-audit list screen: two BankMoveListFragment pages, waiting and audited, under a
 * tab header, with a search bar and a filter bar above them. Each search, move-type pick and brand
 * pick is forwarded to both pages, so they stay on the same query whichever tab is visible.
 * Move-type choices are built locally and brand choices are fetched from the server. onNewIntent
 * clears both lists before calling initView again.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CarInfoObj;
import com.telnolin.erwang.network.Response.Response11_CarInfo;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;
import com.telnolin.erwang.widget.filterView.FilterData;
import com.telnolin.erwang.widget.filterView.FilterEntity;
import com.telnolin.erwang.widget.filterView.FilterView;
import com.telnolin.erwang.widget.filterView.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankMoveCheckActivity extends BaseActivity {

    @BindView(R.id.ll_search_bar)
    SearchBar llSearch;
    @BindView(R.id.fv_filter)
    FilterView fvFilter;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.association_check_tab_header)
    TabHeader tabHeader;

    private FilterData filterData;

    /**
     * Parallel lists: entry i of mTitleList is the tab title for entry i of mFragmentList, so both
     * must be added to in the same order.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_check);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing first stops the lists from growing to four pages when initView adds its two
        // pages again.
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the filter bar's selection state when the screen is destroyed.
        fvFilter.resetAllStatus();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "移动审核");
        return cytActionBarConfig;
    }

    private void initView() {
        // Tab order follows the add order below.
        BankMoveListFragment moveListWait = BankMoveListFragment.getInstance(BankMoveListFragment.PAGE_TYPE_WAIT);
        BankMoveListFragment moveListChecked = BankMoveListFragment.getInstance(BankMoveListFragment.PAGE_TYPE_CHECKED);
        mFragmentList.add(moveListWait);
        mFragmentList.add(moveListChecked);
        mTitleList.add("待审核");
        mTitleList.add("已审核");
        tabHeader = (TabHeader) findViewById(R.id.association_check_tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        llSearch.setHintText("输入经销商名称搜索");
        // The listeners capture the two local fragment instances, so searches and filters keep
        // reaching these exact pages. After a rebuild, the new listeners point at the new pages.
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String s) {
                // Both pages get the same keyword, so switching tabs shows results for the same
                // search.
                moveListWait.search(s);
                moveListChecked.search(s);
            }
            @Override
            public void onRefreshAutoComplete(String s) {}
        });

        viewDivider.setVisibility(View.VISIBLE);

        //设置筛选框
        filterData = new FilterData();
        List<FilterEntity> sorts = new ArrayList<>();
        //移入二网;移入主店;二次移动
        sorts.add(new FilterEntity("移入二网", "1"));
        sorts.add(new FilterEntity("移入主店", "2"));
        sorts.add(new FilterEntity("二次移动", "3"));
        filterData.setSorts(sorts);
        // ModelUtil's entries fill the brand list only until getBrandFilterData replaces them with
        // the server's list.
        filterData.setFilters(ModelUtil.getFilterData());
        fvFilter.setVisibility(View.VISIBLE);
        fvFilter.setItemText("", "移动类型", "品牌");
        fvFilter.setFilterData(this, filterData);
        // The brand request is asynchronous, so the bar first works with the entries set just
        // above.
        getBrandFilterData();
        // Sort entries carry move types and filter entries carry brands, as the two listeners
        // show.
        fvFilter.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity filterEntity) {
                moveListWait.filterMoveType(filterEntity.getValue());
                moveListChecked.filterMoveType(filterEntity.getValue());
            }
        });
        fvFilter.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity filterEntity) {
                moveListWait.filterBrand(filterEntity.getValue());
                moveListChecked.filterBrand(filterEntity.getValue());
            }
        });
    }

    /**
     * Builds one brand entry per CarInfoObj, with info_name as the label and info_id as the value.
     * A null body, a null list or a failed call leaves the earlier entries in place, while an
     * empty list replaces them with none.
     */
    private void getBrandFilterData() {
        RetrofitService.getCarInfo(0, new retrofit2.Callback<Response11_CarInfo>() {
            @Override
            public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                if (response.body() == null) return;
                List<CarInfoObj> carInfoObjs = response.body().getList();
                if (carInfoObjs != null) {
                    List<FilterEntity> filterEntities = new ArrayList<>();
                    for (int i = 0; i < carInfoObjs.size(); i++) {
                        filterEntities.add(new FilterEntity(carInfoObjs.get(i).getInfo_name(), carInfoObjs.get(i).getInfo_id()));
                    }
                    // filterData is the same object already passed to fvFilter.setFilterData, so
                    // the new list is set on that shared object rather than through the view.
                    filterData.setFilters(filterEntities);
                }
            }

            @Override
            public void onFailure(Call<Response11_CarInfo> call, Throwable t) { }
        });
    }

}
