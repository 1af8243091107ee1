/*
 * Paged, searchable list of cars from which the user picks cars for an exhibition, then passes
 * them to Agency89ExhibitionCarSelectedActivity. CarExhibitionInfo is read from the launching
 * intent. Its bank, its brand, its option id when flag is 0, and the stored DepartmentId form the
 * findCarList parameters. Page 1 replaces the list and rebuilds the QuickAdapter, while later
 * pages are appended. Checkbox taps keep selectCars and selectNum in step. When the next screen
 * returns on request NEW_SELECT_EXHIBITION_CAR, it hands back used ids, updated info and the
 * selection, and the list reloads from page 1 with those ids filtered out.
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
import com.google.common.base.Strings;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency88ExhibitionVehicleActivity extends BaseActivity {

    private static String TAG = Agency88ExhibitionVehicleActivity.class.getSimpleName();

    @BindView(R.id.pull_to_refresh)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.lv_today_review)
    ListView mReviewListView;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.tv_add_car)
    TextView mTvAddCar;
    @BindView(R.id.ll_search_bar)
    SearchBar searchBar;
    /**
     * State of the select-all icon, flipped on each tap of that icon.
     */
    private boolean mSelectAll;

    private Agency87CreateCarExhibitionActivity.CarExhibitionInfo carExhibitionInfo;
    /**
     * All rows loaded so far, across every page.
     */
    private List<CarInfo3Obj> carInfo3Objs = new ArrayList<>();
    /**
     * Count of checked rows. When it equals carInfo3Objs.size(), the select-all icon shows as
     * selected.
     */
    private int selectNum = 0;
    /**
     * One-based page number sent as pageNum. It goes back to 1 on refresh, on a new search and
     * when the next screen returns.
     */
    private int page = 1;
    private boolean isLastPage = false;
    /**
     * Cars the user has checked. This list is sent to the next screen and replaced by the one that
     * screen returns.
     */
    ArrayList<CarInfo3Obj> selectCars = new ArrayList<>();
    /**
     * Id string returned by the next screen. filterHaveCars drops every car whose id occurs in it,
     * and an empty value means no filtering.
     */
    private String ids = "";
    /**
     * Current search text. It is sent as "chassis" only when non-empty and stays in force for
     * later pages and reloads.
     */
    private String chassis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agency88_exihibition_vehicle);
        // initData must come before getData, which reads carExhibitionInfo.
        initData();
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择车展车辆");
        return actionBarConfig;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // NEW_SELECT_EXHIBITION_CAR matches the startActivityForResult call in onClick. Cancelled
        // results and other request codes change nothing.
        if (requestCode == Agency89ExhibitionCarSelectedActivity.NEW_SELECT_EXHIBITION_CAR) {
            if (resultCode == RESULT_OK) {
                ids = data.getStringExtra("exhibition_select_cars_flag");
                carExhibitionInfo = (Agency87CreateCarExhibitionActivity.CarExhibitionInfo) data.getSerializableExtra("carExhibitionInfo");
                selectCars = (ArrayList<CarInfo3Obj>) data.getSerializableExtra("selectCars");
                // Reloading from page 1 makes the response replace the list and rebuild the
                // adapter, so the new ids filter applies to every row.
                page = 1;
                getData();
            }
        }
    }

    @OnClick({R.id.iv_select_all, R.id.tv_add_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                if (carInfo3Objs != null && carInfo3Objs.size() != 0) {
                    for (CarInfo3Obj carInfo3Obj : carInfo3Objs) {
                        if (carInfo3Obj.getStatus() != 2 && carInfo3Obj.getIsCheck() != 1) {
                            carInfo3Obj.setChecked(!mSelectAll);
                            selectCars.remove(carInfo3Obj);
                            if (!mSelectAll) {
                                selectCars.add(carInfo3Obj);
                            }
                        }
                    }
                    mSelectAll = !mSelectAll;
                    // selectNum is counted from the selectable rows that were checked.
                    int checkedNum = 0;
                    for (CarInfo3Obj carInfo3Obj : carInfo3Objs) {
                        if (carInfo3Obj.isChecked()) {
                            checkedNum++;
                        }
                    }
                    selectNum = checkedNum;
                    mIvSelectAll.setImageResource(mSelectAll ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_add_car:
                // Moving on requires at least one checked car. Otherwise a toast is shown and
                // nothing is opened.
                if (selectCars == null || selectCars.size() == 0) {
                    ToastUtils.show(getString(R.string.please_choose_exhibition_car));
                } else {
                    Intent intent = new Intent(this, Agency89ExhibitionCarSelectedActivity.class);
                    intent.putExtra("carExhibitionInfo", carExhibitionInfo);
                    intent.putExtra("selectCars", selectCars);
                    startActivityForResult(intent, Agency89ExhibitionCarSelectedActivity.NEW_SELECT_EXHIBITION_CAR);
                }
                break;
            default:
        }

    }

    private void initView() {
        mTvAddCar.setText("添加车辆");
        mPullToRefreshLayout.setCanRefresh(false);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getData();
            }

            @Override
            public void loadMore() {
                // isLastPage comes from the latest response. When it is set, the page number stays
                // put and the load-more indicator is closed straight away.
                if (isLastPage) {
                    ToastUtils.show(getString(R.string.no_more_data));
                    mPullToRefreshLayout.finishLoadMore();
                    return;
                }
                page++;
                getData();
            }
        });

        searchBar.setVisibility(View.VISIBLE);
        searchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                // A new search starts again at page 1, so its results replace the old ones instead
                // of being appended.
                page = 1;
                chassis = text;
                getData();
            }
        });
    }

    private void initData() {
        carExhibitionInfo = (Agency87CreateCarExhibitionActivity.CarExhibitionInfo) getIntent().getSerializableExtra("carExhibitionInfo");

    }

    private void getData() {
        // Without both a bank and a brand, no request is made.
        if (carExhibitionInfo.hzBankObj2 == null || carExhibitionInfo.hzBankHZBrandObj == null) {
            return;
        }

        // The distributor parameter is the saved DepartmentId. If none is stored, nothing is
        // loaded.
        String departMentId = Prefs.getString("DepartmentId", "");
        if (TextUtils.isEmpty(departMentId)) return;
        int flag = carExhibitionInfo.flag;
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", carExhibitionInfo.hzBankObj2.getBankId());
        params.put("distributor", departMentId);
        params.put("brandId", carExhibitionInfo.hzBankHZBrandObj.getBrandId());
        params.put("pageNum", page);
        // ewId is sent only when flag is 0, and in that case getEwOptionObj is read and must be
        // set.
        if (flag == 0) {
            params.put("ewId", carExhibitionInfo.getEwOptionObj.getId());
        }
        if (!TextUtils.isEmpty(chassis)) {
            params.put("chassis", chassis);
        }

        RetrofitService.findCarList(params, new Callback<Response502_CarList>() {
            @Override
            public void onResponse(Call<Response502_CarList> call, Response<Response502_CarList> response) {
                // A non-2xx response shows a toast. On success the body is read without a null
                // check. A failed load-more rolls the page back and closes the load-more indicator.
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency88ExhibitionVehicleActivity.this, getString(R.string.error_server_interface_exception));
                    if (page > 1) {
                        page--;
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (response.body().getResult() != 0) {
                    if (page > 1) {
                        page--;
                        mPullToRefreshLayout.finishLoadMore();
                    }
                    return;
                }

                // On page 1, clearing the adapter makes fillData build a new one over the new
                // list. Later pages are filtered, appended to carInfo3Objs and handed to the
                // existing adapter.
                if (page == 1) {
                    adapter = null;
                    carInfo3Objs = filterHaveCars(response.body().getList());
                    fillData();
                } else {
                    List<CarInfo3Obj> orderObjs = filterHaveCars(response.body().getList());
                    carInfo3Objs.addAll(orderObjs);
                    fillMoreData(orderObjs);
                }
                // Stored after the page has been applied. loadMore reads it on the next pull.
                isLastPage = response.body().getPage().isLastPage();
            }

            @Override
            public void onFailure(Call<Response502_CarList> call, Throwable t) {
                t.printStackTrace();
                if (page > 1) {
                    page--;
                    mPullToRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    protected QuickAdapter<CarInfo3Obj> adapter;

    /**
     * Builds the adapter only when none exists, so with an adapter already set this call does
     * nothing.
     */
    private void fillData() {
        if (adapter == null) {
            adapter = new QuickAdapter<CarInfo3Obj>(this, R.layout.item_agency68_move_car, carInfo3Objs) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final CarInfo3Obj item) {
                    if (item != null) {

                        // Rows already in selectCars are shown checked again, for example after
                        // returning from the next screen. contains relies on CarInfo3Obj's equals.
                        if (null != selectCars && selectCars.contains(item)) {
                            item.setChecked(true);
                        }
                        final CheckBox cb = (CheckBox) helper.getView(R.id.checkbox_operate_data);
                        // Status 2 or isCheck 1 forces the row unchecked, overriding the restore
                        // above, because such cars cannot be selected.
                        if (item.getStatus() == 2 || item.getIsCheck() == 1) {
                            item.setChecked(false);
                        }
                        cb.setButtonDrawable(item.isChecked() ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                        helper.setChecked(R.id.checkbox_operate_data, item.isChecked());
                        helper.setText(R.id.tv_car_state, item.getGstype() == 0 ? "质押车" : "自有车");
                        helper.setText(R.id.tv_car_id, item.getChassis());
                        helper.setText(R.id.tv_car_type, String.format("车型：%s", item.getBrand()));
                        helper.setText(R.id.tv_move_pos, String.format("车辆位置：%s", item.getLocationName()));
                        helper.setText(R.id.tv_bank_name, item.getBankName());
                        helper.setText(R.id.tv_is_check, BankUtils.getIsCheck(item.getIsCheck()));


                        // Cars with status 2 or isCheck 1 only show a toast. Any other car
                        // toggles, redraws its checkbox, updates selectNum and selectCars, and
                        // refreshes the select-all icon. Example: with 5 rows loaded and 4
                        // checked, checking the fifth makes selectNum 5, which equals the size, so
                        // the icon shows selected.
                        helper.setOnClickListener(R.id.checkbox_operate_data, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int status = item.getStatus();
                                int isCheck = item.getIsCheck();
                                if (status == 2) {
                                    ToastUtils.show(Agency88ExhibitionVehicleActivity.this, getString(R.string.car_spot_check));
                                } else if (isCheck == 1) {
                                    ToastUtils.show(Agency88ExhibitionVehicleActivity.this, getString(R.string.car_is_check));
                                } else {
                                    item.setChecked(!item.isChecked());
                                    cb.setButtonDrawable(item.isChecked() ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                                    if (item.isChecked()) {
                                        selectNum++;
                                        selectCars.add(item);
                                    } else {
                                        selectNum--;
                                        selectCars.remove(item);
                                    }
                                    mIvSelectAll.setImageResource(selectNum == carInfo3Objs.size() ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                                }
                            }
                        });
                    }
                }
            };

            mReviewListView.setAdapter(adapter);
        }
    }

    /**
     * Adds the rows to the adapter and ends the load-more indicator. If no adapter exists yet,
     * nothing happens and the indicator is not closed.
     */
    private void fillMoreData(List<CarInfo3Obj> carInfo3objs) {
        if (adapter != null) {
            adapter.addAll(carInfo3objs);
            adapter.notifyDataSetChanged();
            mPullToRefreshLayout.finishLoadMore();
        }
    }

    /**
     * A null or empty input gives a new empty list, so callers can addAll it. With no ids, the
     * input list itself is returned with its check flags untouched. Otherwise the cars are copied
     * except those whose id appears anywhere in the ids string (String.contains), and each kept
     * car is unchecked.
     */
    private List<CarInfo3Obj> filterHaveCars(List<CarInfo3Obj> list) {
        if (list == null || list.size() == 0) return new ArrayList<>();
        List<CarInfo3Obj> carInfo3ObjList = new ArrayList<>();

        if (Strings.isNullOrEmpty(ids)) {
            return list;
        } else {
            for (CarInfo3Obj obj : list) {
                if (!ids.contains(obj.getId())) {
                    obj.setChecked(false);
                    carInfo3ObjList.add(obj);
                }
            }
        }
        return carInfo3ObjList;
    }
}
