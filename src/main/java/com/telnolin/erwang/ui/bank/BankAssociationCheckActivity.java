/*
 * Shows a pending tab and a reviewed tab of association review records, with a search bar above
 * them. The mode comes from the boolean extra KEY_IS_AGAIN_CHECK: it picks the title and is passed
 * only to the pending list, so the reviewed list is built the same way in both modes. Both
 * onCreate and onNewIntent run initData, then setTitle, then initView, in that order, because the
 * title and the pending fragment both depend on isAgainCheck. onNewIntent first empties both lists
 * so the tabs are rebuilt rather than added to.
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

/**
 * 二网关联审核列表
 */
public class BankAssociationCheckActivity extends BaseActivity {
    public static final  String    TAG                   = "BankAssociationCheckActivity";
    /**
     * The key is built from TAG, so its value is
     * "BankAssociationCheckActivity_key_is_again_check". The confirm screen defines a key with the
     * same name but a different value, so callers that open this list must use this class's
     * constant.
     */
    public static final  String    KEY_IS_AGAIN_CHECK    = TAG + "_key_is_again_check";

    @BindView(R.id.ll_search_bar)       SearchBar llSearch;//搜索栏
    @BindView(R.id.association_check_tab_header)    TabHeader tabHeader;

    private ArrayList<Fragment>    mFragmentList = new ArrayList<>();
    private ArrayList<String>      mTitleList    = new ArrayList<>();
    /**
     * Stays false unless the intent carries the extra as true, so a plain launch opens the
     * first-review mode.
     */
    private boolean isAgainCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_check);

        // Must run before setTitle and initView, which both read isAgainCheck.
        initData();

        setTitle(isAgainCheck ? "二网关联复审" : "二网关联初审");
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Without clearing, initView would add two more fragments and titles to the old ones,
        // giving four tabs instead of two.
        mFragmentList.clear();
        mTitleList.clear();

        // getIntent() returns the old intent unless setIntent is called, so it is replaced here
        // and isAgainCheck follows the new extras.
        setIntent(intent);
        initData();
        setTitle(isAgainCheck ? "二网关联复审" : "二网关联初审");
        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        // Uses the same title choice as setTitle. This only matches if isAgainCheck has already
        // been set when the config is requested.
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, isAgainCheck ? "二网关联复审" : "二网关联初审");
        return actionBarConfig;
    }

    private void initData() {
        isAgainCheck = getIntent().getBooleanExtra(KEY_IS_AGAIN_CHECK, false);
    }

    private void initView() {

        BankAssociationListFragment associationListWait =
                BankAssociationListFragment.getInstance(BankAssociationListFragment.PAGE_TYPE_WAIT, isAgainCheck);
        // Built without the mode flag, unlike the pending list, so only the pending tab changes
        // between first review and re-review.
        BankAssociationListFragment associationListChecked =
                BankAssociationListFragment.getInstance(BankAssociationListFragment.PAGE_TYPE_CHECKED);

        mFragmentList.add(associationListWait);
        mFragmentList.add(associationListChecked);

        mTitleList.add("待审核");
        mTitleList.add("已审核");

        // Titles and fragments are added in matching order, pending first, so entries at the same
        // index belong together.
        tabHeader.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), false);

        llSearch.setHintText("输入经销商名称搜索");
        llSearch.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onRefreshAutoComplete(String text) {

            }

            @Override
            public void onSearch(String text) {
                // Each query goes to both fragments, not just the visible tab.
                associationListWait.search(text);
                associationListChecked.search(text);
            }
        });
    }
}
