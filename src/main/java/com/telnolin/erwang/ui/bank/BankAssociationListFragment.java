/*
 * Shows a paged list of association audit records, either awaiting review or already reviewed, and
 * opens BankAssociationDetailActivity for a tapped row. getData picks one of three list endpoints
 * from pageType and isAgainCheck and asks for page pageNum of PAGE_SIZE rows, filtered by
 * distributorName. fillData builds the adapter on the first reply, and on later replies it
 * replaces or appends rows. Pull-to-refresh is off, load-more advances pageNum until the server
 * reports the last page, and search restarts at page 1 with a new name.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.telnolin.erwang.network.Response.EwAuditObj;
import com.telnolin.erwang.network.Response.Response400_EwAuditList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAssociationListFragment extends Fragment {

    public static final String TAG = "BankAssociationListFragment";
    /**
     * Any page type other than PAGE_TYPE_WAIT is treated as reviewed and uses the history
     * endpoint.
     */
    public static final int PAGE_TYPE_WAIT = 0;
    public static final int PAGE_TYPE_CHECKED = 1;
    public static final String KEY_PAGE_TYPE = TAG + "_key_page_type";
    /**
     * Number of rows asked for per request.
     */
    public static final int PAGE_SIZE = 10;
    public static final String KEY_IS_AGAIN_CHECK = TAG + "_key_is_again_check";
    /**
     * Stays null until the first non-null list arrives; fillData uses that to choose between
     * building and updating.
     */
    QuickAdapter<EwAuditObj> adapter;
    /**
     * The list handed to the adapter when it is built. fillData also clears and extends it
     * alongside each later adapter update.
     */
    List<EwAuditObj> mModelList = new ArrayList<>();
    @BindView(R.id.lv_today_review)SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh) PullToRefreshLayout mPullToRefreshLayout;

    private int pageType;
    /**
     * 1-based page of the most recently started request. loadMore raises it before the request,
     * and a failed request lowers it back.
     */
    private int pageNum = 1;
    /**
     * Updated from the server's page info on each successful reply; loadMore stops advancing once
     * this is true.
     */
    private boolean isLastPage = false;
    private boolean isAgainCheck = false;
    /**
     * Current search filter; the empty default is sent as-is.
     */
    private String distributorName = "";

    /**
     * No re-review flag is stored, so initData reads false for it.
     */
    public static BankAssociationListFragment getInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        BankAssociationListFragment fragment = new BankAssociationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page type and flag travel in the arguments Bundle and are read back in initData when the
     * view is created.
     */
    public static BankAssociationListFragment getInstance(int pageType, boolean isAgainCheck) {

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        bundle.putBoolean(KEY_IS_AGAIN_CHECK, isAgainCheck);
        BankAssociationListFragment fragment = new BankAssociationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no layout params from the container are applied. The fields
        // are bound before the view is returned.
        View contentView = inflater.inflate(R.layout.fragment_agency21_carmoving, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only load-more is enabled, so the refresh callback below runs only if something else
        // triggers it.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        // initData must run first, because getData reads pageType and isAgainCheck.
        initData();
        initView();
        getData();
    }

    private void initData() {
        // Without arguments the defaults stand: waiting list, first-round review.
        if(getArguments() != null) {
            pageType = getArguments().getInt(KEY_PAGE_TYPE, PAGE_TYPE_WAIT);
            isAgainCheck = getArguments().getBoolean(KEY_IS_AGAIN_CHECK, false);
        }
    }

    private void initView() {
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting to 1 makes fillData replace the rows instead of appending them.
                pageNum = 1;
                getData();
            }

            @Override
            public void loadMore() {
                // Example: on page 2 with isLastPage false, pageNum becomes 3 and page 3 is
                // fetched. Once a reply marks the last page, further pulls only end the spinner
                // and show a no-more-data toast.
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
        // The page and name are captured at send time, so each callback can tell whether a newer
        // request has changed them since. For example, a search resets pageNum from 3 to 1 while
        // page 3 is in flight, and the page 3 reply is then ignored.
        final int requestPage = pageNum;
        final String requestName = distributorName;
        if (pageType == PAGE_TYPE_WAIT) {

            // Waiting records use the first-audit or last-audit list, depending on the re-review
            // flag. Reviewed records always use the history list.
            if (!isAgainCheck) {
                RetrofitService.getEwFirstAuditList(pageNum, PAGE_SIZE, distributorName, new Callback<Response400_EwAuditList>() {
                    @Override
                    public void onResponse(Call<Response400_EwAuditList> call, Response<Response400_EwAuditList> response) {
                        // A stale reply returns without touching pageNum, the rows or the
                        // spinners, and the newer request handles those.
                        if (requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                            // Steps back the page that loadMore advanced, so the next pull asks
                            // for it again; page 1 is never lowered.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            mPullToRefreshLayout.finishRefresh();
                            mPullToRefreshLayout.finishLoadMore();
                            return;
                        }
                        // A successful reply with no list leaves the rows as they are and only
                        // stops the spinners.
                        if (response.body().getList() != null) {
                            // pageNum equals requestPage here because of the check above.
                            fillData(response.body().getList(), pageNum);
                        } else {
                            mPullToRefreshLayout.finishRefresh();
                            mPullToRefreshLayout.finishLoadMore();
                        }

                        // isLastPage keeps its previous value when the reply has no page info.
                        if (response.body().getPage() != null) {
                            isLastPage = response.body().getPage().isLastPage();
                        }
                    }

                    @Override
                    public void onFailure(Call<Response400_EwAuditList> call, Throwable t) {
                        if (requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                            return;
                        }
                        // On failure the page number has already been advanced by loadMore, so it
                        // is stepped back and the next load asks for the page that failed.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        t.printStackTrace();
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }
                });
            } else {
                // Same handling as the first-audit branch, against the last-audit list.
                RetrofitService.getEwLastAuditList(pageNum, PAGE_SIZE, distributorName, new Callback<Response400_EwAuditList>() {
                    @Override
                    public void onResponse(Call<Response400_EwAuditList> call, Response<Response400_EwAuditList> response) {
                        if (requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            mPullToRefreshLayout.finishRefresh();
                            mPullToRefreshLayout.finishLoadMore();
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
                    public void onFailure(Call<Response400_EwAuditList> call, Throwable t) {
                        if (requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                            return;
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        t.printStackTrace();
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
                    }
                });
            }

        } else {
            // Same handling again, against the history list; isAgainCheck does not affect which
            // list is used.
            RetrofitService.getEwAuditListHistory(pageNum, PAGE_SIZE, distributorName, new Callback<Response400_EwAuditList>() {
                @Override
                public void onResponse(Call<Response400_EwAuditList> call, Response<Response400_EwAuditList> response) {
                    if (requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        ToastUtils.show(getActivity(), R.string.error_server_interface_exception);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mPullToRefreshLayout.finishRefresh();
                        mPullToRefreshLayout.finishLoadMore();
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
                public void onFailure(Call<Response400_EwAuditList> call, Throwable t) {
                    if (requestPage != pageNum || !TextUtils.equals(requestName, distributorName)) {
                        return;
                    }
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    t.printStackTrace();
                    mPullToRefreshLayout.finishRefresh();
                    mPullToRefreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * The pageNum parameter shadows the field; callers pass the field's current value.
     */
    private void fillData(List<EwAuditObj> objs, int pageNum) {
        // First reply: the rows go into mModelList, the adapter is built over that list, and the
        // row tap handler is attached.
        if (adapter == null) {
            mModelList.addAll(objs);
            adapter = new QuickAdapter<EwAuditObj>(getActivity(), R.layout.item_bank_association, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, EwAuditObj item) {
                    helper.setText(R.id.tv_bank_association_id, item.getId() + "");
                    // The state label follows the fragment's page type, not a field of the record.
                    helper.setText(R.id.tv_bank_association_check_state, pageType == PAGE_TYPE_WAIT ? "待审核" : "已审核");
                    helper.setText(R.id.tv_bank_association_agency_name, item.getDistributorName());
                    helper.setText(R.id.tv_bank_association_er_wang_name, item.getEwName());
                }
            };
            mReviewListView.setAdapter(adapter);

            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), BankAssociationDetailActivity.class);
                    // The tapped record and both flags go to the detail screen, which shows its
                    // pass/reject row only when the waiting flag is true.
                    intent.putExtra(BankAssociationDetailActivity.KEY_EW_AUDIT, adapter.getItem(position));
                    intent.putExtra(BankAssociationDetailActivity.KEY_IS_WAIT_CHECK, pageType == PAGE_TYPE_WAIT);
                    intent.putExtra(BankAssociationDetailActivity.KEY_IS_AGAIN_CHECK, isAgainCheck);
                    startActivity(intent);
                }
            });

        } else {
            // Page 1 replaces all rows, as after a refresh or new search, and later pages are
            // appended. A value below 1 changes nothing, but the spinners are still stopped.
            if (pageNum == 1) {
                adapter.replaceAll(objs);
                mModelList.clear();
                mModelList.addAll(objs);
            } else if (pageNum > 1) {
                adapter.addAll(objs);
                mModelList.addAll(objs);
            }
            // Notifies after either change, then ends whichever spinner is running.
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * A new name restarts at page 1, so its reply replaces the rows. Any reply still pending for
     * the old name is ignored by the name check in getData.
     */
    public void search(String distributorName) {
        this.distributorName = distributorName;
        pageNum = 1;
        getData();
    }
}
