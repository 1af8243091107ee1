/*
 * Hosts two BankSoldListFragment tabs, pending and confirmed, under a search bar whose submitted
 * text goes to both lists. initView builds the fragments and the title list and hands them to
 * TabHeader; onNewIntent clears both lists and runs initView again with new fragments.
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

public class BankSoldCheckActivity extends BaseActivity {

    @BindView(R.id.association_check_tab_header)
    TabHeader tabHeader;
    /**
     * Cleared in onNewIntent before initView refills them, so a second pass does not add the tabs
     * twice.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ArrayList<String> mTitleList = new ArrayList<String>();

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
        mFragmentList.clear();
        mTitleList.clear();
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "已售审核");
        return config;
    }


    private void initView(){
        // The pending list comes first, in the same order as the titles below.
        final BankSoldListFragment soldListWait = BankSoldListFragment.getInstance(BankSoldListFragment.PAGE_TYPE_WAIT);
        final BankSoldListFragment soldListChecked = BankSoldListFragment.getInstance(BankSoldListFragment.PAGE_TYPE_CHECKED);

        mFragmentList.add(soldListWait);
        mFragmentList.add(soldListChecked);

        mTitleList.add("待确认");
        mTitleList.add("已确认");

        tabHeader = (TabHeader) findViewById(R.id.association_check_tab_header);
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String searchText) {
                soldListWait.search(searchText);
                soldListChecked.search(searchText);
            }

            @Override
            public void onRefreshAutoComplete(String text) {

            }
        });
    }
}
