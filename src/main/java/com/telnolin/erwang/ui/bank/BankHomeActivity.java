/*
 * Bank-side home screen that shows counts of pending work and buttons into each bank task screen.
 * getData fetches all counts in one request, stores them in int fields, and then calls
 * initPanelListView. getPanelList reads those fields while building buttons, so counts appear only
 * on panels built after a successful response. Which buttons exist is decided by the role list
 * saved under account_role_id: findOwnedFunctionIds picks the role ids that belong to a group of
 * RoleFunctionModel ids. getPanelList turns each non-empty group into one titled panel of up to
 * five buttons.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response432_MenuCount;
import com.telnolin.erwang.network.Response.RoleObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankHomeActivity extends HomeBaseActivity {

    /**
     * Role ids that switch on individual buttons; getPanelList groups them into three panels and
     * ignores any role id not listed in a group.
     */
    public static class RoleFunctionModel {
        public static final int FIRST_CHECK = 241;//二网初审
        public static final int AGAIN_CHECK = 242;//二网复审
        public static final int CONTRACT_MANAGER = 243; //三方协议
        public static final int DEPOSIT_CHECK = 245; //保证金审核
        public static final int MOVE_CHECK = 249; //移动审核
        public static final int SOLD_CHECK = 257; //已售审核
        public static final int EXCEPTION_TRACK = 255; //异常跟踪
        public static final int SHOW_CHECK = 264; //车展审核
    }
    @BindView(R.id.home_action_title)
    TextView title;
    /**
     * Pending counts shown on the buttons; each keeps its previous value (0 at start) when the
     * server sends an empty string for it.
     */
    private int ewFirstAudit;//二网初审数据
    private int ewLastAudit;//二网复审数据
    private int threeAgreement;
    private int bondAudit;
    private int statementWaitConfirm;
    private int exceptionTrace;
    private int moveWaitAudit;
    private int soldWaitAudit;
    private int showWaitAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("易查库-银行版");
        // The base class's tab bar and separator are hidden on this screen.
        mNavigateTabBar.setVisibility(View.GONE);
        sepLayout.setVisibility(View.GONE);

    }

    @Override
    protected void getData() {
        RetrofitService.bankMenuCount(new Callback<Response432_MenuCount>() {
            @Override
            public void onResponse(Call<Response432_MenuCount> call, Response<Response432_MenuCount> response) {
                Response432_MenuCount obj = response.body();
                // Counts are applied only when a body exists and result is 0; otherwise every
                // field keeps its old value and the panels are not rebuilt.
                if (obj != null && obj.getResult() == 0) {
                    //二网初审数据
                    if (!TextUtils.isEmpty(obj.getEwFirstAuditList())) {
                        // Counts arrive as strings and are parsed with Integer.valueOf, which
                        // throws NumberFormatException for non-numeric text.
                        ewFirstAudit = Integer.valueOf(obj.getEwFirstAuditList());
                    }
                    //二网复审数据
                    if (!TextUtils.isEmpty(obj.getEwLastAuditList())) {
                        ewLastAudit = Integer.valueOf(obj.getEwLastAuditList());
                    }
                    //三方协议数据
                    if (!TextUtils.isEmpty(obj.getThreeAgreement())) {
                        threeAgreement = Integer.valueOf(obj.getThreeAgreement());
                    }
                    //保证金审核数据
                    if (!TextUtils.isEmpty(obj.getBondAudit())) {
                        bondAudit = Integer.valueOf(obj.getBondAudit());
                    }
                    //声明确认数据
                    if (!TextUtils.isEmpty(obj.getStatementWaitConfirm())) {
                        statementWaitConfirm = Integer.valueOf(obj.getStatementWaitConfirm());
                    }
                    //异常跟踪
                    if (!TextUtils.isEmpty(obj.getExceptionTrace())) {
                        exceptionTrace = Integer.valueOf(obj.getExceptionTrace());
                    }
                    //移动审核数据
                    if (!TextUtils.isEmpty(obj.getMoveWaitAudit())) {
                        moveWaitAudit = Integer.valueOf(obj.getMoveWaitAudit());
                    }
                    //车展审核数据
                    if (!TextUtils.isEmpty(obj.getShowWaitAudit())) {
                        showWaitAudit = Integer.valueOf(obj.getShowWaitAudit());
                    }
                    //已售审核数据
                    if (!TextUtils.isEmpty(obj.getSoldWaitAudit())) {
                        soldWaitAudit = Integer.valueOf(obj.getSoldWaitAudit());
                    }
                    // Called only after every count is stored, since getPanelList copies the
                    // current field values into new buttons.
                    initPanelListView();
                }
            }

            @Override
            public void onFailure(Call<Response432_MenuCount> call, Throwable t) {

            }
        });
    }

    @Override
    protected List<PanelItem> getPanelList() {

        // The saved value is a JSON array of RoleObj and is parsed on every call, so a changed
        // role list takes effect the next time the panels are built.
        String result = AccountPrefs.getString("account_role_id", "");
        List<RoleObj> roleList = GsonUtil.fromJsonStringToList(result, RoleObj.class);

        PanelItem itemA = null;
        PanelItem itemB = null;
        PanelItem itemC = null;
        // These four ids define the first panel; the returned ids come in the order of roleList,
        // not in this argument order.
        List<Integer> idList1 = findOwnedFunctionIds(roleList, RoleFunctionModel.DEPOSIT_CHECK,
                RoleFunctionModel.AGAIN_CHECK,
                RoleFunctionModel.CONTRACT_MANAGER,
                RoleFunctionModel.FIRST_CHECK);
        //判断,二网初审,二网复审,三方协议,保证金审核是否存在
        if (idList1.size() > 0) {
            itemA = new PanelItem();
            itemA.title = "业务管理";
            List<PanelButtonItem> list = new ArrayList<>();
            for (int i = 0; i < idList1.size(); i++) {
                // Button order follows idList1. Example: roles [245, 241] give the deposit-check
                // button first and the first-review button second.
                switch (idList1.get(i)) {
                    case RoleFunctionModel.FIRST_CHECK:// 241
                        list.add(new PanelButtonItem("二网初审", R.drawable.home_illegal_photo, ewFirstAudit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankAssociationCheckActivity.class);
                            }
                        }));
                        break;
                    case RoleFunctionModel.AGAIN_CHECK: //  242
                        list.add(new PanelButtonItem("二网复审", R.drawable.home_illegal_photo, ewLastAudit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BankHomeActivity.this, BankAssociationCheckActivity.class);
                                intent.putExtra(BankAssociationCheckActivity.KEY_IS_AGAIN_CHECK, true);
                                startActivity(intent);
                            }
                        }));
                        break;
                    // Role 243 adds two buttons, the agreement list and the statement-confirmation
                    // list, so the four ids of this panel give at most five buttons, matching the
                    // five slots.
                    case RoleFunctionModel.CONTRACT_MANAGER: // 243
                        PanelButtonItem itemA1 = new PanelButtonItem("三方协议", R.drawable.home_agency_illegal_task, threeAgreement, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankTripleAgreeActivity.class);
                            }
                        });
                        PanelButtonItem itemA2 = new PanelButtonItem("声明确认", R.drawable.home_agency_illegal_task, statementWaitConfirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankStatementActivity.class);
                            }
                        });
                        list.add(itemA1);
                        list.add(itemA2);
                        break;
                    case RoleFunctionModel.DEPOSIT_CHECK: //  245
                        list.add(new PanelButtonItem("保证金审核", R.drawable.home_agency_illegal_task, bondAudit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankDepositCheckActivity.class);
                            }
                        }));
                        break;
                }
            }
            // Buttons fill item1 to item5 in order; a sixth or later entry, possible only if
            // roleList repeats an id, gets no slot.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    itemA.item1 = list.get(i);
                } else if (i == 1) {
                    itemA.item2 = list.get(i);
                } else if (i == 2) {
                    itemA.item3 = list.get(i);
                } else if (i == 3) {
                    itemA.item4 = list.get(i);
                } else if (i == 4) {
                    itemA.item5 = list.get(i);
                }
            }
        }
        //判断异常跟踪是否存在
        List<Integer> idList2 = findOwnedFunctionIds(roleList, RoleFunctionModel.EXCEPTION_TRACK);
        // This panel has a single button, shown whenever any role carries id 255.
        if (idList2.size() > 0) {
            itemB = new PanelItem();
            itemB.title = "任务管理";
            itemB.item1 = new PanelButtonItem("异常跟踪", R.drawable.home_pledge_vehicle, exceptionTrace, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(BankExceptionTrackActivity.class);
                }
            });

        }
        //判断移动审核,已售审核,车展审核是否存在
        List<Integer> idList3 = findOwnedFunctionIds(roleList, RoleFunctionModel.MOVE_CHECK, RoleFunctionModel.SOLD_CHECK, RoleFunctionModel.SHOW_CHECK);
        if (idList3.size() > 0) {
            itemC = new PanelItem();
            itemC.title = "车辆管理";
            List<PanelButtonItem> list = new ArrayList<>();
            // Same ordering rule as the first panel: buttons follow the role list order, and three
            // ids give at most three buttons.
            for (int i = 0; i < idList3.size(); i++) {
                switch (idList3.get(i)) {
                    case RoleFunctionModel.MOVE_CHECK: // 249
                        list.add(new PanelButtonItem("移动审核", R.drawable.home_agency_erwang_mgr, moveWaitAudit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankMoveCheckActivity.class);
                            }
                        }));
                        break;
                    case RoleFunctionModel.SOLD_CHECK: // 257
                        list.add(new PanelButtonItem("已售审核", R.drawable.home_agency_move_limit, soldWaitAudit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankSoldCheckActivity.class);
                            }
                        }));
                        break;
                    case RoleFunctionModel.SHOW_CHECK: //264
                        list.add(new PanelButtonItem("车展审核", R.drawable.home_agency_deposit, showWaitAudit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoActivity(BankShowCheckActivity.class);
                            }
                        }));
                        break;
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    itemC.item1 = list.get(i);
                } else if (i == 1) {
                    itemC.item2 = list.get(i);
                } else if (i == 2) {
                    itemC.item3 = list.get(i);
                } else if (i == 3) {
                    itemC.item4 = list.get(i);
                } else if (i == 4) {
                    itemC.item5 = list.get(i);
                }
            }

        }
        // Panels keep the fixed order business, task, vehicle; a group with no matching role is
        // left out, and with no matching roles at all the list is empty.
        List<PanelItem> itemListData = new ArrayList<>();
        if (itemA != null) {
            itemListData.add(itemA);
        }
        if (itemB != null) {
            itemListData.add(itemB);
        }
        if (itemC != null) {
            itemListData.add(itemC);
        }
        return itemListData;
    }

    /**
     * 查看是否有该功能模块
     */
    private List<Integer> findOwnedFunctionIds(List<RoleObj> roleList, int... roleFunctionIds) {
        // comma-delimited on both sides so only whole ids match
        StringBuffer funSign = new StringBuffer(",");
        // Example: ids 245 and 242 build ",245,242,"; a role id of 24 is tested as ",24," and does
        // not match, while 242 does.
        for (int rid : roleFunctionIds) {
            funSign.append(rid + ",");
        }
        String functionSign = funSign.toString();
        List<Integer> functionIdsList = new ArrayList<>();
        // Each matching role adds its id once per occurrence, so duplicate roles give duplicate
        // ids; an empty role list gives an empty result.
        for (RoleObj obj : roleList) {
            if (functionSign.contains("," + obj.getRoleId() + ",")) {
                functionIdsList.add(obj.getRoleId());
            }
        }
        return functionIdsList;
    }

}
