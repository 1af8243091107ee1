/*
 * Shows a task list filled locally with ten CarInfo rows and makes no network request. initData
 * builds the rows once from onCreate. The adapter's convert writes each item's car id and move
 * date, while the other columns get fixed text. Row clicks are received but do nothing.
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
import com.telnolin.erwang.model.CarInfo;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class Agency27TaskActivity extends BaseActivity {
    private static String TAG = "Agency27TaskActivity";
    private ListView mReviewListView;
    /**
     * Backing list for the adapter. Rows are only appended, and initData runs once per activity
     * instance, so it holds ten entries.
     */
    private ArrayList<CarInfo> mModelList = new ArrayList<>();
    protected QuickAdapter<CarInfo> adapter;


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
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "任务查看");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }


    private void initData() {

        for (int i = 0; i < 10; i++) {
            CarInfo carInfo = new CarInfo();
            carInfo.carId = "EAFDAJFKLASLFJASDLDAFD";
            // Each row is 200 seconds older than the one before. For example, i = 3 gives the
            // current time minus 600,000 ms.
            carInfo.moveDate = System.currentTimeMillis() - i * 200 * 1000;
            carInfo.bankName = "平安银行第"+ i +"分行";
            // Appending the current time in milliseconds makes the model text differ on every
            // launch.
            carInfo.carModel = "英菲尼迪QX50 " + String.valueOf(System.currentTimeMillis());
            mModelList.add(carInfo);
        }

        if (adapter == null)
        {
            adapter = new QuickAdapter<CarInfo>(this,R.layout.item_agency30_task,mModelList){
                @Override
                protected void convert(BaseAdapterHelper helper, CarInfo item) {
                    // Only tv_review_id and tv_review_date depend on the item. Status, dealer
                    // name, check type and check count are the same fixed text on every row.
                    if (item != null) {
                        helper.setText(R.id.tv_review_id, item.carId);
                        helper.setText(R.id.tv_status, "已赎回");
                        helper.setText(R.id.tv_fours_name, "大连XXXDFKE二网");
                        helper.setText(R.id.tv_reviewer_name, "手动抽查");
                        helper.setText(R.id.tv_reviewer_phone, "抽查数：" + 10);
                        helper.setText(R.id.tv_review_date, Utils.getStandardDate(item.moveDate));
                    }
                }
            };

        }

        mReviewListView.setAdapter(adapter);
        // The listener has an empty body, so tapping a row has no effect.
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });

    }

}
