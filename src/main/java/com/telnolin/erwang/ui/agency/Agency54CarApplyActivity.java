/*
 * Hosts two tab pages in one screen, a change-car fragment and a get-car fragment, under a
 * default-style action bar. initView builds parallel lists of fragments and titles and hands both
 * to TabHeader, which pairs them by index.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.fragment.Agency54ChangeCarFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency54GetCarFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

public class Agency54CarApplyActivity extends BaseActivity {
    private static String TAG = Agency54CarApplyActivity.class.getSimpleName();

    /**
     * Kept in the same order as mTitleList, so index i in each list describes the same tab.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency21_move_car);
        initView();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车辆申请");
        return config;
    }

    private void initView() {

        Fragment changeCarFragment = new Agency54ChangeCarFragment();
        Fragment getCarFragment = new Agency54GetCarFragment();
        mFragmentList.add(changeCarFragment);
        mFragmentList.add(getCarFragment);
        mTitleList.add("换车");
        mTitleList.add("要车");

        TabHeader tabHeader = (TabHeader) findViewById(R.id.tab_header);
        // Called once from onCreate after setContentView, so the tab_header view already exists.
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), true);

    }
}
