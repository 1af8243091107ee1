/*
 * Shows the pick-up application list: it fetches entries with the argument "1" and lists them.
 * Tapping a row opens Agency104ChangeCarActivity with the entry's apply_id. onViewCreated locates
 * the ListView and calls getData. The asynchronous callback replaces mModelList's contents and
 * then attaches the adapter and the click listener. The adapter is made once and reused, and it
 * reads the same list instance that every response refills.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.ExchangeApplyListObj;
import com.telnolin.erwang.network.Response.Response309_ExchangeApplyList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency104ChangeCarActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 领车申请列表
 */
public class Agency54GetCarFragment extends Fragment {

    /**
     * Must be assigned before the network callback fires, because the callback attaches the
     * adapter here.
     */
    private ListView mReviewListView;
    private QuickAdapter<ExchangeApplyListObj> adapter;
    /**
     * The one list instance the adapter reads; responses replace its contents and never the
     * reference.
     */
    private ArrayList<ExchangeApplyListObj> mModelList = new ArrayList<ExchangeApplyListObj>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent at inflate time, the container attaches the view itself when the
        // fragment is shown.
        View view = inflater.inflate(R.layout.fragment_agency37_erku, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ListView is located first so getData's callback has a non-null target.
        mReviewListView = (ListView) view.findViewById(R.id.lv_today_review);
        getData();
    }


    private void initData() {
        for (int i = 0; i < 10; i++) {
            ExchangeApplyListObj carInfo = new ExchangeApplyListObj();
            mModelList.add(carInfo);
        }
        if (adapter == null) {
            adapter = new QuickAdapter<ExchangeApplyListObj>(getActivity(), R.layout.item_agency54_change_car, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ExchangeApplyListObj item) {
                }
            };
        }
        mReviewListView.setAdapter(adapter);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), Agency104ChangeCarActivity.class);
                intent.putExtra("apply_id",  mModelList.get(position).getApply_id());
                getActivity().startActivity(intent);
            }
        });
    }


    private void getData() {

        // "1" is the only difference from the change-car request, which uses "0".
        RetrofitService.getExchangeApplyList("1", new Callback<Response309_ExchangeApplyList>() {
            @Override
            public void onResponse(Call<Response309_ExchangeApplyList> call, Response<Response309_ExchangeApplyList> response) {
                // A missing body, which Retrofit gives for unsuccessful HTTP codes, skips the
                // update silently.
                if (response != null && response.body() != null) {
                    // Contents are replaced in place, so the adapter created earlier sees the new
                    // rows without being rebuilt.
                    mModelList.clear();
                    mModelList.addAll(response.body().getList());
                    // Created on the first response only; a later refresh keeps this adapter and
                    // its backing list.
                    if (adapter == null) {
                        adapter = new QuickAdapter<ExchangeApplyListObj>(getActivity(), R.layout.item_agency54_change_car, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, ExchangeApplyListObj item) {
                                // Each row shows the entry's name, apply date and remark.
                                if (item != null) {
                                    helper.setText(R.id.tv_car_id, item.getEw_name());
                                    // getTime converts the Date to milliseconds before Utils
                                    // formats it.
                                    helper.setText(R.id.tv_date, Utils.millisecondToStandardDate(item.getApply_time().getTime()));
                                    helper.setText(R.id.tv_content, item.getRemark());
                                }
                            }
                        };

                    }
                    // Re-setting the adapter resets the ListView so it shows the refilled
                    // contents.
                    mReviewListView.setAdapter(adapter);
                    mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps on a null entry are ignored.
                            if (mModelList.get(position) != null) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), Agency104ChangeCarActivity.class);
                                // The tapped entry's id is passed as the "apply_id" extra.
                                intent.putExtra("apply_id",  mModelList.get(position).getApply_id());
                                getActivity().startActivity(intent);
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<Response309_ExchangeApplyList> call, Throwable t) {
                // A failed request shows a toast and leaves the current rows in place.
                ToastUtils.show(getActivity(), "获取信息失败");
            }
        });
    }
}
