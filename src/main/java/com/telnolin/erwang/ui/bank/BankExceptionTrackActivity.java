/*
 * Shows a paged, searchable list of exception-trace records and opens a detail screen when a row
 * is tapped. Every load goes through getData, which requests page pageNum of PAGE_SIZE records
 * filtered by distributorName. Its callback hands the rows to fillData and updates isLastPage.
 * Refresh, search and load-more only change pageNum and distributorName before calling getData, so
 * those two fields and isLastPage are the shared state that decides what is fetched. fillData
 * builds the adapter and click handling on the first page it receives, then replaces rows for page
 * 1 or appends them for later pages.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.ExceptionTraceObj;
import com.telnolin.erwang.network.Response.Response418_ExceptionTrace;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.BankUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.SearchBar;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankExceptionTrackActivity extends BaseActivity {
    /**
     * Rows requested per call; paging relies on the server's isLastPage flag, not on comparing a
     * page's size with this value.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.ll_search_bar)
    SearchBar llSearch;
    @BindView(R.id.lv_data)
    SwipeMenuListView mDataListView;
    /**
     * Backing list handed to the adapter on first load; fillData keeps it in step with the adapter
     * by clearing and refilling it for page 1 and appending for later pages.
     */
    List<ExceptionTraceObj> mModelList = new ArrayList<>();
    QuickAdapter<ExceptionTraceObj> adapter;
    /**
     * 1-based page index sent with the next request; fillData also receives it to decide between
     * replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Taken from the last response's page info; while true, load-more stops without a request, and
     * a response without page info keeps the previous value.
     */
    private boolean isLastPage = false;
    /**
     * Filter sent with every request; it stays at the last searched text through later refreshes
     * and load-more calls until another search replaces it.
     */
    private String distributorName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the pull_to_refresh, ll_search_bar and lv_data views, because
        // the binding looks each of them up as a required view.
        setContentView(R.layout.activity_bank_triple_agree);
        // Pull-down refresh is switched off and only load-more is offered; the first page is
        // fetched directly by getData below.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        initView();
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-entering with a new intent triggers the layout's refresh, whose listener resets
        // pageNum to 1 and refetches.
        mPullToRefreshLayout.autoRefresh();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "异常任务跟踪");
        return config;
    }

    private void initView() {
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData();
            }

            @Override
            public void loadMore() {
                // Example: after page 2 arrives with isLastPage false, a swipe sets pageNum to 3
                // and fetches; once a response reports the last page, swipes only close the
                // spinner and show the no-more-data toast.
                if (!isLastPage) {
                    pageNum = pageNum + 1;
                    getData();
                } else {
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(BankExceptionTrackActivity.this, "没有数据了");
                }
            }
        });
        llSearch.setVisibility(View.VISIBLE);
        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {
            }

            @Override
            public void onSearch(String text) {
                // A new search resets to page 1 so fillData replaces the rows instead of appending
                // filtered results to the old list.
                distributorName = text;
                pageNum = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Each call sends the current pageNum, PAGE_SIZE and distributorName; a failed load-more
        // steps pageNum back so the next swipe requests the same page again.
        final int requestedPage = pageNum;
        final String requestedName = distributorName;
        RetrofitService.exceptionTrace(pageNum, PAGE_SIZE, distributorName, new Callback<Response418_ExceptionTrace>() {
            @Override
            public void onResponse(Call<Response418_ExceptionTrace> call, Response<Response418_ExceptionTrace> response) {
                if (requestedPage != pageNum || !TextUtils.equals(requestedName, distributorName)) {
                    return;
                }
                // On an HTTP error the toast is shown and the spinners are closed; the rows and
                // isLastPage stay unchanged.
                if (!response.isSuccessful()) {
                    if (requestedPage > 1) {
                        pageNum = requestedPage - 1;
                    }
                    mPullToRefreshLayout.finishRefresh();
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(BankExceptionTrackActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                if (response.body().getList() != null) {
                    // The page that was requested decides whether fillData replaces or
                    // appends.
                    fillData(response.body().getList(), requestedPage);
                }
                if (response.body().getPage() != null) {
                    isLastPage = response.body().getPage().isLastPage();
                }

            }

            @Override
            public void onFailure(Call<Response418_ExceptionTrace> call, Throwable t) {
                if (requestedPage != pageNum || !TextUtils.equals(requestedName, distributorName)) {
                    return;
                }
                if (requestedPage > 1) {
                    pageNum = requestedPage - 1;
                }
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
                ToastUtils.show(BankExceptionTrackActivity.this, R.string.error_server_interface_exception);
            }
        });
    }

    private void fillData(List<ExceptionTraceObj> list, int currentPage) {
        // The first page that arrives creates the adapter over mModelList and wires row clicks;
        // from then on only the data changes.
        if (adapter == null) {
            mModelList.addAll(list);
            adapter = new QuickAdapter<ExceptionTraceObj>(this, R.layout.item_bank_exception_track, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ExceptionTraceObj item) {

                    // Type and reason codes are turned into display text by BankUtils; the other
                    // columns are shown as received.
                    helper.setText(R.id.tv_exception_type, BankUtils.getSpotTestDesc(item.getSpottestType()));
                    helper.setText(R.id.tv_exception_car_carriage, item.getChassis());
                    helper.setText(R.id.tv_exception_car_info, item.getBrandName());
                    helper.setText(R.id.tv_exception_desc, BankUtils.getExceptionReason(item.getNotPassFlag()));
                    helper.setText(R.id.tv_exception_distributor_name, item.getDistributorName());
                }
            };
            mDataListView.setAdapter(adapter);
            mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(BankExceptionTrackActivity.this, BankExceptionDetailActivity.class);
                    // The tapped record itself travels in the intent, so putExtra needs
                    // ExceptionTraceObj to be Serializable or Parcelable.
                    intent.putExtra(BankExceptionDetailActivity.KEY_EXCEPTION_TRACE, adapter.getItem(position));
                    startActivity(intent);
                }
            });
        } else {
            // Page 1 (refresh, search or new intent) replaces everything and any higher page is
            // appended; a currentPage below 1 changes no rows.
            if (currentPage == 1) {
                adapter.replaceAll(list);
                mModelList.clear();
                mModelList.addAll(list);
            } else if (currentPage > 1) {
                adapter.addAll(list);
                mModelList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // Both indicators are closed regardless of which action started the load.
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

}
