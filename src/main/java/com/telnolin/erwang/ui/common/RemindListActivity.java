/*
 * Lists the user's messages page by page: it loads more on pull-up, opens a message's detail on
 * tap and deletes a message from a swipe menu. getData requests page pageNum of PAGE_SIZE items.
 * fillData then builds the adapter on the first load, replaces its rows for page 1, or appends
 * them for later pages, and mModelList mirrors those rows so swipe positions can be looked up. A
 * successful delete resets pageNum to 1 and reloads, and the isLastPage value from each response
 * stops further load-more requests.
 */
package com.telnolin.erwang.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response127_userRemindList;
import com.telnolin.erwang.network.Response.UserRemindObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.DensityUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemindListActivity extends BaseActivity {
    @BindView(R.id.lv_data)
    SwipeMenuListView mReviewListView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;

    /**
     * Created on the first successful load in fillData and null until then, which is how fillData
     * tells the first load apart.
     */
    QuickAdapter<UserRemindObj> adapter;
    /**
     * Items kept in step with the adapter's rows; the swipe-menu handler reads it by row position,
     * so its order must match what is shown.
     */
    List<UserRemindObj> mModelList = new ArrayList<>();
    public static final int PAGE_SIZE = 10;

    /**
     * Page last requested, starting at 1; getData sends it, and fillData uses it to choose between
     * replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Set from the server's page info after each successful load; while true, loadMore shows a
     * toast instead of sending a request.
     */
    private boolean isLastPage = false;

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "消息");
        return config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_list);
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(true);
        initView();
        // The first load runs while adapter is still null, so fillData builds the adapter and
        // hooks up row taps.
        getData();
    }

    private void initView() {
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting to page 1 makes fillData replace the rows instead of appending.
                pageNum = 1;
                getData();

            }

            @Override
            public void loadMore() {
                if (!isLastPage) {
                    // pageNum goes up before the request and is rolled back if the request
                    // fails.
                    pageNum++;
                    getData();
                } else {
                    // The load-more indicator must be closed here, because no request is sent that
                    // would close it.
                    mPullToRefreshLayout.finishLoadMore();
                    ToastUtils.show(RemindListActivity.this, "没有数据了");
                }
            }
        });
        initSwipeMenu();
    }

    // 初始化左滑删除
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        RemindListActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x77,
                        0x5F)));
                // set item width
                deleteItem.setWidth(DensityUtil.dp2px(RemindListActivity.this, 100));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mReviewListView.setMenuCreator(creator);
        mReviewListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu,
                                           int index) {

                // position indexes mModelList, which holds the same rows as the adapter; the item
                // stays listed until the reload that follows a successful delete.
                UserRemindObj userRemindObj = mModelList.get(position);
                String deleteId = userRemindObj.getId();
                deleteRemind(deleteId);

                return true;
            }
        });
    }

    private void getData() {
        // The dialog is dismissed in both callbacks, whether the request succeeds or fails.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.userRemindList(pageNum, PAGE_SIZE, new Callback<Response127_userRemindList>() {
            @Override
            public void onResponse(Call<Response127_userRemindList> call, Response<Response127_userRemindList> response) {
                Utils.dissLoadingDialog();
                if (!response.isSuccessful()) {
                    ToastUtils.show(RemindListActivity.this, R.string.error_server_interface_exception);
                    // Rolls back the increment made in loadMore; the >1 guard keeps page 1 from
                    // dropping to 0. For example, a failed load of page 3 leaves pageNum at 2.
                    if (pageNum > 1) pageNum--;
                    mPullToRefreshLayout.finishLoadMore();
                    return;
                }
                // A null list leaves the current rows and the load-more indicator as they are;
                // isLastPage is still updated below when page info is present.
                if (response.body().getList() != null)
                    fillData(response.body().getList(), pageNum);
                // A response without page info keeps the previous isLastPage value.
                if ((response.body().getPage()) != null)
                    isLastPage = response.body().getPage().isLastPage();

            }

            @Override
            public void onFailure(Call<Response127_userRemindList> call, Throwable t) {
                Utils.dissLoadingDialog();
                if (pageNum > 1) pageNum--;
                mPullToRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Receives the field pageNum as it stood when the response arrived. On the first call it fills
     * mModelList, builds the adapter over it and sets the tap handler. After that, page 1 replaces
     * all rows and any higher page appends: for example, 10 rows on screen plus a page-2 reply of
     * 10 rows gives 20.
     */
    private void fillData(List<UserRemindObj> modelList, int pageNum) {
        if (adapter == null) {
            mModelList.addAll(modelList);
            adapter = new QuickAdapter<UserRemindObj>(this, R.layout.item_remind, mModelList) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final UserRemindObj remindObj) {
                    helper.setText(R.id.tv_remind_title, remindObj.getTitle());
                    helper.setText(R.id.tv_remind_date, remindObj.getReleaseTime());
                    helper.setText(R.id.tv_remind_content, remindObj.getContent());
                }
            };
            mReviewListView.setAdapter(adapter);
            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passes the tapped item itself to the detail screen, which marks it read on
                    // the server.
                    Intent intent = new Intent(RemindListActivity.this, RemindDetailActivity.class);
                    intent.putExtra(RemindDetailActivity.KEY_REMIND, adapter.getItem(i));
                    startActivity(intent);
                }
            });
        } else {

            if (pageNum == 1) {
                // adapter and mModelList are updated together so that swipe positions keep
                // matching what is shown.
                adapter.replaceAll(modelList);
                mModelList.clear();
                mModelList.addAll(modelList);
            } else if (pageNum > 1) {
                adapter.addAll(modelList);
                mModelList.addAll(modelList);
            }
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishRefresh();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 删除消息
     */
    private void deleteRemind(final String id) {
        RetrofitService.delRemind(id, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {

                if (!response.isSuccessful()) {
                    ToastUtils.show(RemindListActivity.this, R.string.error_server_interface_exception);
                    return;
                }
                // The server's message, if any, is shown as a toast whether or not the delete
                // succeeded.
                if (!TextUtils.isEmpty(response.body().getMsg()))
                    ToastUtils.show(RemindListActivity.this, response.body().getMsg());
                // Result 0 is treated as success: the list reloads from page 1 and drops the
                // deleted row. Any other result leaves the list unchanged.
                if (response.body().getResult() == 0) {
                    pageNum = 1;
                    getData();
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {

            }
        });
    }
}
