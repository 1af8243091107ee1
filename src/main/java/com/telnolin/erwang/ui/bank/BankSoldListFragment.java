/*
 * Shows a paged list of sold-vehicle audit records for a bank user. The page type in the fragment
 * arguments chooses between the waiting list and the audit history. onViewCreated reads that type,
 * hooks load-more and fetches page 1. getData stamps each request with a sequence number so that
 * only the latest reply touches the view, and fillData either builds the adapter or replaces or
 * extends its rows. search restarts from page 1 with a distributor-name filter, and onLoadFailed
 * rolls back the page counter so the next load-more asks for the same page again.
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
import com.telnolin.erwang.network.Response.Response428_SoldWaitAudit;
import com.telnolin.erwang.network.Response.SoldWaitAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankSoldListFragment extends Fragment {
    public static final String TAG = "BankSoldListFragment";
    /**
     * Bundle key under which getInstance stores the page type; its value is prefixed with TAG.
     */
    public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";

    /**
     * getData treats only PAGE_TYPE_WAIT specially: any other value, not just PAGE_TYPE_CHECKED,
     * is sent to the audit-history endpoint.
     */
    public static final int PAGE_TYPE_WAIT = 0;
    public static final int PAGE_TYPE_CHECKED = 1;

    /**
     * Rows requested per page, sent with every request alongside pageNum.
     */
    public static final int PAGE_SIZE = 10;


    /**
     * Both view fields are assigned by the generated binding during ButterKnife.bind in
     * onCreateView, so they are null before that.
     */
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.lv_today_review)
    SwipeMenuListView mReviewListView;
    /**
     * Stays null until the first reply with a non-null list reaches fillData, which is what tells
     * fillData to build it.
     */
    QuickAdapter<SoldWaitAuditObj> adapter;
    List<SoldWaitAuditObj> mModelList = new ArrayList<>();

    /**
     * One-based page of the latest request: load-more raises it, refresh and search reset it to 1,
     * and onLoadFailed lowers it again.
     */
    private int pageNum = 1;
    /**
     * Only replaced when a reply carries page info, so a reply without it keeps the previous
     * verdict.
     */
    private boolean isLastPage = false;
    private int pageType;
    /**
     * Filter sent with every request; the empty default is what the first load uses until search
     * is called.
     */
    private String distributorName = "";
    /**
     * Raised by every getData and captured by its callbacks. If search starts request 3 while
     * request 2 is still pending, request 2's reply sees 2 != 3 and is dropped.
     */
    private int requestSeq;

    /**
     * The page type travels in the arguments Bundle, so initData can read it back after the
     * framework recreates the fragment.
     */
    public static BankSoldListFragment getInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_TYPE, pageType);
        BankSoldListFragment fragment = new BankSoldListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency21_carmoving, null);
        // Must run before onViewCreated, which uses mPullToRefreshLayout straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-down refresh is turned off, so in practice only load-more at the bottom of the list
        // drives the listener.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);

        // initData must come before getData, because getData picks its endpoint from pageType.
        initData();
        initView();

        getData();
    }


    private void initData() {
        if (getArguments() != null) {
            // A missing key yields PAGE_TYPE_WAIT; with no arguments at all pageType keeps its
            // field default of 0, which is the same value.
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
                // On page 2 with isLastPage false, this asks for page 3. Once the server has
                // reported the last page, it only closes the spinner and tells the user there is
                // no more data.
                if (!isLastPage) {
                    pageNum++;
                    getData();
                } else {
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(getActivity(), "没有数据了");
                }
            }
        });
    }

    private void getData() {
        // Pre-increment, so the captured seq always equals the counter right after this request is
        // issued.
        final int seq = ++requestSeq;
        if (pageType == PAGE_TYPE_WAIT) {
            RetrofitService.soldWaitAudit(pageNum, PAGE_SIZE, distributorName, new Callback<Response428_SoldWaitAudit>() {
                @Override
                public void onResponse(Call<Response428_SoldWaitAudit> call, Response<Response428_SoldWaitAudit> response) {
                    // A reply to a superseded request is ignored entirely, including its page
                    // info.
                    if (seq != requestSeq) {
                        return;
                    }
                    // A non-2xx reply takes the same path as a network failure.
                    if (!response.isSuccessful()) {
                        onLoadFailed();
                        return;
                    }

                    // A null list leaves the current rows untouched; the refresh and load-more
                    // spinners are closed here because fillData is skipped.
                    if (response.body().getList() != null) {
                        // Responses from a superseded request return early above, so pageNum
                        // still matches the page this request asked for.
                        fillData(response.body().getList(), pageNum);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }

                    // Read after the list has been applied, so the next load-more sees the flag
                    // from this page.
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response428_SoldWaitAudit> call, Throwable t) {
                    // A failure of a superseded request neither rolls back pageNum nor shows a
                    // toast.
                    if (seq == requestSeq) {
                        onLoadFailed();
                    }
                }
            });
        } else {
            // Audit-history branch; its handling matches the waiting branch step for step.
            RetrofitService.soldAuditHistory(pageNum, PAGE_SIZE, distributorName, new Callback<Response428_SoldWaitAudit>() {
                @Override
                public void onResponse(Call<Response428_SoldWaitAudit> call, Response<Response428_SoldWaitAudit> response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        onLoadFailed();
                        return;
                    }

                    if (response.body().getList() != null) {
                        fillData(response.body().getList(), pageNum);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }

                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response428_SoldWaitAudit> call, Throwable t) {
                    if (seq == requestSeq) {
                        onLoadFailed();
                    }
                }
            });
        }
    }

    /**
     * Undoes a load-more step. If page 3 fails, pageNum drops to 2 and the next load-more requests
     * 3 again; page 1 never drops below 1. Both spinners are closed whichever one was running.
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
     * The pageNum parameter shadows the field and decides between replacing and appending.
     */
    private void fillData(List<SoldWaitAuditObj> list, int pageNum) {
        // On the first call the rows are added whatever the page number, and the item click
        // listener is attached just once along with the adapter.
        if (adapter == null) {
            mModelList.addAll(list);
            adapter = new QuickAdapter<SoldWaitAuditObj>(getActivity(), R.layout.item_bank_sold, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, SoldWaitAuditObj item) {
                    helper.setText(R.id.tv_sold_er_wang, item.getLocationName());
                    // The apply time must be non-null, because its epoch millis are formatted for
                    // display.
                    helper.setText(R.id.tv_sold_date, Utils.millisecondToStandardDate2(item.getSoldApplyTime().getTime()));
                    helper.setText(R.id.tv_sold_agency, item.getDistributorName());
                    helper.setText(R.id.tv_sold_brand, item.getBrandName());
                    helper.setText(R.id.tv_car_money, "车辆金额：" + item.getCarPrice() + "(万元)");
                    helper.setText(R.id.tv_car_chassis, item.getChassis());
                }
            };
            mReviewListView.setAdapter(adapter);

            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The detail screen gets the tapped record plus whether this tab is the
                    // waiting one.
                    Intent intent = new Intent(getActivity(), BankSoldDetailActivity.class);
                    intent.putExtra(BankSoldDetailActivity.KEY_SOLD_AUDIT, adapter.getItem(position));
                    intent.putExtra(BankSoldDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
                    startActivity(intent);
                }
            });
        } else {
            // Page 1 replaces every row, for example after a search or refresh, and later pages
            // append. mModelList is updated in the same way each time.
            if (pageNum == 1) {
                adapter.replaceAll(list);
                mModelList.clear();
                mModelList.addAll(list);
            } else if (pageNum > 1) {
                adapter.addAll(list);
                mModelList.addAll(list);
            }
            // After the rows change, the view is refreshed and any refresh or load-more spinner is
            // closed.
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }

    }

    /**
     * Resets to page 1 under the new filter; the sequence check in getData discards any reply
     * still pending for the old filter.
     */
    public void search(String distributorName) {
        this.distributorName = distributorName;
        this.pageNum = 1;
        getData();
    }

}
