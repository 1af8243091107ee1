/*
 * Hosts the user's profile as a single tab. initView creates one ErWang39MyProfileFragment with
 * the title "主店" and hands the parallel title and fragment lists to TabHeader together with the
 * support fragment manager. The tab bar is hidden, so only the fragment's content shows. The
 * action bar shows a back arrow that closes the screen.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.erwang.fragment.ErWang39MyProfileFragment;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

public class ErWang39ProfileActivity extends BasicUploadImageActivity {
    private static String TAG = ErWang39ProfileActivity.class.getSimpleName();

    /**
     * Index i of this list pairs with index i of mTitleList. Both lists must stay the same length
     * when tabs are added.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain a TabHeader with id tab_header, which initView casts without a
        // null check.
        setContentView(R.layout.activity_agency21_move_car);

        initView();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "我的信息");
        // The back arrow simply finishes the activity, returning to the previous screen.
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initView() {
        ErWang39MyProfileFragment fragment = new ErWang39MyProfileFragment();
        mFragmentList.add(fragment);
        mTitleList.add("主店");
        TabHeader tab_header = (TabHeader) findViewById(R.id.tab_header);
        // With a single tab, a tab strip has nothing to switch between, so it is hidden.
        tab_header.setTabBarVisible(false);
        tab_header.setupTabLayout(mTitleList, mFragmentList, getSupportFragmentManager(), true);
    }
}
