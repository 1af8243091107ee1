/*
 * Lets the user enter a new car record (VIN, engine number, key count, price, colour, brand,
 * model, trim and storage location) and posts it through RetrofitService.getAddCar. Brand, model
 * and trim are picked in a cascade: each pick stores a list position and the fetched list in
 * TaskPhotoPrefs, and the next level's request uses the id found at that position. The location
 * picker chooses either an EW entry from getAllEwList or the distributor's own business address,
 * which onCreate fetches once. Form fields and picker positions are saved under keys suffixed with
 * the department id when the user leaves, and onResume reads them back so the draft survives. A
 * successful submit clears that cache through DelSpUtil.
 */
package com.telnolin.erwang.ui.agency;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AllEwListObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarInfoObj;
import com.telnolin.erwang.network.Response.Response11_CarInfo;
import com.telnolin.erwang.network.Response.Response302_DistributorDetail;
import com.telnolin.erwang.network.Response.Response337_getAllEwList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.widget.RadioButtonDialog;
import com.telnolin.erwang.ui.widget.VinConfirmDialog;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.OptionViewUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The intent extra "index" selects the mode: 1 picks the bank-car title and hides the bank row,
 * and any other value (0 by default) picks the own-car title. The same value is sent to the server
 * as gstype.
 */
public class Agency13AddCarActivity extends BaseActivity {
    private static final String TAG = Agency13AddCarActivity.class.getSimpleName();

    @BindView(R.id.car_brand)
    TextView tvCarBrand;
    @BindView(R.id.car_model)
    TextView tvCarmodel;
    @BindView(R.id.car_model_type)
    TextView tvCarModelType;
    @BindView(R.id.et_car_vin)
    LabelInputView tvCarVin;
    @BindView(R.id.engine_no)
    LabelInputView etEngineNo;
    @BindView(R.id.keys_count)
    LabelInputView etKeysCount;
    @BindView(R.id.car_value)
    LabelInputView etCarValue;
    @BindView(R.id.car_color)
    LabelInputView etCarColor;
    @BindView(R.id.et_detail_address)
    LabelInputView etDetailAddress;
    @BindView(R.id.tv_own_address)
    TextView tvOwnAddress;
    @BindView(R.id.ll_own_address)
    LinearLayout llOwnAddress;
    @BindView(R.id.ew_name_include)
    View ewNameIclude;
    @BindView(R.id.tv_ew_name)
    TextView tvEwName;
    @BindView(R.id.ll_ew_name)
    LinearLayout llEwName;
    @BindView(R.id.ll_car_model)
    LinearLayout llCarModel;
    @BindView(R.id.ll_car_model_type)
    LinearLayout llCarModelType;
    private RadioButtonDialog rbDialog;
    private VinConfirmDialog vinConfirmDialog;
    private TextView tvCarType,tvBank;
    private View bankView;
    private LabelInputView etDistName;
    private Gson gson = new Gson();

    /**
     * Holds the display names for the brand picker, built in the same order as brandCarInfo, so a
     * picker position indexes both lists.
     */
    private List<String> brandList = new ArrayList<>();
    private List<CarInfoObj> brandCarInfo = new ArrayList<>();
    /**
     * Used as the display-name list for both the model picker and the trim picker; each of those
     * fetches clears and refills it before the picker is built.
     */
    private List<String> carModelList = new ArrayList<>();
    private List<CarInfoObj> carModel = new ArrayList<>();
    private List<String> carModeTypeList = new ArrayList<>();
    private List<CarInfoObj> carModelType = new ArrayList<>();
    /**
     * Display names in the same order as ewListObjList, so a position chosen in chooseEw indexes
     * both.
     */
    private List<String> ewNameList = new ArrayList<>();
    private List<AllEwListObj> ewListObjList = new ArrayList<>();
    /**
     * Location choice: -1 means none chosen yet, 0 means an EW and 1 means the distributor. It is
     * sent as locationId and decides which location fields are shown and sent.
     */
    private int flag = -1;
    /**
     * The *Flag fields are picker positions into the matching object lists, with -1 meaning
     * nothing chosen. getDataFromSp overwrites them from the saved draft on every resume.
     */
    private int index, brandFlag = -1, carModelFlag = -1, carModelTypeFlag = -1,chooseEwFlag = -1;
    /**
     * deparMentId is appended to every draft key, so drafts saved under different department ids
     * are kept apart in TaskPhotoPrefs.
     */
    private String distAddress,deparMentId,carTypeId,brandId,carModelId,carModelTypeId,ew_id,ew_name;
    /**
     * sp reads account data such as the department; taskSP is the TaskPhotoPrefs store that
     * getDataFromSp reads the draft from.
     */
    private SharedPreferences sp,taskSP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency13_add_car);
        // A missing extra gives 0, which selects the own-car title here and in getActionBarConfig.
        index = getIntent().getIntExtra("index", 0);
        setTitle(getString(index == 1 ? R.string.title_add_bank_car : R.string.title_add_own_car));
        // initView must run before the department block below, because it looks up etDistName and
        // bankView, which are used a few lines later.
        initView();
        // Asynchronous: distAddress stays null until the response arrives, so the distributor
        // option only fills the detail address with a real value once it has arrived.
        initDistAddress();

        sp = AccountPrefs.getPref();
        String deparment = sp.getString("account_depart_name", "");
         // Read here, before onResume runs, because every draft key built in getDataFromSp uses
         // this id as its suffix.
         deparMentId = sp.getString("account_depart_id", "");

        // When the account has a department name, the distributor name field is filled with it and
        // locked against editing.
        if (!TextUtils.isEmpty(deparment)) {
            etDistName.setEnabled(false);
            etDistName.setText(deparment);
        }
        if (index == 1) {
            bankView.setVisibility(View.GONE);
        }
        // taskSP has to be set in onCreate, since onResume follows right after and reads the draft
        // through it.
        taskSP = TaskPhotoPrefs.getPref();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the saved draft is restored into the fields
        // and the in-memory picker positions are replaced by the saved ones.
        getDataFromSp();
    }

    /**
     * info_flag 0 asks for the top-level brand list. The list and the picker are rebuilt on every
     * tap, so the options always match the latest response.
     */
    private void initBrandData(){
        Map<String,Object> map =new HashMap<>();
        map.put("info_flag",0);
        RetrofitService.getCarInfoWithParams(map, new Callback<Response11_CarInfo>() {
            @Override
            public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        List<CarInfoObj> carInfoObjs = response.body().getList();
                        // Replaces the whole list; the position picked below indexes this new
                        // list, and the id sent later is read from it.
                        brandCarInfo = carInfoObjs;
                        if (brandList.size() > 0) {
                            brandList.clear();
                        }
                        for (CarInfoObj car : carInfoObjs) {
                            brandList.add(car.getInfo_name());
                        }
                        OptionViewUtils.getInstance(Agency13AddCarActivity.this,tvCarBrand,brandList).init(new OptionViewUtils.GetIndexListener() {
                            @Override
                            public void getIndexData(int position) {
                                brandFlag = position;
                                // The position and the full list are saved together so
                                // getDataFromSp can rebuild the brand label without a network
                                // call.
                                TaskPhotoPrefs.putValue("DIST_ADD_CAR_BRAND_FLAG"+deparMentId,brandFlag);
                                String brandListString = gson.toJson(brandCarInfo);
                                TaskPhotoPrefs.putValue("DIST_ADD_CAR_BRAND_LIST"+deparMentId,brandListString);
                                // A new brand makes the model and trim labels stale, so they are
                                // blanked, and checkOwnCar then refuses to submit until both are
                                // picked again.
                                if (!TextUtils.isEmpty(tvCarmodel.getText())){
                                    tvCarmodel.setText("");
                                }if (!TextUtils.isEmpty(tvCarModelType.getText())){
                                    tvCarModelType.setText("");
                                }
                            }
                        });
                    } else {
                        ToastUtils.show(Agency13AddCarActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(Agency13AddCarActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response11_CarInfo> call, Throwable t) {
                // Transport failures are only logged, and the picker simply does not open.
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps only the business address from the distributor detail, for the distributor location
     * option. A response that is not successful leaves distAddress unchanged.
     */
    private void initDistAddress(){
        RetrofitService.getDistributorDetail(new Callback<Response302_DistributorDetail>() {
            @Override
            public void onResponse(Call<Response302_DistributorDetail> call, Response<Response302_DistributorDetail> response) {
                if (response.isSuccessful()){
                    distAddress = response.body().getBusiness_address();
                }
            }

            @Override
            public void onFailure(Call<Response302_DistributorDetail> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void initView() {
        rbDialog = new RadioButtonDialog(this);
        vinConfirmDialog = new VinConfirmDialog(this);
        bankView = findViewById(R.id.ll_bank);
        tvBank = findViewById(R.id.associate_bank);
        etDistName = findViewById(R.id.et_dist_name);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK_RIGHT_TEXT, getString(index == 1 ? R.string.title_add_bank_car : R.string.title_add_own_car));
        // Back arrow: the draft is saved before finishing, so the fields can be restored on the
        // next visit.
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                Log.d("TAG", "click");
                saveCarIntoToSP();
                Agency13AddCarActivity.this.finish();
            }
        });
        // Save: checkOwnCar shows a toast for the first invalid field and returns false, so the
        // request is sent only when every check passes.
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                if (checkOwnCar()){
                    submitAddCarReplay();
                }
            }
        });
        config.setRightText(getString(R.string.btn_save));
        return config;
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The VIN must be exactly 17
     * letters or digits; brand, model, trim, location and detail address must be non-empty; the EW
     * name is required only for the EW location; the key count is optional but must be a whole
     * number above zero.
     */
    private boolean checkOwnCar() {
        if (TextUtils.isEmpty(tvCarVin.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.add_car_please_input_vin));
            return false;
        }
        // Length is checked on the trimmed text; for example "LSV1234" has 7 characters and gets
        // the too-short message before the pattern check runs.
        if (tvCarVin.getText().toString().trim().length()<17){
            ToastUtils.show(this,getString(R.string.car_vin_not_enough));
            return false;
        }if (tvCarVin.getText().toString().trim().length()>17){
            ToastUtils.show(this,getString(R.string.car_vin_outpass_17));
            return false;
        }if (!checkStrWithPattern(tvCarVin.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.car_vin_not_standard));
            return false;
        }

        if (TextUtils.isEmpty(tvCarBrand.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.add_car_please_input_car_brand));
            return false;
        }
        if (TextUtils.isEmpty(tvCarmodel.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.add_car_please_input_car_type));
            return false;
        }
        if (TextUtils.isEmpty(tvCarModelType.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.add_car_please_input_car_model_type));
            return false;
        }
        if (TextUtils.isEmpty(tvOwnAddress.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.add_car_please_location_address));
            return false;
        }
        // The EW name field is only shown for the EW location, so it is required only when flag is
        // 0.
        if (flag == 0){
            if (TextUtils.isEmpty(tvEwName.getText().toString().trim())){
                ToastUtils.show(this,getString(R.string.add_car_please_ew));
                return false;
            }
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())){
            ToastUtils.show(this,getString(R.string.add_car_please_input_detail_address));
            return false;
        }
        // An empty key count skips both checks, so the field may be left blank.
        if (!TextUtils.isEmpty(etKeysCount.getText().toString().trim())){
            String keysCount = etKeysCount.getText().toString().trim();
            if (!checkCarKeysPattern(keysCount)){
                ToastUtils.show(this,getString(R.string.car_keys_is_int));
                return false;
            }if (Integer.valueOf(keysCount)==0){
                etKeysCount.setText("");
                ToastUtils.show(this,getString(R.string.car_keys_is_not_zero));
                return false;
            }
        }


        return true;
    }

    /**
     * Shows the two location options: position 0 is the EW text and position 1 is the distributor
     * text, and that position becomes flag.
     */
    @OnClick({R.id.tv_own_address})
    protected void onClick(View view) {
        List<String> ownAddressList = new ArrayList<>();
        ownAddressList.add(getString(R.string.ew_text_desc));
        ownAddressList.add(getString(R.string.dist_text_desc));

        OptionViewUtils.getInstance(Agency13AddCarActivity.this, tvOwnAddress, ownAddressList).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int position) {
                flag = position;
                TaskPhotoPrefs.putValue("DIST_ADD_CAR_FLAG"+deparMentId,flag);
                // EW shows the EW name rows and loads the EW list; the distributor option hides
                // those rows and copies distAddress into the detail address.
                if (position == 0) {
                    llEwName.setVisibility(View.VISIBLE);
                    ewNameIclude.setVisibility(View.VISIBLE);
                    // Only loads and caches the list; the EW picker itself opens when tv_ew_name
                    // is tapped.
                    getEwData();
                } else {
                    llEwName.setVisibility(View.GONE);
                    ewNameIclude.setVisibility(View.GONE);
                    etDetailAddress.setText(distAddress);

                }
            }
        });

    }


    @OnClick(R.id.car_brand)
    protected void chooseCarBrand(View view) {
        // The brand list is fetched again on every tap rather than taken from the restored draft.
        initBrandData();
    }

    /**
     * Requests the models of the selected brand (info_flag 1), using the brand id at brandFlag,
     * which may come from a restored draft. It needs a brand label to be present first.
     */
    @OnClick(R.id.car_model)
    protected void carModelClick(View view) {
        if (TextUtils.isEmpty(tvCarBrand.getText())) {
            ToastUtils.show(this, getString(R.string.add_car_please_input_car_brand));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("info_flag", 1);
        map.put("info_id", brandCarInfo.get(brandFlag).getInfo_id());
        RetrofitService.getCarInfoWithParams(map, new Callback<Response11_CarInfo>() {
            @Override
            public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        carModel = response.body().getList();
                        if (carModelList.size() > 0) {
                            carModelList.clear();
                        }
                        for (CarInfoObj car : response.body().getList()) {
                            carModelList.add(car.getInfo_name());
                        }
                        OptionViewUtils.getInstance(Agency13AddCarActivity.this, tvCarmodel, carModelList).init(new OptionViewUtils.GetIndexListener() {
                            @Override
                            public void getIndexData(int index) {
                                // The picker position indexes carModel, which was filled from the
                                // same response as carModelList.
                                carModelFlag = index;
                                TaskPhotoPrefs.putValue("DIST_ADD_CAR_CAR_MODEL_FALG"+deparMentId,carModelFlag);
                                String modelListString = gson.toJson(carModel);
                                TaskPhotoPrefs.putValue("DIST_ADD_CAR_MODEL_LIST"+deparMentId,modelListString);
                                // A new model makes the trim label stale, so it is blanked and
                                // must be picked again.
                                if (!TextUtils.isEmpty(tvCarModelType.getText())){
                                    tvCarModelType.setText("");
                                }
                            }
                        });
                    } else {
                        ToastUtils.show(Agency13AddCarActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(Agency13AddCarActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response11_CarInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Requests the trims of the selected model (info_flag 2), using the model id at carModelFlag.
     * It needs a model label to be present first.
     */
    @OnClick(R.id.car_model_type)
    protected void chooseCarModelType() {
        if (TextUtils.isEmpty(tvCarmodel.getText().toString().trim())) {
            ToastUtils.show(this, getString(R.string.add_car_please_input_car_type));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("info_flag", 2);
        map.put("info_id", carModel.get(carModelFlag).getInfo_id());
        RetrofitService.getCarInfoWithParams(map, new Callback<Response11_CarInfo>() {
            @Override
            public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        carModelType = response.body().getList();
                        // carModelList is reused here as the trim display list; it is rebuilt from
                        // carModelType so the positions line up with that list.
                        if (carModelList.size() > 0) {
                            carModelList.clear();
                        }
                        for (CarInfoObj car : carModelType) {
                            carModelList.add(car.getInfo_name());
                        }
                        OptionViewUtils.getInstance(Agency13AddCarActivity.this, tvCarModelType, carModelList).init(new OptionViewUtils.GetIndexListener() {
                            @Override
                            public void getIndexData(int index) {
                                carModelTypeFlag = index;
                                TaskPhotoPrefs.putValue("DIST_ADD_CAR_MODEL_TYPE_FLAG"+deparMentId,carModelTypeFlag);
                                // As with brand and model, the trim list is saved with its
                                // position so the trim label can be restored offline.
                                String carModelTypeString = gson.toJson(carModelType);
                                TaskPhotoPrefs.putValue("DIST_ADD_CAR_MODEL_TYPE_LIST"+deparMentId,carModelTypeString);

                            }
                        });
                    } else {
                        ToastUtils.show(Agency13AddCarActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(Agency13AddCarActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response11_CarInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @OnClick(R.id.tv_ew_name)
    protected void chooseEwName(View view){
        // Opens the picker over whatever ewNameList holds, whether from getEwData or restored by
        // getDataFromSp.
        chooseEw();

    }

    /**
     * Fetches every EW and rebuilds ewNameList in the same order as ewListObjList. Both lists are
     * saved to TaskPhotoPrefs, so a restored draft can show the chosen EW and reopen the picker
     * without another request.
     */
    private void getEwData(){
        RetrofitService.getAllEwList(new Callback<Response337_getAllEwList>() {
            @Override
            public void onResponse(Call<Response337_getAllEwList> call, Response<Response337_getAllEwList> response) {
                if (response.isSuccessful()){
                    if (response.body().getResult() == 0){
                        if (ewNameList.size()>0){
                            ewNameList.clear();
                        }
                        ewListObjList  = response.body().getList();
                        if (ewListObjList.size()>0){
                            for (AllEwListObj ewObj : ewListObjList){
                                ewNameList.add(ewObj.getEw_name());
                            }
                        }
                        String ewNameString = gson.toJson(ewNameList);
                        // The name list is saved even when it is empty, which replaces any older
                        // cached names.
                        TaskPhotoPrefs.putValue("DIST_ADD_CAR_CHOOSED_EW_NAME"+deparMentId,ewNameString);
                        String ewListObjString = gson.toJson(ewListObjList);
                        if (!TextUtils.isEmpty(ewListObjString)){
                            TaskPhotoPrefs.putValue("Dist_ADD_CAR_CHOOSE_EW_LIST"+deparMentId,ewListObjString);
                        }

                    }else {
                        ToastUtils.show(Agency13AddCarActivity.this,response.body().getMsg());
                    }
                }else {
                    ToastUtils.show(Agency13AddCarActivity.this,getString(R.string.add_car_please_input_car_type));
                }
            }

            @Override
            public void onFailure(Call<Response337_getAllEwList> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * The chosen position indexes ewListObjList and copies that EW's address into the detail
     * address. The position is saved at once, so the choice survives even if the screen is left
     * without saving.
     */
    private void chooseEw(){
        OptionViewUtils.getInstance(Agency13AddCarActivity.this, tvEwName, ewNameList).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int index) {
                chooseEwFlag = index;
                TaskPhotoPrefs.putValue("DIST_ADD_CAR_CHOOSE_EW_FLAG"+deparMentId,chooseEwFlag);
                etDetailAddress.setText(ewListObjList.get(chooseEwFlag).getEw_address());
                }
        });


    }

    /**
     * find only needs 17 consecutive letters or digits somewhere in the text; it is a full check
     * only because checkOwnCar has already required the trimmed length to be exactly 17.
     */
    private boolean checkStrWithPattern(String str){
        String strPattern = "[a-zA-Z0-9]{17}";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
       return m.find();
    }

    /**
     * Used when saving the draft: passes if the text contains at least one letter or digit
     * anywhere. For example "AB-" passes, while "---" and "" fail, and then the VIN key is not
     * written.
     */
    private boolean checkStrWithPatternInSave(String str){
        String strPattern = "[a-zA-Z0-9]{1,17}";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        return m.find();
    }



    /**
     * matches needs the whole string to be digits. "12" passes, while "1a" and "-1" fail; empty
     * text would also match, but the caller only passes non-empty text.
     */
    private boolean checkCarKeysPattern(String str){
        String strPattern = "[0-9]*";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Writes the text fields and every picker position. The brand, model, trim and EW lists are
     * not written here, because they are saved at the moment each list is fetched or picked.
     */
    private void saveCarIntoToSP(){
        if (checkStrWithPatternInSave(tvCarVin.getText().toString())){
            TaskPhotoPrefs.putValue("DIST_ADD_CAR_VIN"+deparMentId,tvCarVin.getText());
        }
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_ENGINE_NUMBER"+deparMentId,etEngineNo.getText());
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_KEYS_NUMBER"+deparMentId,etKeysCount.getText());
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_PRICE"+deparMentId,etCarValue.getText());
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_COLOR"+deparMentId,etCarColor.getText());
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_DETAIL_ADDRESS"+deparMentId,etDetailAddress.getText());
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_BRAND_FLAG"+deparMentId,brandFlag);
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_CAR_MODEL_FALG"+deparMentId,carModelFlag);
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_MODEL_TYPE_FLAG"+deparMentId,carModelTypeFlag);
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_FLAG"+deparMentId,flag);
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_CHOOSE_EW_FLAG"+deparMentId,chooseEwFlag);
        TaskPhotoPrefs.putValue("DIST_ADD_CAR_DETAIL_ADDRESS"+deparMentId,etDetailAddress.getText());
    }

    /**
     * Positions are restored first because the label code below uses them as indexes into the
     * restored lists. Text fields are filled only from non-empty saved values, so an unsaved field
     * keeps what it currently shows.
     */
    private void getDataFromSp(){
        brandFlag = taskSP.getInt("DIST_ADD_CAR_BRAND_FLAG"+deparMentId,-1);
        carModelFlag = taskSP.getInt("DIST_ADD_CAR_CAR_MODEL_FALG"+deparMentId,-1);
        carModelTypeFlag = taskSP.getInt("DIST_ADD_CAR_MODEL_TYPE_FLAG"+deparMentId,-1);
        flag = taskSP.getInt("DIST_ADD_CAR_FLAG"+deparMentId,-1);
        chooseEwFlag = taskSP.getInt("DIST_ADD_CAR_CHOOSE_EW_FLAG"+deparMentId,-1);
        Log.d(TAG,""+flag);
        // A saved flag of -1 (no location chosen) leaves the location label and the EW rows as
        // they are.
        if (flag == 1){
            tvOwnAddress.setText(getString(R.string.dist_text_desc));
        }else if(flag == 0){
            tvOwnAddress.setText(getString(R.string.ew_text_desc));
            // Restoring the EW location also shows the EW rows, which onClick would otherwise only
            // show after a new pick.
            llEwName.setVisibility(View.VISIBLE);
            ewNameIclude.setVisibility(View.VISIBLE);
            String ewListObjString = taskSP.getString("Dist_ADD_CAR_CHOOSE_EW_LIST"+deparMentId,"");
            Log.d(TAG,ewListObjString);
            if (!TextUtils.isEmpty(ewListObjString)){
                ewListObjList = gson.fromJson(ewListObjString,new TypeToken<List<AllEwListObj>>(){}.getType());
                // the list may have been stored before any EW was picked
                if (chooseEwFlag >= 0 && chooseEwFlag < ewListObjList.size()){
                    String ewName = ewListObjList.get(chooseEwFlag).getEw_name();
                    tvEwName.setText(ewName);
                }
            }
            String ewNameListString = taskSP.getString("DIST_ADD_CAR_CHOOSED_EW_NAME"+deparMentId,"");
            if (!TextUtils.isEmpty(ewNameListString)){
                // Restoring the names lets chooseEw open the picker at once without calling
                // getEwData again.
                ewNameList = gson.fromJson(ewNameListString, new TypeToken<List<String>>() {
                }.getType());
            }
        }
        String vin = taskSP.getString("DIST_ADD_CAR_VIN"+deparMentId,"");
        if (!TextUtils.isEmpty(vin)){
            tvCarVin.setText(vin);
        }
        String engineNumber = taskSP.getString("DIST_ADD_CAR_ENGINE_NUMBER"+deparMentId,"");
        if (!TextUtils.isEmpty(engineNumber)){
            etEngineNo.setText(engineNumber);
        }
        String keysNumber = taskSP.getString("DIST_ADD_CAR_KEYS_NUMBER"+deparMentId,"");
        if (!TextUtils.isEmpty(keysNumber)){
            etKeysCount.setText(keysNumber);
        }
        String price = taskSP.getString("DIST_ADD_CAR_PRICE"+deparMentId,"");
        if (!TextUtils.isEmpty(price)){
            etCarValue.setText(price);
        }
        String color = taskSP.getString("DIST_ADD_CAR_COLOR"+deparMentId,"");
        if (!TextUtils.isEmpty(color)){
            etCarColor.setText(color);
        }
        String address = taskSP.getString("DIST_ADD_CAR_DETAIL_ADDRESS"+deparMentId,"");
        if (!TextUtils.isEmpty(address)){
            etDetailAddress.setText(address);
        }
        // These lists are written at pick time, so a label is only rebuilt when that level was
        // picked in an earlier visit.
        String brandListString = taskSP.getString("DIST_ADD_CAR_BRAND_LIST"+deparMentId,"");
        if (!TextUtils.isEmpty(brandListString)){
            brandCarInfo = gson.fromJson(brandListString,new TypeToken<List<CarInfoObj>>(){}.getType());
            if (brandCarInfo.size()>0){
                tvCarBrand.setText(brandCarInfo.get(brandFlag).getInfo_name());
            }
        }
        String modelListString = taskSP.getString("DIST_ADD_CAR_MODEL_LIST"+deparMentId,"");
        if (!TextUtils.isEmpty(modelListString)){
            carModel = gson.fromJson(modelListString,new TypeToken<List<CarInfoObj>>(){}.getType());
            if (carModel.size()>0){
                tvCarmodel.setText(carModel.get(carModelFlag).getInfo_name());
            }
        }
        String carModelTypeListString = taskSP.getString("DIST_ADD_CAR_MODEL_TYPE_LIST"+deparMentId,"");
        if (!TextUtils.isEmpty(carModelTypeListString)){
            carModelType = gson.fromJson(carModelTypeListString,new TypeToken<List<CarInfoObj>>(){}.getType());
            if (carModelType.size()>0){
                tvCarModelType.setText(carModelType.get(carModelTypeFlag).getInfo_name());
            }
        }



    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the method still runs on to save the
        // draft afterwards.
        super.onBackPressed();
        saveCarIntoToSP();
    }

    /**
     * Turns the picker positions into ids, builds the request map and posts it with a loading
     * dialog shown. On result 0 the screen closes and the draft cache for this department is
     * removed.
     */
    private void submitAddCarReplay(){

        // Ids are resolved only when all three positions are set; otherwise brandId, carModelId
        // and carModelTypeId keep their earlier values, which start as null.
        if (brandFlag>=0 && carModelFlag>=0 && carModelTypeFlag>=0){
            if (brandCarInfo.size()>0){
               brandId = brandCarInfo.get(brandFlag).getInfo_id();
            }
            if (carModel.size()>0){
                carModelId = carModel.get(carModelFlag).getInfo_id();
            }
            if (carModelType.size()>0){
                carModelTypeId = carModelType.get(carModelTypeFlag).getInfo_id();
            }
        }
        // The EW id and name are taken from the chosen position only when an EW was picked and the
        // list is loaded.
        if (chooseEwFlag>=0 && ewListObjList.size()>0){
            ew_id = ewListObjList.get(chooseEwFlag).getEw_id();
            ew_name = ewListObjList.get(chooseEwFlag).getEw_name();
        }

        Map<String, Object> replayParams = new HashMap<>();
        // gstype carries the screen mode: 1 for a bank car, and otherwise the own-car value from
        // the intent.
        replayParams.put("gstype", index);
        replayParams.put("chassis", tvCarVin.getText().toString().trim());
        replayParams.put("engine",etEngineNo.getText().toString().trim());
        replayParams.put("carKeys",etKeysCount.getText().toString().trim());
        replayParams.put("carPrice",etCarValue.getText().toString().trim());
        replayParams.put("carColor",etCarColor.getText().toString().trim());
        replayParams.put("brandId",brandId);
        replayParams.put("carModelId",carModelId);
        replayParams.put("fld_trimid",carModelTypeId);
        replayParams.put("locationId",flag);
        // For EW storage the EW id and EW name are sent; for the distributor a fixed store name is
        // sent as locationName, and no ewID.
        if (flag == 0){
            replayParams.put("ewID",ew_id);
            replayParams.put("locationName",ew_name);
        }else if (flag == 1){
            replayParams.put("locationName","主店");
        }
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getAddCar(replayParams, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // The loading dialog is dismissed on both the response and the failure path, so it
                // never stays on screen after the call ends.
                Utils.dissLoadingDialog();
                if (response.isSuccessful()){
                    // The server message is shown whatever the result code, so a rejection reason
                    // reaches the user as well.
                    ToastUtils.show(Agency13AddCarActivity.this,response.body().getMsg());
                    if (response.body().getResult() == 0){
                        Agency13AddCarActivity.this.finish();
                        // The draft is cleared only on result 0, so after a failed submit the
                        // entered data stays cached for the next attempt.
                        DelSpUtil.deleteDistAddCarDataCache(deparMentId);
                    }
                }else {
                    ToastUtils.show(Agency13AddCarActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(Agency13AddCarActivity.this, getString(R.string.error_server_interface_exception));
                t.printStackTrace();
            }
        });
    }

}
