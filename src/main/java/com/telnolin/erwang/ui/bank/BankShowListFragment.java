/*
 * Shows one paged list of audit records, pending or already handled, picked by the int argument
 * that getInstance stores. onViewCreated reads that argument, installs the pull-up listener and
 * requests page 1; getData calls one of two RetrofitService endpoints with pageNum, PAGE_SIZE and
 * the distributor filter. Each callback remembers the page it asked for and ignores its reply once
 * pageNum holds another value. fillData builds the adapter on the first result, then replaces rows
 * for page 1 or appends them for higher pages, while onLoadFailed steps back a load-more
 * increment.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.telnolin.erwang.network.Response.Response423_ShowWaitAudit;
import com.telnolin.erwang.network.Response.ShowWaitAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BankShowListFragment extends Fragment {

    public static final String TAG = "BankShowListFragment";
    public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";

    /**
     * PAGE_TYPE_WAIT selects showWaitAudit and opens details as pending; any other value,
     * PAGE_TYPE_CHECKED included, selects taskAlreadyDispoae.
     */
    public static final int PAGE_TYPE_WAIT = 0;
    public static final int PAGE_TYPE_CHECKED = 1;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.lv_today_review)
    SwipeMenuListView mReviewListView;
    /**
     * Rows handed to QuickAdapter when it is created; fillData keeps this list in step with the
     * adapter on later pages.
     */
    List<ShowWaitAuditObj> mModelList = new ArrayList<ShowWaitAuditObj>();

    private int pageType;
    /**
     * 1-based page to fetch next: refresh and search set it to 1, loadMore raises it, onLoadFailed
     * lowers it but never below 1.
     */
    private int pageNum = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Copied from the last response that carried page info; while true, loadMore sends no request.
     */
    private boolean isLastPage = false;
    private String distributorName = "";

    /**
     * The type goes into the arguments Bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static BankShowListFragment getInstance(int type) {
        Bundle b = new Bundle();
        b.putInt(KEY_PAGE_TYPE, type);
        BankShowListFragment f = new BankShowListFragment();
        f.setArguments(b);
        return f;
    }

    QuickAdapter<ShowWaitAuditObj> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_agency21_carmoving, null);
        // Fills mPullToRefreshLayout and mReviewListView through BankShowListFragment_ViewBinding;
        // onViewCreated relies on both being set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-down refresh is off and pull-up load-more is on, so further pages come from
        // loadMore and a return to page 1 comes from search.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        // initData must run before getData, which branches on pageType, and initView before it so
        // the listener exists when the first page lands.
        initData();
        initView();
        getData();
    }

    private void initData() {
        if (getArguments() != null) {
            // With no arguments or no key, pageType stays PAGE_TYPE_WAIT.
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

                // Example: after page 2 with isLastPage false, pageNum becomes 3 and page 3 is
                // requested; if that fails, onLoadFailed puts it back to 2.
                if (!isLastPage) {
                    pageNum++;
                    getData();
                } else {
                    // No request is sent here, so the load-more spinner has to be closed directly.
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(getActivity(), "没有数据了");
                }
            }
        });
    }

    private void getData() {
        // Snapshot of the requested page: if loadMore moves to 3 and search resets to 1 before the
        // page-3 reply arrives, that reply sees 3 != 1 and is dropped instead of appending old
        // rows.
        final int requestPage = pageNum;
        if(pageType==PAGE_TYPE_WAIT){
            RetrofitService.showWaitAudit(pageNum, PAGE_SIZE, distributorName, new retrofit2.Callback<Response423_ShowWaitAudit>() {
                @Override
                public void onResponse(Call<Response423_ShowWaitAudit> call, Response<Response423_ShowWaitAudit> response) {
                    if (requestPage != pageNum) {
                        return;
                    }
                    // On an HTTP error the page advanced by load-more is stepped back and the
                    // spinners are closed here, since fillData is not called.
                    if (!response.isSuccessful()) {
                        onLoadFailed();
                        return;
                    }
                    if (response.body().getList() != null) {
                        // A response whose page no longer matches pageNum is dropped above, so the
                        // result lands as the page it was requested for.
                        fillData(response.body().getList(),requestPage);
                    } else {
                        // A null list leaves the rows untouched and only closes the spinners.
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response423_ShowWaitAudit> call, Throwable t) {
                    if (requestPage != pageNum) {
                        return;
                    }
                    onLoadFailed();
                }
            });
        }else{
            // Same flow as the pending branch, against the endpoint for records already handled.
            RetrofitService.taskAlreadyDispoae(pageNum, PAGE_SIZE, distributorName, new retrofit2.Callback<Response423_ShowWaitAudit>() {
                @Override
                public void onResponse(Call<Response423_ShowWaitAudit> call, Response<Response423_ShowWaitAudit> response) {
                    if (requestPage != pageNum) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        onLoadFailed();
                        return;
                    }
                    if (response.body().getList() != null) {
                        fillData(response.body().getList(),requestPage);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response423_ShowWaitAudit> call, Throwable t) {
                    if (requestPage != pageNum) {
                        return;
                    }
                    onLoadFailed();
                }
            });
        }
    }

    /**
     * Undoes the increment made by loadMore, e.g. 3 back to 2, so the next pull retries the same
     * page; at page 1 nothing changes.
     */
    private void onLoadFailed() {
        if (pageNum > 1) {
            pageNum--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
        ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
    }

    /**
     * The pageNum parameter is the page the reply was requested for and hides the field of that
     * name; the first call builds the adapter over whatever page arrived.
     */
    private void fillData(List<ShowWaitAuditObj> list, int pageNum) {
        if (adapter == null) {
            mModelList.addAll(list);
            adapter = new QuickAdapter<ShowWaitAuditObj>(getActivity(), R.layout.item_bank_show, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ShowWaitAuditObj item) {
                    helper.setText(R.id.tv_show_agency_name, item.getDistributorName());
                    helper.setText(R.id.tv_show_create_date, Utils.millisecondToStandardDate(item.getCreateTime().getTime()));
                    helper.setText(R.id.tv_show_start_end_date, "开始与结束时间：" + item.getStartTime() + "-" + item.getEndTime());
                }
            };
            mReviewListView.setAdapter(adapter);
            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Intent intent = new Intent(getActivity(), BankShowDetailActivity.class);
                    // The clicked row is passed to BankShowDetailActivity, with a flag that is
                    // true only on the pending page.
                    intent.putExtra(BankShowDetailActivity.KEY_SHOW_AUDIT, adapter.getItem(i));
                    intent.putExtra(BankShowDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
                    startActivity(intent);
                }
            });
        } else {
            // Page 1 replaces the rows and any higher page appends them, updating the adapter and
            // mModelList side by side.
            if (pageNum == 1) {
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
     * Restarts paging at 1 with the new filter; a reply still pending for a higher page is then
     * dropped by the requestPage check.
     */
    public void search(String distributorName) {
        this.distributorName = distributorName;
        pageNum = 1;
        getData();
    }
}
