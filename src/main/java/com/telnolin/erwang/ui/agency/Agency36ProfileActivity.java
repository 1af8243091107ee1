/*
 * Shows the user's information as two tabs, Agency36MyProfileFragment and Agency37ErKuFragment. A
 * TabHeader found in the activity_agency21_move_car layout hosts them, using the support fragment
 * manager.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.fragment.Agency36MyProfileFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency37ErKuFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

/**
 * @desc 我的信息界面
 */
public class Agency36ProfileActivity extends BaseActivity {

    private static String TAG = "Agency36ProfileActivity";
    /**
     * Parallel to mTitleList: the title at each index labels the fragment at the same index.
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
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "我的信息");
        return config;
    }

    private void initView() {
        Agency36MyProfileFragment myProfileFragment = new Agency36MyProfileFragment();
        Agency37ErKuFragment erKuFragment = new Agency37ErKuFragment();

        // Fragments and titles must be added in the same order, or the tabs would show the wrong
        // labels.
        mFragmentList.add(myProfileFragment);
        mFragmentList.add(erKuFragment);

        mTitleList.add("主店");
        mTitleList.add("二库");
        TabHeader tabHeader = (TabHeader) findViewById(R.id.tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), true);

    }
}
