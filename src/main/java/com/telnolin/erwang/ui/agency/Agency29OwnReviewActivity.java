/*
 * Shows a list of self-run spot-check tasks that are built locally: initData creates ten
 * AuditSelfCartaskListObj records, binds them to the list through a QuickAdapter, and makes every
 * row open the task detail screen. initView must run before initData, because initData sets the
 * adapter on the ListView that initView looks up. In the action bar, the right icon opens the
 * spot-check creation screen and the left arrow closes this one.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.AuditSelfCartaskListObj;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class Agency29OwnReviewActivity extends BaseActivity {
    private static String TAG = Agency29OwnReviewActivity.class.getSimpleName();
    private ListView mReviewListView;
    /**
     * Key under which Agency30ReviewTaskDetailActivity reads a task id from its intent extras.
     */
    public static final String INTENT_EXTRAS_TASK_ID = "task_id";
    private ArrayList<AuditSelfCartaskListObj> mModelList = new ArrayList<>();
    protected QuickAdapter<AuditSelfCartaskListObj> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the agency27 task layout, which must contain the lv_today_review ListView found
        // in initView.
        setContentView(R.layout.activity_agency27_task);

        initView();
        initData();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFTRIGHT, "自有抽查");
        config.configRightItem(R.drawable.btn_add, new CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(Agency75CreateSpotActivity.class);
            }
        });
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            AuditSelfCartaskListObj model = new AuditSelfCartaskListObj();
            model.setSpottask_id("EAFDAJFKLASLFJASDLDAFD");
            // Each record is dated i times 200 seconds before now, so dates descend down the list;
            // for i = 3 that is 3 * 200 * 1000 = 600000 ms, ten minutes earlier, and the largest
            // product, 1800000, stays within int range.
            model.setSpot_date(Utils.getStandardDate(System.currentTimeMillis() - i * 200 * 1000));
            model.setEw_name("平安银行第" + i + "分行");
            model.setSpot_status("2辆");
            model.setSpot_type("手动抽查");
            mModelList.add(model);
        }

        // The adapter is created only on the first call, with mModelList itself as its data.
        if (adapter == null) {
            adapter = new QuickAdapter<AuditSelfCartaskListObj>(this, R.layout.item_agency27_task,
                    mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, AuditSelfCartaskListObj model) {
                    // Only the task id and the spot date come from the record; the other row texts
                    // are fixed strings.
                    if (model != null) {
                        helper.setText(R.id.tv_review_id, model.getSpottask_id());
                        helper.setText(R.id.tv_status, "已赎回");
                        helper.setText(R.id.tv_fours_name, "大连XXXDFKE二网");
                        helper.setText(R.id.tv_reviewer_name, "手动抽查");
                        helper.setText(R.id.tv_reviewer_phone, "抽查数：10");
                        helper.setText(R.id.tv_review_date, model.getSpot_date());
                    }
                }
            };

        }
        mReviewListView.setAdapter(adapter);
        // Every row opens the same detail screen with no extras, so the tapped position is not
        // passed on.
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoActivity(Agency30ReviewTaskDetailActivity.class);
            }
        });

    }
}
