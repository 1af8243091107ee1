/*
 * Lists bond confirmations and reloads them from DistBondConfirm on every onResume, showing a
 * loading dialog during each request. Each row shows the distributor name, apply date and name.
 * Tapping a row opens Agency347DistBondConfirmActivity with that item under "bondinfo". The screen
 * also listens on the EventBus and closes itself when an event with code 2 arrives.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.BondConfirmObj;
import com.telnolin.erwang.network.Response.Response346_BondConfirm;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency34ConfirmMoneyActivity extends BaseActivity {

    private ListView mReviewListView;

    private static String TAG = Agency34ConfirmMoneyActivity.class.getSimpleName();


    /**
     * Backs the adapter created on the first load, and row taps look up items here by position, so
     * it must hold the same items in the same order as the displayed list.
     */
    private ArrayList<BondConfirmObj> mModelList = new ArrayList<>();
    protected QuickAdapter<BondConfirmObj> adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang24_todos);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the user returns
        // from the detail screen.
        getData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true enables EventBus registration, without which onEventBusCome would never
        // be called.
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel event) {
        // Only code 2 closes the screen; all other event codes are ignored.
        if (event.getCode() == E.EventBusFinishActivityCode.DB_DIST_CONFIRM_MONEY) {
            finish();
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "保证金确认");
        return actionBarConfig;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void getData() {

        // Both callbacks dismiss this dialog first, so it never outlives the request.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.DistBondConfirm(new Callback<Response346_BondConfirm>() {


            @Override
            public void onResponse(Call<Response346_BondConfirm> call, Response<Response346_BondConfirm> response) {

                Utils.dissLoadingDialog();
                // A successful reply with no body is reported as "no data" and stops before the
                // non-success check; a reply that is not successful shows the interface-error
                // toast instead.
                if (response.isSuccessful() && response.body() == null) {
                    ToastUtils.show(Agency34ConfirmMoneyActivity.this, Agency34ConfirmMoneyActivity.this.getString(R.string.no_data_in_service));
                    return;
                }

                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency34ConfirmMoneyActivity.this, getString(R.string.error_server_interface_exception));
                    return;
                }

                Response346_BondConfirm res = response.body();
                List<BondConfirmObj> list = res.getList();
                // Clearing before addAll leaves mModelList with only the latest response, so row
                // positions match what is shown.
                if (mModelList.size() > 0) {
                    mModelList.clear();
                }
                mModelList.addAll(list);

                // The adapter is created once, wrapping mModelList; later loads hand the new list
                // to replaceAll.
                if (adapter == null) {
                    adapter = new QuickAdapter<BondConfirmObj>(Agency34ConfirmMoneyActivity.this, R.layout.item_erwang24_todo, mModelList) {

                        @Override
                        protected void convert(BaseAdapterHelper helper, BondConfirmObj model) {
                            if (model != null) {
                                helper.setText(R.id.tv_todo_name, model.getDistributorName());
                                // The apply date is formatted from its epoch milliseconds.
                                helper.setText(R.id.tv_todo_date, Utils.millisecondToStandardDate2(model.ewApplyDate.getTime()));
                                helper.setText(R.id.tv_todo_content, model.getEwName());
                            }
                        }
                    };
                } else {
                    adapter.replaceAll(list);
                }
                mReviewListView.setAdapter(adapter);
                // Adapter and item listener are set again on every successful response.
                mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap acts only when Utils.checkDoubleClickTime() returns false.
                        if (!Utils.checkDoubleClickTime()) {
                            BondConfirmObj model = mModelList.get(position);
                            gotoActivity(Agency347DistBondConfirmActivity.class, ImmutableMap.of("bondinfo", model));
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<Response346_BondConfirm> call, Throwable e) {
                Utils.dissLoadingDialog();
                e.printStackTrace();
                ToastUtils.show(Agency34ConfirmMoneyActivity.this, getString(R.string.net_work_error));
            }

        });

    }
}
