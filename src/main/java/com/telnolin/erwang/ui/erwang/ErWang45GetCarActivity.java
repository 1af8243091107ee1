/*
 * Shows a get-car screen that has no logic of its own. onCreate inflates the layout, and
 * getActionBarConfig gives the base activity a default-style action bar titled 要车.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

public class ErWang45GetCarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wang45_get_car);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "要车");
        return cytActionBarConfig;
    }
}
