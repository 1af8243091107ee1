/*
 * Shows deposit audits in two tabs, each a BankDepositListFragment for one audit state
 * (getInstance 0 and 1), under a search bar. initView builds the two fragments and their titles in
 * matching order and hands both lists to TabHeader. A search sends the same text to both
 * fragments. onNewIntent empties the lists and runs initView again, so coming back to this screen
 * replaces the tabs with fresh fragments.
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

public class BankDepositCheckActivity extends BaseActivity {

    @BindView(R.id.ll_search_bar)
    SearchBar llSearch;
    @BindView(R.id.association_check_tab_header)
    TabHeader tabHeader;

    /**
     * Fragments and titles are paired by index, so every add to one list must be matched by an add
     * to the other in the same order.
     */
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
        // Cleared first because initView only appends; without this a second run would give four
        // tabs.
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "保证金审核");
        return config;
    }

    private void initView() {

        BankDepositListFragment depositListWait = BankDepositListFragment.getInstance(BankDepositListFragment.PAGE_TYPE_WAIT);

        BankDepositListFragment depositListChecked = BankDepositListFragment.getInstance(BankDepositListFragment.PAGE_TYPE_CHECKED);

        mFragmentList.add(depositListWait);
        mFragmentList.add(depositListChecked);

        mTitleList.add("待审核");
        mTitleList.add("已审核");

        tabHeader = (TabHeader) findViewById(R.id.association_check_tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        // llSearch is the bound field and must already be non-null when initView runs.
        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                // Both tabs get the query, not just the visible one, so switching tabs keeps the
                // same filter.
                depositListWait.search(text);
                depositListChecked.search(text);
            }
        });
    }
}
