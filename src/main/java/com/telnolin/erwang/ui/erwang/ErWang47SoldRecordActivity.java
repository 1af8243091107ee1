/*
 * Lists sold cars in a ListView. onCreate runs initView and then initData. initData fills
 * mModelList with ten locally built SoldCarInfo entries and attaches a QuickAdapter that writes
 * each entry's car id, move date, model, bank and status into the row layout. initView must come
 * first, because initData sets the adapter and the click listener on mReviewListView.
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
import com.telnolin.erwang.model.SoldCarInfo;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

public class ErWang47SoldRecordActivity extends BaseActivity {
    private static String TAG = "ErWang47SoldRecordActivity";
    private ListView mReviewListView;
    protected QuickAdapter<SoldCarInfo> adapter;
    /**
     * This is the backing list handed to the adapter. It starts empty and holds all ten entries
     * before the adapter is created.
     */
    private ArrayList<SoldCarInfo> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang47_sold_car);
        initView();
        initData();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "已售");
        return cytActionBarConfig;
    }

    private void initView() {
        mReviewListView = (ListView)findViewById(R.id.lv_today_review);
    }

    private void initData() {

        //TODO 捏造已售数据
        for(int i = 0; i < 10; i++) {
            CarInfo carInfo = new CarInfo();
            carInfo.carId = "EAFDAJFKLASLFJASDLDAFD";
            // Each entry moves back another 200 seconds: i = 3 gives a move date 600,000 ms before
            // now. The largest offset, 1,800,000, fits in an int.
            carInfo.moveDate = System.currentTimeMillis() - i * 200 * 1000;
            carInfo.bankName = "平安银行第" + i +"分行";
            carInfo.carModel = "英菲尼迪QX50 " + String.valueOf(System.currentTimeMillis());
            SoldCarInfo soldCarInfo = new SoldCarInfo();
            soldCarInfo.carInfo = carInfo;
            soldCarInfo.status = "已售出";
            mModelList.add(soldCarInfo);
        }

        // The null check builds the adapter only once per instance, and initData runs only from
        // onCreate, so the first call always creates it.
        if (adapter == null) {
            adapter = new QuickAdapter<SoldCarInfo>(this, R.layout.item_erwang47_sold_record, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, SoldCarInfo item) {

                    // convert skips null items, and it expects carInfo to be set on every non-null
                    // item.
                    if (item != null) {
                        CarInfo carInfo = item.carInfo;
                        helper.setText(R.id.tv_car_id, carInfo.carId);
                        helper.setText(R.id.tv_review_date, Utils.getStandardDate(carInfo.moveDate));
                        helper.setText(R.id.tv_car_type, carInfo.carModel);
                        helper.setText(R.id.tv_bank_name, carInfo.bankName);
                        helper.setText(R.id.tv_car_state, item.status);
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
