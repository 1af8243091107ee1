/*
 * Shows the cars attached to one car exhibition in a swipeable list, lets the user drop cars from
 * it, and sends a car's new status to the server. The exhibition comes in through the fragment
 * arguments, and onViewCreated fetches its cars. Fetched cars are merged into mModelList, the one
 * list that the adapter, swipe deletion, addCars and getCarList all work from. A host can add
 * picked cars with addCars and read the current selection back as a comma-separated id string from
 * getCarList.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.Response.CarInfo3Obj;
import com.telnolin.erwang.network.Response.Response516_TaskCarDetail;
import com.telnolin.erwang.network.Response.TaskCarDetailObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency90CarExhibitionActivity;
import com.telnolin.erwang.ui.basic.fragment.BaseFragment;
import com.telnolin.erwang.utils.DensityUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency91CarInfoFragment extends BaseFragment {


    private static final String TAG = Agency91CarInfoFragment.class.getSimpleName();


    /**
     * Built once, on the first successful fetch, and null until then, so addCars only updates
     * mModelList before that.
     */
    private QuickAdapter<TaskCarDetailObj> adapter;

    @BindView(R.id.lv_today_review)
    protected SwipeMenuListView mReviewListiew;

    /**
     * Shared backing list: the fetch and addCars append to it, swipe delete removes from it and
     * getCarList reads it.
     */
    private ArrayList<TaskCarDetailObj> mModelList = new ArrayList<>();
    private CarExhibitionObj carExhibitionObj;

    /**
     * Stores the exhibition under the key "carExhibitionObj", which is the key initData reads
     * back.
     */
    public static Agency91CarInfoFragment getInstance(CarExhibitionObj carExhibitionObj) {
        Bundle args = new Bundle();
        args.putSerializable("carExhibitionObj", carExhibitionObj);
        Agency91CarInfoFragment fragment = new Agency91CarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_agency91_car_info;
    }

    @Override
    protected void initData() {
        // Without arguments carExhibitionObj stays null, and getData then skips the fetch.
        if (getArguments() != null) {
            carExhibitionObj = (CarExhibitionObj) getArguments().getSerializable("carExhibitionObj");
        }

    }

    @Override
    protected void initView() {

        // Swipe-to-delete is offered only when status is 0, 3 or 9 and isAfterSend is 0. Otherwise
        // no menu creator is set, so rows have no swipe menu, though the click listener is still
        // attached.
        if ((carExhibitionObj.getStatus() == 0
                || carExhibitionObj.getStatus() == 3
                || carExhibitionObj.getStatus() == 9)
                && carExhibitionObj.getIsAfterSend() == 0) {
            //添加 右滑删除
            mReviewListiew.setMenuCreator(initSwipeMenu());
        }
        //绑定监听事件
        initMenuCLick();
    }

    private void initMenuCLick() {
        mReviewListiew.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position is a row index, which lines up with mModelList because the adapter was
                // built on that list. The shortened list is then handed back to the adapter in
                // full.
                if (mModelList != null && mModelList.size() > 0) {
                    mModelList.remove(position);
                    adapter.replaceAll(mModelList);
                    adapter.notifyDataSetChanged();
                    }
                return false;
            }
        });
    }

    private SwipeMenuCreator initSwipeMenu() {
        // create a MenuCreator
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mActivity);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(255, 119, 95)));
                // set item width
                deleteItem.setWidth(DensityUtil.dp2px(mActivity, 100));
                // set item title
                deleteItem.setTitle(getString(R.string.delete_exhibition_car));
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Starts the fetch each time the view is created. A repeat fetch adds no duplicates
        // because containsCar filters ids already listed.
        getData();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Joins car ids in list order with commas: ids 12, 7 and 30 give "12,7,30". An empty list
     * returns "" early, so deleteCharAt never runs on an empty buffer.
     */
    public String getCarList() {
        StringBuffer sbf = new StringBuffer();
        int size = mModelList.size();
        if (size == 0) {
            return "";
        }
        for (TaskCarDetailObj obj : mModelList) {
            sbf.append(obj.getCarId()).append(",");
        }
        // Drops the trailing comma left by the loop.
        sbf.deleteCharAt(sbf.length() - 1);
        return sbf.toString();
    }

    /**
     * Appends with no duplicate check, unlike the fetch handler, which skips ids already listed.
     */
    public void addCars(ArrayList<CarInfo3Obj> data) {
        List<TaskCarDetailObj> cars = new ArrayList<>();
        for (CarInfo3Obj obj : data) {
            cars.add(convertCar(obj));
        }
        mModelList.addAll(cars);
        if (adapter != null) {
            adapter.addAll(cars);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Copies only id, chassis, brand, location, gstype and price. Status is left unset, and the
     * row's action bar depends on status.
     */
    public TaskCarDetailObj convertCar(CarInfo3Obj obj) {
        TaskCarDetailObj car = new TaskCarDetailObj();
        car.setCarId(Integer.valueOf(obj.getId()));
        car.setChassis(obj.getChassis());
        car.setBrand(obj.getBrand());
        car.setLocationName(obj.getLocationName());
        car.setGstype(obj.getGstype());
        car.setCarprice(obj.getCarprice());
        return car;
    }

    private void getData() {
        // No exhibition or no id means there is nothing to query, so the list stays as it is.
        if (carExhibitionObj == null || TextUtils.isEmpty(carExhibitionObj.getId())) {
            return;
        }
        RetrofitService.lookTaskCarDetail(carExhibitionObj.getId(), new Callback<Response516_TaskCarDetail>() {
            @Override
            public void onResponse(Call<Response516_TaskCarDetail> call, Response<Response516_TaskCarDetail> response) {
                // A missing body, or any result other than 0, leaves both the list and the adapter
                // untouched.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getResult() == 0) {
                    if (response.body().getList() == null) {
                        return;
                    }
                    // Keeps only cars whose id is not yet listed: a list holding [5] and a
                    // response of [5, 8] leave [5, 8].
                    for (TaskCarDetailObj obj : response.body().getList()) {
                        if (!containsCar(obj.getCarId())) {
                            mModelList.add(obj);
                        }
                    }
                    // Created only once. Later fetches reuse it, and setAdapter below attaches it
                    // again so the list shows the merged data.
                    if (adapter == null) {
                        adapter = new QuickAdapter<TaskCarDetailObj>(
                                getActivity(), R.layout.item_agency91_car_info, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, final TaskCarDetailObj item) {
                                helper.setText(R.id.tv_car_id, String.format("车架号：%s", item.getChassis()));
                                // The price is labelled in units of ten thousand yuan ("万元").
                                helper.setText(R.id.tv_money, String.format("%s（万元）", item.getCarprice()));
                                helper.setText(R.id.tv_car_type, String.format("车型：%s", item.getBrand()));
                                helper.setText(R.id.tv_position_name, String.format("所在位置：%s", item.getLocationName()));
                                // gstype 0 shows "质押车" and makes btn_ly visible. Any other value
                                // shows "自有车" and hides btn_ly.
                                helper.setText(R.id.tv_car_source, item.getGstype() == 0 ? "质押车" : "自有车");
                                helper.setVisible(R.id.btn_ly, item.getGstype() == 0 ? View.VISIBLE : View.GONE);
                                // 状态为 6 的车才显示操作栏
                                if (item.getStatus() != 6) {
                                    helper.setVisible(R.id.rl_option, false);
                                    helper.setVisible(R.id.iv_divider, false);
                                } else {
                                    helper.setVisible(R.id.rl_option, true);
                                    helper.setVisible(R.id.iv_divider, true);
                                }

                                // Sell sends status 9 and move sends status 1, both for this row's
                                // car.
                                helper.setOnClickListener(R.id.tv_sell, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateTaskCar(item.getCarId(), 9);
                                    }
                                });

                                helper.setOnClickListener(R.id.tv_move, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateTaskCar(item.getCarId(), 1);
                                    }
                                });
                            }
                        };
                    }
                    mReviewListiew.setAdapter(adapter);
                }

            }

            // A network failure leaves the screen as it is.
            @Override
            public void onFailure(Call<Response516_TaskCarDetail> call, Throwable t) {

            }
        });

    }

    /**
     * Linear scan, so merging m fetched cars into n listed ones costs about n times m comparisons.
     */
    private boolean containsCar(int carId) {
        for (TaskCarDetailObj obj : mModelList) {
            if (obj.getCarId() == carId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the exhibition id, car id and target status behind a loading dialog, and dismisses the
     * dialog on either outcome.
     */
    private void updateTaskCar(int carId, final int status) {
        Utils.showLoadingDialog(getActivity(), getString(R.string.loading_data_dialog), true);
        RetrofitService.updateTaskCar(carExhibitionObj.getId(), carId, status, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // Stops if the fragment is no longer attached, since the toast and the activity
                // switch both need a live activity.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                ToastUtils.show(getActivity(), response.body().getMsg());
                // On result 0 the exhibition screen is opened with CLEAR_TOP, which removes any
                // activities above an existing instance of it. The current activity is then
                // finished.
                if (response.body().getResult() == 0) {
                    Intent intent = new Intent(getActivity(), Agency90CarExhibitionActivity.class);
                    //在Intent中设置标志位
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
            }
        });
    }
}
