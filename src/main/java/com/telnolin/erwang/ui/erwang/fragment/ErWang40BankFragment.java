/*
 * Shows ten fixed sample bank entries, using the same layouts as the distributor list.
 * onViewCreated finds the list view and calls initData. initData fills mModelList, wraps it once
 * in an adapter and attaches the adapter to the list view. No network request is made.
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
import com.telnolin.erwang.model.BankInfo;

import java.util.ArrayList;

public class ErWang40BankFragment extends Fragment {

   private ListView mReviewListView;

   private ArrayList<BankInfo> mModelList = new ArrayList<>();
   private QuickAdapter<BankInfo> adapter;

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_erwang40_bank, null);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      mReviewListView = (ListView) view.findViewById(R.id.lv_today_review);
      initData();
   }

   private void getData() {
   }

   private void initData() {

      // Entry i gets carCount 3 + i and carMoveCount i, so the counts run from 3 to 12 and from 0
      // to 9. Every entry has the same name and bond.
      for (int i = 0; i < 10; i++) {
         BankInfo bankInfo = new BankInfo();
         bankInfo.assureMoney = 829933;
         bankInfo.name = "中国工商银行第一支行";
         bankInfo.carCount = 3 + i;
         bankInfo.carMoveCount = i;
         mModelList.add(bankInfo);
      }

      // The adapter is built only once around mModelList, so later additions to that list appear
      // through the same adapter.
      if (adapter == null) {
         adapter = new QuickAdapter<BankInfo>(getActivity(), R.layout.item_erwang40_4s_bank_info, mModelList) {
            @Override
            protected void convert(BaseAdapterHelper helper, BankInfo item) {
               if (item != null) {
                  // For entry 4, carCount 7 is shown with a smaller unit, and the move line shows
                  // 4.
                  helper.setText(R.id.tv_review_count, getCarCountSpannable(item.carCount));
                  helper.setText(R.id.tv_move_count, String.format("可移动%d辆", item.carMoveCount));
                  helper.setText(R.id.tv_review_type, item.name);
                  helper.setText(R.id.tv_assure_money, String.format("保证金:%d", item.assureMoney));
               }
            }
         };
      }
      mReviewListView.setAdapter(adapter);
      mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

         }
      });
   }

   /**
    * Only the last character, the unit, is shrunk to 45% size. For 7 the text has length 2, so the
    * span runs from index 1 to 2.
    */
   private SpannableString getCarCountSpannable(int count) {
      String src = String.format("%d辆", count);
      SpannableString spannableString = new SpannableString(src);
      RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.45f);
      spannableString.setSpan(sizeSpan, src.length() - 1, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannableString;
   }


}
