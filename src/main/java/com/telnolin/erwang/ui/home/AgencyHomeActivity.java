/*
 * Agency home screen built on HomeBaseActivity. It supplies the panel of task, vehicle and
 * second-tier management buttons, the bottom tab bar and the publish action, and it fills the
 * button badges from three chained count requests. getData asks for category "0", and its success
 * triggers "1", whose success triggers "2", which finally calls initPanelListView. getPanelList
 * reads the count fields at the moment it is called. On creation the screen also starts
 * LocationService and checks for bank decisions on quota requests, showing a blocking dialog that
 * closes through a read-flag request.
 */
package com.telnolin.erwang.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response301_CountInfo;
import com.telnolin.erwang.network.Response.Response_QuotaReadNum;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency107MoveLimitActivity;
import com.telnolin.erwang.ui.agency.Agency10PledgeVehicleActivity;
import com.telnolin.erwang.ui.agency.Agency17OwnVehicleActivity;
import com.telnolin.erwang.ui.agency.Agency21CarMoveActivity;
import com.telnolin.erwang.ui.agency.Agency33ExceptionTraceActivity;
import com.telnolin.erwang.ui.agency.Agency343BankDistDepositMainActivity;
import com.telnolin.erwang.ui.agency.Agency34ToDosActivity;
import com.telnolin.erwang.ui.agency.Agency44ErwangManageActivity;
import com.telnolin.erwang.ui.agency.Agency90CarExhibitionActivity;
import com.telnolin.erwang.ui.agency.Agency96ContractManageActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.guide.GuideRetaskActivity;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.task.AgencyTask2TaskListActivity;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.utils.IntentsParameters;
import com.telnolin.erwang.utils.MPermissionUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.MainNavigateTabBar;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyHomeActivity extends HomeBaseActivity {
    @BindView(R.id.home_action_title)
    TextView title;
    /**
     * Badge counts parsed from the count responses. Each stays 0 until a non-empty value arrives,
     * and it keeps its last value when a later response leaves it empty.
     */
    private int carphoto_num, ewspot_num, exception_num, spottest_num, remake_num;
    private int pledgecar_num, selfcar_num, movecar_num, showcar_num;
    private int ewmanage_num, movecredit_num, deposit_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes to the bound title view, so views must already be bound when super.onCreate
        // returns.
        title.setText("易查库-经销商版");
        initDBLocation();
        getQuotaReadNum();
    }

    private void initDBLocation() {
        startService(new Intent(this, LocationService.class));
    }

    @Override
    protected void getData() {
        // First link of the chain. A failure or a non-zero result ends it silently, so
        // initPanelListView is not reached and the badges keep their previous values.
        RetrofitService.getHomeCountInfo("0", new Callback<Response301_CountInfo>() {
            @Override
            public void onResponse(Call<Response301_CountInfo> call,
                                   Response<Response301_CountInfo> response) {
                if (response.body() != null && response.body().getResult() == 0) {
                    Response301_CountInfo data = response.body();
                    if (data == null) {
                        return;
                    }
                    // Empty strings are skipped. A non-numeric string would make Integer.valueOf
                    // throw NumberFormatException inside onResponse.
                    if (!TextUtils.isEmpty(data.getCarphoto_num())) {
                        carphoto_num = Integer.valueOf(data.getCarphoto_num());
                    }
                    if (!TextUtils.isEmpty(data.getEwspot_num())) {
                        ewspot_num = Integer.valueOf(data.getEwspot_num());
                    }
                    if (!TextUtils.isEmpty(data.getException_num())) {
                        exception_num = Integer.valueOf(data.getException_num());
                    }
                    if (!TextUtils.isEmpty(data.getSpottest_num())) {
                        spottest_num = Integer.valueOf(data.getSpottest_num());
                    }
                    if (!TextUtils.isEmpty(data.getRemake_num())) {
                        remake_num = Integer.valueOf(data.getRemake_num());
                    }
                    // Starts the next request only after these five counts are stored.
                    getCarInfoCount();
                }
            }

            @Override
            public void onFailure(Call<Response301_CountInfo> call, Throwable t) {
            }
        });
    }

    private void getCarInfoCount() {
        // Second link, reached only after category "0" succeeded; the same skip and stop rules
        // apply.
        RetrofitService.getHomeCountInfo("1", new Callback<Response301_CountInfo>() {
            @Override
            public void onResponse(Call<Response301_CountInfo> call,
                                   Response<Response301_CountInfo> response) {
                if (response.body() != null && response.body().getResult() == 0) {
                    Response301_CountInfo data = response.body();
                    if (data == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getPledgecar_num())) {
                        pledgecar_num = Integer.valueOf(data.getPledgecar_num());
                    }
                    if (!TextUtils.isEmpty(data.getSelfcar_num())) {
                        selfcar_num = Integer.valueOf(data.getSelfcar_num());
                    }
                    if (!TextUtils.isEmpty(data.getMovecar_num())) {
                        movecar_num = Integer.valueOf(data.getMovecar_num());
                    }
                    if (!TextUtils.isEmpty(data.getShowcar_num())) {
                        showcar_num = Integer.valueOf(data.getShowcar_num());
                    }

                    getErWangManagerCount();
                }
            }

            @Override
            public void onFailure(Call<Response301_CountInfo> call, Throwable t) {
            }
        });
    }

    private void getErWangManagerCount() {
        // Last link, and the only place the panel is rebuilt, so the panel shows counts from all
        // three categories together.
        RetrofitService.getHomeCountInfo("2", new Callback<Response301_CountInfo>() {
            @Override
            public void onResponse(Call<Response301_CountInfo> call,
                                   Response<Response301_CountInfo> response) {
                if (response.body() != null && response.body().getResult() == 0) {
                    Response301_CountInfo data = response.body();
                    if (data == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getEwmanage_num())) {
                        ewmanage_num = Integer.valueOf(data.getEwmanage_num());
                    }
                    if (!TextUtils.isEmpty(data.getMovecredit_num())) {
                        movecredit_num = Integer.valueOf(data.getMovecredit_num());
                    }
                    if (!TextUtils.isEmpty(data.getDeposit_num())) {
                        deposit_num = Integer.valueOf(data.getDeposit_num());
                    }
                    initPanelListView();
                }
            }

            @Override
            public void onFailure(Call<Response301_CountInfo> call, Throwable t) {
            }
        });
    }

    @Override
    protected void configTabBar(Bundle savedInstanceState) {
        // Restores any saved tab state before the three tabs are added.
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        mNavigateTabBar.addTab(null, new MainNavigateTabBar.TabParam(R.drawable.home_nav_more, R.drawable.home_nav_more, "更多"));
        // This tab has no icons and a blank label.
        mNavigateTabBar.addTab(null, new MainNavigateTabBar.TabParam(0, 0, " "));
        mNavigateTabBar.addTab(null, new MainNavigateTabBar.TabParam(R.drawable.home_nav_todo, R.drawable.home_nav_todo, "待办"));

        mNavigateTabBar.setTabSelectListener(new MainNavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MainNavigateTabBar.ViewHolder holder) {
                // Index 0 opens the more-actions screen and index 1 opens the to-do list; any
                // other index does nothing. A tap that checkDoubleClickTime flags returns early
                // without navigating.
                if (holder.tabIndex == 0) {
                    if (Utils.checkDoubleClickTime()) {
                        return;
                    }
                    gotoActivity(AgencyMoreActionActivity.class);
                } else if (holder.tabIndex == 1) {
                    if (Utils.checkDoubleClickTime()) {
                        return;
                    }
                    gotoActivity(Agency34ToDosActivity.class);
                }
            }
        });
    }

    @Override
    protected List<PanelItem> getPanelList() {
        final PanelItem item1 = new PanelItem();
        item1.title = "任务管理";
        item1.item1 = new PanelButtonItem("车辆拍照", R.drawable.home_illegal_photo, carphoto_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the dist_guide_take preference is still 0, the tap opens the guided task
                // list with index 0 and ew_or_dist 1, and then stores 1 under
                // dist_guide_take_flag. Any other value opens AgencyTask2TaskListActivity
                // directly.
                if (TaskPhotoPrefs.getInt("dist_guide_take", 0) == 0) {
                    if (Utils.checkDoubleClickTime()) {
                        return;
                    }
                    gotoActivity(GuideTaskListActivity.class,
                            ImmutableMap.of("index", 0, "ew_or_dist", 1));
                    TaskPhotoPrefs.putValue("dist_guide_take_flag", 1);
                } else {
                    if (Utils.checkDoubleClickTime()) {
                        return;
                    }
                    gotoActivity(AgencyTask2TaskListActivity.class);
                }
            }
        });
        item1.item2 = new PanelButtonItem("退回重拍", R.drawable.home_illegal_photo, remake_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guide_retask_list preference of 0 opens the retake guide at index 0. Any other
                // value opens Task17RetakeActivity in RePhotoForCar mode, passed as the enum's
                // name string.
                if (TaskPhotoPrefs.getInt("guide_retask_list", 0) == 0) {
                    if (Utils.checkDoubleClickTime()) {
                        return;
                    }
                    gotoActivity(GuideRetaskActivity.class,
                            ImmutableMap.of("index", 0));
                } else {
                    if (Utils.checkDoubleClickTime()) {
                        return;
                    }
                    gotoActivity(Task17RetakeActivity.class,
                            ImmutableMap.of("ActivityFuncationality", IntentsParameters.ActivityFunctionalityType.RePhotoForCar.name()));
                }
            }
        });
        item1.item3 = new PanelButtonItem("异常任务跟踪", R.drawable.home_agency_illegal_task, exception_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkDoubleClickTime()) {
                    return;
                }
                gotoActivity(Agency33ExceptionTraceActivity.class);
            }
        });

        final PanelItem item2 = new PanelItem();
        item2.title = "车辆信息管理";
        item2.item1 = new PanelButtonItem("质押车", R.drawable.home_pledge_vehicle, pledgecar_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkDoubleClickTime()) {
                    return;
                }
                gotoActivity(Agency10PledgeVehicleActivity.class);
            }
        });
        // Only the pledge vehicle button is given a color; how that color is drawn is up to
        // PanelButtonItem.
        item2.item1.setColor(Color.GRAY);
        item2.item2 = new PanelButtonItem("自有车", R.drawable.home_own_vehicle, selfcar_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkDoubleClickTime()) {
                    return;
                }
                gotoActivity(Agency17OwnVehicleActivity.class);
            }
        });
        item2.item3 = new PanelButtonItem("车辆移动", R.drawable.home_vehicle_move, movecar_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkDoubleClickTime()) {
                    return;
                }
                gotoActivity(Agency21CarMoveActivity.class);
            }
        });
        item2.item4 = new PanelButtonItem("车展", R.drawable.home_agency_exhibition, showcar_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkDoubleClickTime()) {
                    return;
                }
                gotoActivity(Agency90CarExhibitionActivity.class);
            }
        });

        final PanelItem item3 = new PanelItem();
        item3.title = "二网管理";
        // The four management buttons start their activities directly, without the
        // checkDoubleClickTime guard that the buttons above use.
        item3.item1 = new PanelButtonItem("二网管理", R.drawable.home_agency_erwang_mgr, ewmanage_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AgencyHomeActivity.this, Agency44ErwangManageActivity.class));
            }
        });
        item3.item2 = new PanelButtonItem("移动额度", R.drawable.home_agency_move_limit, movecredit_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AgencyHomeActivity.this, Agency107MoveLimitActivity.class));
            }
        });
        item3.item3 = new PanelButtonItem("保证金", R.drawable.home_agency_deposit, deposit_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AgencyHomeActivity.this, Agency343BankDistDepositMainActivity.class));
            }
        });
        // The contract button always shows a count of 0, because no count field feeds it.
        item3.item4 = new PanelButtonItem("合同", R.drawable.home_agency_contract, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AgencyHomeActivity.this, Agency96ContractManageActivity.class));
            }
        });

        // Sections are returned in this order: tasks, vehicle information, then second-tier
        // management.
        List<PanelItem> list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }

    @Override
    protected void onClickPublish(View view) {
        // Drops a repeated tap that checkDoubleClickTime flags, then opens the popup layer
        // activity.
        if (Utils.checkDoubleClickTime()) {
            return;
        }
        gotoActivity(AgencyPopupLayerActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is handled here and never reaches super: the result is passed to
        // MPermissionUtils for the listener given in checkPermissionM, and if the first
        // permission is denied a short toast appears. All other codes go to the base class.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void getQuotaReadNum() {
        // Called once from onCreate. Only a successful response with result 0 shows the dialog; a
        // failure just prints the stack trace.
        RetrofitService.getQuotaReadNum(new Callback<Response_QuotaReadNum>() {
            @Override
            public void onResponse(Call<Response_QuotaReadNum> call, Response<Response_QuotaReadNum> response) {
                if (response.isSuccessful() && response.body().getResult() == 0) {
                    showQuotaReadNumDialog(response.body().getPassNum(), response.body().getNotPassNum());
                }
            }

            @Override
            public void onFailure(Call<Response_QuotaReadNum> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void updateQuotaReadFlag(final Dialog dialog) {
        // Dismisses the dialog on both success and failure, so once the request finishes the
        // confirm tap always closes it, even if the flag was not stored.
        RetrofitService.updateQuotaReadFlag(new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                t.printStackTrace();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void showQuotaReadNumDialog(int passNum, int notPassNum) {
        // When both counts are 0 there is nothing to report, so no dialog is shown.
        if (passNum == 0 && notPassNum == 0) {
            return;
        }
        String msg = "";
        // There are three message forms. When both counts are positive, both are listed: passNum 3
        // and notPassNum 1 gives 3 passed and 1 not passed. Only passes gives the approved text,
        // and only failures gives the rejected text. A negative count matches no branch and leaves
        // msg empty.
        if (passNum > 0 && notPassNum > 0) {
            msg = "尊敬的用户您好，贵公司提交的超额移动申请，银行审批如下：\n" +
                    "通过：" + passNum + "条\n" + "不通过：" + notPassNum + "条\n" + "如有疑问请联系人工客服【4000000000】";
        } else if (passNum > 0 && notPassNum == 0) {
            msg = "尊敬的用户您好，贵公司提交的超额移动申请，银行已审批通过。\n" +
                    "如有疑问请联系人工客服【4000000000】";
        } else if (passNum == 0 && notPassNum > 0) {
            msg = "尊敬的用户您好，贵公司提交的超额移动申请，银行审批未通过。\n" +
                    "如有疑问请联系人工客服【4000000000】";
        }
        // The dialog passed to the listener is the one that gets dismissed, and only after the
        // read-flag request returns, so it stays on screen until then.
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, msg, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                updateQuotaReadFlag(dialog);
            }
        });
        // Touching outside or pressing back cannot dismiss the dialog, so the single confirm
        // button, and with it the read-flag update, is the only way to close it.
        dialog.setCustomCanceledOnTouchOutside(false);
        dialog.setCustomCancelable(false);
        dialog.setContentGravity(Gravity.LEFT);
        dialog.setPositiveButton(getString(R.string.btn_confirm_text));
        dialog.setSingleButton(true);
        dialog.show();
    }
}
