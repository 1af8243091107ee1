/*
 * Shows a paged list of exhibition records from RetrofitService.applyHistoryList in a list that
 * supports load-more. refresh and loadMore set pageNum and call loadData, which runs getData. Its
 * callback passes each non-empty page to fillData, records whether that page was the last, and
 * steps pageNum back when a request fails so the same page is requested again. fillData builds the
 * adapter on the first non-empty page, then replaces rows for page 1 and appends rows for later
 * pages.
 */
package com.telnolin.erwang.ui.agency.fragment;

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
import com.telnolin.erwang.ui.basic.fragment.LazyLoadFragment;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency90ExhibitionCarInfoFragment extends LazyLoadFragment implements BaseRefreshListener {

    @BindView(R.id.lv_today_review)
    protected SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh)
    protected PullToRefreshLayout mPullToRefreshLayout;
    private final String TAG = Agency90ExhibitionCarInfoFragment.class.getSimpleName();
    private List<CarExhibitionObj> mModelList = new ArrayList<>();
    private QuickAdapter<CarExhibitionObj> adapter;
    /**
     * The 1-based page that the current or next request asks for. loadMore raises it and a failed
     * request lowers it.
     */
    private int pageNum = 1;
    private boolean isLastPage = false;

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    protected void initView() {
        mPullToRefreshLayout.setRefreshListener(this);
        // Pull-down refresh is off, so pages arrive only from the initial load and from load-more.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);

        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
    }

    private void getData() {
        Utils.showLoadingDialog(mActivity, getString(R.string.loading_data_dialog), true);
        RetrofitService.applyHistoryList(pageNum, new Callback<Response504_CarExhibitionList>() {
            @Override
            public void onResponse(Call<Response504_CarExhibitionList> call, Response<Response504_CarExhibitionList> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 marks a good reply. Any other value shows the server's message
                    // as a toast.
                    if (response.body().getResult() == 0) {
                        // An empty page skips fillData, so the rows already shown stay unchanged.
                        // Without page info, isLastPage keeps its earlier value.
                        if (response.body().getList().size() > 0) fillData(response.body().getList(), pageNum);
                        if (response.body().getPage() != null)
                            isLastPage = response.body().getPage().isLastPage();
                    }
                    else {
                        ToastUtils.show(getActivity(), response.body().getMsg());
                        // Undoes loadMore's increment so the next load-more asks for the same
                        // page. For example, with page 2 shown, loadMore asks for 3, the reply is
                        // bad, and pageNum goes back to 2. Page 1 is never lowered.
                        if (pageNum > 1) pageNum--;
                    }
                } else if (pageNum > 1) pageNum--;
                // Both indicators stop on every reply, whichever branch ran, so a spinner never
                // stays up.
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<Response504_CarExhibitionList> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                // The same rollback as for a bad reply, so a network error does not skip a page.
                if (pageNum > 1) pageNum--;
                mPullToRefreshLayout.finishRefresh();
                mPullToRefreshLayout.finishLoadMore();
            }
        })  ;

    }

    private void fillData(List<CarExhibitionObj> list, int pageNum){
        if (adapter == null) {
            mModelList.addAll(list);
            // The first non-empty page creates the adapter whatever its page number. Each row
            // binds id, name, address, start time and bank name.
            adapter = new  QuickAdapter<CarExhibitionObj>(getActivity(), R.layout.item_agency21_moving_record, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, CarExhibitionObj obj) {
                    if (obj != null) {
                        helper.setText(R.id.tv_car_id, obj.getId());
                        helper.setText(R.id.tv_car_type, obj.getShowName());
                        helper.setText(R.id.tv_move_pos, obj.getShowAddress());
                        helper.setText(R.id.tv_review_date, obj.getStartTime());
                        helper.setText(R.id.tv_bank_name, obj.getBankName());
                    }
                }
            };
            mReviewListView.setAdapter(adapter);
        } else {
            // Page 1 replaces every row and later pages append to the end. mModelList is updated
            // the same way so it matches the adapter.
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


    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_agency21_carmoving;
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // Past the last page no request is sent. A toast says there is no more data, and the
        // load-more indicator is stopped here because no callback will stop it.
        if (!isLastPage) {
            pageNum ++;
            loadData();
        } else {
            ToastUtils.show(getString(R.string.no_more_data));
            mPullToRefreshLayout.finishLoadMore();
        }
    }
}
