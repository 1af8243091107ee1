/*
 * Shows a list of review tasks in a ListView, using sample data built at startup. onCreate
 * inflates the layout and finds the list, then creates ten ReviewTask objects and attaches a
 * ReviewTaskAdapter. The adapter only supplies ReviewTaskHolder instances. Each holder inflates
 * one row and fills its four text views from a task, with the count shown as a number followed by
 * a smaller unit character.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.model.ReviewTask;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.listview.BaseViewHolder;
import com.telnolin.erwang.ui.basic.listview.CYTBaseAdapter;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class ErWang30TodayReviewActivity extends BaseActivity {
    private static String TAG = "ErWang30TodayReviewActivity";

    private ListView mReviewListView;
    private ArrayList<ReviewTask> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang30_today_review);
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "默认标题");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            ReviewTask task = new ReviewTask();
            // The current time is read for each item, so the factor (time modulo 3, which is 0, 1
            // or 2) can differ between rows. For example, a steady remainder of 2 gives counts 0,
            // 2, 4 … 18, and a remainder of 0 gives 0.
            task.reviewCount = (int) (System.currentTimeMillis() % 3) * i;
            // Each task is dated 200 seconds before the previous one, so the last one (i = 9) is
            // 1,800,000 ms before now. This product stays within int range for i below 10.
            task.reviewDate = System.currentTimeMillis() - 200 * 1000 * i;
            task.reviewType = "经销商" + i;
            // The id is the current time in milliseconds, so tasks created within the same
            // millisecond share an id.
            task.reviewId = String.valueOf(System.currentTimeMillis());
            mModelList.add(task);
        }

        ReviewTaskAdapter adapter = new ReviewTaskAdapter(mModelList);
        mReviewListView.setAdapter(adapter);
    }

    private class ReviewTaskAdapter extends CYTBaseAdapter<ReviewTask> {

        public ReviewTaskAdapter(ArrayList<ReviewTask> list) {
            super(list);
        }

        @Override
        public BaseViewHolder<ReviewTask> getHolder() {
            Log.d(TAG, "create new viewholder!");
            // Every call logs and returns a fresh holder.
            return new ReviewTaskHolder();
        }
    }

    private class ReviewTaskHolder extends BaseViewHolder<ReviewTask> {

        private TextView tvReviewCount;
        private TextView tvReviewType;
        private TextView tvReviewId;
        private TextView tvReviewDate;

        @Override
        public View initView() {
            // The row is inflated with a null parent, so the inflater does not apply layout params
            // from the row's root element.
            View contentView = LayoutInflater.from(
                    ErWang30TodayReviewActivity.this).inflate(R.layout.item_erwang30_today_review, null);
            tvReviewCount = (TextView) contentView.findViewById(R.id.tv_review_count);
            tvReviewType = (TextView) contentView.findViewById(R.id.tv_review_type);
            tvReviewId = (TextView) contentView.findViewById(R.id.tv_review_id);
            tvReviewDate = (TextView) contentView.findViewById(R.id.tv_review_date);
            return contentView;
        }

        @Override
        public void refreshView(ReviewTask data) {
            // A null task leaves the row's previous text in place.
            if (data != null) {
                tvReviewType.setText(data.reviewType);
                tvReviewCount.setText(getCarCountSpannable(data.reviewCount));
                tvReviewDate.setText(Utils.getStandardDate(data.reviewDate));
                tvReviewId.setText(data.reviewId);
            }
        }

        private SpannableString getCarCountSpannable(int carCount) {
            // For 12, this formats the count and its unit character, then shrinks only the final
            // character to 45 % size. The span starts at length - 1, which relies on the unit
            // being exactly one char.
            String carCountString = String.format("%d辆", carCount);
            SpannableString ss = new SpannableString(carCountString);
            ss.setSpan(new RelativeSizeSpan(0.45f), carCountString.length() - 1,
                    carCountString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
    }
}
