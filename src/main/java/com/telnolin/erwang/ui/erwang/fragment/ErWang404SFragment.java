/*
 * Shows a list of distributors fetched from the server. Once the view exists, getData sends the
 * request. On success, the entries are added to mModelList, and an adapter built once around that
 * same list renders each row with the name, bank count, bond and moved-car count. The list view is
 * then given that adapter. A failed request leaves everything as it was.
 */
package com.telnolin.erwang.ui.erwang.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.EwDistListObj;
import com.telnolin.erwang.network.Response.Response219_EwDistList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang404SFragment extends Fragment {

    private ListView mReviewListView;
    /**
     * The adapter reads this list directly, so whatever is added here is what the rows show.
     */
    private ArrayList<EwDistListObj> mModelList = new ArrayList<>();
    private QuickAdapter<EwDistListObj> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and is not attached; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_erwang40_bank, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReviewListView = (ListView) view.findViewById(R.id.lv_today_review);
        // This must run after the lookup above, because the callback sets the adapter on
        // mReviewListView.
        getData();
    }

    private void getData() {
    // The result arrives only through this callback, so code that runs after this call cannot
    // assume the list is filled.
    RetrofitService.getEwDistributorList(new Callback<Response219_EwDistList>(){
        @Override
        public void onResponse(Call<Response219_EwDistList> call, Response<Response219_EwDistList> response) {
             Logger.d("log result:" + response.body());
            // Entries are appended, not replaced; a null body is skipped.
            if (response.body() == null) {
                return;
            }
            mModelList.addAll(response.body().getList());
            // The adapter is created only on the first non-null response. Later responses reuse
            // it, since it already wraps mModelList.
            if (adapter == null) {
                adapter = new QuickAdapter<EwDistListObj>(getActivity(), R.layout.item_erwang40_4s_bank_info, mModelList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, EwDistListObj item) {
                        if (item != null) {
                            helper.setText(R.id.tv_review_type,item.getDistributor_name());
                            helper.setText(R.id.tv_review_count, getBankCountSpannable(item.getBank_sum()));
                            helper.setText(R.id.tv_assure_money, getBondSpannable(item.getBond_sum()));
                            helper.setText(R.id.tv_move_count, String.format("移动车辆：%d辆", item.getCar_sum()));
                        }
                    }
                };
            }
            // This is set on every response, and setting the adapter again makes the ListView
            // rebuild its rows from the enlarged list.
            mReviewListView.setAdapter(adapter);
            mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }

        @Override
        public void onFailure(Call<Response219_EwDistList> call, Throwable t) {

        }
    });
}
    /**
     * Example: count 12 gives a three-character text. The span covers index 2 to 3, the trailing
     * unit character, which is drawn at 45% size while the digits stay full size.
     */
    private SpannableString getCarCountSpannable(int count) {
        String src = String.format("%d辆", count);
        SpannableString spannableString = new SpannableString(src);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.45f);
        spannableString.setSpan(sizeSpan, src.length() - 1, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Example: count 3 gives a text of length 3, and the span from index 1 to 3 shrinks the
     * two-character unit to 40% size.
     */
    private SpannableString getBankCountSpannable(int count) {
        String src = String.format("%d银行", count);
        SpannableString spannableString = new SpannableString(src);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.40f);
        spannableString.setSpan(sizeSpan, src.length() - 2, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The value is formatted to two decimals, so 829933.5 becomes 829933.50 after the label. No
     * span is applied, so the whole text renders at one size.
     */
    private SpannableString getBondSpannable(double price) {
        String src = String.format("保证金：%.2f", price);
        SpannableString spannableString = new SpannableString(src);
        return spannableString;
    }
}
