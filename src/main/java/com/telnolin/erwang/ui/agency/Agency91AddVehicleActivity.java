/*
 * Lets the user pick vehicles from a paged server list and sends the picks back to the screen that
 * opened it. onCreate reads the bank, brand, exhibitor type, already-added car ids and ewId from
 * the launching Intent. It then wires the load-more list and search bar and fetches page 1. Each
 * response drops cars whose id appears in the already-added text; page 1 builds a new adapter over
 * a fresh list, while later pages append. Row checkbox taps keep selectCar and selectNum in step,
 * and the add button returns selectCar as the "addCarList" extra with RESULT_OK.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CarInfo3Obj;
import com.telnolin.erwang.network.Response.Response502_CarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.BankUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.SearchBar;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency91AddVehicleActivity extends BaseActivity {

    private static String TAG = "Agency91AddVehicleActivity";

    @BindView(R.id.lv_today_review)
    ListView mReviewListView;

    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;

    @BindView(R.id.tv_add_car)
    TextView mTvAddCar;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;  //刷新控件

    @BindView(R.id.ll_search_bar)
    SearchBar searchBar;  //搜索栏

    private String bankId;  //银行Id
    /**
     * Defaults to -1 when the Intent has no value; only the value 2 makes getData send ewId.
     */
    private int exhibitor;  //展示类型
    private String brandId; //品牌id
    private String ewId;
    /**
     * The added cars' ids joined by commas; filterHaveCars splits it to compare whole ids.
     */
    String haveCars;        //已添加的车辆id


    /**
     * Replaced on each page-1 response and extended on later pages; select-all and the select-all
     * icon check read its size.
     */
    private List<CarInfo3Obj> carInfo3Objs = new ArrayList<>(); //列表数据

    private boolean mSelectAll;  //全选状态

    protected QuickAdapter<CarInfo3Obj> adapter;

    private String chassis;  //车架号

    /**
     * Lives across searches and page reloads, so convert re-ticks rows whose item is already in
     * here; the add button returns this list.
     */
    private ArrayList<CarInfo3Obj> selectCar = new ArrayList<>();  //存储选择的车辆信息

    /**
     * Changed by one on each row tap and recounted from the checked rows by select-all; compared
     * with carInfo3Objs.size() to pick the select-all icon.
     */
    private int selectNum = 0;  //被选择的车辆个数

    /**
     * Sent as pageNum, starting at 1; refresh and search reset it to 1 and loadMore increments it.
     */
    private int page = 1;  //页数
    /**
     * Taken from the latest response's page info; loadMore checks it and stops without a request.
     */
    private boolean isLastPage = false;  //是否是最后一页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency88_exihibition_vehicle);
        // initData must run before getData, because the request needs bankId and brandId from the
        // Intent; without them getData returns and sends nothing.
        initData();
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择车展车辆");
        return config;
    }

    private void initData() {
        bankId = getIntent().getStringExtra("bankId");
        brandId = getIntent().getStringExtra("brandId");
        exhibitor = getIntent().getIntExtra("exhibitor", -1);
        haveCars = getIntent().getStringExtra("carList");
        ewId = getIntent().getStringExtra("ewId");
    }

    @OnClick({R.id.iv_select_all, R.id.tv_add_car})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_select_all:
                // With nothing loaded, the toggle does nothing and mSelectAll and the icon stay as
                // they were.
                if (carInfo3Objs == null || carInfo3Objs.size() == 0) return;
                for (CarInfo3Obj obj : carInfo3Objs) {
                    // Every selectable item (not status 2, not isCheck 1) gets the opposite of the
                    // current flag and is kept in selectCar to match; only then does the flag flip.
                    if (obj.getStatus() != 2 && obj.getIsCheck() != 1) {
                        obj.setChecked(!mSelectAll);
                        selectCar.remove(obj);
                        if (!mSelectAll) {
                            selectCar.add(obj);
                        }
                    }
                }
                mSelectAll = !mSelectAll;
                // selectNum is counted from the selectable rows that were checked.
                int checkedNum = 0;
                for (CarInfo3Obj obj : carInfo3Objs) {
                    if (obj.isChecked()) {
                        checkedNum++;
                    }
                }
                selectNum = checkedNum;

                mIvSelectAll.setImageResource(mSelectAll ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                // convert reads each item's checked flag, so this refresh redraws every checkbox.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_car:
                // Shows a toast and keeps the screen open when no cars are loaded.
                if (carInfo3Objs == null || carInfo3Objs.size() == 0) {
                    ToastUtils.show(this, "未选择任何车辆");
                    return;
                }
                //将车辆信息返回给上一个页面
                Intent intent = new Intent();
                // The caller reads the picks under the key addCarList in its onActivityResult.
                intent.putExtra("addCarList", selectCar);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    private void initView() {
        mTvAddCar.setText("添加车辆");
        // Pull-down refresh is disabled, so only the load-more gesture reaches the listener below.
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Restarts at page 1 and turns load-more back on so paging can begin again.
                page = 1;
                mPullToRefreshLayout.setCanLoadMore(true);
                getData();  // 从网络获取数据
            }

            @Override
            public void loadMore() {
                // On the last page, finishLoadMore ends the footer's loading state without sending
                // a request.
                if (isLastPage) {
                    ToastUtils.show(Agency91AddVehicleActivity.this, "没有数据了");
                    mPullToRefreshLayout.finishLoadMore();
                    return;
                }
                // The next page number is set here, before getData reads it for pageNum.
                page++;
                getData();  //从网络获取数据
            }
        });

        searchBar.setVisibility(View.VISIBLE);
        searchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String keyword) {
                // An empty keyword clears the chassis filter, because getData sends chassis only
                // when it is non-empty; page 1 makes the result replace the list.
                chassis = keyword;
                page = 1;
                getData();
            }

            @Override
            public void onRefreshAutoComplete(String text) {

            }
        });
    }

    private void getData() {
        // Without a bank, brand or stored DepartmentId, no request is made and the list stays as
        // it was.
        if (TextUtils.isEmpty(bankId) || TextUtils.isEmpty(brandId)) return;

        String distributor = Prefs.getString("DepartmentId", "");
        if (TextUtils.isEmpty(distributor)) return;

        Map<String, Object> params = new HashMap<>();
        //必要参数
        params.put("bankId", bankId);
        params.put("distributor", distributor);
        params.put("brandId", brandId);

        params.put("pageNum", page);

        if (!TextUtils.isEmpty(chassis)) {
            params.put("chassis", chassis);
        }

        // ewId goes into the request only for exhibitor type 2.
        if (exhibitor == 2) {
            params.put("ewId", ewId);
        }

        RetrofitService.findCarList(params, new Callback<Response502_CarList>() {
            @Override
            public void onResponse(Call<Response502_CarList> call, Response<Response502_CarList> response) {
                // Unsuccessful responses, a missing body and a non-zero result are dropped
                // silently, leaving the list unchanged; a failed load-more also rolls the page
                // back and closes the load-more indicator.
                if (!response.isSuccessful() || response.body() == null || response.body().getResult() != 0) {
                    if (page > 1) {
                        page--;
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                // Page 1 throws away the old adapter so fillData builds a new one over the newly
                // filtered list; later pages append to both the field and the adapter.
                if (page == 1) {
                    adapter = null;
                    carInfo3Objs = filterHaveCars(response.body().getList());
                    fillData();
                } else {
                    List<CarInfo3Obj> carInfo = filterHaveCars(response.body().getList());
                    carInfo3Objs.addAll(carInfo);

                    fillMoreData(carInfo);
                }
                // Read after the list is filled, so it describes the page just shown.
                isLastPage = response.body().getPage().isLastPage();
            }

            @Override
            public void onFailure(Call<Response502_CarList> call, Throwable t) {
                // A failed request prints the stack trace; a failed load-more also rolls the page
                // back and closes the load-more indicator.
                t.printStackTrace();
                if (page > 1) {
                    page--;
                    mPullToRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void fillData() {
        // adapter is null on first load and after every page-1 response, so each page-1 result
        // gets a new adapter.
        if (adapter == null) {
            adapter = new QuickAdapter<CarInfo3Obj>(this, R.layout.item_agency68_move_car, carInfo3Objs) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final CarInfo3Obj item) {
                    if (item == null) return;
                    //添加界面，循环勾选之前的选择的数据
                    if (selectCar.contains(item)) {
                        item.setChecked(true);
                    }
                    final CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox_operate_data);
                    // Cars with status 2 or isCheck 1 are always shown unticked, overriding the
                    // previous step, and the click handler below refuses to tick them.
                    if (item.getStatus() == 2 || item.getIsCheck() == 1) {
                        item.setChecked(false);
                    }
                    checkBox.setButtonDrawable(item.isChecked() ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                    helper.setChecked(R.id.checkbox_operate_data, item.isChecked());
                    // gstype 0 shows one label; any other value shows the other.
                    helper.setText(R.id.tv_car_state, item.getGstype() == 0 ? "质押车" : "自有车");
                    helper.setText(R.id.tv_car_id, item.getChassis());
                    helper.setText(R.id.tv_car_type, String.format("车型：%s", item.getBrand()));
                    helper.setText(R.id.tv_move_pos, String.format("车辆位置：%s", item.getLocationName()));
                    helper.setText(R.id.tv_bank_name, item.getBankName());
                    helper.setText(R.id.tv_is_check, BankUtils.getIsCheck(item.getIsCheck()));

                    //单个勾选
                    helper.setOnClickListener(R.id.checkbox_operate_data, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Status 2 and isCheck 1 each show their own toast and leave the tick
                            // and counters unchanged.
                            if (item.getStatus() == 2) {
                                ToastUtils.show(Agency91AddVehicleActivity.this, getString(R.string.car_spot_check));
                                return;
                            }
                            if (item.getIsCheck() == 1) {
                                ToastUtils.show(Agency91AddVehicleActivity.this, getString(R.string.car_is_check));
                                return;
                            }
                            item.setChecked(!item.isChecked());
                            checkBox.setButtonDrawable(item.isChecked() ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);

                            // The counter and list change together, so selectNum matches the ticks
                            // made by row taps.
                            if (item.isChecked()) {
                                selectNum++;
                                selectCar.add(item);
                            } else {
                                selectNum--;
                                selectCar.remove(item);
                            }

                            // Example: with 5 loaded cars, ticking the fifth makes selectNum 5 and
                            // shows the select-all icon as selected.
                            mIvSelectAll.setImageResource(selectNum == carInfo3Objs.size() ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                        }
                    });
                }

            };
        }

        //加载数据到界面
        mReviewListView.setAdapter(adapter);
    }


    /**
     * 根据车辆ID，过滤列表中已录入的车辆
     */
    private List<CarInfo3Obj> filterHaveCars(List<CarInfo3Obj> carInfo3Objs) {
        // Null or empty input gives a new empty list, so callers never get null.
        if (carInfo3Objs == null || carInfo3Objs.size() == 0) return new ArrayList<CarInfo3Obj>();
        List<CarInfo3Obj> newCars = new ArrayList<>();
        for (CarInfo3Obj carInfo3Obj : carInfo3Objs) {
            // Each id is compared with the whole ids in haveCars, not with a part of one.
            if (Arrays.asList(haveCars.split(",")).contains(carInfo3Obj.getId())) continue;
            newCars.add(carInfo3Obj);
        }
        return newCars;
    }


    private void fillMoreData(List<CarInfo3Obj> carInfo) {
        // Does nothing when no adapter exists yet, since nothing has been shown to add to.
        if (adapter != null) {
            // The new page is added to the adapter here, separately from the addAll on
            // carInfo3Objs in onResponse.
            adapter.addAll(carInfo);
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishLoadMore();
        }
    }
}
