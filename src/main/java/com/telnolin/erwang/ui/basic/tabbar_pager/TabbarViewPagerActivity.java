/*
 * Shows an item's details as two tabs, built from the ew_id, ew_name and bank_num extras of the
 * launching intent, with an action bar button that removes the item's connections. initTabLayout
 * builds a MyFragmentPagerAdapter, whose two fragments share one argument Bundle, and connects the
 * TabLayout to the ViewPager. An EventBus message with code DISt_EW_MANAGE_CLICK_LIST rereads the
 * extras and rebuilds the pager. Removal goes from a confirm dialog to relieveEwConnect, which
 * closes the screen when the result is 0 and otherwise shows a failure dialog.
 */
package com.telnolin.erwang.ui.basic.tabbar_pager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.fragment.Agency45ErwangDetailFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency48ErwangInfomationFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabbarViewPagerActivity extends BaseActivity {
    private final static String TAG = "TabbarViewPagerActivity";

    /**
     * Read from the intent extras and passed to both tab fragments; they are read again each time
     * the pager is rebuilt.
     */
    private String ew_id;
    private String ew_name;
    private int bank_num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbar_pager_basic);
        // getExtras is not null-checked, so the screen must be started with extras; a missing key
        // gives null for the strings and 0 for bank_num.
        Bundle bundle = getIntent().getExtras();
        ew_id = bundle.getString("ew_id");
        ew_name = bundle.getString("ew_name");
        bank_num = bundle.getInt("bank_num");

        // Must come after the fields are set, because the adapter reads them when it is built.
        initTabLayout();
    }

    /**
     * Takes no Intent argument and is called from onEventBusCome. getIntent still returns the
     * current intent of this activity, so the same extras are reread before the tabs are rebuilt.
     */
    protected void onNewIntent() {
        Log.d(TAG,"onNewIntent");
        Bundle bundle = getIntent().getExtras();

        ew_id = bundle.getString("ew_id");
        ew_name = bundle.getString("ew_name");
        bank_num = bundle.getInt("bank_num");

        initTabLayout();
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, getString(R.string.ew_detail));
        config.setRightText(getString(R.string.relieve_connect_delete_ew_txt));

        // The right-side text only opens the confirm dialog; no request is sent until the user
        // confirms.
        config.setRightListener(new BaseActivity.CytActionBarRightListener() {
            @Override
            public void onClick() {
                showRelieveAllConnectDialog();
            }
        });
        return config;
    }

    private void initTabLayout(){
        // A new adapter is built on every call. Its constructor reads ew_id, ew_name and bank_num
        // at that moment, so they must already hold the values to show.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),this,ew_id,ew_name);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager.setAdapter(myFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives the two tabs equal width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this activity into BaseActivity's EventBus registration, so
        // onEventBusCome can receive messages.
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel msg) {
        // Runs on the main thread. Only code DISt_EW_MANAGE_CLICK_LIST is acted on, reloading from
        // the current intent and rebuilding the tabs; every other code is ignored.
        if (msg.getCode() == E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST ) {
            onNewIntent();
            return;
        }
    }

    private void showRelieveAllConnectDialog() {
        CommonDialog connectDialog = new CommonDialog(this, R.style.dialog, getString(R.string.relieve_ew_connect_content_txt),
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed click sends the request, with bank_id and brand_id as
                        // empty strings. ImmutableMap.of rejects null values, so a null ew_id
                        // throws here.
                        if (confirm) {
                            Map<String, String> params = ImmutableMap.of(
                                    "ew_id", ew_id,
                                    "bank_id", "",
                                    "brand_id", "");
                            relieveEwConnect(params);
                        }
                        // The dialog is dismissed whichever button is pressed.
                        dialog.dismiss();
                    }
                });
        connectDialog.setCustomCancelable(false);
        connectDialog.setCustomCanceledOnTouchOutside(false);
        connectDialog.setTitle(getString(R.string.relieve_ew_connect_txt));
        connectDialog.setNegativeButton(getString(R.string.btn_cancel_text));
        connectDialog.setPositiveButton(getString(R.string.btn_confirm_text));
        connectDialog.show();
    }
    private void relieveEwConnect(Map<String, String> params) {
        // The loading dialog opens before the request, and each callback closes it first, so it
        // never outlives the call.
        Utils.showLoadingDialog(this, getString(R.string.dialog_relieve_connect), true);
        RetrofitService.relieveEw(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // There are three outcomes. An HTTP 2xx with result 0 toasts success and finishes
                // the screen. An HTTP 2xx with any other result shows the failure dialog. Any
                // other status toasts a server error and leaves the screen open.
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        ToastUtils.show(getString(R.string.delete_success_txt));
                        finish();
                    } else {
                        showRelieveEwFailedDialog();
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }
            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Network or parsing failures close the loading dialog, print the stack trace and
                // show a network error message.
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(getString(R.string.net_work_error));
            }
        });
    }

    private void showRelieveEwFailedDialog() {
        // A single button that only dismisses the dialog, so after a failed removal the screen
        // stays open with its data unchanged.
        CommonDialog relieveFailedDialog = new CommonDialog(this, R.style.dialog,
                getString(R.string.relieve_connect_failed_content_three),
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                });
        relieveFailedDialog.setCustomCanceledOnTouchOutside(false);
        relieveFailedDialog.setCustomCancelable(false);
        relieveFailedDialog.setTitle(getString(R.string.relieve_connect_failed_txt));
        relieveFailedDialog.setSingleButton(true);
        relieveFailedDialog.setPositiveButton(getString(R.string.btn_confirm_text));
        relieveFailedDialog.show();
    }

    /**
     * Non-static so that initFragmentTab can read the activity's bank_num. Both fragments are
     * created at once in the constructor and held for getItem.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;
        private List<Fragment> mFragmentTab;
        /**
         * Must match the size of mFragmentTab and the length of tableTitle: position 0 is the
         * business tab and position 1 the information tab.
         */
        private final int PAGE_COUNT = 2;
        private String tableTitle [] = {"业务", "信息"};
        public MyFragmentPagerAdapter(FragmentManager fm, Context context, String ewId, String ewAccountName) {
            super(fm);
            this.mContext = context;
            initFragmentTab(ewId, ewAccountName);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentTab.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tableTitle[position];
        }

        private void initFragmentTab(String ewId, String ewAccountName) {
            // 绑定参数
            Bundle bundle = new Bundle();
            // One Bundle serves as the arguments of both fragments, so they get identical values;
            // isHiddenContractPhone is always false from this screen.
            bundle.putString("ew_id", ewId);
            bundle.putString("ew_name", ewAccountName);
            bundle.putBoolean("isHiddenContractPhone", false);
            bundle.putInt("bank_num", bank_num);
            Agency45ErwangDetailFragment erwangDetailTabFragment =
                    new Agency45ErwangDetailFragment();
            erwangDetailTabFragment.setArguments(bundle);
            Agency48ErwangInfomationFragment erwangInfomationTabFragment = new Agency48ErwangInfomationFragment();
            erwangInfomationTabFragment.setArguments(bundle);
            mFragmentTab = new ArrayList<>();

            mFragmentTab.add(erwangDetailTabFragment);
            mFragmentTab.add(erwangInfomationTabFragment);
        }
    }
}
