/*
 * Collects a courier or package number and submits it through one of four server paths, chosen by
 * the COURIER_NUMBER_STATUS intent extra. Values 1 and 4 post the number against ewBankId. Value 3
 * adds it to a parameter map restored from TaskPhotoPrefs. Any other value confirms a contract,
 * using upload ids that earlier screens stored in preferences. onCreate parses the intent first
 * and then calls getContractData, which fills the read-only mailing-address fields from bankId.
 * Every successful submit posts an EventBus code. This activity subscribes to those codes and
 * finishes itself on them, so a success always closes the screen.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.ContractAddressObj;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.Response.Response_getContractAddress;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;
import com.telnolin.erwang.widget.LimitMoreActionTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang34AddPackageActivity extends BaseActivity {
    public static final String TAG = ErWang34AddPackageActivity.class.getSimpleName();
    /**
     * These fields are filled by ButterKnife binding. They must be bound before onCreate reaches
     * initView and the title changes, which call methods on them.
     */
    @BindView(R.id.et_package_id)
    EditText packageidEditText;

    @BindView(R.id.mTvAddress)
    LabelInputView mTvAddress;
    @BindView(R.id.mTvAddressee)
    LabelInputView mTvAddressee;
    @BindView(R.id.mTvCompany)
    LabelInputView mTvCompany;
    @BindView(R.id.mTvTelPhone)
    LabelInputView mTvTelPhone;
    /**
     * Looked up by id in onCreate, not bound, and used only for the submit click.
     */
    private LimitMoreActionTextView tvConfirm;
    /**
     * Holds the TaskPhotoPrefs store, where earlier steps saved upload ids, deposit settings and
     * the default contract id.
     */
    private SharedPreferences sp;

    // 来源流程：1、3、4 各走不同的提交接口，其余为确认合同
    private int courierNumberStatus = -1;
    private String rentals = "";
    /**
     * Starts as the stored contract id. Flows 1, 3 and 4 replace it from their own inputs, and it
     * is the id sent by submitPackageID and submitChainExpressNun.
     */
    private String ewBankId;
    private Gson gson = new Gson();
    /**
     * Set only in flow 3. submitChainStore writes into it, which is safe because confirmEwBankInfo
     * calls that method only when courierNumberStatus is 3.
     */
    private HashMap<String, Object> distParams;
    private String spNameKey;
    /**
     * In flow 3, picks the event that follows a successful submit: 1 posts
     * DIST_EW_MANAGE_SEARCH_EW, 0 posts DISt_EW_MANAGE_CLICK_LIST, and any other value posts none,
     * so the screen stays open.
     */
    private int addFlag;
    @BindView(R.id.et_address_title)
    TextView bankAddressTitle;
    @BindView(R.id.et_address)
    EditText bankAddress;
    /**
     * The bank whose contract address getContractData loads. It comes from bankItem or from the
     * bank_id extra in flows 1, 3 and 4.
     */
    private String bankId;
    private Response213_EwBankDetail bankItem;
    /**
     * Stays -1 unless a bankItem extra supplies a value. Only 1 turns on the first-time deposit
     * rules in confirmEwBankInfo.
     */
    private int isFirst = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang34_add_package_id);
        sp = TaskPhotoPrefs.getPref();
        ewBankId = sp.getString("ErWangConfirmBankContract", "");
        String account_depart_id = AccountPrefs.getString("account_depart_id", "");
        initView();
        // A department id exactly seven characters long switches the address title to the
        // effective-letter wording.
        if (account_depart_id.length() == 7) {
            bankAddressTitle.setText(getString(R.string.effective_letter_package_address_title));
        }
        tvConfirm = (LimitMoreActionTextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 确认合同
                confirmEwBankInfo();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Present only when the caller put a serialized Response213_EwBankDetail under
                // bankItem. The default contract flow cannot submit without it.
                bankItem = (Response213_EwBankDetail) extras.getSerializable("bankItem");

                if (bankItem != null) {
                    isFirst = bankItem.getIsfirst();
                    bankId = bankItem.getBank_id();
                }

            }
            // Missing or unknown values leave -1, which selects the contract-confirmation branch
            // everywhere the code checks this field.
            courierNumberStatus = intent.getIntExtra("COURIER_NUMBER_STATUS", -1);
            if (courierNumberStatus == 3) {
                String guaranteePhotos = intent.getStringExtra("CHAIN_STORE_GUARANTEE_PHOTO_VALUES");
                bankId = intent.getStringExtra("bank_id");//为了调取合同地址需要
                spNameKey = intent.getStringExtra("sp_name_key");
                int ifRetaked = TaskPhotoPrefs.getInt("if_retaked", 0);
                String distInfo = TaskPhotoPrefs.getString("CHAIN_STORE_DIST_INFO" + spNameKey, "");
                // Rebuilds the map saved under the sp_name_key suffix. Gson turns any JSON numbers
                // in an Object-valued map into Double.
                distParams = gson.fromJson(distInfo, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                if (distParams == null) {
                    distParams = new HashMap<>();
                }
                // The guarantee photos are added only when the restored map has entries, while
                // ifRetaked is always set.
                if (distParams.size() > 0) {
                    distParams.put("addtional_photos", guaranteePhotos);
                }
                distParams.put("ifRetaked", ifRetaked);
                addFlag = intent.getIntExtra("Flag", -1);
                Logger.d(TAG, "" + distParams);
                Logger.d(TAG, "guarantee = " + guaranteePhotos);
                // In this flow the contract id comes from the restored map, not from preferences
                // or extras.
                ewBankId = (String) distParams.get("ew_bank_id");
                bankAddressTitle.setText(getString(R.string.effective_letter_package_address_title));
            } else if (courierNumberStatus == 1) {
                bankId = intent.getStringExtra("bank_id");
                ewBankId = intent.getStringExtra("ewbankid");
                packageidEditText.setHint(getString(R.string.write_package_number));
                bankAddressTitle.setVisibility(View.GONE);
            } else if (courierNumberStatus == 4) {
                packageidEditText.setHint(getString(R.string.write_package_number));
                bankAddressTitle.setVisibility(View.GONE);
                ewBankId = intent.getStringExtra("ew_bank_id");
                bankId = intent.getStringExtra("bank_id");
                // The title gets new text here, but it stays hidden because of the GONE set just
                // above.
                bankAddressTitle.setText(getString(R.string.effective_letter_package_address_title));
            }
        }

        rentals = TaskPhotoPrefs.getPref().getString("ActivityFuncationality", "");


        // Flows 1 and 3 show the plain package-number title and the rest show the add-page title.
        // getActionBarConfig uses its own rule, where only flow 4 gets the plain title.
        setTitle(courierNumberStatus != 1 && courierNumberStatus != 3 ? getString(R.string.write_package_number_add_page) : getString(R.string.write_package_number));
        // Runs last because it needs the bankId chosen by the branches above.
        getContractData();
    }

    private void initView() {
        // The address fields are display-only and filled from the server by getContractData.
        mTvAddress.setEnabled(false);
        mTvAddressee.setEnabled(false);
        mTvCompany.setEnabled(false);
        mTvTelPhone.setEnabled(false);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();

        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, courierNumberStatus == 4 ? getString(R.string.write_package_number) : getString(R.string.write_package_number_add_page));
        cytActionBarConfig.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        return cytActionBarConfig;
    }


    /**
     * 确认合同
     */

    private void confirmEwBankInfo() {
        // The trimmed number serves flows 1, 3 and 4. The contract flow sends the untrimmed text
        // as post_no further down.
        String packageNo = packageidEditText.getText().toString().trim();
        String ifRetaked = "1";
        // Flows 1 and 4 refuse an empty number with a toast. Flow 3 submits whatever was typed,
        // including an empty string.
        if (courierNumberStatus == 1) {
            if (checkExpressNum(packageNo)) {
                submitPackageID(packageNo);
            }
            return;
        } else if (courierNumberStatus == 3) {
            //连锁快递单号
            submitChainStore(packageNo);
            return;
        } else if (courierNumberStatus == 4) {
            if (checkExpressNum(packageNo)) {
                submitChainExpressNun(packageNo);
            }
            return;
        }

        String accountId = Prefs.getString("UserAccountId", "");

        // Everything below reads bank, distributor and brand from bankItem, so without it only an
        // error toast is shown.
        if (bankItem == null) {
            ToastUtils.show(this, getString(R.string.params_error));
            return;
        }
        String bank_name = bankItem.getBank_name();
        String distributor_name = bankItem.getDistributor_name();
        String brand_id = bankItem.getBrand_id();

        // Type codes 0 to 5 select the stored properties for deposit, ID front, ID back, video,
        // certificate and signature, matching the variables they are assigned to. The key is
        // account, bank, distributor and brand.
        AssociateTaskFilesManager.AssoPhotoProp idFrontFile = AssociateTaskFilesManager.getPhotoProp(accountId, bank_name, distributor_name, brand_id, 1);
        AssociateTaskFilesManager.AssoPhotoProp idBackFile = AssociateTaskFilesManager.getPhotoProp(accountId, bank_name, distributor_name, brand_id, 2);
        AssociateTaskFilesManager.AssoPhotoProp videoPrpo = AssociateTaskFilesManager.getPhotoProp(accountId, bank_name, distributor_name, brand_id, 3);
        AssociateTaskFilesManager.AssoPhotoProp certificate = AssociateTaskFilesManager.getPhotoProp(accountId, bank_name, distributor_name, brand_id, 4);
        AssociateTaskFilesManager.AssoPhotoProp userSign = AssociateTaskFilesManager.getPhotoProp(accountId, bank_name, distributor_name, brand_id, 5);
        AssociateTaskFilesManager.AssoPhotoProp deposit = AssociateTaskFilesManager.getPhotoProp(accountId, bank_name, distributor_name, brand_id, 0);
        // The ID-front entry is also the handle for the draft folder, whose taskCategoryPath is
        // deleted after a successful confirmation.
        AssociateTaskFilesManager.AssoPhotoProp draftUploadFile = idFrontFile;

        // Reads the same key that seeded ewBankId, and this value is sent as ew_bank_id.
        String contractFileId = sp.getString("ErWangConfirmBankContract", "");  //合同号
        String idFrontId = sp.getString(idFrontFile.uploadId, "");   //id卡 正面
        String idBackId = sp.getString(idBackFile.uploadId, "");    //id卡 反面
        String videoId = sp.getString(videoPrpo.uploadId, "");          //视频ID；
        // pic_id comes from a separate preference key. The certificate entry's upload id is sent
        // as id_pic instead.
        String picId = TaskPhotoPrefs.getString("DeclFileJsonId", "");
        String signatureId = sp.getString(userSign.uploadId, "");  //用户签名照片ID；
        String idPicId = sp.getString(certificate.uploadId, "");

        String bondAmount = sp.getString(deposit.depositCount, "");    //保证金数额
        // A default of -2 marks that no deposit type was ever stored. -1 is treated separately in
        // the first-time check below.
        int bondType = sp.getInt(deposit.deposittype, -2);    //保证金类型

        String bondValPer = "";
        // Type 2 also carries a per-unit amount, which is sent as each_money.
        if (bondType == 2) {
            bondValPer = sp.getString(deposit.depositCountPer, "");
        }

        int step_type = sp.getInt(deposit.operation_type, 0);
        String curr_amount = sp.getString(deposit.operation_amount, "");

        int status = TaskPhotoPrefs.getInt("ErWangConfirmBankStatus", -1);


        String post_no = packageidEditText.getText().toString();

        /**
         * 构造参数
         */
        Map<String, Object> params = new HashMap<>();
        params.put("ew_bank_id", contractFileId);
        params.put("flag", 0);
        params.put("video_id", videoId);
        params.put("pic_id", picId);
        params.put("id_front", idFrontId);
        params.put("id_back", idBackId);
        params.put("id_pic", idPicId);
        params.put("sign_pic", signatureId);
        params.put("post_no", post_no);
        params.put("rental", rentals);
        params.put("ifRetaked", ifRetaked);
        // Deposit fields go out only for status 10 or 30. For example, status 10 with type 2 sends
        // deposit_type 2, deposit_amount and each_money.
        if (status == 10 || status == 30) {
            params.put("deposit_type", bondType);
            params.put("deposit_amount", bondAmount);
            if (bondType == 2) {
                params.put("each_money", bondValPer);
            }
        }

        // For a first-time contract, a stored type of -2 falls back to the bank's own bond type.
        // This overwrites a -2 that the status check above may have put. Any other stored type
        // except -1 sends the operation type and amount instead.
        if (isFirst == 1 && bondType != -1) {
            if (bondType == -2) {
                bondType = bankItem.getBond_get_type();
                params.put("deposit_type", bondType);
            } else {
                params.put("operation_type", step_type);
                params.put("operation_amount", curr_amount);
            }
        }

        // Both callbacks dismiss this dialog, so every outcome clears it.
        Utils.showLoadingDialog(ErWang34AddPackageActivity.this, getString(R.string.uploading_task_dialog), true);

        RetrofitService.confirmEwBankInfo(params, new Callback<CYTResponse>() {

            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();

                if (response.isSuccessful()) {
                    CYTResponse cytResponse = response.body();
                    // On result 0, removes the draft media, the associated-file cache and the
                    // effective-photo cache for this contract. It then posts EW_CONFIRM_CONNECT,
                    // which onEventBusCome handles by finishing.
                    if (cytResponse.getResult() == 0) {
                        Logger.t("delete_cache").i(draftUploadFile.parentFilePath);
                        deleteFiles(draftUploadFile.taskCategoryPath);
                        deleteAssociateCache();
                        DelSpUtil.deleteEffectivePhotoCacheData(contractFileId);

                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT));
                    } else {
                        ToastUtils.show(ErWang34AddPackageActivity.this, cytResponse.getMsg());
                    }
                } else {
                    ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.error_server_interface_exception));
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.upload_task_failed_check_network));
            }
        });

    }

    /**
     * Flow 4 posts the number against ewBankId and always toasts the server message. Only result 0
     * posts DISt_EW_MANAGE_CLICK_LIST, which closes the screen. On a network failure the dialog
     * closes with a toast.
     */
    private void submitChainExpressNun(String packageNo) {
        Utils.showLoadingDialog(this, getString(R.string.uploading_data_dialog), true);
        RetrofitService.distCoutierNumber(ewBankId, packageNo, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    ToastUtils.show(response.body().getMsg());
                    if (response.body().getResult() == 0) {
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST));
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.upload_task_failed_check_network));
                Utils.dissLoadingDialog();
            }
        });
    }

    /**
     * Dereferences bankItem. It is only reached from the contract flow, after the null check in
     * confirmEwBankInfo.
     */
    private void deleteAssociateCache() {
        String accountId = Prefs.getString("UserAccountId", "");
        DelSpUtil.deleteAssociateCache(accountId, bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id());
    }

    /**
     * Flow 1 posts the number against ewBankId and only result 0 posts EW_SUBMIT_EXPRESS_NUM, so
     * any other result keeps the screen open with the server message.
     */
    private void submitPackageID(String packageNo) {
        Utils.showLoadingDialog(this, getString(R.string.uploading_express_number), true);
        RetrofitService.courierNumber(ewBankId, packageNo, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    CYTResponse cytResponse = response.body();
                    if (cytResponse.getResult() == 0) {
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_SUBMIT_EXPRESS_NUM));
                    } else {
                        ToastUtils.show(ErWang34AddPackageActivity.this, cytResponse.getMsg());
                    }
                } else {
                    ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.error_server_interface_exception));
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.upload_task_failed_check_network));
            }
        });
    }

    /**
     * Writes the number into the shared distParams, so a retry replaces the previous value. The
     * server message is toasted whatever the result.
     */
    public void submitChainStore(String express_num) {
        distParams.put("express_num", express_num);
        Utils.showLoadingDialog(ErWang34AddPackageActivity.this, getString(R.string.uploading_task_dialog), true);
        RetrofitService.submitEwBankApply(distParams, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        // The cached form data is cleared before the success event, using the same
                        // key suffix that onCreate read it with.
                        DelSpUtil.deleteChainStoreDatCache(spNameKey);  //删除上传之前保存的数据
                        DelSpUtil.deleteEwManageAssociateDataCache(spNameKey);
                        if (addFlag == 1) {
                            EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW));
                        } else if (addFlag == 0) {
                            EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST));
                        }
                        // AsyncTask.execute must be called on the main thread, so the deletion of
                        // the associated-file folder is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //删除附件
                                new DelMediaFileAsyncTaskUtil().execute(ConstUtil.ASSOCIATE_FILE_PATH + spNameKey);
                            }
                        });
                    }
                    ToastUtils.show(ErWang34AddPackageActivity.this, response.body().getMsg());
                } else {
                    ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.upload_task_failed_check_network));
            }
        });

    }

    /**
     * Rejects only an empty string. Since callers pass a trimmed value, input made only of spaces
     * is rejected too.
     */
    private boolean checkExpressNum(String packageNo) {
        if (TextUtils.isEmpty(packageNo)) {
            ToastUtils.show(ErWang34AddPackageActivity.this, getString(R.string.please_write_compress));
            return false;
        }
        return true;
    }

    /**
     * Turns on EventBus registration, so this activity receives the success codes it posts itself.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. All four success codes, from whichever flow sent them, end the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        switch (event.getCode()) {
            case E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT:      //二网确认合同
            case E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST:     //快递单号提交成功
            case E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW:
            case E.EventBusFinishActivityCode.EW_SUBMIT_EXPRESS_NUM:   //添加快递号
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the mailing address for bankId into the four read-only fields. A non-zero result
     * toasts the server message, while a network failure only closes the dialog.
     */
    private void getContractData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getContractAddress(bankId, new Callback<Response_getContractAddress>() {
            @Override
            public void onResponse(Call<Response_getContractAddress> call, retrofit2.Response<Response_getContractAddress> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Response_getContractAddress result = response.body();
                    if (result.getResult() == 0) {
                        ContractAddressObj data = result.getData();
                        Logger.t(TAG).d(data);
                        mTvAddress.setText(data.getAddress());
                        mTvAddressee.setText(data.getAddressee());
                        mTvTelPhone.setText(data.getTelephone());
                        mTvCompany.setText(data.getCompany());
                    } else {
                        ToastUtils.show(result.getMsg());
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response_getContractAddress> call, Throwable t) {
                Utils.dissLoadingDialog();
            }
        });
    }

    /**
     * Skips a null path, otherwise deletes the folder on an AsyncTask so file work stays off the
     * main thread.
     */
    private void deleteFiles(String path) {
        Log.i(TAG, "fileRoot = " + path);
        if (path != null) {
            DelMediaFileAsyncTaskUtil taskUtil = new DelMediaFileAsyncTaskUtil();
            taskUtil.execute(path);
        }
    }
}
