/*
 * Drives the deposit step of the bind flow. onCreate sets the starting radio choices from the
 * account's department id, the stored ErWangConfirmBankStatus and the bankItem extra. It attaches
 * the change listeners only afterwards, so those first checks do not run them. The radio groups
 * then toggle views through the setBondGetType helpers, which keep the shared fields isCheckYes
 * and DespoitGatherType in step with what is shown. On next, onClick validates according to those
 * two fields, writes the result under keys from AssociateTaskFilesManager and forwards bankItem,
 * while an event-bus close code finishes the screen.
 */
package com.telnolin.erwang.ui.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.common.WebviewActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.CashierInputFilter;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Third screen of the bind flow: asks whether a deposit is collected, how it is gathered (per
 * store or per car) and the amount, then stores the choice in TaskPhotoPrefs and opens
 * Todo30ExportDeclareActivity.
 */
public class Todo27MoneyCountActivity extends BaseActivity {

    private static final String TAG = Todo27MoneyCountActivity.class.getSimpleName();

    /**
     * Yes/no group for whether a deposit is collected; its listener switches between
     * setBoondGetTypeIsNotNull and setBondGetTypeIsNull.
     */
    @BindView(R.id.rg_money_have)
    RadioGroup moneyHave;

    /**
     * Total deposit, in units of ten thousand yuan as the toasts in onClick say; accepted only
     * when above 0 and at most 200.
     */
    @BindView(R.id.et_money_count)
    EditText moneyCount;

    /**
     * Store-or-car group, visible only while a deposit is collected; choosing per car also opens
     * the confirmation dialog.
     */
    @BindView(R.id.rg_money_type)
    RadioGroup moneyType;

    @BindView(R.id.ll_line)
    LinearLayout line;
    @BindView(R.id.tv_next)
    TextView next;
    /**
     * Acknowledgement box that must be ticked before next proceeds, on both the deposit and the
     * no-deposit path.
     */
    @BindView(R.id.cb_margin_account)
    CheckBox marginAccount;
    @BindView(R.id.ll_car_one)
    LinearLayout llCarOne;
    @BindView(R.id.ll_line1)
    LinearLayout line1;
    @BindView(R.id.ll_line2)
    LinearLayout line2;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    /**
     * Per-car deposit, with the same units and 0 to 200 limit as moneyCount, validated only when
     * DespoitGatherType is 2.
     */
    @BindView(R.id.et_money_car_one)
    EditText moneyCountPer;
    @BindView(R.id.money_get_method)
    LinearLayout moneyGetMethod;

    /**
     * Bank detail received as the bankItem extra; used to prefill the form and build the storage
     * keys, then passed on to the next screen.
     */
    private Response213_EwBankDetail bankItem;
    /**
     * Left unchanged when the deposit is switched off, so switching it back on restores the last
     * gathering choice.
     */
    private int DespoitGatherType = 1; // 1 按门店收取；2 按台收取
    /**
     * True while a deposit is collected; it decides which checks onClick runs and whether the
     * stored type is DespoitGatherType or -1.
     */
    private boolean isCheckYes = true;
    /**
     * Raw text read from the amount fields in onClick; stored as strings, not as numbers.
     */
    private String money_count;
    private String money_count_per;
    @BindView(R.id.rb_money_have_yes)
    RadioButton rbMoneyHavaYes;
    @BindView(R.id.rb_money_have_no)
    RadioButton rbMoneyHaveNo;
    @BindView(R.id.tv_money_desc)
    TextView tvMoneyDesc;
    /**
     * Created on the first per-car choice and then reused for later ones.
     */
    private CommonDialog commomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo27_money_count1);
        // The starting intent must carry the serializable bankItem extra, since it is used below
        // and in onClick without a null check.
        bankItem = (Response213_EwBankDetail) getIntent().getExtras().getSerializable("bankItem");
        String departId = AccountPrefs.getString("account_depart_id", "");
        // -1 when no status was stored; then neither branch below runs and no radio button starts
        // checked.
        int confirmStatus = TaskPhotoPrefs.getPref().getInt("ErWangConfirmBankStatus", -1);
        // Department ids of any length other than 7 get the normal form; exactly 7 characters goes
        // to ewBranchPayMoney.
        if (departId.length() != 7) {
            // Status 30 prefills from bankItem: for example bond_get_type 2 fills the per-car
            // field with each_money, shows that row and checks the per-car button, while -1 forces
            // the no-deposit layout.
            if (confirmStatus == 30) {
                int bond_get_type = bankItem.getBond_get_type();
                if (bond_get_type == -1) { // 品牌下的保证金是NULL
                    tvMoneyDesc.setVisibility(View.GONE);
                    moneyHave.check(R.id.rb_money_have_no);
                    isCheckYes = false;
                    setBondGetTypeIsNull();
                } else {
                    moneyCount.setText(String.valueOf(bankItem.getTemp_show_bond()));
                    moneyHave.check(R.id.rb_money_have_yes);
                    isCheckYes = true;
                    // Any other bond_get_type leaves the store/car group unchecked, with
                    // DespoitGatherType still at its default 1.
                    if (bond_get_type == 1) {
                        setBondGetTypeIsEachStore();
                        moneyType.check(R.id.rb_money_type_1);
                    } else if (bond_get_type == 2) { // 按台
                        moneyCountPer.setText(String.valueOf(bankItem.getEach_money()));
                        setBondGetTypeIsEachCar();
                        moneyType.check(R.id.rb_money_type_2);
                    }
                }
            } else if (confirmStatus == 10) { // 默认有保证金，收取方式为第一种
                moneyHave.check(R.id.rb_money_have_yes);
                moneyType.check(R.id.rb_money_type_1);
                // Hiding the per-car row here matches the default DespoitGatherType of 1 without
                // calling the helper.
                llCarOne.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }

        } else if (departId.length() == 7) {
            ewBranchPayMoney();
        }
        // Registered after the initial checks above, so those programmatic checks neither run the
        // helpers nor open the per-car dialog.
        moneyHave.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_money_have_yes:
                        setBoondGetTypeIsNotNull();
                        break;
                    case R.id.rb_money_have_no:
                        setBondGetTypeIsNull();
                        // setBondGetTypeIsNull does not touch the flag, so it is cleared here; the
                        // yes case sets it inside setBoondGetTypeIsNotNull.
                        isCheckYes = false;
                        break;
                    default:
                        break;
                }
            }
        });
        moneyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_money_type_1:
                        setBondGetTypeIsEachStore();
                        break;
                    case R.id.rb_money_type_2:
                        setBondGetTypeIsEachCar();
                        // Runs whenever the checked id becomes per car, whether from a tap or from
                        // a moneyType.check call in code.
                        showByCarConfirmDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        // One filter instance is shared by both amount fields.
        InputFilter[] filters = {new CashierInputFilter()};
        moneyCount.setFilters(filters);
        moneyCountPer.setFilters(filters);

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        // The title marks this as step 3 of 8.
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "绑定二网 3/8");
        return cytActionBarConfig;
    }

    @OnClick({R.id.action_uela_view})
    public void actionViewUela(TextView textView) {
        // Opens WebviewActivity with type 2 as its only extra.
        Intent intent = new Intent(Todo27MoneyCountActivity.this, WebviewActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // No deposit: only the acknowledgement box is required and the amount fields are
                // not read.
                if (!isCheckYes) {
                    if (!marginAccount.isChecked()) {
                        ToastUtils.show(Todo27MoneyCountActivity.this, "请先确认保证金说明");
                        return;
                    }
                } else {
                    money_count = moneyCount.getText().toString();
                    if (Strings.isNullOrEmpty(money_count)) {
                        ToastUtils.show(Todo27MoneyCountActivity.this, "请填写保证金");
                        return;
                    } else if (Double.valueOf(money_count) == 0) {
                        ToastUtils.show(Todo27MoneyCountActivity.this, "当前保证金收取方式下，保证金不能为0");
                        return;
                    } else if (Double.valueOf(money_count) > 200.00) {
                        ToastUtils.show(Todo27MoneyCountActivity.this, "保证金金额单位为万，不允许超过200万元");
                        return;
                    }
                    // Read for both gathering types, but validated only for per car.
                    money_count_per = moneyCountPer.getText().toString();
                    if (DespoitGatherType == 2) { // 每台车保证金
                        if (Strings.isNullOrEmpty(money_count_per)) {
                            ToastUtils.show(Todo27MoneyCountActivity.this, "请填写每台车保证金");
                            return;
                        } else if (Double.valueOf(money_count_per) == 0) {
                            ToastUtils.show(Todo27MoneyCountActivity.this, "当前保证金收取方式下，保证金不能为0");
                            return;
                        } else if (Double.valueOf(money_count_per) > 200) {
                            ToastUtils.show(Todo27MoneyCountActivity.this, "保证金金额单位为万，不允许超过200万元");
                            return;
                        }
                    }
                    // The box is checked after the amounts, so amount errors are reported first.
                    if (!marginAccount.isChecked()) {
                        ToastUtils.show(Todo27MoneyCountActivity.this, "请先确认保证金说明");
                        return;
                    }
                }


                // Keys come from getPhotoProp, called with the logged-in account name, the bank,
                // distributor and brand of bankItem, and 0.
                AssociateTaskFilesManager.AssoPhotoProp assoPhotoProp = AssociateTaskFilesManager.getPhotoProp(AccountPrefs.getString("account_name", ""), bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 0);
                if (isCheckYes) {
                    TaskPhotoPrefs.putValue(assoPhotoProp.deposittype, DespoitGatherType);
                    TaskPhotoPrefs.putValue(assoPhotoProp.depositCount, money_count);
                    // The per-car amount is stored only for type 2.
                    if (DespoitGatherType == 2) {
                        TaskPhotoPrefs.putValue(assoPhotoProp.depositCountPer, money_count_per);
                    }
                } else {
                    // -1 marks no deposit, the same value onCreate treats as no deposit in
                    // bond_get_type; both amounts become the string "0".
                    TaskPhotoPrefs.putValue(assoPhotoProp.deposittype, -1);
                    TaskPhotoPrefs.putValue(assoPhotoProp.depositCount, "0");
                    TaskPhotoPrefs.putValue(assoPhotoProp.depositCountPer, "0");
                }
                // bankItem is forwarded so the next step sees the same bank detail.
                Intent intent = new Intent(Todo27MoneyCountActivity.this, Todo30ExportDeclareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bankItem", bankItem);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the single-button notice once and keeps it in commomDialog, so later calls only show
     * it again; the isShowing check prevents a second show while it is open, and the close
     * listener dismisses it whichever button is pressed.
     */
    private void showByCarConfirmDialog() {
        if (commomDialog == null) {
            commomDialog = new CommonDialog(this, R.style.dialog, "当前选择方式 是按台，请确认好保证金收取方式。", new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    commomDialog.dismiss();
                }
            });
            commomDialog.setTitle("提示");
            commomDialog.setPositiveButton("确认");
            commomDialog.setSingleButton(true);
        }

        if (!commomDialog.isShowing())
            commomDialog.show();
    }

    /**
     * 无保证金：隐藏收取方式并将保证金置为0
     */
    private void setBondGetTypeIsNull() {
        llStore.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        moneyType.setVisibility(View.GONE);

        // The field is set to "0" and made unfocusable so it cannot be edited; DespoitGatherType
        // is kept for a later switch back.
        moneyCount.setText("0");
        moneyCount.setFocusableInTouchMode(false);
        moneyCount.setFocusable(false);
        llCarOne.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    /**
     * 有保证金：显示收取方式并恢复上次选择
     */
    private void setBoondGetTypeIsNotNull() {
        line.setVisibility(View.VISIBLE);
        moneyType.setVisibility(View.VISIBLE);
        llStore.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        // Re-applies the kept DespoitGatherType; moneyType.check notifies the listener only when
        // the checked id changes, so the helper is also called directly to update the rows either
        // way.
        if (DespoitGatherType == 1) {
            moneyType.check(R.id.rb_money_type_1);
            setBondGetTypeIsEachStore();
        } else if (DespoitGatherType == 2) {
            moneyType.check(R.id.rb_money_type_2);
            setBondGetTypeIsEachCar();
        }
        // Editing is restored but the text is not reset, so after a no-then-yes toggle the field
        // still holds "0" and next rejects it until it is changed.
        moneyCount.setFocusableInTouchMode(true);
        moneyCount.setFocusable(true);
        isCheckYes = true;
        tvMoneyDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Per-car mode: records type 2 and shows the per-car row with its divider.
     */
    private void setBondGetTypeIsEachCar() {
        DespoitGatherType = 2;
        llCarOne.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
    }

    /**
     * Per-store mode: records type 1 and hides the per-car row with its divider.
     */
    private void setBondGetTypeIsEachStore() {
        DespoitGatherType = 1;
        llCarOne.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    /**
     * 部门编号为7位时不收保证金，只显示"无"
     */
    private void ewBranchPayMoney() {
        // The yes button is checked before the listener exists, so setBoondGetTypeIsNotNull does
        // not run; the button is relabelled and the no button hidden, while isCheckYes false sends
        // onClick down the acknowledgement-only path that stores -1.
        moneyHave.check(R.id.rb_money_have_yes);
        setBondGetTypeIsNull();
        tvMoneyDesc.setVisibility(View.GONE);
        isCheckYes = false;
        rbMoneyHaveNo.setVisibility(View.GONE);
        rbMoneyHavaYes.setText("无");
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        switch (event.getCode()) {
            // Code EW_CONFIRM_CONNECT closes this screen, so the whole flow can be dismissed once a
            // later step finishes.
            case E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true; onEventBusCome can only receive the close event while this screen is
     * registered with the bus.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
