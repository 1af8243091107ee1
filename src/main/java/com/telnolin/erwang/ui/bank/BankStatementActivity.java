/*
 * Hosts two tabs of statement lists, for unsigned and signed records, under a shared search bar.
 * initView creates both BankStatementListFragment pages, pairs them with their titles and hands
 * them to the TabHeader. A search sends the same text to both pages, and a new intent rebuilds the
 * tabs from scratch.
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

public class BankStatementActivity extends BaseActivity {
    /**
     * Indexes match mTitleList: entry 0 is the waiting page and entry 1 the checked page.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();
    @BindView(R.id.association_check_tab_header)
    TabHeader tabHeader;
    @BindView(R.id.ll_search_bar)
    SearchBar llSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_check);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing first keeps each list at two entries; without it a rebuild would append a
        // second pair of pages and titles.
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,"声明确认");
        return actionBarConfig;
    }

    private void initView() {
        BankStatementListFragment waitCheck = BankStatementListFragment.getInstance(BankStatementListFragment.PAGE_TYPE_WAIT);
        BankStatementListFragment checked = BankStatementListFragment.getInstance(BankStatementListFragment.PAGE_TYPE_CHECKED);
        mFragmentList.add(waitCheck);
        mFragmentList.add(checked);
        mTitleList.add("未签收");
        mTitleList.add("已签收");

        // Looked up again from the content view, which overwrites the value the binding stored.
        tabHeader = (TabHeader) findViewById(R.id.association_check_tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            // Auto-complete updates are ignored; only a submitted search reaches the pages.
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                // Both tabs are filtered by the same distributor text, so switching tabs shows
                // matching results.
                waitCheck.search(text);
                checked.search(text);
            }
        });
    }
}
