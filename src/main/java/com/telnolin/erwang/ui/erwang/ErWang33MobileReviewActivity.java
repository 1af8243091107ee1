/*
 * Shows a list of MobileTask review records in a ListView. onCreate must call initView before
 * initData, because initData binds the adapter to mReviewListView and would fail if that were
 * still null. initData builds ten records locally and wraps them in MobileTaskAdapter. That
 * adapter, a CYTBaseAdapter, gets one MobileTaskHolder per row from getHolder. Each holder
 * inflates the row layout and caches its TextViews in initView, then refreshView copies one
 * MobileTask into those views.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.MobileTask;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.listview.BaseViewHolder;
import com.telnolin.erwang.ui.basic.listview.CYTBaseAdapter;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class ErWang33MobileReviewActivity extends BaseActivity {

    private ListView mReviewListView;
    /**
     * Backs the adapter. It is created eagerly so the list exists before initData appends to it.
     */
    private ArrayList<MobileTask> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang33_mobile_review);
        initView();
        initData();
    }

    /**
     * Fills mModelList with ten generated entries, then creates and attaches the adapter once.
     * Records added later would not show unless the adapter is told.
     */
    private void initData() {
        //fake数据
        for (int i = 0; i < 10; i++) {
            MobileTask mobileTask = new MobileTask();
            // The total is (current millis mod 3) times the index, so row 0 always shows 0. For
            // example, with millis mod 3 = 2, row 4 gets 8 and row 9 gets 18.
            mobileTask.totalCount = (int) (System.currentTimeMillis() % 3) * i;
            // Each row's date steps back 200 seconds per index, so row 9 is 1,800,000 ms older.
            // The product stays far inside the int range.
            mobileTask.date = System.currentTimeMillis() - i * 200 * 1000;
            mobileTask.foursName = "经销商" + i;
            // The serial comes from the clock at each pass. Rows built within the same millisecond
            // can therefore share a serial.
            mobileTask.serial = String.valueOf(System.currentTimeMillis());
            mobileTask.mobilePhone = "10000000000";
            mobileTask.reviewerName = "张三";
            mobileTask.unfinishCount = 2;
            mModelList.add(mobileTask);
        }

        //绑定数据

        MobileTaskAdapter adapter = new MobileTaskAdapter(mModelList);
        mReviewListView.setAdapter(adapter);
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private class MobileTaskAdapter extends CYTBaseAdapter<MobileTask> {

        /**
         * Passes the list straight to CYTBaseAdapter, so the adapter reads whatever mModelList
         * holds.
         */
        public MobileTaskAdapter(ArrayList<MobileTask> data) {
            super(data);
        }

        @Override
        public BaseViewHolder<MobileTask> getHolder() {
            return new MobileTaskHolder();
        }
    }

    /**
     * Caches one row's TextViews so refreshView does not repeat findViewById for each item.
     */
    private class MobileTaskHolder extends BaseViewHolder<MobileTask> {
        private TextView tvReviewCount;
        private TextView tvFoursName;
        private TextView tvReviewerName;
        private TextView tvMobile;
        private TextView tvReviewDate;
        private TextView tvReviewId;
        private TextView tvReviewUnfinishCount;

        @Override
        public View initView() {
            // Inflates with a null parent, using the activity as the inflater's context.
            View itemView = LayoutInflater.from(ErWang33MobileReviewActivity.this).inflate(R.layout.item_erwang33_mobile_review, null);
            tvReviewCount = (TextView) itemView.findViewById(R.id.tv_car_count);
            tvReviewUnfinishCount = (TextView) itemView.findViewById(R.id.tv_not_finish_count);
            tvFoursName = (TextView) itemView.findViewById(R.id.tv_fours_name);
            tvReviewerName = (TextView) itemView.findViewById(R.id.tv_reviewer_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_reviewer_phone);
            tvReviewDate = (TextView) itemView.findViewById(R.id.tv_review_date);
            tvReviewId = (TextView) itemView.findViewById(R.id.tv_review_id);
            return itemView;
        }

        @Override
        public void refreshView(MobileTask data) {
            // A null item leaves the row's current texts unchanged.
            if (data != null) {
                // String.format inserts the counts into the row's fixed labels.
                tvReviewUnfinishCount.setText(String.format("未完成%d辆", data.unfinishCount));
                tvReviewCount.setText(String.format("一共%d辆", data.totalCount));
                tvReviewId.setText(data.serial);
                tvMobile.setText(data.mobilePhone);
                tvReviewerName.setText(data.reviewerName);
                // Utils.getStandardDate turns the epoch-millisecond date into the shown text.
                tvReviewDate.setText(Utils.getStandardDate(data.date));
                tvFoursName.setText(data.foursName);
            }
        }
    }
}
