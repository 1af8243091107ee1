/*
 * Runs a form for creating a car exhibition. The user picks a bank, then a brand under that bank,
 * and an ew option when the first participant choice is taken. The user also sets start and end
 * dates, a name and an address, and photographs agreement pages into a grid. Every field, the
 * picked objects as JSON, the photo paths and their upload values are kept as a draft in
 * TaskPhotoPrefs under keys suffixed with the department id; the draft is saved on leaving and
 * restored in onResume while the grid holds no photos. Photos are written to disk on a worker
 * thread, then shown and uploaded from the main thread, with each upload value stored against its
 * file path. Selecting cars validates the form, packs it into a CarExhibitionInfo and passes it to
 * the vehicle screen.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.common.DataTimePickerUtil;
import com.telnolin.erwang.network.Response.GetEwOptionObj;
import com.telnolin.erwang.network.Response.HZBankHZBrandObj;
import com.telnolin.erwang.network.Response.HZBankObj2;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.OptionViewUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.UploadPhotoUtil;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Agency87CreateCarExhibitionActivity extends BaseActivity {


    public static final String TAG = Agency87CreateCarExhibitionActivity.class.getSimpleName();
    /**
     * The request codes are distinct so onActivityResult can tell which picker screen returned;
     * each one matches one startActivityForResult call in onClick.
     */
    public static final int REQUEST_CODE_BANK = 2000;
    public static final int REQUEST_CODE_BRAND = 2001;
    public static final int REQUEST_CODE_EW = 2002;
    /**
     * These are the three picked objects. The brand and ew pickers need the bank and brand ids
     * taken from them, and all three are rebuilt from JSON in getCarExhibitionData.
     */
    private GetEwOptionObj getEwOptionObj;
    private HZBankHZBrandObj hzBankHZBrandObj;
    private HZBankObj2 hzBankObj;

    @BindView(R.id.gw_car_exhibition_agreement)
    GridView carExhibitionAgreement;
    @BindView(R.id.tv_exhibitors_name)
    TextView exhibitorsNameTv;
    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;
    @BindView(R.id.associate_area)
    TextView tvBankName;
    @BindView(R.id.brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_choose_ew_name)
    TextView chooseExhibitorsEwName;
    @BindView(R.id.ll_choose_ew_name)
    LinearLayout chooseEwNameLL;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_exhibition_name)
    LabelInputView tvExhibitionName;
    @BindView(R.id.tv_exhibition_address)
    LabelInputView tvExhibitionAddress;

    private CarExhibitionInfo carExhibitionInfo;
    private final String IMAGE_NAME = "car_exhibition_name";
    private String IMAGE_NAME_KEY = "";
    /**
     * Holds one map per agreement photo, with its file path under "path". The adapter reads the
     * same list, and onResume or a delete may replace this reference.
     */
    private List<Map<String, Object>> imageRes = new ArrayList<>();
    private CarExhibitionAdapter carExhibitionAdapter;
    private SharedPreferences sp;
    private String startDate;
    private String endDate;
    private String name;
    private String address;
    private String participants;
    private String bankName;
    private String brandName;
    private String ewName;
    private String departID;
    /**
     * Maps each photo path to the value its upload returned. It is ordered by path because it is a
     * TreeMap, and an entry is removed when its photo is deleted.
     */
    private TreeMap<String, String> uploadValueMap = new TreeMap<>();
    DataTimePickerUtil dataTimePickerUtil;
    private Gson gson = new Gson();
    /**
     * Shared by both date watchers: it holds the text a date view had just before its latest
     * change, so a rejected date can be put back.
     */
    private String beforeText = "";
    /**
     * Stays -1 until a participant option is picked. 0 means the first option, which shows the ew
     * row and makes an ew name required; any other index hides that row.
     */
    private int flag = -1;
    private String imageResJson;
    private String uploadValueJson;
    private boolean draftRestored = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency87_create_car_exhibition);
        initView();
    }

    @Override
    protected void onResume() {
        Logger.t(TAG).d("onResume");
        super.onResume();
        // Restores the draft only when no photos are in memory, so coming back from the camera or
        // a picker never overwrites photos taken in this session. It runs at most once, so later
        // resumes keep unsaved field edits.
        if (!draftRestored && imageRes.size() == 0 ) {
            draftRestored = true;
            getCarExhibitionData();
            imageResJson = sp.getString("dist_car_exhibition_agreement_image_path_cache" + departID, "");
            uploadValueJson = sp.getString("dist_car_exhibition_agreement_image_value_cache" + departID, "");
            if (!TextUtils.isEmpty(imageResJson)) {
                // Gson builds a new list here, but the adapter still holds the old list object, so
                // it must be handed the new one before it shows the restored photos.
                imageRes = gson.fromJson(imageResJson, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
                if (imageRes.size() > 0) {
                    carExhibitionAdapter.notificationChangeData(imageRes);
                    // The grid height is recomputed from its children after every change to the
                    // cell count, here and after a photo is added.
                    Utils.setListViewHeightBasedOnChildren(carExhibitionAgreement);
                }
            }
            if (!TextUtils.isEmpty(uploadValueJson)) {
                uploadValueMap = gson.fromJson(uploadValueJson, new TypeToken<TreeMap<String, String>>() {
                }.getType());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; a returned result is expected to carry its Intent
        // extras.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_CODE_BANK) {
            // Each branch shows the picked item, then saves it as JSON under a department-specific
            // key so getCarExhibitionData can rebuild the object, not just its label, on a later
            // visit.
            hzBankObj = (HZBankObj2) data.getSerializableExtra("hzBankObj2");
            if (hzBankObj == null)
                return;
            tvBankName.setText(hzBankObj.getBankName());
            String value = gson.toJson(hzBankObj);
            TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_HZBANK_OBJ" + departID, value);
        } else if (requestCode == REQUEST_CODE_BRAND) {
            hzBankHZBrandObj = (HZBankHZBrandObj) data.getSerializableExtra("hzBankHZBrandObj");
            if (hzBankHZBrandObj == null)
                return;
            tvBrandName.setText(hzBankHZBrandObj.getBrandName());
            String value = gson.toJson(hzBankHZBrandObj);
            TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_HZBRAND_OBJ" + departID, value);
        } else if (requestCode == REQUEST_CODE_EW) {
            getEwOptionObj = (GetEwOptionObj) data.getSerializableExtra("getEwOptionObj");
            if (getEwOptionObj == null)
                return;
            chooseExhibitorsEwName.setText(getEwOptionObj.getText());
            String value = gson.toJson(getEwOptionObj);
            TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_HZEW_OBJ" + departID, value);
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK, getString(R.string.create_car_exhibition_text));
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                Logger.t(TAG).d("back_click");
                Logger.t(TAG).d("" + exhibitorsNameTv.getText());
                // The back arrow saves the draft before finishing, as onBackPressed does for the
                // system back key.
                saveCarExhibitionData();
                finish();
            }
        });
        return config;
    }

    private void initView() {
        // The distributor name is read from AccountPrefs and is only displayed here, never edited.
        String distributorName = AccountPrefs.getString("account_depart_name", "");
        tvAgencyName.setText(distributorName);
        // The watchers are attached before any draft is restored, so restored dates pass through
        // the same ordering check as picked ones.
        listenerDateChange();
        sp = TaskPhotoPrefs.getPref();
        // departID must be set before onResume runs, because every draft key is suffixed with it.
        departID = AccountPrefs.getString("account_depart_id", "");
        // The adapter starts with the same list object as imageRes; any later replacement of
        // imageRes is passed in through notificationChangeData.
        carExhibitionAdapter = new CarExhibitionAdapter(this, imageRes);
        carExhibitionAgreement.setAdapter(carExhibitionAdapter);
    }

    @OnClick({R.id.ll_bank_name, R.id.ll_brand_name, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_choose_ew_name, R.id.tv_select_car})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_bank_name:
                intent = new Intent(this, Agency87SelectHzBankActivity.class);
                startActivityForResult(intent, REQUEST_CODE_BANK);
                break;
            case R.id.ll_brand_name:
                // The brand picker is scoped by bank id, so a bank must be chosen first.
                if (hzBankObj == null) {
                    ToastUtils.show(this, getString(R.string.please_choose_bank_text));
                    return;
                }
                intent = new Intent(this, Agency87SelectBrandActivity.class);
                intent.putExtra("bankId", hzBankObj.getBankId());
                startActivityForResult(intent, REQUEST_CODE_BRAND);
                break;
            case R.id.tv_choose_ew_name:
                // The ew picker is scoped by both the bank id and the brand id, so both must be
                // chosen first.
                if (hzBankObj == null) {
                    ToastUtils.show(this, getString(R.string.please_choose_bank_text));
                    return;
                }
                if (hzBankHZBrandObj == null) {
                    ToastUtils.show(this, getString(R.string.please_choose_brand_text));
                    return;
                }
                intent = new Intent(this, Agency87SelectEwActivity.class);
                intent.putExtra("bankId", hzBankObj.getBankId());
                intent.putExtra("brandId", hzBankHZBrandObj.getBrandId());
                startActivityForResult(intent, REQUEST_CODE_EW);
                break;
            case R.id.tv_start_date:
                // One DataTimePickerUtil is created lazily and shared by both date views. It is
                // handed the view to fill, and a change to that view's text triggers the watchers
                // set up in listenerDateChange.
                if (dataTimePickerUtil == null)
                    dataTimePickerUtil = new DataTimePickerUtil();
                dataTimePickerUtil.showDataPicker(this, tvStartDate);
                break;
            case R.id.tv_end_date:
                if (dataTimePickerUtil == null)
                    dataTimePickerUtil = new DataTimePickerUtil();
                dataTimePickerUtil.showDataPicker(this, tvEndDate);
                break;
            case R.id.tv_select_car:
                // checkInputValid returns true only when every check passes. In that case it has
                // also filled carExhibitionInfo, which the Intent needs.
                if (checkInputValid()) {
                    intent = new Intent(this, Agency88ExhibitionVehicleActivity.class);
                    intent.putExtra("carExhibitionInfo", carExhibitionInfo);
                    startActivity(intent);
                    // After the vehicle screen starts, Utils combines the upload values into one
                    // string, which is cached for the department, and then the draft is saved.
                    // With no uploads, or an empty result, nothing is cached.
                    String idValue = "";
                    if (uploadValueMap.size() > 0)
                        idValue = Utils.getUploadPhotoIdGroupBy(uploadValueMap);
                    if (!TextUtils.isEmpty(idValue))
                        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_AGREEMENT_IMAGE_VALUE_STRING_CACHE" + departID, idValue);
                    saveCarExhibitionData();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first problem: bank, participant, ew
     * name (only when flag is 0), brand, start date, end date, name, address, then at least one
     * photo. On success it reuses or creates carExhibitionInfo and copies the trimmed texts and
     * picked objects into it.
     */
    private boolean checkInputValid() {
        if (hzBankObj == null) {
            ToastUtils.show(this, getString(R.string.please_choose_bank_text));
            return false;
        }
        if (TextUtils.isEmpty(exhibitorsNameTv.getText())) {
            ToastUtils.show(this, getString(R.string.please_choose_exhibition_text));
            return false;
        }
        if (flag == 0 && TextUtils.isEmpty(chooseExhibitorsEwName.getText())) {
            ToastUtils.show(this, getString(R.string.add_car_please_ew));
            return false;
        }
        if (hzBankHZBrandObj == null) {
            ToastUtils.show(this, getString(R.string.please_choose_brand_text));
            return false;
        }
        if (TextUtils.isEmpty(tvStartDate.getText())) {
            ToastUtils.show(this, getString(R.string.please_choose_start_date_text));
            return false;
        }
        if (TextUtils.isEmpty(tvEndDate.getText())) {
            ToastUtils.show(this, getString(R.string.please_choose_end_date_text));
            return false;
        }
        if (TextUtils.isEmpty(tvExhibitionName.getText())) {
            ToastUtils.show(this, getString(R.string.please_input_car_exhibition_name));
            return false;
        }
        if (TextUtils.isEmpty(tvExhibitionAddress.getText())) {
            ToastUtils.show(this, getString(R.string.please_input_car_exhibition_address));
            return false;
        }
        if (imageRes.size() == 0) {
            ToastUtils.show(this, getString(R.string.please_car_exhibition_photo_text));
            return false;
        }
        for (Map<String, Object> item : imageRes) {
            if (!uploadValueMap.containsKey(String.valueOf(item.get("path")))) {
                ToastUtils.show(this, getString(R.string.please_car_exhibition_photo_text));
                return false;
            }
        }
        if (carExhibitionInfo == null)
            carExhibitionInfo = new CarExhibitionInfo();
        carExhibitionInfo.distributorName = tvAgencyName.getText().toString().trim();
        carExhibitionInfo.hzBankObj2 = hzBankObj;
        carExhibitionInfo.hzBankHZBrandObj = hzBankHZBrandObj;
        carExhibitionInfo.startDate = tvStartDate.getText().toString().trim();
        carExhibitionInfo.endDate = tvEndDate.getText().toString().trim();
        carExhibitionInfo.name = tvExhibitionName.getText().toString().trim();
        carExhibitionInfo.address = tvExhibitionAddress.getText().toString().trim();
        // The ew object is copied only for the first participant option; for other options this
        // field is not written here.
        if (flag == 0) {
            carExhibitionInfo.getEwOptionObj = getEwOptionObj;
        }
        carExhibitionInfo.flag = flag;
        return true;
    }

    /**
     * Two watchers keep the start date no later than the end date. Each one records the old text
     * before a change and, if the new date breaks the order, shows a toast and restores the old
     * text. Equal dates pass because the tests are strict. Restoring with setText fires the
     * watcher again with the old text, which passes, so it does not loop. For example, if an end
     * date is set and a later start date is picked, the start view goes back to its previous text,
     * possibly empty.
     */
    private void listenerDateChange() {
        tvStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares only when both dates are present, so setting the first date alone never
                // fails.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    if (Utils.dateToMillisecond(s.toString()) > Utils.dateToMillisecond(tvEndDate.getText().toString())) {
                        ToastUtils.show(Agency87CreateCarExhibitionActivity.this, "开始时间不能大于结束时间");
                        tvStartDate.setText(beforeText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    // This mirrors the start-date check: an end date earlier than the start date
                    // is rejected and the previous end text is restored.
                    if (Utils.dateToMillisecond(s.toString()) < Utils.dateToMillisecond(tvStartDate.getText().toString())) {
                        ToastUtils.show(Agency87CreateCarExhibitionActivity.this, "结束时间不能小于开始时间");
                        tvEndDate.setText(beforeText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.ll_exhibitors_name)
    public void chooseExhibitorsName() {
        // Shows the participant options from a string array in a picker bound to exhibitorsNameTv;
        // the picked index becomes flag and toggles the ew row.
        String[] stringArray = getResources().getStringArray(R.array.dist_choose_exhibition_name);
        List<String> options = Arrays.asList(stringArray);
        OptionViewUtils optionViewUtils = OptionViewUtils.getInstance(this, exhibitorsNameTv, options);
        optionViewUtils.init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int index) {
                flag = index;
                if (flag == 0)
                    chooseEwNameLL.setVisibility(View.VISIBLE);
                else
                    chooseEwNameLL.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the captured bitmap at once. On a new thread, it writes the bitmap as a JPEG named
     * after imageName under CAR_EXHIBITION_PATH; if the write fails, no path is added, the camera
     * cell is redrawn and a toast is shown. Appending the path to imageRes, the adapter refresh
     * and upload are posted to the main thread through handler. A successful upload stores its
     * value against the path while the photo is still listed; a failed upload leaves the photo
     * listed with no upload value.
     */
    public void takePhoto(final ImageView mImageView, final String imageName) {
        CameraManager.getInstance().takePhoto(Agency87CreateCarExhibitionActivity.this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bmp) {
                if (bmp != null) {
                    mImageView.setImageBitmap(bmp);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String path = ConstUtil.CAR_EXHIBITION_PATH + imageName + ".jpg";
                            if (!IOs.saveBitmapToFile(path, bmp, Bitmap.CompressFormat.JPEG))
                                throw new IllegalStateException("save failed: " + path);
                            Map<String, Object> map = new HashMap<>();
                            map.put("path", path);
                            // List, adapter and view changes must happen on the UI thread, so they
                            // are posted rather than run on the worker thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageRes.add(map);
                                    Logger.t(TAG).d("take_photo_imageRes = " + imageRes + "size = " + imageRes.size());
                                    carExhibitionAdapter.notificationChangeData(imageRes);
                                    Utils.setListViewHeightBasedOnChildren(carExhibitionAgreement);
                                    UploadPhotoUtil.uploadPhotoNoLocation(path, Agency87CreateCarExhibitionActivity.this, new UploadPhotoUtil.UploadPhotoGetValue() {
                                        @Override
                                        public void getValue(String value) {
                                            // Keyed by path so a later delete in the adapter can
                                            // drop the same entry.
                                            if (!imageRes.contains(map))
                                                return;
                                            uploadValueMap.put(path, value);
                                            Logger.t(TAG).d("uploadValueMap = " + uploadValueMap + "size = " + uploadValueMap.size());
                                        }

                                        @Override
                                        public void uploadFailure(Throwable e) {
                                            ToastUtils.show(Agency87CreateCarExhibitionActivity.this, "图片上传失败，请删除后重新拍摄~");
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    carExhibitionAdapter.notifyDataSetChanged();
                                    ToastUtils.show(Agency87CreateCarExhibitionActivity.this, "照片保存失败");
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on that thread.
     */
    Handler handler = new Handler();

    /**
     * Writes each field's current text, plus the JSON forms of imageRes and uploadValueMap, under
     * department-suffixed keys; the picked objects are saved as they are picked, in
     * onActivityResult. Called from the back arrow, the back key and after the vehicle screen is
     * started.
     */
    public void saveCarExhibitionData() {
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_PARTICIPANTS" + departID, exhibitorsNameTv.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_BANK_NAME" + departID, tvBankName.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_BRAND_NAME" + departID, tvBrandName.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_EW_NAME" + departID, chooseExhibitorsEwName.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_START_DATE" + departID, tvStartDate.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_END_DATE" + departID, tvEndDate.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_NAME" + departID, tvExhibitionName.getText());
        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_ADDRESS" + departID, tvExhibitionAddress.getText());
        imageResJson = gson.toJson(imageRes);
        TaskPhotoPrefs.putValue("dist_car_exhibition_agreement_image_path_cache" + departID, imageResJson);
        uploadValueJson = gson.toJson(uploadValueMap);
        TaskPhotoPrefs.putValue("dist_car_exhibition_agreement_image_value_cache" + departID, uploadValueJson);
    }

    /**
     * Reads back what saveCarExhibitionData and onActivityResult stored. Bank, brand and ew labels
     * are taken from the rebuilt objects, not from the stored text, so those objects are needed
     * whenever their saved label is non-empty. Restored dates go through setText and therefore
     * through the date watchers.
     */
    public void getCarExhibitionData() {
        participants = sp.getString("DIST_CAR_EXHIBITION_PARTICIPANTS" + departID, "");
        address = sp.getString("DIST_CAR_EXHIBITION_ADDRESS" + departID, "");
        name = sp.getString("DIST_CAR_EXHIBITION_NAME" + departID, "");
        endDate = sp.getString("DIST_CAR_EXHIBITION_END_DATE" + departID, "");
        startDate = sp.getString("DIST_CAR_EXHIBITION_START_DATE" + departID, "");
        ewName = sp.getString("DIST_CAR_EXHIBITION_EW_NAME" + departID, "");
        brandName = sp.getString("DIST_CAR_EXHIBITION_BRAND_NAME" + departID, "");
        bankName = sp.getString("DIST_CAR_EXHIBITION_BANK_NAME" + departID, "");
        String hzBankValue = sp.getString("DIST_CAR_EXHIBITION_HZBANK_OBJ" + departID, "");
        if (!TextUtils.isEmpty(hzBankValue)) {
            hzBankObj = gson.fromJson(hzBankValue, new TypeToken<HZBankObj2>() {
            }.getType());
            Logger.t(TAG).d("" + hzBankObj);
        }
        String hzBrandValue = sp.getString("DIST_CAR_EXHIBITION_HZBRAND_OBJ" + departID, "");
        if (!TextUtils.isEmpty(hzBrandValue)) {
            hzBankHZBrandObj = gson.fromJson(hzBrandValue, new TypeToken<HZBankHZBrandObj>() {
            }.getType());
            Logger.t(TAG).d("" + hzBankHZBrandObj);
        }
        String getEwOptionObjValue = sp.getString("DIST_CAR_EXHIBITION_HZEW_OBJ" + departID, "");
        if (!TextUtils.isEmpty(getEwOptionObjValue)) {
            getEwOptionObj = gson.fromJson(getEwOptionObjValue, new TypeToken<GetEwOptionObj>() {
            }.getType());
        }
        // The stored label only decides whether to restore; the text shown comes from the rebuilt
        // object.
        if (!TextUtils.isEmpty(bankName))
            tvBankName.setText(hzBankObj.getBankName());
        if (!TextUtils.isEmpty(brandName))
            tvBrandName.setText(hzBankHZBrandObj.getBrandName());
        if (!TextUtils.isEmpty(endDate))
            tvEndDate.setText(endDate);
        if (!TextUtils.isEmpty(startDate))
            tvStartDate.setText(startDate);
        if (!TextUtils.isEmpty(ewName))
            chooseExhibitorsEwName.setText(getEwOptionObj.getText());
        if (!TextUtils.isEmpty(address))
            tvExhibitionAddress.setText(address);
        if (!TextUtils.isEmpty(name))
            tvExhibitionName.setText(name);
        // The participant text decides flag. A match with the literal here sets flag to 0 and
        // shows the ew row, as picking the first option does; any other saved text sets flag to 1.
        // With no saved text, flag keeps its current value.
        if (!TextUtils.isEmpty(participants)) {
            exhibitorsNameTv.setText(participants);
            if (participants.equals("二网")) {
                chooseEwNameLL.setVisibility(View.VISIBLE);
                flag = 0;
            } else
                flag = 1;
        }
    }

    @Override
    public void onBackPressed() {
        // Saving after super still works, because finishing does not destroy the views at once.
        super.onBackPressed();
        saveCarExhibitionData();
    }


    /**
     * Feeds the agreement grid: one cell per photo map, followed by one trailing camera cell while
     * there is room.
     */
    public class CarExhibitionAdapter extends BaseAdapter {
        private List<Map<String, Object>> dataList;

        public CarExhibitionAdapter(Context mContext, List<Map<String, Object>> dataList) {
            this.dataList = dataList;
            this.mContext = mContext;
        }

        /**
         * Swaps in the given list reference and redraws; callers pass imageRes after it has been
         * replaced or has grown.
         */
        private void notificationChangeData(List<Map<String, Object>> resultBean) {
            this.dataList = resultBean;
            notifyDataSetChanged();
        }

        private int imageSize = 20;
        private Context mContext;

        // One extra cell for the camera button until the image limit is reached
        @Override
        public int getCount() {
            // Worked through: with 3 photos, count is 4 and the camera cell comes last. With 19
            // photos, count reaches 20, equal to imageSize, so only the 19 photo cells are
            // returned and the camera cell disappears. A null list still gives one camera cell.
            int count = 0;
            if (dataList != null) {
                count = dataList.size();
            }
            count += 1;
            if (count >= imageSize) {
                return dataList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Valid only for photo positions; the camera cell's position equals the list size.
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells are reused through the ViewHolder kept in the view tag, which avoids
            // inflating and looking up views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agency83_image, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Positions inside the list are photo cells; the position just past the end is the
            // camera cell.
            if (dataList != null && position < dataList.size()) {
                final String filePath = dataList.get(position).get("path").toString();
                File file = null;
                // Only a file that still exists is decoded into the thumbnail and gets a visible
                // delete button.
                if (IOs.fileExisted(filePath)) {
                    file = new File(filePath);
                    Bitmap bm = BitmapFactory.decodeFile(filePath, Utils.getBitmapOption(2));
                    holder.mImageView.setImageBitmap(bm);
                    holder.delImageView.setVisibility(View.VISIBLE);
                }
                holder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showPhoto(Agency87CreateCarExhibitionActivity.this, filePath);
                    }
                });
                // Copied into a final local so the click listener can capture it.
                final File finalFile = file;
                holder.delImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalFile != null && finalFile.exists()) {
                            finalFile.delete();
                        }
                        // Removes the entry at the position captured when the cell was bound. It
                        // then points imageRes at the adapter's list so both stay the same object,
                        // and drops the path's upload value so it is no longer grouped or saved.
                        dataList.remove(position);
                        imageRes = dataList;
                        Logger.t(TAG).d("delete_imageRes" + imageRes + "size = " + imageRes.size());
                        Logger.t(TAG).d("delete_uploadValueMap = " + uploadValueMap + " size = " + uploadValueMap.size());
                        uploadValueMap.remove(filePath);
                        notifyDataSetChanged();
                    }
                });
            } else {
                // The camera cell gets a placeholder image and no delete button. Its file name
                // ends in a random 10-character suffix, made anew each time the cell is bound, so
                // each capture gets its own file.
                Glide.with(mContext).load(R.drawable.img_camera_shot).priority(Priority.HIGH).centerCrop().into(holder.mImageView);
                holder.delImageView.setVisibility(View.INVISIBLE);
                final String imageName = IMAGE_NAME + "_" + IMAGE_NAME_KEY + Utils.getRandomString(10);
                holder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto((ImageView) v, imageName);
                    }
                });

            }
            return convertView;
        }
    }


    /**
     * Caches the image view and delete button found in one grid cell's layout.
     */
    class ViewHolder {
        private ImageView mImageView;
        private Button delImageView;

        public ViewHolder(View view) {
            mImageView = (ImageView) view.findViewById(R.id.iv_image);
            delImageView = (Button) view.findViewById(R.id.bt_del);
        }
    }

    /**
     * A snapshot of the form handed to the vehicle screen as a Serializable Intent extra, so it
     * and its object fields must be serializable.
     */
    public static class CarExhibitionInfo implements Serializable {
        public String distributorName;

        public HZBankObj2 hzBankObj2;

        public HZBankHZBrandObj hzBankHZBrandObj;

        public String startDate;

        public String endDate;

        public String name;

        public String address;

        public GetEwOptionObj getEwOptionObj;
        /**
         * Copied from the activity's flag; getEwOptionObj is filled only when flag is 0.
         */
        public int flag;

    }
}
