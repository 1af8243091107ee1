/*
 * Hosts two BankTripleAgreeListFragment tabs, waiting and confirmed, under a tab header with a
 * search bar above them. initView creates both fragments, builds the tab lists and forwards every
 * search keyword to both; onNewIntent rebuilds the tabs the same way with fresh fragments.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.widget.SearchBar;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

public class BankTripleAgreeActivity extends BaseActivity {

    @BindView(R.id.association_check_tab_header)
    TabHeader tabHeader;

    @BindView(R.id.ll_search_bar)
    SearchBar llSearch;

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_check);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both lists are emptied first because initView appends to them; without this the tab
        // header would receive four entries.
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "三方协议");
        return config;
    }


    private void initView() {
        final BankTripleAgreeListFragment agreeListWait = BankTripleAgreeListFragment.getInstance(BankTripleAgreeListFragment.PAGE_TYPE_WAIT);
        final BankTripleAgreeListFragment agreeListChecked = BankTripleAgreeListFragment.getInstance(BankTripleAgreeListFragment.PAGE_TYPE_CHECKED);
        mFragmentList.add(agreeListWait);
        mFragmentList.add(agreeListChecked);
        mTitleList.add("待确认");
        mTitleList.add("已确认");
        // The title and fragment lists are paired by index: entry 0 is the waiting tab, entry 1
        // the confirmed tab.
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);
        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String keyword) {
                // The keyword goes to both fragments, not only the visible tab.
                agreeListWait.search(keyword);
                agreeListChecked.search(keyword);
            }

            @Override
            public void onRefreshAutoComplete(String text) {

            }
        });
    }
}
