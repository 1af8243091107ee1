/*
 * Top-level car-exhibition screen with two tabs, exhibition tasks and exhibition history, each
 * backed by its own fragment and laid out by TabHeader. The action bar's back arrow closes the
 * screen, and its add button opens Agency87CreateCarExhibitionActivity to start a new exhibition.
 * The tabs are built on creation and rebuilt whenever a new intent reaches an existing instance.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.fragment.Agency90ExhibitionCarInfoFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency90ExhibitionTaskInfoFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

/**
 * 车展第一级入口
 */
public class Agency90CarExhibitionActivity extends BaseActivity {
    private static String TAG = Agency90CarExhibitionActivity.class.getSimpleName();

    /**
     * Fragments and titles are matched by index, so the first title labels the first fragment.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared by name with the move-car screen and must contain the tab_header
        // view used in initView.
        setContentView(R.layout.activity_agency21_move_car);
        initView();
    }
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing first keeps initView from appending a second pair, which would leave four
        // entries for the two tabs.
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }
    @Override
    protected CytActionBarConfig getActionBarConfig() {

        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFTRIGHT, "车展");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        config.configRightItem(R.drawable.btn_add, new CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(Agency87CreateCarExhibitionActivity.class);
            }
        });

        return config;
    }

    private void initView() {
        Agency90ExhibitionTaskInfoFragment taskInfoFragment = new Agency90ExhibitionTaskInfoFragment();
        Agency90ExhibitionCarInfoFragment carInfoFragment = new Agency90ExhibitionCarInfoFragment();
        mFragmentList.add(taskInfoFragment);
        mFragmentList.add(carInfoFragment);
        mTitleList.add("车展任务");
        mTitleList.add("车展历史");

        TabHeader tabHeader = (TabHeader) findViewById(R.id.tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);
    }
}
