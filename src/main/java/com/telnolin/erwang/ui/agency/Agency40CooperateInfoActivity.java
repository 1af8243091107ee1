/*
 * Hosts two tabs, a dealer fragment and a bank fragment, in a swipeable pager. initView creates
 * both fragments up front and stores them with their tab titles in two parallel lists, which the
 * inner pager adapter reads by position. The tab strip is linked to the pager only after the
 * adapter is set, so it builds one tab per page and labels each from getPageTitle.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response306_CooperateBankList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.erwang.fragment.ErWang404SFragment;
import com.telnolin.erwang.ui.erwang.fragment.ErWang40BankFragment;
import com.telnolin.erwang.widget.CYTViewPager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Des :合作商
 */

public class Agency40CooperateInfoActivity extends FragmentActivity {
    private static String TAG = Agency40CooperateInfoActivity.class.getSimpleName();
    private TabLayout tabLayout;
    private CYTViewPager viewPager;
    private ListView mReviewListView;
    /**
     * Parallel to mTitleList: index 0 is the dealer page (经销商) and index 1 is the bank page (银行).
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang40_cooperation_info);
        initView();
    }

    private void initView() {
        ErWang404SFragment erWang404SFragment = new ErWang404SFragment();
        ErWang40BankFragment erWang40BankFragment = new ErWang40BankFragment();

        mFragmentList.add(erWang404SFragment);
        mFragmentList.add(erWang40BankFragment);
        mTitleList.add("经销商");
        mTitleList.add("银行");

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (CYTViewPager) findViewById(R.id.vp_pager);
        // Fixed mode spreads the two tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        CYTPageAdapter cytPageAdapter = new CYTPageAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, because the tab strip builds its tabs
        // from the pager's current adapter.
        viewPager.setAdapter(cytPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void getData() {
        RetrofitService.getCooperateBankList("00009", new retrofit2.Callback<Response306_CooperateBankList>() {


            @Override
            public void onResponse(Call<Response306_CooperateBankList> call, retrofit2.Response<Response306_CooperateBankList> response) {

            }

            @Override
            public void onFailure(Call<Response306_CooperateBankList> call, Throwable t) {

            }
        });
    }

    /**
     * Serves the pre-built fragments from mFragmentList. getItem returns the same instance each
     * time rather than creating a new one.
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
            return 2;
        }
    }
}
