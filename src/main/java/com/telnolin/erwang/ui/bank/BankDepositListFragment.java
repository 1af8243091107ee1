/*
 * Shows a paged list of bond audit records, either awaiting review or already reviewed, as chosen
 * by the page type passed through getInstance. onViewCreated reads the type, installs the
 * load-more listener and requests page one. getData picks the pending or history service, and each
 * reply passes a stale-reply check before fillData, which builds the adapter once and afterwards
 * replaces or appends rows. pageNum, isLastPage and distributorName are shared by the listener,
 * the callbacks and search, which restarts at page one with a new name filter; tapping a row opens
 * the detail screen for that record.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.telnolin.erwang.network.Response.BondAuditObj;
import com.telnolin.erwang.network.Response.Response411_BondAudit;
import com.telnolin.erwang.network.Response.Response412_BondAuditHistory;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDepositListFragment extends Fragment {


    public static final String TAG = BankDepositListFragment.class.getSimpleName();
    /**
     * Argument key for the page type, prefixed with the class name so it differs from keys built
     * on other class names.
     */
    public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";

    /**
     * WAIT sends the bondAudit request and labels rows as pending; CHECKED, or any other value,
     * sends bondAuditHistory and labels rows as reviewed.
     */
    public static final int PAGE_TYPE_WAIT = 0;
    public static final int PAGE_TYPE_CHECKED = 1;

    /**
     * Rows requested per page; sent with every request.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.pull_to_refresh) PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.lv_today_review) SwipeMenuListView mReviewListView;

    /**
     * adapter stays null until the first successful list arrives; mModelList holds the rows shown
     * so far and is handed to the adapter when it is built.
     */
    QuickAdapter<BondAuditObj> adapter;
    List<BondAuditObj> mModelList = new ArrayList<BondAuditObj>();

    /**
     * pageNum is the page most recently asked for, starting at 1. loadMore raises it before the
     * request, and onLoadFailed lowers it again if that page fails. isLastPage comes from the
     * server's page info and stops loadMore from asking for more.
     */
    private int pageNum = 1;
    private boolean isLastPage = false;
    /**
     * Name filter sent with each request; search replaces it.
     */
    private String distributorName = "";

    private int pageType;

    /**
     * Keeps the page type in the arguments, so it is still there when the system re-creates the
     * fragment through the no-argument constructor.
     */
    public static BankDepositListFragment getInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);

        BankDepositListFragment fragment = new BankDepositListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public BankDepositListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_agency21_carmoving, null);
        // Binding fills mPullToRefreshLayout and mReviewListView, which onViewCreated uses right
        // after this returns.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-down refresh is switched off and only load-more at the bottom is enabled. initData
        // must run before getData so the request goes to the right service.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        initData();
        initView();
        getData();
    }

    private void initData() {
        // Without arguments pageType keeps its default of 0, which is PAGE_TYPE_WAIT.
        if(getArguments() != null) {
            pageType = getArguments().getInt(KEY_PAGE_TYPE, PAGE_TYPE_WAIT);
        }
    }

    private void initView() {
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Restarts at page 1, so fillData replaces the rows instead of appending them.
                pageNum = 1;
                getData();
            }

            @Override
            public void loadMore() {
                // pageNum is raised before the request so the callback can compare against it. For
                // example, on page 2 a load-more asks for page 3, and a failure brings pageNum
                // back to 2.
                if(!isLastPage) {
                    pageNum ++;
                    getData();
                } else {
                    // At the last page no request is made; the spinner is stopped and a toast says
                    // there is no more data.
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(getActivity(), "没有数据了");
                }
            }
        });
    }

    /**
     * Both branches send the current pageNum, PAGE_SIZE and the distributor filter; the requested
     * page and filter are kept for the callback, which drops a reply that no longer matches them.
     */
    private void getData() {
        // Snapshot of the page and filter this request is for; the callbacks compare them with the
        // current fields.
        final int requestPage = pageNum;
        final String requestName = distributorName;
        if(pageType == PAGE_TYPE_WAIT) {
            RetrofitService.bondAudit(pageNum, PAGE_SIZE, distributorName, new Callback<Response411_BondAudit>() {
                @Override
                public void onResponse(Call<Response411_BondAudit> call, Response<Response411_BondAudit> response) {
                    // Drops a reply overtaken by a newer request. For example, a page-3 load is in
                    // flight when search resets pageNum to 1, so requestPage 3 differs from 1 and
                    // the old rows are not mixed into the new results.
                    if(requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                        return;
                    }
                    if(!response.isSuccessful()) {
                        ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                        onLoadFailed(requestPage);
                        return;
                    }

                    // A null list only stops the spinners and leaves the rows as they are.
                    // fillData is passed the requested page, not the current field.
                    if(response.body().getList() != null) {
                        fillData(response.body().getList(), requestPage);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }

                    // isLastPage is set only when page info is present and after the rows are
                    // shown; without page info the previous value stays.
                    if(response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                // On a network error the spinners are stopped and the page step is taken back.
                @Override
                public void onFailure(Call<Response411_BondAudit> call, Throwable t) {
                    onLoadFailed(requestPage);
                }
            });
        } else {
            RetrofitService.bondAuditHistory(pageNum, PAGE_SIZE, distributorName, new Callback<Response412_BondAuditHistory>() {
                @Override
                public void onResponse(Call<Response412_BondAuditHistory> call, Response<Response412_BondAuditHistory> response) {
                    // Same stale-reply check as the pending branch; this branch differs only in
                    // the service called and the response type.
                    if(requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                        return;
                    }
                    if(!response.isSuccessful()) {
                        ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                        onLoadFailed(requestPage);
                        return;
                    }

                    if(response.body().getList() != null) {
                        fillData(response.body().getList(), requestPage);
                    } else {
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }

                    if(response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                }

                @Override
                public void onFailure(Call<Response412_BondAuditHistory> call, Throwable t) {
                    onLoadFailed(requestPage);
                }
            });
        }
    }

    /**
     * Rolls back the page step of a failed load-more: with requestPage 3 and pageNum still 3,
     * pageNum becomes 2. Page 1 is never lowered, and if a search has meanwhile moved pageNum, no
     * rollback happens. Both spinners are stopped either way.
     */
    private void onLoadFailed(int requestPage) {
        if (requestPage > 1 && pageNum == requestPage) {
            pageNum--;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    /**
     * Here pageNum is the requested page passed in by the callback, shadowing the field. The first
     * call builds the adapter over mModelList and wires row clicks; later calls replace the rows
     * for page 1 or append them for higher pages.
     */
    private void fillData(List<BondAuditObj> mList, int pageNum) {
        if (adapter == null) {
            mModelList.addAll(mList);

            adapter = new QuickAdapter<BondAuditObj>(getActivity(), R.layout.item_bank_deposit, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, BondAuditObj item) {
                    helper.setText(R.id.tv_bank_deposit_er_wang_name, item.getEwName());
                    helper.setText(R.id.tv_bank_deposit_date, item.getDistributorConfirmTime());
                    helper.setText(R.id.tv_bank_deposit_agency_name, item.getDistributorName() + "|" + item.getBrandName());
                    // Type 1 shows the per-store amount from getMoney and type 2 the per-vehicle
                    // amount from getEachMoney, both in units of ten thousand yuan; other values
                    // set nothing here.
                    if(item.getMoneyGetType() == 1) {
                        helper.setText(R.id.tv_bank_deposit_deposit, "保证金收取方式：按店 | " + item.getMoney() + "万元");
                    } else if(item.getMoneyGetType() == 2) {
                        helper.setText(R.id.tv_bank_deposit_deposit, "保证金收取方式：按台 | " + item.getEachMoney() + "万元");
                    }
                    // The status label follows the fragment's page type, not any field of the
                    // record.
                    helper.setText(R.id.tv_bank_deposit_check_state, pageType == PAGE_TYPE_WAIT ? "待审核" : "已审核");
                }

            };

            mReviewListView.setAdapter(adapter);

            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Passes the tapped record and a flag that is true only on the pending list.
                    Intent intent = new Intent(getActivity(), BankDepositDetailActivity.class);
                    intent.putExtra(BankDepositDetailActivity.KEY_BOND_AUDIT, adapter.getItem(position));
                    intent.putExtra(BankDepositDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
                    startActivity(intent);
                }
            });
        } else {
            if (pageNum == 1) {
                // Page 1 replaces everything, for example after a search; both the adapter and
                // mModelList get the new rows so they hold the same content.
                adapter.replaceAll(mList);
                mModelList.clear();
                mModelList.addAll(mList);
            } else if (pageNum > 1) {
                adapter.addAll(mList);
                mModelList.addAll(mList);
            }
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Starts a filtered load from page 1. A reply still pending for the old filter is dropped in
     * the callbacks because requestName no longer matches.
     */
    public void search(String distributorName) {
        this.distributorName = distributorName;
        this.pageNum = 1;
        getData();
    }
}
