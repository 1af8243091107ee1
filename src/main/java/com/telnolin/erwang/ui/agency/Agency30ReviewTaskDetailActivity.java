/*
 * Shows a task detail screen. onCreate looks up the header fields and the list and takes the task
 * id from the intent, then initData fills the list with ten empty AuditSelfCarDetailObj rows.
 * Tapping any row opens the vehicle detail screen.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.AuditSelfCarDetailObj;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.LabelInputView;

import java.util.ArrayList;

public class Agency30ReviewTaskDetailActivity extends BaseActivity {
    private LabelInputView tvReviewId;
    private LabelInputView tvReviewType;
    private LabelInputView tvReviewCount;
    private TextView tvErwang;
    private LabelInputView tvReviewDate;

    private ListView lvReview;


    private ArrayList<AuditSelfCarDetailObj> mModelList = new ArrayList<>();
    private String taskId;
    protected QuickAdapter<AuditSelfCarDetailObj> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency30_review_list);


        tvReviewId = (LabelInputView) findViewById(R.id.tv_review_id);
        tvReviewType = (LabelInputView) findViewById(R.id.tv_review_type);
        tvReviewCount = (LabelInputView) findViewById(R.id.tv_review_count);
        tvErwang = (TextView) findViewById(R.id.tv_erwang_name);
        tvReviewDate = (LabelInputView) findViewById(R.id.tv_review_date);

        lvReview = (ListView) findViewById(R.id.lv_today_review);
        // getExtras() can be null even when an intent exists, so both are checked. Without extras
        // taskId stays null; with extras it defaults to an empty string when the key is missing.
        if (null != getIntent() && null != getIntent().getExtras()) {
            taskId = getIntent().getExtras().getString(Agency29OwnReviewActivity.INTENT_EXTRAS_TASK_ID, "");
        }
        initData();
    }

    private void initData() {

        // Each pass adds one blank record. The adapter is built on the first pass, over mModelList
        // itself, and the ListView's adapter and click listener are set again on every pass, so
        // after the loop the list holds ten rows.
        for (int i = 0; i < 10; i++) {
            AuditSelfCarDetailObj model = new AuditSelfCarDetailObj();
            mModelList.add(model);

            if (adapter == null) {
                adapter = new QuickAdapter<AuditSelfCarDetailObj>(this, R.layout.item_agency30_task,
                        mModelList) {
                    // No view is filled in, so each row shows item_agency30_task as inflated.
                    @Override
                    protected void convert(BaseAdapterHelper helper, AuditSelfCarDetailObj model) {
                    }
                };
            }
            lvReview.setAdapter(adapter);
            lvReview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gotoActivity(Agency31VehicleDetailActivity.class);
                }
            });

        }


    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "任务详情");
        return config;
    }
}
