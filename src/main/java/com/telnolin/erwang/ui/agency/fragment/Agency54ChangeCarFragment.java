/*
 * Loads the exchange-application list from the server and shows one row per entry; tapping a row
 * opens Agency104ChangeCarActivity with that entry's apply_id. onViewCreated finds the ListView
 * and starts getData. The Retrofit callback then refills mModelList, which the adapter shares, and
 * attaches the adapter and the click listener. The adapter is created on the first successful
 * response and reused on later ones. The request differs from Agency54GetCarFragment's only in its
 * first argument.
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
 * 换车申请列表
 */
public class Agency54ChangeCarFragment extends Fragment {

    /**
     * Set in onViewCreated before getData runs, because the callback writes its adapter and click
     * listener.
     */
    private ListView mReviewListView;
    private QuickAdapter<ExchangeApplyListObj> adapter;
    /**
     * Shared with the adapter by reference, so the callback changes its contents in place and
     * never replaces the list object.
     */
    private ArrayList<ExchangeApplyListObj> mModelList = new ArrayList<ExchangeApplyListObj>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the returned view is attached to the container by the fragment
        // manager.
        View view = inflater.inflate(R.layout.fragment_agency37_erku, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This lookup must come before getData, since the response callback uses mReviewListView.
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
                intent.putExtra("apply_id", mModelList.get(position).getApply_id());
                getActivity().startActivity(intent);
            }
        });
    }


    private void getData() {

        // Passes "0" where the get-car list passes "1"; both callbacks run later, on the main
        // thread under Retrofit's default Android executor.
        RetrofitService.getExchangeApplyList("0", new Callback<Response309_ExchangeApplyList>() {
            @Override
            public void onResponse(Call<Response309_ExchangeApplyList> call, Response<Response309_ExchangeApplyList> response) {
                // A response with no body, as Retrofit returns for non-2xx codes, leaves the list
                // untouched and shows no message.
                if (response != null && response.body() != null) {
                    // Clear-then-addAll swaps the rows but keeps the same list instance that the
                    // adapter holds.
                    mModelList.clear();
                    mModelList.addAll(response.body().getList());
                    // Built only once; later responses reuse this adapter, which already points at
                    // the refilled mModelList.
                    if (adapter == null) {
                        adapter = new QuickAdapter<ExchangeApplyListObj>(getActivity(), R.layout.item_agency54_change_car, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, ExchangeApplyListObj item) {
                                // Each entry fills the car id, apply date and remark text views of
                                // its row.
                                if (item != null) {
                                    helper.setText(R.id.tv_car_id, item.getEw_name());
                                    // apply_time is a Date; getTime gives epoch milliseconds,
                                    // which Utils turns into display text.
                                    helper.setText(R.id.tv_date, Utils.millisecondToStandardDate(item.getApply_time().getTime()));
                                    helper.setText(R.id.tv_content, item.getRemark());
                                }
                            }
                        };

                    }
                    // Setting the adapter again makes the ListView re-read the list's current size
                    // and rows.
                    mReviewListView.setAdapter(adapter);
                    mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A null entry at the tapped position opens nothing.
                            if (mModelList.get(position) != null) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), Agency104ChangeCarActivity.class);
                                // The detail screen receives the entry's id under the key
                                // "apply_id".
                                intent.putExtra("apply_id", mModelList.get(position).getApply_id());
                                getActivity().startActivity(intent);
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<Response309_ExchangeApplyList> call, Throwable t) {
                // On network failure only a toast appears, and any rows loaded earlier stay on
                // screen.
                ToastUtils.show(getActivity(), "获取信息失败");
            }
        });
    }
}
