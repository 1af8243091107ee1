/*
 * Requests the cars with status 9 and lists each one with its chassis, sell date, car type and
 * bank name. onViewCreated finds the ListView and then calls initData, which sends the request.
 * The callback fills mModelList and builds the adapter only when the first qualifying response
 * arrives. An empty result shows a "no data" toast, and a failed request is only logged.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CarInfo2Obj;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已售车辆
 */
public class Agency61SoldCarFragment extends Fragment {

    /**
     * Must be set before the response arrives, since the callback sets its adapter.
     */
    private ListView mReviewListView;
    private QuickAdapter<CarInfo2Obj> adapter;
    /**
     * Filled only together with creating the adapter, so later responses add nothing while the
     * adapter exists.
     */
    private ArrayList<CarInfo2Obj> mModelList = new ArrayList<CarInfo2Obj>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the container attaches it later.
        View view = inflater.inflate(R.layout.fragment_agency37_erku, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReviewListView = (ListView) view.findViewById(R.id.lv_today_review);
        // initData here starts the network request rather than building local rows.
        initData();
    }


    /**
     * Sends a single-entry query map and handles the list in the callback.
     */
    private void initData() {
        // 按车辆状态 9 查询已售车辆
        RetrofitService.getCarList(ImmutableMap.<String, Object>of("status", 9),
                new Callback<Response44_getCarList>() {
                    @Override
                    public void onResponse(Call<Response44_getCarList> call, Response<Response44_getCarList> response) {
                        // An unsuccessful response or a missing body returns with no message and
                        // no adapter change.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        // The success check is already true at this point, so only the empty-list
                        // test decides; an empty list shows the no_data_in_service string and
                        // leaves the list view as it was.
                        if (response.isSuccessful() && response.body().getList().size() == 0) {
                            ToastUtils.show(getActivity(), getString(R.string.no_data_in_service));
                            return;
                        }

                        // Both conditions are needed: result 0 fills the rows only on the first
                        // such response. With a non-zero result and no adapter yet, adapter stays
                        // null.
                        if (response.body().getResult() == 0 && adapter == null) {
                            mModelList.addAll(response.body().getList());
                            adapter = new QuickAdapter<CarInfo2Obj>(getActivity(), R.layout.item_agency61_redeem_car, mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, CarInfo2Obj item) {
                                    if (item != null) {
                                        helper.setText(R.id.tv_car_id, item.getChassis());
                                        // sell_time is turned into milliseconds with getTime, and
                                        // Utils formats it for the date field.
                                        helper.setText(R.id.tv_review_date, Utils.millisecondToStandardDate(item.getSell_time().getTime()));
                                        // The car type gets a label prefix; for example, cartype
                                        // "A4" is shown as "车系车型：A4".
                                        helper.setText(R.id.tv_car_type, String.format("车系车型：%s", item.getCartype()));
                                        helper.setText(R.id.tv_bank_name, item.getBank_name());
                                    }
                                }
                            };
                        }
                        // Runs on every response that passes the early returns, attaching the
                        // existing adapter, or null when none was built yet.
                        mReviewListView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Call<Response44_getCarList> call, Throwable t) {
                        // A failure is only printed to the log, and the user sees no message.
                        t.printStackTrace();
                    }
                });
    }

    private SpannableString getCarCountSpannable(int carCount) {
        String text = String.format("%d辆", carCount);
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.45f); // 字体大小的占比(原字体大小 * 0.45 = 显示大小)
// 只缩小末尾的单位字符
        spannableString.setSpan(relativeSizeSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
