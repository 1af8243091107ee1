/*
 * Shows the car exhibitions returned by RetrofitService.waitingPicture and opens the photo-capture
 * screen for the one tapped. The list is requested once, from onCreate, with pull-to-refresh and
 * load-more switched off, so it changes only when the activity is recreated. A reply with result
 * code 0 replaces mModelList, and fillData binds it to a QuickAdapter. Any other outcome leaves
 * the list empty, with a toast for HTTP errors and network failures.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.Response.Response504_CarExhibitionList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class Agency34CarExhibitionListActivity extends BaseActivity {
    private PullToRefreshLayout mPullToRefreshLayout;
    private SwipeMenuListView mReviewListView;
    private List<CarExhibitionObj> mModelList = new ArrayList<>();
    private QuickAdapter<CarExhibitionObj> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agency21_carmoving);
        mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_to_refresh);
        mReviewListView = (SwipeMenuListView) findViewById(R.id.lv_today_review);
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setCanLoadMore(false);
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车展位置信息采集");
        return actionBarConfig;
    }

    private void initData() {
        // No filter parameters are sent; the request map is empty.
        Map<String, Object> p = new HashMap<>();
        RetrofitService.waitingPicture(p, new Callback<Response504_CarExhibitionList>() {
            @Override
            public void onResponse(Call<Response504_CarExhibitionList> call, retrofit2.Response<Response504_CarExhibitionList> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency34CarExhibitionListActivity.this, getString(R.string.error_server_interface_exception));
                    return;
                }
                // A non-zero result code is ignored without any message.
                if (response.body().getResult() == 0) {
                    mModelList = response.body().getList();
                    fillData();
                }
            }

            // Network failures show a message; the list stays empty.
            @Override
            public void onFailure(Call<Response504_CarExhibitionList> call, Throwable t) {
                ToastUtils.show(Agency34CarExhibitionListActivity.this, getString(R.string.error_server_interface_exception));
            }
        });
    }

    private void fillData() {
        // The adapter is built only on the first call, around the list object held at that moment.
        if (adapter == null) {
            adapter = new QuickAdapter<CarExhibitionObj>(this, R.layout.item_agency90_exhibition_info, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, CarExhibitionObj carExhibitionObj) {
                    if (carExhibitionObj != null) {
                        helper.setText(R.id.tv_car_id, carExhibitionObj.getShowName());
                        helper.setText(R.id.tv_car_count, carExhibitionObj.getCar_num() + "辆");
                        // The status column is always left blank here.
                        helper.setText(R.id.tv_exhibition_status, "");
                        // createTime is a Date, converted to milliseconds for formatting.
                        helper.setText(R.id.tv_car_type, "任务提交时间：" + Utils.millisecondToStandardDate(carExhibitionObj.getCreateTime().getTime()));
                        helper.setText(R.id.tv_review_date, "移入时间：" + carExhibitionObj.getStartTime());
                        helper.setText(R.id.tv_bank_name, carExhibitionObj.getBankName());
                    }
                }
            };
        }

        mReviewListView.setAdapter(adapter);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's object goes into the "carExhibitionObj" extra, the same key
                // that Agency34CarExhibitionActivity.initData reads back as a Serializable.
                startActivity(new Intent(Agency34CarExhibitionListActivity.this, Agency34CarExhibitionActivity.class).putExtra("carExhibitionObj", adapter.getItem(position)));
            }
        });
    }

    /**
     * Maps a task state code to its label; codes other than 0 to 4 and 9, such as 5, give an empty
     * string.
     */
    private String getStateDesc(int state) {
        String d = "";
        switch (state) {
            case 0: // 未提交
                d = "未提交";
                break;
            case 1: // 待审核
                d = "待审核";
                break;
            case 2: // 审核通过
                d = "审核通过";
                break;
            case 3: // 审核不通过
                d = "审核不通过";
                break;
            case 4: // 任务完成
                d = "任务完成";
                break;
            case 9: // 任务撤回
                d = "任务撤回";
                break;
        }
        return d;
    }
}
