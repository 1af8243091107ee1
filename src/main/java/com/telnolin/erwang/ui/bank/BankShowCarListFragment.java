/*
 * Shows a paged list of cars for one show audit record. The record arrives as a serialized
 * ShowWaitAuditObj in the arguments, and its id is sent with every request. Pulling up loads the
 * next page until the server reports the last page. Each reply either fills the adapter or, when
 * it is empty or failed, stops the loading indicators and rolls the page number back. Replies
 * carry no sequence check and read the pageNum field at the time they arrive.
 */
package com.telnolin.erwang.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.BankTaskCarDetailObj;
import com.telnolin.erwang.network.Response.Response424_BankTaskCarDetail;
import com.telnolin.erwang.network.Response.ShowWaitAuditObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankShowCarListFragment extends Fragment {
    /**
     * The key below is built from BankAssociationListFragment's simple name; getInstance and
     * initData both use this same key, so they match.
     */
    public static final String TAG = BankAssociationListFragment.class.getSimpleName();

    public static final int PAGE_SIZE = 10;
    public static final String KEY_SHOW_AUDIT = TAG + "_key_show_audit";

    /**
     * Set by initData from the arguments; getData dereferences it, so it must be present before
     * the first load.
     */
    private ShowWaitAuditObj showWaitAuditObjs;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.lv_today_review)
    SwipeMenuListView mReviewListView;

    QuickAdapter<BankTaskCarDetailObj> adapter;
    List<BankTaskCarDetailObj> mModelList = new ArrayList<>();

    /**
     * One-based page of the current request; load-more raises it and stopLoading lowers it again
     * on failure or an empty reply.
     */
    private int pageNum = 1;
    private boolean isLastPage = false;

    /**
     * The record is put into the arguments as Serializable under KEY_SHOW_AUDIT for initData to
     * read back.
     */
    public static BankShowCarListFragment getInstance(ShowWaitAuditObj obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SHOW_AUDIT, obj);
        BankShowCarListFragment fragment = new BankShowCarListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency21_carmoving, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-up load-more is enabled, so paging is driven by pulling up.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        // initData must come before getData, which needs the record's id.
        initData();
        initView();
        getData();
    }

    private void initData() {
        if (getArguments() != null) {
            showWaitAuditObjs = (ShowWaitAuditObj) getArguments().getSerializable(KEY_SHOW_AUDIT);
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
        // Both callbacks use the pageNum field as it stands when the reply arrives, not a copy
        // taken at send time.
        RetrofitService.bankTaskCarDetail(pageNum, PAGE_SIZE, showWaitAuditObjs.getId(), new Callback<Response424_BankTaskCarDetail>() {
            @Override
            public void onResponse(Call<Response424_BankTaskCarDetail> call, Response<Response424_BankTaskCarDetail> response) {
                if (!response.isSuccessful()) {
                    stopLoading();
                    ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                    return;
                }
                // A null or empty list counts as nothing to show. stopLoading then rolls the page
                // back, so an empty load-more page does not advance pageNum.
                if (response.body().getList() != null && response.body().getList().size() != 0) {
                    fillData(response.body().getList(), pageNum);
                } else {
                    stopLoading();
                }
                // Page info updates isLastPage even when the list was empty.
                if (response.body().getPage() != null) {
                    isLastPage = response.body().getPage().isLastPage();
                }
            }

            @Override
            public void onFailure(Call<Response424_BankTaskCarDetail> call, Throwable t) {
                stopLoading();
                ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
            }
        });
    }

    /**
     * Undoes the increment of a failed or empty load-more, for example 3 back to 2, while page 1
     * stays 1. Then it ends both indicators.
     */
    private void stopLoading() {
        if (pageNum > 1) {
            pageNum -= 1;
        }
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }

    /**
     * The first non-empty reply creates the adapter over mModelList and ends the indicators. Later
     * replies replace all rows for page 1 or append for higher pages.
     */
    private void fillData(List<BankTaskCarDetailObj> list, int pageNum) {
        if (adapter == null) {
            mModelList.addAll(list);
            adapter = new QuickAdapter<BankTaskCarDetailObj>(getActivity(), R.layout.item_bank_show_car, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, BankTaskCarDetailObj item) {
                    helper.setText(R.id.tv_car_id, "车架号：" + item.getChassis());
                    helper.setText(R.id.tv_money, "金额：" + item.getCarprice());
                    helper.setText(R.id.tv_car_type, "车型：" + item.getBrand());
                    helper.setText(R.id.tv_position_name, "所在位置：" + item.getLocationName());
                    // A gstype of 0 is shown as a pledged car; any other value is shown as an own
                    // car.
                    helper.setText(R.id.tv_car_source, item.getGstype() == 0 ? "质押车" : "自有车");
                }
            };
            mReviewListView.setAdapter(adapter);
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        } else {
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
}
