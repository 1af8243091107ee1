/*
 * Shows a bank deposit record and its bond movements, then sends the user to one of two next
 * screens. onCreate must run its three steps in this order: initView locks the inputs and sets the
 * button captions, getData reads the Response213_EwBankDetail stored under "bankItem" in the
 * extras, and initData fills the labels and list from it. Both buttons forward the same extras
 * bundle unchanged. The confirm button first clears the cached deposit entries in TaskPhotoPrefs.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.EwBondList;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.TranslateStatus;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.ui.task.Todo30ExportDeclareActivity;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.widget.LabelInputView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Read-only summary of a bank deposit and its bond movements. The user either goes on to the export
 * declaration or opens the deposit adjustment screen. It closes itself on event code
 * EW_CONFIRM_CONNECT.
 */
public class ErWangTodo27MoneyCountContinuationActivity extends BaseActivity {


    @BindView(R.id.et_distributor_name)
    LabelInputView etDistName;
    @BindView(R.id.et_bank_name)
    LabelInputView etBankName;
    @BindView(R.id.et_brand_name)
    LabelInputView etBrandName;
    @BindView(R.id.et_money_get_type)
    LabelInputView etMoneyGEtType;
    @BindView(R.id.et_pay_money_total)
    LabelInputView etPayMoneyTotal;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.common_listview)
    ListView mListView;
    private QuickAdapter<EwBondList> adapter;
    /**
     * Backing list for the adapter. It is refilled from bond_list each time initData runs.
     */
    private ArrayList<EwBondList> mModelList = new ArrayList<>();
    /**
     * The incoming extras, kept whole so both buttons can forward them.
     */
    private Bundle bundle;
    private Response213_EwBankDetail bankItem;
    /**
     * Bond movements taken from bankItem. initData requires it to be non-null, because addAll
     * throws on null.
     */
    private List<EwBondList> bond_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo27_money_count_continuation);
        initView();
        getData();
        // initData reads bankItem and bond_list, so it must run after getData.
        initData();
    }

    private void initData() {
        etDistName.setText(bankItem.getDistributor_name());///显示经销商名字
        etBankName.setText(bankItem.getBank_name());
        etBrandName.setText(bankItem.getBrand_name());
        // The raw bond type code is turned into display text by TranslateStatus.getBondType.
        etMoneyGEtType.setText(TranslateStatus.getBondType(bankItem.getBond_get_type()));
        // The amount is shown via String.valueOf, with no further formatting.
        etPayMoneyTotal.setText(String.valueOf(bankItem.getDeposit_amount()));
        mModelList.clear();
        mModelList.addAll(bond_list);
        // The adapter is created once. Later calls only swap its contents through replaceAll.
        if (adapter == null) {
            adapter = new QuickAdapter<EwBondList>(this, R.layout.item_todo27_money_count_error, mModelList) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                        final EwBondList item) {

                    // Type 1 is an inflow and any other value is an outflow. For example, money
                    // "5" shows "+5万" in one colour with type 1, and "-5万" in the other with type
                    // 2.
                    if (item.getOperation_type() == 1) {
                        helper.setText(R.id.et_business_type, getString(R.string.into_text));
                        helper.setText(R.id.et_money_count, String.format("+%s万", item.getMoney()));
                        helper.setTextColor(R.id.et_money_count, getResources().getColor(R.color.colorFF775F));
                    } else {
                        helper.setText(R.id.et_business_type, getString(R.string.roll_out_text));
                        helper.setText(R.id.et_money_count, String.format("-%s万", item.getMoney()));
                        helper.setTextColor(R.id.et_money_count, getResources().getColor(R.color.color_FF2BAA1A));
                    }
                    helper.setText(R.id.et_deposit_time, item.getSave_date());
                }

            };
        } else {
            adapter.replaceAll(mModelList);
        }
        mListView.setAdapter(adapter);
    }

    private void getData() {
        bundle = getIntent().getExtras();
        // The intent must carry extras that hold a "bankItem" entry. Otherwise getData fails with
        // a NullPointerException.
        bankItem = (Response213_EwBankDetail) bundle.get("bankItem");
        bond_list = bankItem.getBond_list();

    }

    private void initView() {
        // The labels are display-only on this screen.
        etDistName.setEnabled(false);///不允许编辑
        etBankName.setEnabled(false);
        etBrandName.setEnabled(false);
        etMoneyGEtType.setEnabled(false);
        etPayMoneyTotal.setEnabled(false);

        tvNext.setText(getString(R.string.money_is_true));
        tvLeftBtn.setText(getString(R.string.btn_adjust_deposit));
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.todo_money_count));
        return config;
    }

    @OnClick(R.id.tv_left_btn)
    protected void leftBtnClick(View view) {
        Intent intent = new Intent(this, ErWangTodo27MoneyCountErrorActivity.class);
        // The adjustment screen receives the same bundle, including bankItem.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    protected void nextBtnClick(View view) {
        // The cached deposit entries are cleared before the export screen opens.
        deleteSpCache();

        Intent intent = new Intent(this, Todo30ExportDeclareActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void deleteSpCache() {
        // The cache keys are derived from the stored UserAccountId, the bank name, the distributor
        // name, the brand id and 0. The same inputs yield the same key set.
        AssociateTaskFilesManager.AssoPhotoProp photoProp = AssociateTaskFilesManager.getPhotoProp(TaskPhotoPrefs.getString("UserAccountId", ""), bankItem.getBank_name(),
                bankItem.getDistributor_name(), bankItem.getBrand_id(), 0);
        // The five keys are removed together, and only when the operation_amount entry holds a
        // non-empty value.
        if (!TextUtils.isEmpty(TaskPhotoPrefs.getString(photoProp.operation_amount, ""))) {
            TaskPhotoPrefs.removeKeys(photoProp.depositCount, photoProp.depositCountPer, photoProp.deposittype, photoProp.operation_amount, photoProp.operation_type);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        // EW_CONFIRM_CONNECT is posted elsewhere once the flow completes, and it closes this
        // screen.
        if (event.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }
}
