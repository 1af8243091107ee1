/*
 * Shows a paged list of bank statements, either those waiting for sign-off or those already
 * signed, chosen by the page type passed through getInstance. onViewCreated reads that type, wires
 * the load-more listener and requests page 1. getData calls one of two endpoints with pageNum,
 * PAGE_SIZE and the distributor filter. Its callbacks hand the list to fillData and store the
 * server's last-page flag. fillData builds the adapter and item click handler on the first reply
 * and afterwards replaces or appends rows, while search lets the host swap the filter and restart
 * from page 1.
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
import com.telnolin.erwang.network.Response.Response414_StatementWaitConfirm;
import com.telnolin.erwang.network.Response.StatementWaitConfirmObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankStatementListFragment extends Fragment {

    public static final String TAG = BankStatementListFragment.class.getSimpleName();

    /**
     * Argument key derived from TAG, so it stays tied to this class name.
     */
    public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";

    public static final int PAGE_TYPE_WAIT = 0;

    public static final int PAGE_TYPE_CHECKED = 1;

    /**
     * Rows requested per call; a reply's page info, not this count, decides isLastPage.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;

    @BindView(R.id.lv_today_review)
    SwipeMenuListView mReviewListView;

    private int pageType;

    /**
     * 1-based number of the page most recently requested; getData reads it and failed loads step
     * it back.
     */
    private int pageNum = 1;

    /**
     * Copied from the server's page info after each accepted reply; loadMore checks it before
     * asking for the next page.
     */
    private boolean isLastPage = false;

    /**
     * Distributor name filter sent with each request; empty until search sets it.
     */
    private String distributorName = "";

    QuickAdapter<StatementWaitConfirmObj> adapter;

    List<StatementWaitConfirmObj> mModelList = new ArrayList<>();

    /**
     * Stores the page type in the arguments bundle so initData can read it after the fragment is
     * created, including when the system recreates it.
     */
    public static BankStatementListFragment getInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TYPE, pageType);
        BankStatementListFragment instance = new BankStatementListFragment();
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency21_carmoving, null);
        // Binding here fills mPullToRefreshLayout and mReviewListView, which onViewCreated uses
        // right after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only load-more is enabled, so paging goes forward from the first screen.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        // initData must run before getData because getData picks its endpoint from pageType.
        initData();
        initView();
        getData();
    }

    private void initData() {
        if (getArguments() != null) {
            // A missing key falls back to PAGE_TYPE_WAIT; with no arguments at all pageType keeps
            // its default 0, which is the same value.
            pageType = getArguments().getInt(KEY_PAGE_TYPE, PAGE_TYPE_WAIT);
        }

    }
    private void initView(){
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData();             }
            @Override
            public void loadMore() {
                // Each load-more raises pageNum by one, so after pages 1 and 2 the next request is
                // page 3; on the last page only the load-more state is finished and a toast shown.
                if (!isLastPage) {
                    pageNum++;
                    getData();
                } else {
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(getActivity(),"没有数据了");
                }
            }
        });
    }

    private void getData() {
        // Captured so a callback can tell whether pageNum moved on, by search or another load,
        // while this request was in flight; the pageType checks below mean any value other than 0
        // or 1 sends no request.
        final int requestPage = pageNum;
        if (pageType == PAGE_TYPE_WAIT) {
            RetrofitService.statementWaitConfirm(pageNum, PAGE_SIZE, distributorName, new Callback<Response414_StatementWaitConfirm>() {
                @Override
                public void onResponse(Call<Response414_StatementWaitConfirm> call, Response<Response414_StatementWaitConfirm> response) {
                    // A stale reply returns here without touching the list, pageNum or isLastPage.
                    if (requestPage != pageNum) return;
                    if (!response.isSuccessful()){
                        ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                        // Stepping back lets the next load-more ask for the same page again: a
                        // failed page 3 leaves pageNum at 2, so the retry requests 3; page 1 is
                        // never taken below 1.
                        if (pageNum > 1) pageNum--;
                        mPullToRefreshLayout.finishLoadMore();
                        return;
                    }
                    if (response.body().getList() != null) {
                        // A reply for a page other than the current pageNum was dropped above.
                        fillData(response.body().getList(), pageNum);
                    }
                    if (response.body().getPage() != null) {
                        // Read after fillData, so the flag describes the page that was just shown.
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response414_StatementWaitConfirm> call, Throwable t) {
                    ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                    if (pageNum > 1) pageNum--;
                    mPullToRefreshLayout.finishLoadMore();
                }
            });
        } else if (pageType == PAGE_TYPE_CHECKED) {
            // Same handling as the waiting branch, only against the confirm-history endpoint.
            RetrofitService.statementConfirmHistory(pageNum, PAGE_SIZE, distributorName, new Callback<Response414_StatementWaitConfirm>() {
                @Override
                public void onResponse(Call<Response414_StatementWaitConfirm> call, Response<Response414_StatementWaitConfirm> response) {
                    if (requestPage != pageNum) return;
                    if (!response.isSuccessful()){
                        ToastUtils.show(getActivity(),R.string.error_server_interface_exception);
                        if (pageNum > 1) pageNum--;
                        mPullToRefreshLayout.finishLoadMore();
                        return;
                    }
                    if (response.body().getList() != null) {
                        fillData(response.body().getList(), pageNum);
                    }
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }

                }

                @Override
                public void onFailure(Call<Response414_StatementWaitConfirm> call, Throwable t) {
                    ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                    if (pageNum > 1) pageNum--;
                    mPullToRefreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * pageNumber decides how rows merge: 1 replaces everything, as after a search, and above 1
     * appends; the first reply instead creates the adapter over mModelList.
     */
    private void fillData(List<StatementWaitConfirmObj> list, int pageNumber) {
        if (adapter == null){
            mModelList.addAll(list);
            adapter = new QuickAdapter<StatementWaitConfirmObj>(getActivity(),R.layout.item_bank_statement,mModelList) {

                @Override
                protected void convert(BaseAdapterHelper helper, StatementWaitConfirmObj item) {
                    helper.setText(R.id.tv_statement_agency_name, item.getDistributorName());
                    // The status label comes from the page type, not from the item.
                    helper.setText(R.id.tv_statement_state, pageType == PAGE_TYPE_WAIT ? "未签收" : "已签收");
                    helper.setText(R.id.tv_statement_er_wang,item.getEwName());
                    helper.setText(R.id.tv_bank_name,item.getBankName());
                }
            };

            mReviewListView.setAdapter(adapter);
            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), BankStatementDetailActivity.class);
                    // Passes the tapped item and whether this is the waiting list to the detail
                    // screen.
                    intent.putExtra(BankStatementDetailActivity.KEY_STATEMENT_CONFIRM,adapter.getItem(position));
                    intent.putExtra(BankStatementDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
                    startActivity(intent);
                }
            });
        }else {
            // A page number below 1 matches neither branch and only refreshes the view.
            if (pageNumber == 1) {
                adapter.replaceAll(list);
                mModelList.clear();
                mModelList.addAll(list);
            } else if (pageNumber > 1) {
                adapter.addAll(list);
                mModelList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // Both the refresh and load-more states are finished whichever gesture started the
            // load.
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Resets to page 1 so fillData replaces the current rows with the filtered result instead of
     * appending.
     */
    public void search(String name) {
        distributorName = name;
        pageNum = 1;
        getData();
    }
}
