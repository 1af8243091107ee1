/*
 * Collects the second registration step's company details: legal representative, company name,
 * registered address, business address and an administrative area picked from a
 * province/city/district wheel. onCreate prefills the business address from Prefs. It also starts
 * a background task that loads city data and configures the picker, and a location request whose
 * result becomes the picker's starting selection. onCreate also fills the other fields from the
 * launching intent's extras. The next button validates the fields and requires an area ID set by
 * onSelected, then saves everything to Prefs and opens step 3 with the same values.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.exts.LicenseOCRResult;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.EditTextHelper.VerifyType;
import com.telnolin.erwang.utils.IntentsParameters;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class ErWang5RegisterStep2Activity<T> extends AsyncTaskActivity<T> {
	/**
	 * Set up inside CityPickerAsyncTask; onSelectAddressClicked refuses to show it until
	 * cityDataLoaded is true.
	 */
	private CityPickerView mPicker = new CityPickerView();
	/**
	 * Volatile because the worker thread of CityPickerAsyncTask writes it and the UI thread reads
	 * it in the click handler.
	 */
	private volatile boolean cityDataLoaded = false;
    private Activity context = this;
	
    /**
     * Written by the location callback and read whenever the picker's CityConfig is built; both
     * happen while holding the activity's lock.
     */
    private String compLocationProvince;
    private String compLocationCity;
    private String compLocationDistrict;
    /** Set under the activity's lock once the picker is initialised and can take a config. */
    private boolean pickerConfigReady = false;
    /**
     * Set only in onSelected when both a city and a district are chosen; uploadCompanyInfo stops
     * while it is empty.
     */
    private String companyAreaID;
	
	/**
	 * Copies of the intent extras taken in setupUIFromIntent; submission reads the EditTexts, not
	 * these fields.
	 */
	private String legalRepresentive;
	private String companyName;
	private String companyLocation;
	private String companyRegisterAddress;
	
	@BindView(R.id.legal_representive) EditText legalRepresentiveEditText;
	@BindView(R.id.company_name) EditText companyNameEditText;
	@BindView(R.id.company_location) EditText companyLocationEditText;
	@BindView(R.id.action_select) ImageView companyLocationSelectImageView;
	/**
	 * Opens the wheel only after the background load has finished; before that a toast asks the
	 * user to wait.
	 */
	@OnClick(R.id.action_select) protected void onSelectAddressClicked(View view) {
		if (cityDataLoaded == true) {
			mPicker.showCityPicker();
        } else {
            ToastUtils.show(ErWang5RegisterStep2Activity.this, "省市数据正在加载，请稍候...");
        }
	}
	@BindView(R.id.company_register_address) EditText companyRegisterAddressEditText;
	@BindView(R.id.company_address) EditText companyAddressEditText;
	@BindView(R.id.action_confirm_and_next) Button nextStepButton;

	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erwang5_register_step2);

		// load forward data first
		companyAddressEditText.setText(Prefs.getString("CompanyBusinessAddress", ""));
		setupUIFromIntent();
        // The location text is filled only by onSelected from the picker, never typed by the user.
        companyLocationEditText.setEnabled(false);

		//开始异步加载城市数据
        new CityPickerAsyncTask().execute(this);

        // 开始定位
        CytLocationManager.getInstance().init(ErWang5RegisterStep2Activity.this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first callback means only one fix is taken; later fixes never
                // overwrite the three fields.
                CytLocationManager.getInstance().stop();
                synchronized (ErWang5RegisterStep2Activity.this) {
                    compLocationProvince = bdLocation.getProvince();
                    compLocationCity = bdLocation.getCity();
                    compLocationDistrict = bdLocation.getDistrict();
                    if (pickerConfigReady) {
                        applyPickerConfig();
                    }
                }
            }
        });
        // Start follows init, which registers the listener that receives the result.
        CytLocationManager.getInstance().start();
		
		nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				uploadCompanyInfo();
            }
        });
	}

	@Override protected void onResume(){
		super.onResume();

		// The four fields are filled from the extras once in onCreate, so returning to the screen
		// keeps the user's input.
	}

	@Override protected void onDestroy(){
		CytLocationManager.getInstance().stop();
		super.onDestroy();
	}

	/**
	 * Builds the picker's starting selection from the location fields; called while holding the
	 * activity's lock.
	 */
	private void applyPickerConfig() {
		CityConfig config = new CityConfig.Builder()
				.province(compLocationProvince)
				.city(compLocationCity)
				.district(compLocationDistrict)
				.build();
		mPicker.setConfig(config);
	}
	
	/**
	 * Checks run in screen order and return false at the first empty field. The area-ID check
	 * comes last, so its toast appears only once all text fields pass.
	 */
	private boolean uploadCompanyInfo(){
		if(EditTextHelper.verifyTextFormat(legalRepresentiveEditText, VerifyType.CommonNotNull, context) == false) {
			return false;
		}
		if(EditTextHelper.verifyTextFormat(companyNameEditText, VerifyType.CommonNotNull, context) == false){
			return false;
		}
		if(EditTextHelper.verifyTextFormat(companyRegisterAddressEditText, VerifyType.CommonNotNull, context) == false){
			return false;
		}
		if(EditTextHelper.verifyTextFormat(companyAddressEditText, VerifyType.CommonNotNull, context) == false){
			return false;
		}

		String tLegalRepresentive_Str = legalRepresentiveEditText.getText().toString();
		String tCompanyName_Str = companyNameEditText.getText().toString();
		String tCompanyRegisterAddress_Str = companyRegisterAddressEditText.getText().toString();
		String tCompanyLocation_Str = companyLocationEditText.getText().toString();
		String tCompanyAddress_Str = companyAddressEditText.getText().toString();

		Map<String,String> tParams = new HashMap<>();
		tParams.put(IntentsParameters.CompanyLegalRepresentive, tLegalRepresentive_Str == null ? "" : tLegalRepresentive_Str);
		tParams.put(IntentsParameters.CompanyName, tCompanyName_Str == null ? "" : tCompanyName_Str);
		tParams.put(IntentsParameters.CompanyRegisterAddress, tCompanyRegisterAddress_Str == null ? "" : tCompanyRegisterAddress_Str);
		// These keys are the same ones read back elsewhere in this class: the located address from
		// intent extras and the business address from Prefs in onCreate.
		tParams.put("CompanyLocatedAddress", tCompanyLocation_Str == null ? "" : tCompanyLocation_Str);
		tParams.put("CompanyBusinessAddress", tCompanyAddress_Str == null ? "" : tCompanyAddress_Str);

        // Area ID is required because only a district selection sets it; see onSelected.
        if (!TextUtils.isEmpty(companyAreaID)) {
            tParams.put("CompanyAreaId", companyAreaID);
        } else {
            ToastUtils.show(this, "请选择行政区域");
            return false;
        }

		// Saving before navigating lets onCreate prefill the business address on a later visit.
		Prefs.putKeysAndValues(tParams);
		// The map passed on also carries CompanyAreaId for step 3.
		gotoActivity(ErWang6RegisterStep3Activity.class, tParams);
		
		return true;
	}
	
	private void setupUIFromIntent(){
		// With no extras the fields keep whatever text they already hold.
		Bundle tBundle = getIntent().getExtras();
		if(tBundle != null){
			legalRepresentive = tBundle.getString(LicenseOCRResult.PERSON);
			companyName = tBundle.getString(LicenseOCRResult.NAME);
			companyLocation = tBundle.getString("CompanyLocatedAddress");
			companyRegisterAddress = tBundle.getString(IntentsParameters.CompanyRegisterAddress);
			
			legalRepresentiveEditText.setText(legalRepresentive);
			companyNameEditText.setText(companyName);
			companyLocationEditText.setText(companyLocation);
			companyRegisterAddressEditText.setText(companyRegisterAddress);
		}
	}
	
	/**
	 * Loads picker data off the UI thread; the returned string is unused.
	 */
	private class CityPickerAsyncTask extends AsyncTask<Activity, Integer, String>{
		@Override protected void onPostExecute(String s){
			super.onPostExecute(s);
		}

		@Override protected String doInBackground(Activity... activities){
			Logger.d("开始加载城市数据。");
			Activity context = activities[0];
			// Uses the activity passed to execute in onCreate.
			mPicker.init(context);
			CityListLoader.getInstance().loadCityData(context);
			CityListLoader.getInstance().loadProData(context);
			mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
				@Override
				public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
					ErWang5RegisterStep2Activity.this.onSelected(province, city, district);
				}

				@Override
				public void onCancel() {
					ErWang5RegisterStep2Activity.this.onCancel();
				}
			});
			// The starting selection comes from the location fields. If no fix has arrived yet,
			// nulls are passed now and the location callback applies the config again later.
			synchronized (ErWang5RegisterStep2Activity.this) {
				pickerConfigReady = true;
				applyPickerConfig();
			}
			Logger.d("完成加载城市数据。");
			// Set last, so a click can show the picker only after config and listener are in
			// place.
			cityDataLoaded = true;
			return "";
		}
	}

	/**
	 * Joins the chosen names with '/' and skips null parts, adding a separator only after existing
	 * text. Example: province and district without city gives "P/D" and sets no area ID, because
	 * the ID is read only inside the city branch.
	 */
	public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
		mPicker.hide();
		StringBuffer _companyLocationText = new StringBuffer();

		if (province!=null) {
			_companyLocationText.append(province.getName());
		}
		if (city!=null) {
			if (_companyLocationText.length() > 0)
				_companyLocationText.append("/");
			_companyLocationText.append(city.getName());

			if (district != null)
				companyAreaID = district.getId();
		}
		if (district!=null) {
			if (_companyLocationText.length() > 0)
				_companyLocationText.append("/");
			_companyLocationText.append(district.getName());
		}

		companyLocationEditText.setText(_companyLocationText.toString());
	}

	public void onCancel() {
		// Cancelling only hides the wheel and keeps the current location text and area ID.
		mPicker.hide();
	}
}
