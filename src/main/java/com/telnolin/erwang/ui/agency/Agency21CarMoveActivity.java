/*
 * Hosts the car-move screen as three tabs: cars awaiting confirmation, over-limit moves awaiting
 * approval, and approval history. Each tab is its own fragment. initView builds the fragment list
 * and the title list in matching order and hands both to the TabHeader. It runs on creation and
 * again whenever the activity receives a new intent, so the tabs are rebuilt with fresh fragments.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.fragment.Agency21CarMovingFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency21MovingRecordFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency21OverheldMovingFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.TabHeader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * @Package: com.telnolin.erwang.ui.agency
 * @ClassName: Agency21CarMoveActivity
 */

public class Agency21CarMoveActivity extends BaseActivity {

    private static String TAG = "Agency21CarMoveActivity";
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
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车辆移动");
        return config;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("onNewInstance");
        // Rebuilds the tabs with new fragment instances so a relaunch onto this activity shows
        // freshly created tab contents.
        initView();
    }

    private void initView() {

        Agency21CarMovingFragment carMovingFragment = new Agency21CarMovingFragment();
        Agency21OverheldMovingFragment overheldMovingFragment = new Agency21OverheldMovingFragment();
        Agency21MovingRecordFragment movingRecordFragment = new Agency21MovingRecordFragment();
        // Clearing first keeps each rebuild at three tabs; without it a second initView would
        // append to give six fragments and six titles.
        mFragmentList.clear();
        mTitleList.clear();

        mFragmentList.add(carMovingFragment);
        mFragmentList.add(overheldMovingFragment);
        mFragmentList.add(movingRecordFragment);

        // Titles must be added in the same order as the fragments above, since the two lists are
        // paired by index.
        mTitleList.add("待确认");
        mTitleList.add("超额移动待审批");
        mTitleList.add("审批历史");

        TabHeader tabHeader = (TabHeader) findViewById(R.id.tab_header);
        // Uses the support fragment manager, which matches the support-library fragments in the
        // list.
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);
    }
}
