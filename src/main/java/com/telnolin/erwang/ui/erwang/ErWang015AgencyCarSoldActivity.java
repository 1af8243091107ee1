/*
 * Lists either sold or redeemed cars, chosen by the ew_car_type_flag intent extra: -1, also the
 * default, means sold and 0 means redeemed. onCreate reads the flag first because the title, the
 * query and the row time text all depend on it, then binds the search bar and loads page one. This
 * class keeps its own paging fields and finishes its own bound mPullToRefresh. The initData
 * callback appends the returned page to mModelList, refills listItemList from it, wraps the cars as
 * ErWangCarSoldOrRedeem rows and advances currentPage.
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
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.SearchBar;
import com.google.common.collect.ImmutableMap;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang015AgencyCarSoldActivity extends ListActivity {

    private static String TAG = ErWang015AgencyCarSoldActivity.class.getSimpleName();

    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;

    /**
     * Bound from R.id.pull_to_refresh. All refresh and load-more indicators in this class are
     * finished through this field.
     */
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefresh;

    protected QuickAdapter<CarInfo2Obj> adapter;

    private ListView mReviewListView;
    private ArrayList<CarInfo2Obj> mModelList = new ArrayList<>();
    /**
     * Starts at -1 (sold) and is overwritten from the intent in initIntent. Any method that reads
     * it before initIntent runs sees -1.
     */
    private int carTypeFlag = -1; // -1 : 已售 其他：已赎
    private String searchContent = "";
    /**
     * These hide the same-named fields that ListActivity provides, so paging here changes only
     * this class's copies.
     */
    private boolean isLastPage = false;
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        setTitle(carTypeFlag == -1 ? "已售" : "已赎");
        initView();
        initData(carTypeFlag, "");

    }

    @Override
    public void refresh() {
        // The list and page counter are reset before loadMore, so loadMore does not stop at a
        // previously reached last page.
        mModelList.clear();

        currentPage = 1;
        isLastPage = false;
        loadMore();
    }

    @Override
    public void loadMore() {
        if(isLastPage){
            ToastUtils.show("已经加载到最后一页");
            mPullToRefresh.finishLoadMore();
            return;
        }
        initData(carTypeFlag, searchContent);
    }

    /**
     * Tapping a row does nothing on this screen.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    private void initIntent() {
        Intent intent = getIntent();
        if(intent != null) {
            // A missing extra gives -1, so the screen shows sold cars by default.
            carTypeFlag = intent.getIntExtra("ew_car_type_flag", -1);
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, carTypeFlag == -1 ? "已售" : "已赎");
        return actionBarConfig;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);

        mSearchBar.setVisibility(View.VISIBLE);
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {

            @Override
            public void onSearch(String content) {
                // A search passes the text as the chassis filter and starts again from page one.
                searchContent = content;
                mModelList.clear();
                currentPage = 1;
                isLastPage = false;
                initData(carTypeFlag, content);
            }

            @Override
            public void onRefreshAutoComplete(String history) {

            }
        });

    }

    private void initData(int carTypeFlag, String content) {

        // A single callback is shared by every query branch below.
        retrofit2.Callback<Response44_getCarList> callBack = new retrofit2.Callback<Response44_getCarList>() {
            @Override
            public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                // The indicators are finished first, whatever the HTTP status turns out to be.
                mPullToRefresh.finishRefresh();
                mPullToRefresh.finishLoadMore();
                if (response.isSuccessful()) {
                    if(response.body().getResult() == 0) {
                        if(mModelList != null && currentPage == 1) {
                            mModelList.clear();
                        }
                        mModelList.addAll(response.body().getList());

                        ArrayList<ListItem> modelList = new ArrayList<>();
                        for (CarInfo2Obj item : mModelList) {
                            modelList.add(new ErWangCarSoldOrRedeem(item));
                        }

                        // listItemList is cleared before adding, so the list shows every loaded
                        // page, in step with mModelList.
                        listItemList.clear();
                        listItemList.addAll(modelList);
                        listItemAdapter.replaceAll(modelList);
                        listItemAdapter.notifyDataSetChanged();

                        PageObj pageObj = response.body().getPage();
                        // The last-page flag is set only when a page object is present and marks
                        // the final page.
                        if(pageObj != null && pageObj.isLastPage()) {
                            isLastPage = true;
                        }

                        // Advances after each successful page. From 1 after refresh, the first
                        // response makes it 2.
                        currentPage++;
                    } else {
                        ToastUtils.show(ErWang015AgencyCarSoldActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                mPullToRefresh.finishLoadMore();
                mPullToRefresh.finishRefresh();

                // A failed request also tells the user with the network-error string.
                t.printStackTrace();
                ToastUtils.show(ErWang015AgencyCarSoldActivity.this, getString(R.string.net_work_error));
            }
        };

        ImmutableMap<String, Object> params;
        // Worked example: flag -1, no search and page 1 give {status=9, pageNum=1, pageSize=10}.
        // Flag 0 filters on addition_status 4 instead, and a non-empty search there also adds
        // chassis and gstype 1.
        if(carTypeFlag == -1) {
            if(!TextUtils.isEmpty(content)) {
                params = ImmutableMap.<String, Object>of("status", 9, "chassis", content, "pageNum", currentPage, "pageSize", 10);
            } else {
                params = ImmutableMap.<String, Object>of("status", 9, "pageNum", currentPage, "pageSize", 10);
            }
            RetrofitService.getCarList(params, callBack);
        } else if( carTypeFlag == 0 ) {
            if(!TextUtils.isEmpty(content)) {
                params = ImmutableMap.<String, Object>of("addition_status", 4, "chassis", content, "pageNum", currentPage, "pageSize", 10,
                        "gstype", 1);
            } else {
                params = ImmutableMap.<String, Object>of("addition_status", 4, "pageNum", currentPage, "pageSize", 10);
            }
            RetrofitService.getCarList(params, callBack);
        } else {
            params = null;
            RetrofitService.getCarList(params, callBack);
        }

    }

    /**
     * A list row for one sold or redeemed car. The time shown depends on the activity's
     * carTypeFlag, and id() is always 0.
     */
    public class ErWangCarSoldOrRedeem implements ListItem {

        private CarInfo2Obj item;

        public ErWangCarSoldOrRedeem(CarInfo2Obj item) {
            this.item = item;
        }

        @Override
        public long id() {
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {

            // Inflated with no parent. The holder built next is kept as the view tag for fillView.
            View view = inflater.inflate(R.layout.item_erwang11_agency_car, null);
            ViewHolder holder = new ViewHolder();

            holder.tvBankName = (TextView) view.findViewById(R.id.tv_bank);
            holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_type);
            holder.tvChassis = (TextView) view.findViewById(R.id.tv_car_id);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_review_date);
            holder.tvBankName.setText(item.getBank_name());

            // For -1 the row shows the sell time and for 0 the buy time. For any other flag, or a
            // null date, the time view keeps its layout text.
            if(ErWang015AgencyCarSoldActivity.this.carTypeFlag == -1) {
                if(item.getSell_time() != null) {
                    holder.tvTime.setText(String.format("出售时间：%s", Utils.millisecondToStandardDate(item.getSell_time().getTime())));
                }
            } else if( ErWang015AgencyCarSoldActivity.this.carTypeFlag == 0) {
                if (item.getBuyTime() != null) {
                    holder.tvTime.setText(String.format("已赎时间：%s", Utils.millisecondToStandardDate(item.getBuyTime().getTime())));
                }
            }

            holder.tvCarType.setText(String.format("车系车型：%s",item.getCartype()));

            // getView sets the chassis only when it is non-empty, while fillView below sets it
            // whatever its value.
            if(!TextUtils.isEmpty(item.getChassis())) {
                holder.tvChassis.setText(item.getChassis());
            }

            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View view) {
            if (view != null) {
                // The holder comes from the tag that getView stored, so this view must have been
                // created by getView.
                ViewHolder holder = (ViewHolder) view.getTag();
                holder.tvBankName.setText(item.getBank_name());
                holder.tvTime.setText("");
                if(ErWang015AgencyCarSoldActivity.this.carTypeFlag == -1) {
                    if(item.getSell_time() != null) {
                        holder.tvTime.setText(String.format("出售时间：%s", Utils.millisecondToStandardDate(item.getSell_time().getTime())));
                    }
                } else if( ErWang015AgencyCarSoldActivity.this.carTypeFlag == 0) {
                    if (item.getBuyTime() != null) {
                        holder.tvTime.setText(String.format("已赎时间：%s", Utils.millisecondToStandardDate(item.getBuyTime().getTime())));
                    }
                }
                holder.tvCarType.setText(String.format("车系车型：%s", item.getCartype()));
                holder.tvChassis.setText(item.getChassis());
                return view;
            }

            return null;
        }

        /**
         * Caches the four TextViews of a sold or redeemed row.
         */
        private class ViewHolder {

            public TextView tvBankName;

            public TextView tvCarType;

            public TextView tvChassis;

            public TextView tvTime;

        }
    }
}
