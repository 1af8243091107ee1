/*
 * Shows the banks linked to one ew entry in a list, fetched from the server by ew_id, and picks
 * each row's state text and click action from the bank's status, receipt confirmation, isFirst and
 * canCancelContinue fields. onViewCreated reads the arguments, fills the two header views and
 * calls requestBankList, whose success path fills mModelList, builds or refreshes the adapter and
 * installs the row click handler. A click first goes through judgeIfNeedExpress, then through a
 * status switch that leads to a toast, the step-2 activity or a dialog chain. In that chain,
 * showConfirmChooseBusiness leads either to showConfirmDialog, which continues to goActivity, or
 * to showConfirmRelieveDialog, which leads to relieveEwConnect and then
 * showRelieveConnectResultDialog. The fragment holds shared state across these calls: the list,
 * the adapter, ew_id and ew_name, and the cached continuation dialog with its current item.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.HZBankObj;
import com.telnolin.erwang.network.Response.Response348_hzBank;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency83NewAssociateStep2Activity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.erwang.ErWang34AddPackageActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二网详情Page的Fragment
 */

public class Agency45ErwangDetailFragment extends Fragment {

    private final String TAG = Agency45ErwangDetailFragment.class.getSimpleName();

    /**
     * Holds the latest value passed to setUserVisibleHint, updated on every call.
     */
    private boolean mIsVisivleToUser;

    /**
     * Created on the first successful load and reused after that, so later loads refresh rows
     * instead of building a second adapter.
     */
    private QuickAdapter<HZBankObj> adapter;
    /**
     * Built lazily by showConfirmDialog and kept for the fragment's lifetime, so every
     * continuation prompt reuses one dialog instance.
     */
    private CommonDialog commomDialog;
    // 续投确认对话框当前对应的银行
    private HZBankObj confirmItem;

    /**
     * The three view fields are also assigned with findViewById in onViewCreated, so they hold the
     * views of the current layout before any data arrives.
     */
    @BindView(R.id.lv_bank_detail)
    ListView listView;
    @BindView(R.id.associate_erwang_name)
    TextView ewNameView;
    @BindView(R.id.associate_bank_name)
    TextView associateBankNameView;

    /**
     * The backing list the adapter is built on; each successful load clears it and refills it in
     * place rather than replacing the reference.
     */
    private ArrayList<HZBankObj> mModelList = new ArrayList<>();
    /**
     * ew_id and ew_name come from the fragment arguments and are passed on to the step-2 activity;
     * ew_id is also the key for the bank list request.
     */
    private String ew_id;
    private String ew_name;
    /**
     * Shown as text in the bank header; getInt yields 0 when the argument is absent.
     */
    private int bank_num;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisivleToUser = isVisibleToUser;
        Logger.t(TAG).i("isVisibleToUser = " + isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and onViewCreated does all view lookup, so this
        // method only inflates and logs.
        View inflate = inflater.inflate(R.layout.fragment_erwang_detail, null);

        Logger.t(TAG).i("onCreateView");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.t(TAG).i("onViewCreated");

        // Each findViewById depends on the id existing in fragment_erwang_detail; a missing id
        // leaves the field null and the setText calls below would throw.
        listView = (ListView) view.findViewById(R.id.lv_bank_detail);
        ewNameView = (TextView) view.findViewById(R.id.associate_erwang_name);
        associateBankNameView = (TextView) view.findViewById(R.id.associate_bank_name);

        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // holding ew_id, ew_name and bank_num. A missing string key gives null, which setText
        // accepts.
        ew_id = (String) getArguments().get("ew_id");
        ew_name = (String) getArguments().get("ew_name");
        bank_num = getArguments().getInt("bank_num");

        ewNameView.setText(ew_name);
        // String.valueOf turns the count into text; calling setText with the int itself would be
        // read as a string resource id.
        associateBankNameView.setText(String.valueOf(bank_num));

        //请求数据
        requestBankList();
    }

    // 加载银行列表
    private void requestBankList() {
        // The loading dialog opened here is closed first thing in both callbacks, before any early
        // return, so it never stays open after the request ends.
        Utils.showLoadingDialog(getContext(), getString(R.string.loading_data_dialog), true);
        RetrofitService.getHZBankList(ew_id, new Callback<Response348_hzBank>() {
            @Override
            public void onResponse(Call<Response348_hzBank> call, Response<Response348_hzBank> response) {
                // Dismissal comes before the context check, so the dialog closes even when the
                // reply is dropped.
                Utils.dissLoadingDialog();
                // After the user has left, the fragment has no context and its screen is gone,
                // so a late reply is dropped.
                if (getContext() == null) {
                    return;
                }
                // A non-2xx HTTP status only shows a toast and leaves the current list and adapter
                // as they are.
                if (!response.isSuccessful()) {
                    ToastUtils.show(getActivity(), getString(R.string.error_server_interface_exception));
                    return;
                }

                Response348_hzBank body = response.body();
                // A null body or null list is ignored silently, so the rows from the previous load
                // stay on screen.
                if (body != null && body.getList() != null) {

                    // Clearing and refilling in place keeps the list the adapter was built with in
                    // step with the server's data, for example three banks on the first load and
                    // two after a reload.
                    mModelList.clear();
                    mModelList.addAll(body.getList());


                    // On the first load a new adapter is bound to mModelList; on later loads the
                    // else branch hands the refilled list to replaceAll.
                    if (adapter == null) {
                        adapter = new QuickAdapter<HZBankObj>(getContext(), R.layout.item_agency45_associate_bank, mModelList) {
                            /**
                             *   -1  暂未关联
                             *   10  待确认
                             *   11  确认不通过
                             *   20  待入账
                             *   21  待回款
                             *   22  待回款数目
                             *   30  待确认(续投)
                             *   31  待审核(续投)不通过
                             *   32  待回担保费
                             *   33  回担保费
                             *   40  待回待收款
                             * 99 暂未关联（续投）
                             *   0   已关联
                             * @param helper
                             * @param item
                             */
                            @Override
                            protected void convert(BaseAdapterHelper helper, HZBankObj item) {
                                // convert runs once per visible row. Every view is set on each
                                // branch, either shown or hidden, because a recycled row keeps
                                // what its last item put there.
                                if (item != null) {
                                    helper.setText(R.id.tv_bank_associate_name, item.getBank_name());
                                    helper.setText(R.id.tv_brand_name, getString(R.string.ew_manage_hzBank_item_brand_name) + item.getBrand_name());
                                    // 担保
                                    if (item.getMovecontrol() == 21) {
                                        // The guarantee line appears only for movecontrol 21,
                                        // which shows move_money, or 22, which shows move_num. Any
                                        // other value, for example 0, hides it.
                                        helper.setVisible(R.id.tv_assure_number, View.VISIBLE);
                                        helper.setText(R.id.tv_assure_number, getString(R.string.ew_manage_hzBank_item_move_money) + item.getMove_money());
                                    } else if (item.getMovecontrol() == 22) {
                                        helper.setVisible(R.id.tv_assure_number, View.VISIBLE);
                                        helper.setText(R.id.tv_assure_number, getString(R.string.ew_manage_hzBank_item_move_num) + item.getMove_num());
                                    } else {
                                        helper.setVisible(R.id.tv_assure_number, View.GONE);
                                    }
                                    // 审核未通过显示填写快递单号按钮
                                    if (judgeIfNeedExpress(item)) {
                                        // The same judgeIfNeedExpress test decides both this hint
                                        // and the click action, so a row that shows the express
                                        // prompt also opens the express screen when tapped.
                                        helper.setVisible(R.id.tv_deny_date, View.VISIBLE);
                                        helper.setText(R.id.tv_deny_date, getString(R.string.click_write_express));
                                    } else {
                                        helper.setVisible(R.id.tv_deny_date, View.GONE);
                                    }
                                    // The state colour is reset before the switch, so each status
                                    // branch only needs to choose the text.
                                    helper.setTextColor(R.id.tv_associate_state, R.color.colorLightGray);

                                    // isFirst == 2 changes the wording in the 0, 10/30 and 11
                                    // branches. For example, status 10 with isFirst 2 shows the
                                    // delete-continuation confirm text, while status 10 with
                                    // isFirst 0 shows the plain to-be-confirmed text.
                                    switch (item.getStatus()) {

                                        case -1:
                                            helper.setText(R.id.tv_associate_state, getString(R.string.status_no_associated));
                                            break;

                                        case 0:
                                            // For status 0 the text depends on three fields. With
                                            // receipt confirmed (1) and isFirst not 2,
                                            // canCancelContinue 0 shows plain associated and 1
                                            // adds the tap-to-continue hint. Without confirmation,
                                            // isFirst 2 shows the bank-audit wording.
                                            if (item.getIs_confirm_receipt() == 1) {
                                                if (item.getIsFirst() == 2) {
                                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_no_associated));
                                                } else {
                                                    // 允许续投
                                                    if (item.getCanCancelContinue() == 0) {
                                                        helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated));
                                                    } else {
                                                        helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated_click_to_continuation));
                                                    }
                                                }
                                            } else {
                                                if (item.getIsFirst() == 2) {
                                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_no_associated_bank_audit));
                                                } else {
                                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated));
                                                }
                                            }

                                            break;

                                        case 10:
                                        case 30:

                                            // Statuses 10 and 30 share this branch because both
                                            // are pending confirmation; only isFirst picks the
                                            // wording.
                                            if (item.getIsFirst() == 2) {
                                                helper.setText(R.id.tv_associate_state, getString(R.string.status_delete_continuation_ew_need_confirm));
                                            } else {
                                                helper.setText(R.id.tv_associate_state, getString(R.string.ew_to_be_confirmed));
                                            }
                                            break;

                                        case 11:

                                            if (item.getIsFirst() == 2) {
                                                helper.setText(R.id.tv_associate_state, getString(R.string.status_delete_continuation_ew_confirm_not_pass));
                                            } else {
                                                helper.setText(R.id.tv_associate_state, getString(R.string.status_ew_confirm_not_pass));
                                            }

                                            break;

                                        case 20:
                                            helper.setText(R.id.tv_associate_state, getString(R.string.status_deposit_need_confirm));
                                            break;

                                        // Five review-stage statuses share one pending text here,
                                        // and the click switch below groups the same five into one
                                        // pending toast.
                                        case 21:
                                        case 22:
                                        case 32:
                                        case 33:
                                        case 40:
                                            helper.setText(R.id.tv_associate_state, getString(R.string.check_pending));
                                            break;

                                        case 31:
                                            helper.setText(R.id.tv_associate_state, getString(R.string.check_unpass));
                                            break;

                                        case 99:
                                            helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated_need_new_continuation));

                                            break;

                                    }

                                }
                            }
                        };
                    } else {
                        // Reached on every reload after the first; the adapter keeps its identity
                        // and receives the refilled list.
                        adapter.replaceAll(mModelList);
                    }

                    // The adapter and click listener are set again on each successful load; both
                    // refer to the same objects each time, so repeating this is harmless.
                    listView.setAdapter(adapter);
                    // The listener reads rows through adapter.getItem(position), so it always acts
                    // on the data the list is currently showing.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // 根据银行状态加载Activity

                            HZBankObj item = adapter.getItem(position);

                            // Clicks are resolved in a fixed order: the express check wins over
                            // every status case. For example, status 10 with courier_number_status
                            // 1 opens the express screen instead of the to-be-confirmed toast.
                            if (item != null) {


                                // When the express screen is opened, the early return keeps the
                                // status switch from also running.
                                if (judgeIfNeedExpress(item)) {
                                    gotoWriteExpressNumber(item.getEw_bank_id(), item.getBank_id());
                                    return;
                                }


                                // Status 20 has no click case here, so tapping such a row does
                                // nothing unless the express check above matched it.
                                switch (item.getStatus()) {

                                    // Not-yet-associated (-1) and continuation-audit-failed (31)
                                    // rows both reopen step 2 of the association flow with this
                                    // bank.
                                    case -1:
                                    case 31:
                                        goActivity(item);
                                        break;

                                    case 10:
                                    case 30:

                                        // 待确认(续投)
                                        ToastUtils.show(getActivity(), getString(R.string.ew_to_be_confirmed));
                                        break;

                                    // Status 0 branches on receipt confirmation first, then on
                                    // isFirst, then on canCancelContinue. With receipt confirmed,
                                    // isFirst 0 and canCancelContinue 1, the choose-business
                                    // dialog opens; with canCancelContinue 0 and isFirst 1, only a
                                    // toast is shown.
                                    case 0: // 已关联

                                        // 是否点击
                                        if (item.getIs_confirm_receipt() == 1) {
                                            // 未处理过期
                                            if (item.getIsFirst() == 2) {
                                                // A confirmed receipt with isFirst 2 sends the user
                                                // back into step 2 instead of the continuation
                                                // choices.
                                                goActivity(item);
                                            } else {
                                                // 是否允许续投 ==0代表不允许续投，1代表允许续投
                                                if (item.getCanCancelContinue() == 0) {
                                                    // 续投未完成
                                                    if (item.getIsFirst() == 1) {
                                                        // Reached only when continuation is not allowed; for
                                                        // isFirst values other than 1 this branch shows
                                                        // nothing.
                                                        ToastUtils.show(getActivity(), getString(R.string.ew_manage_hzBank_toast_continuation_not_finish_not_continuation));
                                                    } else if (item.getIsFirst() == 2) {
                                                        ToastUtils.show(getActivity(), getString(R.string.ew_manage_hzBank_toast_delete_continuation_not_finish_not_delete_continuation));
                                                    }
                                                } else {
                                                    // 续投完成
                                                    if (item.getCanCancelContinue() == 1) {
                                                        // 弹出选择解除关联还是续投的Dialog
                                                        showConfirmChooseBusiness(item);
                                                    }
                                                }
                                            }
                                        } else {
                                            // 未处理
                                            if (item.getIsFirst() == 2) {
                                                ToastUtils.show(getActivity(), getString(R.string.ew_manage_hzBank_toast_bank_not_operate_confirm_receipt));
                                            } else {
                                                ToastUtils.show(getActivity(), getString(R.string.ew_associated_bank_not_operation));
                                            }

                                        }

                                        break;

                                    // Status 99 acts on canCancelContinue only: 0 returns without
                                    // feedback, 1 opens the choose-business dialog, and any other
                                    // value does nothing.
                                    case 99:

                                        // 是否允许续投 ==0代表不允许续投，1代表允许续投
                                        if (item.getCanCancelContinue() == 0) {
                                            return;
                                        } else {
                                            // 弹出选择解除关联还是续投的Dialog
                                            if (item.getCanCancelContinue() == 1) {
                                                showConfirmChooseBusiness(item);
                                            }
                                        }
                                        break;

                                    case 11: // 确认不通过
                                        // A rejected confirmation with isFirst 1 or 2 offers the
                                        // relieve-or-continue choice, while isFirst 0 resubmits
                                        // through step 2. Other isFirst values do nothing.
                                        if (item.getIsFirst() == 2 || item.getIsFirst() == 1) {
                                            showConfirmChooseBusiness(item);
                                        } else if (item.getIsFirst() == 0) {
                                            // 再次提交
                                            goActivity(item);
                                        }

                                        break;
                                    // Rows under review only get a pending toast; they lead to no
                                    // screen or dialog.
                                    case 21:
                                    case 22:
                                    case 32:
                                    case 33:
                                    case 40:
                                        ToastUtils.show(getActivity(), getString(R.string.check_pending));
                                        break;
                                }
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Response348_hzBank> call, Throwable t) {
                // As in onResponse, the dialog is closed before the context check, and the toast
                // is skipped once the fragment is detached.
                Utils.dissLoadingDialog();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.net_work_error), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * 根据快递单号状态(courier_number_status字段)决定点击 -- 状态值 如下
     * 0  显示添加快递单号跳过不添加
     * 1  审核未通过，显示xxxx 填写快递单号
     * 2  填写单号失败，显示xxxx 重新填写快递单号【审核不通过，填写快递单号失败】
     * 3  填写单号失败，显示xxxx 重新填写快递单号【审核通过，填写快递单号失败】
     * 4  速递公司修改地址，显示待邮寄
     *
     * @param bankObj
     * @return
     */
    private boolean judgeIfNeedExpress(HZBankObj bankObj) {

        // These are the statuses that qualify for the express prompt once courier_number_status is
        // 1, besides status 0 with an unconfirmed receipt, which is handled separately below.
        Integer[] integerList = {

                10,     // 待确认
                20,     // 待入账
                21,     // 待回款
                22,     // 待回款(数字)
                30,     // 待确认(续投)
                32,     // 待回担保费
                33,     // 回担保费
                40,     // 待回待收款

        };

        // The array is boxed Integer so that Arrays.asList gives a List<Integer>, and contains
        // then compares the int status by value after autoboxing.
        ArrayList<Integer> integers = new ArrayList<>(Arrays.asList(integerList));

        // Any courier_number_status other than 1, for example 0 or 2, returns false at once,
        // whatever the bank's status.
        if (bankObj.getCourier_number_status() == 1) {

            int status = bankObj.getStatus();

            // Status 0 qualifies only while is_confirm_receipt is not 1. For example, status 0
            // with receipt 0 returns true, and status 0 with receipt 1 falls through to the list
            // test, where 0 is absent, so the method returns false.
            if (status == 0) {
                if (bankObj.getIs_confirm_receipt() != 1) {
                    return true;
                }
            }

            // 如果这些列表里面包含了就显示

            if (integers.contains(status)) {
                // For example, status 21 with courier_number_status 1 returns true, while status
                // 31 or 99 is not listed and returns false.
                return true;
            }

        }

        // Reached when the courier status is not 1 or the bank's status matches neither rule.
        return false;
    }

    /**
     * 进入写快递单号界面
     *
     * @param ew_bank_id
     * @param bank_id
     */
    private void gotoWriteExpressNumber(String ew_bank_id, String bank_id) {
        // Both ids come from the clicked bank; the target screen receives no other part of the
        // item.
        Intent intent = new Intent(getActivity(), ErWang34AddPackageActivity.class);
        intent.putExtra("ew_bank_id", ew_bank_id);
        intent.putExtra("bank_id", bank_id);
        // 传入一个code 代表大类型（关联关系--审核未通过）
        intent.putExtra("COURIER_NUMBER_STATUS", 4);
        // COURIER_NUMBER_STATUS is always 4 here, whatever value the item's own
        // courier_number_status has.
        startActivity(intent);

    }


    /**
     * Prompts to continue with one bank; confirming opens step 2 for that bank.
     */
    private void showConfirmDialog(final HZBankObj item) {
        // The cached dialog's listener reads this field, not the parameter, so it is updated
        // before the dialog is reused and a later call acts on the newly clicked bank rather than
        // the first one.
        confirmItem = item;
        // The listener, title and buttons are set only when the dialog is first built; later calls
        // reuse it unchanged.
        if (commomDialog == null) {
            commomDialog = new CommonDialog(getActivity(), R.style.dialog, getString(R.string.operation_ew_confirm), new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {

                    // Only the confirm button triggers goActivity and dismissal; this listener
                    // takes no action for a false confirm.
                    if (confirm) {
                        // 续投
                        goActivity(confirmItem);
                        commomDialog.dismiss();
                    }
                }
            });

            // The dialog cannot be closed by the back key or an outside touch, so the user has to
            // pick one of its buttons.
            commomDialog.setCustomCancelable(false);
            commomDialog.setCustomCanceledOnTouchOutside(false);
            commomDialog.setTitle(getString(R.string.confirm_continuation));
            commomDialog.setPositiveButton(getString(R.string.btn_continue_text));
            commomDialog.setNegativeButton(getString(R.string.btn_cancel_text));
        }

        // The isShowing check stops a second show() on the cached instance while it is already
        // visible.
        if (!commomDialog.isShowing()) {
            commomDialog.show();
        }
    }

    /**
     * 跳转关联银行第二步页面
     *
     * @param item
     */
    public void goActivity(HZBankObj item) {
        // The whole bank object travels as an extra, so HZBankObj has to be Serializable or
        // Parcelable for putExtra to accept it.
        Intent intent = new Intent(getActivity(), Agency83NewAssociateStep2Activity.class);
        intent.putExtra("bankItem", item);
        intent.putExtra("ew_id", ew_id);
        intent.putExtra("ew_name", ew_name);
        // Flag is always 0 from this fragment; its meaning lies with the step-2 activity that
        // reads it.
        intent.putExtra("Flag", 0);
        startActivity(intent);
    }

    /**
     * 点击续投完成的选择业务 -- 是解除关联还是续投
     *
     * @param item
     */
    public void showConfirmChooseBusiness(final HZBankObj item) {
        // A new dialog is built on every call, unlike the cached continuation dialog. Its positive
        // button relieves the association and its negative button continues.
        new CommonDialog(getActivity(), R.style.dialog, getString(R.string.confirm_business_content),
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        // confirm is true for the positive (relieve) button and false for the
                        // negative (continue) button, matching the labels set below.
                        if (confirm) {
                            // 解除关联
                            showConfirmRelieveDialog(item);
                        } else {
                            // 续投
                            showConfirmDialog(item);

                        }

                        // The chooser is dismissed after either choice, while the follow-up dialog
                        // it opened stays on screen.
                        dialog.dismiss();

                    }
                })
                .setNegativeButtonColor(getResources().getColor(R.color.font_blue))
                .setTitle(getString(R.string.confirm_business_title))
                .setNegativeButton(getString(R.string.continuation_txt))
                .setPositiveButton(getString(R.string.relieve_connect_txt))
                .setLayoutStyle(true)
                .show();
    }

    /**
     * 显示确认解除关联对话框
     *
     * @param item
     */

    public void showConfirmRelieveDialog(final HZBankObj item) {
        // A fresh confirmation dialog is built on each call. It captures the item, so the request
        // uses the bank that was clicked.
        CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, getString(R.string.confirm_relieve_connect_content),
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // 提交解除关联
                            Map<String, Object> params = new HashMap<>();
                            // The request carries the bank link id and cancel_relation set to 1.
                            params.put("ew_bank_id", item.getEw_bank_id());
                            params.put("cancel_relation", 1);
                            relieveEwConnect(params);
                        }
                        dialog.dismiss();
                    }
                });
        // Back and outside taps are disabled, so the association is relieved only through the
        // confirm button.
        dialog.setCustomCanceledOnTouchOutside(false);
        dialog.setCustomCancelable(false);
        dialog.setTitle(getString(R.string.confirm_relieve_connect_title));
        dialog.setPositiveButton(getString(R.string.btn_continue_text));
        dialog.setNegativeButton(getString(R.string.btn_cancel_text));
        dialog.show();
    }

    /**
     * 显示解除关联结果对话框
     */
    public void showRelieveConnectResultDialog(final int result, String msg) {
        // The server message becomes the body text and result picks the title: 0 shows submit
        // success, and any other value shows the failed title.
        CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, msg,
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only result 0 posts the event; a failure just closes the dialog.
                        if (result == 0) {
                            // Posted only after the user acknowledges a success, so listeners
                            // react to the DISt_EW_MANAGE_CLICK_LIST event once the dialog closes.
                            EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST));
                        }
                        dialog.dismiss();
                    }
                });

        if (result == 0) {
            dialog.setTitle(getString(R.string.notification_submit_success));
        } else {
            dialog.setTitle(getString(R.string.relieve_connect_failed_txt));
        }
        dialog.setCustomCanceledOnTouchOutside(false);
        dialog.setCustomCancelable(false);
        // Single-button mode with only a confirm label, so closing the dialog is the user's only
        // option.
        dialog.setSingleButton(true);
        dialog.setPositiveButton(getString(R.string.btn_confirm_text));
        dialog.show();
    }


    /**
     * 提交解除关联申请
     */
    private void relieveEwConnect(final Map<String, Object> params) {
        // The loading dialog opened here is closed at the start of both callbacks.
        Utils.showLoadingDialog(getActivity(), getString(R.string.dialog_relieve_connect), true);
        RetrofitService.submitEwBankApply(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // A successful HTTP reply with a null body only closes the loading dialog and
                // shows no result.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The server's result code and message are passed straight to the result
                        // dialog, which decides the title from the code.
                        showRelieveConnectResultDialog(response.body().getResult(), response.body().getMsg());
                    }
                } else {
                    // Non-2xx replies show a generic server error toast and skip the result
                    // dialog.
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // On network failure the loading dialog is closed and a network error message is
                // shown.
                Utils.dissLoadingDialog();
                // The network error uses a long toast, the same message requestBankList shows when
                // its request fails.
                Toast.makeText(getContext(), getString(R.string.net_work_error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
