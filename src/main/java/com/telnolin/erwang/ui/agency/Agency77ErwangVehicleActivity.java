/*
 * Shows a checkable list of SelectCarInfo rows for a spot check, with a select-all toggle and an
 * action button that moves on to Agency78SpotSelectedCarActivity. The launcher may set the
 * action-bar title and button label through INTENT_EXTRA_TITLE and INTENT_EXTRA_BTN_TEXT. onCreate
 * reads both before initView, which applies buttonText. Each row's isSelected flag is the one
 * piece of state that both the row checkbox and the select-all toggle change, and the adapter
 * redraws from it.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.model.CarInfo;
import com.telnolin.erwang.model.SelectCarInfo;
import com.telnolin.erwang.ui.basic.BaseActivity;

import java.util.ArrayList;

/**
 * 选择二网车辆（抽查）
 */
public class Agency77ErwangVehicleActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Extra keys a caller uses to override the action-bar title and the label of tv_add_car.
     */
    public static final String  INTENT_EXTRA_TITLE = "actionbar_title";
    public static final String INTENT_EXTRA_BTN_TEXT = "button_text";
    private static String TAG = Agency77ErwangVehicleActivity.class.getSimpleName();
    private ListView mReviewListView;
    private ImageView mIvSelectAll;
    private boolean mSelectAll;
    private TextView mTvAddCar;
    protected QuickAdapter<SelectCarInfo> adapter;
    private ArrayList<SelectCarInfo> mModelList = new ArrayList<>();
    /**
     * Kept as a field so that each call to getActionBarConfig re-initialises the same config
     * object with the current title.
     */
    CytActionBarConfig bar = new CytActionBarConfig();
    private String title;

    private String buttonText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency77_ewwang_car);
        // The extras are optional. Without them, title and buttonText stay null and the layout's
        // own button text is kept.
        if(getIntent()!= null && getIntent().getExtras() != null){
            title = getIntent().getExtras().getString(INTENT_EXTRA_TITLE, "");
            // configActionBar is called only for a non-empty title, after title has been set, so
            // the bar is built with the supplied text.
            if(!TextUtils.isEmpty(title)){
                configActionBar();
            }
            buttonText = getIntent().getExtras().getString(INTENT_EXTRA_BTN_TEXT,"");
        }
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        // Only a null title falls back to the fixed name. An empty string read from the extras is
        // used as it is.
        bar.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, title == null ? "大连XXX二网": title);
        return bar;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
        mIvSelectAll = (ImageView) findViewById(R.id.iv_select_all);
        mIvSelectAll.setOnClickListener(this);
        mTvAddCar = (TextView) findViewById(R.id.tv_add_car);
        if(!TextUtils.isEmpty(buttonText)){
            mTvAddCar.setText(buttonText);
        }
        mTvAddCar.setOnClickListener(this);
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            CarInfo info = new CarInfo();
            info.carId="EAFDAJFKLASLFJASDLDAFD";
            // Each row is dated 200 seconds before the previous one: row 0 is now and row 9 is
            // 1,800,000 ms earlier. This value fits easily in int arithmetic before it is widened.
            info.moveDate = System.currentTimeMillis() - i * 200 * 1000;
            info.bankName="平安银行第"+i+"分行";
            info.carModel="英菲尼迪QX50 "+String.valueOf(System.currentTimeMillis());
            SelectCarInfo model = new SelectCarInfo();
            model.carInfo = info;
            // Even indices start selected, so rows 0, 2, 4, 6 and 8 are checked when the list
            // first opens.
            model.isSelected = (i % 2) == 0;
            mModelList.add(model);
        }
        if (adapter == null) {
            adapter = new QuickAdapter<SelectCarInfo>(this, R.layout.item_agency68_move_car, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper, SelectCarInfo item) {
                    if (item != null) {
                        // The checkbox drawable and state are reapplied on every bind, so recycled
                        // row views match their current item.
                        final CheckBox cb = helper.getView(R.id.checkbox_operate_data);
                        cb.setButtonDrawable(item.isSelected ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                        helper.setChecked(R.id.checkbox_operate_data, item.isSelected);
                        helper.setOnClickListener(R.id.checkbox_operate_data, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                item.isSelected = !item.isSelected;
                                cb.setButtonDrawable(item.isSelected ? R.drawable.btn_list_selected : R.drawable.btn_list_unselect);
                            }
                        });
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

    @Override
    public void onClick(View v) {
        if (R.id.iv_select_all == v.getId()) {
            // Every row is set to the opposite of mSelectAll, and then the flag flips. Starting
            // from false with rows 0 and 2 checked, one tap checks all ten rows and the next tap
            // clears them all, whatever the rows held before.
            for (SelectCarInfo model : mModelList) {
                model.isSelected = !mSelectAll;
            }
            mSelectAll = !mSelectAll;
            // Needed because only the models change here. The visible checkboxes update only when
            // the rows are bound again.
            adapter.notifyDataSetChanged();
        } else if (R.id.tv_add_car == v.getId()) {
            // The chosen rows are not passed on, so the next screen opens with no extras.
            gotoActivity(Agency78SpotSelectedCarActivity.class);
        }
    }
}
