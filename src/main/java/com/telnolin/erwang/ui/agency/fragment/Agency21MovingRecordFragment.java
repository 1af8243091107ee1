/*
 * Shows the paged moving-record history fetched through moveCaeListHistory, and opens a record's
 * detail screen on tap. loadData fetches page 1. The layout's load-more gesture calls loadMore,
 * which advances currentPage and appends the next page through getData(true). mModelList is shared
 * by the fetch callback, the adapter and the click listener. Pull-down refresh is switched off,
 * and refresh() never reloads data.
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency21MovingRecordFragment extends LazyLoadFragment implements BaseRefreshListener {
    private final static String TAG = "Agency21MovingRecordFra";

    @BindView(R.id.lv_today_review)
    protected SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh)
    protected PullToRefreshLayout pullToRefreshLayout;

    /**
     * Backing list for the adapter and for click lookups; a first-page load replaces its rows and
     * load-more extends them.
     */
    private ArrayList<MoveCarListHistObj> mModelList = new ArrayList<>();

    private QuickAdapter<MoveCarListHistObj> adapter;
    /**
     * The 1-based page last requested; it is rolled back when a load-more request fails.
     */
    protected int currentPage = 1;
    /**
     * 0 until the first successful response, so an early loadMore reaches 2 > 0 and reports no
     * more data.
     */
    protected int totalPage;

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
        pullToRefreshLayout.setRefreshListener(this);
        // Only load-more is active; refresh() just closes the indicator.
        pullToRefreshLayout.setCanRefresh(false);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mModelList, the same list the adapter was built over.
                MoveCarListHistObj moveCarListHistObj = mModelList.get(position);
                Intent intent = new Intent(getActivity().getApplicationContext(), Agency22MoveTaskDetailActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("moveCarListHistObj", moveCarListHistObj);
                intent.putExtras(b);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Unlike the other fetches in this package, the parameters are Integers and carry no state
     * filter. For example, currentPage 3 on load-more sends pageNum 3 and pageSize 10.
     */
    public void getData(final boolean isLoadMore) {
        ImmutableMap<String, Integer> parameters = ImmutableMap.of("pageNum", 1, "pageSize", 10);
        if (isLoadMore) {
            parameters = ImmutableMap.of("pageNum", currentPage, "pageSize", 10);
        } else {
            currentPage = 1;
        }
        RetrofitService.moveCaeListHistory(parameters, new Callback<Response247_MoveCarListHis>() {
            @Override
            public void onResponse(Call<Response247_MoveCarListHis> call, Response<Response247_MoveCarListHis> response) {
                if (response.isSuccessful()) {
                    // Stored before the emptiness check, so even an empty page updates the limit
                    // that loadMore compares against.
                    totalPage = response.body().getPage().getPages();
                    // An empty page changes nothing: mModelList keeps its rows and the adapter is
                    // neither created nor attached. A first-page load with no rows therefore
                    // leaves the list view as it was.
                    if (response.isSuccessful() && response.body().getList().size() > 0) {
                        List<MoveCarListHistObj> moveCarListHistObjArrayList = response.body().getList();
                        // A first-page load clears first, so reloading does not duplicate rows.
                        if (!isLoadMore) {
                            mModelList.clear();
                            mModelList.addAll(moveCarListHistObjArrayList);
                        } else {
                            mModelList.addAll(moveCarListHistObjArrayList);
                        }
                        if (adapter == null) {
                            // convert fills one row; the count label is always built from 1.
                            adapter = new QuickAdapter<MoveCarListHistObj>(getActivity(), R.layout.item_agency21_car_moving, mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, MoveCarListHistObj item) {
                                    if (item != null) {
                                        helper.setText(R.id.tv_review_count, getCarCountSpannable(1));
                                        helper.setText(R.id.tv_review_type, String.format("车架号：%s", item.getChassis()));
                                        helper.setText(R.id.tv_review_id, TranslateStatus.getMoveCarTaskType(item.getMoveType()));
                                        helper.setText(R.id.tv_move_pos, String.format("移入位置：%s", item.getMoveInEwName()));
                                        helper.setText(R.id.tv_move_date, String.format("移入时间：%s", Utils.millisecondToStandarsDateNoSecond(item.getApply_time().getTime())));
                                    }
                                }
                            };
                        } else {
                            if (mModelList.size() > 0) {
                                // The existing adapter gets the updated list and is told to
                                // redraw.
                                adapter.replaceAll(mModelList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Attached once, on the first non-empty response.
                        if (mReviewListView.getAdapter() == null) {
                            mReviewListView.setAdapter(adapter);
                        }
                    }
                } else if (isLoadMore) {
                    // An HTTP error on load-more undoes loadMore's increment, so the same page is
                    // asked for on the next attempt.
                    currentPage = currentPage - 1;
                }
                // The load-more spinner is stopped whatever the HTTP status.
                pullToRefreshLayout.finishLoadMore();
            }
            @Override
            public void onFailure(Call<Response247_MoveCarListHis> call, Throwable t) {
                // Failure stops the spinner and no toast is shown; a load-more failure steps
                // currentPage back.
                t.printStackTrace();
                if (isLoadMore) {
                    currentPage = currentPage - 1;
                }
                pullToRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds the count text with its trailing unit character at 45% size. For count 1 the string
     * is 2 characters and the span covers index 1 to 2.
     */
    private SpannableString getCarCountSpannable(int count) {
        SpannableString spannableString;
        String data = String.format("%d辆", count);
        spannableString = new SpannableString(data);
        spannableString.setSpan(new RelativeSizeSpan(0.45f), data.length() - 1, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Closes the refresh indicator without reloading anything.
     */
    @Override
    public void refresh() {
        pullToRefreshLayout.finishRefresh();
    }

    /**
     * Increments before the check, so reaching the end leaves currentPage one past totalPage until
     * the next first-page load resets it to 1. For example, totalPage 2 leaves currentPage at 3.
     */
    @Override
    public void loadMore() {
        currentPage = currentPage + 1;
        if (currentPage > totalPage) {
            ToastUtils.show(getString(R.string.no_more_data));
            pullToRefreshLayout.finishLoadMore();
            return;
        }
        getData(true);
    }

}
