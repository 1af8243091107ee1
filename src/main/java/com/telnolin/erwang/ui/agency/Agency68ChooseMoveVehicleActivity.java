/*
 * Lets the user pick one vehicle from a server-loaded list for the ew_id in the launching intent
 * and hands it back to the caller as the extra "sureMoveCarInfo". onCreate reads ew_id before
 * initView and initData because initData sends it as a request parameter. The network callback
 * fills mModelList and binds it through a QuickAdapter. A row's checkbox click records that row's
 * index in position, and the tv_add_car handler later uses that index to take the entry from
 * mModelList, so these three fields tie the list and the button together.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.Response240_SureMoveCarInfo;
import com.telnolin.erwang.network.Response.SureMoveCarInfo;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.SearchBar;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency68ChooseMoveVehicleActivity extends BaseActivity {

    protected QuickAdapter<SureMoveCarInfo> adapter;

    private static String TAG = Agency68ChooseMoveVehicleActivity.class.getSimpleName();
    private ListView mReviewListView;
    private ImageView mIvSelectAll;
    private boolean mSelectAll;
    private TextView mTvAddCar;
    private SearchBar mSearchBar;
    private String status;
    private String ew_id;
    private ArrayList<SureMoveCarInfo> mModelList = new ArrayList<>();
    /**
     * -1 means no row has been chosen. It is assigned when a checkbox ends up checked, and
     * unchecking the chosen row sets it back to -1. When several rows are checked, the last
     * one checked wins.
     */
    private int position = -1;
    private int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency68_choose_car);
        // Read before initData runs so it can go into the request map; a missing extra gives null,
        // which is put into the map unchanged.
        ew_id = getIntent().getStringExtra("ew_id");
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择移动车辆");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
        mSearchBar = (SearchBar) findViewById(R.id.ll_search_bar);
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }
            @Override
            public void onSearch(String text) {
                Toast.makeText(Agency68ChooseMoveVehicleActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
        mTvAddCar = (TextView) findViewById(R.id.tv_add_car);
        mTvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If position is 2, the third loaded vehicle is returned. If position is still -1,
                // the screen closes without setting any result data.
                if (position>=0){
                    SureMoveCarInfo sureMoveCarInfo = mModelList.get(position);
                    // 选好了车逻辑
                    Intent intent = new Intent(Agency68ChooseMoveVehicleActivity.this,Agency67NewMoveCarActivity.class);
                    // Putting SureMoveCarInfo in an Intent requires it to be Serializable or
                    // Parcelable.
                    intent.putExtra("sureMoveCarInfo", sureMoveCarInfo);
                    // The caller receives RESULT_CANCELED together with the data intent, so its
                    // onActivityResult has to look for the extra rather than test for RESULT_OK.
                    // The Agency67NewMoveCarActivity component in the intent is only carried as
                    // data; that activity is not started here.
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }else {
                    finish();
                }
            }
        });
    }

    private void initData() {
        HashMap<String,Object> params = new HashMap<>();
        // Pages of ten are requested one after another until a page comes back short.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("ew_id", ew_id);
        RetrofitService.sureMoveCarInfo(params, new Callback<Response240_SureMoveCarInfo>() {
            @Override
            public void onResponse(Call<Response240_SureMoveCarInfo> call, Response<Response240_SureMoveCarInfo> response) {
                if (response.isSuccessful()){
                    // A successful but empty first page shows a toast and returns before any adapter
                    // is set, so the list view stays empty; an empty later page only ends the loading.
                    if (response.body().getList().size() == 0){
                        if (pageNum == 1) {
                            ToastUtils.show(Agency68ChooseMoveVehicleActivity.this,"数据为空");
                        }
                        return;
                    }
                }
                // failed responses carry no body
                if (response.body() == null) {
                    return;
                }

                // Each page is appended to mModelList and to the adapter's own copy alike, so a row's
                // position indexes both.
                if (adapter == null) {
                    mModelList.addAll(response.body().getList());
                    adapter = new QuickAdapter<SureMoveCarInfo>(Agency68ChooseMoveVehicleActivity.this, R.layout.item_agency68_move_car, mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, SureMoveCarInfo item) {
                            if (item != null) {
                                //车辆状态
                                if (item.getStatus() == 0){
                                    status = "主店";
                                } else {
                                    status = "";
                                }
                                helper.setText(R.id.tv_car_state, status);
                                helper.setText(R.id.tv_car_id, item.getId());
                                //车辆型号
                                helper.setText(R.id.tv_car_type, item.getBrand());
                                //银行名字
                                helper.setText(R.id.tv_bank_name, item.getBankName());

                                // The checkbox drawable and checked state are rebuilt from
                                // item.isSelected each time a row is bound, so a recycled row view
                                // shows its current item's state rather than the previous one's.
                                final CheckBox cb = helper.getView(R.id.checkbox_operate_data);
                                cb.setButtonDrawable(item.isSelected ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                                helper.setChecked(R.id.checkbox_operate_data, item.isSelected);
                                helper.setOnClickListener(R.id.checkbox_operate_data, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The selection flag is stored on the model so that it
                                        // survives rebinding. helper.getPosition() gives the index
                                        // that the tv_add_car handler looks up in mModelList.
                                        item.isSelected = !item.isSelected;
                                        cb.setButtonDrawable(item.isSelected ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                                        if (cb.isChecked()){
                                            position = helper.getPosition();
                                        } else if (position == helper.getPosition()) {
                                            position = -1;
                                        }
                                    }
                                });
                            }
                        }
                    };
                } else {
                    mModelList.addAll(response.body().getList());
                    adapter.addAll(response.body().getList());
                }
                // The adapter and item listener are attached after every response that has a body.
                mReviewListView.setAdapter(adapter);
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
                if (response.body().getList().size() == 10) {
                    pageNum++;
                    initData();
                }
            }

            @Override
            public void onFailure(Call<Response240_SureMoveCarInfo> call, Throwable t) {
                // Failures are only printed, and the list stays as it was.
                t.printStackTrace();
            }
        });
    }
}
