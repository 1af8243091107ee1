/*
 * Tab strip above a pager, both taken from layout_tab_header. setupTabLayout copies the given
 * titles and fragments into this view's own lists. It then installs the inner adapter on the pager
 * and links the TabLayout to it, which builds one tab per page from the adapter's titles. The
 * adapter reads the copied lists on each call, so it reflects the latest setup.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telnolin.erwang.R;

import java.util.ArrayList;
import java.util.List;

public class TabHeader extends LinearLayout {
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private TabLayout mTabLayout;
    private CYTViewPager mViewPager;

    private Context mContext;

    private CYTPageAdapter myFragmentAdatper;

    public TabHeader(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_tab_header, this);
        initViews();
    }

    public TabHeader(Context context,  AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_tab_header, this);
        initViews();
    }

    public TabHeader(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_tab_header, this);
        initViews();
    }

    private void initViews() {
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Fixed mode lays all tabs out at once instead of letting the strip scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        mViewPager = (CYTViewPager) findViewById(R.id.vp_pager);
    }

    public int getSelectedTabPosition() {
        return mTabLayout.getSelectedTabPosition();
    }

    public void setupTabLayout(List<String> titles, List<Fragment> fragments, FragmentManager fm, boolean hasScroll) {
        mTitles.clear();
        mTitles.addAll(titles);
        mFragments.clear();
        mFragments.addAll(fragments);
        // The adapter is made once, so the FragmentManager passed on later calls is ignored and
        // the first one keeps owning the pages.
        if (myFragmentAdatper == null) {
            myFragmentAdatper = new CYTPageAdapter(fm);
        }

        // Setting the adapter again makes the pager re-query the count after the lists change, and
        // it comes before setupWithViewPager so the tabs are built from the new pages.
        mViewPager.setAdapter(myFragmentAdatper);
        mViewPager.setNoScroll(!hasScroll);

        mTabLayout.setupWithViewPager(mViewPager);
    }

    public void setTabBarVisible(boolean isVisible){
        mTabLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private class CYTPageAdapter extends FragmentStatePagerAdapter {
        public CYTPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments are matched by index, so titles must have at least as many
            // entries as fragments or this throws.
            return mTitles.get(position);
        }
    }
}
