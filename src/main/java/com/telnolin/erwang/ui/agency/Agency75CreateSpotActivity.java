/*
 * Starts creating a spot-check task by showing a list of ErwangInfo rows; tapping any row moves on
 * to Agency76CreateSpotStep2Activity. initData builds the rows locally without a network request,
 * then binds them through a QuickAdapter that draws each row from item_agency75_erwang.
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
import com.telnolin.erwang.model.ErwangInfo;
import com.telnolin.erwang.ui.basic.BaseActivity;

import java.util.ArrayList;

/**
 * 新建抽查任务第一步，选二网
 */
public class Agency75CreateSpotActivity extends BaseActivity{
    private static String TAG = Agency75CreateSpotActivity.class.getSimpleName();
    private ListView mReviewListView;

    protected QuickAdapter<ErwangInfo> adapter;
    private ArrayList<ErwangInfo> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency27_task);
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "新建抽查任务");
        // The back arrow simply finishes this screen, returning to whatever launched it.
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
        // Ten default-constructed ErwangInfo objects give the list ten rows.
        for (int i = 0; i < 10; i++) {
            ErwangInfo model = new ErwangInfo();
            mModelList.add(model);
        }
        // The adapter wraps mModelList directly; it is created once because initData runs only
        // from onCreate.
        if (adapter == null) {
            adapter = new QuickAdapter<ErwangInfo>(this, R.layout.item_agency75_erwang, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ErwangInfo item) {
                }
            };
        }
        mReviewListView.setAdapter(adapter);
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is not passed on, so every row opens the same step-two
                // screen with no extras.
                gotoActivity(Agency76CreateSpotStep2Activity.class);
            }
        });
    }
}
