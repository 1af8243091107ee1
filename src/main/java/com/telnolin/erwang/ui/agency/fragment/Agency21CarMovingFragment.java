/*
 * Shows a paged list of car-moving tasks requested with state "0", and opens a task's detail
 * screen when a row is tapped. LazyLoadFragment calls loadData, which fetches page 1. The layout's
 * load-more gesture calls loadMore, which advances currentPage and appends the next page through
 * getData(true). mModelList is shared: getData fills it, the adapter renders it and the click
 * listener reads from it by position. currentPage and totalPage together decide when load-more
 * stops.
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

public class Agency21CarMovingFragment extends LazyLoadFragment implements BaseRefreshListener {

    private final String TAG = Agency21CarMovingFragment.class.getSimpleName();

    @BindView(R.id.lv_today_review)
    protected SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh)
    protected PullToRefreshLayout pullToRefreshLayout;


    /**
     * Created on the first successful response, built over mModelList itself, and reused for every
     * later response.
     */
    private QuickAdapter<MoveCarListHistObj> adapter;
    /**
     * Holds every loaded row in display order; load-more appends to it, and a first-page load
     * clears it first.
     */
    private ArrayList<MoveCarListHistObj> mModelList = new ArrayList<>();
    /**
     * The 1-based page number last requested; loadMore raises it before the request, and a failed
     * load-more steps it back.
     */
    protected int currentPage = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so a loadMore before
     * any data arrives finds 2 > 0 and reports no more data.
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
        // Pull-down refresh is turned off, so only bottom load-more is active; refresh() below
        // merely closes its indicator.
        pullToRefreshLayout.setCanRefresh(false);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mModelList directly, because that is the list the adapter
                // was built over and later given through replaceAll.
                MoveCarListHistObj moveCarListHistObj = mModelList.get(position);
                Intent intent = new Intent(getActivity().getApplicationContext(), Agency22MoveTaskDetailActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("moveCarListHistObj", moveCarListHistObj);
                intent.putExtras(b);
                // Unlike the other two list fragments in this package, this one also passes Flag 1
                // alongside the serialized task.
                intent.putExtra("Flag",1);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Builds the page request and handles its reply. False resets currentPage to 1 and replaces
     * the list; true sends currentPage and appends. For example, after page 1 with totalPage 3,
     * loadMore sets currentPage to 2 and this sends pageNum 2.
     */
    public void getData(final boolean isLoadMore) {
        ImmutableMap params = ImmutableMap.of("pageNum", "1", "pageSize", "10", "state", "0");
        if (isLoadMore) {
            params = ImmutableMap.of("pageNum", currentPage, "pageSize", "10", "state", "0");
        } else {
            currentPage = 1;
        }
        RetrofitService.moveCarList(params, new Callback<Response247_MoveCarListHis>() {
            @Override
            public void onResponse(Call<Response247_MoveCarListHis> call, Response<Response247_MoveCarListHis> response) {
                if (response.isSuccessful()) {
                    // totalPage is refreshed on every success so that loadMore compares against
                    // the latest count.
                    totalPage = response.body().getPage().getPages();
                    List<MoveCarListHistObj> moveCarListHistObjArrayList = response.body().getList();
                    // A first-page load clears before adding, so repeated loadData calls do not
                    // duplicate rows.
                    if (!isLoadMore) {
                        mModelList.clear();
                        mModelList.addAll(moveCarListHistObjArrayList);
                    } else {
                        mModelList.addAll(moveCarListHistObjArrayList);
                    }
                    if (adapter == null) {
                        // convert fills one row; the count label is always built from 1, so every
                        // row shows a count of one.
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
                        // Later responses push the updated mModelList into the existing adapter;
                        // this is skipped when the list is empty.
                        if (mModelList.size() > 0) {
                            adapter.replaceAll(mModelList);
                        }
                    }
                    // The adapter is attached only once; later responses just update its data.
                    if (adapter != null && mReviewListView.getAdapter() == null)
                        mReviewListView.setAdapter(adapter);
                } else if (isLoadMore) {
                    // An HTTP error on load-more undoes loadMore's increment, so the same page is
                    // requested on the next attempt.
                    currentPage = currentPage - 1;
                }
                // Reached after any HTTP response, error or not, so the load-more spinner is
                // closed in both cases.
                pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<Response247_MoveCarListHis> call, Throwable t) {
                t.printStackTrace();
                pullToRefreshLayout.finishLoadMore();
                // On network failure the spinner is stopped and a server-error toast is shown.
                // A failed load-more rolls currentPage back so the same page is asked for again.
                if (isLoadMore) {
                    currentPage = currentPage - 1;
                }
                ToastUtils.show(getActivity(), getString(R.string.error_server_interface_exception));
            }
        });
    }

    /**
     * Formats count with a trailing unit character and shrinks that last character to 45% size.
     * For count 1 the text is 2 characters long, so the span covers index 1 to 2 and the digit
     * keeps full size.
     */
    private SpannableString getCarCountSpannable(int count) {
        SpannableString spannableString;
        String data = String.format("%d辆", count);
        spannableString = new SpannableString(data);
        spannableString.setSpan(new RelativeSizeSpan(0.45f), data.length() - 1, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void refresh() {
        pullToRefreshLayout.finishRefresh();
    }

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
