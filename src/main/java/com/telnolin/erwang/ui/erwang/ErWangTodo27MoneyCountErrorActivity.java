/*
 * Collects a deposit correction through option pickers and a numeric field, then validates it,
 * forwards it and stores it. Tapping a row opens an OptionViewUtils list. The list's listener
 * records the chosen index in a static flag and shows or hides the rows that depend on it. The
 * adjustment field's watcher previews the deposit after adding or subtracting the typed amount,
 * using the bankItem that getData reads from the intent extras. On confirm, checkInputAndChoose
 * gates the flow; if it passes, the same extras bundle starts the next activity and saveDataToSp
 * writes the choices to TaskPhotoPrefs under keys derived from the user account and bank item.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CustomizeInputDialog;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.ui.task.Todo30ExportDeclareActivity;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.OptionViewUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.RegexUtil;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form for recording a deposit (保证金) correction: whether a deposit exists, how it was obtained,
 * and an add/subtract adjustment. Valid input is written to TaskPhotoPrefs and the bundle is
 * forwarded to Todo30ExportDeclareActivity.
 */
public class ErWangTodo27MoneyCountErrorActivity extends BaseActivity {

    @BindView(R.id.linear_money_exists)
    LinearLayout linearMoneyExists;
    @BindView(R.id.linear_money_adjust_count)
    LinearLayout linearMoneyAdjustCount;
    @BindView(R.id.linear_money_adjust_type)
    LinearLayout linearMoneyAdJustType;
    @BindView(R.id.linear_money_get_type)
    LinearLayout linearMoneyGetType;
    @BindView(R.id.linear_money_total)
    LinearLayout linearMoneyTotal;
    @BindView(R.id.linear_money_each_car)
    LinearLayout linearMoneyEachCar;
    @BindView(R.id.linear_all)
    LinearLayout linearAll;
    @BindView(R.id.tv_money_exists)
    TextView tvMoneyExists;
    @BindView(R.id.tv_money_get_type)
    TextView tvMoneyGetType;
    @BindView(R.id.tv_pay_money_total)
    TextView tvPayMoneyTotal;
    @BindView(R.id.tv_adjust_money)
    TextView tvAdjustMoneyType;
    @BindView(R.id.et_adjust_money_count)
    EditText etAdjustMoneyCount;
    @BindView(R.id.line_money_each_car)
    View lineMoneyEachCar;
    @BindView(R.id.tv_money_each_car)
    TextView tvEachCarMoney;
    @BindView(R.id.tv_adjust_money_count_later)
    TextView tvAdjustMoneyCountLater;

    private Bundle bundle;
    /**
     * Last trimmed text entered in the per-car dialog, assigned before it is validated, so it can
     * hold a rejected value.
     */
    private String eachMoney;
    private Object data;
    /**
     * Read from the extras under the key "bankItem"; supplies the deposit amount, the bond get
     * type and the names used to build the storage keys.
     */
    private Response213_EwBankDetail bankItem;

    /**
     * These three selection flags are static and are reset in onCreate, so a new instance
     * starts with nothing chosen. -1 means nothing chosen yet; otherwise each holds the
     * index picked in its option list.
     */
    private static int existsMoneyFlag = -1;
    private static int moneyAdjustTypeFlag = -1;
    private static int moneyGetTypeFlag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wang_todo27_money_count_error);
        // The flags are reset before getData and listener setup, so no callback can see a value
        // left over from an earlier instance.
        existsMoneyFlag = -1;
        moneyAdjustTypeFlag = -1;
        moneyGetTypeFlag = -1;
        getData();
        initAdjustMoneyListener();
    }

    /**
     * Recomputes the preview on every edit; while no adjust type is chosen (flag -1), the preview
     * keeps whatever it showed before.
     */
    private void initAdjustMoneyListener() {
        etAdjustMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvAdjustMoneyCountLater.setText("");
                    return;
                }

                // Clearing the field re-enters afterTextChanged with empty text, and the branch
                // above then blanks the preview.
                if (s.toString().startsWith(".")) {
                    etAdjustMoneyCount.setText("");
                    return;
                }

                double inputAdjustCount = Double.valueOf(s.toString());
                double depositCount = bankItem.getDeposit_amount();

                // Example with a deposit of 1000: index 0 (add) and input 200 shows 1200; index 1
                // (subtract) and input 200 shows 800; subtracting 1500 exceeds 1000, so a toast
                // shows and the field is cleared.
                if (moneyAdjustTypeFlag == 0) {
                    tvAdjustMoneyCountLater.setText(Utils.doubleToString(depositCount + inputAdjustCount));
                } else if (moneyAdjustTypeFlag == 1) {
                    if (depositCount >= inputAdjustCount) {
                        tvAdjustMoneyCountLater.setText(Utils.doubleToString(depositCount - inputAdjustCount));
                    } else {
                        ToastUtils.show(getString(R.string.amount_little_adjust_input));
                        etAdjustMoneyCount.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.todo_money_count));
        return config;
    }

    /**
     * Saving runs only when validation passes, right after the next screen is requested with the
     * unchanged extras.
     */
    @OnClick(R.id.action_confirm_and_next)
    protected void actionConfirmAndNext(View view) {
        //验证输入是否正确
        if (checkInputAndChoose()) {
            Intent intent = new Intent(this, Todo30ExportDeclareActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            saveDataToSp();
        }
    }

    /**
     * Indices are stored plus one, so the first option is saved as 1; for example, get type index
     * 1 is saved as 2. When no deposit exists (index 1), deposittype is set to -1 and the other
     * keys are left untouched. The key set comes from the account id in Prefs (default empty), the
     * bank name, the distributor name, the brand id and 0. The per-car amount is read back from
     * tvEachCarMoney and saved only for get type index 1.
     */
    private void saveDataToSp() {
        AssociateTaskFilesManager.AssoPhotoProp prop = AssociateTaskFilesManager.getPhotoProp(Prefs.getString("UserAccountId", ""),
                bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 0);
        if (existsMoneyFlag == 0) {
            //存在保证金
            TaskPhotoPrefs.putValue(prop.deposittype, moneyGetTypeFlag + 1);//取得方式
            TaskPhotoPrefs.putValue(prop.depositCount, String.valueOf(bankItem.getDeposit_amount()));//保证金总额
            TaskPhotoPrefs.putValue(prop.operation_type, moneyAdjustTypeFlag + 1);//操作类型
            TaskPhotoPrefs.putValue(prop.operation_amount, etAdjustMoneyCount.getText().toString().trim());//操作金额
            if (moneyGetTypeFlag == 0) {
                //do nothing
            } else if (moneyGetTypeFlag == 1) {
                TaskPhotoPrefs.putValue(prop.depositCountPer, tvEachCarMoney.getText().toString().trim());//每车保证金
            }
        } else if (existsMoneyFlag == 1) {
            //不存在保证金
            TaskPhotoPrefs.putValue(prop.deposittype, -1);//取得方式
        }
    }

    /**
     * The click handlers below only delegate, so each picker can also be opened from code.
     */
    @OnClick(R.id.linear_money_exists)
    protected void linearMoneyExistsClick() {
        existsMoney();
    }

    @OnClick(R.id.linear_money_get_type)
    protected void linearMoneyGetType() {
        moneyGetType();
    }

    @OnClick(R.id.linear_money_adjust_type)
    protected void linearMoneyAdjustType() {
        moneyAdjustType();
    }

    @OnClick(R.id.linear_money_each_car)
    protected void linearMoneyEachCar() {
        showEachCarMoneyDialog();
    }

    /**
     * With no adjust type chosen, this hides the cursor and the soft keyboard and shows a toast
     * instead of letting the user start typing an amount.
     */
    @OnClick(R.id.et_adjust_money_count)
    protected void etAdjustMoneyCount() {
        //点击调整保证金金额 需要判断是否有选择调整类型
        if (moneyAdjustTypeFlag == -1 || TextUtils.isEmpty(tvAdjustMoneyType.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.please_choose_money_adjust_type));
            etAdjustMoneyCount.setCursorVisible(false);
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etAdjustMoneyCount.getWindowToken(), 0);
        } else {
            etAdjustMoneyCount.setCursorVisible(true);
        }
    }

    /**
     * Index 1 (no deposit) hides the whole dependent block in linearAll; any other index shows it
     * and fills the total with the deposit amount. Flags behind hidden rows keep their earlier
     * values.
     */
    private void existsMoney() {
        List<String> datas = Arrays.asList(getResources().getStringArray(R.array.exit_bond_with_dist));
        OptionViewUtils optionViewUtils = OptionViewUtils.getInstance(this, tvMoneyExists, datas);
        optionViewUtils.init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int number) {
                existsMoneyFlag = number;
                if (existsMoneyFlag == 1) {
                    linearAll.setVisibility(View.GONE);
                } else {
                    tvPayMoneyTotal.setText(String.valueOf(bankItem.getDeposit_amount()));
                    linearAll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only index 1 reveals the per-car amount row and its divider line.
     */
    private void moneyGetType() {
        List<String> datas = Arrays.asList(getResources().getStringArray(R.array.bond_get_type));
        OptionViewUtils optionViewUtils = OptionViewUtils.getInstance(this, tvMoneyGetType, datas);
        optionViewUtils.init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int number) {
                moneyGetTypeFlag = number;
                if (number == 1) {
                    linearMoneyEachCar.setVisibility(View.VISIBLE);
                    lineMoneyEachCar.setVisibility(View.VISIBLE);
                } else {
                    linearMoneyEachCar.setVisibility(View.GONE);
                    lineMoneyEachCar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The option list depends on bond_get_type: -1 selects the adjust_add_money_type array, and
     * any other value selects adjust_money_type.
     */
    private void moneyAdjustType() {
        List<String> datas;
        if (bankItem.getBond_get_type() == -1) {
            datas = Arrays.asList(getResources().getStringArray(R.array.adjust_add_money_type));
        } else {
            datas = Arrays.asList(getResources().getStringArray(R.array.adjust_money_type));
        }
        OptionViewUtils optionViewUtils = OptionViewUtils.getInstance(this, tvAdjustMoneyType, datas);
        optionViewUtils.init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int number) {
                moneyAdjustTypeFlag = number;
                // Clearing the amount and the preview when the operation changes keeps the preview
                // from showing an amount computed for the previous operation; the watcher runs
                // again on the empty text.
                etAdjustMoneyCount.setText("");
                tvAdjustMoneyCountLater.setText("");
            }
        });
    }

    /**
     * The dialog stays open on empty input, and on input that fails both RegexUtil checks, where
     * it clears the text and shows a toast. Only accepted text reaches tvEachCarMoney.
     */
    private void showEachCarMoneyDialog() {
        CustomizeInputDialog.Builder builder = new CustomizeInputDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_money));
        builder.setShowContent(true);
        builder.setMessage(getString(R.string.dialog_each_car_content_message));
        builder.setCanceledOnTouchOutside(false);
        builder.setEtText("");
        builder.setNegativeButton(getString(R.string.btn_cancel_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.btn_confirm_text), new CustomizeInputDialog.CustomizeInputDialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, EditText et, int which) {
                eachMoney = et.getText().toString().trim();
                Logger.t("MoneyInput").i(eachMoney);
                if (!checkInputEachCarMoney(eachMoney)) return;

                if (RegexUtil.checkReproveDecimals(eachMoney) || RegexUtil.checkReproveDigit(eachMoney)) {
                    dialog.dismiss();
                    tvEachCarMoney.setText(eachMoney);
                } else {
                    et.setText("");
                    ToastUtils.show(getString(R.string.error_input_each_car_money));
                }

            }
        });

        builder.create().show();
    }

    /**
     * Returns false and shows a toast when the trimmed text is empty, so the positive button
     * leaves the dialog open.
     */
    private boolean checkInputEachCarMoney(String eachMoney) {
        if (TextUtils.isEmpty(eachMoney)) {
            ToastUtils.show(this, getString(R.string.please_input_each_car_money));
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false. First, a
     * subtraction larger than the deposit is rejected when bond_get_type is not -1; for example, a
     * deposit of 500 with subtract and 600 clears the field. Next, the exists choice is required.
     * For index 0, get type, the per-car amount (only for get type 1), adjust type and a nonzero
     * amount follow. Index 1 passes with no further checks.
     */
    private boolean checkInputAndChoose() {
        if (bankItem.getBond_get_type() != -1 && moneyAdjustTypeFlag == 1
                && !TextUtils.isEmpty(etAdjustMoneyCount.getText().toString().trim())
                && Double.valueOf(etAdjustMoneyCount.getText().toString().trim()) > bankItem.getDeposit_amount()) {
            ToastUtils.show(getString(R.string.amount_little_adjust_input));
            etAdjustMoneyCount.setText(null);
            return false;
        }

        if (existsMoneyFlag != -1 && !TextUtils.isEmpty(tvMoneyExists.getText())) {
            //存在保证金
            if (existsMoneyFlag == 0 && !TextUtils.isEmpty(tvMoneyExists.getText())) {
                if (moneyGetTypeFlag == -1 || TextUtils.isEmpty(tvMoneyGetType.getText())) {
                    ToastUtils.show(this, getString(R.string.please_choose_money_get_type));
                    return false;
                }

                if (moneyGetTypeFlag == 1 && (TextUtils.isEmpty(tvEachCarMoney.getText()))) {
                    ToastUtils.show(this, getString(R.string.please_input_each_car_money));
                    return false;
                }

                if (moneyAdjustTypeFlag == -1 || TextUtils.isEmpty(tvAdjustMoneyType.getText())) {
                    ToastUtils.show(this, getString(R.string.please_choose_money_adjust_type));
                    return false;
                }

                // An amount such as "0" or "0.00" parses to 0 and is rejected here as if it were
                // empty.
                if (TextUtils.isEmpty(etAdjustMoneyCount.getText()) || Double.valueOf(etAdjustMoneyCount.getText().toString()) == 0) {
                    ToastUtils.show(this, getString(R.string.please_input_adjust_money_count));
                    etAdjustMoneyCount.setText("");
                    return false;
                }
            }
            return true;
        } else {
            ToastUtils.show(this, getString(R.string.please_choose_monet_exist));
            return false;
        }
    }

    /**
     * bankItem stays null when the intent carries no extras.
     */
    public void getData() {
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            bankItem = (Response213_EwBankDetail) bundle.get("bankItem");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel event) {
        // Code EW_CONFIRM_CONNECT is broadcast to close this screen, for example after the flow it
        // starts has finished.
        if (event.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }
}
