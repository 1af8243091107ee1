/*
 * Shows a paged list of exhibition tasks from RetrofitService.lookApplyList, where tapping a row
 * opens Agency91CarExhibitionDetailActivity for that task. Paging works like a page counter.
 * refresh sets it to 1 and loadMore raises it, then both call loadData and getData. The reply
 * either fills the list through fillData or rolls the counter back on failure. Each row shows the
 * task's name, car count, translated status, submission time, move-in time and bank.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.Response.Response504_CarExhibitionList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency91CarExhibitionDetailActivity;
import com.telnolin.erwang.ui.basic.fragment.LazyLoadFragment;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency90ExhibitionTaskInfoFragment extends LazyLoadFragment implements BaseRefreshListener {
    @BindView(R.id.lv_today_review)
    protected SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh)
    protected PullToRefreshLayout mPullToRefreshLayout;

    private final String TAG = Agency90ExhibitionTaskInfoFragment.class.getSimpleName();
    private List<CarExhibitionObj> mModelList = new ArrayList<>();
    private QuickAdapter<CarExhibitionObj> adapter;
    /**
     * The 1-based page requested. After a failed request it is lowered again so the next load-more
     * retries that page.
     */
    private int pageNum = 1;
    private boolean isLastPage = false;

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    protected void initData() {
    }

    private void getData() {
        Utils.showLoadingDialog(getActivity(), getString(R.string.loading_data_dialog), true);
        RetrofitService.lookApplyList(pageNum, new Callback<Response504_CarExhibitionList>() {
            @Override
            public void onResponse(Call<Response504_CarExhibitionList> call, Response<Response504_CarExhibitionList> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        // An empty page leaves the shown rows unchanged. isLastPage changes only
                        // when the reply carries page info.
                        if (response.body().getList().size() > 0)
                            fillData(response.body().getList(), pageNum);
                        if (response.body().getPage() != null)
                            isLastPage = response.body().getPage().isLastPage();
                    } else {
                        ToastUtils.show(getActivity(), response.body().getMsg());
                        // Rolls back loadMore's increment. For example, asking for page 3 after
                        // page 2 and getting a nonzero result sets pageNum back to 2. Page 1 stays
                        // at 1.
                        if (pageNum > 1)
                            pageNum--;
                    }
                } else if (pageNum > 1)
                    pageNum--;
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<Response504_CarExhibitionList> call, Throwable t) {
                Utils.dissLoadingDialog();
                // Unlike a bad reply, which shows the server's message, a network failure shows a
                // fixed error string before the same rollback.
                ToastUtils.show(getActivity(), getString(R.string.net_work_error));
                t.printStackTrace();
                if (pageNum > 1)
                    pageNum--;
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        // Refresh by pulling down is off, so new pages come only through load-more.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);

        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped row's task object to the detail screen under the key
                // "carExhibitionObj". Rows exist only after fillData has built the adapter, so a
                // tap always finds one.
                startActivity(new Intent(getActivity(), Agency91CarExhibitionDetailActivity.class)
                        .putExtra("carExhibitionObj", adapter.getItem(position)));
            }
        });

    }

    private void fillData(List<CarExhibitionObj> items, int pageNum) {

        if (adapter == null) {
            mModelList.addAll(items);
            // Built on the first non-empty page whatever its number, with mModelList as its
            // starting data.
            adapter = new QuickAdapter<CarExhibitionObj>(getActivity(), R.layout.item_agency90_exhibition_info, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, CarExhibitionObj obj) {
                    if (obj != null) {
                        helper.setText(R.id.tv_car_id, obj.getShowName());
                        // Shows the car count followed by 辆, for example a car_num of 5 gives
                        // "5辆".
                        helper.setText(R.id.tv_car_count, String.format("%s辆", String.valueOf(obj.getCar_num())));
                        // TranslateStatus maps the status code to display text.
                        helper.setText(R.id.tv_exhibition_status, TranslateStatus.getExhibitionTaskStateDesc(obj.getStatus()));
                        // The creation time's getTime() milliseconds are formatted by
                        // Utils.millisecondToStandardDate. A null creation time makes this row's
                        // binding throw.
                        helper.setText(R.id.tv_car_type, String.format("任务提交时间：%s", Utils.millisecondToStandardDate(obj.getCreateTime().getTime())));
                        helper.setText(R.id.tv_review_date, String.format("移入时间：%s", obj.getStartTime()));
                        helper.setText(R.id.tv_bank_name, obj.getBankName());
                    }

                }
            };
            mReviewListView.setAdapter(adapter);
        } else {
            // Page 1 replaces all rows and later pages append. mModelList changes the same way.
            if (pageNum == 1) {
                adapter.replaceAll(items);
                mModelList.clear();
                mModelList.addAll(items);
            } else if (pageNum > 1) {
                adapter.addAll(items);
                mModelList.addAll(items);
            }
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_agency21_carmoving;
    }

    @Override
    public void refresh() {
        // Resets to the first page, so fillData replaces the list instead of appending to it.
        pageNum = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // Once the last page is known, no request is made. The toast and finishLoadMore here stop
        // the indicator, since no callback will run.
        if (!isLastPage) {
            pageNum++;
            loadData();
        } else {
            ToastUtils.show(getString(R.string.no_more_data));
            mPullToRefreshLayout.finishLoadMore();
        }
    }

}
