/*
 * Lists photo spot-check tasks fetched from the server and opens a task's vehicle screen when a
 * row is tapped. onCreate inflates the layout, looks up the ListView and then starts the request.
 * The callback appends results to mModelList, wraps that list in a single adapter and installs a
 * row click handler. That handler reads the task id from the same list by position. Each row shows
 * the car count, with a smaller unit character, along with the spot time and the task number.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.DistSpottestListObj;
import com.telnolin.erwang.network.Response.Response314_DistSpottestList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.task.Task3VehicleTasksActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Agency115PhotoTaskListActivity extends BaseActivity {
    private ListView mReviewListView;
    protected QuickAdapter<DistSpottestListObj> adapter;
    private ArrayList<DistSpottestListObj> mModelList = new ArrayList<>();
    private static String TAG = Agency115PhotoTaskListActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang02_shot_list);
        // The layout must be set before initView, because findViewById searches the content view
        // and would return null otherwise.
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车辆拍照");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_bond_list);
    }

    private void getData() {
        RetrofitService.getDistSpottestList("2", new retrofit2.Callback<Response314_DistSpottestList>() {
            @Override
            public void onResponse(Call<Response314_DistSpottestList> call, Response<Response314_DistSpottestList> response) {
                // Both a missing body and an empty list show the same no-data toast and stop here,
                // so neither the adapter nor the click listener is installed.
                if (response.body() == null || response.body().getList().size() == 0) {
                    ToastUtils.show(Agency115PhotoTaskListActivity.this, "服务器无数据");
                    return;
                }

                mModelList.addAll(response.body().getList());
                if (adapter == null) {
                    adapter = new QuickAdapter<DistSpottestListObj>(Agency115PhotoTaskListActivity.this,
                            R.layout.item_erwang02_spottes_info, mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, DistSpottestListObj item) {
                            // A null row item leaves the recycled row's views with whatever text
                            // they last held.
                            if (item != null) {
                                //设置抽检的车辆数目
                                helper.setText(R.id.tv_spottes_count, getCarSpannable(item.getCar_num()));
                                //获取创建时间
                                helper.setText(R.id.tv_spottes_time, Utils.millisecondToStandardDate(item.getSpot_time().getTime()));
                                helper.setText(R.id.tv_spottes_taskid, String.format("编号:%s", item.getSpottask_id()));
                            }
                        }
                    };
                }
                mReviewListView.setAdapter(adapter);
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(Agency115PhotoTaskListActivity.this, Task3VehicleTasksActivity.class);
                        // The position indexes mModelList directly; this matches the row only
                        // because the adapter displays that same list in the same order.
                        intent.putExtra("ErWangSpottestTaskId", mModelList.get(position).getSpottask_id());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<Response314_DistSpottestList> call, Throwable t) {
                ToastUtils.show(Agency115PhotoTaskListActivity.this, "网络请求失败");
            }
        });
    }

    private SpannableString getCarSpannable(int carnum) {
        // For example, 3 cars gives a two-character string, with the count followed by the unit
        // character.
        String string = String.format("%d辆", carnum);
        SpannableString spannableString = new SpannableString(string);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.45f);
        // The span runs from length minus 1 to length, which covers only the final unit character
        // (index 1 to 2 for a count of 3). That character is drawn at 45% of the text size, while
        // the digits stay full size.
        spannableString.setSpan(sizeSpan, string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
