/*
 * Shows the vehicle-move screen with a move button and a back button, both handled by one click
 * method that Agency66VehicleMoveActivity_ViewBinding wires up, and gives the action bar the
 * default style with a fixed title.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class Agency66VehicleMoveActivity extends BaseActivity {

    /**
     * Both button fields are assigned by Agency66VehicleMoveActivity_ViewBinding and set back to
     * null by its unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.agency_vehicle_back_erwang)
    Button backBtn;
    @BindView(R.id.agency_vehicle_move_bt)
    Button moveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency66_move);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车辆移动");
        return config;
    }

    @OnClick({R.id.agency_vehicle_move_bt, R.id.agency_vehicle_back_erwang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agency_vehicle_move_bt:
                break;
            case R.id.agency_vehicle_back_erwang:
                break;
            default:
        }
    }
}
