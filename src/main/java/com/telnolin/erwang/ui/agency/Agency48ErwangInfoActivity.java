/*
 * Shows the details of one ew passed in by the caller and lets the user link it. onCreate unpacks
 * the Response335_getEwDetail from the "erwanginfo" extra and hands the same map to
 * Agency48ErwangInfomationFragment for display. The action bar's right text opens a confirmation
 * dialog. Confirming calls submitEwDistributorApply with the ew id, and a result of 0 opens a
 * second dialog that either continues to Agency83NewAssociateActivity or goes to
 * AgencyHomeActivity. The screen also closes itself when a certain event code arrives on the event
 * bus.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Dialog;
import android.os.Bundle;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.SerializableHashMap;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.fragment.Agency48ErwangInfomationFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency48ErwangInfoActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate and only forwarded to the fragment; it is false when the
     * extra is absent.
     */
    private boolean isHideBindBank=false;
    /**
     * Set in onCreate and used by both dialogs for the id and name, so it must be non-null before
     * either dialog is shown.
     */
    private Response335_getEwDetail erWangInfo;
    /**
     * Holds whichever dialog was shown last; showDialog2 overwrites the reference that showDialog
     * set.
     */
    private Dialog dialog =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_fragment_layout);

        // getExtras() must not be null, and the extra must be a SerializableHashMap whose
        // "erwang_result" entry is a Response335_getEwDetail, as Agency44ErwangManageActivity
        // builds it; any other shape fails at the casts below.
        Serializable infoMap = getIntent().getExtras().getSerializable("erwanginfo");
        isHideBindBank = getIntent().getBooleanExtra("isHideBindBank", false);
        erWangInfo = (Response335_getEwDetail)((SerializableHashMap)infoMap).getMap().get("erwang_result");
        Agency48ErwangInfomationFragment agency48ErwangInfomationFragment =  Agency48ErwangInfomationFragment.newInstance(infoMap,isHideBindBank);
        // The fragment is added into the empty container only on first creation; a recreated
        // activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.empty_replace_by_fragment,agency48ErwangInfomationFragment).commit();
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, getString(R.string.btn_search_ew));
        config.setRightText(getString(R.string.click_associated));

        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                showDialog();
            }
        });
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }
    public void showDialog() {
        String content = "请确认是否关联该二网，关联后您可以向该二网移动自有车辆。";
        dialog = new CommonDialog(this,
                R.style.dialog, content,
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(final Dialog dialog, boolean confirm) {
                        // Confirming sends the link request; cancelling only shows a toast and
                        // closes the dialog.
                        if (confirm) {
                            Utils.showLoadingDialog(Agency48ErwangInfoActivity.this,getString(R.string.loading_connect_ew),true);
                            RetrofitService.submitEwDistributorApply(erWangInfo.getEw_id(), new Callback<CYTResponse>() {
                                @Override
                                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                                    Utils.dissLoadingDialog();
                                    // The confirmation dialog is closed whatever the outcome,
                                    // right after the loading dialog.
                                    dialog.dismiss();
                                    // A null body closes the dialogs without any message.
                                    if (response!=null&&response.body()!=null) {
                                        if(response.body().getResult()==0){
                                            showDialog2();
                                        }else{
                                            ToastUtils.show(Agency48ErwangInfoActivity.this, response.body().getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CYTResponse> call, Throwable t) {
                                    Utils.dissLoadingDialog();
                                    // On failure the dialogs close and the error is only printed;
                                    // the user sees no toast.
                                    t.printStackTrace();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            ToastUtils.show(Agency48ErwangInfoActivity.this, "你取消了关联二网。");
                            dialog.dismiss();
                        }
                    }
                }).setTitle(getString(R.string.confirm_ew_associated));

        dialog.show();
    }
    public void showDialog2() {
        String content = "您已成功关联该二网（可移动自有车），可在二网管理处查看，是否继续将该二网提交到银行（申请移动银行质押车）。";
        dialog = new CommonDialog(this,
                R.style.dialog, content,
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Confirming forwards the id and name to continue to the bank step;
                        // declining goes to the home screen. This screen is not finished here in
                        // either case.
                        if (confirm) {
                            gotoActivity(Agency83NewAssociateActivity.class, ImmutableMap
                                    .of("ew_id", erWangInfo.getEw_id(), "ew_name", erWangInfo.getEw_name()));
                        }else{
                            gotoActivity(AgencyHomeActivity.class);
                        }
                        dialog.dismiss();
                    }
                }).setTitle("提交关联至银行确认");


        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        // Only this event code closes the screen; every other event is ignored.
        if(event.getCode()==E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW){
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into the event bus, so onEventBusCome receives events on the main
        // thread.
        return true;
    }
}
