/*
 * Shows the dealer's car list and opens a car's detail screen when a row is tapped. onCreate
 * inflates the layout, looks up the ListView in initView, and then calls getData. getData requests
 * cars with status 1. Its callback appends the results to mModelList, builds the QuickAdapter if
 * there is none yet, and attaches the adapter and a click listener. The adapter and the click
 * handler share mModelList, so a tapped row's position picks the car shown in that row.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency11CarInfoActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 4s店车辆列表界面
 */

public class ErWang274SCarActivity extends BaseActivity {

    private static String TAG = ErWang274SCarActivity.class.getSimpleName();
    private ListView mReviewListView;
    /**
     * Backing list handed to the adapter. The click listener indexes it by row position, so rows
     * and entries must stay in the same order.
     */
    private ArrayList<CarInfo2Obj> mModelList = new ArrayList<>();
    protected QuickAdapter<CarInfo2Obj> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang11_4s_car);
        // Must run before getData, because the response callback uses mReviewListView.
        initView();
        getData();
    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "经销商车辆");
        return cytActionBarConfig;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void getData() {

        // Only cars with status 1 are requested. ImmutableMap builds a fixed, unmodifiable
        // parameter map.
        Map map = ImmutableMap.of("status", 1);

        RetrofitService.getCarList(map, new Callback<Response44_getCarList>() {
            @Override
            public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                Logger.d("log result:" + response.body());
                // A missing body leaves the list and the screen unchanged.
                if (response.body() == null) return;
                mModelList.addAll(response.body().getList());
                // The adapter is built only when none exists yet, and it is bound to the shared
                // mModelList.
                if (adapter == null) {
                    adapter = new QuickAdapter<CarInfo2Obj>(ErWang274SCarActivity.this, R.layout.item_erwang27_4s_car, mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, CarInfo2Obj item) {
                            if (item != null) {
                                // The source label is fixed text and is not read from the item.
                                helper.setText(R.id.tv_car_source, "在二网");
                                helper.setText(R.id.tv_car_id, item.getChassis());
                                helper.setText(R.id.tv_car_type, item.getCartype());
                                helper.setText(R.id.tv_position_name, item.getLocation_address());
                                helper.setText(R.id.tv_bank_name, item.getBank_name());
                                helper.setText(R.id.tv_review_date, item.getMovein_time().toString());
                            }
                        }
                    };
                }
                mReviewListView.setAdapter(adapter);
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //跳转过去
                        Intent intent = new Intent(ErWang274SCarActivity.this, Agency11CarInfoActivity.class);
                        // Row position 0 opens the first element of mModelList, passing its car_id
                        // as the "car_id" extra.
                        intent.putExtra("car_id", mModelList.get(position).getCar_id());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFailure(Call<Response44_getCarList> call, Throwable t) {

            }
        });

    }

}
