/*
 * Lists review tasks that timed out without a photo. onCreate finds the ListView and fills it with
 * ten generated ReviewTask records through a QuickAdapter. For each row, convert shows a count
 * with a shrunken unit character, the formatted date, the review type and the review id. The
 * action bar shows a default-style title only.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.model.ReviewTask;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class ErWang39TimeoutRecordActivity extends BaseActivity {

    private static String TAG = ErWang39TimeoutRecordActivity.class.getSimpleName();

    private ListView mReviewListView;

    /**
     * Backing list passed to the adapter. initData appends ten records to it on each call.
     */
    private ArrayList<ReviewTask> mModelList = new ArrayList<ReviewTask>();

    protected QuickAdapter<ReviewTask> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang39_timeout_nophoto);

        // initView must run before initData, which sets the adapter on mReviewListView.
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "超时未拍");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView)findViewById(R.id.lv_today_review);
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            ReviewTask model = new ReviewTask();
            model.reviewId = "0829933";
            // Each record is 200 s older than the last. For example, i=5 gives 1,000,000 ms
            // earlier.
            model.reviewDate = System.currentTimeMillis() - i * 200 * 1000;
            // Counts run from 3 (i=0) to 12 (i=9).
            model.reviewCount = i + 3;
            // Even indexes get "人工抽查" and odd ones "经销商抽查", so the two types alternate down the
            // list.
            model.reviewType = i % 2 == 0 ? "人工抽查" : "经销商抽查";

            mModelList.add(model);
        }

        if (adapter == null) {
            adapter = new QuickAdapter<ReviewTask>(this, R.layout.item_erwang39_timeout_nophoto, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReviewTask item) {
                    if (item != null) {
                        // The count is passed as a SpannableString rather than plain text so its
                        // size span survives into the row.
                        helper.setText(R.id.tv_review_count, getCarCountSpannable(item.reviewCount));
                        helper.setText(R.id.tv_review_date, Utils.getStandardDate(item.reviewDate));
                        helper.setText(R.id.tv_review_type, item.reviewType);
                        helper.setText(R.id.tv_review_id, item.reviewId);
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

    // Shrinks the trailing unit character relative to the number
    private SpannableString getCarCountSpannable(int carCount) {
        // For example, 5 becomes "5辆" of length 2. The span then covers index 1 to 2, so only "辆"
        // is drawn at 0.45 times the size, whatever the number of digits.
        String carCountStr = String.format("%d辆", carCount);
        SpannableString spannableString = new SpannableString(carCountStr);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking on
        // the smaller size.
        spannableString.setSpan(new RelativeSizeSpan(0.45f), carCountStr.length() - 1, carCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
