/*
 * First screen of the 二库申请 1/3 flow: it collects a name, a contact and an address, then hands them
 * to the photo step. onCreate starts two things at once: a background task that loads province and
 * city data into the picker, and a location request whose result presets the picker's region. The
 * address field opens the picker only after cityDataLoaded is set, and the picker's choice comes
 * back as text through onSelected. When the next step finishes with success, this screen passes
 * RESULT_OK to its own caller and closes.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class Agency40ErKuApplyActivity extends BaseActivity {
    private static String TAG = Agency40ErKuApplyActivity.class.getSimpleName();
    @BindView(R.id.et_erku_apply_name)
    EditText nameEt;
    @BindView(R.id.et_erku_apply_contract_name)
    EditText contractNameEt;
    @BindView(R.id.et_erku_apply_contract_phone)
    EditText contractPhoneEt;
    @BindView(R.id.et_erku_apply_address)
    TextView addressEt;
    private long lastLocation;
    private String compLocationProvince;
    private String compLocationCity;
    private String compLocationDistrict;
    private String companyAreaID;

    private CityPickerView mPicker = new CityPickerView();

    /**
     * Written by the background task and read on the UI thread in onClick. volatile makes the true
     * value visible across those threads.
     */
    private volatile boolean cityDataLoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang40_erku_apply);
        // The activity is passed in as the context for initialising the picker and loading its
        // data off the main thread.
        new CityPickerAsyncTask().execute(this);
        CytLocationManager.getInstance().init(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                CytLocationManager.getInstance().stop();
                synchronized (Agency40ErKuApplyActivity.this) {
                    compLocationProvince = location.getProvince();
                    compLocationCity = location.getCity();
                    compLocationDistrict = location.getDistrict();
                    if (cityDataLoaded) {
                        mPicker.setConfig(new CityConfig.Builder()
                                .province(compLocationProvince)
                                .city(compLocationCity)
                                .district(compLocationDistrict).build());
                    }
                }

            }
        });
        CytLocationManager.getInstance().start();
    }

    @Override
    protected void onDestroy() {
        CytLocationManager.getInstance().stop();
        super.onDestroy();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "二库申请 1/3");
        return config;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter. A cancelled photo step, or a result for some other request, leaves
        // this screen open so the user can edit and try again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_APPLY_EK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_erku_apply_next, R.id.et_erku_apply_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_erku_apply_address:
                if (cityDataLoaded) {
                    mPicker.showCityPicker();
                } else {
                    ToastUtils.show(this, "省市数据正在加载，请稍候...");
                }
                break;
            case R.id.btn_erku_apply_next:

                if (checkInput()) {
                    // The address is checked separately because it is a TextView filled only by
                    // the picker, and checkInput does not verify it.
                    if (TextUtils.isEmpty(addressEt.getText().toString())) {
                        ToastUtils.show(this, "请选择地址");
                    } else {
                        next();
                    }

                }

                break;
            default:
                break;
        }

    }

    /**
     * Uses &= instead of && so all three verify calls run even after one returns false. For
     * example, with an empty name the phone check still runs, and result stays false.
     */
    private boolean checkInput() {
        boolean result = true;
        result &= EditTextHelper.verifyTextFormat(nameEt, EditTextHelper.VerifyType.CommonNotNull, this);
        result &= EditTextHelper.verifyTextFormat(contractNameEt, EditTextHelper.VerifyType.CommonNotNull, this);
        result &= EditTextHelper.verifyTextFormat(contractPhoneEt, EditTextHelper.VerifyType.MobilePhoneNumber, this);
        return result;
    }

    private void next() {
        // Only the four entered texts are set here, each one trimmed. area_id, store_photo and
        // store_video keep their defaults of 0 and null.
        ApplyEKInfo info = new ApplyEKInfo();
        info.ek_name = nameEt.getText().toString().trim();

        info.address = addressEt.getText().toString().trim();

        info.contact_name = contractNameEt.getText().toString().trim();
        info.contact_phone = contractPhoneEt.getText().toString().trim();
        Intent intent = new Intent(this, Agency41TakephotoActivity.class);
        intent.putExtra(KEY_APPLY_EK_INFO, info);
        // Started for a result with REQUEST_CODE_APPLY_EK, so that onActivityResult can recognise
        // the photo step's outcome.
        startActivityForResult(intent, REQUEST_CODE_APPLY_EK);
    }

    /**
     * Loads the picker's data and wires its callbacks on a worker thread, then raises
     * cityDataLoaded; the returned string is not used.
     */
    private class CityPickerAsyncTask extends AsyncTask<Activity, Integer, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(Activity... params) {
            Logger.d("开始加载城市数据。");
            Activity context = params[0];
            mPicker.init(context);

            //获取json文件中的城市数据
            CityListLoader.getInstance().loadCityData(context);
            //获取json文件中的省份数据
            CityListLoader.getInstance().loadProData(context);

            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    Agency40ErKuApplyActivity.this.onSelected(province, city, district);
                }

                @Override
                public void onCancel() {
                    Agency40ErKuApplyActivity.this.onCancel();
                }
            });

            //精准配置
            synchronized (Agency40ErKuApplyActivity.this) {
                CityConfig config = new CityConfig.Builder()
                        .province(compLocationProvince)
                        .city(compLocationCity)
                        .district(compLocationDistrict).build();

                // The preset uses the location fields as they stand when the task reaches this point.
                // If the location callback has not run yet, they are still null and the callback
                // applies the preset when it arrives.
                mPicker.setConfig(config);

                Logger.d("完成加载城市数据。");
                // Set last, after the picker is initialised and configured, so a click never opens a
                // half-prepared picker.
                cityDataLoaded = true;
            }
            return "";
        }
    }

    /**
     * Joins the non-null names with slashes: province A, city B and district C give A/B/C, while a
     * null city gives A/C. companyAreaID is taken from the district only when the city is also
     * present.
     */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        mPicker.hide();
        StringBuffer sb = new StringBuffer();
        if (province != null) {
            sb.append(province.getName());
        }

        if (city != null) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(city.getName());
            if (district != null) {
                companyAreaID = district.getId();
            }
        }

        if (district != null) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(district.getName());
        }
        addressEt.setText(sb.toString());
    }

    public void onCancel() {
        mPicker.hide();
    }

    /**
     * Serializable so the whole form can travel to the photo step as a single Intent extra.
     */
    public static class ApplyEKInfo implements Serializable {

        public int area_id;
        public String address;
        public String ek_name;
        public String contact_name;
        public String contact_phone;
        public String store_photo;
        public String store_video;
    }

    /**
     * Request code shared by next() and onActivityResult to match the photo step's result.
     */
    public static final int REQUEST_CODE_APPLY_EK = 2001;
    /**
     * TAG is declared earlier, so it is already set when this key is built during static
     * initialisation. The key is the class's simple name plus a fixed suffix.
     */
    public static final String KEY_APPLY_EK_INFO = TAG + "_key_apply_ek_info";
}
