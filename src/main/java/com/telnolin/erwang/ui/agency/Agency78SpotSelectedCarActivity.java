/*
 * Task-detail screen that lists cars in a spot check. It reads an optional task_id extra, shows
 * ten locally created AuditSelfCarDetailObj rows, and opens Agency31VehicleDetailActivity when a
 * row is tapped. onCreate looks up the header fields and the left and right buttons before calling
 * initData, because initData needs lvReview to be set already.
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

/**
 * 已经选择的车，抽查列表
 */
public class Agency78SpotSelectedCarActivity extends BaseActivity {
    private LabelInputView tvReviewId;
    private LabelInputView tvReviewCount;
    private ListView lvReview;
    private TextView tvLeft;
    private TextView tvRight;
    protected QuickAdapter<AuditSelfCarDetailObj> adapter;
    private ArrayList<AuditSelfCarDetailObj> mModelList = new ArrayList<>();
    private String taskId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency78_spot_car_list);
        tvReviewId = (LabelInputView) findViewById(R.id.tv_review_id);

        tvReviewCount = (LabelInputView) findViewById(R.id.tv_review_count);
        lvReview = (ListView) findViewById(R.id.lv_today_review);
        tvLeft = (TextView) findViewById(R.id.tv_left_btn);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvRight = (TextView) findViewById(R.id.tv_next);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A missing key gives an empty taskId, while missing extras leave it null. taskId is only
        // stored here.
        if(getIntent()!= null && getIntent().getExtras() != null){
            taskId = getIntent().getExtras().getString("task_id","");
        }
        initData();
    }


    private void initData() {
        for (int i = 0; i < 10; i++) {
            AuditSelfCarDetailObj model = new AuditSelfCarDetailObj();
            mModelList.add(model);
            // The adapter is created on the first pass and holds mModelList itself, so rows added
            // on later passes belong to the same adapter's data. setAdapter and the item listener
            // run again on every pass, and the last call stays in effect.
            if (adapter == null) {
                adapter = new QuickAdapter<AuditSelfCarDetailObj>(this, R.layout.item_agency30_task, mModelList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, AuditSelfCarDetailObj item) {

                    }
                };
            }
            lvReview.setAdapter(adapter);
            lvReview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position is not passed on, so every row opens the same detail
                    // screen with no extras.
                    gotoActivity(Agency31VehicleDetailActivity.class);
                }
            });
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // This screen uses a fixed title and has no back-arrow item configured.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "任务详情");
        return config;
    }
}
