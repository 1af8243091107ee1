/*
 * Lists EkListObj records fetched through RetrofitService.getEKList and lets the user open an
 * apply screen or, for some entries, a detail screen. onViewCreated finds the list view and apply
 * button, starts the request, then wires the button. The request's callback refills mModelList,
 * builds the QuickAdapter on first use, and attaches the adapter and item-click handling.
 * mModelList is shared by adapter and click handler, so a clicked position reads the same record
 * the adapter drew.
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
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.EkListObj;
import com.telnolin.erwang.network.Response.Response303_EkList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency38ErkuDetailActivity;
import com.telnolin.erwang.ui.agency.Agency40ErKuApplyActivity;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency37ErKuFragment extends Fragment {
    /**
     * The adapter is built over this list; it is cleared and refilled in place rather than
     * replaced, so an existing adapter keeps pointing at the current data.
     */
    private ArrayList<EkListObj> mModelList = new ArrayList<>();
    private QuickAdapter<EkListObj> adapter;
    private ListView mReviewListView;
    /**
     * Extra key under which a clicked EkListObj is put into the detail activity's intent.
     */
    public static final String INTENT_ERKU = "intent.erku";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_agency37_erku, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReviewListView = view.findViewById(R.id.lv_today_review);
        Button mButton = view.findViewById(R.id.btn_apply_ek);
        // Forces the apply button visible whatever visibility the layout gives it.
        mButton.setVisibility(View.VISIBLE);

        // Must come after mReviewListView is set, since the callback sets the adapter on it.
        initData();

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Agency40ErKuApplyActivity.class));
            }
        });
    }

    // 各类进度的二库
    private void initData() {
        // Retrofit on Android delivers these callbacks on the main thread, which is why the list
        // view is touched directly inside them.
        RetrofitService.getEKList(new Callback<Response303_EkList>() {
            @Override
            public void onResponse(Call<Response303_EkList> call, Response<Response303_EkList> response) {
                // A response without a body, as Retrofit gives for a non-2xx status, leaves the
                // current list untouched.
                if (response != null && response.body() != null) {
                    mModelList.clear();
                    if (response.body() != null) {
                        mModelList.addAll(response.body().getList());
                    }
                    // The adapter is created only on the first response with a body; later
                    // responses reuse it over the same mModelList.
                    if(adapter == null){
                        adapter = new QuickAdapter<EkListObj>(getActivity(), R.layout.item_agency37_erku, mModelList) {

                            @Override
                            protected void convert(BaseAdapterHelper helper, EkListObj item) {
                                if (item != null) {
                                    int status = item.getStatus();
                                    String message = TranslateStatus.translationEKStatus(item.getStatus());
                                    // Statuses 1, 3 and 4 get colorTextRed; every other status,
                                    // including 0, 2 and 9 handled on click, gets color_465C94,
                                    // while the label text comes from
                                    // TranslateStatus.translationEKStatus.
                                    if ((status == 1) || (status == 3) || (status == 4)) {
                                        helper.setTextColor(R.id.tv_ek_status, R.color.colorTextRed);
                                    } else {
                                        helper.setTextColor(R.id.tv_ek_status, R.color.color_465C94);
                                    }
                                    helper.setText(R.id.tv_ek_status, message);
                                    helper.setText(R.id.tv_fours_name, item.getEk_name());//二库名
                                    helper.setText(R.id.tv_erku_addr, item.getAddress());//二库地址
                                    helper.setText(R.id.tv_reviewer_name, item.getContact_name());
                                    helper.setText(R.id.tv_reviewer_phone, item.getContact_tel());
                                }
                            }
                        };
                    }
                    mReviewListView.setAdapter(adapter);
                    // The item listener is set again on each response, replacing the previous one.
                    mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mModelList.get(position) != null) {
                                int status = mModelList.get(position).getStatus();
                                // Only status 0 opens the detail screen; 2 and 9 each show a
                                // toast, and any other status does nothing on tap.
                                switch (status) {
                                    case 2:
                                        ToastUtils.show(getActivity(), "照片已上传待审核中~");
                                        break;
                                    case 0:
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(getActivity(), Agency38ErkuDetailActivity.class);
                                        // The EkListObj goes in as an extra directly, so it must
                                        // be Serializable or Parcelable for putExtra to accept it.
                                        mIntent.putExtra(INTENT_ERKU, mModelList.get(position));
                                        getActivity().startActivity(mIntent);
                                        break;
                                    case 9:
                                        ToastUtils.show(getActivity(), "该二库已经停用~");
                                        break;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Response303_EkList> call, Throwable t) {
                // On failure the list keeps whatever it showed before and a toast reports the
                // error.
                ToastUtils.show(getActivity(), "获取信息失败");
            }
        });
    }
}
