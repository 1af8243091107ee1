/*
 * Shows the list of bank association records to be confirmed and sends the user to the next screen
 * that fits each record. onCreate finds the ListView and then calls getData, which loads the
 * records with a loading dialog shown. On success the records are copied into mModelList, the
 * adapter is built or refreshed, and the list gets a click handler. Click routing depends on
 * is_cancel, courier_number_status and status. Some of these values are written to TaskPhotoPrefs
 * for the screen that opens next. An EventBus event with one of three codes repeats the load, so
 * the list stays current after work done elsewhere.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.EwRelationhandleListObj;
import com.telnolin.erwang.network.Response.Response12_EwRelationHandleList2;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.ui.task.Todo25BindBankActivity;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang42AssociateConfitmActivity extends BaseActivity {

    /**
     * Created on the first successful load and reused after that. Later loads refresh it through
     * replaceAll and do not build a new one.
     */
    protected QuickAdapter<EwRelationhandleListObj> adapter;
    /**
     * The list the adapter is built from. Each successful load clears it and refills it in place,
     * so the adapter keeps pointing at the same list object.
     */
    private ArrayList<EwRelationhandleListObj> mModelList = new ArrayList<>();
    private ListView mReviewListView;
    private static final String TAG = "ErWang42AssociateConfitmActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must contain a ListView with id lv_today_review, because initView looks it
        // up there.
        setContentView(R.layout.activity_erwang39_timeout_nophoto);
        initView();
        // initView must run first. The response callback uses mReviewListView and would fail if
        // the view had not been found yet.
        getData();
    }

    /**
     * Does nothing beyond the base class. Data is loaded only in onCreate and on the EventBus
     * codes handled below.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.confirm_connect));
        return actionBarConfig;
    }

    private void initView() {
        mReviewListView = findViewById(R.id.lv_today_review);
    }

    private void getData() {
        // The dialog is closed in both onResponse and onFailure, so it stays up until the request
        // ends either way.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getEwRelationHandleList(new retrofit2.Callback<Response12_EwRelationHandleList2>() {
            @Override
            public void onResponse(Call<Response12_EwRelationHandleList2> call, Response<Response12_EwRelationHandleList2> response) {
                SLog.log(SLog.ASSOCIATE, TAG + "->getData()->onResponse(),code=：" + response.code() + ",\n message = " + response.message());
                // The dialog is closed before the result is checked, so it goes away for a non-2xx
                // reply as well as for a successful one.
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 counts as success. Any other value shows the server's msg as a
                    // toast and leaves the list as it was.
                    if (response.body().getResult() == 0) {
                        Logger.d("log result:" + String.valueOf(response.body()));
                        mModelList.clear();

                        // A null list from the server leaves mModelList empty, and the ListView
                        // then shows no rows.
                        if (response.body().getList() != null){
                            mModelList.addAll(response.body().getList());
                        }

                        if (adapter == null) {
                            // Rows are built from mModelList. A null item is skipped and its row
                            // keeps whatever views the helper holds.
                            adapter = new QuickAdapter<EwRelationhandleListObj>(ErWang42AssociateConfitmActivity.this, R.layout.item_erwang212_conn_confirm, mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, EwRelationhandleListObj relation) {
                                    if (relation != null) {
                                        helper.setText(R.id.tv_bank_name, relation.getBank_name());
                                        helper.setText(R.id.tv_mission_time, getTimeSpannable(relation.getApply_time()));
                                        // is_cancel: 0 否, 1 是
                                        int is_cancel = relation.getIs_cancel();
                                        // is_cancel 1 shows a fixed label in red. is_cancel 0
                                        // shows the text TranslateStatus returns for the status.
                                        // Any other value leaves the state text as it was.
                                        if (is_cancel == 1) {
                                            helper.setText(R.id.tv_audit_state, getString(R.string.relieve_connect_confirm));
                                            helper.setTextColor(R.id.tv_audit_state, R.color.colorTextRed);
                                        } else if (is_cancel == 0) {
                                            helper.setText(R.id.tv_audit_state, TranslateStatus.erWangConfirmConn(relation.getStatus()));
                                            helper.setTextColor(R.id.tv_audit_state, R.color.colorHeaderBg);
                                        }
                                        helper.setText(R.id.tv_dist_name, relation.getDistributor_name());
                                        // When fld_serial is null, the brand field is cleared.
                                        if (relation.getFld_serial() != null) {
                                            helper.setText(R.id.tv_brand_name, String.format("品牌：%s", relation.getFld_serial()));
                                        } else {
                                            helper.setText(R.id.tv_brand_name, "");
                                        }
                                        // The hint to write a courier number appears only when
                                        // courier_number_status is 1 and adjustEwStatus accepts
                                        // the status. The click handler checks the same condition,
                                        // so a row that shows the hint opens
                                        // ErWang34AddPackageActivity.
                                        if (relation.getCourier_number_status() == 1 && TranslateStatus.adjustEwStatus(relation.getStatus())) {
                                            helper.setText(R.id.tv_write_express, getString(R.string.click_write_express));
                                        } else {
                                            helper.setText(R.id.tv_write_express, "");
                                        }
                                    }

                                }
                            };
                        } else {
                            adapter.replaceAll(mModelList);
                        }
                        // The adapter and the click listener are set again on every successful
                        // load. Each time they replace the previous ones.
                        mReviewListView.setAdapter(adapter);
                        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // These keys are removed before each click is handled. Otherwise a
                                // record that does not set them would leave behind values from an
                                // earlier record.
                                TaskPhotoPrefs.removeKey("ErWangConfirmBankContract");
                                TaskPhotoPrefs.removeKey("ErWangConfirmBankStatus");
                                TaskPhotoPrefs.removeKey("ErWangConfirmBoundStatus");

                                EwRelationhandleListObj bank = adapter.getItem(position);
                                // ew_bank_id is stored for every clicked record, before the branch
                                // is chosen.
                                TaskPhotoPrefs.putValue("ew_bank_id", bank.getEw_bank_id());
                                SLog.log(SLog.ASSOCIATE, TAG + "->getData()->onItemClick(),EwRelationhandleListObj=：" + bank.toString());
                                int status = bank.getStatus();
                                int courier_number_status = bank.getCourier_number_status();
                                String ew_bank_id = bank.getEw_bank_id();
                                String bank_id = bank.getBank_id();
                                int is_cancel = bank.getIs_cancel();
                                if (is_cancel == 0) {
                                    if (courier_number_status == 1 && TranslateStatus.adjustEwStatus(bank.getStatus())) {//写快递页面
                                        ImmutableMap<String, Object> params = ImmutableMap.of("COURIER_NUMBER_STATUS", courier_number_status,
                                                "ewbankid",  ew_bank_id,
                                                "bank_id", bank_id);
                                        gotoActivity(ErWang34AddPackageActivity.class, params);
                                    } else if (status == 10 || status == 30) {
                                        Intent intent = new Intent(ErWang42AssociateConfitmActivity.this, Todo25BindBankActivity.class);
                                        // The extra named bank_id holds ew_bank_id, not bank_id.
                                        // The same value is also stored in prefs as
                                        // ErWangConfirmBankContract.
                                        intent.putExtra("bank_id", bank.getEw_bank_id());
                                        TaskPhotoPrefs.putValue("ErWangConfirmBankContract", bank.getEw_bank_id());
                                        TaskPhotoPrefs.putValue("ErWangConfirmBankStatus", bank.getStatus());
                                        TaskPhotoPrefs.putValue("ErWangConfirmBoundStatus", bank.getExists_bond());
                                        TaskPhotoPrefs.putValue("ew_courier_number_status", bank.getCourier_number_status());
                                        startActivity(intent);
                                    }
                                }else if (is_cancel == 1){
                                    ImmutableMap<String, Object> params = ImmutableMap.of("data", bank);
                                    gotoActivity(ErWangRelieveConnectDetailActivity.class, params);
                                }

                            }
                        });
                    } else {
                        // Reached only when the HTTP call succeeds but the result code is not 0.
                        ToastUtils.show(ErWang42AssociateConfitmActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response12_EwRelationHandleList2> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang42AssociateConfitmActivity.this, "网络错误〜");
            }
        });

    }

    /**
     * Puts a fixed prefix before the time. The string has no spans attached, and a null time is
     * shown as the text "null".
     */
    private SpannableString getTimeSpannable(String time) {
        String timeStr = String.format("任务时间：%s", time);
        SpannableString spannableString = new SpannableString(timeStr);
        return spannableString;
    }

    /**
     * Runs on the main thread. Codes EW_CONFIRM_CONNECT, EW_SUBMIT_EXPRESS_NUM and
     * EW_RELATION_ERROR_CORRENT reload the whole list, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        switch (event.getCode()) {
            case E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT:
            case E.EventBusFinishActivityCode.EW_SUBMIT_EXPRESS_NUM:
            case E.EventBusFinishActivityCode.EW_RELATION_ERROR_CORRENT:
                getData();
                break;
        }
    }

    /**
     * Returning true makes BaseActivity register this screen with EventBus. Without it,
     * onEventBusCome would never be called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
