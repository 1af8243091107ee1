/*
 * Shows a paged list of move tasks, either awaiting audit or already audited, depending on the
 * page type in the fragment arguments, and opens a detail screen when a row is tapped. Each load
 * builds a query map from the current page and the optional distributor, move type and brand
 * filters, then calls one of two endpoints that share a response type. A request sequence number
 * lets only the newest request update the list. Pulling up loads the next page until the server
 * marks the last page, and the search and filter methods restart at page one.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.MoveWaitAuditObj;
import com.telnolin.erwang.network.Response.Response420_MoveWaitAudit;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.BankUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankMoveListFragment extends Fragment {
    public static final String TAG = "BankMoveListFragment";

    /**
     * Values for pageType: 0 uses the awaiting-audit endpoint; 1, or any other value, takes the
     * audit-history branch in getData.
     */
    public static final int PAGE_TYPE_WAIT = 0;
    public static final int PAGE_TYPE_CHECKED = 1;
    /**
     * Rows asked for per request, sent as pageSize.
     */
    public static final int PAGE_SIZE = 10;
    public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";

    /**
     * Optional filters set by filterMoveType and filterBrand; while null or empty the parameter is
     * left out of the request map.
     */
    private String moveType;
    private String brandId;

    // pageType 用来标识是待审核还是已审核
    private int pageType;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.lv_data)
    SwipeMenuListView mReviewListView;

    QuickAdapter<MoveWaitAuditObj> adapter;
    List<MoveWaitAuditObj> mModelList = new ArrayList<>();

    /**
     * One-based page of the newest request; load-more raises it by one and a failed load rolls it
     * back.
     */
    private int pageNum = 1;
    /**
     * Taken from the page info of each successful reply; while true, load-more ends without
     * sending a request.
     */
    private boolean isLastPage = false;
    /**
     * Keyword from search, empty by default so no distributor filter is sent.
     */
    private String distributorName = "";
    /**
     * Counts sent requests; only the reply to the latest one is applied.
     */
    private int requestSeq = 0;

    /**
     * Stores the page type in the arguments so initData can read it back when the view is created.
     */
    public static BankMoveListFragment getInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        BankMoveListFragment fragment = new BankMoveListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_filter_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-down refresh is turned off and load-more on, so paging is driven by pulling up.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        // initData must run before getData so pageType picks the right endpoint for the first
        // load.
        initData();
        initView();
        getData();
    }

    private void initData() {
        if (getArguments() != null) {
            // Without a stored value, pageType falls back to the waiting page.
            pageType = getArguments().getInt(KEY_PAGE_TYPE, PAGE_TYPE_WAIT);
        }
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
                if (!isLastPage) {
                    pageNum += 1;
                    getData();
                } else {
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(getActivity(), "没有数据了");
                }
            }
        });
    }

    private void getData() {
        // Each call takes a new sequence number and captures the page it asks for, so a late reply
        // can be recognized and a failure rolls back to the right page. For example, if a filter
        // change sends request 4 while request 3 is still loading, the reply to 3 no longer
        // matches requestSeq and is dropped.
        final int seq = ++requestSeq;
        final int requestPage = pageNum;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        if (!TextUtils.isEmpty(distributorName)) {
            map.put("distributorName", distributorName);
        }
        if (!TextUtils.isEmpty(moveType)) {
            map.put("moveType", moveType);
        }
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        if (pageType == PAGE_TYPE_WAIT) {
            // 待审核
            RetrofitService.moveWaitAudit(map, new Callback<Response420_MoveWaitAudit>() {
                @Override
                public void onResponse(Call<Response420_MoveWaitAudit> call, Response<Response420_MoveWaitAudit> response) {
                    // A newer request has been sent since this one, so this reply must not
                    // overwrite the list or page state.
                    if (seq != requestSeq) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        onLoadFailed(requestPage);
                        return;
                    }
                    // A null list only stops the indicators; the rows already shown stay.
                    if (response.body().getList() != null) {
                        // The page number is the one captured when the request was sent.
                        fillData(response.body().getList(), requestPage);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    // isLastPage is updated even when the list was null, as long as page info came
                    // back.
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response420_MoveWaitAudit> call, Throwable t) {
                    if (seq != requestSeq) {
                        return;
                    }
                    onLoadFailed(requestPage);
                }
            });
        } else {
            // 已审核
            RetrofitService.moveAuditHistory(map, new Callback<Response420_MoveWaitAudit>() {
                @Override
                public void onResponse(Call<Response420_MoveWaitAudit> call, Response<Response420_MoveWaitAudit> response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        onLoadFailed(requestPage);
                        return;
                    }
                    if (response.body().getList() != null) {
                        fillData(response.body().getList(), requestPage);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response420_MoveWaitAudit> call, Throwable t) {
                    if (seq != requestSeq) {
                        return;
                    }
                    onLoadFailed(requestPage);
                }
            });
        }
    }

    /**
     * Rolls pageNum back to the page before the failed one so the next pull retries it. A failed
     * page 3 sets pageNum to 2, and the next load-more asks for 3 again; a failed first page
     * leaves it at 1.
     */
    private void onLoadFailed(int requestPage) {
        if (requestPage > 1) {
            pageNum = requestPage - 1;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
    }

    /**
     * The first reply creates the adapter over mModelList and wires row clicks. Later replies
     * replace all rows when the requested page is 1, or append them for higher pages. The
     * parameter shadows the field and holds the page captured when the request was sent.
     */
    private void fillData(List<MoveWaitAuditObj> list, int pageNum) {
        if (adapter == null) {
            mModelList.addAll(list);
            adapter = new QuickAdapter<MoveWaitAuditObj>(getActivity(), R.layout.item_bank_move, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, MoveWaitAuditObj item) {
                    helper.setText(R.id.tv_move_type_name, BankUtils.getMoveTypeDesc(item.getMoveType()));
                    helper.setText(R.id.tv_move_task_id, item.getMoveId());
                    helper.setText(R.id.tv_move_agency, item.getDistributorName());
                    helper.setText(R.id.tv_move_check_state, BankUtils.getMoveCheckStateDesc(item.getState()));
                    helper.setText(R.id.tv_move_brand, item.getBrand());
                    helper.setText(R.id.tv_move_confirm_date, "任务时间：" + item.getApplyTime());
                }
            };
            mReviewListView.setAdapter(adapter);
            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), BankMoveDetailActivity.class);
                    // The tapped row's object is passed to the detail screen along with whether it
                    // came from the waiting tab.
                    intent.putExtra(BankMoveDetailActivity.KEY_MOVE_AUDIT, adapter.getItem(position));
                    intent.putExtra(BankMoveDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
                    startActivity(intent);
                }
            });
        } else {
            if (pageNum == 1) {
                // Page 1 comes from a first load, a search or a filter change, so the old rows are
                // replaced, not kept; mModelList is updated in step with the adapter.
                adapter.replaceAll(list);
                mModelList.clear();
                mModelList.addAll(list);
            } else if (pageNum > 1) {
                adapter.addAll(list);
                mModelList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * An empty keyword removes the distributor filter on the next request; any page being loaded
     * is superseded by this request's sequence number.
     */
    public void search(String keyword) {
        this.distributorName = keyword;
        pageNum = 1;
        getData();
    }

    /**
     * Reloads from page 1 with the new move type; null or empty clears the filter.
     */
    public void filterMoveType(String moveType) {
        this.moveType = moveType;
        pageNum = 1;
        getData();
    }

    /**
     * Reloads from page 1 with the new brand id; null or empty clears the filter.
     */
    public void filterBrand(String brandId) {
        this.brandId = brandId;
        pageNum = 1;
        getData();
    }
}
