/*
 * Fills a list with ten BankInfo rows built in memory, with no network request. Each time the view
 * is created, onViewCreated finds the ListView and runs initData. initData refills the shared list
 * and attaches the one adapter that is kept across view recreations.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.model.BankInfo;

import java.util.ArrayList;

/**
 * 赎车申请记录
 */
public class Agency61RedeemCarFragment extends Fragment {

    /**
     * Looked up again on each view creation, because the old view is dropped when the fragment's
     * view is destroyed.
     */
    private ListView mReviewListView;
    private QuickAdapter<BankInfo> adapter;
    /**
     * Kept for the fragment's lifetime and handed to the adapter, so its contents must be reset on
     * each fill.
     */
    private ArrayList<BankInfo> mModelList = new ArrayList<BankInfo>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_agency37_erku, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReviewListView = (ListView) view.findViewById(R.id.lv_today_review);
        // Each view creation calls initData, which refills the same list with ten rows.
        initData();
    }


    private void initData() {
        // Clearing first stops the rows from adding up: a first view creation gives 10 rows, and a
        // recreated view gives 10 again, not 20.
        mModelList.clear();
        for (int i = 0; i < 10; i++) {
            BankInfo bankInfo = new BankInfo();
            // Every row gets the same assureMoney and name; only the counts vary with i.
            bankInfo.assureMoney = 829933;
            bankInfo.name = "雪佛兰示范4s店";
            // Across the ten rows carCount runs from 3 to 12 and carMoveCount from 0 to 9, so i =
            // 0 gives 3 and 0.
            bankInfo.carCount = 3 + i;
            bankInfo.carMoveCount = i;
            mModelList.add(bankInfo);
        }
        // The first adapter is kept and reused; since it holds mModelList, it shows the refilled
        // rows.
        if (adapter == null) {
            adapter = new QuickAdapter<BankInfo>(getActivity(), R.layout.item_agency61_redeem_car, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, BankInfo item) {
                }
            };
        }
        // The kept adapter is attached to the ListView found for the current view.
        mReviewListView.setAdapter(adapter);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
