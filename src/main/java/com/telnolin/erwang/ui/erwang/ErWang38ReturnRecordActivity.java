/*
 * Shows a list of returned-for-rephoto tasks. onCreate finds the ListView and then fills it with
 * ten generated DenyTaskInfo records, each wrapping a CarInfo, through a QuickAdapter. The
 * adapter's convert shows the car id, return date, car model and return id for each row. The
 * action bar shows a default-style title only.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.model.CarInfo;
import com.telnolin.erwang.model.DenyTaskInfo;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class ErWang38ReturnRecordActivity extends BaseActivity {

    private static String TAG = ErWang38ReturnRecordActivity.class.getSimpleName();

    private ListView mReviewListView;

    /**
     * Backing list passed to the adapter. initData appends ten records to it on each call.
     */
    private ArrayList<DenyTaskInfo> mModelList = new ArrayList<DenyTaskInfo>();

    protected QuickAdapter<DenyTaskInfo> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang38_deny_rephoto);

        // initView must run first, because initData sets the adapter on mReviewListView.
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "退回重拍");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView)findViewById(R.id.lv_today_review);
    }

    private void initData() {
        // All ten records share the same car id and return id. Only the timestamps, bank name and
        // model text vary with i.
        for (int i = 0; i < 10; i++) {
            CarInfo carInfo = new CarInfo();
            carInfo.carId = "EAFDAJFKLASLFJASDLDAFD";
            // Each record is 200 s older than the one before. For example, i=3 gives 600,000 ms,
            // ten minutes earlier. The largest offset, 1,800,000, fits easily in int.
            carInfo.moveDate = System.currentTimeMillis() - i * 200 * 1000;
            carInfo.bankName = "平安银行第" + i + "分行";
            carInfo.carModel = "英菲尼迪QX50 " + String.valueOf(System.currentTimeMillis());

            DenyTaskInfo model = new DenyTaskInfo();
            model.carInfo = carInfo;
            model.denyDate = System.currentTimeMillis() - i * 200 * 1000;
            model.denyId = "09821234";

            mModelList.add(model);
        }

        // The adapter is built only once. A later call would reuse it together with its original
        // list.
        if (adapter == null) {
            adapter = new QuickAdapter<DenyTaskInfo>(this, R.layout.item_erwang38_deny_rephoto, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, DenyTaskInfo item) {
                    if (item != null) {
                        CarInfo carInfo = item.carInfo;
                        helper.setText(R.id.tv_car_id, carInfo.carId);
                        // The raw millisecond timestamp is formatted by Utils.getStandardDate.
                        // bankName and moveDate are filled in but never displayed.
                        helper.setText(R.id.tv_deny_date, Utils.getStandardDate(item.denyDate));
                        helper.setText(R.id.tv_car_type, carInfo.carModel);
                        helper.setText(R.id.tv_review_id, item.denyId);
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
}
