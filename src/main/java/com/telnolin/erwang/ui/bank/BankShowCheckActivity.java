/*
 * Hosts two BankShowListFragment tabs, for shows awaiting audit and shows already audited, under a
 * tab header with a search bar. A submitted query goes to the search method of both tabs. A new
 * intent empties the fragment and title lists and builds the tabs again from scratch.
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

public class BankShowCheckActivity extends BaseActivity {
    @BindView(R.id.ll_search_bar)
    SearchBar llSearch;
    @BindView(R.id.association_check_tab_header)
    TabHeader tabHeader;
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ArrayList<String> mTitleList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, which looks up the tab header by ID.
        setContentView(R.layout.activity_bank_association_check);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both lists are emptied first because initView appends to them; without this, a new
        // intent would add a second pair of tabs.
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车展审核");
        return config;
    }

    private void initView() {
        final BankShowListFragment showListWait = BankShowListFragment.getInstance(BankShowListFragment.PAGE_TYPE_WAIT);
        final BankShowListFragment showListChecked = BankShowListFragment.getInstance(BankShowListFragment.PAGE_TYPE_CHECKED);
        mFragmentList.add(showListWait);
        mFragmentList.add(showListChecked);

        mTitleList.add("待审核");
        mTitleList.add("已审核");
        // The header is looked up again by ID, overwriting the bound field value before it is
        // used.
        tabHeader = (TabHeader) findViewById(R.id.association_check_tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String text) {
                // Both tabs get the same keyword, so the waiting and audited lists stay filtered
                // alike.
                showListWait.search(text);
                showListChecked.search(text);
            }

            @Override
            public void onRefreshAutoComplete(String text) {
            }
        });
    }
}
