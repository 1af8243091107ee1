/*
 * Shows two swipeable tabs, a redeem-car page and a sold-car page, using a TabLayout over a
 * CYTViewPager. initView first builds the fragment and title lists, then gives the pager a
 * CYTPageAdapter that reads from them. Finally it links the TabLayout, so the tab labels come from
 * getPageTitle.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.fragment.Agency61RedeemCarFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency61SoldCarFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.CYTViewPager;

import java.util.ArrayList;

public class Agency61RedeemCarActivity extends BaseActivity {
    private static String TAG = Agency61RedeemCarActivity.class.getSimpleName();
    private TabLayout tabLayout;
    private CYTViewPager viewPager;

    /**
     * Filled in initView before the adapter is attached; index i here matches index i in
     * mTitleList.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ListView mReviewListView;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang40_cooperation_info);
        initView();

    }

    private void initView() {
        Fragment redeemCarFragment = new Agency61RedeemCarFragment();
        Fragment soldCarFragment = new Agency61SoldCarFragment();
        mFragmentList.add(redeemCarFragment);
        mFragmentList.add(soldCarFragment);
        mTitleList.add("赎车");
        mTitleList.add("已售");
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (CYTViewPager) findViewById(R.id.vp_pager);

        // MODE_FIXED spreads both tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        CYTPageAdapter adapter = new CYTPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Comes after setAdapter, because the TabLayout builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Serves the pre-built fragments by position; getItem returns the same instances from the list
     * rather than creating new ones.
     */
    private class CYTPageAdapter extends FragmentStatePagerAdapter {
        public CYTPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments and titles added in initView; adding a tab
            // means changing this value too.
            return 2;
        }
    }
}
