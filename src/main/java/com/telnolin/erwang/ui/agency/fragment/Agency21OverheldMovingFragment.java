/*
 * Shows a paged list of car-moving tasks requested with state "1", and opens a task's detail
 * screen on tap. loadData fetches page 1. The layout's load-more gesture calls loadMore, which
 * advances currentPage and appends the next page through getData(true). mModelList backs the
 * adapter, and the click listener reads the tapped item back from the adapter. currentPage and
 * totalPage decide when load-more stops.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.MoveCarListHistObj;
import com.telnolin.erwang.network.Response.Response247_MoveCarListHis;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency22MoveTaskDetailActivity;
import com.telnolin.erwang.ui.basic.fragment.LazyLoadFragment;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经销商 移车Fragment
 */
public class Agency21OverheldMovingFragment extends LazyLoadFragment implements BaseRefreshListener {
    private final static String TAG = "Agency21OverheldMovingF";

    @BindView(R.id.lv_today_review)
    protected SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh)
    protected PullToRefreshLayout mPullToRefreshLayout;

    /**
     * The 1-based page last requested; it is rolled back when a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Starts at 1, so a loadMore before the first response finds 2 > 1 and reports no more data.
     */
    private int totalPage = 1;

    /**
     * Created over mModelList on the first successful response and reused afterwards.
     */
    private QuickAdapter<MoveCarListHistObj> adapter;

    /**
     * All loaded rows; cleared on a first-page load and appended to on load-more.
     */
    private ArrayList<MoveCarListHistObj> mModelList = new ArrayList<>();

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_agency21_carmoving;
    }

    @Override
    protected void loadData() {
        getData(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        // Pull-down refresh is off; refresh() only closes its indicator.
        mPullToRefreshLayout.setCanRefresh(false);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped item is read from the list view's adapter by position, not from
                // mModelList.
                MoveCarListHistObj moveCarListHistObj = (MoveCarListHistObj) adapterView.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity().getApplicationContext(), Agency22MoveTaskDetailActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("moveCarListHistObj", moveCarListHistObj);
                intent.putExtras(b);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Reached only through loadData and loadMore. A first-page load sends pageNum "1" and resets
     * currentPage; load-more sends currentPage, for example pageNum 2 after the first loadMore.
     */
    private void getData(final boolean isLoadMore) {
        ImmutableMap params = ImmutableMap.of("pageNum", "1", "pageSize", "10", "state", "1");
        if (isLoadMore) {
            params = ImmutableMap.of("pageNum", currentPage, "pageSize", "10", "state", "1");
        } else {
            currentPage = 1;
        }
        RetrofitService.moveCarList(params, new Callback<Response247_MoveCarListHis>() {
            @Override
            public void onResponse(Call<Response247_MoveCarListHis> call, Response<Response247_MoveCarListHis> response) {
                if (response.isSuccessful()) {
                    // Updated on every success, so loadMore compares against the latest page
                    // count.
                    totalPage = response.body().getPage().getPages();
                    // Load-more appends; a first-page load clears first, so reloading does not
                    // duplicate rows.
                    if (isLoadMore) {
                        mModelList.addAll(response.body().getList());
                    } else {
                        mModelList.clear();
                        mModelList.addAll(response.body().getList());
                    }
                    if (adapter == null) {
                        adapter = new QuickAdapter<MoveCarListHistObj>(getActivity(), R.layout.item_agency21_car_moving, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, MoveCarListHistObj item) {
                                if (item != null) {
                                    // Every row's count label is built from 1.
                                    helper.setText(R.id.tv_review_count, getCarCountSpannable(1));
                                    helper.setText(R.id.tv_review_type, String.format("车架号：%s", item.getChassis()));
                                    helper.setText(R.id.tv_review_id, TranslateStatus.getMoveCarTaskType(item.getMoveType()));
                                    helper.setText(R.id.tv_move_pos, String.format("移入位置：%s", item.getMoveInEwName()));
                                    helper.setText(R.id.tv_move_date, String.format("移入时间：%s", Utils.millisecondToStandarsDateNoSecond(item.getApply_time().getTime())));
                                }
                            }
                        };
                    } else {
                        // Later responses hand the updated list to the existing adapter and redraw
                        // it, unless the list is empty.
                        if (mModelList.size() > 0) {
                            adapter.replaceAll(mModelList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Attached once, after the first successful response.
                    if (mReviewListView.getAdapter() == null) {
                        mReviewListView.setAdapter(adapter);
                    }
                } else if (isLoadMore) {
                    currentPage = currentPage - 1;
                }
                mPullToRefreshLayout.finishLoadMore();
            }

            // A network failure rolls back a load-more's page and closes the spinner; no toast or
            // log is produced.
            @Override
            public void onFailure(Call<Response247_MoveCarListHis> call, Throwable t) {
                if (isLoadMore) {
                    currentPage = currentPage - 1;
                }
                mPullToRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds the count text and shrinks its last character to 45% size. For count 1, the
     * 2-character string gets a span over index 1 to 2.
     */
    private SpannableString getCarCountSpannable(int count) {
        SpannableString spannableString;
        String data = String.format("%d辆", count);
        spannableString = new SpannableString(data);
        spannableString.setSpan(new RelativeSizeSpan(0.45f), data.length() - 1, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Only closes the refresh indicator; nothing is fetched.
     */
    @Override
    public void refresh() {
        mPullToRefreshLayout.finishRefresh();
    }

    /**
     * Increments before comparing, so at the end currentPage is left one past totalPage until a
     * first-page load resets it.
     */
    @Override
    public void loadMore() {
        currentPage = currentPage + 1;
        if (currentPage > totalPage) {
            ToastUtils.show(getString(R.string.no_more_data));
            mPullToRefreshLayout.finishLoadMore();
        } else {
            getData(true);
        }
    }

}
