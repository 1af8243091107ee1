/*
 * Shows a page-by-page list of three-party agreements, either those waiting to be checked or those
 * already checked, chosen by an int argument. onViewCreated reads the argument, requests page 1,
 * then installs the pull-to-refresh listener; load more increments pageNum and requests the next
 * page until the server marks the last one. Each reply is matched against pageNum and passed to
 * fillData, which builds or updates the adapter, while a failure rolls pageNum back through
 * onLoadFailed. search restarts at page 1 with a new distributor filter, and tapping a row opens
 * BankTripleAgreeDetailActivity for that item.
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
import com.telnolin.erwang.network.Response.Response408_ThreeAgreement;
import com.telnolin.erwang.network.Response.ThreeAgreementObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankTripleAgreeListFragment extends Fragment {
	public static final String TAG = "BankTripleAgreeListFragment";
	public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";
	public static final int PAGE_TYPE_WAIT = 0;// 待核对
	public static final int PAGE_TYPE_CHECKED = 1;// 已核对
	public static final int PAGE_SIZE = 10;
	/**
	 * pageNum is the page most recently asked for, starting at 1; isLastPage comes from the latest
	 * accepted reply and stops load more from asking beyond it.
	 */
	private int pageType;
	private int pageNum = 1;
	private boolean isLastPage = false;
	/**
	 * Sent with every request as the distributor filter; empty until search sets it.
	 */
	private String distributorName = "";
	@BindView(R.id.pull_to_refresh)
	PullToRefreshLayout mPullToRefreshLayout;
	@BindView(R.id.lv_data)
	SwipeMenuListView mReviewListView;

	QuickAdapter<ThreeAgreementObj> adapter;
	List<ThreeAgreementObj> mModelList = new ArrayList<>();

	/**
	 * The page type travels in the arguments bundle, which the framework restores when the
	 * fragment is recreated.
	 */
	public static BankTripleAgreeListFragment getInstance(int pageType) {
		Bundle args = new Bundle();
		args.putInt(KEY_PAGE_TYPE, pageType);
		BankTripleAgreeListFragment fragment = new BankTripleAgreeListFragment();
		fragment.setArguments(args);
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
		// Pull-down refresh is turned off, so new rows come from load more and search.
		mPullToRefreshLayout.setCanRefresh(false);
		mPullToRefreshLayout.setCanLoadMore(true);
		// initData must run before getData, because getData picks the endpoint from pageType.
		initData();
		getData();
		initView();

	}

	private void initData() {
		if (getArguments() != null) {
			// A missing argument leaves pageType at 0, the waiting list; any value other than
			// PAGE_TYPE_WAIT uses the history endpoint.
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
					pageNum++;
					getData();
				} else {
					// At the last page no request is sent; the spinner is closed and a toast is
					// shown.
					mPullToRefreshLayout.finishLoadMore();
					ToastUtils.show(getActivity(), "没有数据了");
				}
			}
		});
	}

	private void getData() {
		// The page is captured so the reply can be compared with pageNum when it arrives; e.g.
		// after search resets pageNum from 3 to 1, a late reply for page 3 is dropped.
		final int requestPage = pageNum;
		if (pageType == PAGE_TYPE_WAIT) {
			RetrofitService.getThreeAgreement(pageNum, PAGE_SIZE, distributorName, new Callback<Response408_ThreeAgreement>() {

				@Override
				public void onResponse(Call<Response408_ThreeAgreement> call, Response<Response408_ThreeAgreement> response) {
					// A reply for a page other than the one now wanted is dropped. On a failed
					// HTTP status or a network failure the spinners are finished.
					if (requestPage != pageNum) {
						return;
					}
					if (!response.isSuccessful()) {
						ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
						onLoadFailed(requestPage);
						return;
					}

					if (response.body().getList() != null) {
						// requestPage is the page the call was sent for.
						fillData(response.body().getList(), requestPage);
					}

					if (response.body().getPage() != null) {
						isLastPage = response.body().getPage().isLastPage();
					}
				}

				@Override
				public void onFailure(Call<Response408_ThreeAgreement> call, Throwable t) {
					ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
					onLoadFailed(requestPage);
				}
			});
		} else {
			// Same handling as the waiting branch, against the history endpoint.
			RetrofitService.getThreeAgreementHistory(pageNum, PAGE_SIZE, distributorName, new Callback<Response408_ThreeAgreement>() {

				@Override
				public void onResponse(Call<Response408_ThreeAgreement> call, Response<Response408_ThreeAgreement> response) {
					if (requestPage != pageNum) {
						return;
					}
					if (!response.isSuccessful()) {
						ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
						onLoadFailed(requestPage);
						return;
					}

					if (response.body().getList() != null) {
						fillData(response.body().getList(), requestPage);
					}

					if (response.body().getPage() != null) {
						isLastPage = response.body().getPage().isLastPage();
					}
				}

				@Override
				public void onFailure(Call<Response408_ThreeAgreement> call, Throwable t) {
					ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
					onLoadFailed(requestPage);
				}
			});
		}

	}

	private void onLoadFailed(int requestPage) {
		// Only the latest request rolls back: if page 3 fails while pageNum is 3, pageNum becomes
		// 2 so the next load more asks for page 3 again; a failed page 1 stays at 1.
		if (requestPage == pageNum && pageNum > 1) {
			pageNum--;
		}
		mPullToRefreshLayout.finishRefresh();
		mPullToRefreshLayout.finishLoadMore();
	}

	private void fillData(List<ThreeAgreementObj> list, int pageNum) {
		// The first accepted reply creates the adapter over mModelList and sets the item click
		// handler; whatever page it was for, its rows become the whole list.
		if (adapter == null) {
			mModelList.addAll(list);
			adapter = new QuickAdapter<ThreeAgreementObj>(getActivity(), R.layout.item_bank_triple_agree, mModelList) {
				@Override
				protected void convert(BaseAdapterHelper helper, ThreeAgreementObj item) {
					helper.setText(R.id.tv_bank_agree_agency_name, item.getDistributorName());
					helper.setText(R.id.tv_bank_agree_state, pageType == PAGE_TYPE_WAIT ? "待审核" : "已审核");
					helper.setText(R.id.tv_bank_agree_brand, "品牌：" + item.getBrandName());
					helper.setText(R.id.tv_bank_agree_date, "协议开始至结束时间：" + item.getStartDate() + " - " + item.getEndDate());
				}
			};
			mReviewListView.setAdapter(adapter);
			mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(getActivity(), BankTripleAgreeDetailActivity.class);
					// The item goes to the detail activity as an extra, with a flag telling it
					// whether this row came from the waiting list.
					intent.putExtra(BankTripleAgreeDetailActivity.KEY_THREE_AGREEMENT, adapter.getItem(position));
					intent.putExtra(BankTripleAgreeDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
					startActivity(intent);
				}
			});
		} else {
			// Later replies replace the rows for page 1, as after search, and append them for
			// higher pages; mModelList gets the same change as the adapter.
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
	 * Resetting pageNum to 1 makes the reply replace the current rows, and any reply still pending
	 * for another page is ignored.
	 */
	public void search(String distributorName) {
		this.distributorName = distributorName;
		pageNum = 1;
		getData();
	}
}
